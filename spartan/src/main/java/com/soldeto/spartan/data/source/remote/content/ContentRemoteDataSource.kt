/*
 * Fetches content snapshots and raw files through Api, where a 204 means nothing is newer than
 * version. get parses with a TypeToken, because BaseResponse's type argument would otherwise be
 * erased, and it throws if response is absent. downloadFile leaves the body open for the caller to
 * read and close.
 */
package com.soldeto.spartan.data.source.remote.content

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldeto.spartan.data.source.remote.Api
import com.soldeto.spartan.data.source.remote.response.BaseResponse
import com.soldeto.spartan.data.source.remote.response.ContentResponse
import okhttp3.ResponseBody

/**
 * The content server (R.string.content_url): GET content?version=&lang= answers a BaseResponse with
 * the content newer than version, or 204 when there is none. Callers run it off the main thread.
 */
class ContentRemoteDataSource(private val context: Context) {

    private val api = Api(context)

    suspend fun get(version: Long, lang: String): Any {
        val response = api.call("GET", "content?version=$version&lang=$lang")
        val type = object : TypeToken<BaseResponse<ContentResponse>>() {}.type
        return Gson().fromJson<BaseResponse<ContentResponse>>(response.body!!.string(), type).response!!
    }

    suspend fun downloadFile(url: String): ResponseBody = api.call("GET", url).body!!
}
