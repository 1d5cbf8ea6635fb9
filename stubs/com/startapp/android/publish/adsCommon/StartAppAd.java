package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK's full-screen ad: it loads as soon as a load is asked for, and a
 * shown ad is used up until the next load. Showing logs under the tag "StartApp".
 */
public class StartAppAd {

    private boolean ready;

    public StartAppAd(Context context) {
    }

    /**
     * Ready is set synchronously here; the real SDK loads over the network in the background.
     */
    public void loadAd() {
        ready = true;
        Log.i("StartApp", "loaded ad for app " + StartAppSDK.appId);
    }

    public boolean showAd() {
        if (!ready) {
            Log.w("StartApp", "ad not ready");
            return false;
        }
        ready = false;
        Log.i("StartApp", "showed ad for app " + StartAppSDK.appId);
        return true;
    }
}
