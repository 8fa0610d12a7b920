/*
 * Tests when SettingsActivity shows its in-app status bar, which receivers it holds while resumed,
 * and the swipe on the bar that opens the system notification panel. The pref_key_show_statusbar
 * preference is written before each screen is built, because it decides whether the bar is shown
 * at all. The panel case installs a proxy status bar service so that the call the bar makes can be
 * seen.
 */
package com.brimetia.statusbar;

import static com.ipqimo.Screen.drawn;
import static com.ipqimo.Screen.idle;
import static com.ipqimo.Screen.prefs;
import static com.ipqimo.Screen.receivers;
import static com.ipqimo.Screen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.internal.statusbar.IStatusBarService;
import com.brimetia.iosmodule.DrawableIds;
import com.brimetia.iosmodule.IosStatusbarOnApp;
import com.brimetia.iosmodule.ViewIds;
import com.brimetia.iosmodule.carrier.BlueToothUtils;
import com.brimetia.iosmodule.carrier.NetworkStateReceiver;
import com.ipqimo.Screen;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;

/** The status bar that StatusBarActivity shows inside its own screen. */
@RunWith(RobolectricTestRunner.class)
public class InAppStatusBarTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screen.newProcess();
    }

    private static int visibility(Activity activity) {
        return activity.findViewById(ViewIds.statusbar).getVisibility();
    }

    @Test
    public void screenShowsItsOwnStatusBarWhileResumedAndTheFlagIsOn() {
        prefs().edit().putBoolean("pref_key_show_statusbar", true).commit();
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle(0);
        Activity activity = screen.get();
        // With the preference on, the resumed screen's bar is an IosStatusbarOnApp, visible, with
        // the monitor, network and Bluetooth receivers registered.
        assertTrue(activity.findViewById(ViewIds.statusbar) instanceof IosStatusbarOnApp);
        assertEquals(View.VISIBLE, visibility(activity));
        assertTrue(receivers().containsAll(List.of("StatusBarMonitor", "NetworkStateReceiver", "BluetoothReceiver")));

        // 25 of 50 is 50 percent, which shows battery_3 from the in-app icon set.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 25)
                .putExtra(BatteryManager.EXTRA_SCALE, 50));
        idle(0);
        assertEquals(DrawableIds.battery_3, drawn((ImageView) activity.findViewById(ViewIds.battery)));

        // Pausing unregisters every receiver.
        screen.pause();
        assertTrue(receivers().isEmpty());
        // These events go straight to the shared objects without any registration, so hidden
        // Bluetooth and wifi icons show that the paused bar no longer listens to them either.
        BlueToothUtils.getInstance(app).dispatchState(BluetoothAdapter.STATE_ON);
        NetworkStateReceiver.getInstance().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)));
        idle(0);
        View bar = activity.findViewById(ViewIds.statusbar);
        assertFalse(shown(bar, ViewIds.bluetooth_stat) || shown(bar, ViewIds.wifi_stat));
    }

    @Test
    public void statusBarIsGoneWithTheFlagOffOrOnScreensThatHideIt() {
        prefs().edit().putBoolean("pref_key_show_statusbar", false).commit();
        // With the preference off the bar is GONE even on SettingsActivity.
        assertEquals(View.GONE, visibility(Robolectric.buildActivity(SettingsActivity.class).setup().get()));

        prefs().edit().putBoolean("pref_key_show_statusbar", true).commit();
        // With it on, the screen Screen.launch opens still hides the bar and registers no
        // StatusBarMonitor.
        assertEquals(View.GONE, visibility(Screen.launch()));
        assertFalse(receivers().contains("StatusBarMonitor"));
    }

    private static void swipe(View bar, int toX, int toY) {
        // Presses at (10, 5), moves through the midpoint to the target and lifts there, with
        // events 10 ms apart.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (10 + toX) / 2, (5 + toY) / 2, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void swipeDownOnTheBarPullsTheNotificationPanel() {
        List<String> calls = new ArrayList<>();
        // Puts a proxy in place of the status bar service binder that records each method name
        // called and returns null.
        ShadowServiceManager.addBinderService(Context.STATUS_BAR_SERVICE, IStatusBarService.class, (IStatusBarService)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IStatusBarService.class},
                        (proxy, method, args) -> {
                            calls.add(method.getName());
                            return null;
                        }));
        prefs().edit().putBoolean("pref_key_show_statusbar", true).commit();
        View bar = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(ViewIds.statusbar);

        // Neither a 55 px drop with 90 px sideways nor a straight 75 px drop opens the panel.
        swipe(bar, 100, 60);
        swipe(bar, 12, 80);
        assertTrue(calls.isEmpty());
        // A 115 px drop calls expandNotificationsPanel exactly once.
        swipe(bar, 12, 120);
        assertEquals(List.of("expandNotificationsPanel"), calls);
    }
}
