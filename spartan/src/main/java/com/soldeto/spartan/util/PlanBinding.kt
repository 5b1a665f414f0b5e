/*
 * Data Binding adapter that loads a plan image with Glide from plan.imageUrl, falling back to the
 * bundled asset plan/<rawName>.jpg if that load fails. DATA caches the fetched source bytes, and a
 * null plan leaves the view unchanged.
 */
package com.soldeto.spartan.util

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.soldeto.spartan.data.Plan

import kotlin.jvm.JvmStatic

object PlanBinding {

    private const val ASSET_FOLDER_PLAN_IMAGE = "plan/"

    @BindingAdapter("app:planImage")
    @JvmStatic
    fun ImageView.bindPlanImage(plan: Plan?) {
        if (plan != null) {
            Glide.with(context)
                    .load(plan.imageUrl)
                    .error(Glide.with(context)
                            .load("file:///android_asset/$ASSET_FOLDER_PLAN_IMAGE${plan.rawName}.jpg"))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(this)
        }
    }

}
