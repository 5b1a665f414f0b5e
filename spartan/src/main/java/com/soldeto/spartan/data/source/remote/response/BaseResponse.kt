package com.soldeto.spartan.data.source.remote.response

/**
 * The server's envelope: {status, response}. T names the payload; response is declared as the
 * content itself so that Gson builds it when the callers read a BaseResponse<*>.
 */
class BaseResponse<T>(val status: Int, val response: ContentResponse?)
