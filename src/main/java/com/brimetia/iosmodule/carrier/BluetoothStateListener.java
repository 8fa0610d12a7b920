package com.brimetia.iosmodule.carrier;

/**
 * Receives Bluetooth on/off changes.
 */
public interface BluetoothStateListener {

	/**
	 * BluetoothAdapter.STATE_OFF or 10, STATE_ON or 12
	 */
	void onStateChanged(int state);
}
