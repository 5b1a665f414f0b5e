/*
 * Holds one content package's id, names, image URL, description, SKU, purchase flag and tags. It
 * is built either through the nested Builder or from a JSON object. The Builder gathers values,
 * and build passes the Builder to the public constructor, which copies all eight fields across.
 * The JSON constructor fills only the keyed fields. The class has getters but no setters.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Package;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageObject {
    private int uid;
    private String rawName;
    private String name;
    private String image_url;
    private String description;
    private String sku;
    /**
     * Set only at construction and never changed afterwards, so a package whose purchase state
     * changes needs a new object.
     */
    private boolean isPurchased;
    private ArrayList<TagObject> arrayTags;

    public static class Builder {
        private int uid;
        private String rawName;
        private String name;
        private String image_url;
        private String description;
        private String sku;
        private boolean isPurchased;
        private ArrayList<TagObject> arrayTags;

        /**
         * The argument order differs from the field order: rawName comes last, after sku and
         * isPurchased.
         */
        public Builder(int uid, String name, String image_url, String description,
                       String sku, boolean isPurchased, String rawName) {
            this.uid = uid;
            this.name = name;
            this.image_url = image_url;
            this.description = description;
            this.sku = sku;
            this.isPurchased = isPurchased;
            this.rawName = rawName;
        }

        /**
         * Optional. Without it, getArrayTags returns null.
         */
        public Builder setArrayTags(ArrayList<TagObject> arrayTags) {
            this.arrayTags = arrayTags;
            return this;
        }

        /**
         * Each call makes a new object, but every object built from this builder shares the same
         * tag list.
         */
        public PackageObject build(){
            return new PackageObject(this);
        }
    }

    public PackageObject(Builder builder) {
        this.uid = builder.uid;
        this.name = builder.name;
        this.image_url = builder.image_url;
        this.description = builder.description;
        this.sku = builder.sku;
        this.isPurchased = builder.isPurchased;
        // The tag list is shared with the builder, not copied.
        this.arrayTags = builder.arrayTags;
        this.rawName = builder.rawName;
    }

    /**
     * Reads six string or int keys. isPurchased stays false and arrayTags stays null, so purchase
     * state and tags must be set some other way.
     */
    public PackageObject(JSONObject object) throws JSONException {
        // Each get call throws JSONException when its key is missing or can't be converted, so one
        // bad key fails the whole object.
        uid = object.getInt("u_id");
        rawName = object.getString("raw_name");
        name = object.getString("name");
        description = object.getString("description");
        image_url = object.getString("image_url");
        sku = object.getString("sku");
    }

    public String getRawName() {
        return rawName;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getDescription() {
        return description;
    }

    public String getSku() {
        return sku;
    }

    public boolean isPurchased() {
        return isPurchased;
    }

    /**
     * Returns the stored list itself, so a caller's changes show here and in any other object
     * built with the same list.
     */
    public ArrayList<TagObject> getArrayTags() {
        return arrayTags;
    }
}
