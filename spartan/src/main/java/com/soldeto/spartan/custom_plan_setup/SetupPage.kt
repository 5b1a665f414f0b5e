/*
 * Builds the plain vertical page that every custom-plan setup screen uses, in code and without a
 * layout file. The page stacks a large title, an optional text, the caller's views in order and an
 * optional button whose click runs onClick.
 */
package com.soldeto.spartan.custom_plan_setup

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The setup's pages: a title, a text, the page's own views and one button. */
fun setupPage(context: Context, title: CharSequence, text: CharSequence?, button: CharSequence?,
              vararg views: View, onClick: () -> Unit = {}): LinearLayout {
    val page = LinearLayout(context)
    page.orientation = LinearLayout.VERTICAL
    // Converts 16 dp to pixels, so a density of 2.0 gives 32 px on each side.
    val padding = (16 * context.resources.displayMetrics.density).toInt()
    page.setPadding(padding, padding, padding, padding)
    page.addView(TextView(context).apply { this.text = title; textSize = 22f })
    // A null text adds no view. The text1 id is what the process screen looks up to replace the
    // text with its failure message.
    text?.let { page.addView(TextView(context).apply { id = android.R.id.text1; this.text = it }) }
    views.forEach { page.addView(it) }
    // A null button adds no button, so onClick is then never called.
    button?.let { page.addView(Button(context).apply { this.text = it; setOnClickListener { onClick() } }) }
    return page
}
