package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad service: every
 * request finishes unfilled and nothing is shown.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code) {
        super(code);
    }
}
