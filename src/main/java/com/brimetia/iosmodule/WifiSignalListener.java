/*
 * Receives the Wi-Fi signal level, 0 to 3 as computed by StatusBarMonitor.
 */
package com.brimetia.iosmodule;

public interface WifiSignalListener {
    void onWifiSignalChanged(int level);
}
