package com.brimetia.iosmodule;

import android.view.View;
import android.widget.ImageView;

class WifiVisibilityUpdater implements Runnable {

	final StatusBar bar;
	final boolean visible;

	WifiVisibilityUpdater(StatusBar bar, boolean visible) {
		this.bar = bar;
		this.visible = visible;
	}

	public void run() {
		// mWifiConnected gates WifiIconUpdater and WifiLevelUpdater, so it must be set before either
		// of them runs.
		bar.mWifiConnected = visible;
		ImageView wi = (ImageView) bar.findViewById(ViewIds.wifi_stat);
		if (visible) {
			wi.setVisibility(View.VISIBLE);
			// Starts at wifiIcons[3] until a level update arrives.
			wi.setImageResource(bar.mWifiIcons[3]);
		} else {
			wi.setVisibility(View.GONE);
		}
	}
}
