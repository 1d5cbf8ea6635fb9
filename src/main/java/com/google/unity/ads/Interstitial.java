/*
 * Each method passes straight to one AdMob InterstitialAd. The ad unit is set before the first
 * load, as AdMob requires. No listener or automatic reload exists, so callers check isLoaded
 * before show and call xloadAd after it.
 */
package com.google.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitial for one ad unit. It starts loading when created; a shown ad needs xloadAd
 * before it can show again.
 */
public class Interstitial {

    private InterstitialAd interstitialAd;

    public Interstitial(Activity activity, String adUnitId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        xloadAd();
    }

    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    public void show() {
        interstitialAd.show();
    }

    public void xloadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
