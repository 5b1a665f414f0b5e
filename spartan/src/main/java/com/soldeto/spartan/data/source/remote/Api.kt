/*
 * Every backend request goes through call, which resolves the URL, turns the body into JSON with
 * the shared Gson, attaches the stored token, and runs the request synchronously on the shared
 * OkHttpClient. call returns the open Response, so a caller that ignores the body must close it.
 * json reads the body to a string and parses it as T.
 */
package com.soldeto.spartan.data.source.remote

import android.content.Context
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.R
import com.soldeto.spartan.util.exceptions.ResponseNoContentException
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The backend (R.string.content_url; the system property spartanServer overrides it): JSON in and out,
 * the signed-in user's token as a bearer. A 204 throws ResponseNoContentException, any other failure an
 * IOException. Callers run it off the main thread.
 */
class Api(private val context: Context) {

    val gson = Gson()
    private val client = OkHttpClient()

    /** A path on the backend; a full URL (a video's) stays as it is. */
    fun url(path: String): String =
            if (path.startsWith("http")) path else System.getProperty("spartanServer", context.getString(R.string.content_url)) + path

    fun call(method: String, path: String, body: Any? = null): Response {
        val request = Request.Builder().url(url(path))
                .method(method, body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) })
        Hawk.get<String>(context.getString(R.string.hawk_token), null)?.let { request.header("Authorization", "Bearer $it") }
        val response = client.newCall(request.build()).execute()
        // This check must come before isSuccessful, because 204 counts as a success.
        if (response.code == 204) throw ResponseNoContentException()
        if (!response.isSuccessful) throw IOException("$method $path: HTTP ${response.code}")
        return response
    }

    inline fun <reified T> json(method: String, path: String, body: Any? = null): T =
            gson.fromJson(call(method, path, body).body!!.string(), T::class.java)
}
