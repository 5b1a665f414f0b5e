/*
 * Typed holder for the view_workout_frag layout: it exposes the layout's RecyclerView and a
 * bindable ViewWorkoutViewModel slot, and offers static inflate and bind factories. The factories
 * resolve the concrete subclass through ViewDataBinding for the layout id. A subclass implements
 * setViewmodel to store the model and schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.R;
import com.soldeto.spartan.view_workout.ViewWorkoutViewModel;

public abstract class ViewWorkoutFragBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView list;
  protected ViewWorkoutFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
  /**
   * Implementations store the model in mViewmodel and mark it dirty so the next binding pass picks
   * it up.
   */
  public abstract void setViewmodel(@Nullable ViewWorkoutViewModel viewmodel);
  @Nullable
  public ViewWorkoutViewModel getViewmodel() {
    return mViewmodel;
  }
  @Bindable
  @Nullable
  protected ViewWorkoutViewModel mViewmodel;
  @NonNull
  public static ViewWorkoutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component on to the full
    // version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWorkoutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id.
    return ViewDataBinding.<ViewWorkoutFragBinding>inflateInternal(inflater, R.layout.view_workout_frag, root, attachToRoot, component);
  }
  @NonNull
  public static ViewWorkoutFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWorkoutFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's XML layout parameters are not resolved against a container.
    return ViewDataBinding.<ViewWorkoutFragBinding>inflateInternal(inflater, R.layout.view_workout_frag, null, false, component);
  }
  @NonNull
  public static ViewWorkoutFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWorkoutFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_workout_frag layout, or the cast fails.
    return (ViewWorkoutFragBinding)bind(component, view, R.layout.view_workout_frag);
  }
}
