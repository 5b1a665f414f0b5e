/*
 * Typed holder for the weight_dialog layout: it exposes the dialog's buttons, two NumberPickers,
 * text views and divider as final fields. It also holds bindable slots for a WeightDialogViewModel
 * and a WeightDialogListener, read through getters and written through abstract setters that a
 * subclass implements. Static inflate and bind factories resolve the concrete subclass for this
 * layout through ViewDataBinding.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soldeto.spartan.R;
import com.soldeto.spartan.weight.dialog.WeightDialogListener;
import com.soldeto.spartan.weight.dialog.WeightDialogViewModel;

public abstract class WeightDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MaterialButton btDismiss;
  @NonNull
  public final MaterialButton btDone;
  @NonNull
  public final View divider;
  @NonNull
  public final NumberPicker np1;
  @NonNull
  public final NumberPicker np2;
  @NonNull
  public final TextView tvCommaDivider;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvKg;
  @NonNull
  public final TextView tvLbs;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvUnit;
  /**
   * The subclass passes the views found in the layout in exactly this parameter order; a change in
   * order on either side would assign views to the wrong fields.
   */
  protected WeightDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btDismiss, MaterialButton btDone, View divider, NumberPicker np1,
      NumberPicker np2, TextView tvCommaDivider, TextView tvDate, TextView tvKg, TextView tvLbs,
      TextView tvTitle, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDismiss = btDismiss;
    this.btDone = btDone;
    this.divider = divider;
    this.np1 = np1;
    this.np2 = np2;
    this.tvCommaDivider = tvCommaDivider;
    this.tvDate = tvDate;
    this.tvKg = tvKg;
    this.tvLbs = tvLbs;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }
  /**
   * Implementations store the model in mViewModel and schedule a rebind, so expressions that read
   * it refresh.
   */
  public abstract void setViewModel(@Nullable WeightDialogViewModel viewModel);
  @Nullable
  public WeightDialogViewModel getViewModel() {
    return mViewModel;
  }
  @Bindable
  @Nullable
  protected WeightDialogViewModel mViewModel;
  /**
   * The listener is stored in mListener by the implementation, like the view model.
   */
  public abstract void setListener(@Nullable WeightDialogListener listener);
  @Nullable
  public WeightDialogListener getListener() {
    return mListener;
  }
  @Bindable
  @Nullable
  protected WeightDialogListener mListener;
  @NonNull
  public static WeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component on to the full
    // version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates weight_dialog and returns the binding registered for that layout
    // id.
    return ViewDataBinding.<WeightDialogBinding>inflateInternal(inflater, R.layout.weight_dialog, root, attachToRoot, component);
  }
  @NonNull
  public static WeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view itself.
    return ViewDataBinding.<WeightDialogBinding>inflateInternal(inflater, R.layout.weight_dialog, null, false, component);
  }
  @NonNull
  public static WeightDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WeightDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a weight_dialog layout, or the cast fails.
    return (WeightDialogBinding)bind(component, view, R.layout.weight_dialog);
  }
}
