/*
 * Receives telephony callbacks for a StatusBarMonitor and forwards them to the monitor's
 * signalListener. Raw GSM or CDMA readings are first turned into a level from 0 to 4. The listener
 * field is read on each callback, so events that arrive while it is null are dropped.
 */
package com.brimetia.iosmodule;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public class PhoneSignalListener extends PhoneStateListener {

    final StatusBarMonitor owner;

    public PhoneSignalListener(StatusBarMonitor owner) {
        super();
        this.owner = owner;
    }

    // Maps the GSM signal strength to a level from 0 to 4.
    public int gsmSignalToLevel(int sig) {
        // The starting value of 2 is overwritten on every path. 99 is the GSM "not known" value
        // and is treated like a very weak signal. For example, 10 gives 3, 4 gives 1 and 12 or
        // more gives 4.
        int level = 2;

        if (sig <= 2 || sig == 99) {
            level = 0;
        } else {
            if (sig >= 12) {
                level = 4;
            } else {
                if (sig >= 8) {
                    level = 3;
                } else {
                    if (sig >= 5) {
                        level = 2;
                    } else {
                        level = 1;
                    }
                }
            }
        }
        return level;
    }

    /**
     * Each reading is graded separately and the lower of the two grades wins. For example, dBm of
     * -80 gives 3 and Ecio of -140 gives 1, so the result is 1.
     */
    public int cdmaSignalToLevel(int dBm, int Ecio) {
        int levelDbm, levelEcio;

        if (dBm >= -75) {
            levelDbm = 4;
        } else if (dBm >= -85) {
            levelDbm = 3;
        } else if (dBm >= -95) {
            levelDbm = 2;
        } else if (dBm >= -100) {
            levelDbm = 1;
        } else {
            levelDbm = 0;
        }

        // Ec/Io are in dB*10
        if (Ecio >= -90) {
            levelEcio = 4;
        } else if (Ecio >= -110) {
            levelEcio = 3;
        } else if (Ecio >= -130) {
            levelEcio = 2;
        } else if (Ecio >= -150) {
            levelEcio = 1;
        } else {
            levelEcio = 0;
        }

        return (levelDbm < levelEcio) ? levelDbm : levelEcio;
    }

    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        // Data connection changes are dropped while the monitor has no signal listener.
        if (owner.signalListener == null)
            return;

        owner.signalListener.onDataConnectionChanged(state, networkType);
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // The signal reports whether it is GSM, and that chooses which mapping applies. Only the
        // values for that network type are read.
        int level = signalStrength.isGsm() ? gsmSignalToLevel(signalStrength
                .getGsmSignalStrength()) : cdmaSignalToLevel(signalStrength.getCdmaDbm(),
                signalStrength.getCdmaEcio());

        if (owner.signalListener != null)
            owner.signalListener.onSignalLevelChanged(level);
    }
}
