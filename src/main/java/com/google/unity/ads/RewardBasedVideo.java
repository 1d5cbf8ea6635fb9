/*
 * Wraps the rewarded video object that MobileAds hands out. No listener is set and nothing reloads
 * by itself, so callers check isLoaded before show and call xLoadAd after it.
 */
package com.google.unity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * AdMob rewarded video for one ad unit. It starts loading when created; a shown ad needs xLoadAd
 * before it can show again.
 */
public class RewardBasedVideo {

    private RewardedVideoAd rewardedVideoAd;
    /**
     * Kept because this API takes the ad unit on every loadAd call, not once.
     */
    private String adUnitId;

    public RewardBasedVideo(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        xLoadAd();
    }

    public boolean isLoaded() {
        return rewardedVideoAd.isLoaded();
    }

    public void show() {
        rewardedVideoAd.show();
    }

    public void xLoadAd() {
        rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
    }
}
