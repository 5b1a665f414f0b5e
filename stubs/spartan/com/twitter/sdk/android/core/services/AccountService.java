// Stand-in for Twitter Kit's AccountService (not served by the registry; Twitter is a service that is
// not rebuilt): with a session, the user is the made-up account of signin.StandInAccount; without one,
// verifying the credentials fails.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

import signin.StandInAccount;

public class AccountService {

    /** The pending request that Twitter Kit returns (a retrofit Call there): enqueue only. */
    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }

    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return callback -> {
            StandInAccount account = StandInAccount.get();
            if (TwitterCore.getInstance().getSessionManager().getActiveSession() == null || account == null) {
                callback.failure(new TwitterException("No Twitter session: Twitter is not available"));
                return;
            }
            // Here screenName holds the last name and profileImageUrl is empty; Twitter's
            // verify_credentials returns the user's real screen name and image.
            callback.success(new Result<>(new User(Math.abs((long) account.email.hashCode()), account.firstName,
                    account.lastName, "", account.email)));
        };
    }
}
