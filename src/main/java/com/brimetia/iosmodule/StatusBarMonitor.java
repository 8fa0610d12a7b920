/*
 * Collects clock, battery, airplane mode, Wi-Fi signal, alarm, SIM and cellular signal state and
 * pushes each to its listener. Setting the time, alarm, battery, airplane or signal listener
 * triggers an immediate read, so the listener starts with current values. After register,
 * broadcasts and the PhoneSignalListener deliver later changes until unregister. SIM checks that
 * find no SIM or an unparsable operator reschedule themselves on a Handler bound to the
 * constructing thread's looper.
 */
package com.brimetia.iosmodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StatusBarMonitor extends BroadcastReceiver {

    private Handler handler;
    /**
     * Package-private so PhoneSignalListener can read it directly on each telephony callback.
     */
    SignalStateListener signalListener;
    private AirplaneModeListener airplaneListener;
    private AlarmListener alarmListener;
    private BatteryListener batteryListener;
    private Context context;
    private TimeListener timeListener;
    private WifiSignalListener wifiListener;
    /**
     * Guards register and unregister, so neither acts twice in a row. unregisterReceiver would
     * throw if called on a receiver that is not registered.
     */
    private boolean registered;
    private SharedPreferences prefs;
    private PhoneSignalListener phoneStateListener;
    private SimpleDateFormat timeFormat;
    private Date now;

    public StatusBarMonitor(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        phoneStateListener = new PhoneSignalListener(this);
        // This pattern is only a starting value. updateClock applies its own pattern before every
        // format.
        timeFormat = new SimpleDateFormat("hh:mm");
        now = new Date();
        handler = new Handler();
    }

    /**
     * With no intent given, registerReceiver with a null receiver returns the last sticky battery
     * broadcast. The percentage is level*100/scale, so 45 out of 50 gives 90. If either extra is
     * missing, onBatteryLevel is skipped but onDischarging still gets the unscaled level, -1 when
     * absent. Unknown status notifies nothing.
     */
    private void updateBattery(Intent extras) {
        if (batteryListener == null)
            return;

        if (extras == null) {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            extras = context.registerReceiver(null, ifilter);
        }

        if (extras == null)
            return;

        int level = extras.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = extras.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level >= 0 && scale > 0) {
            level = level * 100 / scale;

            batteryListener.onBatteryLevel(level);
        }

        switch (extras.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                batteryListener.onCharging();
                break;

            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                batteryListener.onDischarging(level);
                break;

            case BatteryManager.BATTERY_STATUS_FULL:
                batteryListener.onFull();
                break;
        }
    }

    /**
     * A null RSSI means reading it from the current connection. Four requested levels give results
     * 0 to 3.
     */
    private void updateWifiSignal(Integer rssi) {
        if (wifiListener == null) return;

        WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        int signalLevel = WifiManager.calculateSignalLevel(
                rssi != null ? rssi : wifiMgr.getConnectionInfo().getRssi(), 4);
        wifiListener.onWifiSignalChanged(signalLevel);
    }

    /**
     * The system 24-hour setting is followed only when this preference is on. Otherwise the clock
     * is always 12-hour.
     */
    private boolean use24HourClock() {
        if (prefs.getBoolean("pref_key_statusbar_same_system_hour", false))
            return DateFormat.is24HourFormat(context);

        return false;
    }

    @SuppressWarnings("deprecation")
    private void updateClock() {
        if (timeListener == null)
            return;

        // The pattern is reapplied on every update so a changed preference shows at the next tick.
        // For example, 14:05 in 12-hour form formats as "02:05 PM" before the marker swap.
        if (use24HourClock())
            timeFormat.applyPattern("HH:mm");
        else
            timeFormat.applyPattern("hh:mm a");

        now.setTime(System.currentTimeMillis());
        String time = timeFormat.format(now);

        // Replace the AM/PM markers with the localized strings.
        time = time.replaceFirst("AM", context.getString(R.string.ios_am));
        time = time.replaceFirst("PM", context.getString(R.string.ios_pm));

        timeListener.onTimeChanged(time);
    }

    private void updateAirplaneMode() {
        if (airplaneListener == null)
            return;

        boolean airplaneMode = Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) == 1;

        airplaneListener.onAirplaneModeChanged(airplaneMode);

        // The SIM is checked only with airplane mode off, so turning airplane mode off refreshes
        // the SIM state.
        if (!airplaneMode)
            checkSimState();
    }

    private void scheduleSimCheck() {
        // Re-checks the SIM after 6 seconds; each failed check schedules another, so retries
        // continue until a SIM with a numeric operator is found. A pending check is replaced, so
        // only one retry chain runs; unregister cancels it.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DelayedSimCheck(this), 6 * 1000);
    }

    /**
     * An operator string like "46000" is reported as 46000, and leading zeros are lost in the
     * parse. A parse failure still reports a SIM present with operator 0 and schedules a retry. An
     * absent or unknown SIM reports false with operator 0 and also schedules a retry.
     */
    final void checkSimState() {
        if (signalListener == null)
            return;

        TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyMgr.getSimState();
        if (TelephonyManager.SIM_STATE_ABSENT != simState && simState != TelephonyManager.SIM_STATE_UNKNOWN) {
            int operator = 0;

            try {
                operator = Integer.parseInt(telephonyMgr.getSimOperator());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                scheduleSimCheck(); // retry
            }

            signalListener.onSimStateChanged(true, operator);
        } else {
            signalListener.onSimStateChanged(false, 0);
            scheduleSimCheck();
        }
    }

    /**
     * Starts telephony callbacks for signal strength and data connection, then subscribes this
     * receiver to five broadcast actions.
     */
    public void register() {
        if (registered)
            return;

        registered = true;

        TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        int events = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE;
        telephonyMgr.listen(phoneStateListener, events);

        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        // The alarm action is given as a literal string rather than an Intent constant.
        filter.addAction("android.intent.action.ALARM_CHANGED");
        context.registerReceiver(this, filter);
    }

    public void setAirplaneListener(AirplaneModeListener l) {
        airplaneListener = l;
        updateAirplaneMode();
    }

    /**
     * Nothing reads the alarm state here. alarmListener hears only from ALARM_CHANGED broadcasts,
     * and this setter refreshes the clock.
     */
    public void setAlarmListener(AlarmListener alarmListener) {
        this.alarmListener = alarmListener;
        updateClock();
    }

    public void setBatteryListener(BatteryListener l) {
        batteryListener = l;
        updateBattery(null);
    }

    public void setSignalListener(SignalStateListener l) {
        signalListener = l;
        if (signalListener != null)
            checkSimState();
    }

    /**
     * Airplane is set before signal. If no signal listener was set before, updateAirplaneMode's
     * SIM check returns early, and setSignalListener then runs the first real check. A null
     * argument clears every listener.
     */
    public void setCallbacks(StatusBarCallbacks sb) {
        setAlarmListener(sb);
        setTimeListener(sb);
        setBatteryListener(sb);
        setAirplaneListener(sb);
        setWifiListener(sb);
        setSignalListener(sb);
    }

    public void setTimeListener(TimeListener l) {
        timeListener = l;
        updateClock();
    }

    /**
     * No immediate read. The first Wi-Fi level arrives with the next RSSI_CHANGED broadcast.
     */
    public void setWifiListener(WifiSignalListener l) {
        wifiListener = l;
    }

    public void unregister() {
        if (!registered)
            return;

        registered = false;
        context.unregisterReceiver(this);
        // Also cancels any pending SIM retry so no check runs after unregistering.
        handler.removeCallbacksAndMessages(null);

        TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // TIME_TICK arrives once a minute, so the clock text changes only at minute boundaries.
        if (action.equals(Intent.ACTION_TIME_TICK)) {
            if(timeListener != null)
                updateClock();
        } else if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            if (batteryListener != null)
                updateBattery(intent);
        } else if (action.equals(Intent.ACTION_BATTERY_LOW)) {
            if (batteryListener != null)
                batteryListener.onBatteryLow();
        } else if (action.equals(Intent.ACTION_BATTERY_OKAY)) {
            if (batteryListener != null)
                batteryListener.onBatteryOkay();
        } else if (action.equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            updateAirplaneMode();
        } else if (action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
            // A missing extra becomes 0 rather than null, so the current connection is not read on
            // this path.
            updateWifiSignal(intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, 0));
        } else if(action.equals("android.intent.action.ALARM_CHANGED")){
        	Log.e("ALARM","android.intent.action.ALARM_CHANGED....");
        	// A missing alarmSet extra is treated as no alarm set.
        	boolean hasAlarm = intent.getBooleanExtra("alarmSet", false);
        	if (alarmListener != null)
        		alarmListener.onAlarmChanged(hasAlarm);
        }
    }

}
