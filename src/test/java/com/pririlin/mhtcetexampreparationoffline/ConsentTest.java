/*
 * Robolectric tests of the consent flow of CategorySelectionActivity, run under a German locale
 * for the EEA cases and under the default locale otherwise. The form is the latest alert dialog
 * and must list three items.
 */
package com.pririlin.mhtcetexampreparationoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.ProxyBillingActivity;
import com.pririlin.mhtcetexampreparationoffline.activity.CategorySelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Before
    public void start() {
        Screens.returningPlayer();
    }

    private boolean personalized() {
        // Reads the boolean stored under the userEUShowOptionsValue string key through the
        // activity's own helper.
        return CategorySelectionActivity.getBooleanPref(Screens.app().getString(R.string.userEUShowOptionsValue), Screens.app());
    }

    private ShadowAlertDialog consentForm() {
        ShadowAlertDialog form = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, form.getItems().length);
        return form;
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inTheEeaTheFormAsksAndTheMenuOffersItAgain() {
        CategorySelectionActivity activity = Screens.launch();
        assertTrue(Screens.menuShows(activity, R.id.ic_show_consent));
        // Item 0 turns personalized ads on and item 1 turns them off; the menu item reopens the
        // same form so the choice can be changed.
        consentForm().clickOnItem(0);
        assertTrue(personalized());

        shadowOf(activity).clickMenuItem(R.id.ic_show_consent);
        consentForm().clickOnItem(1);
        assertFalse(personalized());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void adFreeStartsThePurchase() {
        Screens.registerStore();
        CategorySelectionActivity activity = Screens.launch();
        // The wait lets the store connection be set up before the third item starts the purchase
        // through ProxyBillingActivity.
        Screens.waitSeconds(4);
        consentForm().clickOnItem(2);
        assertEquals(ProxyBillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outsideTheEeaNothingShows() {
        CategorySelectionActivity activity = Screens.launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(Screens.menuShows(activity, R.id.ic_show_consent));
    }
}
