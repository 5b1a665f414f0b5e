/*
 * Makes Volley return the response body unparsed: parseNetworkResponse passes the bytes through
 * with a cache entry built from the response headers, and deliverResponse hands them to the
 * listener on delivery.
 */
package com.mivemex.weight.fast.data.remote.downloadFile;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request whose result is the raw response body, for downloading files.
 */
public class InputStreamVolleyRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> mListener;
    private final Map<String, String> mParams;

    /**
     * params are the form fields sent with a POST or PUT; null sends none.
     */
    public InputStreamVolleyRequest(int method, String url, Response.Listener<byte[]> listener,
                                    Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, errorListener);
        mListener = listener;
        mParams = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley reads this map when it builds the body of a POST or PUT.
        return mParams;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // parseCacheHeaders turns the response headers into the cache entry Volley may store for
        // this URL.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        mListener.onResponse(response);
    }
}
