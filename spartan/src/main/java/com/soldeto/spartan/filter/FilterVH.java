/*
 * Shows the tag filter as one list item. The whole List<Tag> is the item, and binding it hands the
 * list, the two chip groups and the listener to FilterBindings.setTags.
 */
package com.soldeto.spartan.filter;

import android.content.Context;

import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.databinding.FilterRowBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

import java.util.List;

/**
 * Filter row: the item is the list of tags, drawn as active and inactive chips.
 */
public class FilterVH extends BaseViewHolder<List<Tag>, GenericRecyclerViewAdapter, BaseRecyclerListener> {

    /**
     * The row's binding. Its root became the holder's item view in the constructor, and its two
     * chip groups are filled on each bind.
     */
    private final FilterRowBinding mBinding;

    public FilterVH(GenericRecyclerViewAdapter adapter, FilterRowBinding binding, BaseRecyclerListener listener) {
        super(adapter, binding.getRoot(), listener);
        mBinding = binding;
    }

    @Override
    public void onBind(List<Tag> tags, Context context) {
        FilterBindings.setTags(mBinding.cgActive, mBinding.cgInactive, tags, mListener);
    }
}
