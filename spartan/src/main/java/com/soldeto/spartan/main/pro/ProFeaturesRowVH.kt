/*
 * Binds one row of the Pro features list: its text directly, and its icon from a URL through
 * ImageBinding.
 */
package com.soldeto.spartan.main.pro

import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.MainProFeaturesRowBinding
import com.soldeto.spartan.util.ImageBinding

class ProFeaturesRowVH(
    private val binding: MainProFeaturesRowBinding

) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(text: String, icon: String) {
        binding.tvText.text = text
        with(ImageBinding) { binding.ivIcon.bindUrlImage(icon) }
    }
}
