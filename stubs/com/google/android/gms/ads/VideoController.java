package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad service: every
 * request finishes unfilled and nothing is shown.
 */
public class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
