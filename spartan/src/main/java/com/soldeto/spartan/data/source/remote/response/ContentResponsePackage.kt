/*
 * A package with its sku and the ids of its plans and tags, turned into typed Plan stubs.
 */
package com.soldeto.spartan.data.source.remote.response

class ContentResponsePackage(val id: Long, val rawName: String, val name: String, val description: String,
                             val imageUrl: String, val sku: String, val trainingPlans: List<Long>,
                             val nutritionPlans: List<Long>, val tags: List<Long>?)
