/*
 * Holds one workout's fields and formats some of them as display text. It is built either by the
 * Builder, which supplies id, custom and purchase flags, tags and equipment, or by parsing a JSON
 * object. Neither constructor sets the Context, so setContext must be called before
 * getDurationText, before getCustomPadding, and before getEquipment when the equipment list is
 * empty. The JSON path leaves id at 0 and both tag lists null.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Workout;

import android.content.Context;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutObject {

    private int id, uId;
    private String name, description;
    private long  duration;
    private boolean isCustom, isPurchased;
    private Context context;

    public ArrayList<TagObject> getEquipmentArray() {
        return equipmentArray;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private ArrayList<TagObject> equipmentArray;

    private ArrayList<TagObject> tagsArray;

    public WorkoutObject(Builder builder) {
        this.uId = builder.uId;
        this.name = builder.name;
        this.description = builder.description;
        this.duration = builder.duration;
        this.tagsArray = builder.tagsArray;
        this.equipmentArray = builder.equipmentArray;
        this.id = builder.id;
        this.isPurchased = builder.isPurchased;
        this.isCustom = builder.isCustom;
    }

    /**
     * Reads u_id, name, description and duration, and throws JSONException if any key is missing.
     * isCustom and isPurchased are fixed to false on this path.
     */
    public WorkoutObject(JSONObject workoutObject) throws JSONException {
        this.uId = workoutObject.getInt("u_id");
        this.name = workoutObject.getString("name");
        this.description = workoutObject.getString("description");
        this.duration = workoutObject.getLong("duration");
        this.isPurchased = false;
        this.isCustom = false;
    }

    public int getId() {
        return id;
    }

    public int getuId() {
        return uId;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public String getDurationText() {
        // duration is in milliseconds and toMinutes truncates, so 150000 ms gives 2. That number
        // is then inserted into the minutes_short format string.
        return String.format(context.getString(R.string.minutes_short),String.format("%d", TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<TagObject> getTagsArray() {
        return tagsArray;
    }

    /**
     * Joins equipment names with ", " and no trailing separator, so the names Mat and Rope give
     * "Mat, Rope". An empty list falls back to the noEquipment string.
     */
    public String getEquipment () {
        String equipment = "";
        if(equipmentArray.size() > 0) {
            for (int i = 0; i < equipmentArray.size(); i++) {
                equipment = equipment + equipmentArray.get(i).getName();
                if(i < equipmentArray.size() - 1) {
                    equipment = equipment + ", ";
                }
            }
        } else {
            equipment = context.getString(R.string.noEquipment);
        }
        return equipment;
    }

    /**
     * getDimension returns pixels, so dividing by display density converts the value to dp: 24 px
     * at density 1.5 gives 16. Custom workouts use the padding dimension and others use
     * padding_card, and the cast drops any fraction.
     */
    public int getCustomPadding() {
        return isCustom?(int) (context.getResources().getDimension(R.dimen.padding)/context.getResources().getDisplayMetrics().density):(int) (context.getResources().getDimension(R.dimen.padding_card)/context.getResources().getDisplayMetrics().density);
    }

    /**
     * Takes all scalar fields up front. Tags and equipment are optional chained setters and stay
     * null if they are not called.
     */
    public static class Builder {

        private int id, uId;

        private String name, description;
        private boolean isCustom, isPurchased;
        private long  duration;

        private ArrayList<TagObject> tagsArray;
        private ArrayList<TagObject> equipmentArray;

        public Builder(int id, int uId, String name, String description, long duration, boolean isCustom, boolean isPurchased) {
            this.id = id;
            this.uId = uId;
            this.name = name;
            this.description = description;
            this.duration = duration;
            this.isPurchased = isPurchased;
            this.isCustom = isCustom;
        }

        public Builder setTagsArray(ArrayList<TagObject> tagsArray) {
            this.tagsArray = tagsArray;
            return this;
        }

        public Builder setEquipmentArray(ArrayList<TagObject> equipmentArray) {
            this.equipmentArray = equipmentArray;
            return this;
        }

        public WorkoutObject build() {
            return new WorkoutObject(this);
        }

    }
}
