/*
 * Builds the content for a four-section screen as nested maps keyed by section name, filling in
 * asset image paths and localized texts resolved through the given Context. Each call to
 * getProObjects creates a new map with the message, features, transformation and trainingNutrition
 * sections. Some strings are format templates that receive the accent color as a hex string.
 */
package com.soldeto.spartan.data.source

import android.content.Context

import androidx.core.content.ContextCompat

import com.soldeto.spartan.R
import com.soldeto.spartan.util.LangUtil

/**
 * Needs the Context only to read string and color resources; it keeps no other state.
 */
class ProRepository(val context: Context) {

    /**
     * Values are Strings, nested maps or a list of maps, so callers must cast by key.
     */
    fun getProObjects(): MutableMap<String, Any> {
        val data = mutableMapOf<String, Any>()
        // The accent color's alpha byte is masked off before hex formatting, e.g. 0xFF3F51B5
        // becomes "#3f51b5".
        data["message"] = mutableMapOf<String, Any>(Pair("background", "file:///android_asset/pro/image_1.jpg"),
                Pair("title", String.format(LangUtil.getString(context, R.string.goProMessage_title),
                        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.colorAccent) and 0xffffff))),
                Pair("description", String.format(LangUtil.getString(context, R.string.goProMessage_description),
                        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.colorAccent) and 0xffffff))))
        // The features entry is a list of icon/text maps kept in the order written here.
        data["features"] = mutableMapOf<String, Any>(Pair("title", LangUtil.getString(context, R.string.goProFeatures_title)),
                Pair("background", "file:///android_asset/pro/image_2.jpg"),
                Pair("features", mutableListOf<MutableMap<String, Any>>(mutableMapOf(Pair("icon", "file:///android_asset/pro/ic_ads.png"),
                        Pair("text", LangUtil.getString(context, R.string.goProFeatures_ads))),
                        mutableMapOf(Pair("icon", "file:///android_asset/pro/ic_exercise.png"),
                                Pair("text", LangUtil.getString(context, R.string.goProFeatures_create))),
                        mutableMapOf(Pair("icon", "file:///android_asset/pro/ic_list_add.png"),
                                Pair("text", LangUtil.getString(context, R.string.goProFeatures_create))),
                        mutableMapOf(Pair("icon", "file:///android_asset/pro/ic_nutrition.png"),
                                Pair("text", LangUtil.getString(context, R.string.goProFeatures_nutritionPlans))),
                        mutableMapOf(Pair("icon", "file:///android_asset/pro/ic_results.png"),
                                Pair("text", LangUtil.getString(context, R.string.goProFeatures_results))))))

        data["transformation"] = mutableMapOf<String, Any>(Pair("image_after", "file:///android_asset/pro/transformation_after.jpg"),
                Pair("image_before", "file:///android_asset/pro/transformation_before.jpg"),
                Pair("days", LangUtil.getString(context, R.string.goProTransformation_days)),
                Pair("title", LangUtil.getString(context, R.string.goProTransformation_title)),
                Pair("description", LangUtil.getString(context, R.string.goProTransformation_description)))
        // The accent color is formatted the same way as in the message section.
        data["trainingNutrition"] = mutableMapOf<String, Any>(Pair("image", "file:///android_asset/pro/image_3.jpg"),
                Pair("text", String.format(LangUtil.getString(context, R.string.goProPlans),
                        "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.colorAccent) and 0xffffff))))
        // A fresh mutable map is returned, so changes by a caller do not affect later calls.
        return data
    }
}
