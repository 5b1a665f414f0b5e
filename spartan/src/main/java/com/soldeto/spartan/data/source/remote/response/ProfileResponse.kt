package com.soldeto.spartan.data.source.remote.response

/** The user's profile as the backend answers it (the fields Profile.convert reads). */
open class ProfileResponse(val id: String, val name: String, val surname: String, val image: String,
                           val email: String?, val trials: List<Trial>?, val sex: String?, val goal: String?,
                           val fitnessLevel: String?, val equipment: List<String>?) {

    class Trial(val type: String, val state: String)
}
