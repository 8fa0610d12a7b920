package com.brimetia.iosmodule.carrier;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the state of each Bluetooth broadcast that BlueToothUtils registers for to its listeners.
 */
class BluetoothReceiver extends BroadcastReceiver {

	final BlueToothUtils owner;

	BluetoothReceiver(BlueToothUtils owner) {
		this.owner = owner;
	}

	/**
	 * A broadcast with neither extra reaches listeners as STATE_DISCONNECTED; when both extras are
	 * present, EXTRA_STATE wins.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// The adapter's on/off broadcast carries EXTRA_STATE, the connection broadcast
		// EXTRA_CONNECTION_STATE.
		owner.dispatchState(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
				intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED)));
	}
}
