/*
 * Declares the four views and the Plan variable of the main_plan_nutrition_item layout, plus the
 * static inflate and bind entry points that create a binding for it. Every inflate path goes
 * through inflateInternal with R.layout.main_plan_nutrition_item, and the shorter overloads supply
 * DataBindingUtil's default component. The subclass supplies setPlan and copies the plan into the
 * views; getPlan returns the stored plan.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;
import com.soldeto.spartan.data.Plan;

public abstract class MainPlanNutritionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /**
   * A plain View whose only bound property is its visibility.
   */
  @NonNull
  public final View vLock;

  /**
   * Null until setPlan runs; the subclass writes it before requesting a rebind.
   */
  @Bindable
  protected Plan mPlan;

  protected MainPlanNutritionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView tvDes, TextView tvName, View vLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.vLock = vLock;
  }

  public abstract void setPlan(@Nullable Plan plan);

  @Nullable
  public Plan getPlan() {
    return mPlan;
  }

  @NonNull
  public static MainPlanNutritionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPlanNutritionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainPlanNutritionItemBinding>inflateInternal(inflater, R.layout.main_plan_nutrition_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainPlanNutritionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPlanNutritionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root view to a
    // container.
    return ViewDataBinding.<MainPlanNutritionItemBinding>inflateInternal(inflater, R.layout.main_plan_nutrition_item, null, false, component);
  }

  public static MainPlanNutritionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPlanNutritionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainPlanNutritionItemBinding)bind(component, view, R.layout.main_plan_nutrition_item);
  }
}
