// Stand-in for the Facebook SDK's GraphRequest (Facebook's Graph API is a service that is not rebuilt):
// the "me" request answers with the made-up account of the login's access token.
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, Object response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Calls back at once on this thread, ignores the fields in parameters and passes a null
     * response; the SDK answers later with a GraphResponse.
     */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.account.id("facebook"));
            me.put("first_name", accessToken.account.firstName);
            me.put("last_name", accessToken.account.lastName);
            me.put("email", accessToken.account.email);
        } catch (JSONException e) {
            me = null;
        }
        callback.onCompleted(me, null);
    }
}
