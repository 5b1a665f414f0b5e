/*
 * Callbacks for a content fetch: the payload's response object, or failure.
 */
package com.mivemex.weight.fast.data.remote.Content;

import org.json.JSONObject;

public  interface GetContentInterface {
    void onContentAvailable(JSONObject jsonObject);
    void onContentError();
}
