/*
 * Defines the abstract binding for the view_workout_act layout. Subclasses get the container, fab
 * and toolbar views through the constructor and implement setViewmodel. The static inflate and
 * bind overloads all pass R.layout.view_workout_act to the data binding runtime, so each returns a
 * binding for that layout only.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;
import com.soldeto.spartan.view_workout.ViewWorkoutViewModel;

/**
 * Exposes the container, fab and toolbar views of view_workout_act together with the bound
 * ViewWorkoutViewModel.
 */
public abstract class ViewWorkoutActBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView fab;
  @NonNull
  public final Toolbar toolbar;
  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass will watch.
   */
  protected ViewWorkoutActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView fab, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fab = fab;
    this.toolbar = toolbar;
  }
  /**
   * getViewmodel only reads mViewmodel, so any implementation must assign that field or the getter
   * keeps returning null.
   */
  public abstract void setViewmodel(@Nullable ViewWorkoutViewModel viewmodel);
  @Nullable
  public ViewWorkoutViewModel getViewmodel() {
    return mViewmodel;
  }
  /**
   * Protected so the subclass's setViewmodel can write it; it stays null until a view model is
   * set.
   */
  @Bindable
  @Nullable
  protected ViewWorkoutViewModel mViewmodel;
  @NonNull
  public static ViewWorkoutActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWorkoutActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null and attachToRoot is false, layout params from a parent are not applied.
    return ViewDataBinding.<ViewWorkoutActBinding>inflateInternal(inflater, R.layout.view_workout_act, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, by way of the component overload below.
   */
  @NonNull
  public static ViewWorkoutActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWorkoutActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWorkoutActBinding>inflateInternal(inflater, R.layout.view_workout_act, null, false, component);
  }
  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ViewWorkoutActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewWorkoutActBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the view_workout_act layout for this cast to hold.
    return (ViewWorkoutActBinding)bind(component, view, R.layout.view_workout_act);
  }
}
