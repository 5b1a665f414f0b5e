/*
 * Describes one tab as a title, a Fragment, and optional tab and action-button icon resource ids.
 * These are assembled through the nested Builder and then read back through getters.
 */
package com.mivemex.weight.fast.Objects.UiObjects;

import android.support.v4.app.Fragment;
import android.view.View;

public class TabObject {

    private String title;
    private int iconId, fabIconId;
    private Fragment fragment;


    public int getFabIconId() {
        return fabIconId;
    }

    public static class Builder {

        private String title;

        /**
         * Icon ids default to 0 when setIconId or setFab is not called, so a tab built without
         * them carries 0 for each.
         */
        private int iconId = 0, fabIconId = 0;
        private Fragment fragment;
        private View.OnClickListener fabClick;

        public Builder(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }


        public Builder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setFab(int fabIconId) {
            this.fabIconId = fabIconId;
            return this;
        }

        public TabObject build() {
            return new TabObject(this);
        }

    }

    /**
     * Copies the title, the fragment and both icon ids from the Builder.
     */
    public TabObject(Builder builder) {
        this.title = builder.title;
        this.fragment = builder.fragment;
        this.iconId = builder.iconId;
        this.fabIconId = builder.fabIconId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
