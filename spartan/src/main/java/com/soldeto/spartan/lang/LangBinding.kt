/*
 * A binding adapter that, when the layout sets both attributes, passes the language list and the
 * selected code to the RecyclerView's LangAdapter.
 */
package com.soldeto.spartan.lang

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object LangBinding {

    @BindingAdapter("app:onboardingLangList", "app:onboardingLangSelected")
    @JvmStatic
    fun bindOnboardingLangList(view: RecyclerView, languages: List<String>?, selected: String?) {
        // A null list is skipped and the rows stay as they were. The cast needs a LangAdapter to
        // be set on the view when this runs.
        if (languages != null) {
            (view.adapter as LangAdapter).setItems(languages, selected)
        }
    }
}
