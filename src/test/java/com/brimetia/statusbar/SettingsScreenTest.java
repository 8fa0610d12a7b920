/*
 * Drives MessageSettingActivity and ListChoiceActivity through taps under Robolectric and checks
 * what each row writes to preferences, what it then shows and what it does to StatusbarService.
 * Screen supplies helpers to launch, find rows by title, tap, read text and drawables, and let
 * queued work run with idle. The ShadowApplication taken in setUp records started and stopped
 * services and started activities as queues that the tests pop in order, so an intent left unread
 * would shift later asserts. The colour tests reach the background list by tapping its row and
 * building ListChoiceActivity from the intent that tap started.
 */
package com.brimetia.statusbar;

import static com.ipqimo.Screen.drawn;
import static com.ipqimo.Screen.idle;
import static com.ipqimo.Screen.prefs;
import static com.ipqimo.Screen.row;
import static com.ipqimo.Screen.tap;
import static com.ipqimo.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brimetia.iosmodule.DrawableIds;
import com.brimetia.iosmodule.ViewIds;
import com.ipqimo.R;
import com.ipqimo.Screen;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Each row of the settings screen doing its job when tapped. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Robolectric's record for the application, used to pop each started or stopped service and
     * each started activity.
     */
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        Screen.newProcess();
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Also pops the service start caused by launching, so later checks in a test see only the
     * starts they cause.
     */
    private MessageSettingActivity launch() {
        MessageSettingActivity activity = Screen.launch();
        // The launch itself starts the service, as the flag is on after the first run.
        assertNotNull(app.getNextStartedService());
        return activity;
    }

    /**
     * The switch view in the footer of the row with this title.
     */
    private static View toggle(MessageSettingActivity activity, String title) {
        return row(activity, title).findViewById(ViewIds.toggle_footer);
    }

    /**
     * A row counts as marked when the left compound drawable of its header, index 0, is the select
     * drawable.
     */
    private static boolean marked(View row) {
        TextView header = row.findViewById(ViewIds.header);
        return drawn(header.getCompoundDrawables()[0]) == DrawableIds.select;
    }

    /**
     * The tap has to start ListChoiceActivity; its recorded intent is then used to build the list
     * as Android would, and idle(0) runs posted work before the list is read.
     */
    private ListChoiceActivity openBackgroundList(MessageSettingActivity settings) {
        tap(settings, "Status bar background");
        Intent intent = app.getNextStartedActivity();
        assertEquals(ListChoiceActivity.class.getName(), intent.getComponent().getClassName());
        ListChoiceActivity list = Robolectric.buildActivity(ListChoiceActivity.class, intent).setup().get();
        idle(0);
        return list;
    }

    @Test
    public void showStatusBarToggleStoresFlagAndStopsOrStartsService() {
        MessageSettingActivity activity = launch();
        View toggle = toggle(activity, "Show status bar");
        // The switch starts on, as the first-run defaults set the flag true.
        assertEquals(DrawableIds.iosmodule_toggle_blue, drawn((ImageView) toggle));

        // Turning it off stores false and swaps the drawable at once.
        toggle.performClick();
        assertFalse(prefs().getBoolean("pref_key_show_statusbar", true));
        assertEquals(DrawableIds.iosmodule_toggle_mask, drawn((ImageView) toggle));
        // The stop waits: nothing has stopped after 200 ms, but after 300 ms the service has.
        idle(200);
        assertNull(app.getNextStoppedService());
        idle(100);
        assertEquals(StatusbarService.class.getName(), app.getNextStoppedService().getComponent().getClassName());

        toggle.performClick();
        // Turning it back on stores true and starts the service again after the same wait.
        idle(300);
        assertTrue(prefs().getBoolean("pref_key_show_statusbar", false));
        assertEquals(StatusbarService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void clockToggleRedrawsStatusBarWithTheChosenClock() {
        // The system is set to 24-hour time, so while the bar follows the system its clock reads
        // like "14:05".
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        MessageSettingActivity activity = Screen.launch();
        // null means there is no earlier service to replace.
        ServiceController<StatusbarService> service = Screen.runService(null);
        String clock = text(StatusbarService.controller.getStatusBar(), ViewIds.timer);
        assertTrue(clock, clock.matches("\\d\\d:\\d\\d"));

        // Turning the row off stores false for following the system hour, and the restarted
        // service draws a 12-hour clock with AM or PM.
        toggle(activity, "24-hour clock").performClick();
        assertFalse(prefs().getBoolean("pref_key_statusbar_same_system_hour", true));
        // Stopped and started again: a new service runs.
        assertNotSame(service, Screen.runService(service));
        clock = text(StatusbarService.controller.getStatusBar(), ViewIds.timer);
        assertTrue(clock, clock.matches("\\d\\d:\\d\\d (AM|PM)"));
    }

    @Test
    public void simCardNameIsEditedInADialogAndShownCut() {
        prefs().edit().putString("pref_key_simcard_name", "Old").commit();
        MessageSettingActivity activity = launch();

        tap(activity, "SIM card name");
        // Robolectric reports no SIM, so a toast says so, yet the dialog still opens holding the
        // saved name.
        assertEquals("Not found any sim card!!", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("Old", input.getText().toString());

        input.setText("Carrier Name X");
        // The positive button saves the typed name, toasts it, closes the dialog and restarts the
        // service.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("Carrier Name X", prefs().getString("pref_key_simcard_name", ""));
        assertEquals("Carrier Name X", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The footer keeps the first nine characters and adds "...": "Carrier Name X" becomes
        // "Carrier N...".
        assertEquals("Carrier N...", text(row(activity, "SIM card name"), ViewIds.text_footer));
        assertTrue(Screen.serviceRestarted());
    }

    @Test
    public void simCardDialogResetEmptiesAndCancelKeeps() {
        prefs().edit().putString("pref_key_simcard_name", "Old").commit();
        MessageSettingActivity activity = launch();

        tap(activity, "SIM card name");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("New");
        // The neutral button closes without saving, so "New" is dropped and "Old" stays.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals("Old", prefs().getString("pref_key_simcard_name", ""));
        assertEquals("Old", text(row(activity, "SIM card name"), ViewIds.text_footer));

        tap(activity, "SIM card name");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button resets the name to the empty string, which leaves the footer empty.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals("", prefs().getString("pref_key_simcard_name", "x"));
        assertEquals("", text(row(activity, "SIM card name"), ViewIds.text_footer));
    }

    @Test
    public void backgroundListSavesPickedColourAndMovesTheMark() {
        ListChoiceActivity list = openBackgroundList(launch());
        // Five rows come from the colour arrays, and Black is marked because nothing is saved and
        // "#ff000000" is the default.
        assertEquals(Arrays.asList("Black", "Dark gray", "Navy", "Dark red", "Custom"), Screen.titles(Screen.groups(list).get(0)));
        assertTrue(marked(row(list, "Black")));

        // Picking a fixed colour saves its value "#ff000080", moves the mark and restarts the
        // service.
        tap(list, "Navy");
        assertEquals("#ff000080", prefs().getString("pref_key_statusbar_background", ""));
        assertTrue(marked(row(list, "Navy")));
        assertFalse(marked(row(list, "Black")));
        assertTrue(Screen.serviceRestarted());

        // "Custom" saves nothing by itself; it opens the colour dialog, and the mark stays on
        // Navy.
        tap(list, "Custom");
        assertEquals("#ff000080", prefs().getString("pref_key_statusbar_background", ""));
        assertEquals(list.getString(R.string.pref_sb_color_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(marked(row(list, "Navy")));
    }

    @Test
    public void colourPickerStartsAtSavedColourAndSavesItsBars() {
        // The saved 0xff000080 splits into red 0, green 0 and blue 128, the values the bars start
        // at.
        prefs().edit().putString("pref_key_statusbar_background", "#ff000080").commit();
        ListChoiceActivity list = openBackgroundList(launch());
        tap(list, "Custom");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar red = dialog.findViewById(R.id.RedSeekBar);
        SeekBar blue = dialog.findViewById(R.id.BlueSeekBar);
        assertEquals(0, red.getProgress());
        assertEquals(128, blue.getProgress());
        assertEquals("Blue 128", text(dialog.getWindow().getDecorView(), R.id.BlueTextView));

        // Moving a bar updates its label and the preview at once: red 255 with blue 128 gives
        // 0xffff0080.
        red.setProgress(255);
        assertEquals("Red 255", text(dialog.getWindow().getDecorView(), R.id.RedTextView));
        View preview = dialog.findViewById(R.id.PreviewImageView);
        assertEquals(0xffff0080, ((ColorDrawable) preview.getBackground()).getColor());

        // OK saves "#ffff0080"; no fixed row holds that value, so the lookup falls to the last row
        // and the mark moves to Custom.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("#ffff0080", prefs().getString("pref_key_statusbar_background", ""));
        assertTrue(marked(row(list, "Custom")));
        assertFalse(marked(row(list, "Navy")));
        assertTrue(Screen.serviceRestarted());
    }

    @Test
    public void backButtonFinishesTheScreen() {
        MessageSettingActivity activity = launch();
        // The left header button closes the screen.
        activity.findViewById(ViewIds.buttonLeft).performClick();
        assertTrue(activity.isFinishing());
    }
}
