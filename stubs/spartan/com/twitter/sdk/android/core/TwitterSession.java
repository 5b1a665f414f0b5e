// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterSession (not served by the registry):
// a signed-in Twitter user (the made-up account of signin.StandInAccount).
package com.twitter.sdk.android.core;

/**
 * Holds no user id, name or auth token, unlike Twitter Kit's session.
 */
public class TwitterSession {
}
