/*
 * Content observer whose callbacks refresh the GPS and rotation icons on the running service's
 * status bar.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public class StatusbarSettingObserver extends ContentObserver
{
	public Context context = null;

	public StatusbarSettingObserver (Context c)
	{
		// new Handler() binds to the constructing thread's Looper, so this must be created on a
		// Looper thread; onChange is delivered there.
		super (new Handler ());
		context = c;
	}

	@Override
	public final void onChange (boolean selfChange)
	{
		// Does nothing while the service has no controller.
		if (StatusbarService.controller != null)
		{
			StatusbarService.controller.getStatusBar ().updateGpsIcon ();
			StatusbarService.controller.getStatusBar ().updateRotationIcon ();
		}
	}
}
