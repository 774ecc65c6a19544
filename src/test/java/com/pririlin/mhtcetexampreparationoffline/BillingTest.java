/*
 * Robolectric tests of the Remove ads menu item in four cases: an unpaid purchase, a paid one and
 * a restored one, each against a store registered through Screens, and a case with no store
 * registered. Each test calls Screens.returningPlayer, launches CategorySelectionActivity and runs
 * the purchase flow in removeAds. It then checks the alert title, the removeadvertisements flag in
 * the mysettings preferences and whether the menu still offers Remove ads.
 */
package com.pririlin.mhtcetexampreparationoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.BillingServiceStandIn;
import com.pririlin.mhtcetexampreparationoffline.activity.CategorySelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @Before
    public void start() {
        Screens.returningPlayer();
    }

    private int adsRemovedFlag() {
        // An absent flag reads as 0, the same value as ads kept.
        return Screens.app().getSharedPreferences("mysettings", 0).getInt("removeadvertisements", 0);
    }

    /** Remove ads from the menu; the store's purchase screen, when the flow reaches it, is run as Android would. */
    private void removeAds(CategorySelectionActivity activity) {
        // Waiting first lets the connection and product query that BillingSetupListener starts
        // finish before Remove ads is tapped.
        Screens.waitSeconds(4);
        shadowOf(activity).clickMenuItem(R.id.removeads);
        Screens.idle();
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        // No started activity means the flow never reached the purchase screen, as when no store
        // is registered. Otherwise the started activity must be ProxyBillingActivity, which is
        // then created from that same intent.
        if (purchase != null) {
            assertEquals(ProxyBillingActivity.class.getName(), purchase.getComponent().getClassName());
            Robolectric.buildActivity(ProxyBillingActivity.class, purchase).create();
            Screens.idle();
        }
    }

    private String alertTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void anUnpaidPurchaseIsCancelledAndKeepsTheAds() {
        Screens.registerStore();
        CategorySelectionActivity activity = Screens.launch();
        removeAds(activity);
        assertEquals(Screens.app().getString(R.string.inapp_purchase_cancel), alertTitle());
        assertEquals(0, adsRemovedFlag());
        assertTrue(Screens.menuShows(activity, R.id.removeads));
    }

    @Test
    public void aPaidPurchaseRemovesTheAdsAndIsAcknowledged() throws InterruptedException {
        BillingServiceStandIn store = Screens.registerStore();
        // With buy response 0 the purchase counts as paid: the flag becomes 1 and the menu drops
        // Remove ads.
        store.setBuyResponse(0);
        CategorySelectionActivity activity = Screens.launch();
        removeAds(activity);
        assertEquals(1, adsRemovedFlag());
        assertFalse(Screens.menuShows(activity, R.id.removeads));
        // The acknowledgement can arrive after the checks above, so this polls up to 100 times
        // every 20 ms, about two seconds, before the final assertion.
        for (int i = 0; i < 100 && !store.isAcknowledged(BillingServiceStandIn.PRODUCT); i++) {
            Thread.sleep(20);
        }
        assertTrue(store.isAcknowledged(BillingServiceStandIn.PRODUCT));
    }

    @Test
    public void anOwnedPurchaseIsRestored() {
        // With buy response 7 the app shows the restore alert and still sets the flag to 1.
        Screens.registerStore().setBuyResponse(7);
        CategorySelectionActivity activity = Screens.launch();
        removeAds(activity);
        assertEquals(Screens.app().getString(R.string.inapp_purchase_restore), alertTitle());
        assertEquals(1, adsRemovedFlag());
    }

    @Test
    public void withoutAStoreRemoveAdsChangesNothing() {
        CategorySelectionActivity activity = Screens.launch();
        // Without a registered store, the setup result takes the logging branch of
        // BillingSetupListener, whose first line under that tag must contain Response code: 3.
        assertTrue(ShadowLog.getLogsForTag("BillingSetupListener").get(0).msg.contains("Response code: 3"));
        removeAds(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, adsRemovedFlag());
        assertTrue(Screens.menuShows(activity, R.id.removeads));
    }
}
