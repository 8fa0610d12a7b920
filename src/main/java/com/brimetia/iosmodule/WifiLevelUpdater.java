/*
 * Sets the wifi icon for a signal level, but only while Wi-Fi is marked connected.
 */
package com.brimetia.iosmodule;

import android.widget.ImageView;

class WifiLevelUpdater implements Runnable {

	final StatusBar bar;
	final int level;

	WifiLevelUpdater(StatusBar bar, int level) {
		this.bar = bar;
		this.level = level;
	}

	public void run() {
		// A level outside mWifiIcons, such as -1, leaves the icon unchanged.
		if (bar.mWifiConnected && level >= 0 && level < bar.mWifiIcons.length) {
			ImageView wi = (ImageView) bar.findViewById(ViewIds.wifi_stat);
			if (wi != null) {
				wi.setImageResource(bar.mWifiIcons[level]);
			}
		}
	}
}
