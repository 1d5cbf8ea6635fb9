/*
 * Paywall screen built in code, with a full-screen background image and two image buttons anchored
 * to the bottom centre. The purchase button starts the billing flow inherited from BaseActivity
 * for Config's product. The cancel button finishes this screen and opens MainActivity. Images load
 * from assets under path, and the back key is ignored, so these two buttons are the user's only
 * way off this screen.
 */
package com.android.vending.unity.billing;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.InputStream;

import com.grannytwochapter.grannypennywise2020.granny.MainActivity;

public class PurchaseActivity extends BaseActivity {
	
	FrameLayout screenMain;
    RelativeLayout mRelativeLayout;

    ImageView bgSplash, btnCancel,btnGoPro;

    /**
     * Asset folder prefix: "bin/" + "go_premium.png" opens bin/go_premium.png.
     */
    String path = "bin/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(this);
    }

    private void initView(Context context) {
        // Any failure while opening an asset is swallowed, and since setContentView is the last
        // step, the activity then shows no layout of its own.
        try {
        	
            // The root FrameLayout holds one RelativeLayout, which stacks background, purchase
            // button and cancel button in the order they are added, so later views draw on top.
            screenMain = new FrameLayout(context);
            FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            screenMain.setLayoutParams(paramsRoot);

            mRelativeLayout = new RelativeLayout(context);
            FrameLayout.LayoutParams paramsmRelativeLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRelativeLayout.setLayoutParams(paramsmRelativeLayout);
            screenMain.addView(mRelativeLayout);

            bgSplash = new ImageView(context);
            LinearLayout.LayoutParams paramsbgSplash = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bgSplash.setLayoutParams(paramsbgSplash);
            InputStream inSplash = getAssets().open(path + "bg_billing.png");
            Drawable drawbgSplash = Drawable.createFromStream(inSplash, null);
            inSplash.close();
            bgSplash.setBackground(drawbgSplash);
            mRelativeLayout.addView(bgSplash);

            btnGoPro = new ImageView(context);
            // The purchase button is 270x45 dp with a 60 dp bottom margin, so it spans 60 to 105
            // dp above the bottom edge. The 48x20 dp cancel button with a 23 dp margin spans 23 to
            // 43 dp, so the two never overlap.
            RelativeLayout.LayoutParams paramsbtnGoPro = new RelativeLayout.LayoutParams(size(270), size(45));
            paramsbtnGoPro.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            paramsbtnGoPro.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            paramsbtnGoPro.setMargins(0, 0, 0, size(60));
            btnGoPro.setLayoutParams(paramsbtnGoPro);
            InputStream inGoPro = getAssets().open(path + "go_premium.png");
            Drawable drawbgbtnGoPro = Drawable.createFromStream(inGoPro, null);
            inGoPro.close();
            btnGoPro.setBackground(drawbgbtnGoPro);
            btnGoPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buy();
                }
            });
            mRelativeLayout.addView(btnGoPro);

            btnCancel = new ImageView(context);
            RelativeLayout.LayoutParams paramsbtnCancel = new RelativeLayout.LayoutParams(size(48), size(20));
            paramsbtnCancel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            paramsbtnCancel.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            paramsbtnCancel.setMargins(size(25), 0, size(25), size(23));
            btnCancel.setLayoutParams(paramsbtnCancel);
            InputStream inCancel = getAssets().open(path + "btn_cancel.png");
            Drawable drawbgbtnCancel = Drawable.createFromStream(inCancel, null);
            inCancel.close();
            btnCancel.setBackground(drawbgbtnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    close();
                }
            });
            mRelativeLayout.addView(btnCancel);

            setContentView(screenMain);

        } catch (Exception e) {

        }
    }

    /**
     * Converts dp to pixels using the display density, then rounds. At density 2.0, size(45) gives
     * 90 px, and at 1.5 it gives 67.5, which rounds to 68.
     */
    private int size(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * finish only marks this activity to close, so the startActivity call after it still runs from
     * this context and MainActivity replaces the paywall.
     */
    private void close() {
        finish();
        Intent mIntent = new Intent(PurchaseActivity.this, MainActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mIntent);
    }

    /**
     * Launches the purchase of Config.PRODUCT_ID_IAP through BaseActivity.
     */
    private void buy() {
        iAPFreeClick();
    }

    // back button is disabled
    @Override
    public void onBackPressed() {

    }

}
