// Stand-in for Play services' GoogleSignInStatusCodes (Google sign-in is a service that is not rebuilt).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;
    public static final int SIGN_IN_FAILED = 12500;

    private GoogleSignInStatusCodes() {
    }
}
