package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity Ads SDK: initializing loads its video, which stays ready after each
 * show, as the SDK refills it. Showing logs under the tag "UnityAds".
 */
public class UnityAds {

    private static String gameId;

    /**
     * testMode is ignored here, while the SDK serves test ads when it is true.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
        Log.i("UnityAds", "initialized and loaded video for game " + gameId);
    }

    public static boolean isReady() {
        return gameId != null;
    }

    public static void show(Activity activity) {
        Log.i("UnityAds", "showed video for game " + gameId);
    }
}
