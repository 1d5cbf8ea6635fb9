/*
 * Base activity that creates one BillingProcessor in onCreate and lets subclasses check and start
 * purchases through it. A billing error shows a short toast, and the other billing callbacks are
 * left empty. Subclasses must call super.onCreate before checkPayIAP or paymentIAP, because bp
 * stays null until initBilling runs.
 */
package com.android.vending.unity.billing;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class BaseActivity extends Activity {
	
	 private BillingProcessor bp;
	 /**
	  * Set to this activity in onCreate, then used as the purchase host and the toast context.
	  */
	 protected Activity mActivity;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        mActivity=this;
	        initBilling();
	    }
	 
	 private void initBilling(){
	        bp = new BillingProcessor(this,
	        Config.LICENSE_KEY,Config.MERCHANT_ID,billingHandler);
	    }
	 
	 /**
	  * Built as a field initializer, so it already exists when onCreate later passes it to the
	  * BillingProcessor constructor.
	  */
	 BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
	        @Override
	        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
	        }
	        @Override
	        public void onBillingError(int errorCode, @Nullable Throwable error) {
	            showToastMsg("Buy Error");
	        }
	        @Override
	        public void onBillingInitialized() {

	        }
	        @Override
	        public void onPurchaseHistoryRestored() {

	        }
	    };
	    
	    /**
	     * Posting through runOnUiThread lets this be called from any thread, since a Toast has to
	     * be shown on the UI thread.
	     */
	    private void showToastMsg(final String msg) {
		    runOnUiThread(new Runnable() {
		         public void run() {
		              Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
		         }
		    });
		}
	    
	    public boolean checkPayIAP(String idIAP) {
	        // The result comes from the BillingProcessor's purchase records, and is true only when
	        // they list idIAP as purchased.
	        return bp.isPurchased(idIAP);
	    }
	    
	    public void paymentIAP(String idIAP){
	        bp.purchase(mActivity,idIAP);
	    }
	    
	    /**
	     * Starts the purchase flow for the single product id held in Config.
	     */
	    public void iAPFreeClick() {
	        paymentIAP(Config.PRODUCT_ID_IAP);
	    }

}
