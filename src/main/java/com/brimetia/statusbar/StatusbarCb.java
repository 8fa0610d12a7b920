/*
 * Show-status-bar switch. After saving the flag like its parent, it schedules a
 * StatusbarToggleRunnable 300 ms later. Its static helpers start or stop StatusbarService, or
 * start it only when the saved flag is true.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.brimetia.iosmodule.SettingInfo;

public class StatusbarCb extends SendingRingCb
{
    public static void startServiceIfEnabled(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset flag counts as false here, so the service starts only once the flag has been
        // written.
        boolean isShown = pref.getBoolean("pref_key_show_statusbar", false);
        if(isShown) {
            context.startService(new Intent(context, StatusbarService.class));
        }
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, StatusbarService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, StatusbarService.class));
    }
    
    @Override
    protected void setValue(Context context, SettingInfo info, Boolean newValue)
    {
        // The preference is committed first, so the delayed runnable runs after the new value is
        // stored.
        super.setValue(context, info, newValue);
        if(newValue) {
            StatusBarController.getStatusBarHeight(context);
        }
        new Handler().postDelayed(new StatusbarToggleRunnable(this, context, newValue), 300);
    }

}
