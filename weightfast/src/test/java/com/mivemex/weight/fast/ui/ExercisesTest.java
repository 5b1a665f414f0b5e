/*
 * Drives the Exercises tab of Main through Session commands and reads the returned screen text.
 * The tests cover the exercise grid with its names, focus text and images, the filter dialog
 * reached from the main fab, and one exercise's own screen. The last test uses a Robolectric
 * ActivityController instead: it feeds a filter result straight to the fragment and checks that
 * the filter survives a saved-state restore.
 */
package com.mivemex.weight.fast.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Exercises.Exercises;
import com.mivemex.weight.fast.ui.Activities.Main.Main;
import com.mivemex.weight.fast.ui.Activities.ViewExercise.ViewExercise;

import fitness.host.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Exercises tab as a user drives it: the grid, its filter, one exercise. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {
    private Session s;

    @Before
    public void setUp() throws Exception {
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        s = new Session();
        // Each test starts on Main after the singleton reset, so the app opens a fresh database.
        s.start();
    }

    @Test
    public void gridShowsExercisesWithFocusAndImage() {
        String screen = s.exec("screen");
        assertTrue(screen, screen.contains("\"Push-up\"") && screen.contains("\"Chest, Arms\""));
        // Only the first grid row's image is checked; a null drawable would mean the image was
        // never set.
        assertNotNull(((ImageView) s.activity().findViewById(R.id.imageView_mainExerciseRow)).getDrawable());
    }

    @Test
    public void filterShowsMatchesAndFabClearsIt() {
        s.exec("tap fab_main");
        // Easy is a level and Legs is a tag. Both must hold, so Squat stays and Push-up goes.
        s.exec("tap Easy");
        s.exec("tap Legs");
        String screen = s.exec("tap OK");
        assertTrue(screen, screen.contains("\"Squat\""));
        assertFalse(screen, screen.contains("\"Push-up\""));
        // With a filter active, the main fab clears it instead of opening the dialog, and the full
        // grid returns.
        s.exec("tap fab_main");
        screen = s.exec("wait 1");
        assertTrue(screen, screen.contains("\"Push-up\"") && screen.contains("== Main"));
    }

    @Test
    public void filterWithoutMatchNamesTheFilter() {
        s.exec("tap fab_main");
        s.exec("tap Hard");
        s.exec("tap Core");
        String screen = s.exec("tap OK");
        // With no match, the tab shows the filter itself, level then tag, instead of any exercise.
        assertTrue(screen, screen.contains("\"Hard, Core\""));
        assertFalse(screen, screen.contains("\"Plank\""));
    }

    @Test
    public void exerciseShowsNameFocusAndGifThenGoesBack() {
        String screen = s.exec("tap Push-up");
        assertTrue(screen, s.activity() instanceof ViewExercise && screen.contains("\"Chest, Arms\""));
        assertNotNull(((ImageView) s.activity().findViewById(R.id.gifImageView_viewExercise)).getDrawable());
        assertTrue(s.exec("tap Navigate up").contains("== Main"));
    }

    /**
     * Finds the Exercises fragment at pager position 0 by the tag that FragmentPagerAdapter gives
     * it. It then waits up to about 2 s (100 passes of 20 ms), running queued main-looper work on
     * each pass, until the adapter holds the expected count. It returns the last count whether or
     * not that count was reached, so the caller's assert reports the actual number.
     */
    private static int shown(ActivityController<Main> c, int expected) throws InterruptedException {
        RecyclerView list = ((Exercises) c.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":0")).getRecyclerView();
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return list.getAdapter().getItemCount();
    }

    /** Main restored from its saved state, as after the system ended the app, keeps the filter. */
    @Test
    public void filterStaysWhenMainIsRestored() throws Exception {
        ActivityController<Main> c = Robolectric.buildActivity(Main.class).setup();
        assertEquals(8, shown(c, 8));
        // Delivers a filter result directly with request code 100, level 3 and an empty tag list,
        // which leaves 2 exercises.
        c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_main + ":0")
                .onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("level", 3)
                        .putParcelableArrayListExtra("filterTags", new ArrayList<TagObject>()));
        assertEquals(2, shown(c, 2)); // Burpee and Dumbbell row
        Bundle state = new Bundle();
        // The state is saved after pause and stop, and a new Main built from that state alone must
        // show the same 2 exercises.
        c.pause().stop().saveInstanceState(state);
        assertEquals(2, shown(Robolectric.buildActivity(Main.class).setup(state), 2));
    }
}
