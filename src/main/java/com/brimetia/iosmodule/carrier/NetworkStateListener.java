/*
 * Callbacks from NetworkStateReceiver: the Wi-Fi state from WifiManager, and whether a Wi-Fi
 * network is connected.
 */
package com.brimetia.iosmodule.carrier;

public interface NetworkStateListener {

	void onWifiStateChanged(int state);

	void onConnectivityChanged(boolean connected);
}
