/*
 * Takes one Session through the Plans tab, the FAB's list of nutrition plans and the Balanced
 * eating plan. That plan must open ViewNutritionPlanActivity with a line of its text in the screen
 * dump, and Back must return to MainActivity.
 */
package com.soldeto.spartan.view_nutrition_plan;

import com.soldeto.spartan.data.DataTestBase;

import fitness.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** The Plans tab's FAB lists the nutrition plans; one opens with its HTML text, and Back returns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class ViewNutritionPlanTest extends DataTestBase {

    @Test
    public void aNutritionPlanOpensFromThePlansTabWithItsText() {
        Session s = startMain();
        s.exec("tap Plans");
        s.exec("tap fab");
        // The screen text after this tap must hold both the new activity's header and the plan's
        // text, shown as plain words.
        String screen = s.exec("tap Balanced eating");
        assertTrue(screen, screen.contains("== ViewNutritionPlanActivity")
                && screen.contains("Lunch: rice, beans and vegetables."));
        screen = s.exec("tap Back");
        assertTrue(screen, screen.contains("== MainActivity"));
    }
}
