// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterSession (not served by the registry):
// a signed-in Twitter user; no Twitter service answers here, so none is ever created.
package com.twitter.sdk.android.core;

public class TwitterSession {
}
