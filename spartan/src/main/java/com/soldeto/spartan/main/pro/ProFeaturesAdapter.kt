/*
 * Lists pro feature rows. The list is replaced wholesale by setItems, and each row's map supplies
 * its text and icon to a ProFeaturesRowVH built from one row layout.
 */
package com.soldeto.spartan.main.pro

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.MainProFeaturesRowBinding

class ProFeaturesAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<Map<String, String>> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MainProFeaturesRowBinding.inflate(inflater, parent, false)
        return ProFeaturesRowVH(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every row map must contain both "text" and "icon"; a missing entry makes the !! throw while
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProFeaturesRowVH).onBind(
            items[position]["text"]!!, items[position]["icon"]!!)
    }

    /**
     * Clears before adding, so a repeated call with the same list does not duplicate rows, then
     * redraws everything.
     */
    fun setItems(list: List<Map<String, String>>) {
        items.clear()
        items.addAll(list)
        Log.e("MIKIII", "MII ${list.size}")
        notifyDataSetChanged()
    }

}
