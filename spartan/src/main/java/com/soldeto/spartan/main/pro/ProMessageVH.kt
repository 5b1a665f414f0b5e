/*
 * Binds a Pro message card from a string map: background from a URL, title and description
 * rendered as HTML; a missing key is passed on as null.
 */
package com.soldeto.spartan.main.pro

import androidx.recyclerview.widget.RecyclerView
import com.soldeto.spartan.databinding.MainProMessageBinding
import com.soldeto.spartan.util.ImageBinding
import com.soldeto.spartan.util.TextBinding

class ProMessageVH(
    private val binding: MainProMessageBinding

) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(map: Map<String, String>) {
        with(ImageBinding) { binding.ivBackground.bindUrlImage(map["background"]) }
        with(TextBinding) {
            binding.tvTitle.bindHtmlText(map["title"])
            binding.tvDescription.bindHtmlText(map["description"])
        }
    }
}
