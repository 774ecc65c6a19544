/*
 * Reacts to a consent information update for CategorySelectionActivity: on success it may flag the
 * consent menu option and open the consent form, and on failure it only logs. It holds the
 * activity to reach its strings, preferences and form.
 */
package com.pririlin.mhtcetexampreparationoffline.activity;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.pririlin.mhtcetexampreparationoffline.R;

/** In the EEA, offers the consent setting in the menu and asks for consent while none is given. */
public final class ConsentStatusListener implements ConsentInfoUpdateListener {
    private final CategorySelectionActivity activity;

    public ConsentStatusListener(CategorySelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // Nothing is written outside the EEA, so the consent menu option stays hidden there.
        if (ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown()) {
            CategorySelectionActivity.setBooleanPref(activity.getString(R.string.userEUShowOptions), true, activity);
            // Only an UNKNOWN status opens the form; a status already set leaves the menu option
            // as the way to change it.
            if (consentStatus == ConsentStatus.UNKNOWN) {
                activity.showConsentForm();
            }
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        Log.e(activity.getString(R.string.app_name), "Consent information not updated: " + reason);
    }
}
