/*
 * Holds one plan's fields, either assembled by the Builder or parsed from a JSON object, plus
 * mutable progress and active state used for display. Only the Builder path sets the tag list and
 * a chosen purchase flag. The JSON path fixes isPurchased to false and throws JSONException if any
 * of its keys is missing.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Plan;

import android.view.View;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanObject {

    private int uId, type;
    private String name, description, rawName, imageUrl;
    private boolean isPurchased, isActive = false;
    private int progress;

    private ArrayList<TagObject> tagsArray;

    /**
     * Copies every Builder field. Progress and isActive are not part of the Builder, so they keep
     * their defaults of 0 and false.
     */
    public PlanObject(Builder builder) {
        this.uId = builder.uId;
        this.type = builder.type;
        this.name = builder.name;
        this.description = builder.description;
        this.imageUrl = builder.imageUrl;
        this.tagsArray = builder.tagsArray;
        this.rawName = builder.rawName;
        this.isPurchased = builder.isPurchased;
    }

    /**
     * Reads u_id, raw_name, name, description, type and image_url. tagsArray stays null on this
     * path, so getTagsArray returns null for plans built this way.
     */
    public PlanObject(JSONObject planObject) throws JSONException {
        this.uId = planObject.getInt("u_id");
        this.rawName = planObject.getString("raw_name");
        this.name = planObject.getString("name");
        this.description = planObject.getString("description");
        this.type =  planObject.getInt("type");
        this.imageUrl = planObject.getString("image_url");
        this.isPurchased = false;

    }

    public String getName() {
        return name;
    }

    public int getuId() {
        return uId;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<TagObject> getTagsArray() {
        return tagsArray;
    }

    /**
     * Returns a View visibility constant rather than a boolean, so it can be applied directly to a
     * view: VISIBLE when active, GONE otherwise.
     */
    public int isActive() {
        return isActive?View.VISIBLE:View.GONE;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getProgress() {
        return progress;
    }

    public String getProgressText () {
        return progress+"%";
    }

    /**
     * The cast truncates toward zero, so 42.9f is stored as 42, and getProgressText then gives
     * "42%".
     */
    public void setProgress(float progress) {
        this.progress = (int) progress;
    }

    public String getRawName() {
        return rawName;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    /**
     * Takes all required fields in one constructor call. setTagsArray is the only optional step
     * and can be chained before build.
     */
    public static class Builder {

        private int uId, type;
        private String name, description, rawName, imageUrl;
        private boolean isPurchased = false;

        private ArrayList<TagObject> tagsArray;

        public Builder(int uId, int type, String name, String description, String imageUrl, String rawName, boolean isPurchased) {
            this.uId = uId;
            this.type = type;
            this.name = name;
            this.description = description;
            this.imageUrl = imageUrl;
            this.rawName = rawName;
            this.isPurchased = isPurchased;
        }

        public Builder setTagsArray(ArrayList<TagObject> tagsArray) {
            this.tagsArray = tagsArray;
            return this;
        }

        public PlanObject build() {
            return new PlanObject(this);
        }

    }


}
