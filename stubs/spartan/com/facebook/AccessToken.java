// Stand-in for the Facebook SDK's AccessToken (Facebook login is a service that is not rebuilt): the
// made-up account of signin.StandInAccount that a login gave.
package com.facebook;

import signin.StandInAccount;

public class AccessToken {
    /**
     * No token string or getUserId here, unlike the SDK's AccessToken.
     */
    final StandInAccount account;

    AccessToken(StandInAccount account) {
        this.account = account;
    }
}
