/*
 * Starts StatusbarService under Robolectric and checks the overlay StatusBar it adds to the window
 * manager: background, clock, battery, carrier, signal, Wi-Fi, Bluetooth, alarm, GPS and rotation
 * views, each driven by the broadcast, phone listener callback or settings change that Android
 * would deliver. Tests reach the live view through the static StatusbarService.controller. setUp
 * turns the show flag on, because with it off the service adds no window and registers no
 * receiver. Each broadcast is followed by idle(0), so that posted updates run before the asserts.
 */
package com.brimetia.statusbar;

import static com.ipqimo.Screen.drawn;
import static com.ipqimo.Screen.idle;
import static com.ipqimo.Screen.prefs;
import static com.ipqimo.Screen.receivers;
import static com.ipqimo.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.ILocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import com.brimetia.iosmodule.DrawableIds;
import com.brimetia.iosmodule.StatusBar;
import com.brimetia.iosmodule.ViewIds;
import com.ipqimo.Screen;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/** The overlay status bar that StatusbarService shows, fed by Android's broadcasts and settings. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarOverlayTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    /**
     * The phone service; its Robolectric shadow sets the SIM state and operator and hands out the
     * listener the service registered.
     */
    private final TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Before
    public void setUp() throws Exception {
        Screen.newProcess();
        prefs().edit().putBoolean("pref_key_show_statusbar", true).commit();
    }

    /**
     * Creates the service, delivers one start command, then runs posted work so the overlay and
     * its receivers are in place.
     */
    private static ServiceController<StatusbarService> start() {
        ServiceController<StatusbarService> service = Robolectric.buildService(StatusbarService.class).create().startCommand(0, 1);
        idle(0);
        return service;
    }

    private static StatusBar bar() {
        return StatusbarService.controller.getStatusBar();
    }

    private static ImageView icon(int id) {
        return bar().findViewById(id);
    }

    private static boolean shown(int id) {
        return Screen.shown(bar(), id);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        idle(0);
    }

    private List<View> windows() {
        // The views now added to the window manager; the overlay counts as shown while its root
        // layout is in this list.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void overlayIsAddedWithItsReceiversAndRemovedOnStop() {
        // A saved colour becomes the bar's background.
        prefs().edit().putString("pref_key_statusbar_background", "#ff000080").commit();
        ServiceController<StatusbarService> service = start();
        StatusBarController controller = StatusbarService.controller;

        assertTrue(windows().contains(controller.rootLayout));
        assertEquals(0xff000080, ((ColorDrawable) bar().getBackground()).getColor());
        // These three receivers are registered by name while the overlay runs.
        assertTrue(receivers().containsAll(List.of("StatusBarMonitor", "NetworkStateReceiver", "BluetoothReceiver")));

        // Destroying the service removes the overlay window and unregisters every receiver.
        service.destroy();
        assertFalse(windows().contains(controller.rootLayout));
        assertTrue(receivers().isEmpty());

        // An empty saved colour falls back to opaque black, 0xff000000.
        prefs().edit().putString("pref_key_statusbar_background", "").commit();
        start();
        assertEquals(0xff000000, ((ColorDrawable) bar().getBackground()).getColor());
    }

    @Test
    public void overlayStaysOffWhileTheFlagIsOff() {
        prefs().edit().putBoolean("pref_key_show_statusbar", false).commit();
        start();
        assertFalse(windows().contains(StatusbarService.controller.rootLayout));
        assertTrue(receivers().isEmpty());
    }

    @Test
    public void heightWatcherHidesTheOverlayOverFullScreenApps() {
        start();
        StatusBarController controller = StatusbarService.controller;
        View probe = controller.probeView;

        // A probe as tall as the screen means the app in front hides the system bar, so the
        // overlay is removed; 20 px shorter brings it back.
        probe.layout(0, 0, 1, controller.screenHeight);
        probe.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(windows().contains(controller.rootLayout));

        probe.layout(0, 0, 1, controller.screenHeight - 20);
        probe.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(windows().contains(controller.rootLayout));
    }

    @Test
    public void clockShowsAtOnceAndOnEachTick() {
        start();
        // No 12/24 setting is written in this test, and the bar is expected in "hh:mm a" form.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        assertEquals(format.format(new Date(System.currentTimeMillis())), text(bar(), ViewIds.timer));

        // After a minute, the next tick redraws the clock.
        idle(60_000);
        send(new Intent(Intent.ACTION_TIME_TICK));
        assertEquals(format.format(new Date(System.currentTimeMillis())), text(bar(), ViewIds.timer));
    }

    /**
     * Scale is 50, so a level of 25 reads as 50% and 40 as 80%.
     */
    private Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 50).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void batteryShowsPercentLevelAndChargeState() {
        start();
        // 50% while discharging shows the third battery drawable.
        send(battery(25, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertEquals("50%", text(bar(), ViewIds.battery_percent));
        assertEquals(DrawableIds.ios6_white_battery_3, drawn(icon(ViewIds.battery)));

        // Charging shows the charging icon instead of a level.
        send(battery(40, BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals("80%", text(bar(), ViewIds.battery_percent));
        assertEquals(DrawableIds.ios6_white_battery_chargin, drawn(icon(ViewIds.battery)));

        // A full battery shows the charged icon.
        send(battery(50, BatteryManager.BATTERY_STATUS_FULL));
        assertEquals(DrawableIds.ios6_white_battery_charginok, drawn(icon(ViewIds.battery)));
    }

    private void airplane(int on) {
        // Android answers this Settings.System read from the global table; Robolectric keeps the
        // tables apart, so the value is also written where the app reads it.
        Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, on);
        Settings.System.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, on);
        send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
    }

    @Test
    public void airplaneModeShowsFlightIconAndHidesCarrierUntilOff() {
        start();
        // Airplane mode puts the flight icon in the signal view and hides the carrier name.
        airplane(1);
        assertEquals(DrawableIds.flymode_wt, drawn(icon(ViewIds.signal_strength)));
        assertTrue(shown(ViewIds.signal_strength));
        assertFalse(shown(ViewIds.operator_name));

        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        // The operator code set here is the one the bar turns into the name asserted once airplane
        // mode goes off.
        shadowOf(phone).setSimOperator("20408");
        airplane(0);
        assertTrue(shown(ViewIds.operator_name));
        assertEquals("KPN", text(bar(), ViewIds.operator_name));
    }

    @Test
    public void carrierNameAndSignalFollowTheSim() {
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSimOperator("20404");
        ServiceController<StatusbarService> service = start();
        // The expected name ends with a space, as the bar shows it.
        assertEquals("Vodafone ", text(bar(), ViewIds.operator_name));
        assertTrue(shown(ViewIds.signal_strength));

        PhoneStateListener listener = shadowOf(phone).getListener();
        // GSM at -73 dBm, with every other technology empty, maps to four bars.
        listener.onSignalStrengthsChanged(new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(-73, 0, 0),
                new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr()));
        // An LTE data connection puts the LTE icon in the Wi-Fi view and shows it.
        listener.onDataConnectionStateChanged(TelephonyManager.DATA_CONNECTED, TelephonyManager.NETWORK_TYPE_LTE);
        idle(0);
        assertEquals(DrawableIds.sb_ios6_white_sim_signal_4, drawn(icon(ViewIds.signal_strength)));
        assertEquals(DrawableIds.sb_ios6_data_connected_lte, drawn(icon(ViewIds.wifi_stat)));
        assertTrue(shown(ViewIds.wifi_stat));

        service.destroy();
        // A saved SIM card name replaces the operator's and is cut to nine characters: "My Carrier
        // Name" shows as "My Carrie".
        prefs().edit().putString("pref_key_simcard_name", "My Carrier Name").commit();
        service = start();
        assertEquals("My Carrie", text(bar(), ViewIds.operator_name));

        service.destroy();
        prefs().edit().putString("pref_key_simcard_name", "").commit();
        // With no SIM and no saved name the bar reads "No SIM" and hides the signal view.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        start();
        assertEquals("No SIM", text(bar(), ViewIds.operator_name));
        assertFalse(shown(ViewIds.signal_strength));
    }

    /**
     * Builds a connectivity broadcast carrying a Wi-Fi NetworkInfo that is either connected or
     * disconnected.
     */
    private Intent wifi(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected);
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void wifiIconFollowsConnectionAndSignal() {
        start();
        // On connect the Wi-Fi icon shows at level 3.
        send(wifi(true));
        assertTrue(shown(ViewIds.wifi_stat));
        assertEquals(DrawableIds.sb_ios6_white_wifi_signal_3, drawn(icon(ViewIds.wifi_stat)));

        // Robolectric's WifiManager gives the level from a set fraction rather than from the RSSI.
        ShadowWifiManager.setSignalLevelInPercent(0f);
        // The RSSI broadcast makes the bar read the level again, which the shadow now reports as
        // 0.
        send(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -100));
        assertEquals(DrawableIds.sb_ios6_white_wifi_signal_0, drawn(icon(ViewIds.wifi_stat)));

        // Disconnecting hides the icon.
        send(wifi(false));
        assertFalse(shown(ViewIds.wifi_stat));
    }

    @Test
    public void bluetoothIconFollowsTheAdapter() {
        start();
        // Hidden until the adapter reports on, and hidden again once it reports off.
        assertFalse(shown(ViewIds.bluetooth_stat));
        send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertTrue(shown(ViewIds.bluetooth_stat));
        send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertFalse(shown(ViewIds.bluetooth_stat));
    }

    @Test
    public void alarmGpsAndRotationIconsFollowBroadcastsAndSettings() {
        // Auto-rotation is on, so the rotation icon starts hidden, as do the GPS and alarm icons.
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        start();
        assertFalse(shown(ViewIds.rotation_stat) || shown(ViewIds.gps_stat) || shown(ViewIds.alarm_stat));

        // The "alarmSet" extra of this broadcast shows or hides the alarm icon.
        send(new Intent("android.intent.action.ALARM_CHANGED").putExtra("alarmSet", true));
        assertTrue(shown(ViewIds.alarm_stat));

        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
        // Turning auto-rotation off and notifying its settings URI makes the service show the
        // rotation icon.
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), null);
        // The location service answers that GPS is on, as Android's does once the user turns it on.
        ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager.class, (ILocationManager)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ILocationManager.class},
                        (proxy, method, args) -> method.getName().equals("isProviderEnabledForUser") ? Boolean.TRUE : null));
        // Notifying the location mode URI makes the service ask the location service again, which
        // now answers on.
        resolver.notifyChange(Settings.Secure.getUriFor(Settings.Secure.LOCATION_MODE), null);
        idle(0);
        assertTrue(shown(ViewIds.rotation_stat) && shown(ViewIds.gps_stat));
        // With the alarm, GPS and rotation icons all shown the battery percent is hidden, and it
        // returns once the alarm icon goes.
        assertFalse(shown(ViewIds.battery_percent));

        send(new Intent("android.intent.action.ALARM_CHANGED").putExtra("alarmSet", false));
        assertFalse(shown(ViewIds.alarm_stat));
        assertTrue(shown(ViewIds.battery_percent));
    }
}
