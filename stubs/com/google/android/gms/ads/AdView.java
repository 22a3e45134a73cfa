package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad service: every
 * request finishes unfilled and nothing is shown.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * No ad fills the banner: it stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Nothing was loaded, so there is nothing to release.
     */
    public void destroy() {
    }
}
