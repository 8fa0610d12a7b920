/*
 * Receives the formatted clock text each time the monitor recomputes it.
 */
package com.brimetia.iosmodule;

public interface TimeListener {
    void onTimeChanged(CharSequence timeString);
}
