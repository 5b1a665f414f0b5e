package com.mivemex.weight.fast.ui.util;

import android.view.View;

/**
 * Custom onclick listener with some addition variables
 */
public interface ClickHandler<T> {
    /**
     * Passes the clicked view together with the item of type T it belongs to.
     */
    void onClick(View view, T t);
}
