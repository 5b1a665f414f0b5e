/*
 * Checks WeightDialog, which is shown directly over the main activity. A weight set on its np1
 * NumberPicker is saved when Done is tapped. A field that holds no number keeps the dialog open
 * and saves nothing. weights() reads the stored rows back from the database for both checks.
 */
package com.soldeto.spartan.weight;

import android.widget.EditText;
import android.widget.NumberPicker;

import com.soldeto.spartan.R;
import com.soldeto.spartan.data.DataTestBase;
import com.soldeto.spartan.data.WeightLog;
import com.soldeto.spartan.weight.dialog.WeightDialog;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The weight dialog (nothing in the program opens it yet: shown here over the home screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class WeightDialogTest extends DataTestBase {

    private Session open() {
        Session s = startMain();
        new WeightDialog(s.activity()).show();
        return s;
    }

    private List<WeightLog> weights() throws Exception {
        return onDisk(() -> db().weightDao().getWeights());
    }

    @Test
    public void anEnteredWeightIsStored() throws Exception {
        Session s = open();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.np1)).setValue(82); // the wheel turned
        // Only renders the current screen, so the test can see the dialog's title before anything
        // is tapped.
        String screen = s.exec("screen");
        assertTrue(screen, screen.contains("\"Your weight today\""));
        screen = s.exec("tap Done");
        // Done closes the dialog, so its title is no longer on the screen.
        assertTrue(screen, !screen.contains("\"Your weight today\""));
        List<WeightLog> weights = weights();
        assertEquals(1, weights.size());
        // A picked value of 82 is stored as 82.0. The delta only allows for double rounding.
        assertEquals(82.0, weights.get(0).getWeight(), 0.001);
        // A newly saved row carries an appId of 0.
        assertEquals(0L, weights.get(0).getAppId());
    }

    @Test
    public void anEmptyOrNonNumberEntryIsRefused() throws Exception {
        Session s = open();
        // The text field inside the picker is a framework view, so it is found by its id in the
        // android package rather than through the app's R.
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.np1)
                .findViewById(android.content.res.Resources.getSystem().getIdentifier("numberpicker_input", "id", "android"));
        field.setText("abc");
        // Because the letters never reach the field, Done then meets an empty entry.
        assertEquals("", field.getText().toString()); // the picker takes digits only
        String screen = s.exec("tap Done");
        assertTrue(screen, screen.contains("\"Your weight today\"")); // the dialog stays open
        assertTrue(weights().isEmpty());
    }
}
