/*
 * Robolectric tests of the dialogs and menu items of CategorySelectionActivity: the download
 * notice and its three buttons, the one-time timer question, the about texts, the text-to-speech
 * language choice and the rate-us link. Most tests set a key in AppWebViewPreferences before
 * launching, so that the dialog under test is the one that shows. downloadNotice relaunches until
 * the randomly shown notice appears.
 */
package com.pririlin.mhtcetexampreparationoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import com.pririlin.mhtcetexampreparationoffline.activity.CategorySelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private static final String STORE_PAGE = "market://details?id=com.pririlin.mhtcetexampreparationoffline";

    private SharedPreferences preferences() {
        return Screens.app().getSharedPreferences("AppWebViewPreferences", 0);
    }

    /**
     * Set by downloadNotice to its last launch, so started activities are read from the screen
     * that showed the notice.
     */
    private CategorySelectionActivity activity;

    /** Starts the screen until the download notice shows (it shows at random), or returns null after 30 tries. */
    private AlertDialog downloadNotice() {
        for (int i = 0; i < 30; i++) {
            // Resetting before each launch keeps a dialog from an earlier try from being taken for
            // a new one.
            ShadowAlertDialog.reset();
            activity = Screens.launch();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void downloadNoticeOpensTheStoreClosesAndClosesForGood() {
        Screens.returningPlayer();
        preferences().edit().putBoolean("ShowDowloadMessage", true).commit();
        AlertDialog notice = downloadNotice();
        // The notice shows its text as the message, and that text must be the Download_alert_title
        // string.
        assertEquals(Screens.app().getString(R.string.Download_alert_title), shadowOf(notice).getMessage().toString());
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        // The negative button closes the notice but leaves ShowDowloadMessage true, so the next
        // search can find the notice again.
        assertFalse(notice.isShowing());

        notice = downloadNotice();
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The positive button must start the market: link, because Robolectric does not check for
        // a handler at this point.
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(activity).getNextStartedActivity().getData());

        notice = downloadNotice();
        notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        assertFalse(notice.isShowing());
        assertFalse(preferences().getBoolean("ShowDowloadMessage", true));
        // After the neutral button the flag is false, so 30 launches show no notice and the helper
        // returns null.
        assertNull(downloadNotice());
    }

    @Test
    public void timerIsAskedOnceAndKeepsTheChoice() {
        Screens.returningPlayer();
        // With AlertOnceMHTCET false, the launch asks for the timer.
        preferences().edit().putBoolean("AlertOnceMHTCET", false).commit();
        CategorySelectionActivity activity = Screens.launch();
        AlertDialog timer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Screens.app().getString(R.string.timer_setting), shadowOf(timer).getTitle().toString());
        shadowOf(timer).clickOnItem(2);
        Screens.idle();
        // Tapping the third item stores its index, 2, under TimerSetting.
        assertEquals(2, preferences().getInt("TimerSetting", 0));

        ShadowAlertDialog.reset();
        Screens.launch();
        // A second launch must not ask again.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(activity).clickMenuItem(R.id.timersetting);
        Screens.idle();
        // Opened from the menu, the dialog checks the stored item 2.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void aboutItemsShowTheirTexts() {
        Screens.returningPlayer();
        CategorySelectionActivity activity = Screens.launch();
        // aboutus must show the about-us text and aboutgate the exam text, the two texts
        // ChangelogDialog can show.
        shadowOf(activity).clickMenuItem(R.id.aboutus);
        Screens.idle();
        assertEquals(Screens.app().getString(R.string.about_us_text),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf(activity).clickMenuItem(R.id.aboutgate);
        Screens.idle();
        assertEquals(Screens.app().getString(R.string.about_exam_text),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void audioLanguageIsAskedOnInitSavedAndApplied() {
        Screens.returningPlayer();
        // Robolectric answers LANG_COUNTRY_AVAILABLE, which the dialog lists, only where the variant differs.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "GB", "x"));
        CategorySelectionActivity activity = Screens.launch();
        // The test calls the init listener itself, to drive a success and then a failure in turn.
        TextToSpeech.OnInitListener init = shadowOf(activity.textToSpeech).getOnInitListener();
        init.onInit(TextToSpeech.SUCCESS);
        ShadowAlertDialog languages = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The row is found by the locale's display name, so the check does not depend on list
        // order.
        int uk = java.util.Arrays.asList(languages.getItems()).indexOf(Locale.UK.getDisplayName());
        languages.clickOnItem(uk);
        // The choice is stored as language_COUNTRY text and applied to the same TextToSpeech.
        assertEquals("en_GB", preferences().getString(Screens.app().getString(R.string.UserLocale), ""));
        assertEquals(Locale.UK, shadowOf(activity.textToSpeech).getCurrentLanguage());

        // An unknown stored locale must give the not-supported message on the next success, and an
        // ERROR result the cannot-play message.
        preferences().edit().putString(Screens.app().getString(R.string.UserLocale), "xx_YY").commit();
        init.onInit(TextToSpeech.SUCCESS);
        Screens.idle();
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), Screens.app().getString(R.string.audio_language_not_supported)));
        init.onInit(TextToSpeech.ERROR);
        Screens.idle();
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), Screens.app().getString(R.string.unable_to_play_audio)));
    }

    @Test
    public void rateUsOpensTheStoreOrTheWebPage() {
        Screens.returningPlayer();
        CategorySelectionActivity activity = Screens.launch();
        shadowOf(activity).clickMenuItem(R.id.ic_rate_us);
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(activity).getNextStartedActivity().getData());

        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents
        // nothing resolves. The market: link now fails, and only the web link, given a browser
        // below, can start.
        shadowOf(Screens.app()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=com.pririlin.mhtcetexampreparationoffline"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(Screens.app().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity).clickMenuItem(R.id.ic_rate_us);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
