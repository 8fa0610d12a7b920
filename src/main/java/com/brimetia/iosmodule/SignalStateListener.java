/*
 * Callbacks for data connection changes, a signal level from 0 to 4, and SIM presence together
 * with its operator code.
 */
package com.brimetia.iosmodule;

public interface SignalStateListener {
    void onDataConnectionChanged(int state, int networkType);
    void onSignalLevelChanged(int level);
    void onSimStateChanged(boolean hasSim, int operatorId);
}
