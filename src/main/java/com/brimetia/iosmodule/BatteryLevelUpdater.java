/*
 * Shows a battery level as percent text in the bar's default color, and picks a matching battery
 * icon.
 */
package com.brimetia.iosmodule;

import android.widget.ImageView;
import android.widget.TextView;

class BatteryLevelUpdater implements Runnable {

	final StatusBar bar;
	final int level;

	BatteryLevelUpdater(StatusBar bar, int level) {
		this.bar = bar;
		this.level = level;
	}

	public void run() {
		final TextView batteryLevel = (TextView) bar.findViewById(ViewIds.battery_percent);
		batteryLevel.setTextColor(bar.defaultColor);
		batteryLevel.setText(String.valueOf(level) + "%");
		// Rounds level/16 to the nearest index, so 50 gives 3.625 and then 3; an index outside
		// mBatteryIcons leaves the icon unchanged.
		int resId = (int) (level / 16.0f + 0.5f);
		if (resId >= 0 && resId < bar.mBatteryIcons.length) {
			ImageView batteryIcon = (ImageView) bar.findViewById(ViewIds.battery);
			batteryIcon.setImageResource(bar.mBatteryIcons[resId]);
		}
	}
}
