/*
 * Gson shape of GET logs; getSyncableLog returns the whole object rather than unwrapping data.
 */
package com.soldeto.spartan.data.source.remote.response

/** The user's workout logs on the backend; referenceId is the workout's appId, formatedDate in ms. */
class GetLogResponse(val data: List<Log>) {
    class Log(val id: Long, val referenceId: Long, val type: String, val duration: Long, val note: String?,
              val formatedDate: Long)
}
