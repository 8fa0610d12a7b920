/*
 * Keeps one process-wide object that registers a BluetoothReceiver for adapter broadcasts and
 * sends a state value to BluetoothStateListener objects. Callers get it with getInstance, call
 * register before broadcasts can arrive, and call unregister when done. release clears the
 * singleton only for the context it was built with. dispatchState sends either a given state or
 * the adapter's present one to every listener, and a newly added listener is sent the present
 * state at once.
 */
package com.brimetia.iosmodule.carrier;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BlueToothUtils {

	private static BlueToothUtils instance = null;

	private Context context = null;

	private Set listeners = null;

	private boolean registered = false;

	private BluetoothReceiver receiver = new BluetoothReceiver(this);

	private BlueToothUtils(Context context) {
		this.context = context;
		listeners = new HashSet();
	}
	
	/**
	 * The first caller's context is kept, and later calls return that instance whatever context
	 * they pass.
	 */
	public static BlueToothUtils getInstance(Context context) {
		if (instance == null){
			instance = new BlueToothUtils(context);
		}
		return instance;
	}
	
	public static void release(Context context) {
		if (instance != null && instance.context.equals(context)) {
			instance = null;
		}
	}

	public void register() {
		if(!registered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			// The connection-state action is added only on Honeycomb or later, as reported by
			// CarrierUtils.getSdkVersion.
			if (CarrierUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
				filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
			} 
			try {
				this.context.registerReceiver(receiver, filter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			registered = true;
		} else {
			Log.w("BlueToothUtils", "BlueToothUtils have been started.");
		}
	}
	
	public void addListener(BluetoothStateListener l) {
		// Duplicates and null are ignored; a new listener, and only it, at once receives the current
		// state.
		if(l != null && !listeners.contains(l)) {
			listeners.add(l);
			l.onStateChanged(currentState());
		}
	}

	public void removeListener(BluetoothStateListener l) {
		listeners.remove(l);
	}
	
	/**
	 * dispatchState(null) with the default adapter enabled sends STATE_ON to each listener. A
	 * non-null value is unboxed and sent as given, without querying the adapter.
	 */
	public void dispatchState(Integer newState) {
		int state;
		if(newState == null) {
			// A null state means query the adapter.
			state = currentState();
		} else {
			state = newState;
		}
		if (!listeners.isEmpty()) {
			Iterator it = listeners.iterator();
			while(it.hasNext()) {
				((BluetoothStateListener)it.next()).onStateChanged(state);
			}
		}
	}
	
	private int currentState() {
		// With no adapter the state counts as off.
		return isBluetoothOn(BluetoothAdapter.getDefaultAdapter()) ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
	}

	public boolean isBluetoothOn(BluetoothAdapter b) {
		return b != null && b.isEnabled();
	}
	
	public void unregister() {
		if (registered) {
			try {
				this.context.unregisterReceiver(receiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
			registered = false;
		} else {
			Log.w("BlueToothUtils", "BlueToothUtils have been stoped.");
		}
	}
	
}
