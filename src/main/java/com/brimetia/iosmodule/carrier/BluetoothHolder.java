/*
 * Empty package-private class with no members.
 */
package com.brimetia.iosmodule.carrier;

class BluetoothHolder {
}
