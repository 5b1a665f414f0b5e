package com.soldeto.spartan.data

class PackageItem(val id: Long, val rawName: String, val name: String, val description: String,
                  val imageUrl: String, val sku: String, var isPurchased: Boolean)
{
    companion object {
    const val TYPE = "package"

    const val SKU_PRO = "pro"
    const val SKU_FREE = "free"
    }
    
    /**
     * tags and plans are not constructor parameters and stay null until assigned.
     */
    var tags: List<Tag>? = null
    var plans: List<Plan>? = null
}
