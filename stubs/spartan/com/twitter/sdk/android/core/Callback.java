// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Callback (Twitter Kit is not served by the
// registry; Twitter sign-in is a service that is not rebuilt): called members only.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
