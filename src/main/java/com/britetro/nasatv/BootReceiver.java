/*
 * When the device finishes booting, opens the splash screen, but only if runOnStartUp in the
 * user_info preferences is true. The flag defaults to false.
 */
package com.britetro.nasatv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britetro.nasatv.activities.SplashScreen;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("runOnStartUp", false)) {
            // A receiver's context is not an activity, so the new activity needs
            // FLAG_ACTIVITY_NEW_TASK to get a task of its own.
            context.startActivity(new Intent(context, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
