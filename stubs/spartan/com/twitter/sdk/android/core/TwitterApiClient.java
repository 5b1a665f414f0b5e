// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterApiClient (not served by the registry).
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {
    private final AccountService accountService = new AccountService();

    public AccountService getAccountService() {
        return accountService;
    }
}
