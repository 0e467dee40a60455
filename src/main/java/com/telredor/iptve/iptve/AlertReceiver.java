/*
 * Responds to any broadcast it receives by starting PocetnaNoviActivity.
 */
package com.telredor.iptve.iptve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent i = new Intent(context,PocetnaNoviActivity.class);
        // The receiver's context is not an activity, so the new task flag is needed for
        // startActivity to work here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }
}
