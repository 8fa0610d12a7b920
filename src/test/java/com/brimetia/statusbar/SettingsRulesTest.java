/*
 * Checks three settings rules directly, without taps: how SettingsActivity.getStringOrInt turns a
 * stored string or int preference into text, how ListChoiceActivity.findSelectedIndex picks the
 * row to mark for the stored value, and that SendingRingCb.initDefaults writes its defaults just
 * once. Each test writes preferences through Screen.prefs and then reads the result, after setUp
 * has called Screen.newProcess. The list test builds a real ListChoiceActivity from an Intent
 * whose extras name the value and title arrays, the preference key, the default and the dialog
 * title.
 */
package com.brimetia.statusbar;

import static com.ipqimo.Screen.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ipqimo.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screen.newProcess();
    }

    @Test
    public void getStringOrIntReadsStringsIntsAndDefaults() {
        prefs().edit().putString("s", "text").putInt("i", 7).commit();
        // A stored string comes back unchanged.
        assertEquals("text", SettingsActivity.getStringOrInt(context, "s", "d"));
        // A stored int comes back as its decimal text, "7", and the default is not used.
        assertEquals("7", SettingsActivity.getStringOrInt(context, "i", ""));
        // A key with nothing stored gives back the default.
        assertEquals("d", SettingsActivity.getStringOrInt(context, "missing", "d"));
    }

    /**
     * Builds the background colour list the way the settings screen opens it: "arrayvalue" and
     * "arrayname" name the resource arrays for values and titles, and "defaultvalue" stands in
     * when nothing is stored.
     */
    private static ListChoiceActivity backgroundList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListChoiceActivity.class)
                .putExtra("arrayvalue", "statusbar_bk_color_value").putExtra("arrayname", "statusbar_bk_color_name")
                .putExtra("key", "pref_key_statusbar_background").putExtra("defaultvalue", "#ff000000")
                .putExtra("dialogtitle", "Status bar background");
        return Robolectric.buildActivity(ListChoiceActivity.class, intent).setup().get();
    }

    @Test
    public void findSelectedIndexMatchesIgnoringCaseElseTakesTheLast() {
        ListChoiceActivity list = backgroundList();
        // Nothing is stored yet, so the default "#ff000000" is looked up and matches the first
        // row.
        assertEquals(0, list.findSelectedIndex());
        prefs().edit().putString("pref_key_statusbar_background", "#FF000080").commit();
        // The upper-case "#FF000080" still matches row 2, so the lookup ignores case.
        assertEquals(2, list.findSelectedIndex());
        prefs().edit().putString("pref_key_statusbar_background", "#ff123456").commit();
        // A value found in no row falls to the last index, 4, the fifth row.
        assertEquals(4, list.findSelectedIndex());

        // Dynamic arrays replace the resource names here: one title but an empty value array, so
        // nothing can match.
        Intent empty = new Intent(context, ListChoiceActivity.class).putExtra("key", "k").putExtra("dialogtitle", "")
                .putExtra("dynamicarrayname", new String[] {"Only"}).putExtra("dynamicarrayvalue", new String[0])
                .putExtra("id", "5");
        // With no values at all the result is -1 rather than a last row.
        assertEquals(-1, Robolectric.buildActivity(ListChoiceActivity.class, empty).setup().get().findSelectedIndex());
    }

    @Test
    public void initDefaultsWritesOnlyOnTheFirstRun() {
        // On a first run both flags are written as true.
        SendingRingCb.initDefaults(context);
        assertTrue(prefs().getBoolean("pref_key_show_statusbar", false));
        assertTrue(prefs().getBoolean("pref_key_statusbar_same_system_hour", false));

        prefs().edit().putBoolean("pref_key_show_statusbar", false).commit();
        // The second call finds the stored false and leaves it alone, so the defaults land only
        // once.
        SendingRingCb.initDefaults(context);
        assertFalse(prefs().getBoolean("pref_key_show_statusbar", true));
    }
}
