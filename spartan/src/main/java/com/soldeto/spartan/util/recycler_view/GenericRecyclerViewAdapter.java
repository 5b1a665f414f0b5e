/*
 * Holds a list that setItems replaces wholesale. It binds a row by passing items.get(position) and
 * the context to the row's onBind.
 */
package com.soldeto.spartan.util.recycler_view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a plain item list: subclasses create the rows, this class keeps the items and
 * the listener and binds each row to its item. T: item, L: listener, VH: row, A: the adapter type
 * the rows are given.
 */
public abstract class GenericRecyclerViewAdapter<T, L extends BaseRecyclerListener, VH extends BaseViewHolder, A>
        extends RecyclerView.Adapter<BaseViewHolder> {

    protected final Context context;
    protected final LayoutInflater layoutInflater;
    /**
     * Null until setListener; subclasses hand it to rows when they create them.
     */
    protected L listener;
    protected List<T> items = new ArrayList<>();

    public GenericRecyclerViewAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public List<T> getItems() {
        // Returns the adapter's own list, not a copy; changes to it aren't announced to the view.
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<T> items) {
        // Copied, so later changes to the caller's list don't show until setItems is called again;
        // every row is redrawn.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Unchecked: a row whose T differs from the items' type fails with ClassCastException
        // inside onBind.
        holder.onBind(items.get(position), context);
    }
}
