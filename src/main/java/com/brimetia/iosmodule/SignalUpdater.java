/*
 * Applies the airplane mode state to the status bar. It records the state in mSignalHidden, and
 * when the mode is on it shows the flight mode icon and hides the carrier name.
 */
package com.brimetia.iosmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SignalUpdater implements Runnable {

	final StatusBar bar;
	final boolean airplaneMode;

	SignalUpdater(StatusBar bar, boolean airplaneMode) {
		this.bar = bar;
		this.airplaneMode = airplaneMode;
	}

	public void run() {
		ImageView signalView = (ImageView) bar.findViewById(ViewIds.signal_strength);
		TextView carrierName = (TextView) bar.findViewById(ViewIds.operator_name);
		// Airplane mode both hides the carrier name and marks the signal as hidden for
		// OperatorNameUpdater.
		bar.mSignalHidden = airplaneMode;
		if (airplaneMode) {
			signalView.setImageResource(bar.mFlymodeIcon);
			signalView.setVisibility(View.VISIBLE);
			carrierName.setVisibility(View.GONE);
		} else {
			// Only the carrier name is shown again; the signal icon is left as it was.
			carrierName.setVisibility(View.VISIBLE);
		}
	}
}
