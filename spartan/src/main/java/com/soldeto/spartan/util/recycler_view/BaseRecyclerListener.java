/*
 * GenericRecyclerViewAdapter subclasses pass one listener to every row they create.
 */
package com.soldeto.spartan.util.recycler_view;

import android.view.View;

/**
 * Click listener of a list row: gets the row's item and the clicked view.
 */
public interface BaseRecyclerListener<T> {
    void onItemClick(T item, View view);
}
