/*
 * Runnable that StatusBar posts when the Bluetooth adapter state changes. On the UI thread it
 * hides the Bluetooth icon when the adapter is off and shows it when it is on. On a disconnected
 * state it resets the icon's image to the plain Bluetooth drawable. If the layout has no such
 * icon, the null check skips the update.
 */
package com.brimetia.iosmodule;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.ImageView;

class BluetoothStateTask implements Runnable {
	final StatusBar statusBar;
	final int state;
	
	BluetoothStateTask(StatusBar statusBar, int state) {
		this.statusBar = statusBar;
		this.state = state;
	}

	@Override
	public void run() {
	    ImageView icon = (ImageView) statusBar.findViewById(ViewIds.bluetooth_stat);
		if (icon != null) {
			switch (state) {
			case BluetoothAdapter.STATE_OFF:
				icon.setVisibility(View.GONE);
				break;
			case BluetoothAdapter.STATE_ON:
			    icon.setVisibility(View.VISIBLE);
			    break;
			// Any state other than off, on or disconnected leaves the icon untouched.
			case BluetoothAdapter.STATE_DISCONNECTED:
			    icon.setImageResource(DrawableIds.sb_data_bluetooth);
				break;
			}						
		}
	}
}
