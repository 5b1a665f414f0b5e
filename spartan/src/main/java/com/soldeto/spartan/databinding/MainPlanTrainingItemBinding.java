/*
 * Exposes six views of the main_plan_training_item layout and one bindable Plan. The static
 * factories either inflate that layout or attach to an existing view, and ViewDataBinding returns
 * the concrete binding for the layout. setPlan is left to the subclass, which stores the plan and
 * schedules the rebind that fills the views.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;
import com.soldeto.spartan.data.Plan;

public abstract class MainPlanTrainingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vGradiantProgress;

  @NonNull
  public final View vLock;

  /**
   * Null until setPlan runs. A null plan is accepted, and the views are then bound from default
   * values.
   */
  @Bindable
  protected Plan mPlan;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 0, so no property
   * inside Plan is watched for changes.
   */
  protected MainPlanTrainingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ProgressBar progress, TextView tvDes, TextView tvName, View vGradiantProgress,
      View vLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progress = progress;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.vGradiantProgress = vGradiantProgress;
    this.vLock = vLock;
  }

  public abstract void setPlan(@Nullable Plan plan);

  @Nullable
  public Plan getPlan() {
    return mPlan;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static MainPlanTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPlanTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // the layout params.
    return ViewDataBinding.<MainPlanTrainingItemBinding>inflateInternal(inflater, R.layout.main_plan_training_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainPlanTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPlanTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached.
    return ViewDataBinding.<MainPlanTrainingItemBinding>inflateInternal(inflater, R.layout.main_plan_training_item, null, false, component);
  }

  @NonNull
  public static MainPlanTrainingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPlanTrainingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_plan_training_item layout.
    return (MainPlanTrainingItemBinding)bind(component, view, R.layout.main_plan_training_item);
  }
}
