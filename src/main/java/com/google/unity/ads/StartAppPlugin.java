/*
 * Holds one StartAppAd. showAd shows, ignores the boolean saying whether anything was shown, and
 * requests the next ad straight after, so callers never load it.
 */
package com.google.unity.ads;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * StartApp full-screen ad for the app that StartAppSDK was initialized with. It loads when
 * created and loads the next ad after each show.
 */
public class StartAppPlugin {

    private StartAppAd startAppAd;

    public StartAppPlugin(Activity activity) {
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd();
    }

    public void showAd() {
        startAppAd.showAd();
        startAppAd.loadAd();
    }
}
