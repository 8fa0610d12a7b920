package com.ipqimo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimetia.iosmodule.ActionItemRegistry;
import com.brimetia.iosmodule.ListContainerView;
import com.brimetia.iosmodule.ViewIds;
import com.brimetia.iosmodule.carrier.BlueToothUtils;
import com.brimetia.iosmodule.carrier.NetworkStateReceiver;
import com.brimetia.statusbar.MessageSettingActivity;
import com.brimetia.statusbar.StatusbarService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/** Test helper: runs the app's screens under Robolectric and reads them as a person sees them. */
public final class Screen {

    /** Clears the singletons that outlive a test under Robolectric, as a new app process does. */
    public static void newProcess() throws Exception {
        setStatic(ActionItemRegistry.class, "instance", null);
        setStatic(BlueToothUtils.class, "instance", null);
        setStatic(StatusbarService.class, "observer", null);
        StatusbarService.controller = null;
        // setAccessible lets the constructor be called even if it is not public.
        Constructor<NetworkStateReceiver> receiver = NetworkStateReceiver.class.getDeclaredConstructor();
        receiver.setAccessible(true);
        // The holder gets a fresh receiver rather than null, as a new process would make one.
        setStatic(Class.forName("com.brimetia.iosmodule.carrier.ReceiverHolder"), "instance", receiver.newInstance());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The drawable resource that an image view or a drawable was made from. */
    public static int drawn(ImageView view) {
        return drawn(view.getDrawable());
    }

    public static int drawn(Drawable drawable) {
        // Returns 0 when there is no drawable.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** The class names of the broadcast receivers registered now. */
    public static List<String> receivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .map(wrapper -> wrapper.broadcastReceiver.getClass().getSimpleName()).collect(Collectors.toList());
    }

    /** Whether the app asked for the status bar service to be stopped and then started again. */
    public static boolean serviceRestarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // This takes a stop and a start off Robolectric's queues, and takes the start only when a
        // stop was there. Calling it before runService leaves runService fewer requests to act on.
        return app.getNextStoppedService() != null && app.getNextStartedService() != null;
    }

    /**
     * Plays Android's part for the service requests that the app made: a stop ends the running
     * service, a start creates it if needed and hands it the start.
     */
    public static ServiceController<StatusbarService> runService(ServiceController<StatusbarService> running) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // All stops are handled before any start, so a stop then a start ends the running service
        // and creates a new one. Only the first stop destroys it; later stops find nothing
        // running.
        while (app.getNextStoppedService() != null) {
            if (running != null) {
                running.destroy();
                running = null;
            }
        }
        while (app.getNextStartedService() != null) {
            if (running == null) {
                running = Robolectric.buildService(StatusbarService.class).create();
            }
            // Every start is delivered with flags 0 and start id 1.
            running.startCommand(0, 1);
        }
        // Runs tasks due now on the main looper without moving the clock.
        idle(0);
        return running;
    }

    /** Opens the launcher screen and waits for its rows. */
    public static MessageSettingActivity launch() {
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        // Advances the clock 500 ms so that work posted with delays up to then runs.
        idle(500);
        return activity;
    }

    /** The list of each group on a settings screen, top to bottom. */
    public static List<ListView> groups(Activity activity) {
        ViewGroup main = activity.findViewById(ViewIds.mainContainer);
        List<ListView> lists = new ArrayList<>();
        for (int i = 0; i < main.getChildCount(); i++) {
            // Every child of the main container must be a ListContainerView, or this throws
            // ClassCastException.
            lists.add(((ListContainerView) main.getChildAt(i)).getListView());
        }
        return lists;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The titles of a group's rows as shown. */
    public static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Only the rows laid out now are read, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), ViewIds.header));
        }
        return titles;
    }

    /** The shown row with this title. */
    public static View row(Activity activity, String title) {
        for (ListView list : groups(activity)) {
            // The first group holding the title wins, so a repeated title always reaches the upper
            // row.
            int i = titles(list).indexOf(title);
            if (i >= 0) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the row with this title, as the list view hands a tap on. */
    public static void tap(Activity activity, String title) {
        View row = row(activity, title);
        ListView list = (ListView) row.getParent();
        // A child's index can differ from its adapter position, so the position is asked of the
        // list.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle(0);
    }
}
