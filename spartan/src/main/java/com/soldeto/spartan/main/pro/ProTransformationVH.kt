/*
 * Binds a Pro before-and-after card from a string map: two image URLs, plus days, title and
 * description as plain text, each null when its key is missing.
 */
package com.soldeto.spartan.main.pro

import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.MainProTransformationBinding
import com.soldeto.spartan.util.ImageBinding

class ProTransformationVH(
    private val binding: MainProTransformationBinding

) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(map: Map<String, String>) {
        with(ImageBinding) {
            binding.ivBefore.bindUrlImage(map["image_before"])
            binding.ivAfter.bindUrlImage(map["image_after"])
        }
        binding.tvDays.text = map["days"]
        binding.tvTitle.text = map["title"]
        binding.tvDescription.text = map["description"]
    }
}
