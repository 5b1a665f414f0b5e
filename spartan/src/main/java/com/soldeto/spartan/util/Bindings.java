/*
 * Data binding adapters for the app:items, app:appFont and app:underline attributes; data binding
 * picks the appFont overload by the view's type.
 */
package com.soldeto.spartan.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

import java.util.List;

/**
 * Binding adapters shared by the screens.
 */
public class Bindings {

    /**
     * Works only with GenericRecyclerViewAdapter lists; any other adapter makes the cast throw
     * ClassCastException.
     */
    @BindingAdapter("app:items")
    public static void setItems(RecyclerView recyclerView, List items) {
        // Lists bound before their adapter is set, or with no items yet, are left alone.
        GenericRecyclerViewAdapter adapter = (GenericRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter != null && items != null) {
            adapter.setItems(items);
        }
    }

    @BindingAdapter("app:appFont")
    public static void setAppFont(TextView textView, boolean appFont) {
        if (appFont) {
            // The font is loaded from assets on every bind; false leaves the typeface as it is
            // rather than resetting it.
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(),
                    "font/TitilliumWeb-BoldItalic.ttf"));
        }
    }

    @BindingAdapter("app:appFont")
    public static void setAppFont(com.google.android.material.appbar.CollapsingToolbarLayout layout, boolean appFont) {
        if (appFont) {
            Typeface typeface = Typeface.createFromAsset(layout.getContext().getAssets(), "font/TitilliumWeb-BoldItalic.ttf");
            // Both titles get the font, so it stays the same while the bar collapses and expands.
            layout.setCollapsedTitleTypeface(typeface);
            layout.setExpandedTitleTypeface(typeface);
        }
    }

    @BindingAdapter("app:underline")
    public static void setUnderline(TextView textView, boolean underline) {
        if (underline) {
            // ORs the flag into the existing paint flags; false doesn't clear it.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
