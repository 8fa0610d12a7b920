/*
 * Holds the single NetworkStateReceiver that getInstance returns; it is created when this class
 * initializes.
 */
package com.brimetia.iosmodule.carrier;

class ReceiverHolder {
	static NetworkStateReceiver instance = new NetworkStateReceiver();
}
