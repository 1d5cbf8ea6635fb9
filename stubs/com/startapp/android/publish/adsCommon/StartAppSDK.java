package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK's entry point; the ad network is not reached here.
 */
public class StartAppSDK {

    static String appId;

    /**
     * enableReturnAds is ignored here, while the SDK uses it to turn return ads on or off.
     */
    public static void init(Context context, String appId, boolean enableReturnAds) {
        StartAppSDK.appId = appId;
        Log.i("StartApp", "initialized app " + appId);
    }
}
