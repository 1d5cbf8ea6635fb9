package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the AdMob SDK's entry point. Its ads load as soon as a load is asked for, and
 * showing one logs what AdMob showed under the tag "AdMob".
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.i("AdMob", "initialized app " + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Each call builds a new ad object here, whereas AdMob hands back one shared instance.
        return new RewardedVideoAd() {
            private String adUnitId;

            @Override
            public void loadAd(String adUnitId, AdRequest request) {
                this.adUnitId = adUnitId;
                Log.i("AdMob", "loaded rewarded video " + adUnitId);
            }

            @Override
            public boolean isLoaded() {
                return adUnitId != null;
            }

            @Override
            public void show() {
                if (isLoaded()) {
                    Log.i("AdMob", "showed rewarded video " + adUnitId);
                    adUnitId = null;
                } else {
                    Log.w("AdMob", "rewarded video not loaded");
                }
            }
        };
    }
}
