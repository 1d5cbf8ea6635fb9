/*
 * Starts Unity Ads with test mode off and keeps the activity that show needs later; showVideo does
 * nothing while no video is ready.
 */
package com.google.unity.ads;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

/**
 * Unity Ads video for one game id. Initializing the SDK loads the video.
 */
public class UnityPlugin {

    private Activity activity;

    public UnityPlugin(Activity activity, String gameId) {
        this.activity = activity;
        UnityAds.initialize(activity, gameId, false);
    }

    public void showVideo() {
        if (UnityAds.isReady()) {
            UnityAds.show(activity);
        }
    }
}
