/*
 * Holds a user's profile and builds it from a ProfileResponse, deciding whether the custom plan
 * trial is still open and whether the training plan settings are complete.
 */
package com.soldeto.spartan.data

import com.soldeto.spartan.SpartanApplication
import com.soldeto.spartan.data.source.remote.response.ProfileResponse

data class Profile(val id: String, val name: String, val surname: String, val image: String,
                   val email: String, var customPlanTrial: Boolean,
                   var sex: String?, var goal: String?, var level: String?,
                   var equipment: List<String>?) {

    /**
     * True only when all four plan fields are non-null; an empty equipment list still counts as
     * set.
     */
    fun isPlanSetup(): Boolean {
        return sex != null && goal != null && level != null && equipment != null
    }

    companion object {
        /**
         * A null email becomes an empty string; the plan fields are copied as given, nulls
         * included.
         */
        fun convert(profileResponse: ProfileResponse): Profile {
            // The custom plan trial is available unless the trial for the current edition has expired
            return Profile(profileResponse.id, profileResponse.name, profileResponse.surname,
                    profileResponse.image, profileResponse.email ?: "",
                    (profileResponse.trials?.firstOrNull {
                        // The trial type is chosen by SpartanApplication.IS_PRO; if trials is null
                        // or has no matching entry, the state is null, which is not "EXPIRED", so
                        // the trial stays open.
                        it.type == if (!SpartanApplication.IS_PRO) "FREE_TRAINING_PLAN" else "PRO_TRAINING_PLAN"
                    }?.state) != "EXPIRED", profileResponse.sex, profileResponse.goal,
                    profileResponse.fitnessLevel, profileResponse.equipment)
        }
    }
}
