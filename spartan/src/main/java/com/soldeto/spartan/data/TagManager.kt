package com.soldeto.spartan.data

/**
 * Pairs tagId with entityId under a type string; id may be null.
 */
class TagManager(
    val id: Int?,
    val type: String,
    var entityId: Long,
    val tagId: Long
) {
}
