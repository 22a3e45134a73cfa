package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad service: every
 * request finishes unfilled and nothing is shown.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    /**
     * The newer API's failure; by default it hands the code on to the older one.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError.getCode());
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
