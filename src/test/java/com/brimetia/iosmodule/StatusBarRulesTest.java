/*
 * Tests the rules StatusBarMonitor and the status bar updater tasks apply: signal strength to
 * levels, carrier names, battery percent and charge state, SIM checks that retry, the 12 or 24
 * hour clock, and which icon each task puts in the bar. The monitor is built on the application
 * and its listeners are set with setBatteryListener, setSignalListener and setTimeListener. Events
 * turns each callback into a string so that a test compares the whole sequence in order. Updater
 * tasks are run directly on a freshly inflated ios_statusbar layout.
 */
package com.brimetia.iosmodule;

import static com.ipqimo.Screen.drawn;
import static com.ipqimo.Screen.idle;
import static com.ipqimo.Screen.prefs;
import static com.ipqimo.Screen.shown;
import static com.ipqimo.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.brimetia.iosmodule.carrier.CarrierUtils;
import com.ipqimo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusBarRulesTest {

    /** Writes down each status bar event that StatusBarMonitor hands on. */
    static class Events implements StatusBarCallbacks {
        final List<String> seen = new ArrayList<>();

        @Override public void onAlarmChanged(boolean hasAlarm) { seen.add("alarm " + hasAlarm); }
        @Override public void onTimeChanged(CharSequence time) { seen.add("time " + time); }
        @Override public void onBatteryLevel(int level) { seen.add("level " + level); }
        @Override public void onBatteryLow() { seen.add("low"); }
        @Override public void onBatteryOkay() { seen.add("okay"); }
        @Override public void onCharging() { seen.add("charging"); }
        @Override public void onDischarging(int level) { seen.add("discharging " + level); }
        @Override public void onFull() { seen.add("full"); }
        @Override public void onAirplaneModeChanged(boolean on) { seen.add("airplane " + on); }
        @Override public void onWifiSignalChanged(int level) { seen.add("wifi " + level); }
        /**
         * Only the state is recorded; the type is left out of the string.
         */
        @Override public void onDataConnectionChanged(int state, int type) { seen.add("data " + state); }
        @Override public void onSignalLevelChanged(int level) { seen.add("signal " + level); }
        @Override public void onSimStateChanged(boolean hasSim, int operator) { seen.add("sim " + hasSim + " " + operator); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final StatusBarMonitor monitor = new StatusBarMonitor(app);
    private final Events events = new Events();

    @Test
    public void signalLevelsFollowGsmAndTheWeakerCdmaReading() {
        PhoneSignalListener listener = new PhoneSignalListener(monitor);
        // Read in pairs, 2 and 99 give 0, 3 and 4 give 1, 5 and 7 give 2, 8 and 11 give 3, and 12
        // and 31 give 4.
        int[] asu = {2, 99, 3, 4, 5, 7, 8, 11, 12, 31};
        int[] level = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4};
        for (int i = 0; i < asu.length; i++) {
            assertEquals("asu " + asu[i], level[i], listener.gsmSignalToLevel(asu[i]));
        }
        // The CDMA level follows the weaker of its two readings: -80 with -140 gives 1 and -101
        // with -50 gives 0, while -75 with -90 gives 4.
        assertEquals(4, listener.cdmaSignalToLevel(-75, -90));
        assertEquals(1, listener.cdmaSignalToLevel(-80, -140));
        assertEquals(0, listener.cdmaSignalToLevel(-101, -50));
    }

    @Test
    public void carrierNamesAreLookedUpAndCutToNine() {
        // Names are cut to nine characters, which leaves "Vodafone " with its trailing space;
        // 12345 and 46003 both give an empty string.
        assertEquals("KPN", CarrierUtils.getCarrierName(20408));
        assertEquals("Vodafone ", CarrierUtils.getCarrierName(20404));
        assertEquals("", CarrierUtils.getCarrierName(12345));
        assertEquals("", CarrierUtils.getCarrierName(46003));
    }

    /**
     * Sends one battery broadcast straight to the monitor and returns only the events it caused;
     * with a null level neither level nor scale is put in the intent.
     */
    private List<String> battery(Integer level, Integer scale, int status) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status);
        if (level != null) {
            intent.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale);
        }
        events.seen.clear();
        monitor.onReceive(app, intent);
        return new ArrayList<>(events.seen);
    }

    @Test
    public void batteryBroadcastsGivePercentAndChargeState() {
        monitor.setBatteryListener(events);
        // 45 of 50 is reported as 90 percent, and NOT_CHARGING counts as discharging.
        assertEquals(List.of("level 90", "discharging 90"), battery(45, 50, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertEquals(List.of("level 20", "discharging 20"), battery(20, 100, BatteryManager.BATTERY_STATUS_NOT_CHARGING));
        // Without a level no percent event is sent and onDischarging receives -1.
        assertEquals(List.of("discharging -1"), battery(null, null, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertEquals(List.of("level 50", "charging"), battery(1, 2, BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals(List.of("level 100", "full"), battery(2, 2, BatteryManager.BATTERY_STATUS_FULL));
        // An unknown status gives only the level, and a scale of 0 gives no event at all.
        assertEquals(List.of("level 100"), battery(2, 2, BatteryManager.BATTERY_STATUS_UNKNOWN));
        assertEquals(List.of(), battery(5, 0, BatteryManager.BATTERY_STATUS_UNKNOWN));
    }

    @Test
    public void simCheckRetriesUntilAnOperatorCodeIsRead() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        monitor.setSignalListener(events);
        // With no SIM, setting the listener and one idle(6000) step give two "sim false 0"
        // reports.
        idle(6000);
        assertEquals(List.of("sim false 0", "sim false 0"), events.seen);

        // A ready SIM whose operator "none" is not a number reports operator 0 and the check goes
        // on.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSimOperator("none");
        idle(6000);
        shadowOf(phone).setSimOperator("46000");
        idle(6000);
        // Once "46000" is read it is reported, and the next step adds nothing, so the retries have
        // stopped.
        idle(6000);
        assertEquals(List.of("sim false 0", "sim false 0", "sim true 0", "sim true 46000"), events.seen);
    }

    @Test
    public void simRetriesRunAsOneChainThatUnregisterStops() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        monitor.setSignalListener(events);
        monitor.register();
        // Setting the listener twice around register must not start a second retry chain: one step
        // brings only one report.
        monitor.setSignalListener(events);
        events.seen.clear();
        idle(6000);
        assertEquals(List.of("sim false 0"), events.seen);

        monitor.unregister();
        // After unregister, ten steps' worth of time bring no further report.
        idle(60000);
        assertEquals(List.of("sim false 0"), events.seen);
    }

    /**
     * Sets the app preference and the system 12/24 setting, then returns the first event, which
     * setTimeListener sends at once.
     */
    private String clock(boolean sameAsSystem, String system) {
        prefs().edit().putBoolean("pref_key_statusbar_same_system_hour", sameAsSystem).commit();
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, system);
        events.seen.clear();
        monitor.setTimeListener(events);
        return events.seen.get(0);
    }

    @Test
    public void clockUsesTwentyFourHoursOnlyWhenTheSettingAndTheSystemAgree() {
        assertTrue(clock(false, "24").matches("time \\d\\d:\\d\\d (AM|PM)"));
        assertTrue(clock(true, "12").matches("time \\d\\d:\\d\\d (AM|PM)"));
        // The 24 hour form, without AM or PM, needs both the preference and the system to say 24.
        assertTrue(clock(true, "24").matches("time \\d\\d:\\d\\d"));
    }

    private StatusBar bar() {
        return (StatusBar) LayoutInflater.from(app).inflate(R.layout.ios_statusbar, null);
    }

    private static int icon(StatusBar bar, int id) {
        return drawn((ImageView) bar.findViewById(id));
    }

    @Test
    public void batteryIconsRoundTheLevelAndIgnoreIndexesOutOfRange() {
        StatusBar bar = bar();
        // 50 shows "50%" with icon 3, and 100 shows icon 6.
        new BatteryLevelUpdater(bar, 50).run();
        assertEquals("50%", text(bar, ViewIds.battery_percent));
        assertEquals(DrawableIds.ios6_white_battery_3, icon(bar, ViewIds.battery));
        new BatteryLevelUpdater(bar, 100).run();
        assertEquals(DrawableIds.ios6_white_battery_6, icon(bar, ViewIds.battery));
        // 120 still prints "120%", but its icon index is past the last icon, so icon 6 stays.
        new BatteryLevelUpdater(bar, 120).run();
        assertEquals("120%", text(bar, ViewIds.battery_percent));
        assertEquals(DrawableIds.ios6_white_battery_6, icon(bar, ViewIds.battery));

        // BatteryLevelTask takes an icon index directly: 2 sets icon 2, and 7, out of range,
        // leaves it.
        new BatteryLevelTask(bar, 2).run();
        assertEquals(DrawableIds.ios6_white_battery_2, icon(bar, ViewIds.battery));
        new BatteryLevelTask(bar, 7).run();
        assertEquals(DrawableIds.ios6_white_battery_2, icon(bar, ViewIds.battery));
    }

    @Test
    public void signalLevelsWaitWhileTheSignalIsHidden() {
        StatusBar bar = bar();
        // While the signal is hidden the flight mode icon stays and level 4 does not replace it.
        new SignalUpdater(bar, true).run();
        new SignalLevelTask(bar, 4).run();
        assertEquals(DrawableIds.flymode_wt, icon(bar, ViewIds.signal_strength));

        // Once shown, level 4 sets signal icon 4, and 5 is ignored.
        new SignalUpdater(bar, false).run();
        new SignalLevelTask(bar, 4).run();
        assertEquals(DrawableIds.sb_ios6_white_sim_signal_4, icon(bar, ViewIds.signal_strength));
        new SignalLevelTask(bar, 5).run();
        assertEquals(DrawableIds.sb_ios6_white_sim_signal_4, icon(bar, ViewIds.signal_strength));
    }

    @Test
    public void wifiPlaceShowsDataTypesUnlessWifiIsShown() {
        StatusBar bar = bar();
        // The wifi slot shows a data type icon: 7 gives 1x and 15 gives H+, while 11, and 13 with
        // a first argument of 0, hide the slot.
        new WifiIconUpdater(bar, 2, 7).run();
        assertEquals(DrawableIds.sb_ios6_data_connected_1x, icon(bar, ViewIds.wifi_stat));
        new WifiIconUpdater(bar, 2, 15).run();
        assertEquals(DrawableIds.sb_ios6_data_connected_hplus, icon(bar, ViewIds.wifi_stat));
        new WifiIconUpdater(bar, 2, 11).run();
        assertTrue(!shown(bar, ViewIds.wifi_stat));
        new WifiIconUpdater(bar, 0, 13).run();
        assertTrue(!shown(bar, ViewIds.wifi_stat));

        // A wifi level alone does not show the slot; after WifiVisibilityUpdater(true) it shows
        // wifi signal icon 1.
        new WifiLevelUpdater(bar, 1).run();
        assertTrue(!shown(bar, ViewIds.wifi_stat));
        new WifiVisibilityUpdater(bar, true).run();
        new WifiIconUpdater(bar, 0, 13).run();
        new WifiLevelUpdater(bar, 1).run();
        assertTrue(shown(bar, ViewIds.wifi_stat));
        assertEquals(DrawableIds.sb_ios6_white_wifi_signal_1, icon(bar, ViewIds.wifi_stat));
    }
}
