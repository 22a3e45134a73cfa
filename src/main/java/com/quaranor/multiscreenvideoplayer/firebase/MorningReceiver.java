package com.quaranor.multiscreenvideoplayer.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The 09:30 alarm set by MorningNotifyService and ReBootReceiver: posts the morning reminder.
 */
public class MorningReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        FireBaseHelper.notify(context, 1234, com.quaranor.multiscreenvideoplayer.R.string.reminder_morning);
    }
}
