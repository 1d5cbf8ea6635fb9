/*
 * Sets up several ad sources for one activity and picks one to show on each request, rotating with
 * call counters. The network SDKs start at construction, while the ad objects are built on a
 * Handler one second later, so the show methods depend on that delay having passed. Both show
 * methods make their choice on the UI thread, and each keeps its own counter that cycles through a
 * fixed sequence of sources.
 */
package com.google.unity.ads;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class AdmobRequest {

    public Activity activity;
    private RewardBasedVideo rewardBasedVideo;
    private Interstitial interstitial;
    private UnityPlugin unity;
    private StartAppPlugin startapp;

    public AdmobRequest(Activity activity) {
        this.activity = activity;
        initAll();
    }

    private void initFirst() {
        MobileAds.initialize(activity, "YOUR_ADMOB_APP_ID");
        StartAppSDK.init(activity, "YOUR_STARTAPP_APP_ID", false);
    }

    private void initAll() {
        initFirst();
        // new Handler() binds to the current thread's Looper, so the constructor must run on a
        // thread that has one. The four ad fields stay null until the posted task runs one second
        // later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                interstitial = new Interstitial(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                rewardBasedVideo = new RewardBasedVideo(activity, "YOUR_REWARDED_AD_UNIT_ID");
                unity = new UnityPlugin(activity, "YOUR_UNITY_GAME_ID");
                startapp = new StartAppPlugin(activity);

            }
        }, 1000);
    }

    // call counters used to rotate between ad networks
    int countP = 0;
    int countV = 0;

    public void showInterstitial() {
        try {
            // The try/catch covers only posting the Runnable. Exceptions thrown inside run happen
            // later on the UI thread and are not caught here.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // countP cycles 1, 2, 1, 2. Odd calls show the interstitial if it is loaded,
                    // otherwise they call xloadAd and fall back to UnityPlugin. Even calls reset
                    // the counter to 0 and always go to UnityPlugin.
                    countP++;
                    if (countP == 1) {
                        if (interstitial.isLoaded()) {
                            interstitial.show();
                        } else {
                            interstitial.xloadAd();
                            unity.showVideo();
                        }

                    }
                    if (countP == 2) {
                        countP = 0;
                        unity.showVideo();
                    }

                }
            });
        } catch (Exception e) {

        }

    }

    public void showVideo() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // countV cycles 1 to 4. Calls 1 and 3 show the rewarded video if it is loaded,
                    // otherwise they call xLoadAd and pick StartApp or Unity. Call 2 shows Unity,
                    // and call 4 resets to 0 and shows StartApp. For example, five calls give
                    // reward-or-fallback, Unity, reward-or-fallback, StartApp, then
                    // reward-or-fallback again.
                    countV++;

                    if (countV == 1) {
                        if (rewardBasedVideo.isLoaded()) {
                            rewardBasedVideo.show();
                        } else {
                            rewardBasedVideo.xLoadAd();
                            // A fresh Random on each fallback, and nextBoolean gives StartApp and
                            // Unity equal odds.
                            Random rand = new Random();
                            if (rand.nextBoolean()) {
                                startapp.showAd();
                            } else {
                                unity.showVideo();
                            }
                        }

                    }
                    if (countV == 2) {
                        unity.showVideo();
                    }

                    if (countV == 3) {
                        if (rewardBasedVideo.isLoaded()) {
                            rewardBasedVideo.show();
                        } else {
                            rewardBasedVideo.xLoadAd();
                            Random rand = new Random();
                            if (rand.nextBoolean()) {
                                startapp.showAd();
                            } else {
                                unity.showVideo();
                            }
                        }

                    }

                    if (countV == 4) {
                        countV = 0;
                        startapp.showAd();
                    }

                }
            });
        } catch (Exception e) {

        }


    }

}
