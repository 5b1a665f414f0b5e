// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.User (not served by the registry): the
// fields the app reads.
package com.twitter.sdk.android.core.models;

public class User {
    public final long id;
    public final String name;
    public final String screenName;
    public final String profileImageUrl;
    public final String email;

    public User(long id, String name, String screenName, String profileImageUrl, String email) {
        this.id = id;
        this.name = name;
        this.screenName = screenName;
        this.profileImageUrl = profileImageUrl;
        this.email = email;
    }
}
