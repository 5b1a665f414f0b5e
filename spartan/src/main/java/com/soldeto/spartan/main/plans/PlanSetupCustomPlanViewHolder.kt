/*
 * Binds one custom plan setup row whose item is a type string. The listener goes to the binding
 * once, at construction. Each onBind then hands the type string to the binding. A null or
 * non-String item makes the cast throw.
 */
package com.soldeto.spartan.main.plans

import android.content.Context
import com.soldeto.spartan.databinding.MainPlanSetupCustomItemBinding
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener
import com.soldeto.spartan.util.recycler_view.BaseViewHolder
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter

class PlanSetupCustomPlanViewHolder(
    adapter: GenericRecyclerViewAdapter<*, *, *, *>,
    private val binding: MainPlanSetupCustomItemBinding,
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
        binding.type = item as String
    }
}
