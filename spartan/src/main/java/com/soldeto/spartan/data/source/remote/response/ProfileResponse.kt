/*
 * Gson shape of the profile that UserRemoteDataSource.auth returns. The nested Plan is also the
 * entire answer of getPlan. Only plan is a var, so it can be replaced after parsing; the class is
 * open so other responses can extend it.
 */
package com.soldeto.spartan.data.source.remote.response

/**
 * The user's profile as the backend answers it (the fields Profile.convert reads) and, on sign-in, the
 * token, height (cm, 0 when unset), birthday ("yyyy-MM-dd HH:mm:ss"), active plan and policy date.
 */
open class ProfileResponse(val id: String, val name: String, val surname: String, val image: String,
                           val email: String?, val trials: List<Trial>?, val sex: String?, val goal: String?,
                           val fitnessLevel: String?, val equipment: List<String>?) {

    class Trial(val type: String, val state: String)

    /** The active plan: type "CUSTOM" for a personal plan; day counts from 0. */
    class Plan(val planId: Long, val type: String?, val day: Int)

    val token: String = ""
    val height: Int = 0
    val birthday: String? = null
    var plan: Plan? = null
    val policy_update: String? = null
}
