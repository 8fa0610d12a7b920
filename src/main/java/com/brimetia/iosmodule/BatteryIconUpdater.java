/*
 * Shows the bar's charged icon in the battery view when run.
 */
package com.brimetia.iosmodule;

import android.widget.ImageView;

class BatteryIconUpdater implements Runnable {

	final StatusBar bar;

	BatteryIconUpdater(StatusBar bar) {
		this.bar = bar;
	}

	public void run() {
		final ImageView bi = (ImageView) bar.findViewById(ViewIds.battery);
		bi.setImageResource(bar.mChargedIcon);
	}
}
