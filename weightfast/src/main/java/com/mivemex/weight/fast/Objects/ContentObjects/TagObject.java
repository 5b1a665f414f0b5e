/*
 * A tag with an id and a display name that can travel through Parcels, plus a helper that renders
 * a list of tags as bound views inside a flow layout. ExerciseObject parcels its tag list through
 * this class's CREATOR, so the parcel format here must stay in step with that.
 */
package com.mivemex.weight.fast.Objects.ContentObjects;

import android.databinding.DataBindingUtil;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.TagBinding;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

public class TagObject implements Parcelable {

    private int uId;
    private String name;

    public void setuId(int uId) {
        this.uId = uId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TagObject(int mUID, String name) {
        this.uId = mUID;
        this.name = name;
    }

    public int getuId() {
        return uId;
    }

    public String getName() {
        return name;
    }

    public TagObject(Parcel in) {
        uId = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id, then the name; the Parcel constructor reads them in the same order, so any
     * change must be made in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uId);
        dest.writeString(name);
    }

    public static final Creator<TagObject> CREATOR = new Creator<TagObject>() {
        @Override
        public TagObject createFromParcel(Parcel in) {
            return new TagObject(in);
        }

        @Override
        public TagObject[] newArray(int size) {
            return new TagObject[size];
        }
    };

    /**
     * Clears the layout first, so repeated calls replace the tags instead of adding to them. For
     * each tag it inflates a separate binding with attachToRoot false and binds the tag. It then
     * runs the pending bindings at once, so the view holds its text before being added. An empty
     * list leaves the layout empty.
     */
    public static void setTagsToFlow(ArrayList<TagObject> arrayList, LayoutInflater layoutInflater, FlowLayout flowLayout){
        flowLayout.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            TagBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.tag, flowLayout, false);
            itemBinding.setTagObject(arrayList.get(i));
            itemBinding.executePendingBindings();
            flowLayout.addView(itemBinding.getRoot());
        }
    }
}
