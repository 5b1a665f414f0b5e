/*
 * Drives the app from the main screen through a text Session and checks two things each time: the
 * screen text that Session.exec returns, and the purchase flags stored in the database. shop() is
 * the shared starting point, and assertLocked reads the three flags of package 2 back from disk.
 * BillingClient is set up with static calls. Purchases succeed only after a test calls
 * letPurchasesSucceed(true), and unpaid() clears that setting after every test.
 */
package com.soldeto.spartan.view_package;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.soldeto.spartan.data.DataTestBase;

import fitness.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A package opens from the Shop tab with its plans and its price; buying it unlocks it with its
 * plans and their workouts, only when the store (a test's own call) says it was bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class ViewPackageTest extends DataTestBase {

    /**
     * Runs after every test, failed ones too, so SKU details or a succeeding store set by one test
     * do not carry into the next one.
     */
    @After
    public void unpaid() {
        BillingClient.reset();
    }

    /**
     * Every test here begins on the Shop tab. Reaching the Shop tab needs only this one tap after
     * the main screen opens.
     */
    private Session shop() {
        Session s = startMain();
        s.exec("tap Shop");
        return s;
    }

    /** Package 2 (Strength pack), its plan (Strength builder) and that plan's premium workout (Dumbbell chest). */
    private void assertLocked(boolean locked) throws Exception {
        // Each flag must read the opposite of locked, so assertLocked(true) expects all three to
        // be false. onDisk runs the DAO query and hands its value back for the comparison.
        assertEquals(!locked, onDisk(() -> db().packageDao().isPurchased(2)));
        assertEquals(!locked, onDisk(() -> db().planDao().isPurchased(2)));
        assertEquals(!locked, onDisk(() -> db().workoutDao().isPurchased(3)));
    }

    @Test
    public void aPackageOpensWithItsPlansAndStaysLockedWhenTheStoreAnswersUnpaid() throws Exception {
        Session s = shop();
        String screen = s.exec("tap Strength pack");
        assertTrue(screen, screen.contains("== ViewPackageActivity") && screen.contains("\"Strength builder\"")
                && screen.contains("tv_price") && screen.contains("\"Buy\""));
        // No test call has made the store succeed yet, so tapping the price must leave the package
        // screen open without the unlock message.
        screen = s.exec("tap tv_price");
        assertTrue(screen, screen.contains("== ViewPackageActivity") && !screen.contains("Package unlocked!"));
        // A refused purchase must change nothing on disk either, not only on screen.
        assertLocked(true);
    }

    @Test
    public void aBoughtPackageUnlocksWithItsPlansAndWorkoutsAndTheShopReloads() throws Exception {
        // The price in this SKU JSON is the text the package screen must show and the text the
        // next tap looks for, which ties the store's answer to the button.
        BillingClient.setSkuDetails(new SkuDetails("{\"productId\":\"strength_pack\",\"type\":\"inapp\",\"price\":\"$2.99\"}"));
        BillingClient.letPurchasesSucceed(true);
        Session s = shop();
        // bt_buy appears on a shop row while the package is unpaid. After the purchase and OK it
        // must be gone, which shows the Shop list was loaded again.
        assertTrue(s.screen(), s.screen().contains("bt_buy"));
        String screen = s.exec("tap Strength pack");
        assertTrue(screen, screen.contains("\"$2.99\""));
        screen = s.exec("tap $2.99");
        assertTrue(screen, screen.contains("Package unlocked!"));
        assertLocked(false);
        screen = s.exec("tap OK");
        assertTrue(screen, screen.contains("== MainActivity") && !screen.contains("bt_buy"));
    }

    @Test
    public void theBuyButtonOfAShopRowBuysThroughTheStore() throws Exception {
        Session s = shop();
        // The store still answers unpaid at this point, so this first tap must leave everything
        // locked.
        s.exec("tap bt_buy");
        assertLocked(true);
        BillingClient.letPurchasesSucceed(true);
        // The same button now buys through the store, because letPurchasesSucceed(true) was called
        // between the two taps.
        s.exec("tap bt_buy");
        assertLocked(false);
    }
}
