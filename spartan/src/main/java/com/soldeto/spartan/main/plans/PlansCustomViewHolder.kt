/*
 * Binds one custom plan row. The listener is stored on the binding once, when the holder is built,
 * and each onBind casts the item to Plan and sets it on the binding. A null or non-Plan item makes
 * the cast throw.
 */
package com.soldeto.spartan.main.plans

import android.content.Context
import com.soldeto.spartan.data.Plan
import com.soldeto.spartan.databinding.MainPlanCustomItemBinding
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener
import com.soldeto.spartan.util.recycler_view.BaseViewHolder
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter

class PlansCustomViewHolder(
    adapter: GenericRecyclerViewAdapter<*, *, *, *>,
    private val binding: MainPlanCustomItemBinding,
    listener: BaseRecyclerListener<*>
) : BaseViewHolder<Any, GenericRecyclerViewAdapter<*, *, *, *>, BaseRecyclerListener<*>>(
    adapter,
    binding.root,
    null
) {

    init {
        binding.listener = listener
    }

    override fun onBind(item: Any?, context: Context?) {
        binding.plan = item as Plan
    }
}
