/*
 * Stores each package with its tags and plan references. It then unlocks the packages whose sku
 * marks them as free or pro.
 */
package com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper;

import com.mivemex.weight.fast.Objects.ContentObjects.Package.PackageObject;
import com.mivemex.weight.fast.data.DatabaseController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageHandle {

    public static void packages(DatabaseController db, JSONArray packages){
        for (int i = 0; i < packages.length(); i++){
            try {
                JSONObject pack = packages.getJSONObject(i);
                // A missing tags or plans array skips the whole package, including its unlock.
                JSONArray tags = pack.getJSONArray("tags");
                JSONArray plans = pack.getJSONArray("plans");

                db.getPackageMethods().insert(new PackageObject(pack), tags, plans);

                // The sku match ignores case, so FREE or Pro unlock too. Unlock runs after the
                // insert and uses the same package's u_id.
                if(pack.getString("sku").equalsIgnoreCase("free") || pack.getString("sku").equalsIgnoreCase("pro")){
                    db.getPackageMethods().unlock(pack.getInt("u_id"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
