/*
 * Combines the six listener interfaces so one object, passed to StatusBarMonitor.setCallbacks,
 * receives all of them.
 */
package com.brimetia.iosmodule;

public interface StatusBarCallbacks extends AlarmListener, TimeListener, BatteryListener,
        AirplaneModeListener, WifiSignalListener, SignalStateListener {
}
