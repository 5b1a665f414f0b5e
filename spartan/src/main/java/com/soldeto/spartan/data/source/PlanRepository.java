/*
 * Forwards plan, tag and workout-count lookups to a single AsyncPlanLocalDataSource owned by a
 * lazily built singleton. Each method passes its arguments through unchanged and hands over a
 * callback. The data source decides when and on which thread to call it. A plan is looked up by an
 * id together with a type string, while the active plan is fetched with neither.
 */
package com.soldeto.spartan.data.source;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.source.local.plans.AsyncPlanLocalDataSource;

import java.util.List;

public class PlanRepository {
    /**
     * One shared instance per process, created lazily by getInstance.
     */
    private static PlanRepository INSTANCE = null;
    /**
     * Shared by every method and fixed by the first getInstance call.
     */
    private AsyncPlanLocalDataSource mPlanLocalDataSource;

    private PlanRepository(AsyncPlanLocalDataSource planLocalDataSource) {
        mPlanLocalDataSource = planLocalDataSource;
    }

    /**
     * Only the first call's data source is kept; arguments passed on later calls are ignored.
     */
    public static PlanRepository getInstance(AsyncPlanLocalDataSource planLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (PlanRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PlanRepository(planLocalDataSource);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * The tag list and type go through untouched, so any filtering, and the meaning of a null or
     * empty tag list, is decided by the local source.
     */
    public void getPlans(List<Tag> searchTags,
                         String type,
                         @NonNull GetPlansCallback callback) {
        mPlanLocalDataSource.getPlans(searchTags, type, callback);
    }

    /**
     * The type string goes to the local source unchanged alongside the id.
     */
    public void getPlan(long id,
                        String type,
                        @NonNull GetPlanCallback callback) {
        mPlanLocalDataSource.getPlan(id, type, callback);
    }

    public void getWorkoutCount(long planId,
                                @NonNull GetWorkoutCountCallback callback) {
        mPlanLocalDataSource.getWorkoutCount(planId, callback);
    }

    /**
     * Reports every tag the plans use, through the same success and error pair as the other
     * lookups.
     */
    public void getAllPlanTags(@NonNull GetTagsCallback callback) {
        mPlanLocalDataSource.getAllPlanTags(callback);
    }

    /**
     * Reuses GetPlanCallback, so the active plan arrives the same way as a plan looked up by id.
     */
    public void getActivePlan(@NonNull GetPlanCallback callback) {
        mPlanLocalDataSource.getActivePlan(callback);
    }

    /**
     * The list is raw, so nothing here fixes its element type and callers must cast each element
     * themselves.
     */
    public interface GetPlansCallback {
        void onSuccess(List planList);
        void onError();
    }

    public interface GetTagsCallback {
        void onSuccess(List<Tag> tagList);
        void onError();
    }

    public interface GetPlanCallback {
        void onSuccess(Plan plan);
        void onError();
    }

    /**
     * Unlike the other callbacks here, this one has no error path, so callers only ever hear about
     * success.
     */
    public interface GetWorkoutCountCallback {
        void onSuccess(int size);
    }
}
