package com.quaranor.multiscreenvideoplayer;

import android.app.Activity;

public class AppConstants {

    /**
     * A new screen slides in from the right.
     */
    public static void overridePendingTransitionEnter(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_from_right, 0);
    }

    /**
     * A closing screen slides out to the right.
     */
    public static void overridePendingTransitionExit(Activity activity) {
        activity.overridePendingTransition(0, R.anim.slide_to_right);
    }
}
