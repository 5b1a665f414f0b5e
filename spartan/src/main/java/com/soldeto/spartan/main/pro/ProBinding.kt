/*
 * Data-binding adapters for the pro screen. Two of them push maps into the adapters already
 * attached to a ViewPager2 and a RecyclerView. The other two build a row of page indicator dots
 * and dim all but the selected one.
 */
package com.soldeto.spartan.main.pro

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.soldeto.spartan.R
import kotlin.jvm.JvmStatic

/**
 * Binding adapters for the pro screen views.
 */
object ProBinding {

    @BindingAdapter("app:proContent")
    @JvmStatic
    fun bindProPager(
        view: ViewPager2,
        proMap: Map<String, Any>?
    ){
        if(proMap != null){
            // The pager's adapter must already be a ProAdapter, or the cast throws. A null map
            // leaves its current pages unchanged.
            val adapter = view.adapter as ProAdapter
            adapter.setItems(proMap)
        }
    }

    @BindingAdapter("app:proFeatures")
    @JvmStatic
    fun bindProFeatures(
        view: RecyclerView,
        proMap: List<Map<String, String>>?
    ){
        if(proMap != null){
            val adapter = view.adapter as ProFeaturesAdapter
            adapter.setItems(proMap)
        }
    }

    @BindingAdapter("app:pagerIndicator")
    @JvmStatic
    fun bindPagerIndicator(
        view: LinearLayout,
        pages: Int
    ) {
        // Clearing first keeps the dot count equal to pages on every rebind; zero or negative
        // pages leaves the row empty.
        view.removeAllViews()
        val inflater = LayoutInflater.from(view.context)
        for (i in 0 until pages) {
            inflater.inflate(R.layout.main_pro_pager_indicator, view, false)
                .also { item ->
                    view.addView(item)
                }
        }
    }

    @BindingAdapter("app:selectedPage")
    @JvmStatic
    fun bindSelectedPage(
        view: LinearLayout,
        selectedPage: Int
    ) {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val v = view.getChildAt(i)
            // Children start from their layout alpha after a rebuild, so the selection must be
            // applied after the dots exist. Selecting page 1 of 3 gives alphas 0.4, 1.0 and 0.4,
            // and an out-of-range page dims every dot.
            val alpha = if (selectedPage == i) 1.0f else 0.4f
            v.alpha = alpha
        }
    }


}
