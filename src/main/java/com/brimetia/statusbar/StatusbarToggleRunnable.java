/*
 * Starts or stops the status bar service depending on the enabled flag, but only when its context
 * is a SettingsActivity.
 */
package com.brimetia.statusbar;

import android.content.Context;

class StatusbarToggleRunnable implements Runnable
{
	final StatusbarCb statusbarCallback;
	final Context context;
	final Boolean enabled;
	
	StatusbarToggleRunnable (final StatusbarCb statusbarCallback, final Context context, final Boolean enabled) 
	{
		this.statusbarCallback = statusbarCallback;
		this.context = context;
		this.enabled = enabled;
	} 
	
	public void run ()
	{
		// With any other context, both branches fail and run does nothing.
		if ((context instanceof SettingsActivity) && enabled)
            StatusbarCb.startService (context);
        else if ((context instanceof SettingsActivity) && !enabled)
            StatusbarCb.stopService (context);
	}	
}
