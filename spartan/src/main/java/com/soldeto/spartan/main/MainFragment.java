/*
 * Defines what MainActivity needs from each pager page: a string resource for its tab title and an
 * optional FAB description.
 */
package com.soldeto.spartan.main;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/**
 * A page of the main screen: its title, and its FAB (null for none).
 */
public abstract class MainFragment extends Fragment {

    @StringRes
    public abstract int getTitle();

    /**
     * Read each time the page is shown, so a page may return a different FabModel later.
     */
    public abstract FabModel getFab();

    public static class FabModel {
        @DrawableRes
        private final int mIcon;
        private final View.OnClickListener mListener;

        public FabModel(@DrawableRes int icon, View.OnClickListener listener) {
            mIcon = icon;
            mListener = listener;
        }

        public int getIcon() {
            return mIcon;
        }

        public View.OnClickListener getListener() {
            return mListener;
        }
    }
}
