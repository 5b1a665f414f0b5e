/*
 * A nutrition plan whose text becomes the local plan's nutritionPlan; tags are tag ids.
 */
package com.soldeto.spartan.data.source.remote.response

class ContentResponseNutritionPlan(val id: Long, val rawName: String, val name: String, val description: String,
                                   val imageUrl: String, val text: String, val tags: List<Long>?)
