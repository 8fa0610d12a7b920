package com.brimetia.iosmodule;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetia.iosmodule.carrier.CarrierUtils;

class OperatorNameUpdater implements Runnable {

	final StatusBar bar;
	final boolean hasSim;
	final int operatorId;

	OperatorNameUpdater(StatusBar bar, boolean hasSim, int operatorId) {
		this.bar = bar;
		this.hasSim = hasSim;
		this.operatorId = operatorId;
	}

	public void run() {
		ImageView signalView;
		String displayName;
		final TextView carrierNameView = (TextView) bar.findViewById(ViewIds.operator_name);
		carrierNameView.setTextColor(bar.defaultColor);
		signalView = (ImageView) bar.findViewById(ViewIds.signal_strength);
		// While the signal is hidden, the flymode icon stays up and the carrier name is not
		// changed.
		if (bar.mSignalHidden) {
			signalView.setImageResource(bar.mFlymodeIcon);
			signalView.setVisibility(View.VISIBLE);
			return;
		}
		carrierNameView.setVisibility(View.VISIBLE);
		// Without a SIM and with no SIM name, the no SIM text is shown and the signal icon is
		// hidden.
		if (!hasSim && TextUtils.isEmpty(bar.getSimcardName())) {
			carrierNameView.setText(StringIds.ios_no_simcard);
			signalView.setVisibility(View.GONE);
			return;
		}
		if ((displayName = bar.getSimcardName()).length() > 0) {
			// Names longer than nine characters are cut to the first nine.
			if (displayName.length() > 9) {
				displayName = displayName.substring(0, 9);
			}
			carrierNameView.setText(displayName);
		} else {
			// An empty SIM name falls back to the carrier name for the operator id.
			carrierNameView.setText(CarrierUtils.getCarrierName(operatorId));
		}
		if (hasSim) {
			signalView.setVisibility(View.VISIBLE);
		} else {
			signalView.setVisibility(View.GONE);
		}
	}
}
