/*
 * Declares the typed binding for the main_pro_end layout, with two bindable strings, mImage and
 * mText, that a subclass pushes into the views. Static factories either inflate the layout or
 * attach to a view that already exists. The overloads without a component forward to the ones that
 * take one, passing DataBindingUtil.getDefaultComponent(). So every instance is built through
 * inflateInternal or bind with R.layout.main_pro_end.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;

/**
 * Base binding of the main_pro_end layout: the last Pro page, a picture and its text.
 */
public abstract class MainProEndBinding extends ViewDataBinding {
    /**
     * Read by the subclass on each rebind pass; change it only through setImage so its dirty bit
     * is set with it.
     */
    @Bindable
    protected String mImage;
    @Bindable
    protected String mText;

    protected MainProEndBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract because the implementation must store the value, mark it dirty and schedule a
     * rebind, not just assign the field.
     */
    public abstract void setImage(@Nullable String image);

    @Nullable
    public String getImage() {
        return mImage;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static MainProEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainProEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout parameters, and the returned
        // binding's root is not added to it.
        return ViewDataBinding.<MainProEndBinding>inflateInternal(inflater, R.layout.main_pro_end, root, attachToRoot, component);
    }

    public static MainProEndBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainProEndBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing R.layout.main_pro_end makes the library build this layout's binding for the
        // given view tree.
        return (MainProEndBinding) bind(component, view, R.layout.main_pro_end);
    }
}
