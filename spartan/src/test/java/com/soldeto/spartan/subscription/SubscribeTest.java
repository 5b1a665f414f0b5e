/*
 * Opens the subscription screen from Main through SpartanActivity.startActivitySubscribe and
 * drives it with Session commands. Each test sets how BillingClient answers. With no sku details
 * and no successful purchases, tapping 12 months leaves the subscribed flag unset. With details
 * and purchases allowed, the price and trial appear, a tap buys, the flag is set and the app
 * returns to Main. The After method resets BillingClient so one test's setup does not reach the
 * next.
 */
package com.soldeto.spartan.subscription;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.soldeto.spartan.Injection;
import com.soldeto.spartan.SpartanActivity;
import com.soldeto.spartan.data.DataTestBase;

import fitness.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Screen code 12 shows the Pro pages and the four subscription lengths; a subscription sets the
 * subscribed flag only when the store (a test's own call) says it was bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's screen
public class SubscribeTest extends DataTestBase {

    @After
    public void unpaid() {
        BillingClient.reset();
    }

    private Session subscribeScreen() {
        Session s = startMain();
        // as a banner's "Learn more" opens it
        SpartanActivity.Companion.startActivitySubscribe(s.activity(), 12, false, 105);
        return s;
    }

    @Test
    public void theSubscriptionScreenShowsTheProPagesAndStaysUnpaid() {
        Session s = subscribeScreen();
        String screen = s.exec("screen");
        assertTrue(screen, screen.contains("== SpartanActivity") && screen.contains("Go Pro")
                && screen.contains("\"1 month\""));
        // The plans sit below the first screenful, so scrolling the view named scroll brings 12
        // months and its Best value badge into the screen text.
        screen = s.exec("scroll scroll");
        assertTrue(screen, screen.contains("\"12 months\"") && screen.contains("\"Best value\""));
        screen = s.exec("tap 12 months");
        assertTrue(screen, screen.contains("== SpartanActivity"));
        assertFalse(Injection.provideSharedPrefManager(app).isSub());
    }

    @Test
    public void aBoughtSubscriptionSetsTheSubscribedFlagAndReturns() throws Exception {
        // The price and freeTrialPeriod in this JSON are what the screen shows, as "$29.99" and
        // "P1W free", and the purchase tap targets that price.
        BillingClient.setSkuDetails(new SkuDetails("{\"productId\":\"sub_12_months\",\"type\":\"subs\",\"price\":\"$29.99\",\"freeTrialPeriod\":\"P1W\"}"));
        BillingClient.letPurchasesSucceed(true);
        Session s = subscribeScreen();
        s.exec("screen");
        String screen = s.exec("scroll scroll");
        assertTrue(screen, screen.contains("\"$29.99\"") && screen.contains("\"P1W free\""));
        s.exec("tap $29.99");
        // onDisk runs after the purchase so the flag check reads what the purchase stored.
        onDisk(() -> null);
        screen = s.exec("screen");
        assertTrue(Injection.provideSharedPrefManager(app).isSub());
        assertTrue(screen, screen.contains("== MainActivity"));
    }
}
