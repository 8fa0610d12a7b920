/*
 * Service that owns one static StatusBarController and one settings observer, shared by every
 * start. Each create or start builds them on first use, registers the observer for system and
 * secure settings, calls applyVisibility(true) and refreshes the bar. Destroying calls
 * applyVisibility(false) and unregisters the observer, but keeps both objects for the next start.
 */
package com.brimetia.statusbar;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

public class StatusbarService extends Service
{
    /**
     * Static, so refreshStatusbar works without a service instance. It is null until the first
     * initialize.
     */
    public static StatusBarController controller = null;
    
    private static StatusbarSettingObserver observer = null;
    
    /**
     * Refreshes the status bar view of the current controller, if there is one.
     */
    public static void refreshStatusbar() {
        if(controller != null) {
            controller.getStatusBar().refreshStatusBar();
        }
    }

    private void initialize()
    {
        // The static objects are built on the application context, and they remain after the
        // service is destroyed.
        Context context = getApplicationContext();
        if (controller == null) {
            controller = new StatusBarController(context);
        }
        if (observer == null) {
            observer = new StatusbarSettingObserver(context);
        }
        Uri systemUri = Uri.parse("content://settings/system");
        // Each start drops the earlier registration first, so the observer is registered once per
        // URI.
        context.getContentResolver().unregisterContentObserver(observer);
        context.getContentResolver().registerContentObserver(systemUri, true, observer);
        Uri secureUri = Uri.parse("content://settings/secure");
        context.getContentResolver().registerContentObserver(secureUri, true, observer);
        controller.applyVisibility(true);
        refreshStatusbar();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Start-only service; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate()
    {
        Log.e("StatusbarService", "Service onCreate--->...");
        super.onCreate();
        initialize();
    }

    @Override
    public void onDestroy()
    {
        Log.e("StatusbarService", "Service onDestroy--->...");
        super.onDestroy();
        if (controller != null) {
            controller.applyVisibility(false);
        }
        if (observer != null) {
            Context context = getApplicationContext();
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        Log.e("StatusbarService", "Service onStart--->...");
        super.onStart(intent, startId);
        initialize();
    }

}
