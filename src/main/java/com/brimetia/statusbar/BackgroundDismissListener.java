/*
 * When the background colour dialog closes, refreshes the settings list and then hides and reshows
 * the system status bar.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.content.DialogInterface;

class BackgroundDismissListener implements DialogInterface.OnDismissListener
{
    final ClickButtonCb owner;

    final Context       context;

    BackgroundDismissListener(ClickButtonCb owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // The stored context must be a SettingsActivity, or this cast throws.
        SettingsActivity activity = (SettingsActivity) context;
        activity.refreshItems();
        StatusBarController.hideSystemStatusBar(context);
        StatusBarController.showSystemStatusBar(context);
    }
}
