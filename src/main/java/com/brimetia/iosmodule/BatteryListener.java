/*
 * Callbacks for the battery level as a percentage and for charging, discharging, full, low and
 * okay states.
 */
package com.brimetia.iosmodule;

public interface BatteryListener {
    void onBatteryLevel(int level);
    void onBatteryLow();
    void onBatteryOkay();
    void onCharging();
    void onDischarging(int level);
    void onFull();
}
