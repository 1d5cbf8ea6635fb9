package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AdMob SDK's interstitial: it loads as soon as a load is asked for, and a shown
 * ad is used up until the next load.
 */
public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The request is ignored and no AdListener callback fires, unlike AdMob's asynchronous load.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i("AdMob", "loaded interstitial " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            Log.i("AdMob", "showed interstitial " + adUnitId);
            loaded = false;
        } else {
            Log.w("AdMob", "interstitial not loaded");
        }
    }
}
