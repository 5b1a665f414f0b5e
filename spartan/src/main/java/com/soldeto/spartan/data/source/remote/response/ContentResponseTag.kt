/*
 * A tag as the server sends it, converted by ApiToLocal.convertTag.
 */
package com.soldeto.spartan.data.source.remote.response

class ContentResponseTag(val id: Long, val name: String, val isHardness: Boolean)
