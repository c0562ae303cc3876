/*
 * Launch screen that runs app-wide startup, checks for an app update and requests an app open ad.
 * onCreate runs AppStartup, logs an analytics event, gets the shared AppUpdateManager, registers
 * an UpdateStateListener and asks for update info. onResume asks for update info again, and
 * onDestroy unregisters the listener. The ad is loaded either on a background executor, when two
 * flags allow it, or directly through an AdLoaderClient. Both paths get the same
 * AppOpenAdCallback, which wraps an AdLoadResultListener for this activity.
 */
package com.telterex.adblockvpn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import adcore.AdExecutors;
import adcore.AdLogger;
import adcore.AdapterCreator;
import adcore.AppContextHolder;
import adcore.AppOpenCallbackWrapper;
import adcore.FeatureFlags;
import adcore.FlagKey;
import adcore.FlagRegistry;
import adload.BackgroundAppOpenLoad;
import ads.AdsInitListener;
import ads.AppOpenAdCallback;
import analytics.AnalyticsProvider;
import app.activity.listeners.AdLoadResultListener;
import app.activity.listeners.LocaleActivity;
import app.activity.listeners.ResumedUpdateFallbackListener;
import app.activity.listeners.UpdateCheckListener;
import app.activity.listeners.UpdateStateListener;
import app.parcel.AdLoaderClient;
import app.parcel.AdSizeSpec;
import app.parcel.ClientFactory;
import app.parcel.ClientRegistry;
import app.parcel.ClientSingletons;
import app.parcel.LoaderBuilder;
import app.parcel.ParcelableInt;
import app.parcel.RequestConverter;
import app.parcel.RequestData;
import kotlin.jvm.internal.Intrinsics;
import startup.AppStartup;
import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import updates.UpdateComponent;
import updates.UpdateComponentHolder;
import validation.Require;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends LocaleActivity {
    // Set in onCreate. onResume throws if it is still null.
    public AppUpdateManager appUpdateManager;
    // Kept so that onDestroy can unregister the exact listener that onCreate registered.
    public UpdateStateListener listenerUpdater;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        AppStartup.initialize(this);
        // The field is assigned and used in one expression, so this first event is logged with no
        // null check; a null from AnalyticsProvider.get() would throw here.
        FirebaseAnalytics analytics = this.firebaseAnalytics = AnalyticsProvider.get();
        Bundle bundle1 = new Bundle();
        bundle1.putString("onCreate_SplashActivity", "onCreate");
        analytics.logEvent("onCreate_SplashActivity", bundle1);
        UpdateComponent component;
        // The update component is shared and created once, on first use.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.instance == null) {
                Context appContext = getApplicationContext();
                // Falls back to the activity when there is no application context; the holder
                // keeps whichever context was chosen.
                AppContextHolder holder = new AppContextHolder(appContext == null ? this : appContext);
                UpdateComponentHolder.instance = new UpdateComponent(holder);
            }
            component = UpdateComponentHolder.instance;
        }
        // The manager comes from the component's provider, and the cast and not-null check expect
        // it to be an AppUpdateManager.
        AppUpdateManager manager = (AppUpdateManager) component.managerProvider.get();
        Intrinsics.checkNotNullExpressionValue(manager, "create(this)");
        this.appUpdateManager = manager;
        // The listener is stored in the field in the same expression that registers it.
        manager.registerListener(this.listenerUpdater = new UpdateStateListener(this));
        AppUpdateManager appUpdateManager2 = this.appUpdateManager;
        if (appUpdateManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        Task<AppUpdateInfo> updateInfo = appUpdateManager2.getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(updateInfo, "appUpdateManager.appUpdateInfo");
        // UpdateCheckListener runs only if the update-info task succeeds; nothing here handles a
        // failure.
        updateInfo.addOnSuccessListener(new UpdateCheckListener(this));
        AdLoadResultListener resultListener = new AdLoadResultListener(this);
        MobileAds.initialize(getApplicationContext(), AdsInitListener.INSTANCE);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        Context applicationContext = getApplicationContext();
        AppOpenAdCallback callback = new AppOpenAdCallback(this, resultListener);
        // Both preconditions are checked before FlagRegistry is initialised and before any load
        // starts.
        Require.notNull(applicationContext, "Context cannot be null.");
        Require.mainThread("#008 Must be called on the main UI thread.");
        // Initialised with the context before the flags below are read.
        FlagRegistry.initialize(applicationContext);
        // The background path needs both flags to be true; if either is false, the code falls
        // through to the direct load below.
        if ((Boolean) FeatureFlags.appOpenFlag.getValue()) {
            FlagKey key = FlagRegistry.appOpenBackgroundFlag;
            if ((Boolean) ClientSingletons.INSTANCE.flagReader.read(key)) {
                // Loads the app open ad on a background executor instead.
                AdExecutors.background.execute(new BackgroundAppOpenLoad(applicationContext, request, callback));
                return;
            }
        }
        // Direct path: the request data is converted and sent to a loader built for the app open
        // size.
        RequestData requestData = request.data;
        AdapterCreator adapterCreator = new AdapterCreator();
        RequestConverter converter = RequestConverter.INSTANCE;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdSizeSpec size = AdSizeSpec.forAppOpen();
            ClientFactory factory = ClientRegistry.INSTANCE.clientFactory;
            AdLoaderClient loader = (AdLoaderClient) new LoaderBuilder(factory, applicationContext, size, "YOUR_AD_UNIT_ID", adapterCreator)
                    .build(applicationContext, false);
            ParcelableInt option = new ParcelableInt(1);
            // build can return null; in that case no option, callback or load is set on a loader.
            if (loader != null) {
                loader.setOption(option);
                loader.setCallback(new AppOpenCallbackWrapper(callback, "YOUR_AD_UNIT_ID"));
                loader.load(converter.convert(applicationContext, requestData));
            }
        } catch (RemoteException remoteException) {
            AdLogger.logError("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any Exception raised while unregistering, including the uninitialised-field ones thrown
        // below, is caught and ignored, so it does not escape onDestroy.
        try {
            AppUpdateManager appUpdateManager2 = this.appUpdateManager;
            if (appUpdateManager2 != null) {
                UpdateStateListener updateStateListener = this.listenerUpdater;
                if (updateStateListener != null) {
                    appUpdateManager2.unregisterListener(updateStateListener);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listenerUpdater");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUpdateManager appUpdateManager2 = this.appUpdateManager;
        if (appUpdateManager2 != null) {
            // Every resume asks for update info again. ResumedUpdateFallbackListener gets this
            // activity and runs only on success.
            appUpdateManager2.getAppUpdateInfo().addOnSuccessListener(new ResumedUpdateFallbackListener(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
        throw null;
    }
}
