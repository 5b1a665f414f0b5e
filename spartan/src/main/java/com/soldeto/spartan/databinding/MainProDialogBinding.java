/*
 * Gives typed access to eight views of the main_pro_dialog layout, including a RecyclerView, and
 * holds one bindable variable: a list of string maps for that RecyclerView. The static inflate and
 * bind methods hand the main_pro_dialog layout id to ViewDataBinding and return the concrete
 * binding. setItems is implemented by the subclass, which stores the list and queues a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.R;

import java.util.List;
import java.util.Map;

public abstract class MainProDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btGo;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Each map is handed on as one entry for the list. The value is null until setItems is called.
   * The field keeps the caller's list reference, and changes made inside that list are not
   * observed.
   */
  @Bindable
  protected List<Map<String, String>> mItems;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected MainProDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btGo, View divider1, View divider2, ImageView ivBack, ImageView ivProIcon,
      RecyclerView list, TextView tvTitle, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGo = btGo;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBack = ivBack;
    this.ivProIcon = ivProIcon;
    this.list = list;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setItems(@Nullable List<Map<String, String>> items);

  @Nullable
  public List<Map<String, String>> getItems() {
    return mItems;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static MainProDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainProDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, which also supplies the
    // layout params.
    return ViewDataBinding.<MainProDialogBinding>inflateInternal(inflater, R.layout.main_pro_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MainProDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainProDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view detached.
    return ViewDataBinding.<MainProDialogBinding>inflateInternal(inflater, R.layout.main_pro_dialog, null, false, component);
  }

  @NonNull
  public static MainProDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainProDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a main_pro_dialog layout.
    return (MainProDialogBinding)bind(component, view, R.layout.main_pro_dialog);
  }
}
