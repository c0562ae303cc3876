/*
 * Settings screen that shows the current language flag and connects taps for language, privacy,
 * terms, rating and back to listener objects built with this activity. onCreate binds five views,
 * reads the saved language code from the "data" preferences and picks the flag drawable, then logs
 * an analytics event and loads a banner ad. The listeners receive this activity, whose view
 * fields, context and language are public. Every path through onCreate needs firebaseAnalytics to
 * be set by AnalyticsProvider.get().
 */
package com.telterex.adblockvpn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import ads.AdsInitListener;
import analytics.AnalyticsProvider;
import app.activity.listeners.BackButtonListener;
import app.activity.listeners.LanguageToggleListener;
import app.activity.listeners.LocaleActivity;
import app.activity.listeners.PrivacyOpenListener;
import app.activity.listeners.RateAppListener;
import app.activity.listeners.TermsOpenListener;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SettingsActivity extends LocaleActivity {
    public View viewTermAndCondition;
    public View viewRateApp;
    public View viewLanguage;
    public View viewButtonBack;
    public View viewPrivacy;
    /**
     * The application context, not the activity. It is set in onCreate before the preferences are
     * read.
     */
    public Context context;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Starts as "en" and is replaced in onCreate by the stored code, or by "en" when nothing is
     * stored.
     */
    public String language = "en";

    @Override
    @SuppressLint("InflateParams")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before the five findViewById lookups below, or each not-null
        // check throws.
        setContentView(R.layout.activity_settings);
        this.firebaseAnalytics = AnalyticsProvider.get();
        View findViewById = findViewById(R.id.viewPrivacy);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.viewPrivacy)");
        this.viewPrivacy = findViewById;
        View findViewById2 = findViewById(R.id.viewTermAndCondition);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.viewTermAndCondition)");
        this.viewTermAndCondition = findViewById2;
        View findViewById3 = findViewById(R.id.viewRateApp);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.viewRateApp)");
        this.viewRateApp = findViewById3;
        View findViewById4 = findViewById(R.id.viewButtonBack);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.viewButtonBack)");
        this.viewButtonBack = findViewById4;
        View findViewById5 = findViewById(R.id.viewLanguage);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.viewLanguage)");
        this.viewLanguage = findViewById5;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
        this.context = applicationContext;
        // Reads the private "data" preferences file. The language code is stored
        // under "loginPassCode".
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        // getString returns "en" when the key is absent. The extra null check makes sure language
        // is never null afterwards.
        String string = sharedPreferences.getString("loginPassCode", "en");
        if (string == null) {
            string = "en";
        }
        this.language = string;
        // Only "en" and "vi" select a flag; any other code leaves viewLanguage with its layout
        // background. Both checks run one after the other, but at most one can match.
        if (Intrinsics.areEqual(string, "en")) {
            View view = this.viewLanguage;
            if (view != null) {
                view.setBackgroundResource(R.drawable.ic_english);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewLanguage");
                throw null;
            }
        }
        if (Intrinsics.areEqual(this.language, "vi")) {
            View view2 = this.viewLanguage;
            if (view2 != null) {
                view2.setBackgroundResource(R.drawable.ic_vietnamese);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewLanguage");
                throw null;
            }
        }
        FirebaseAnalytics sFirebaseAnalytics = this.firebaseAnalytics;
        if (sFirebaseAnalytics != null) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("btn_OnOffVpn_MainActivity", "click_on_setting_btn");
            sFirebaseAnalytics.logEvent("onCreate_SettingsActivity", bundle2);
            // This is the same ad setup as the main screen: initialise the SDK, then load one
            // default request into this layout's adView.
            MobileAds.initialize(getApplicationContext(), AdsInitListener.INSTANCE);
            View findViewById6 = findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "activity.findViewById(idAdView)");
            AdView adView = (AdView) findViewById6;
            AdRequest.Builder builder = new AdRequest.Builder();
            adView.loadAd(new AdRequest(builder));
            View view3 = this.viewLanguage;
            if (view3 != null) {
                // Each of the five views gets its own listener built with this activity. The
                // nesting only checks each field for null before it is used.
                view3.setOnClickListener(new LanguageToggleListener(this));
                View view4 = this.viewPrivacy;
                if (view4 != null) {
                    view4.setOnClickListener(new PrivacyOpenListener(this));
                    View view5 = this.viewTermAndCondition;
                    if (view5 != null) {
                        view5.setOnClickListener(new TermsOpenListener(this));
                        View view6 = this.viewRateApp;
                        if (view6 != null) {
                            view6.setOnClickListener(new RateAppListener(this));
                            View view7 = this.viewButtonBack;
                            if (view7 != null) {
                                view7.setOnClickListener(new BackButtonListener(this));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewButtonBack");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewRateApp");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewTerm");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPrivacy");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewLanguage");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
