/*
 * Shows each language code as one single-choice row, named in that language, with a check on the
 * selected code. setItems replaces the list and the selection together, and a tap reports the
 * row's code to onSelect.
 */
package com.soldeto.spartan.lang

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

/**
 * One row a language code, named in its own language; the selected one is checked.
 */
class LangAdapter(private val onSelect: (String) -> Unit) : RecyclerView.Adapter<LangAdapter.ViewHolder>() {

    private var languages = listOf<String>()
    /**
     * Compared with each row's code. When it is null, no row is checked.
     */
    private var selected: String? = null

    fun setItems(languages: List<String>, selected: String?) {
        this.languages = languages
        this.selected = selected
        // The whole list is redrawn, because a new selection can uncheck one row and check
        // another.
        notifyDataSetChanged()
    }

    override fun getItemCount() = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val code = languages[position]
        // The code is used as the language of a Locale both for naming and for capitalizing.
        val locale = Locale(code)
        // The name is the language's own and is capitalized by that locale's rules. For example,
        // "fr" gives "français", which shows as "Français".
        holder.text.text = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
        holder.text.isChecked = code == selected
        // The tap only reports the code. The check moves only when setItems is called again with
        // the new selection.
        holder.text.setOnClickListener { onSelect(code) }
    }

    class ViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)
}
