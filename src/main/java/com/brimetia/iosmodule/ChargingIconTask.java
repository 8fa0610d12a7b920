/*
 * Runnable that StatusBar posts when charging starts. It replaces the battery icon with whatever
 * drawable the status bar variant stored in mChargingIcon.
 */
package com.brimetia.iosmodule;

import android.widget.ImageView;

class ChargingIconTask implements Runnable {
	final StatusBar statusBar;
	
	ChargingIconTask(StatusBar statusBar) {
		this.statusBar = statusBar;
	}

	@Override
	public void run() {
	    ImageView icon = (ImageView) statusBar.findViewById(ViewIds.battery);
		icon.setImageResource(statusBar.mChargingIcon);
	}
}
