/*
 * Base row for GenericRecyclerViewAdapter: built with its adapter, its view and an optional
 * listener, and filled through onBind.
 */
package com.soldeto.spartan.util.recycler_view;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a GenericRecyclerViewAdapter: keeps its adapter and listener and binds one item.
 */
public abstract class BaseViewHolder<T, A extends GenericRecyclerViewAdapter, L extends BaseRecyclerListener>
        extends RecyclerView.ViewHolder {

    protected final A mAdapter;
    /**
     * Fixed when the row is created, so a listener set on the adapter later doesn't reach rows
     * already built.
     */
    @Nullable
    protected final L mListener;

    public BaseViewHolder(A adapter, View itemView, @Nullable L listener) {
        super(itemView);
        mAdapter = adapter;
        mListener = listener;
    }

    public abstract void onBind(T item, Context context);
}
