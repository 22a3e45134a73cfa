package com.quaranor.multiscreenvideoplayer.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The 20:00 alarm set by EveningNotifyService and ReBootReceiver: posts the evening reminder.
 */
public class EveningReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        FireBaseHelper.notify(context, 5678, com.quaranor.multiscreenvideoplayer.R.string.reminder_evening);
    }
}
