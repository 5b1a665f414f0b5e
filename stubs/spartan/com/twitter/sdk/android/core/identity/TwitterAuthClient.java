// Stand-in for Twitter Kit's TwitterAuthClient (not served by the registry; Twitter sign-in is a
// service that is not rebuilt): sign-in gives a session for the made-up account of signin.StandInAccount,
// and fails, as when the Twitter app and service can't be reached, when none is set.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import signin.StandInAccount;

public class TwitterAuthClient {

    /**
     * Calls back at once, opening no screen; Twitter Kit delivers the outcome through
     * onActivityResult, which is empty here.
     */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (StandInAccount.get() == null) {
            callback.failure(new TwitterException("Twitter sign-in is not available"));
            return;
        }
        TwitterSession session = new TwitterSession();
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
