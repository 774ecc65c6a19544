package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google's Consent SDK (not served here), written from this app's callers. */
public final class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form: nothing to fetch here. */
    public void load() {
        // Calls onConsentFormLoaded at once, unlike the Consent SDK, which first fetches the form
        // page and reports when it is ready.
        builder.listener.onConsentFormLoaded();
    }

    /** Shows the options that the builder enabled; a choice is stored and handed to the listener. */
    public void show() {
        // Runs even if load was never called, where the SDK reports onConsentFormError instead of
        // showing an unloaded form.
        final List<String> labels = new ArrayList<>();
        final List<ConsentStatus> statuses = new ArrayList<>();
        if (builder.personalized) {
            labels.add("Personalized ads");
            statuses.add(ConsentStatus.PERSONALIZED);
        }
        if (builder.nonPersonalized) {
            labels.add("Non-personalized ads");
            statuses.add(ConsentStatus.NON_PERSONALIZED);
        }
        if (builder.adFree) {
            labels.add("Ad-free, paid");
            statuses.add(null);
        }
        new AlertDialog.Builder(builder.context)
                .setTitle("How should this app show ads?")
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConsentStatus status = statuses.get(which);
                        boolean adFree = status == null;
                        if (adFree) {
                            status = ConsentStatus.UNKNOWN;
                        }
                        ConsentInformation.getInstance(builder.context).setConsentStatus(status);
                        builder.listener.onConsentFormClosed(status, adFree);
                    }
                })
                .show();
        builder.listener.onConsentFormOpened();
    }

    public static final class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;
        private boolean adFree;

        /**
         * privacyUrl is ignored here; the SDK links it from the form.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        /** Offers an ad-free version. */
        public Builder withAdFreeOption() {
            adFree = true;
            return this;
        }
    }
}
