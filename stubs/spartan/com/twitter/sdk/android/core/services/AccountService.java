// Stand-in for Twitter Kit's AccountService (not served by the registry; Twitter is a service that is
// not rebuilt): with no Twitter server and no session, verifying the credentials fails.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

public class AccountService {

    /** The pending request that Twitter Kit returns (a retrofit Call there): enqueue only. */
    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }

    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return callback -> callback.failure(new TwitterException("No Twitter session: Twitter is not available"));
    }
}
