/*
 * Runnable that StatusBar posts to swap the battery icon on the UI thread. A level outside the
 * icon array is ignored; for example, 7 is ignored when there are seven icons (indices 0 to 6).
 */
package com.brimetia.iosmodule;

import android.widget.ImageView;

class BatteryLevelTask implements Runnable {

	final StatusBar statusBar;
	final int level;
	
	BatteryLevelTask(StatusBar statusBar, int level) {
		this.statusBar = statusBar;
		this.level = level;
	}
	
	@Override
	public void run() {
		if (0 <= level
				&& level < statusBar.mBatteryIcons.length) {
	        ImageView icon = (ImageView) statusBar.findViewById(ViewIds.battery);
			icon.setImageResource(statusBar.mBatteryIcons[level]);
		}
	}
}
