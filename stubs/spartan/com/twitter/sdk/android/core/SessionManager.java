// Stand-in for Twitter Kit's com.twitter.sdk.android.core.SessionManager (not served by the registry):
// holds the active session.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    /**
     * Kept in memory only; Twitter Kit persists the active session.
     */
    public void setActiveSession(T session) {
        activeSession = session;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
