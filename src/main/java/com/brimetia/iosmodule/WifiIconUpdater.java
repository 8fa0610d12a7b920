package com.brimetia.iosmodule;

import android.telephony.TelephonyManager;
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
		// While Wi-Fi is connected, this updater acts only when mobile data is connected, so it
		// does not overwrite the wifi icon otherwise.
		if (!bar.mWifiConnected || TelephonyManager.DATA_CONNECTED == dataState) {
			if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN || TelephonyManager.DATA_CONNECTED != dataState) {
				wiv.setVisibility(View.GONE);
			} else {
				wiv.setVisibility(View.VISIBLE);
				// Maps the network type to one of the data icons; dataIcons needs at least eight
				// entries, and types not listed hide the view.
				switch (networkType) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_CDMA:
					wiv.setImageResource(bar.mDataIcons[2]);
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					wiv.setImageResource(bar.mDataIcons[1]);
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
					wiv.setImageResource(bar.mDataIcons[3]);
					break;
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					wiv.setImageResource(bar.mDataIcons[0]);
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					wiv.setImageResource(bar.mDataIcons[4]);
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					wiv.setImageResource(bar.mDataIcons[5]);
					break;
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					wiv.setImageResource(bar.mDataIcons[7]);
					break;
				default:
					wiv.setVisibility(View.GONE);
				}
			}
		}
	}
}
