/*
 * Data Binding adapter that loads a package image with Glide from the item's imageUrl, falling
 * back to the bundled asset package_item/<rawName>.jpg if that load fails. DATA caches the fetched
 * source bytes, and a null item leaves the view unchanged.
 */
package com.soldeto.spartan.util

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.soldeto.spartan.data.PackageItem

import kotlin.jvm.JvmStatic

object PackageBinding {

    private const val ASSET_FOLDER_PACKAGE_IMAGE = "package_item/"

    @BindingAdapter("app:packageImage")
    @JvmStatic
    fun ImageView.bindPackageImage(packageItem: PackageItem?) {
        if (packageItem != null) {
            Glide.with(context)
                    .load(packageItem.imageUrl)
                    .error(Glide.with(context)
                            .load("file:///android_asset/$ASSET_FOLDER_PACKAGE_IMAGE${packageItem.rawName}.jpg"))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(this)
        }
    }

}
