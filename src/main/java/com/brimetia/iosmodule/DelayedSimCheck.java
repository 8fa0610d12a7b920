/*
 * Runnable posted to a handler that runs the monitor's SIM state check again when it fires.
 */
package com.brimetia.iosmodule;

class DelayedSimCheck implements Runnable {
    final StatusBarMonitor monitor;

    DelayedSimCheck(StatusBarMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.checkSimState();
    }
}
