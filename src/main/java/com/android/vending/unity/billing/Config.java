/*
 * Billing constants passed to the BillingProcessor, plus the product id that the splash and
 * purchase screens check and buy.
 */
package com.android.vending.unity.billing;

public class Config{
	 public static final String LICENSE_KEY =
	            "YOUR_LICENSE_KEY";

	    /**
	     * The null merchant id is handed unchanged to the BillingProcessor constructor.
	     */
	    public static final String MERCHANT_ID = null;//Merchant ID

	    public static final String PRODUCT_ID_IAP = "iap.pennywisegranny.4.99";//Product ID
}
