/*
 * Global-layout listener on the controller's probe view that turns the probe's height into a show
 * or hide request.
 */
package com.brimetia.statusbar;

import android.content.res.Configuration;
import android.view.ViewTreeObserver;

class StatusBarHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener
{
	final StatusBarController controller;
	
	StatusBarHeightWatcher (final StatusBarController controller) 
	{
		this.controller = controller; 
	}

	public void onGlobalLayout ()
	{
		try
		{
			// The probe fills the screen height; in landscape its height is compared with
			// screenWidth, otherwise with screenHeight. For example, with screenHeight 1920 in
			// portrait, a height of 1920 hides the overlay and 1857 shows it; a larger height does
			// nothing.
			int height = controller.probeView.getHeight ();
			// Orientation is re-read on every layout, so a rotation changes which recorded
			// dimension is used.
			controller.orientation = controller.context.getResources ().getConfiguration ().orientation;
			if (controller.orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				if (height == controller.screenWidth)
					controller.applyVisibility (false);
				else if (height < controller.screenWidth)
				{
					controller.applyVisibility (true);
				}
			}
			else
			{
				if (height == controller.screenHeight)
					controller.applyVisibility (false);
				else if (height < controller.screenHeight)
					controller.applyVisibility (true);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace ();
		}
	}
}
