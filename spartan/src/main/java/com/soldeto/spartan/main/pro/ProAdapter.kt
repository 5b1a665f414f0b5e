/*
 * Shows the pro screen as four fixed pages. A position picks a view type, and the type picks which
 * binding is inflated and which holder wraps it. Each holder is then filled from a section map
 * looked up by a fixed key.
 */
package com.soldeto.spartan.main.pro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.MainProEndBinding
import com.soldeto.spartan.databinding.MainProFeaturesBinding
import com.soldeto.spartan.databinding.MainProMessageBinding
import com.soldeto.spartan.databinding.MainProTransformationBinding

class ProAdapter(
    context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Section key to section data. Its size is the item count, so it must hold exactly the four
     * keys read in onBindViewHolder. A fifth entry makes getItemViewType throw for position 4, and
     * a missing key makes the cast of null throw.
     */
    private val items: MutableMap<String, Any> = mutableMapOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_MESSAGE -> ProMessageVH(MainProMessageBinding.inflate(inflater, parent, false))
            TYPE_FEATURES -> ProFeaturesVH(MainProFeaturesBinding.inflate(inflater, parent, false))
            TYPE_TRANSFORMATION -> ProTransformationVH(MainProTransformationBinding.inflate(inflater, parent, false))
            TYPE_END -> ProEndVH(MainProEndBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("No holder for viewType: $viewType")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The holder's class, not the position, decides which key is read. The holder's class follows
     * the position through getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is ProMessageVH)
            holder.onBind(items["message"] as Map<String, String>)
        else if(holder is ProFeaturesVH)
            holder.onBind(items["features"] as Map<String, Any>)
        else if(holder is ProTransformationVH)
            holder.onBind(items["transformation"] as Map<String, String>)
        else if(holder is ProEndVH)
            // The last page reads the "trainingNutrition" entry, not an "end" key.
            holder.onBind(items["trainingNutrition"] as Map<String, String>)
    }

    override fun getItemViewType(position: Int) = when (position) {
        0 -> TYPE_MESSAGE
        1 -> TYPE_FEATURES
        2 -> TYPE_TRANSFORMATION
        3 -> TYPE_END
        else -> throw IllegalArgumentException("No type for position: $position")
    }

    /**
     * Replaces every section at once and redraws all pages, so partial updates are not merged with
     * earlier data.
     */
    fun setItems(map: Map<String, Any>) {
        items.clear()
        items.putAll(map)
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_MESSAGE = 0
        private const val TYPE_FEATURES = 1
        private const val TYPE_TRANSFORMATION = 2
        private const val TYPE_END = 3
    }
}
