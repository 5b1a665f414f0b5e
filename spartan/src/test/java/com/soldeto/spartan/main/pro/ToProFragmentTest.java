/*
 * Puts a ToProFragment straight into a started SpartanActivity and clicks its two buttons. The
 * first must start an intent whose data is the link held in the appLink_pro string. The second
 * must start MainActivity and finish the host activity.
 */
package com.soldeto.spartan.main.pro;

import android.content.Intent;
import android.net.Uri;

import com.soldeto.spartan.R;
import com.soldeto.spartan.SpartanActivity;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding's "to Pro" page links to the Pro app, and skipping it opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ToProFragmentTest extends DataTestBase {

    @Test
    public void toProLinksToTheProAppAndSkipOpensTheHomeScreen() {
        SpartanActivity activity = Robolectric.buildActivity(SpartanActivity.class).setup().get();
        // commitNow adds the fragment's views at once, so both buttons can be found right after.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new ToProFragment()).commitNow();

        activity.findViewById(R.id.bt_toPro).performClick();
        // Each getNextStartedActivity takes the oldest recorded start, so the two reads see the
        // link and then Main, in click order.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(activity.getString(R.string.appLink_pro)), link.getData());

        activity.findViewById(R.id.bt_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
