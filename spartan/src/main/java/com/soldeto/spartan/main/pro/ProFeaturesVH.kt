/*
 * Binds a Pro features block from an untyped map: title, background image URL, and a nested list
 * of feature rows shown in its own RecyclerView.
 */
package com.soldeto.spartan.main.pro

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.MainProFeaturesBinding
import com.soldeto.spartan.util.ImageBinding

class ProFeaturesVH(
    private val binding: MainProFeaturesBinding

) : RecyclerView.ViewHolder(binding.root) {

    init {
        // ProBinding.bindProFeatures needs the ProFeaturesAdapter in place.
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        binding.list.adapter = ProFeaturesAdapter(binding.root.context)
    }

    @Suppress("UNCHECKED_CAST")
    fun onBind(map: Map<String, Any>) {
        // A missing key gives null, and a value of another type makes the cast throw; the list
        // elements' types are not checked.
        binding.tvTitle.text = map["title"] as String?
        with(ImageBinding) { binding.ivBackground.bindUrlImage(map["background"] as String?) }
        ProBinding.bindProFeatures(binding.list, map["features"] as List<Map<String, String>>?)
    }
}
