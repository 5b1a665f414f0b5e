/*
 * Fills mItems in two steps, local plan then account plan, and resolves the conflict through
 * SharedPrefManager and Hawk.
 */
package com.soldeto.spartan.plan_conflict

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.data.Plan
import com.soldeto.spartan.data.source.PlanRepository
import com.soldeto.spartan.data.source.local.SharedPrefManager
import com.soldeto.spartan.data.source.local.plans.PlanDao
import com.soldeto.spartan.util.AppExecutors

/**
 * The plan conflict that sign-in leaves (UserLocalDataSource.auth keeps the account's plan, day and
 * kind under "plan_conflict_*" while another plan or day is in progress here). mItems holds the
 * plan in progress here, then the account's plan at its day; keep() makes the chosen one active and
 * drops the conflict, so the next sync sends the kept plan to the account.
 */
class PlanConflictViewModel(private val repository: PlanRepository, private val planDao: PlanDao,
                            private val prefManager: SharedPrefManager, private val executors: AppExecutors) {

    @JvmField
    val mItems: ObservableList<Plan> = ObservableArrayList()

    fun start() {
        repository.getActivePlan(object : PlanRepository.GetPlanCallback {
            override fun onSuccess(plan: Plan) {
                // The local plan goes in first so it sits at index 0, which keep() treats as the
                // plan already active; on error only the account plan is added.
                mItems.add(plan)
                loadAccountPlan()
            }

            override fun onError() = loadAccountPlan()
        })
    }

    private fun loadAccountPlan() {
        // Absent keys default to id 0, day 0 and a regular plan.
        val appId = Hawk.get("plan_conflict_id", 0L)
        val day = Hawk.get("plan_conflict_day", 0)
        executors.diskIO().execute {
            // The DAO lookup runs on the disk executor; regular and custom plans use separate
            // lookups, and no match gives autoId 0.
            val autoId = (if (Hawk.get("plan_conflict_isRegular", true)) planDao.getPlanAutoId(appId)
            else planDao.getCustomPlanAutoId(appId)) ?: 0L
            repository.getPlan(autoId, Plan.TYPE_TRAINING, object : PlanRepository.GetPlanCallback {
                override fun onSuccess(plan: Plan) {
                    plan.activeDay = day
                    mItems.add(plan)
                }

                // On failure nothing is added, and the list holds only the local plan.
                override fun onError() {}
            })
        }
    }

    fun keep(plan: Plan) {
        // Identity, not equality, is compared: picking the account plan stores it as active with
        // its conflict day, while picking the first item writes nothing.
        if (plan !== mItems[0]) prefManager.setActivePlan(plan.autoId, !plan.isCustom, plan.activeDay)
        Hawk.delete("plan_conflict_id")
        Hawk.delete("plan_conflict_day")
        Hawk.delete("plan_conflict_isRegular")
    }
}
