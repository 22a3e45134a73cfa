package com.quaranor.multiscreenvideoplayer.firebase;

import android.app.Application;

public class FireBaseHelper extends Application {

    /**
     * Added to every alarm field. At 0, times stay as written.
     */
    public static final int baseValue = 0;

}
