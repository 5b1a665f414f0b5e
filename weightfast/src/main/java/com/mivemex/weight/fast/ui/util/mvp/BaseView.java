/*
 * View contract in the MVP pattern, through which a presenter of type T is handed to the view.
 */
package com.mivemex.weight.fast.ui.util.mvp;

public interface BaseView<T> {
  void setPresenter(T presenter);
}
