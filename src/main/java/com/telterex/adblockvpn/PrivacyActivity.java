/*
 * Shows the privacy layout and attaches a PrivacyCloseListener, built with this activity, to the
 * back view; nothing else runs here.
 */
package com.telterex.adblockvpn;

import android.os.Bundle;
import android.view.View;

import app.activity.listeners.LocaleActivity;
import app.activity.listeners.PrivacyCloseListener;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyActivity extends LocaleActivity {
    public View viewButtonBack;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy);
        View findViewById = findViewById(R.id.viewButtonBack);
        // Throws if the layout has no viewButtonBack, before any listener is attached.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.viewButtonBack)");
        this.viewButtonBack = findViewById;
        findViewById.setOnClickListener(new PrivacyCloseListener(this));
    }
}
