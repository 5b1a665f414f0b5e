package com.soldeto.spartan.plan_conflict

import com.soldeto.spartan.data.Plan
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener

/** Taps on the plans of the plan conflict dialog: the tapped plan is the one to go on with. */
interface PlanConflictListener : BaseRecyclerListener<Plan>
