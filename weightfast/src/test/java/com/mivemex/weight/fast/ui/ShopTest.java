/*
 * Buys the strength_pack package through the Shop screens of a Session and checks that its plans
 * show in Plans only when the purchase goes through. IabHelper's static settings (price, whether
 * purchases succeed, what is owned) decide what billing answers, so each test sets them before
 * start(). tearDown resets them, and setUp clears the database singleton, so no purchase state
 * carries into the next test.
 */
package com.mivemex.weight.fast.ui;

import com.mivemex.weight.fast.billing.util.IabHelper;
import com.mivemex.weight.fast.data.DatabaseController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import fitness.host.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Shop sells the locked package through the billing stand-in, which answers unpaid unless the test says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Session s;

    @Before
    public void setUp() throws Exception {
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        s = new Session();
    }

    @After
    public void tearDown() {
        // IabHelper keeps its settings in static state, and they would outlive this test without
        // the reset.
        IabHelper.reset();
    }

    private boolean strengthPackBought() {
        // Reads ownership from the database: getSkus holds packages still for sale, so
        // strength_pack missing from it means the package is unlocked.
        return !DatabaseController.getInstance(RuntimeEnvironment.getApplication()).getPackageMethods().getSkus().contains("strength_pack");
    }

    @Test
    public void anUnpaidBuyLeavesThePackageLocked() {
        s.start();
        s.exec("tap Shop");
        s.exec("tap Strength Pack");
        // With IabHelper's default answers, Buy leaves ViewShop open with its Buy button still on
        // screen.
        String unpaid = s.exec("tap Buy");
        assertTrue(unpaid, unpaid.contains("== ViewShop") && unpaid.contains("\"Buy\""));
        s.exec("back");
        assertFalse(strengthPackBought());
        assertTrue(s.exec("screen").contains("\"Strength Pack\""));
        s.exec("tap Plans");
        // Even at the end of the scrolled list, Strength Builder stays hidden.
        assertFalse(s.exec("scroll recyclerView_main").contains("Strength Builder"));
    }

    @Test
    public void aPaidBuyUnlocksThePackageAndItsPlans() {
        // Once a price is set, the button shows that price, so it is tapped as "$2.99".
        IabHelper.setPrice("strength_pack", "$2.99");
        IabHelper.letPurchasesSucceed(true);
        s.start();
        s.exec("tap Shop");
        s.exec("tap Strength Pack");
        s.exec("screen");
        String bought = s.exec("tap $2.99");
        // A paid buy shows the Done toast and finishes ViewShop with result -1, the value of
        // Activity.RESULT_OK.
        assertTrue(bought, bought.contains("[toast] Done") && bought.contains("-> finished ViewShop result -1"));
        assertTrue(bought.contains("Nothing left to buy"));
        s.exec("tap Plans");
        assertTrue(s.exec("scroll recyclerView_main").contains("\"Strength Builder\""));
    }

    /** Main's start unlocks what the store says is owned, while the Shop and Plans pages are not built yet. */
    @Test
    public void startRestoresOwnedPackages() {
        IabHelper.setOwned("strength_pack");
        String start = s.start();
        // Ownership is checked right after start, before any tab has been opened.
        assertTrue(start, start.contains("== Main") && strengthPackBought());
        s.exec("tap Plans");
        String plans = s.exec("scroll recyclerView_main");
        assertTrue(plans, plans.contains("\"Strength Builder\""));
        // The Shop then offers nothing, because the restored package is no longer for sale.
        assertTrue(s.exec("tap Shop").contains("Nothing left to buy"));
    }
}
