/*
 * Base for Robolectric tests that need a newly installed app: before each test it clears the
 * cached singletons by reflection, wipes Hawk, sets English and runs onCreate again. onDisk is the
 * synchronising step the tests use everywhere. Because work on the disk executor runs in queue
 * order, a no-op task waits for all earlier work, and idling the main looper afterwards delivers
 * the callbacks posted back to the main thread. startMain and finishWorkout drive the UI through a
 * text-command Session whose replies are screen dumps.
 */
package com.soldeto.spartan.data;

import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.SpartanApplication;
import com.soldeto.spartan.data.source.ExerciseRepository;
import com.soldeto.spartan.data.source.LangRepository;
import com.soldeto.spartan.data.source.LogRepository;
import com.soldeto.spartan.data.source.PackageRepository;
import com.soldeto.spartan.data.source.PlanRepository;
import com.soldeto.spartan.data.source.AsyncWorkoutRepository;
import com.soldeto.spartan.data.source.local.AppDatabase;
import com.soldeto.spartan.data.source.local.SharedPrefManager;
import com.soldeto.spartan.data.source.local.exercises.ExerciseLocalDataSource;
import com.soldeto.spartan.data.source.local.logs.AsyncLogLocalDataSource;
import com.soldeto.spartan.data.source.local.packages.PackageLocalDataSource;
import com.soldeto.spartan.data.source.local.plans.AsyncPlanLocalDataSource;
import com.soldeto.spartan.data.source.local.workouts.AsyncWorkoutLocalDataSource;

import fitness.host.Session;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh install: the process-wide singletons of the last test are dropped and
 * the application starts again (which imports the bundled content).
 */
public abstract class DataTestBase {
    /**
     * Set again in each setup to the Robolectric application of the current test.
     */
    protected SpartanApplication app;

    @Before
    public void freshInstall() throws Exception {
        app = (SpartanApplication) RuntimeEnvironment.getApplication();
        // Work still queued from the previous test is drained first, so it cannot run against the
        // singletons being reset.
        onDisk(() -> null);
        // Each of these classes keeps its instance in a static field named INSTANCE; setting it to
        // null keeps the next lookup from returning the previous test's instance, which held the
        // previous database and prefs.
        for (Class<?> c : new Class<?>[]{AsyncLogLocalDataSource.class, LogRepository.class, PackageLocalDataSource.class,
                PackageRepository.class, ExerciseLocalDataSource.class, ExerciseRepository.class,
                AsyncWorkoutLocalDataSource.class, AsyncWorkoutRepository.class, AsyncPlanLocalDataSource.class,
                PlanRepository.class, SharedPrefManager.class}) {
            setStatic(c, "INSTANCE");
        }
        // The cached database is dropped too, so db() and the data sources reach a new database.
        setStatic(Injection.class, "sDatabase");
        Hawk.deleteAll();
        // a user who has chosen English (without a language the launcher opens the language choice)
        LangRepository.setLanguage(app, "en");
        // Robolectric has already created the application once, so this is a second start on the
        // wiped state; it runs the content import, and the drain that follows waits until the
        // import is stored.
        app.onCreate();
        onDisk(() -> null);
    }

    /**
     * Sets a private static field to null; getDeclaredField throws if the class has no such field,
     * and that failure stops the setup.
     */
    private static void setStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs on the app's disk thread after the work queued before it; main-thread posts then run. */
    protected static <T> T onDisk(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Injection.provideAppExecutors().diskIO().execute(task);
        // get blocks until the disk thread has run the task and rethrows a failure of the work
        // wrapped in ExecutionException.
        T result = task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** Opens the app from the launcher for a user who has seen the tutorials. */
    protected static Session startMain() {
        // These two Hawk flags mark the user as having seen the tutorials, so the launcher goes
        // straight to the main screen.
        Hawk.put("isNewCheck", true);
        Hawk.put("isNewUser", false);
        Session s = new Session();
        s.start();
        return s;
    }

    /** Runs the open workout player to its end (next, or skip a rest) and taps Done; returns that screen. */
    protected static String finishWorkout(Session s) {
        String screen = "";
        // The loop stops after 24 steps, so a player that never reaches the completed screen ends
        // the loop and does not hang. At each step it skips the rest when that button is shown and
        // otherwise presses next.
        for (int i = 0; i < 24 && !screen.contains("Workout completed"); i++)
            screen = s.exec(screen.contains("\"Skip rest\"") ? "tap Skip rest" : "tap fab_next");
        return s.exec("tap Done");
    }

    protected AppDatabase db() {
        return Injection.provideDatabase(app);
    }
}
