/*
 * Splash screen that shows an asset image for about one second, then routes the user onward. It
 * goes to MainActivity when the billing processor reports Config's product as purchased, and to
 * PurchaseActivity otherwise. A background thread does the waiting so the UI thread is free to
 * draw the image, and that thread then finishes this activity and starts the next one.
 */
package com.android.vending.unity.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;

import com.grannytwochapter.grannypennywise2020.granny.MainActivity;

public class SplashActivity extends BaseActivity {
	
	LinearLayout screenMain;
    ImageView bgSplash;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(this);
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Sleeps in ten 100 ms steps until waited reaches 1000. An interruption is printed
                // and the count still advances, so the wait always ends after ten steps.
                int waited = 0;
                while (waited < 1000) {
                    try {
                        sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    waited += 100;
                }
                finish();
                nextActivity();
            }
        };
        mThread.start();
    }

    private void initView(Context context) {
        try {
            // A failure to load splash.png is swallowed and no content view is set, but the timer
            // thread is started afterwards regardless, so navigation still happens.
            screenMain = new LinearLayout(context);
            ViewGroup.LayoutParams paramsRoot = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            screenMain.setLayoutParams(paramsRoot);

            bgSplash = new ImageView(context);
            LinearLayout.LayoutParams paramsbgSplash = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bgSplash.setLayoutParams(paramsbgSplash);
            InputStream inSplash = getAssets().open("splash.png");
            Drawable drawbgSplash = Drawable.createFromStream(inSplash, null);
            inSplash.close();
            bgSplash.setBackground(drawbgSplash);
            screenMain.addView(bgSplash);

            setContentView(screenMain);
        } catch (Exception e) {

        }
    }

    private Thread mThread;

    private void nextActivity() {
        try {
            // Runs about one second after BaseActivity created the billing processor. If
            // checkPayIAP throws, the catch swallows it before either finish runs, so the splash
            // stays open and no next screen starts.
            if (checkPayIAP(Config.PRODUCT_ID_IAP)) {
                finish();
                Intent mIntent = new Intent(SplashActivity.this, MainActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mIntent);
            } else {
                finish();
                Intent mIntent = new Intent(SplashActivity.this, PurchaseActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mIntent);
            }

        } catch (Exception e) {

        }

    }

    // back button is disabled
    @Override
    public void onBackPressed() {

    }

}
