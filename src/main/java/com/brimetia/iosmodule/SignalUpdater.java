package com.brimetia.iosmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SignalUpdater implements Runnable {

	final StatusBar bar;
	final boolean signalAvailable;

	SignalUpdater(StatusBar bar, boolean signalAvailable) {
		this.bar = bar;
		this.signalAvailable = signalAvailable;
	}

	public void run() {
		ImageView signalView = (ImageView) bar.findViewById(ViewIds.signal_strength);
		TextView carrierName = (TextView) bar.findViewById(ViewIds.operator_name);
		// The field is set to the passed flag, so a true value both hides the carrier name and
		// marks the signal as hidden for OperatorNameUpdater.
		bar.mSignalHidden = signalAvailable;
		if (signalAvailable) {
			signalView.setImageResource(bar.mFlymodeIcon);
			signalView.setVisibility(View.VISIBLE);
			carrierName.setVisibility(View.GONE);
		} else {
			carrierName.setVisibility(View.VISIBLE);
		}
	}
}
