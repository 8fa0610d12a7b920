/*
 * Called when the status bar view lays out: if the window's visible frame top differs from the
 * controller's statusBarHeight, it reapplies the controller's layoutParams to the overlay through
 * the WindowManager.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

class StatusBarLayoutListener implements com.brimetia.iosmodule.StatusBarLayoutListener
{
	final StatusBarController controller;
	
	StatusBarLayoutListener (final StatusBarController controller) 
	{
		this.controller = controller; 
	}

	public void onLayoutChanged (boolean changed, int l, int t, int r, int b)
	{
		Rect rect = new Rect ();
		controller.rootLayout.getWindowVisibleDisplayFrame (rect);
		// Reads rootLayout and layoutParams, so the overlay must already have been built by the
		// controller.
		if (controller.statusBarHeight != rect.top)
		{
			WindowManager wm = (WindowManager) controller.context.getSystemService (Context.WINDOW_SERVICE);
			controller.setHeight (controller.layoutParams.height);
			wm.updateViewLayout (controller.rootLayout, controller.layoutParams);
		}
	}
}
