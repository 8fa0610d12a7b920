/*
 * Callback that is told whether an alarm is set each time that state is reported.
 */
package com.brimetia.iosmodule;

public interface AlarmListener {
    void onAlarmChanged(boolean hasAlarm);
}
