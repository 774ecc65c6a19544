/*
 * Shared setup for the Robolectric tests: it seeds a returning player's preferences, makes a
 * billing service bindable on the device, launches the category screen and drains the main looper.
 * Tests seed preferences and register the store before launch, so both exist when setup creates
 * the activity. idle and waitSeconds then run the work the activity posted.
 */
package com.pririlin.mhtcetexampreparationoffline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.vending.billing.BillingServiceStandIn;
import com.pririlin.mhtcetexampreparationoffline.activity.CategorySelectionActivity;
import com.pririlin.mhtcetexampreparationoffline.model.Player;

import helper.PreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests share: a returning player's start, the store and the screen's texts. */
final class Screens {
    private Screens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A signed-in player who has seen the first start's timer, audio and download dialogs. */
    static void returningPlayer() {
        PreferencesHelper.writePlayer(app(), new Player("Asha", "K"));
        // commit stores the flags synchronously, so they are written before this method returns.
        app().getSharedPreferences("AppWebViewPreferences", 0).edit().putBoolean("ShowDowloadMessage", false)
                .putBoolean("AlertOnceMHTCET", true).putBoolean("ShowAudioSetting", true).commit();
    }

    static CategorySelectionActivity launch() {
        // setup runs create, start, resume and visible. idle then runs what the activity posted,
        // which the paused looper leaves queued.
        CategorySelectionActivity activity = Robolectric.buildActivity(CategorySelectionActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs only the tasks due now; delayed posts stay queued until waitSeconds moves the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Past launchPurchaseFlow's three seconds. */
    static void waitSeconds(int seconds) {
        // Advances the clock by the given seconds and runs each task that comes due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Puts the store's billing service on the device, as the Play Store would be. */
    static BillingServiceStandIn registerStore() {
        BillingServiceStandIn store = new BillingServiceStandIn(app());
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        // Lets the package manager resolve the bind intent to com.android.vending/BillingService.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(bind, info);
        ComponentName component = new ComponentName("com.android.vending", "BillingService");
        // Matches a bindService on this intent, with the resolved component set, so the connection
        // receives store as its binder.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(component), component, store);
        return store;
    }

    static boolean menuShows(CategorySelectionActivity activity, int itemId) {
        idle();
        // Idling first lets a posted menu rebuild run before visibility is read. An id that is not
        // in the toolbar's menu makes findItem return null, and this line then throws.
        return ((Toolbar) activity.findViewById(R.id.toolbar_player)).getMenu().findItem(itemId).isVisible();
    }

    /** Whether a shown view of the window has this text. */
    static boolean shows(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so a VISIBLE label inside a GONE
        // layout counts as not shown.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The whole text must match exactly: a view showing "Buy now" does not match "Buy".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
