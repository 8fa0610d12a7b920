package com.brimetia.iosmodule;

import android.view.View;
import android.widget.ImageView;

class WifiIconUpdater implements Runnable {

	final StatusBar bar;
	final int dataState;
	final int networkType;

	WifiIconUpdater(StatusBar bar, int dataState, int networkType) {
		this.bar = bar;
		this.dataState = dataState;
		this.networkType = networkType;
	}

	public void run() {
		final ImageView wiv = (ImageView) bar.findViewById(ViewIds.wifi_stat);
		// While Wi-Fi is connected, this updater acts only when dataState is 2, so it does not
		// overwrite the wifi icon otherwise.
		if (!bar.mWifiConnected || 2 == dataState) {
			if (networkType == 0 || 2 != dataState) {
				wiv.setVisibility(View.GONE);
			} else {
				wiv.setVisibility(View.VISIBLE);
				// Maps the network type to one of the data icons; dataIcons needs at least eight
				// entries, and codes not listed hide the view.
				switch (networkType) {
				case 1:
				case 4:
					wiv.setImageResource(bar.mDataIcons[2]);
					break;
				case 2:
					wiv.setImageResource(bar.mDataIcons[1]);
					break;
				case 3:
				case 5:
				case 6:
				case 10:
				case 12:
					wiv.setImageResource(bar.mDataIcons[3]);
					break;
				case 7:
					wiv.setImageResource(bar.mDataIcons[0]);
					break;
				case 8:
				case 9:
					wiv.setImageResource(bar.mDataIcons[4]);
					break;
				case 13: // LTE
					wiv.setImageResource(bar.mDataIcons[5]);
					break;
				case 15: // HSPA+
					wiv.setImageResource(bar.mDataIcons[7]);
					break;
				default:
					wiv.setVisibility(View.GONE);
				}
			}
		}
	}
}
