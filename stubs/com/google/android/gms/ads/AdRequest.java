package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request; the ad network is not reached here.
 */
public class AdRequest {

    /**
     * Unlike AdMob's builder, this one has no options to set.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
