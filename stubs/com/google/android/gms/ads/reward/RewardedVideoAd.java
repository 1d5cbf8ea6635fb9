package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the AdMob SDK's rewarded video; MobileAds hands out the working one.
 */
public interface RewardedVideoAd {

    /**
     * Only three of the SDK's methods; the listener, pause, resume and destroy calls are absent.
     */
    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();
}
