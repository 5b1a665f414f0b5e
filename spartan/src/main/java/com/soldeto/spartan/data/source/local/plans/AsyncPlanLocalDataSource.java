/*
 * Builds the plan list and plan details for the UI from PlanDao and TagDao, with SharedPrefManager
 * supplying the active plan id and its current day. Every public method posts its queries to the
 * disk executor and its callback to the main executor. withDetails is the shared step: it loads a
 * plan's tags, then either its ordered workouts with their equipment or its nutrition text, and
 * sets the active day. getPlans then arranges the filter row, the active plan and the other plans
 * grouped by kind.
 */
package com.soldeto.spartan.data.source.local.plans;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.source.PlanRepository;
import com.soldeto.spartan.data.source.local.SharedPrefManager;
import com.soldeto.spartan.data.source.local.tags.TagDao;
import com.soldeto.spartan.util.AppExecutors;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans in Room with their tags and, for training plans, their days; the active plan (prefs) comes
 * with its current day. Work runs on the disk thread.
 */
public class AsyncPlanLocalDataSource {

    /** List order, one header per kind; a personal (custom) plan shows only while it is the active one. */
    private static final String[] KINDS = {"free", "pro", "premium"};

    /**
     * Declared volatile so that the double-checked getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile AsyncPlanLocalDataSource INSTANCE;

    private final AppExecutors mAppExecutors;

    private final PlanDao mPlanDao;

    private final TagDao mTagDao;

    private final SharedPrefManager mPrefManager;

    private AsyncPlanLocalDataSource(AppExecutors appExecutors, PlanDao planDao, TagDao tagDao,
                                 SharedPrefManager prefManager) {
        mAppExecutors = appExecutors;
        mPlanDao = planDao;
        mTagDao = tagDao;
        mPrefManager = prefManager;
    }

    /**
     * Later calls return the first instance and ignore their arguments.
     */
    public static AsyncPlanLocalDataSource getInstance(@NonNull AppExecutors appExecutors, @NonNull PlanDao planDao,
                                                   @NonNull TagDao tagDao, @NonNull SharedPrefManager prefManager) {
        if (INSTANCE == null) {
            synchronized (AsyncPlanLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AsyncPlanLocalDataSource(appExecutors, planDao, tagDao, prefManager);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Changes and returns the same plan object. A training plan gets its workouts in link order
     * and totalWorkouts set to that count, so five linked workouts give 5. Any other type gets its
     * nutrition text, looked up by appId rather than autoId.
     */
    private Plan withDetails(Plan plan) {
        plan.setTags(mTagDao.getTags(Plan.TYPE, plan.getAutoId()));
        if (Plan.TYPE_TRAINING.equals(plan.getType())) {
            plan.setTrainingPlan(mPlanDao.getPlanWorkouts(plan.getAutoId()));
            plan.setTotalWorkouts(plan.getTrainingPlan().size());
            for (com.soldeto.spartan.data.Workout workout : plan.getTrainingPlan())
                workout.setEquipment(mTagDao.getTags(com.soldeto.spartan.data.Workout.TYPE_EQUIPMENT, workout.getId()));
        } else plan.setNutritionPlan(mPlanDao.getPlanNutrition(plan.getAppId()));
        // Only the plan whose autoId equals the stored active id gets a day; every other plan
        // keeps whatever activeDay it already had.
        if (plan.getAutoId() == mPrefManager.getActivePlanId()) plan.setActiveDay(mPrefManager.getCurrentDay());
        return plan;
    }

    /**
     * Item 0 is the filter row: searchTags as given, or all the plans' tags when null; then the
     * active plan of this type, then the other plans with every selected tag under a header per kind.
     */
    public void getPlans(List<Tag> searchTags, String type, @NonNull PlanRepository.GetPlansCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            // When searchTags is given, the filter row is that same list object. When it is null,
            // a new list is put at index 0 and only filled afterwards, as the plans are walked.
            List<Tag> tags = searchTags == null ? new ArrayList<>() : searchTags;
            List<Tag> selected = new ArrayList<>();
            // With no searchTags nothing is selected, so the containsAll check below lets every
            // plan through.
            for (Tag tag : tags) if (tag.isSelected()) selected.add(tag);
            List<Object> items = new ArrayList<>();
            items.add(tags);
            long activeId = mPrefManager.getActivePlanId();
            // An id of 0 means no active plan. An active plan of another type comes back null and
            // is skipped.
            if (activeId != 0) {
                Plan active = mPlanDao.getPlan(activeId, type);
                if (active != null) items.add(withDetails(active));
            }
            // Leaves out the active plan so it is not listed twice.
            List<Plan> plans = mPlanDao.getAllPlans(type, activeId);
            for (String kind : KINDS) {
                boolean header = false;
                for (Plan plan : plans) {
                    if (!kind.equals(plan.getKind())) continue;
                    // Details are loaded before the tag check because the check needs the plan's
                    // tags.
                    withDetails(plan);
                    if (searchTags == null) {
                        // Duplicates are dropped with List.contains, so tag equality is whatever
                        // Tag.equals defines.
                        for (Tag tag : plan.getTags()) if (!tags.contains(tag)) tags.add(tag);
                    }
                    // A plan must carry every selected tag: with [A] selected, a plan tagged [A,
                    // B] passes and one tagged [B] is skipped.
                    if (!plan.getTags().containsAll(selected)) continue;
                    // The kind's header goes in just before the first plan of that kind that
                    // passes, so a kind with no passing plan gets no header.
                    if (!header) items.add(kind);
                    header = true;
                    items.add(plan);
                }
            }
            mAppExecutors.mainThread().execute(() -> callback.onSuccess(items));
        });
    }

    public void getPlan(long id, String type, @NonNull PlanRepository.GetPlanCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            Plan plan = mPlanDao.getPlan(id, type);
            if (plan != null) withDetails(plan);
            mAppExecutors.mainThread().execute(() -> {
                if (plan != null) callback.onSuccess(plan); else callback.onError();
            });
        });
    }

    public void getWorkoutCount(long planId, @NonNull PlanRepository.GetWorkoutCountCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            // Counts the workouts joined through plan_workouts; a plan with no links gives 0.
            int size = mPlanDao.getPlanWorkouts(planId).size();
            mAppExecutors.mainThread().execute(() -> callback.onSuccess(size));
        });
    }

    public void getAllPlanTags(@NonNull PlanRepository.GetTagsCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            List<Tag> tags = new ArrayList<>();
            // Scans training plans only, and 0 leaves out no active plan, so each tag of every
            // training plan is collected once.
            for (Plan plan : mPlanDao.getAllPlans(Plan.TYPE_TRAINING, 0)) {
                for (Tag tag : mTagDao.getTags(Plan.TYPE, plan.getAutoId())) if (!tags.contains(tag)) tags.add(tag);
            }
            mAppExecutors.mainThread().execute(() -> callback.onSuccess(tags));
        });
    }

    public void getActivePlan(@NonNull PlanRepository.GetPlanCallback callback) {
        // With no active plan (id 0), or an active plan that is not a training plan, getPlan finds
        // nothing and onError runs.
        getPlan(mPrefManager.getActivePlanId(), Plan.TYPE_TRAINING, callback);
    }
}
