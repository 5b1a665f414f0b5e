/*
 * Binds the last pro page by copying the map's "image" and "text" entries into the binding;
 * missing keys become null.
 */
package com.soldeto.spartan.main.pro

import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.MainProEndBinding

class ProEndVH (
    private val binding: MainProEndBinding

) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(map: Map<String, String>) {
        binding.image = map["image"]
        binding.text = map["text"]
    }
}
