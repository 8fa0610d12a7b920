/*
 * Callback that receives the new airplane mode state whenever a change is reported.
 */
package com.brimetia.iosmodule;

public interface AirplaneModeListener {
    void onAirplaneModeChanged(boolean airplaneMode);
}
