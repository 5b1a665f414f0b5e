/*
 * Binds images to ImageView from data-binding attributes. Each adapter turns its value into a
 * model for bindImage, which hands non-null models to Glide with a white placeholder and automatic
 * disk caching, and clears the view for null.
 */
package com.soldeto.spartan.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import kotlin.jvm.JvmStatic

object ImageBinding {

    @BindingAdapter("app:loadImage")
    @JvmStatic
    fun ImageView.bindImage(model: Any?) {
        // A null model clears the drawable so the view does not keep showing the image from an
        // earlier binding.
        if (model != null) {
            val options = RequestOptions()
            // White shows while the load is still in progress.
            options.placeholder(ColorDrawable(Color.WHITE))

            Glide.with(context)
                    .load(model)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(this)
        } else {
            setImageDrawable(null)
        }
    }

    @BindingAdapter("app:drawableImage")
    @JvmStatic
    fun ImageView.bindDrawableImage(drawable: Drawable) {
        // The drawable goes to Glide as the model; since the parameter is non-null, this path
        // never clears the view.
        bindImage(drawable)
    }

    @BindingAdapter("app:url")
    @JvmStatic
    fun ImageView.bindUrlImage(url: String?) {
        bindImage(url)
    }

    @BindingAdapter("app:assetPath")
    @JvmStatic
    fun ImageView.bindAssetImage(assetPath: String?) {
        // A null assetPath is inserted as the text "null", so the URI is never null and the view
        // is not cleared.
        bindImage(Uri.parse("file:///android_asset/$assetPath"))
    }

}
