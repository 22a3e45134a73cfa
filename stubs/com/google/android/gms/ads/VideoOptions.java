package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad service: every
 * request finishes unfilled and nothing is shown.
 */
public class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
