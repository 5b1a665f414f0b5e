/*
 * Opens ViewExerciseActivity for an exercise id and checks what it shows and how often it shows an
 * interstitial ad. open builds and sets up the activity from an intent, runs onDisk and advances
 * the main looper by 100 ms so the loaded exercise reaches the views. The ad test resets the
 * activity's static sAdCounter and AdsInterstitial's static sInstances by reflection, so the count
 * starts from zero.
 */
package com.soldeto.spartan.view_exercise;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.InterstitialAd;
import com.soldeto.spartan.R;
import com.soldeto.spartan.ads.AdsInterstitial;
import com.soldeto.spartan.data.DataTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewExerciseActivityTest extends DataTestBase {

    private ActivityController<ViewExerciseActivity> open(long id) throws Exception {
        Intent intent = new Intent(app, ViewExerciseActivity.class).putExtra("id", id);
        ActivityController<ViewExerciseActivity> controller = Robolectric.buildActivity(ViewExerciseActivity.class, intent).setup();
        onDisk(() -> null);
        // idleFor moves the paused main-looper clock forward by 100 ms and runs the posts that
        // fall due in that time, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller;
    }

    @Test
    public void opensTheExerciseWithItsDetailsAndLoopingVideo() throws Exception {
        // Exercise 6 must open as Dumbbell press, with its tags joined by a comma and a space in
        // tv_details.
        ActivityController<ViewExerciseActivity> controller = open(6);
        ViewExerciseActivity activity = controller.get();

        assertEquals("Dumbbell press", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Chest, Dumbbells", ((TextView) activity.findViewById(R.id.tv_details)).getText().toString());
        Player player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        assertEquals(Uri.parse("file:///android_asset/exercise/video/dumbbell_press.mp4"),
                player.getCurrentMediaItem().playbackProperties.uri);
        // REPEAT_MODE_ONE makes the player loop its single video.
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        // The lifecycle is run down to destroy once the checks are done.
        controller.pause().stop().destroy();
    }

    @Test
    public void everyThirdOpeningShowsAnInterstitial() throws Exception {
        Field counter = ViewExerciseActivity.class.getDeclaredField("sAdCounter");
        counter.setAccessible(true);
        counter.set(null, 0);
        Field instances = AdsInterstitial.class.getDeclaredField("sInstances");
        instances.setAccessible(true);
        ((SparseArray<?>) instances.get(null)).clear();
        // fill(true) makes interstitial loads succeed, and the finally block turns it off again
        // even when an assertion fails.
        InterstitialAd.fill(true);
        try {
            // Measured from the count before the openings: the first and second add nothing, the
            // third adds one and the fourth adds none, so with the counter at zero the ad shows on
            // the third opening.
            int shown = InterstitialAd.shown();
            open(1);
            open(2);
            assertEquals(shown, InterstitialAd.shown());
            open(3);
            assertEquals(shown + 1, InterstitialAd.shown());
            open(4);
            assertEquals(shown + 1, InterstitialAd.shown());
        } finally {
            InterstitialAd.fill(false);
        }
    }
}
