/*
 * Follows a user's own workouts from the screen down to the database. Session launches the app and
 * runs text commands such as tap, type and menu, and each command returns the screen as text that
 * the tests search. DatabaseController, reset by reflection in setUp, is then read to check what
 * was stored. One test drives CustomWorkoutListPresenter directly with a stub view to check how
 * empty rounds are kept and dropped.
 */
package com.mivemex.weight.fast.ui;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.data.Methods.Workouts.WorkoutMethods;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListContract;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListPresenter;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.Round.CustomWorkoutRoundAdapter;

import fitness.host.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The user's own workouts: made in CustomWorkoutActivity, shown, edited, run and deleted from ViewWorkoutActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class CustomWorkoutTest {
    private DatabaseController db;

    @Before
    public void setUp() throws Exception {
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        db = DatabaseController.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Type 0 holds the duration in milliseconds and type 1 holds a rep count; rest is fixed at
     * 10000 ms.
     */
    private static ExerciseObject exercise(int uid, int type, long duration) {
        ExerciseObject exercise = new ExerciseObject();
        exercise.setUID(uid);
        exercise.setType(type);
        exercise.setDuration(duration);
        exercise.setRest(10000);
        return exercise;
    }

    /**
     * Builds one ArrayList round per array, in argument order, giving the nested mutable lists
     * that the presenter and insert take.
     */
    private static ArrayList<ArrayList<ExerciseObject>> rounds(ExerciseObject[]... rounds) {
        ArrayList<ArrayList<ExerciseObject>> list = new ArrayList<>();
        for (ExerciseObject[] round : rounds) list.add(new ArrayList<>(Arrays.asList(round)));
        return list;
    }

    /** Saves "Mine" (plank 30 s, squat and lunge reps | push-up reps) and opens it from the Workouts tab. */
    private int openSaved(Session s) {
        // Stored straight through WorkoutMethods before start, so the Workouts tab lists it on its
        // first load.
        int id = (int) db.getWorkoutMethods().insert(0, "Mine", rounds(
                new ExerciseObject[]{exercise(3, 0, 30000), exercise(2, 1, 20), exercise(4, 1, 20)},
                new ExerciseObject[]{exercise(1, 1, 20)}));
        s.start();
        s.exec("tap Workouts");
        s.exec("tap Mine");
        return id;
    }

    @Test
    public void createsAWorkoutOfTwoRoundsThatRunsLikeAnyOther() {
        Session s = new Session();
        s.start();
        s.exec("tap Workouts");
        // On the Workouts tab the main fab opens the custom workout editor, and the wait lets the
        // editor come up before the first tap.
        s.exec("tap fab_main");
        s.exec("wait 1");
        for (String name : new String[]{"Plank", "Squat", "Lunge", "Push-up"}) {
            s.exec("tap Add exercise"); // the first one on screen: round 1's until its row is full
            s.exec("tap " + name);
            // Tapping Plank again once it is in the round opens its details, where Duration
            // switches it from reps to time. It is then saved at 30000 ms.
            if (name.equals("Plank")) {
                s.exec("tap Plank");
                s.exec("tap Duration");
                s.exec("tap OK");
            }
        }
        s.exec("tap fab_customWorkout");
        // Saving with an empty name only raises a toast. After a name is typed, OK returns to the
        // list, which shows it.
        assertTrue(s.exec("tap OK").contains("[toast] Give the workout a name"));
        s.exec("type editText_customWorkoutName My circuit");
        assertTrue(s.exec("tap OK").contains("My circuit"));

        WorkoutMethods workouts = db.getWorkoutMethods();
        // The new workout is taken to be the last one listed.
        int id = workouts.getWorkouts().get(workouts.getWorkouts().size() - 1).getId();
        ArrayList<ArrayList<ExerciseObject>> saved = db.getWorkoutExerciseMethods().getExercises(id);
        // Three exercises filled round one's row before the fourth went to round two, so the
        // stored rounds hold 3 and 1.
        assertEquals(Arrays.asList(3, 1), Arrays.asList(saved.get(0).size(), saved.get(1).size()));
        assertEquals(Arrays.asList(0L, 30000L), Arrays.asList((long) saved.get(0).get(0).getType(), saved.get(0).get(0).getDuration()));
        assertEquals("Push-up", saved.get(1).get(0).getName());

        s.exec("tap My circuit");
        String run = s.exec("tap fab_viewWorkout");
        assertTrue(run, run.contains("Plank") && run.contains("Round 1/2"));
    }

    @Test
    public void editingReplacesTheWorkout() {
        Session s = new Session();
        int id = openSaved(s);
        s.exec("menu Edit");
        s.exec("tap Lunge");
        s.exec("tap imageView_delete_customWorkoutExerciseDetails");
        s.exec("tap fab_customWorkout");
        s.exec("type editText_customWorkoutName Mine, shorter");
        assertTrue(s.exec("tap OK").contains("Mine, shorter"));
        // The workout count stays 6 and the saved id now holds rounds of 2 and 1, so the edit
        // rewrote this workout rather than saving a second one.
        assertEquals(6, db.getWorkoutMethods().getCount("workout"));
        ArrayList<ArrayList<ExerciseObject>> saved = db.getWorkoutExerciseMethods().getExercises(id);
        assertEquals(Arrays.asList(2, 1), Arrays.asList(saved.get(0).size(), saved.get(1).size()));
    }

    @Test
    public void deletingRemovesItFromTheList() {
        Session s = new Session();
        int id = openSaved(s);
        s.exec("menu Delete");
        // Confirming with Yes returns to a list without the name, and the database row is gone
        // too.
        assertFalse(s.exec("tap Yes").contains("Mine"));
        assertNull(db.getWorkoutMethods().getWorkout(id));
    }

    @Test
    public void keepsOneTrailingEmptyRoundAndDropsRoundsLeftEmpty() {
        ArrayList<ArrayList<ExerciseObject>> rounds = rounds(
                new ExerciseObject[]{exercise(3, 0, 30000)}, new ExerciseObject[]{exercise(1, 1, 20)});
        CustomWorkoutListPresenter presenter = new CustomWorkoutListPresenter(db, rounds, new ListView());
        // A second start must not add a second empty round: the two filled rounds plus one
        // trailing empty round make 3.
        presenter.start();
        presenter.start();
        assertEquals(3, rounds.size());
        assertTrue(rounds.get(2).isEmpty());

        // Deleting plank empties round one, which is dropped, so the old round two's exercise (uid
        // 1) moves to index 0. Deleting that too leaves only the trailing empty round. A null
        // adapter is fine here because the stub view ignores it.
        presenter.deleteExercise(null, 0, 0);
        assertEquals(2, rounds.size());
        assertEquals(1, rounds.get(0).get(0).getUID());
        presenter.deleteExercise(null, 0, 0);
        assertEquals(1, rounds.size());

        rounds.get(0).add(exercise(2, 1, 20));
        // Saved with id 0 as a new workout. The trailing empty round is not stored, so one round
        // comes back.
        presenter.addToDB(0, "Trailing");
        int id = db.getWorkoutMethods().getWorkouts().get(db.getWorkoutMethods().getWorkouts().size() - 1).getId();
        assertEquals(1, db.getWorkoutExerciseMethods().getExercises(id).size());
    }

    /** Only what the presenter calls back. */
    private static class ListView implements CustomWorkoutListContract.View {
        public void setPresenter(CustomWorkoutListContract.Presenter presenter) {}
        public void setList() {}
        public void updateListItem(CustomWorkoutRoundAdapter adapter, int position) {}
        public void removeListItem(CustomWorkoutRoundAdapter adapter, int round, int exercise) {}
        public void removeExercise(CustomWorkoutRoundAdapter adapter, int exercise) {}
        public void removeRound(int round) {}
        public void showExerciseDialog(ExerciseObject exerciseObject, CustomWorkoutRoundAdapter adapter, int round, int position) {}
        public void addExercise(int round) {}
        public void done(String name) {}
    }
}
