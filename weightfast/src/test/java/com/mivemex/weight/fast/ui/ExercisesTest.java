package com.mivemex.weight.fast.ui;

import android.widget.ImageView;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.Activities.ViewExercise.ViewExercise;

import fitness.host.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
        s.start();
    }

    @Test
    public void gridShowsExercisesWithFocusAndImage() {
        String screen = s.exec("screen");
        assertTrue(screen, screen.contains("\"Push-up\"") && screen.contains("\"Chest, Arms\""));
        assertNotNull(((ImageView) s.activity().findViewById(R.id.imageView_mainExerciseRow)).getDrawable());
    }

    @Test
    public void filterShowsMatchesAndFabClearsIt() {
        s.exec("tap fab_main");
        s.exec("tap Easy");
        s.exec("tap Legs");
        String screen = s.exec("tap OK");
        assertTrue(screen, screen.contains("\"Squat\""));
        assertFalse(screen, screen.contains("\"Push-up\""));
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
}
