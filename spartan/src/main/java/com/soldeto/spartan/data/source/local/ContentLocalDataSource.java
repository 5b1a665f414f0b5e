/*
 * Sets up the app's bundled content on the device and writes downloaded files to disk. A single
 * shared instance holds one local data source per content kind, plus the executors used to move
 * work off the caller's thread. addContent takes a server response and fans its lists out to those
 * sources on the disk thread, then records the content version that getContentVersion reads back.
 * saveFile streams a response body into a file on the disk thread and reports the outcome through
 * SaveFileCallback on the main thread.
 */
package com.soldeto.spartan.data.source.local;

import android.content.Context;

import androidx.annotation.NonNull;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.source.local.exercises.ExerciseLocalDataSource;
import com.soldeto.spartan.data.source.local.packages.PackageLocalDataSource;
import com.soldeto.spartan.data.source.local.plans.PlanLocalDataSource;
import com.soldeto.spartan.data.source.local.tags.TagLocalDataSource;
import com.soldeto.spartan.data.source.local.workouts.WorkoutLocalDataSource;
import com.soldeto.spartan.data.source.remote.response.BaseResponse;
import com.soldeto.spartan.util.AppExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class ContentLocalDataSource {

    // -----------------
    // Instance
    private static ContentLocalDataSource INSTANCE;
    // -----------------
    
    // -----------------
    // Var
    private Context mContext;

    private SharedPrefManager mPrefManager;

    private TagLocalDataSource mTagLocalDataSource;
    private ExerciseLocalDataSource mExerciseLocalDataSource;
    private WorkoutLocalDataSource mWorkoutLocalDataSource;
    private PlanLocalDataSource mPlanLocalDataSource;
    private PackageLocalDataSource mPackageLocalDataSource;

    private AppExecutors mAppExecutors;
    // -----------------

    public interface SaveFileCallback {
        void onSuccess();
        void onFail();
    }
    
    // -----------------
    // Constructor
    private ContentLocalDataSource(@NonNull Context context,
                                   @NonNull AppExecutors appExecutors,
                                   @NonNull SharedPrefManager prefManager,
                                   @NonNull TagLocalDataSource tagLocalDataSource,
                                   @NonNull ExerciseLocalDataSource exerciseLocalDataSource,
                                   @NonNull WorkoutLocalDataSource workoutLocalDataSource,
                                   @NonNull PlanLocalDataSource planLocalDataSource,
                                   @NonNull PackageLocalDataSource packageLocalDataSource) {
        // The application context is kept rather than the given one, so this long-lived singleton
        // does not hold on to an activity.
        mContext = context.getApplicationContext();
        mAppExecutors = appExecutors;
        mPrefManager = prefManager;
        mTagLocalDataSource = tagLocalDataSource;
        mExerciseLocalDataSource = exerciseLocalDataSource;
        mWorkoutLocalDataSource = workoutLocalDataSource;
        mPlanLocalDataSource = planLocalDataSource;
        mPackageLocalDataSource = packageLocalDataSource;
    }
    
    public static ContentLocalDataSource getInstance(@NonNull Context context,
                                                     @NonNull AppExecutors appExecutors,
                                                     @NonNull SharedPrefManager prefManager,
                                                     TagLocalDataSource tagLocalDataSource,
                                                     ExerciseLocalDataSource exerciseLocalDataSource,
                                                     WorkoutLocalDataSource workoutLocalDataSource,
                                                     PlanLocalDataSource planLocalDataSource,
                                                     PackageLocalDataSource packageLocalDataSource) {
        // Only the first call's arguments are used; every later call returns the existing instance
        // and ignores what it is passed.
        if (INSTANCE == null) {
            synchronized (ContentLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ContentLocalDataSource(context, appExecutors, prefManager,
                            tagLocalDataSource,
                            exerciseLocalDataSource,
                            workoutLocalDataSource,
                            planLocalDataSource,
                            packageLocalDataSource);
                }
            }
        }
        return INSTANCE;
    }
    // -----------------

    // -----------------
    // Repository Use
    public long getContentVersion() {
        // Returns 0 when no version has been stored yet, for example on a fresh install.
        return Hawk.get(mContext.getString(R.string.hawk_contentVersion), 0L);
    }

    public void addContent(BaseResponse baseResponse) {
        // All inserts run in sequence on one disk task, so the caller returns before any data is
        // written.
        mAppExecutors.diskIO().execute(() -> {
            // addTags to db
            mTagLocalDataSource.addTags(baseResponse.getResponseResponse().getTags());

            // addExercises to db
            mExerciseLocalDataSource.addExercise(baseResponse.getResponseResponse().getExercises());

            // addWorkouts to db
            mWorkoutLocalDataSource.addRestDay();
            // The rest day is added just before the server's workouts.
            mWorkoutLocalDataSource.addWorkouts(baseResponse.getResponseResponse().getWorkouts());

            // addPlans to db
            mPlanLocalDataSource.addTrainingPlans(baseResponse.getResponseResponse().getTrainingPlans());
            mPlanLocalDataSource.addNutritionPlans(baseResponse.getResponseResponse().getNutritionPlans());

            // addPackages to db
            mPackageLocalDataSource.addPackage(baseResponse.getResponseResponse().getPackages());
            // Runs after the packages are inserted, so it sees the new package rows.
            mPackageLocalDataSource.setupKind();

            // setupLatest version
            Hawk.put(mContext.getString(R.string.hawk_contentVersion), baseResponse.getResponseResponse().getVersion());
        });

    }

    /**
     * Callbacks are posted to the main thread, so callers may touch the UI from onSuccess or
     * onFail.
     */
    public void saveFile(ResponseBody body, File f, final SaveFileCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            InputStream inputStream = null;
            OutputStream outputStream = null;

            // A failure while closing the streams is reported as a failure too
            try {
                try {
                    // The body is copied in 4096-byte chunks rather than loaded whole into memory.
                    byte[] fileReader = new byte[4096];

                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(f);
                    while (true) {
                        // A 10000-byte body is read as 4096, 4096 and 1808 bytes, and then read
                        // returns -1, which ends the loop.
                        int read = inputStream.read(fileReader);

                        if (read == -1) {
                            break;
                        }

                        // Only the bytes filled by this read are written, so a short final chunk
                        // does not write stale buffer data.
                        outputStream.write(fileReader, 0, read);
                    }

                    outputStream.flush();
                } catch (IOException e) {
                    mAppExecutors.mainThread().execute(() -> callback.onFail());
                    // Returning here skips the success post; the finally block still closes
                    // whatever streams were opened.
                    return;
                } finally {
                    // The null checks matter because an exception can occur before one or both
                    // streams are assigned.
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
                // Posted once the streams are closed, so a failing close reports only onFail.
                mAppExecutors.mainThread().execute(() -> callback.onSuccess());
            } catch (IOException e) {
                mAppExecutors.mainThread().execute(() -> callback.onFail());
            }
        });
    }
    // -----------------
}
