/*
 * Extends TagObject with a mutable type number and an ImageView reference. The reference is
 * attached after construction through setImageView and stays null until then.
 */
package com.mivemex.weight.fast.Objects.UiObjects;

import android.widget.ImageView;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;

public class FilterTagObject extends TagObject {

    private int type;
    private ImageView imageView;

    public FilterTagObject(int uid, String name, int type) {
        super(uid, name);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setType(int type) {
        this.type = type;
    }

}
