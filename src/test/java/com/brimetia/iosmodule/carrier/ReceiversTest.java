/*
 * Tests that NetworkStateReceiver and BlueToothUtils each register one system receiver however
 * often register is called, hand each broadcast to every listener once, and unregister. Heard
 * records what either one passes on, registered counts the receivers of one class that Robolectric
 * holds for the application, and screen is a second context whose unregisterReceiver always
 * throws.
 */
package com.brimetia.iosmodule.carrier;

import static com.ipqimo.Screen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.ipqimo.Screen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /** Writes down what a receiver hands on. */
    static class Heard implements NetworkStateListener, BluetoothStateListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onWifiStateChanged(int state) { seen.add("wifi state " + state); }
        @Override public void onConnectivityChanged(boolean connected) { seen.add("connected " + connected); }
        @Override public void onStateChanged(int state) { seen.add("bluetooth " + state); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Heard first = new Heard();
    private final Heard second = new Heard();

    @Before
    public void setUp() throws Exception {
        Screen.newProcess();
    }

    private long registered(Class<?> type) {
        // Counts by receiver class, so a duplicate registration on the application would show as a
        // count above one.
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> type.isInstance(wrapper.broadcastReceiver)).count();
    }

    /** Another screen's context: as on Android, it cannot unregister what it did not register. */
    private final ContextWrapper screen = new ContextWrapper(app) {
        @Override public void unregisterReceiver(BroadcastReceiver receiver) {
            throw new IllegalArgumentException("Receiver not registered: " + receiver);
        }
    };

    @Test
    public void networkReceiverRegistersOnceAndTellsEachListenerOnce() {
        NetworkStateReceiver receiver = NetworkStateReceiver.getInstance();
        receiver.register(app);
        // The second register, through another context, is ignored, so only the application holds
        // the receiver.
        receiver.register(screen);
        assertEquals(1, registered(NetworkStateReceiver.class));
        receiver.addListener(first);
        receiver.addListener(second);
        // Adding first again must not make it hear twice.
        receiver.addListener(first);

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true);
        // A connected wifi network gives "connected true", and the mobile broadcast after it adds
        // nothing.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, mobile));
        // This broadcast carries no state extra, so the expected state is read from WifiManager.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        idle(0);
        int state = ((WifiManager) app.getSystemService(WifiManager.class)).getWifiState();
        assertEquals(List.of("connected true", "wifi state " + state), first.seen);
        assertEquals(first.seen, second.seen);

        // unregister can only succeed by using the application it registered with, since screen
        // would throw.
        receiver.unregister();
        assertEquals(0, registered(NetworkStateReceiver.class));
    }

    @Test
    public void bluetoothRegistersOnceAndTellsEachListener() {
        BlueToothUtils bluetooth = BlueToothUtils.getInstance(app);
        bluetooth.register();
        // Calling register twice still leaves one BluetoothReceiver.
        bluetooth.register();
        assertEquals(1, registered(BluetoothReceiver.class));

        bluetooth.addListener(first);
        // A new listener is told the current state at once, 10, BluetoothAdapter.STATE_OFF; adding
        // the same listener again sends nothing.
        bluetooth.addListener(first);
        assertEquals(List.of("bluetooth 10"), first.seen);
        bluetooth.addListener(second);
        // dispatchState, which BluetoothReceiver calls for each broadcast, reaches both listeners
        // with 12, STATE_ON.
        bluetooth.dispatchState(12);
        assertEquals(List.of("bluetooth 10", "bluetooth 12"), first.seen);
        assertEquals(List.of("bluetooth 10", "bluetooth 12"), second.seen);

        bluetooth.unregister();
        assertEquals(0, registered(BluetoothReceiver.class));

        // Releasing through an activity leaves the instance in place; releasing through the
        // application drops it, so getInstance then builds a new one.
        BlueToothUtils.release(Robolectric.buildActivity(Activity.class).get());
        assertSame(bluetooth, BlueToothUtils.getInstance(app));
        BlueToothUtils.release(app);
        assertNotSame(bluetooth, BlueToothUtils.getInstance(app));
    }
}
