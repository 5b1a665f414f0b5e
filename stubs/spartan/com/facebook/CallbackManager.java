// Stand-in for the Facebook SDK's CallbackManager (Facebook login is a service that is not rebuilt): the
// login's activity result (signin.SignInActivity) goes to the registered callback.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import signin.StandInAccount;

public class CallbackManager {
    /** The login callback that LoginManager.registerCallback gave. */
    public FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /**
     * Ignores data and takes the account from StandInAccount; unlike the SDK, no path calls
     * onError.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || callback == null) return false;
        StandInAccount account = StandInAccount.get();
        if (resultCode == android.app.Activity.RESULT_OK && account != null) {
            callback.onSuccess(new LoginResult(new AccessToken(account)));
        } else {
            callback.onCancel();
        }
        return true;
    }
}
