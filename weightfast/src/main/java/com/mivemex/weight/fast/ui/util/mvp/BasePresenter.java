/*
 * Presenter contract in the MVP pattern, with start() as its single entry point.
 */
package com.mivemex.weight.fast.ui.util.mvp;

public interface BasePresenter {
  void start();
}
