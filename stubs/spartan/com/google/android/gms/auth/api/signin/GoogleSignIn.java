// Stand-in for Play services' GoogleSignIn (Google sign-in is a service that is not rebuilt): the
// sign-in result is the made-up account of signin.StandInAccount, or a failed sign-in when none is set.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import signin.StandInAccount;

public final class GoogleSignIn {
    static GoogleSignInAccount sLastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /**
     * Ignores data; the account comes only from StandInAccount.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        StandInAccount account = StandInAccount.get();
        if (account == null) {
            return new Task<>(null, new ApiException(GoogleSignInStatusCodes.SIGN_IN_FAILED,
                    "Google sign-in is not available"));
        }
        sLastAccount = new GoogleSignInAccount(account.id("google"), account.firstName, account.lastName, account.email);
        return new Task<>(sLastAccount, null);
    }

    /**
     * Held in memory only, so null after a process restart, unlike the library's stored account.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return sLastAccount;
    }
}
