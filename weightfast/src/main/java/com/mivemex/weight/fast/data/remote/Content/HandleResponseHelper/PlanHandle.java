/*
 * Inserts each plan with its tags. The insert overload is chosen by what the plan carries: a
 * workouts array or a nutrition string.
 */
package com.mivemex.weight.fast.data.remote.Content.HandleResponseHelper;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.data.DatabaseController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanHandle {

    public static void plans(DatabaseController db, JSONArray plans){
        for (int i = 0; i < plans.length(); i++){
            try {
                JSONObject plan = plans.getJSONObject(i);
                JSONArray tags = plan.getJSONArray("tags");

                // Workouts win when both keys are present. A plan with neither key is not inserted
                // and no error is logged. A plan without tags is skipped with a stack trace.
                if(plan.has("workouts")) {
                    JSONArray workouts = plan.getJSONArray("workouts");
                    db.getPlanMethods().insert(new PlanObject(plan), tags, workouts);
                } else if(plan.has("nutrition")){
                    db.getPlanMethods().insert(new PlanObject(plan), tags, plan.getString("nutrition"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
