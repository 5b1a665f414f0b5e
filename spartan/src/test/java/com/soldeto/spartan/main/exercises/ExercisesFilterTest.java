/*
 * Taps tag and hardness chips on the Exercises tab through a Session and reads the screen after
 * each tap. Legs shows Squat and Lunge without Push-up. Adding Hard leaves no match, so the empty
 * state shows, and tapping Hard again clears it. Legs plus Core shows both Plank and Squat, since
 * any chosen tag matches, and dropping Legs leaves Plank without Squat.
 */
package com.soldeto.spartan.main.exercises;

import com.soldeto.spartan.data.DataTestBase;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * The Exercises tab's tag chips filter the grid to the exercises with any chosen tag (and, with a
 * hardness chip, that hardness); a choice no exercise matches shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class ExercisesFilterTest extends DataTestBase {

    @Test
    public void chosenTagsFilterTheGrid() {
        Session s = startMain();
        s.exec("tap Exercises");
        String screen = s.exec("tap Legs");
        assertTrue(screen, screen.contains("\"Squat\"") && screen.contains("\"Lunge\"") && !screen.contains("\"Push-up\""));
        screen = s.exec("tap Hard");
        assertTrue(screen, screen.contains("\"No exercises found\"") && !screen.contains("\"Squat\""));
        // A second tap on a chip takes it out of the filter.
        s.exec("tap Hard");
        screen = s.exec("tap Core");
        assertTrue(screen, screen.contains("\"Plank\"") && screen.contains("\"Squat\"") && !screen.contains("\"Push-up\""));
        screen = s.exec("tap Legs");
        assertTrue(screen, screen.contains("\"Plank\"") && !screen.contains("\"Squat\""));
    }
}
