/*
 * Inserts each tag in the payload as a TagObject built from its u_id and name.
 */
package com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.data.DatabaseController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagHandle {

    public static void tags(DatabaseController db, JSONArray tags){
        for (int i = 0; i < tags.length(); i++){
            try {
                JSONObject tag = tags.getJSONObject(i);
                // A tag missing either field, or with a non-numeric u_id, is skipped and the rest
                // still load.
                db.getTagMethods().insert(new TagObject(tag.getInt("u_id"), tag.getString("name")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
