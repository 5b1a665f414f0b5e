// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterCore (not served by the registry;
// Twitter sign-in is a service that is not rebuilt): the session manager and the API client.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();
    private final TwitterApiClient apiClient = new TwitterApiClient();

    /**
     * Works without Twitter.initialize, which Twitter Kit requires before this call.
     */
    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    public TwitterApiClient getApiClient() {
        return apiClient;
    }
}
