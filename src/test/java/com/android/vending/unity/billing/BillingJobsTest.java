/*
 * Runs the app's start through Start's helpers with the billing stub registered first, then checks
 * which screen follows the splash and what the paywall's back key and buttons do. The tests differ
 * only in the billing service they register: the plain stub owns nothing and refuses buys.
 */
package com.android.vending.unity.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;
import com.grannytwochapter.grannypennywise2020.granny.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {

    /**
     * Starts an unpaid install, checks the splash and returns the next screen; the cast throws if
     * that screen is not the paywall.
     */
    private PurchaseActivity openPaywall() throws Exception {
        Start.installPlayStore(new InAppBillingService());
        assertEquals("SplashActivity shows [splash.png]", Start.describe(Start.launch()));
        return (PurchaseActivity) Start.next();
    }

    @Test
    public void newInstallOpensPaywallThatBackKeyKeepsOpen() throws Exception {
        PurchaseActivity paywall = openPaywall();
        assertEquals("PurchaseActivity shows [bin/bg_billing.png, bin/go_premium.png (button), bin/btn_cancel.png (button)]",
                Start.describe(paywall));
        // Back does not finish the paywall, so it cannot be skipped that way.
        paywall.onBackPressed();
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void ownedProductOpensGameWithoutPaywall() throws Exception {
        Start.installPlayStore(new InAppBillingService() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                // Puts one purchase JSON holding only the productId Config.PRODUCT_ID_IAP into the
                // stub's empty data list; the item and signature lists stay empty.
                Bundle owned = super.getPurchases(apiVersion, packageName, type, continuationToken);
                owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add("{\"productId\":\"" + Config.PRODUCT_ID_IAP + "\"}");
                return owned;
            }
        });
        Start.launch();
        Activity screen = Start.next();
        assertTrue(screen instanceof MainActivity);
    }

    @Test
    public void refusedBuyShowsBuyError() throws Exception {
        PurchaseActivity paywall = openPaywall();
        // The stub answers every buy request with code 3, so the paywall stays open and toasts Buy
        // Error.
        paywall.btnGoPro.performClick();
        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void cancelOpensGameScreen() throws Exception {
        PurchaseActivity paywall = openPaywall();
        paywall.btnCancel.performClick();
        assertTrue(paywall.isFinishing());
        assertEquals("MainActivity shows [text \"Unity player\"]", Start.describe(Start.next()));
    }
}
