package com.quaranor.multiscreenvideoplayer.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

/**
 * Starts both notify services for any broadcast it gets, since the action is not checked. Only a
 * service that is not running goes through onCreate and reschedules.
 */
public class RestartReceiver extends BroadcastReceiver {
    public Context context = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("Restart Receiver :: ", "Service Restarted...");

        this.context = context;

        Intent intentmorning = new Intent(this.context, MorningNotifyService.class);
        Intent intentevening = new Intent(this.context, EveningNotifyService.class);

        // Neither service calls startForeground, so from API 26 too both are started as plain
        // services: a foreground start would have the system stop the app after a few seconds.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startService(intentmorning);
            context.startService(intentevening);
        } else {
            this.context.startService(intentmorning);
            this.context.startService(intentevening);
        }


    }


}
