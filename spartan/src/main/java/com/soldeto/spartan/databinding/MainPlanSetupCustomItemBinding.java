/*
 * Holds typed references to the three views of the main_plan_setup_custom_item layout and two
 * bindable variables, a type string and a BaseRecyclerListener. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which returns the concrete binding for that
 * layout. The subclass implements the abstract setters: each one stores the value, marks it dirty
 * and schedules a rebind of the views.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soldeto.spartan.R;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;

public abstract class MainPlanSetupCustomItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAction;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete binding reads this on every rebind and again at click time. It stays null until
   * setType is called.
   */
  @Bindable
  protected String mType;

  @Bindable
  protected BaseRecyclerListener mListener;

  protected MainPlanSetupCustomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btAction, TextView tvDes, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAction = btAction;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value and request a rebind. getType only returns the stored
   * field.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setListener(@Nullable BaseRecyclerListener listener);

  @Nullable
  public BaseRecyclerListener getListener() {
    return mListener;
  }

  /**
   * Delegates to the four-argument form, passing the process-wide default binding component.
   */
  @NonNull
  public static MainPlanSetupCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPlanSetupCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
    // root, and root also supplies the layout params.
    return ViewDataBinding.<MainPlanSetupCustomItemBinding>inflateInternal(inflater, R.layout.main_plan_setup_custom_item,
            root, attachToRoot, component);
  }

  @NonNull
  public static MainPlanSetupCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPlanSetupCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is left detached.
    return ViewDataBinding.<MainPlanSetupCustomItemBinding>inflateInternal(inflater, R.layout.main_plan_setup_custom_item, null, false, component);
  }

  @NonNull
  public static MainPlanSetupCustomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPlanSetupCustomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_plan_setup_custom_item layout, because bind
    // looks up the binding by that layout id.
    return (MainPlanSetupCustomItemBinding)bind(component, view, R.layout.main_plan_setup_custom_item);
  }
}
