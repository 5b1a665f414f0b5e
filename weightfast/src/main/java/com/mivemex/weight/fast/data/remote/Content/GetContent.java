/*
 * Fetches the content payload for this app with a single Volley GET and reports the outcome
 * through a GetContentInterface. The caller passes the version it already holds. The server
 * answers with a status field and, on 200, a response object that is passed on without further
 * parsing. All requests share one tag, so stop cancels every in-flight fetch made by this
 * instance.
 */
package com.mivemex.weight.fast.data.remote.Content;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.mivemex.weight.fast.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetContent {

    public static final String TAG = "GetContent";
    /**
     * The format arguments are positional: 1 is the app identifier, 2 the held version, 3 the
     * device language and 4 the server base. So the server comes first in the URL even though it
     * is passed last.
     */
    private String url = "%4$s/api/v1/mobile?app=%1$s&version=%2$s&lang=%3$s";

    private Context mContext;
    private RequestQueue mQueue;

    public GetContent(Context context){
        mContext = context;
        mQueue = Volley.newRequestQueue(context);
    }

    public void start(final GetContentInterface getContentInterface, int version){
        String lang = Locale.getDefault().getLanguage();
        // When the contentServer system property is set, it replaces the server string resource.
        String url_getContent = String.format(url, mContext.getString(R.string.identifier), version, lang,
                System.getProperty("contentServer", mContext.getString(R.string.contentServer)));
        Log.e("s", url_getContent);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url_getContent, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Any status other than 200 is reported as an error, and so is a body
                            // missing status or response.
                            if(response.getInt("status")==200){
                                getContentInterface.onContentAvailable(response.getJSONObject("response"));
                            } else {
                                Log.e(TAG, "Status onContentError");
                                getContentInterface.onContentError();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            getContentInterface.onContentError();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, String.valueOf(error));
                getContentInterface.onContentError();
            }
        });

        jsonRequest.setTag(TAG);
        // Each attempt waits up to 50 seconds. retry rethrows the error, so Volley makes no second
        // attempt and the error listener runs after the first failure.
        jsonRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        mQueue.add(jsonRequest);

    }

    public void stop(){
        if(mQueue!=null){
            mQueue.cancelAll(TAG);
        }
    }
}
