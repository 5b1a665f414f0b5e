// Stand-in for Twitter Kit's TwitterAuthClient (not served by the registry; Twitter sign-in is a
// service that is not rebuilt): sign-in fails, as it does when the Twitter app and service can't be
// reached, and there is no sign-in result to take from an activity result.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Twitter sign-in is not available"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
