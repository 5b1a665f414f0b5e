/*
 * Declares the views and the LangViewModel variable of the lang_frag layout, and the static ways
 * to create a binding for it. The inflate overloads load R.layout.lang_frag through
 * inflateInternal, and bind attaches to a view that is already inflated. The shorter overloads
 * pass DataBindingUtil's default component. A subclass must implement setViewModel, whose stored
 * value getViewModel reads back from mViewModel.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.soldeto.spartan.R;
import com.soldeto.spartan.lang.LangViewModel;

public abstract class LangFragBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btContinueEnglish;

  @NonNull
  public final MaterialButton btFinish;

  @NonNull
  public final MaterialButton btTry;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivLang;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvErrorDes;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LangViewModel mViewModel;

  /**
   * Each view arrives already found by the subclass's mapping step and is kept in a final field,
   * so callers reach views without a lookup.
   */
  protected LangFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btContinueEnglish, MaterialButton btFinish, MaterialButton btTry,
      ImageView ivError, ImageView ivLang, RecyclerView list, NestedScrollView nested,
      TextView tvDes, TextView tvErrorDes, TextView tvErrorTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btContinueEnglish = btContinueEnglish;
    this.btFinish = btFinish;
    this.btTry = btTry;
    this.ivError = ivError;
    this.ivLang = ivLang;
    this.list = list;
    this.nested = nested;
    this.tvDes = tvDes;
    this.tvErrorDes = tvErrorDes;
    this.tvErrorTitle = tvErrorTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable LangViewModel viewModel);

  @Nullable
  public LangViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LangFragBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Here the root is required, unlike the four-argument form. Whether the new view is attached
    // to it follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LangFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LangFragBinding>inflateInternal(inflater, R.layout.lang_frag, root, attachToRoot, component);
  }

  @NonNull
  public static LangFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LangFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.<LangFragBinding>inflateInternal(inflater, R.layout.lang_frag, null, false, component);
  }

  public static LangFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LangFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from R.layout.lang_frag and casts the result to this class.
    return (LangFragBinding)bind(component, view, R.layout.lang_frag);
  }
}
