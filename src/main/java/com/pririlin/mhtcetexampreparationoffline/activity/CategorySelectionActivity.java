/*
 * Shows the quiz category screen for a player, totals the player's points, and ties in speech
 * output, an ad-removal purchase and an ads consent form. onCreate binds the player and installs
 * CategorySelectionFragment. It may open the download, timer and language dialogs, starts
 * TextToSpeech (whose onInit then applies or asks for a stored locale), and starts the
 * billingClient connection. The ad-removal state is an int in the "mysettings" preferences: B and
 * saveAdsRemoved write it, and each invalidateOptionsMenu makes onCreateOptionsMenu read it back
 * into adsRemoved and hide the purchase item. launchPurchaseFlow is reached from the menu and from
 * the consent form's ad-free choice, and most flags go through getBooleanPref and setBooleanPref
 * on "AppWebViewPreferences".
 */
package com.pririlin.mhtcetexampreparationoffline.activity;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.u_2;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h0_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.o_2;
import com.android.billingclient.api.r_2;
import com.android.billingclient.api.s_2;
import com.android.billingclient.api.t_2;
import com.android.billingclient.api.y_2;
import com.android.billingclient.api.z_2;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.snackbar.Snackbar;
import com.pririlin.mhtcetexampreparationoffline.R;
import com.pririlin.mhtcetexampreparationoffline.model.Category;
import com.pririlin.mhtcetexampreparationoffline.model.Player;

import databinding.ActivityCategorySelectionBinding;

import f6.n_2;

import fragment.CategorySelectionFragment;
import fragment.ChangelogDialog;

import helper.ApiLevelHelper;
import helper.PreferencesHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listener.AlertOkClickListener;
import listener.BillingSetupListener;
import listener.DownloadNegativeClickListener;
import listener.DownloadNeutralClickListener;
import listener.DownloadPositiveClickListener;

import org.json.JSONObject;

import persistence.DatabaseHelper;

import timer.TimerSettingDialog;

import w4.f4_2;
import w4.h3_2;
import w4.q_2;

public class CategorySelectionActivity extends AppCompatActivity implements m_2, b_2, TextToSpeech.OnInitListener {
    /**
     * Default for the "removeadvertisements" read in onCreateOptionsMenu, so a missing key counts
     * as ads not removed.
     */
    public static final int defaultCode = 0;
    /**
     * Assigned by showConsentForm just before load(); the loaded callback shows the form through
     * this field, so the assignment must stay ahead of load().
     */
    public ConsentForm consentForm;
    /**
     * Set in onCreate to the "AppWebViewPreferences" file; onCreateOptionsMenu and the sign-out
     * case declare local preferences variables for other files, which hide this field there.
     */
    public SharedPreferences preferences;
    /**
     * Created in onCreate with this activity as its init listener; onInit, showLanguageDialog and
     * the dialog's click handler all use it, and onDestroy shuts it down, so showLanguageDialog
     * must not run before onCreate has created it.
     */
    public TextToSpeech textToSpeech;
    /**
     * Starts false and in this class is set only in onCreateOptionsMenu, from the stored
     * "removeadvertisements" value; that method normally runs after onCreate, so the consent check
     * at the end of onCreate sees the value from before the menu is built.
     */
    public boolean adsRemoved = false;

    /**
     * elapsedRealtime of the last purchase request that got past the throttle, 0 before any;
     * launchPurchaseFlow drops calls less than 3000 ms after it. Example: accepted at 10000, a
     * call at 12500 is dropped (2500 < 3000) and one at 13000 goes ahead.
     */
    public long lastRequestTime = 0L;
    /**
     * Built in onCreate, which also starts its connection; launchPurchaseFlow and B use it, and
     * onDestroy calls endConnection.
     */
    public e_2 billingClient;
    public ArrayList skuList = new ArrayList();
    /**
     * Searched by launchPurchaseFlow for an entry whose c equals the requested SKU; while no entry
     * matches, a purchase request only updates lastRequestTime.
     */
    public List<i_2> productDetails = new ArrayList<i_2>();
    /**
     * Matched against a product's c in launchPurchaseFlow and against a purchase's "productId" in
     * B, and added to skuList in onCreate.
     */
    public String removeAdsSku = "androidmhtcetepremoveadvertisements";

    /**
     * Called once the engine started in onCreate reports its status. With no stored locale it
     * opens showLanguageDialog and returns so the user picks one; otherwise it applies that locale
     * and reports a rejection only by snackbar.
     */
    @Override
    public final void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            String userLocaleKey = this.getResources().getString(R.string.UserLocale);
            // The key comes from the UserLocale string resource and the value is the
            // Locale.toString() stored by showLanguageDialog's click handler; it is "" when the
            // user has never picked one.
            String userLocale = getSharedPreferences("AppWebViewPreferences", MODE_PRIVATE).getString(userLocaleKey, "");
            if (TextUtils.isEmpty(userLocale)) {
                showLanguageDialog();
                return;
            }
            // Only LANG_NOT_SUPPORTED and LANG_MISSING_DATA count as failure; every other return,
            // such as LANG_AVAILABLE, is accepted silently.
            int speechReturn = textToSpeech.setLanguage(new Locale(userLocale));
            if (speechReturn == TextToSpeech.LANG_NOT_SUPPORTED || speechReturn == TextToSpeech.LANG_MISSING_DATA) {
                Log.e("TTS", "This Language is not supported");
                Snackbar.make(this.findViewById(R.id.cateogryselectionlayout), R.string.audio_language_not_supported, Snackbar.LENGTH_LONG).show();
            }
        } else {
            // Any status other than SUCCESS ends here, and the stored locale is not read at all.
            Log.e("TTS", "Initilization Failed!");
            Snackbar.make(this.findViewById(R.id.cateogryselectionlayout), R.string.unable_to_play_audio, Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Step order matters: the layout must be set before the binding looks up its root, and
     * textToSpeech must exist before the first-run call to showLanguageDialog, which queries it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_selection);
        final ViewGroup contentView = getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // Binds to the first child of android.R.id.content, which is the root of the layout set
        // just above.
        ActivityCategorySelectionBinding categorySelectionBinding =
                ActivityCategorySelectionBinding.bind(contentView.getChildAt(0));

        // Without sign-in, a missing "player" extra falls back to the stored player and a supplied
        // one is stored for later launches; when signed in, the extra is bound as it came, even if
        // null.
        Player player = getIntent().getParcelableExtra("player");
        if (!PreferencesHelper.isSignedIn(this)) {
            if (player == null) {
                player = PreferencesHelper.getPlayer(this);
            } else {
                PreferencesHelper.writePlayer(this, player);
            }
        }
        categorySelectionBinding.setPlayer(player);

        Toolbar toolbar = findViewById(R.id.toolbar_player);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Only a fresh start installs the fragment; after recreation the FragmentManager restores
        // it itself. The instanceof check reuses a CategorySelectionFragment already in
        // category_container instead of creating a second one, and the progress view is hidden on
        // both paths.
        if (savedInstanceState == null) {

            FragmentManager fragmentManager = getSupportFragmentManager();

            Fragment categoryFragment = fragmentManager.findFragmentById(R.id.category_container);
            if (!(categoryFragment instanceof CategorySelectionFragment)) {
                categoryFragment = new CategorySelectionFragment();
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.category_container, categoryFragment);
            fragmentTransaction.commit();

            findViewById(R.id.progress).setVisibility(View.GONE);


        } else {

            findViewById(R.id.progress).setVisibility(View.GONE);
        }
        // Holds back the enter transition until startPostponedEnterTransition is called; no such
        // call appears in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityCompat.postponeEnterTransition(this);
        }
        preferences = getSharedPreferences("AppWebViewPreferences", MODE_PRIVATE);
        // "ShowDowloadMessage" defaults to true, and while it is true the dialog appears about
        // half the time: nextInt(100) gives 0 to 99, of which 50 are even, so 42 shows it and 17
        // does not.
        if (preferences.getBoolean("ShowDowloadMessage", true)) {
            int rand = new Random().nextInt(100);
            if (rand % 2 == 0) {
                // Not cancelable, so the dialog closes only through one of its three buttons,
                // whose listeners live in separate classes and receive this activity where they
                // need it.
                AlertDialog.Builder builder = new AlertDialog.Builder(CategorySelectionActivity.this);
                builder.setTitle(this.getResources().getString(R.string.app_name) + " 2.8")
                        .setCancelable(false)
                        .setMessage(this.getResources().getString(R.string.Download_alert_title))
                        .setPositiveButton(this.getResources().getString(R.string.Download_alert_positive_button), new DownloadPositiveClickListener(this))
                        .setNegativeButton(this.getResources().getString(R.string.Download_alert_negative_button), new DownloadNegativeClickListener())
                        .setNeutralButton(this.getResources().getString(R.string.Download_alert_neutral_button), new DownloadNeutralClickListener(this));
                AlertDialog alert = builder.create();
                alert.show();


            }

        }

        // getBooleanPref returns false for a missing key, so this runs on first launch; the flag
        // is written before the dialog opens, so the timer dialog appears at most once from here
        // even if the launch is cut short. The menu's timersetting item reopens it.
        if (!getBooleanPref("AlertOnceMHTCET", CategorySelectionActivity.this)) {
            CategorySelectionActivity.setBooleanPref("AlertOnceMHTCET", true, CategorySelectionActivity.this);
            TimerSettingDialog.newInstance().show(getSupportFragmentManager(), "timepick");
        }

        // The engine initialises asynchronously and later calls onInit on this activity; the
        // progress listener set here has empty callbacks.
        textToSpeech = new TextToSpeech(this, this);
        textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener());

        // Same first-run pattern as the timer dialog; onInit also opens this dialog whenever no
        // locale is stored yet.
        if (!getBooleanPref("ShowAudioSetting", CategorySelectionActivity.this)) {
            CategorySelectionActivity.setBooleanPref("ShowAudioSetting", true, CategorySelectionActivity.this);
            showLanguageDialog();
        }
        skuList.add(removeAdsSku);

        // Both constructor arguments are this activity, which implements m_2 and b_2.
        billingClient = new e_2(this, this);
        // Every branch below ends in one listener.a call, except a successful bind, where the y_2
        // object created below is built with this listener instead.
        final BillingSetupListener listener = new BillingSetupListener(this);

        // Three outcomes are told apart by billingClient.v() and billingClient.q. When v() is
        // true, z_2.i goes straight to the listener. A q of 1 or 3 logs the shown message, passes
        // u_2.z(37 or 38, 6, result) to billingClient.v.b and reports z_2.d or z_2.j. Any other q
        // tries to bind the service.
        if (billingClient.v()) {
            q_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            a0_2 logger = billingClient.v;
            logger.c(u_2.D(6));
            listener.a(z_2.i);
        } else {
            // Stays 1 unless a failing step overwrites it, and reaches u_2.z only when binding
            // fails; if the first resolved entry has a null serviceInfo, no branch changes it and
            // 1 is what gets passed.
            int responseCode = 1;
            h_2 billingResult;
            if (billingClient.q == 1) {
                q_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                responseCode = 37;
                a0_2 logger = billingClient.v;
                billingResult = z_2.d;
                h3_2 invalidClientStateEvent = u_2.z(responseCode, 6, billingResult);
                logger.b(invalidClientStateEvent);
                listener.a(billingResult);

            } else if (billingClient.q == 3) {
                q_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                responseCode = 38;
                a0_2 logger = billingClient.v;
                billingResult = z_2.j;
                h3_2 invalidClientStateEvent = u_2.z(responseCode, 6, billingResult);
                logger.b(invalidClientStateEvent);
                listener.a(billingResult);
            } else {
                // Set to 1 before binding starts, so a repeated call meanwhile takes the q == 1
                // branch; it is put back to 0 when binding fails so a later call can try again.
                billingClient.q = 1;
                q_2.d("BillingClient", "Starting in-app billing setup.");
                // The same object stored here is the one passed to bindService below.
                billingClient.x = new y_2(billingClient, listener);
                // The implicit BIND action is restricted to the com.android.vending package and
                // resolved with queryIntentServices; only the first match is used, and an empty or
                // null result sets code 41.
                Intent billingServiceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                billingServiceIntent.setPackage("com.android.vending");
                boolean serviceBound = false;
                List queryIntentServicesList = billingClient.u.getPackageManager().queryIntentServices(billingServiceIntent, 0);
                if (queryIntentServicesList != null && !queryIntentServicesList.isEmpty()) {
                    ServiceInfo serviceInfo = ((ResolveInfo) queryIntentServicesList.get(0)).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        // The match is accepted only from com.android.vending with a non-null
                        // class name, otherwise code 40; the explicit copy also carries
                        // billingClient.r as "playBillingLibraryVersion".
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent explicitServiceIntent = new Intent(billingServiceIntent);
                            explicitServiceIntent.setComponent(component);
                            explicitServiceIntent.putExtra("playBillingLibraryVersion", billingClient.r);
                            // A false return means the bind was refused and sets code 39; a true
                            // return leaves serviceBound set, so the failure block below is
                            // skipped.
                            if (billingClient.u.bindService(explicitServiceIntent, billingClient.x, 1)) {
                                q_2.d("BillingClient", "Service was bonded successfully.");
                                serviceBound = true;
                            } else {
                                q_2.e("BillingClient", "Connection to Billing service is blocked.");
                                responseCode = 39;
                            }
                        } else {
                            q_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            responseCode = 40;
                        }
                    }
                } else {
                    responseCode = 41;
                }
                // On any failure path the client is made reusable and the listener gets z_2.c,
                // with u_2.z carrying the code from the failing step (39, 40, 41, or 1).
                if (!serviceBound) {
                    billingClient.q = 0;
                    q_2.d("BillingClient", "Billing service unavailable on device.");
                    a0_2 logger = billingClient.v;
                    billingResult = z_2.c;
                    h3_2 serviceUnavailableEvent = u_2.z(responseCode, 6, billingResult);
                    logger.b(serviceUnavailableEvent);
                    listener.a(billingResult);
                }
            }
        }

        // Skipped when adsRemoved is true; the reply goes to ConsentStatusListener, which is built
        // with this activity.
        if (!adsRemoved) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(CategorySelectionActivity.this);
            String[] publisherIds = {"pub-0000000000000000"};
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentStatusListener(CategorySelectionActivity.this));
        }
    }

    /**
     * Runs on first display and after every invalidateOptionsMenu, so the stored
     * "removeadvertisements" value is re-read each time: 1 sets adsRemoved and hides the removeads
     * item; 0, a missing key or any other number clears it.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_category, menu);

        SharedPreferences preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        int savedData = preferences.getInt("removeadvertisements", defaultCode);
        if (savedData==1){
            this.adsRemoved=true;
        }else {
            adsRemoved=false;
        }

        Log.d(getString(R.string.app_name), "Loaded data: tank = " + adsRemoved);
        if (adsRemoved) {
            MenuItem removeadsmenu = menu.findItem(R.id.removeads);
            removeadsmenu.setVisible(false);
        }
        // The consent item is only ever made visible here, when the userEUShowOptions flag is
        // true; otherwise it keeps whatever visibility the menu resource gives it.
        MenuItem consentSetting = menu.findItem(R.id.ic_show_consent);

        if (getBooleanPref(getApplicationContext().getResources().getString(R.string.userEUShowOptions), getApplicationContext())) {
            consentSetting.setVisible(true);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Sign-out removes the three stored player keys, empties the category and quiz tables
            // and refills them through fillDatabase, so the next player starts from the tables
            // fillDatabase writes.
            case R.id.sign_out:
                SharedPreferences preferences = getSharedPreferences("playerPreferences", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("playerPreferences.firstName");
                editor.remove("playerPreferences.lastInitial");
                editor.remove("playerPreferences.avatar");
                editor.apply();
                SQLiteDatabase db = DatabaseHelper.getInstance(this).getWritableDatabase();
                db.delete("category", null, null);
                db.delete("quiz", null, null);
                DatabaseHelper.getInstance(this).fillDatabase(db);

                // The exit transition is set before the scene transition bundle is made and the
                // next activity starts, so that transition uses it.
                if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    getWindow().setExitTransition(TransitionInflater.from(this)
                            .inflateTransition(R.transition.category_enter));
                }

                // EDIT false is passed to SignInActivity, and finish() removes this activity so
                // Back from sign-in does not return to the signed-out category list.
                Intent intent = new Intent(CategorySelectionActivity.this, SignInActivity.class);
                intent.putExtra("EDIT", false);
                Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(CategorySelectionActivity.this).toBundle();
                ContextCompat.startActivity(CategorySelectionActivity.this, intent, options);

                finish();
                return true;
            // Both about items open ChangelogDialog under the same "changelog" tag, differing only
            // in the number passed to newInstance.
            case R.id.aboutgate:
                ChangelogDialog.newInstance(2).show(getSupportFragmentManager(), "changelog");
                return true;
            case R.id.aboutus:
                ChangelogDialog.newInstance(1).show(getSupportFragmentManager(), "changelog");
                return true;
            case R.id.audiosetting:
                showLanguageDialog();
                return true;
            case R.id.ic_rate_us:
                // Tries the store app's market URI first; when no activity handles it,
                // ActivityNotFoundException makes it fall back to the store's web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                return true;
            // The form loads and closes asynchronously, so this menu refresh runs before the user
            // has answered it.
            case R.id.ic_show_consent:
                showConsentForm();
                invalidateOptionsMenu();
                return true;
            case R.id.removeads:
                launchPurchaseFlow(removeAdsSku);
                return true;
            case R.id.timersetting:
                TimerSettingDialog.newInstance().show(getSupportFragmentManager(), "timepick");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Recomputed on every resume, so points from a quiz finished in another activity show when the
     * user comes back. Each category's scores array is summed and the sums added: arrays {1, 0, 1}
     * and {1, 1} give 2 + 2 = 4, shown through the x_points format.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int calculatedScore = 0;
        TextView totalScore = findViewById(R.id.score);
        for (Category category : DatabaseHelper.getCategories(this, false)) {
            int[] scores = category.scores;
            int score = 0;
            for (int point : scores) {
                score += point;
            }
            calculatedScore += score;
        }
        totalScore.setText(CategorySelectionActivity.this.getString(R.string.x_points, calculatedScore));

    }

    /**
     * Lists the locales the engine supports with country detail, marks the stored one in the
     * title, and on tap applies and stores the choice. Any exception while building the dialog
     * only shows the Developer_working snackbar and prints the stack trace.
     */
    public final void showLanguageDialog() {

        try {
            Locale[] locales = Locale.getAvailableLocales();
            final List<Locale> languageList = new ArrayList<Locale>();

            for (int i = 0; i < locales.length; i++) {
                Locale locale = locales[i];
                // Kept when the language differs from that of new Locale("en_US_POSIX") and
                // isLanguageAvailable reports LANG_COUNTRY_AVAILABLE, so language-only locales,
                // which cannot reach that level, are left out.
                if (!locale.getLanguage().equals(new Locale("en_US_POSIX").getLanguage())
                        && textToSpeech.isLanguageAvailable(locale) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                    languageList.add(locale);
                }
            }
            // localeList stays index-aligned with languageList, so the which index given to the
            // click handler maps back to the same Locale.
            String[] localeList = new String[languageList.size()];
            String userLocaleKey = this.getResources().getString(R.string.UserLocale);
            String userLocale = getSharedPreferences("AppWebViewPreferences", MODE_PRIVATE).getString(userLocaleKey, "");

            // The title is HTML in a black font tag rendered through Html.fromHtml; when a
            // candidate's toString matches the stored value ignoring case, e.g. stored "de_de"
            // against Locale("de", "DE"), its display name is appended as the current selection.
            String title = "<font color=\"#000000\">" + this.getResources().getString(R.string.title_select_locale) + "</font>";

            for (int i = 0; i < languageList.size(); i++) {
                localeList[i] = languageList.get(i).getDisplayName();
                if (!TextUtils.isEmpty(userLocale)) {
                    if (languageList.get(i).toString().equalsIgnoreCase(userLocale)) {
                        title = "<font color=\"#000000\">" + this.getResources().getString(R.string.title_select_locale) + " (Currently Selected - " + languageList.get(i).getDisplayName() + ")" + "</font>";
                    }
                }

            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(Html.fromHtml(title)).setItems(localeList, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // The choice is stored even when setLanguage rejects it, and commit() writes
                    // synchronously, so the value is on disk before the handler returns.
                    int speechReturn = textToSpeech.setLanguage(languageList.get(which));
                    String userLocaleKey = CategorySelectionActivity.this.getResources().getString(R.string.UserLocale);
                    String selectedLocale = languageList.get(which).toString();
                    SharedPreferences mPrefs = CategorySelectionActivity.this.getApplicationContext().getSharedPreferences("AppWebViewPreferences", MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = mPrefs.edit();
                    prefsEditor.putString(userLocaleKey, selectedLocale);
                    prefsEditor.commit();

                    if (speechReturn == TextToSpeech.LANG_NOT_SUPPORTED || speechReturn == TextToSpeech.LANG_MISSING_DATA) {
                        Log.e("TTS", "This Language is not supported");
                        Snackbar.make(CategorySelectionActivity.this.findViewById(R.id.cateogryselectionlayout), R.string.audio_language_not_supported, Snackbar.LENGTH_LONG).show();
                    }

                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (IllegalArgumentException exception) {
            Snackbar.make(this.findViewById(R.id.cateogryselectionlayout), R.string.Developer_working, Snackbar.LENGTH_LONG).show();
            exception.printStackTrace();
        } catch (Exception exception) {
            Snackbar.make(this.findViewById(R.id.cateogryselectionlayout), R.string.Developer_working, Snackbar.LENGTH_LONG).show();
            exception.printStackTrace();
        }
    }

    /**
     * Both objects are created unconditionally in onCreate, so they exist here once onCreate has
     * completed; they are released before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        textToSpeech.shutdown();
        billingClient.endConnection();
        super.onDestroy();
    }

    /**
     * message is a string resource id used as the dialog title; the dialog has no body text.
     */
    public final void showAlert(int message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(message);
        alertDialog.setPositiveButton("OK!", new AlertOkClickListener());
        alertDialog.show();

    }

    /**
     * The first-run flags and the consent flags all use this file; a missing key reads as false.
     */
    public static Boolean getBooleanPref(String key, Context pContext) {
        SharedPreferences mPrefs = pContext.getSharedPreferences("AppWebViewPreferences", MODE_PRIVATE);
        return mPrefs.getBoolean(key, false);
    }

    /**
     * commit() writes synchronously and its success result is discarded.
     */
    public static void setBooleanPref(String key, boolean val, Context pContext) {
        SharedPreferences mPrefs = pContext.getSharedPreferences("AppWebViewPreferences", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean(key, val);
        prefsEditor.commit();
    }

    /**
     * Starts the purchase of the first productDetails entry whose c equals skuId, after a
     * three-second throttle. It validates the product, builds purchase parameters in result,
     * checks them against billingClient's capability flags, and on success opens
     * ProxyBillingActivity with the returned BUY_INTENT. Apart from the validation exceptions,
     * failures are passed to billingClient.x and billingClient.v.b rather than returned or thrown.
     */
    public final void launchPurchaseFlow(String skuId) {
        // Ignore repeated requests within three seconds
        if (SystemClock.elapsedRealtime() - lastRequestTime < 3000) {
            return;
        }
        // Stamped before the search, so even a request that finds no matching product blocks the
        // next 3000 ms.
        lastRequestTime = SystemClock.elapsedRealtime();
        // Once the matching product is handled, the loop exits through break or return, so later
        // entries, even with the same c, are never used.
        for (i_2 product : productDetails) {
            if (skuId.equals(product.c)) {
                g_2.a_2.a_3 productDetailsParamsBuilder = new g_2.a_2.a_3();

                // The offer token b is copied from product.a().a only when a() is non-null;
                // otherwise it is still unset when the offerToken check runs.
                productDetailsParamsBuilder.a = product;
                if (product.a() != null) {
                    Objects.requireNonNull(product.a());
                    productDetailsParamsBuilder.b = product.a().a;
                }
                f4_2.c(productDetailsParamsBuilder.a,
                        "ProductDetails is required for constructing ProductDetailsParams.");
                f4_2.c(productDetailsParamsBuilder.b,
                        "offerToken is required for constructing ProductDetailsParams.");
                g_2.a_2 productDetailsParams = new g_2.a_2(productDetailsParamsBuilder);
                n_2 singleParamsList = new n_2<>(productDetailsParams);
                ArrayList productDetailsParamsList = new ArrayList<>(singleParamsList);

                boolean hasProducts = !productDetailsParamsList.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }

                // All products must be non-null and share the first product's type, except play pass items.
                g_2.a_2 firstParams = (g_2.a_2) productDetailsParamsList.get(0);
                for (int i = 0; i < productDetailsParamsList.size(); i++) {
                    g_2.a_2 detailsParams = (g_2.a_2) productDetailsParamsList.get(i);
                    if (detailsParams == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    // Index 0 is skipped because it is the reference; an item whose type is
                    // "play_pass_subs" may differ from the first item's type.
                    if (i != 0 && !detailsParams.a.d.equals(firstParams.a.d)
                            && !detailsParams.a.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException(
                                "All products should have same ProductType.");
                    }
                }

                // Checks that all ProductDetailsParams objects have the same package name
                String skuPackageName = firstParams.a.b();
                for (Object params : productDetailsParamsList) {
                    g_2.a_2 detailsParams = (g_2.a_2) params;
                    if (!firstParams.a.d.equals("play_pass_subs") && !detailsParams.a.d.equals("play_pass_subs")
                            && !skuPackageName.equals(detailsParams.a.b())) {
                        throw new IllegalArgumentException("All products must have the same package" + " name.");
                    }
                }

                // result is filled with fixed values: a is true when the first product's b() is
                // non-empty, b, c and the fields of d are null or 0, f is empty, g is false, and e
                // wraps the params list. These values decide the capability checks below: a
                // product with a non-empty b() makes containsExtraParams true, which then needs
                // billingClient.A.
                g_2 result = new g_2();
                result.a = hasProducts && !((g_2.a_2) productDetailsParamsList.get(0)).a.b().isEmpty();
                result.b = null;
                result.c = null;
                int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSku != 0 && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                g_2.b_2 subscriptionUpdateParams = new g_2.b_2();
                subscriptionUpdateParams.a = null;
                subscriptionUpdateParams.c = 0;
                subscriptionUpdateParams.d = 0;
                subscriptionUpdateParams.b = null;
                result.d = subscriptionUpdateParams;
                result.f = new ArrayList<>();
                result.g = false;
                result.e = w4.f_2.r(productDetailsParamsList);

                // A local alias of the field, the same object, used for all remaining steps.
                e_2 billingClient = this.billingClient;
                // When t or t.c() is null, only u_2.z(12, 2, z_2.q) goes to billingClient.v.b;
                // unlike the other failures, nothing is passed to billingClient.x.
                if (billingClient.t != null && billingClient.t.c() != null) {
                    // Without a valid connection the failure goes out through billingClient.x with
                    // z_2.j and the loop ends.
                    if (!billingClient.v()) {
                        billingClient.v.b(u_2.z(2, 2, z_2.j));
                        billingClient.x(z_2.j);
                        break;
                    }

                    // result.f was set to an empty list above, so this copy is empty,
                    // firstSkuDetails is null and the else branch below builds the extras from the
                    // product list.
                    ArrayList skuDetailsParamsList = new ArrayList();
                    skuDetailsParamsList.addAll(result.f);
                    w4.f_2 productDetailsParamsList1 = result.e;
                    Iterator skuDetailsIterator = skuDetailsParamsList.iterator();
                    o_2 firstSkuDetails = (o_2) (skuDetailsIterator.hasNext() ? skuDetailsIterator.next() : null);
                    w4.d_2 productParamsIterator = (w4.d_2) productDetailsParamsList1.listIterator(0);
                    g_2.a_2 firstProductParams = (g_2.a_2) (productParamsIterator.hasNext() ? productParamsIterator.next() : null);
                    if (firstSkuDetails != null) {
                        throw null;
                    }

                    // The first product's c and d become the SKU and type passed to whichever
                    // request object is built below.
                    i_2 firstProduct = firstProductParams.a;
                    String sku2 = firstProduct.c;
                    String skuType2 = firstProduct.d;
                    // Four gates follow, each rejecting with its own log line, code and result:
                    // type "subs" needs billingClient.y, extra parameters need A, more than one
                    // entry in skuDetailsParamsList needs E, and a non-empty product list needs F.
                    // Example: one in-app product with a non-empty b() needs both A and F to get
                    // through.
                    if (!skuType2.equals("subs") || billingClient.y) {
                        boolean containsExtraParams = result.b != null || result.c != null || result.d.b != null || result.d.c != 0 || result.d.d != 0 || result.a || result.g;
                        if (!containsExtraParams || billingClient.A) {
                            if (skuDetailsParamsList.size() <= 1 || billingClient.E) {
                                if (productDetailsParamsList1.isEmpty() || billingClient.F) {
                                    Future future;
                                    int resolveConnectOrGetBuyIntentCode;
                                    // With A true the request is an r_2 carrying the extras
                                    // bundle, and 78 is kept for error reporting; otherwise an s_2
                                    // without extras is used and 80 is kept. A false gets this far
                                    // only when containsExtraParams was false.
                                    if (billingClient.A) {
                                        boolean enablePendingPurchases = billingClient.B;
                                        boolean enableAlternativeBilling = billingClient.I;
                                        String pbLibVersion = billingClient.r;
                                        Bundle extraParams = new Bundle();
                                        extraParams.putString("playBillingLibraryVersion", pbLibVersion);
                                        g_2.b_2 subParams = result.d;
                                        // d takes precedence over c, and neither is sent when 0;
                                        // with the values set above, neither is sent.
                                        int prorationMode = subParams.d;
                                        if (prorationMode != 0) {
                                            extraParams.putInt("prorationMode", prorationMode);
                                        } else {
                                            int replaceSkuProrationMode = subParams.c;
                                            if (replaceSkuProrationMode != 0) {
                                                extraParams.putInt("prorationMode", replaceSkuProrationMode);
                                            }
                                        }

                                        // Optional values are added only when non-empty; with
                                        // result built above, b, c, d.a and d.b are null and g is
                                        // false, so none of these keys is set.
                                        if (!TextUtils.isEmpty(result.b)) {
                                            extraParams.putString("accountId", result.b);
                                        }

                                        if (!TextUtils.isEmpty(result.c)) {
                                            extraParams.putString("obfuscatedProfileId", result.c);
                                        }

                                        if (result.g) {
                                            extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(result.d.a)) {
                                            extraParams.putString("oldSkuPurchaseToken", result.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(result.d.b)) {
                                            extraParams.putString("originalExternalTransactionId", result.d.b);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("paymentsPurchaseParams", null);
                                        }
                                        // These flags are copied from billingClient.B and
                                        // billingClient.I.
                                        if (enablePendingPurchases) {
                                            extraParams.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (enableAlternativeBilling) {
                                            extraParams.putBoolean("enableAlternativeBilling", true);
                                        }

                                        if (!skuDetailsParamsList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> skusList = new ArrayList<>();
                                            ArrayList<String> typesList = new ArrayList<>();
                                            ArrayList<String> offerTokensList = new ArrayList<>();
                                            ArrayList<String> serializedDocidList = new ArrayList<>();
                                            Iterator iterator = skuDetailsParamsList.iterator();
                                            if (iterator.hasNext()) {
                                                o_2 skuDetailsParams = (o_2) iterator.next();
                                                Objects.requireNonNull(skuDetailsParams);
                                                throw null;
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (skuDetailsParamsList.size() > 1) {
                                                ArrayList<String> additionalSkusList = new ArrayList<>(skuDetailsParamsList.size() - 1);
                                                ArrayList<String> additionalSkuTypesList = new ArrayList<>(skuDetailsParamsList.size() - 1);
                                                if (1 < skuDetailsParamsList.size()) {
                                                    o_2 skuDetailsParams = (o_2) skuDetailsParamsList.get(1);
                                                    Objects.requireNonNull(skuDetailsParams);
                                                    throw null;
                                                }

                                                extraParams.putStringArrayList("additionalSkus", additionalSkusList);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypesList);
                                            }
                                        } else {
                                            // For each params entry, f goes to skuDetailsTokens
                                            // when non-empty, the offer token b is always added, g
                                            // goes to the docid list when non-empty, and entries
                                            // after the first also add their c and d as additional
                                            // SKU and type. Example: two products give two offer
                                            // tokens and one additional SKU. Each list goes into
                                            // the bundle only when non-empty, except the offer
                                            // token list.
                                            ArrayList<String> additionalSkusList = new ArrayList<>(productDetailsParamsList1.size() - 1);
                                            ArrayList<String> additionalSkuTypesList = new ArrayList<>(productDetailsParamsList1.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> skuOfferIdTokenList = new ArrayList<>();
                                            ArrayList<String> serializedDocidList = new ArrayList<>();

                                            for (int i = 0; i < productDetailsParamsList1.size(); i++) {
                                                g_2.a_2 detailsParams = (g_2.a_2) productDetailsParamsList1.get(i);
                                                i_2 skuDetails = detailsParams.a;
                                                if (!skuDetails.f.isEmpty()) {
                                                    skuDetailsTokens.add(skuDetails.f);
                                                }
                                                skuOfferIdTokenList.add(detailsParams.b);
                                                if (!TextUtils.isEmpty(skuDetails.g)) {
                                                    serializedDocidList.add(skuDetails.g);
                                                }
                                                if (i > 0) {
                                                    additionalSkusList.add(((g_2.a_2) productDetailsParamsList1.get(i)).a.c);
                                                    additionalSkuTypesList.add(((g_2.a_2) productDetailsParamsList1.get(i)).a.d);
                                                }
                                            }
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokenList);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!serializedDocidList.isEmpty()) {
                                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocidList);
                                            }
                                            if (!additionalSkusList.isEmpty()) {
                                                extraParams.putStringArrayList("additionalSkus", additionalSkusList);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypesList);
                                            }
                                        }

                                        // The offer token list is always present after the product
                                        // branch, so billingClient.C must be true; otherwise z_2.n
                                        // is reported with code 21 and the request stops before
                                        // being sent.
                                        if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.C) {
                                            // Offer Ids unsupported.
                                            billingClient.v.b(u_2.z(21, 2, z_2.n));
                                            h_2 result1 = z_2.n;
                                            billingClient.x(result1);
                                            return;
                                        }
                                        if (firstSkuDetails != null) {
                                            throw null;
                                        }
                                        // Sent as "skuPackageName" only when non-empty, and
                                        // hasSkuPackageName then feeds the apiVersion choice.
                                        boolean hasSkuPackageName = false;
                                        if (!TextUtils.isEmpty(firstProductParams.a.b())) {
                                            extraParams.putString("skuPackageName", firstProductParams.a.b());
                                            hasSkuPackageName = true;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("accountName", null);
                                        }

                                        // This activity's own launch intent; a "PROXY_PACKAGE"
                                        // extra is forwarded together with that package's
                                        // versionName, or "package not found" when the package
                                        // manager does not know it.
                                        Intent intent = getIntent();

                                        if (intent == null) {
                                            q_2.e("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackageName = intent.getStringExtra("PROXY_PACKAGE");
                                            extraParams.putString("proxyPackage", proxyPackageName);
                                            try {
                                                extraParams.putString("proxyPackageVersion", billingClient.u.getPackageManager().getPackageInfo(proxyPackageName, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                extraParams.putString("proxyPackageVersion", "package not found");
                                            }
                                        }

                                        // Picked in order: F with products gives 17, D with a
                                        // package name 15, B 9, else 6. Since a non-empty product
                                        // list already required F at the gate above, that case
                                        // always gets 17.
                                        int apiVersion;
                                        if (billingClient.F && !productDetailsParamsList1.isEmpty()) {
                                            apiVersion = 17;
                                        } else if (billingClient.D && hasSkuPackageName) {
                                            apiVersion = 15;
                                        } else if (billingClient.B) {
                                            apiVersion = 9;
                                        } else {
                                            apiVersion = 6;
                                        }

                                        resolveConnectOrGetBuyIntentCode = 78;
                                        // billingClient.A returns a Future or null; a null one is
                                        // reported below with code 25 and z_2.j.
                                        future = billingClient.A(new r_2(billingClient, apiVersion, sku2, skuType2, result, extraParams),
                                                5000L, null, billingClient.s);
                                    } else {
                                        resolveConnectOrGetBuyIntentCode = 80;
                                        future = billingClient.A(new s_2(billingClient, sku2, skuType2, 0), 5000L, null, billingClient.s);
                                    }
                                    try {
                                        if (future == null) {
                                            billingClient.v.b(u_2.z(25, 2, z_2.j));
                                            billingClient.x(z_2.j);
                                            return;
                                        } else {
                                            // Waits at most 5000 ms. q_2.a reads the response code
                                            // from the bundle: 0 starts ProxyBillingActivity with
                                            // the "BUY_INTENT" PendingIntent, and any other code
                                            // is reported with u_2.z code 23 when a bundle came
                                            // back, else with the 78 or 80 chosen above.
                                            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);

                                            int responseiCode = q_2.a(buyIntentBundle, "BillingClient");
                                            String debugMessage = q_2.c(buyIntentBundle, "BillingClient");
                                            if (responseiCode == 0) {
                                                Intent newIntent = new Intent(this, ProxyBillingActivity.class);
                                                newIntent.putExtra("BUY_INTENT",
                                                        (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                this.startActivity(newIntent);
                                                return;
                                            } else {
                                                q_2.e("BillingClient", "Unable to buy item, Error response code: " + responseiCode);
                                                h_2 result1 = z_2.a(responseiCode, debugMessage);
                                                billingClient.v.b(u_2.z(buyIntentBundle != null ? 23 : resolveConnectOrGetBuyIntentCode, 2, result1));
                                                billingClient.x(result1);
                                                return;
                                            }
                                        }
                                    } catch (TimeoutException | CancellationException e) {
                                        // Timeout and cancellation are reported with code 4 and
                                        // z_2.k; any other exception, in the catch below, uses
                                        // code 5 and z_2.j.
                                        q_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                        billingClient.v.b(u_2.z(4, 2, z_2.k));
                                        billingClient.x(z_2.k);
                                        return;
                                    } catch (Exception e) {
                                        q_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                        billingClient.v.b(u_2.z(5, 2, z_2.j));
                                        billingClient.x(z_2.j);
                                        return;
                                    }
                                } else {
                                    q_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    billingClient.v.b(u_2.z(20, 2, z_2.o));
                                    h_2 result1 = z_2.o;
                                    billingClient.x(result1);
                                }

                            } else {
                                q_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                billingClient.v.b(u_2.z(19, 2, z_2.m));
                                h_2 result1 = z_2.m;
                                billingClient.x(result1);
                            }
                        } else {
                            q_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            billingClient.v.b(u_2.z(18, 2, z_2.f));
                            h_2 result1 = z_2.f;
                            billingClient.x(result1);
                        }

                    } else {
                        q_2.e("BillingClient", "Current client doesn't support subscriptions.");
                        billingClient.v.b(u_2.z(9, 2, z_2.l));
                        h_2 result1 = z_2.l;
                        billingClient.x(result1);
                    }

                } else {
                    billingClient.v.b(u_2.z(12, 2, z_2.q));
                }

                // Reached after the capability failures and the missing-t case, ending the search.
                break;
            }
        }
    }

    /**
     * Every result is logged and then forwarded to the fragment currently in category_container,
     * if any, so that fragment sees each result delivered to this activity.
     */
    @Override
    public final void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        Log.d(getString(R.string.app_name), "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment categoryFragment = fragmentManager.findFragmentById(R.id.category_container);
        if (categoryFragment != null) {
            categoryFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores 1 for true and 0 for false; apply() updates the in-memory values at once, so an
     * invalidateOptionsMenu right after reads the new value in onCreateOptionsMenu.
     */
    public final void saveAdsRemoved(Boolean tank) {
        SharedPreferences preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor infoAdsRemoved = preferences.edit();
        infoAdsRemoved.putInt("removeadvertisements", tank ? 1 : 0);
        //commits your edits
        infoAdsRemoved.apply();
        Log.d(getString(R.string.app_name), "Saved data: tank = " + tank);
    }


    /**
     * Handles a purchase result list. Code 0 with a non-null list marks the ad-removal SKU as
     * bought and acknowledges unacknowledged purchases, 1 and 7 show alerts, and any other code is
     * ignored.
     */
    public final void B(h_2 billingResult, List<k_2> purchases) {
        int responseCode = billingResult.a;

        if (responseCode == 0 && purchases != null) {

            for (k_2 purchase : purchases) {
                // Purchase state 4 is pending; any other state is treated as purchased
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                // A missing "purchaseState" defaults to 1, so such a purchase is handled as
                // purchased.
                int buyStatus = purchaseState != 4 ? 1 : 2;
                if (buyStatus == 1) {

                    // Only a purchase whose "productId" equals removeAdsSku changes the stored
                    // state; other purchases still go through acknowledgement below.
                    if (removeAdsSku.equals(purchase.c.optString("productId"))) {
                        saveAdsRemoved(true);
                        invalidateOptionsMenu();
                    }

                    // A missing "acknowledged" counts as true, so only purchases explicitly marked
                    // false are acknowledged; the token comes from "token", falling back to
                    // "purchaseToken".
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject purchaseJson = purchase.c;
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));

                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2();
                        params.a = purchaseToken;
                        e_2 billingClient = this.billingClient;
                        // Tried in order: no valid connection gives code 2, an empty token code
                        // 26, and billingClient.B false code 27. Otherwise a t_2 request with a
                        // 30000 ms limit and an h0_2 built with this activity is submitted; a
                        // non-null Future moves on to the next purchase, and a null one passes
                        // code 25 with billingClient.y().
                        if (!billingClient.v()) {
                            billingClient.v.b(u_2.z(2, 3,
                                    z_2.j));
                        } else if (TextUtils.isEmpty(params.a)) {
                            q_2.e("BillingClient",
                                    "Please provide a valid purchase token.");
                            billingClient.v.b(u_2.z(26, 3,
                                    z_2.g));
                        } else if (!billingClient.B) {
                            billingClient.v.b(u_2.z(27, 3,
                                    z_2.b));
                        } else {
                            if (billingClient.A(new t_2(billingClient,
                                            params, this), 30000L, new h0_2(billingClient, this,
                                            0),
                                    billingClient.w()) != null) {
                                continue;
                            }
                            h_2 billingResult2 = billingClient.y();
                            billingClient.v.b(u_2.z(25,
                                    3, billingResult2));
                        }
                    }

                }
            }

        } else if (responseCode == 1) {
            //User cancelled the purchase flow
            showAlert(R.string.inapp_purchase_cancel);
        } else if (responseCode == 7) {
            // Item already owned: restore the purchase
            showAlert(R.string.inapp_purchase_restore);
            // Same flag and menu refresh as a successful purchase, after the restore alert.
            saveAdsRemoved(true);
            invalidateOptionsMenu();
        }

    }

    /**
     * Builds and loads the consent form; the form is shown only once loaded, through the listener,
     * and the user's answer is handled in onConsentFormClosed.
     */
    public final void showConsentForm() {
        URL privacyUrl = null;
        try {
            // A MalformedURLException is only logged, leaving privacyUrl null for the builder.
            privacyUrl = new URL("http://www.privacy.example/privacypolicy.htm");
        } catch (MalformedURLException e) {
            Log.e(getString(R.string.app_name), "Error processing privacy policy url", e);
        }
        ConsentForm.Builder consentFormBuilder = new ConsentForm.Builder(this, privacyUrl);
        ConsentFormListener consentFormListener = new ConsentFormListener() {
            @Override
            public final void onConsentFormLoaded() {
                // Uses the field rather than a local, relying on the assignment made before
                // load().
                consentForm.show();
            }

            @Override
            public final void onConsentFormOpened() {
            }

            @Override
            public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Consent form was closed.

                if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                    // Personalized consent writes true under the userEUShowOptionsValue key, an
                    // ad-free preference starts the purchase flow without writing, and any other
                    // outcome writes false.
                    CategorySelectionActivity.setBooleanPref(getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), true, getApplicationContext());
                } else if (userPrefersAdFree) {
                    // User prefers ad-free: offer the ad removal purchase.
                    launchPurchaseFlow(removeAdsSku);
                } else {

                    CategorySelectionActivity.setBooleanPref(getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), false, getApplicationContext());
                }
            }

            @Override
            public final void onConsentFormError(String errorDescription) {
                // Consent form error.
                Log.e(getString(R.string.app_name), "Error loading consent form: " + errorDescription);
            }
        };
        // All three choices are offered; choosing ad-free reaches launchPurchaseFlow, which is
        // subject to its three-second throttle.
        consentFormBuilder.withListener(consentFormListener);
        consentFormBuilder.withPersonalizedAdsOption();
        consentFormBuilder.withNonPersonalizedAdsOption();
        consentFormBuilder.withAdFreeOption();
        consentForm = new ConsentForm(consentFormBuilder);
        consentForm.load();
    }

}
