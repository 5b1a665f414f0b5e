package com.soldeto.spartan.data.source.remote.content

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldeto.spartan.R
import com.soldeto.spartan.data.source.remote.response.BaseResponse
import com.soldeto.spartan.data.source.remote.response.ContentResponse
import com.soldeto.spartan.util.exceptions.ResponseNoContentException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * The content server (R.string.content_url): GET content?version=&lang= answers a BaseResponse with
 * the content newer than version, or 204 when there is none. Callers run it off the main thread.
 */
class ContentRemoteDataSource(private val context: Context) {

    private val client = OkHttpClient()

    private fun call(url: String) = client.newCall(Request.Builder().url(url).build()).execute()

    suspend fun get(version: Long, lang: String): Any {
        val response = call(context.getString(R.string.content_url) + "content?version=$version&lang=$lang")
        if (response.code == 204) throw ResponseNoContentException()
        val type = object : TypeToken<BaseResponse<ContentResponse>>() {}.type
        return Gson().fromJson<BaseResponse<ContentResponse>>(response.body!!.string(), type).response!!
    }

    suspend fun downloadFile(url: String): ResponseBody = call(url).body!!
}
