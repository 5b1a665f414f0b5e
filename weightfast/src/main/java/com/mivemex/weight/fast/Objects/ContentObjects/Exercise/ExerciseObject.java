/*
 * Holds one exercise's id, names, image and animation URLs, level, tags and timing, and passes it
 * between Android components as a Parcelable. Instances come from three places: the Builder, which
 * takes the identity fields in its constructor and the timing and tags through chained setters; a
 * JSON object that carries only the identity fields; or a Parcel written by writeToParcel. The
 * type field decides whether the duration is shown as seconds or as a repetition count.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Exercise;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseObject implements Parcelable {
    private int mUID;
    private String mName;
    private String mRawName;
    private String mImageUrl;
    private String mGifUrl;
    private int mLevel;
    private ArrayList<TagObject> mTagsArray;
    private int mType;
    private long mRest;
    /**
     * Milliseconds when mType is 0 and a repetition count otherwise, as getDurationText reads it.
     */
    private long mDuration;
    private int mBehavior;

    /**
     * Collects fields in two stages: the constructor takes the identity and display fields, then
     * setDetails and setTagsArray add the rest before build. Skipping setDetails leaves type,
     * duration, rest and behavior at 0, and skipping setTagsArray leaves the tag list null.
     */
    public static class Builder {
        private int uId;
        private String name;
        private String imageUrl;
        private String gifUrl;
        private ArrayList<TagObject> tagsArray;
        private int type;
        private long duration;
        private int level;
        private String rawName;
        private long rest;
        private int behavior;

        public Builder(int uId, String name, String imageUrl,
                       String gifUrl, int level, String rawName) {
            this.uId = uId;
            this.name = name;
            this.imageUrl = imageUrl;
            this.gifUrl = gifUrl;
            this.level = level;
            this.rawName = rawName;
        }

        public Builder setDetails(int type, long duration, long rest, int behavior) {
            this.type = type;
            this.duration = duration;
            this.rest = rest;
            this.behavior = behavior;

            return this;
        }

        public Builder setTagsArray(ArrayList<TagObject> tagsArray) {
            this.tagsArray = tagsArray;

            return this;
        }

        public ExerciseObject build() {
            return new ExerciseObject(this);
        }

        /**
         * Only rest and behavior can be read back from the builder before it is built.
         */
        public long getRest() {
            return rest;
        }

        public int getBehavior() {
            return behavior;
        }
    }

    /**
     * Copies each builder field; the tag list reference is shared with the builder rather than
     * copied.
     */
    public ExerciseObject(Builder builder) {
        this.mUID = builder.uId;
        this.mName = builder.name;
        this.mImageUrl = builder.imageUrl;
        this.mGifUrl = builder.gifUrl;
        this.mTagsArray = builder.tagsArray;
        this.mType = builder.type;
        this.mDuration = builder.duration;
        this.mLevel = builder.level;
        this.mRest = builder.rest;
        this.mRawName = builder.rawName;
        this.mBehavior = builder.behavior;
    }

    /**
     * Reads only the identity fields, and getInt or getString throws JSONException if a key is
     * missing. The tag list stays null, which getFocus cannot handle, and type, duration, rest and
     * behavior stay 0.
     */
    public ExerciseObject(JSONObject jsonObject) throws JSONException {
        mUID = jsonObject.getInt("u_id");
        mRawName = jsonObject.getString("raw_name");
        mName = jsonObject.getString("name");
        mImageUrl = jsonObject.getString("image_url");
        mGifUrl = jsonObject.getString("gif_url");
        mLevel = jsonObject.getInt("level");
    }

    /**
     * Leaves every field at its default: 0 for numbers and null for strings and tags.
     */
    public ExerciseObject() {
    }


    public void setUID(int UID) {
        this.mUID = UID;
    }

    public int getUID() {
        return mUID;
    }

    public String getName() {
        return mName;
    }

    public String getRawName() {
        return mRawName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public ArrayList<TagObject> getTagsArray() {
        return mTagsArray;
    }

    public String getGifUrl() {
        return mGifUrl;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    /**
     * Type 0 treats the duration as milliseconds and shows whole seconds, so 45500 becomes "45 s"
     * because integer division drops the remainder. Any other type shows the raw number, so 12
     * becomes "12 reps".
     */
    public String getDurationText() {
        if (mType == 0) {
            return (mDuration / 1000) + " s";
        } else
            return mDuration + " reps";
    }

    /**
     * Joins tag names with a comma and a space and adds no trailing separator. Tags Legs and Core
     * give "Legs, Core", a single tag gives just its name, and an empty list gives an empty
     * string. The tag list must not be null.
     */
    public String getFocus() {
        String focus = "";
        for (int i = 0; i < mTagsArray.size(); i++) {
            focus += mTagsArray.get(i).getName();
            if (i < mTagsArray.size() - 1)
                focus += ", ";
        }

        return focus;
    }

    public int getLevel() {
        return this.mLevel;
    }

    public void setRest(long rest) {
        this.mRest = rest;
    }

    public long getRest() {
        return this.mRest;
    }

    public int getBehavior() {
        return mBehavior;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel is read back by position, so this field order must match the Parcel constructor
     * below exactly. A new field has to be added at the same spot in both places. The tag list is
     * rebuilt there with TagObject.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mUID);
        parcel.writeString(this.mRawName);
        parcel.writeString(this.mName);
        parcel.writeString(this.mImageUrl);
        parcel.writeString(this.mGifUrl);
        parcel.writeInt(this.mLevel);
        parcel.writeTypedList(this.mTagsArray);
        parcel.writeInt(this.mType);
        parcel.writeLong(this.mDuration);
        parcel.writeLong(this.mRest);
        parcel.writeInt(this.mBehavior);
    }

    protected ExerciseObject(Parcel in) {
        this.mUID = in.readInt();
        this.mRawName = in.readString();
        this.mName = in.readString();
        this.mImageUrl = in.readString();
        this.mGifUrl = in.readString();
        this.mLevel = in.readInt();
        this.mTagsArray = in.createTypedArrayList(TagObject.CREATOR);
        this.mType = in.readInt();
        this.mDuration = in.readLong();
        this.mRest = in.readLong();
        this.mBehavior = in.readInt();
    }

    public static final Creator<ExerciseObject> CREATOR = new Creator<ExerciseObject>() {
        @Override
        public ExerciseObject createFromParcel(Parcel source) {
            return new ExerciseObject(source);
        }

        @Override
        public ExerciseObject[] newArray(int size) {
            return new ExerciseObject[size];
        }
    };
}
