/*
 * Handles the user's account across a remote API, a local data source and Hawk key-value storage.
 * auth stores the token, height and birthday returned by the server, keeps the server's plan only
 * when a trial matches the running build, and hands the result to the local source. sync pushes
 * and pulls plans, deleted and new custom workouts, and logs, then weights, and records when it
 * finished. The class also keeps the chosen progress images, purchases already reported, policy
 * agreement and sign-out from the social providers.
 */
package com.soldeto.spartan.data.source

import android.content.Context
import android.os.Environment
import android.util.Log
import com.android.billingclient.api.Purchase
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.R
import com.soldeto.spartan.SpartanApplication
import com.soldeto.spartan.data.Profile
import com.soldeto.spartan.data.source.local.SharedPrefManager
import com.soldeto.spartan.data.source.local.user.UserLocalDataSource
import com.soldeto.spartan.data.source.remote.custom_plan.CustomPlanRemoteDataSource
import com.soldeto.spartan.data.source.remote.user.UserRemoteDataSource
import com.soldeto.spartan.util.exceptions.ResponseNoContentException
import com.twitter.sdk.android.core.TwitterCore
import java.io.File
import java.text.SimpleDateFormat
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class UserRepository(val context: Context) : KodeinAware {
    /**
     * Every dependency below is resolved lazily from this Kodein container on first use.
     */
    override val kodein by closestKodein(context)

    companion object {
        // isPolicyAgreed requires an exact match with this value, so changing it marks every user
        // as not agreed until setPolicyDate runs again.
        const val POLICY_DATE = "2000-10-10"
    }

    private val weightRepository by instance<WeightRepository>()

    private val remoteDS by instance<UserRemoteDataSource>()
    private val localDS by instance<UserLocalDataSource>()

    private val customPlanRepository by instance<CustomPlanRepository>()
    private val remoteCustomPlanDataSource by instance<CustomPlanRemoteDataSource>()

    private val heightRepository by instance<HeightRepository>()

    private val prefManager by instance<SharedPrefManager>()

    suspend fun auth(
        type: String?,
        socialId: String?,
        name: String?,
        surname: String?,
        image: String?,
        email: String?
    ): Boolean {
        // Any failure here propagates before anything is stored.
        val response = remoteDS.auth(type, socialId, name, surname, image, email)
        // save user data
        Hawk.put(context.getString(R.string.hawk_token), response.token)

        // Height is stored only when positive, so a zero from the server leaves the local height
        // unchanged.
        if (response.height > 0) {
            heightRepository.setHeight(response.height)
        }

        response.birthday?.let {
            // Blank values and this exact value are skipped, so no birthday is stored for them.
            if (it.isNotBlank() && it != "1900-01-01 00:00:00") {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = format.parse(it)
                heightRepository.setBDay(date.time)
            }
        }

        // Becomes true only when a trial matches the build: FREE_TRAINING_PLAN when IS_PRO is
        // false, PRO_TRAINING_PLAN when IS_PRO is true.
        var isPlanOk = false

        // check if the account has any trials
        response.trials?.let { trials ->
            if (trials.any {
                    (it.type == "FREE_TRAINING_PLAN" && !SpartanApplication.IS_PRO) || (it.type == "PRO_TRAINING_PLAN" && SpartanApplication.IS_PRO)}) {
                isPlanOk = true

                // If the custom plan cannot be fetched, the error is swallowed and the plan is
                // still kept.
                try {
                    response.plan?.let { plan ->
                        if (plan.type == "CUSTOM") {
                            val planResponse = remoteCustomPlanDataSource.get()
                            customPlanRepository.setCustomPlan(planResponse)
                        }
                    }
                } catch (e: Throwable) {
                    // something went wrong while loading the new plan.
                }

            }
        }

        // Without a matching trial the plan is dropped, so the local source receives plan id 0,
        // regular false and day 0.
        if (!isPlanOk) response.plan = null

        // The regular flag is true only for a plan whose type is not CUSTOM.
        return localDS.auth(
            response.token,
            Profile.convert(response),
            response.policy_update ?: "",
            response.plan?.planId ?: 0L,
            response.plan?.let { it.type != "CUSTOM" } ?: false,
            response.plan?.day ?: 0
        )
    }

    /**
     * Returns null when no profile has been stored.
     */
    fun getProfile() = Hawk.get<Profile>(context.getString(R.string.hawk_profile), null)
    fun setProfile(profile: Profile) {
        Hawk.put(context.getString(R.string.hawk_profile), profile)
    }

    /**
     * Any exception other than a 204 propagates and stops the later steps, so last_sync is written
     * only after every step succeeds.
     */
    suspend fun sync() {
        // Sync the Custom Workouts
        syncCustomWorkouts()

        // Sync the Logs
        syncLogs()

        weightRepository.syncWeight()

        Hawk.put("last_sync", System.currentTimeMillis())
    }

    private suspend fun syncCustomWorkouts(): Boolean {

        // While plan_conflict_id is stored, all plan syncing is skipped, but deletions and
        // workouts still sync.
        if (!Hawk.contains("plan_conflict_id")) {
            // first check if we have a custom plan done
            if (prefManager.getCustomPlanDone() != 0L) {
                // Let's send it to the server
                Log.e("super", "super1")
                // A finished custom plan is sent as non-regular with its day. If this throws, the
                // marker is not cleared and the plan is sent again on the next sync.
                remoteDS.setPlan(
                    localDS.getPlanId(prefManager.getCustomPlanDone()),
                    false,
                    prefManager.getCustomPlanDoneDay()
                )
                Log.e("super", "super2")

                prefManager.clearCustomPlanDone()
            }

            try {
                val response = remoteDS.getPlan()
                // On any mismatch the local plan wins. For example, if the server has day 3 and
                // the local day is 4, setPlan is called with day 4.
                if (response.planId != localDS.getActivePlanId() || response.day != localDS.getActivePlanDay()) {
                    // The server and local DB are out of sync
                    remoteDS.setPlan(localDS.getActivePlanId(), localDS.isRegular(), localDS.getActivePlanDay())
                }
            } catch (e: Throwable) {
                // error gets thrown when plan is not set, 204.
                if (e is ResponseNoContentException) {
                    // A 204 means the server has no plan, and a local plan is pushed only when its
                    // id is non-zero.
                    if (localDS.getActivePlanId() != 0L) {
                        remoteDS.setPlan(localDS.getActivePlanId(), localDS.isRegular(), localDS.getActivePlanDay())
                    }
                } else throw e
            }
        }

        // delete
        val deletes = Hawk.get<List<Long>>(context.getString(R.string.hawk_deleteWorkouts), listOf())
        // The queue is deleted only after every call succeeds, so if one fails, the earlier ids
        // are sent again next time.
        deletes.forEach {
            remoteDS.deleteCustomWorkout(it)
        }
        Hawk.delete(context.getString(R.string.hawk_deleteWorkouts))

        // save new workouts
        try {
            // Each unsynced workout gets its server id as appId and is saved again. A 204 ends the
            // loop, and the later workouts wait for the next sync.
            localDS.getSyncableCustomWorkouts().forEach {
                val serverId = remoteDS.setSyncableCustomWorkout(it)
                it.appId = serverId
                localDS.setSyncableCustomWorkouts(it)
            }
        } catch (e: Throwable) {
            // error gets thrown when sending 204
            when (e) {
                is ResponseNoContentException -> {
                    // adding new workout has gone ok
                }
                else -> throw e
            }
        }

        // get all workouts from api, check which are missing, request those ids.
        try {
            // The server is given the ids already held locally and returns the workouts missing
            // from them, each of which is stored.
            val workouts = remoteDS.getSyncableCustomWorkout(localDS.getCustomWorkoutIds())
            workouts.forEach { localDS.setSyncableCustomWorkouts(it) }
        } catch (e: Throwable) {
            // error gets thrown when sending 204
            when (e) {
                is ResponseNoContentException -> {
                    // nothing to fetch
                }
                else -> throw e
            }
        }

        return true
    }

    private suspend fun syncLogs(): Boolean {
        localDS.getSyncableLogs().forEach {
            // The returned server id is written into the log as appLogId before the log is saved
            // locally.
            val serverId = remoteDS.setSyncableLog(it.appId, it.log.note, it.log.duration, it.log.dateFormatted, it.isCustom)
            it.log.appLogId = serverId
            localDS.setSyncableLogs(it.log)
        }

        try {
            // Pulls logs whose ids are not local. Each log's workout is resolved from its
            // referenceId and whether its type is CUSTOM_WORKOUT, and a null note becomes an empty
            // string.
            val logResponse = remoteDS.getSyncableLog(localDS.getLogIds())
            logResponse.data.forEach {
                val note = when {
                    it.note == null -> ""
                    else -> it.note
                }

                localDS.setSyncableLogs(
                    com.soldeto.spartan.data.Log(
                        null,
                        localDS.getLogWorkoutId(it.referenceId, it.type == "CUSTOM_WORKOUT"),
                        it.id,
                        it.duration,
                        it.formatedDate,
                        note
                    )
                )
            }
        } catch (e: Throwable) {
            // error gets thrown when sending 204
            when (e) {
                is ResponseNoContentException -> {
                    // nothing to fetch
                }
                else -> throw e
            }
        }

        return true
    }

    /**
     * Returns 0 when no sync has completed yet.
     */
    fun lastSynced() = Hawk.get("last_sync", 0L)

    fun getAllUserImages(): MutableList<File> {

        // Null when external storage is unavailable, which leads to an empty list.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()

        dir?.let {
            // Names are sorted ascending and then reversed, so a, b, c becomes c, b, a.
            if (it.size > 1) it.sortBy { file -> file.name }

            it.reverse()

            return it.toMutableList()
        }

        return mutableListOf()
    }

    fun getSelectedImages() : Map<Int, File> {
        return Hawk.get<Map<Int, File>>("selected_imgs", mapOf())
    }

    /**
     * Key 0 holds the front image and key 1 the side image. Because the map is new, a null file
     * just leaves its key absent and replaces any earlier selection.
     */
    fun setSelectedImages(fileFront: File?, fileSide: File?) {
        val items = mutableMapOf<Int, File>()

        fileFront?.let {
            items[0] = it
        } ?: items.remove(0)

        fileSide?.let {
            items[1] = it
        } ?: items.remove(1)

        Hawk.put("selected_imgs", items)
    }

    suspend fun setPurchase(purchase: Purchase) {
        // make sure this purchase sku has not been sent to server yet.
        val cachedSkus = Hawk.get<MutableList<String>>("purchases", mutableListOf())
        // A sku is cached only after the server returns true. A false or thrown result leaves it
        // to be sent again.
        if (!cachedSkus.contains(purchase.sku)) {
            if (remoteDS.setPurchase(purchase)) {
                // set this sku as cached
                cachedSkus.add(purchase.sku)
                Hawk.put("purchases", cachedSkus)
            }
        }
    }

    fun signOut() {
        // Clears the Twitter, Google and Facebook sessions before clearing local user data.
        TwitterCore.getInstance().sessionManager.clearActiveSession()
        GoogleSignIn.getClient(
            context, GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            ).requestEmail().build()
        ).signOut()
        LoginManager.getInstance().logOut()

        localDS.signOut()
    }

    suspend fun setPolicyDate(date: String = POLICY_DATE) {
        Hawk.put("hawk_policyDate", date)
        remoteDS.setPolicy(date)
        // The sync flag is set only after the remote call succeeds. If that call throws, the date
        // is stored but isPolicyAgreed retries the send later.
        Hawk.put("hawk_policyDateSync", true)
    }

    suspend fun isPolicyAgreed(): Boolean {
        // A stored date that differs from POLICY_DATE, or none at all, counts as not agreed, and
        // nothing is sent.
        val policyAgreed = Hawk.get<String>("hawk_policyDate", "") == POLICY_DATE
        if (policyAgreed) {
            if (!Hawk.get<Boolean>("hawk_policyDateSync", false)) {
                setPolicyDate()
            }
        }

        return policyAgreed
    }

    suspend fun deleteAccount() {
        // If the remote deletion throws, signOut does not run and the user stays signed in.
        remoteDS.deleteAccount()
        signOut()
    }
}
