/*
 * Pins AdmobRequest's start-up timing and its show order against the ad stubs, reading each step
 * from the lines adLogs drains. The Before method builds the requester on a fresh game screen. So
 * the SDK start lines are already logged when a test begins, and the plugins exist only after a
 * one-second idle.
 */
package com.google.unity.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.unity.billing.Start;
import com.grannytwochapter.grannypennywise2020.granny.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobRequestTest {

    /**
     * The stubs log the ids they are given, so matching these lines also checks which ids
     * AdmobRequest passes.
     */
    private static final String INTERSTITIAL = "AdMob: showed interstitial YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String REWARDED = "AdMob: showed rewarded video YOUR_REWARDED_AD_UNIT_ID";
    private static final String UNITY = "UnityAds: showed video for game YOUR_UNITY_GAME_ID";
    private static final String STARTAPP = "StartApp: showed ad for app YOUR_STARTAPP_APP_ID";

    private AdmobRequest ads;

    @Before
    public void createOnGameScreen() {
        ads = new AdmobRequest(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void initStartsSdksThenCreatesPluginsOneSecondLater() {
        assertEquals(Arrays.asList("AdMob: initialized app YOUR_ADMOB_APP_ID", "StartApp: initialized app YOUR_STARTAPP_APP_ID"),
                Start.adLogs());
        // 999 ms then 1 ms pins the plugin delay to exactly one second.
        Start.idle(Duration.ofMillis(999));
        assertEquals(Arrays.asList(), Start.adLogs());
        Start.idle(Duration.ofMillis(1));
        assertEquals(Arrays.asList("AdMob: loaded interstitial YOUR_INTERSTITIAL_AD_UNIT_ID",
                "AdMob: loaded rewarded video YOUR_REWARDED_AD_UNIT_ID",
                "UnityAds: initialized and loaded video for game YOUR_UNITY_GAME_ID",
                "StartApp: loaded ad for app YOUR_STARTAPP_APP_ID"), Start.adLogs());
    }

    @Test
    public void showInterstitialCyclesInterstitialOrLoadThenUnity() {
        // Lets the plugins load, then drops their load lines so each assert sees only what one
        // call logged.
        Start.idle(Duration.ofSeconds(1));
        Start.adLogs();
        ads.showInterstitial();
        assertEquals(Arrays.asList(INTERSTITIAL), Start.adLogs());
        // Calls two to four log Unity, an interstitial reload before Unity, and Unity; the
        // reloaded interstitial is not shown within these calls.
        ads.showInterstitial();
        assertEquals(Arrays.asList(UNITY), Start.adLogs());
        ads.showInterstitial();
        assertEquals(Arrays.asList("AdMob: loaded interstitial YOUR_INTERSTITIAL_AD_UNIT_ID", UNITY), Start.adLogs());
        ads.showInterstitial();
        assertEquals(Arrays.asList(UNITY), Start.adLogs());
    }

    @Test
    public void showVideoCyclesRewardedUnityRewardedOrLoadThenStartApp() {
        Start.idle(Duration.ofSeconds(1));
        Start.adLogs();
        ads.showVideo();
        assertEquals(Arrays.asList(REWARDED), Start.adLogs());
        ads.showVideo();
        assertEquals(Arrays.asList(UNITY), Start.adLogs());
        ads.showVideo();
        // Either network is accepted on the third call. The fifth call's rewarded show makes the
        // cycle four calls long.
        List<String> third = Start.adLogs();
        assertEquals("AdMob: loaded rewarded video YOUR_REWARDED_AD_UNIT_ID", third.get(0));
        assertTrue(third.get(1).equals(UNITY) || third.get(1).equals(STARTAPP));
        ads.showVideo();
        assertEquals(STARTAPP, Start.adLogs().get(0));
        ads.showVideo();
        assertEquals(Arrays.asList(REWARDED), Start.adLogs());
    }
}
