// Stand-in for Play services' GoogleSignInClient (Google sign-in is a service that is not rebuilt): its
// sign-in intent opens signin.SignInActivity, which closes at once, and signing out forgets the account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import signin.SignInActivity;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class);
    }

    /**
     * Clears at once and returns no Task, unlike the library.
     */
    public void signOut() {
        GoogleSignIn.sLastAccount = null;
    }
}
