/*
 * Runs the app from launch under Robolectric and prints each screen. It replays paywall taps from
 * the taps system property, then, on the game screen, drives AdmobRequest and prints the ad lines
 * logged after each call. The other tests share its static helpers and call them in the same
 * order: register billing, launch, then next at every screen change, with idle and adLogs to step
 * and read the ad SDKs.
 */
package com.android.vending.unity.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.google.unity.ads.AdmobRequest;
import com.grannytwochapter.grannypennywise2020.granny.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, with Robolectric as the Android host; README.md says what it does.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        installPlayStore(new InAppBillingService());
        Activity screen = launch();
        System.out.println(describe(screen));
        screen = next();
        System.out.println(describe(screen));
        // taps is a comma list such as Buy,Cancel. An unset property yields one empty tap, which
        // is skipped, and any word other than Buy presses Cancel. Taps after the paywall has
        // closed are ignored.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (screen instanceof PurchaseActivity && !tap.isEmpty()) {
                View button = tap.equals("Buy") ? ((PurchaseActivity) screen).btnGoPro : ((PurchaseActivity) screen).btnCancel;
                button.performClick();
                // A refused buy only toasts and leaves the paywall open; a finishing paywall has
                // asked for its next screen.
                if (!screen.isFinishing()) {
                    System.out.println("tapped " + tap + ", toast: " + ShadowToast.getTextOfLatestToast());
                } else {
                    System.out.println("tapped " + tap);
                    screen = next();
                    System.out.println(describe(screen));
                }
            }
        }
        if (screen instanceof MainActivity) {
            AdmobRequest ads = new AdmobRequest(screen);
            // AdmobRequest creates its plugins one second after starting the SDKs, as
            // AdmobRequestTest checks, so this idle lets them load first.
            idle(Duration.ofSeconds(1));
            System.out.println("AdmobRequest created: " + adLogs());
            for (int call = 1; call <= 2; call++) {
                ads.showInterstitial();
                System.out.println("showInterstitial " + call + ": " + adLogs());
            }
            for (int call = 1; call <= 4; call++) {
                ads.showVideo();
                System.out.println("showVideo " + call + ": " + adLogs());
            }
        }
    }

    /** Registers the billing service that the library binds, as the Play Store does on a device. */
    public static void installPlayStore(IBinder billingService) {
        // Robolectric hands this binder only to a bindService call whose intent matches this
        // action and package.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", InAppBillingService.class.getName()), billingService);
    }

    /** Opens SplashActivity as the launcher does. */
    public static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start, postCreate, resume and visible, so the splash's startup code
        // has run when this returns.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Waits up to five seconds for the app to ask for an activity, then opens it. */
    public static Activity next() throws Exception {
        Intent intent = null;
        // Polls up to 100 times, 50 ms apart. Each round runs main-looper tasks already due and
        // sleeps so other threads can post. If nothing was asked for, intent stays null and the
        // line after throws NullPointerException.
        for (int waited = 0; intent == null && waited < 5000; waited += 50) {
            idle(Duration.ZERO);
            Thread.sleep(50);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void idle(Duration duration) {
        // Moves the main looper's clock forward by duration and runs each task that falls due;
        // ZERO runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The screen's name and each view it shows: an asset by its path, or a text. */
    public static String describe(Activity screen) throws Exception {
        List<String> shown = new ArrayList<>();
        describe(screen.findViewById(android.R.id.content), screen, shown);
        return screen.getClass().getSimpleName() + " shows " + shown;
    }

    private static void describe(View view, Activity screen, List<String> shown) throws Exception {
        String button = view.hasOnClickListeners() ? " (button)" : "";
        // Checked first, so a Button, being a TextView, is listed by its text.
        if (view instanceof TextView) {
            shown.add("text \"" + ((TextView) view).getText() + "\"" + button);
        } else if (view instanceof ImageView && view.getBackground() instanceof BitmapDrawable) {
            Bitmap image = ((BitmapDrawable) view.getBackground()).getBitmap();
            for (String path : new String[] {"splash.png", "bin/bg_billing.png", "bin/go_premium.png", "bin/btn_cancel.png"}) {
                // Each known asset is decoded anew and compared pixel for pixel. A bitmap matching
                // none is left out, and an asset missing from the app makes open throw.
                if (image.sameAs(BitmapFactory.decodeStream(screen.getAssets().open(path)))) {
                    shown.add(path + button);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), screen, shown);
            }
        }
    }

    /** What the ad SDKs logged since the last call, as "network: message". */
    public static List<String> adLogs() {
        List<String> logs = new ArrayList<>();
        // Only the three ad tags are kept, but clear then drops every captured line, so each call
        // returns just what was logged since the last.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("AdMob") || item.tag.equals("StartApp") || item.tag.equals("UnityAds")) {
                logs.add(item.tag + ": " + item.msg);
            }
        }
        ShadowLog.clear();
        return logs;
    }
}
