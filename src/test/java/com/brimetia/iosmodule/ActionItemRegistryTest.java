/*
 * Tests ActionItemRegistry against the app's own array resources and against rows added at run
 * time to a list with id 7. The registry is built for the arrays between ios_setting_start and
 * ios_setting_end, and createEmptyList(7) gives each test an empty list to add to. Summary and
 * Loader are named to the registry by class name. Summary's clicked list is static, so setUp
 * clears it for each test.
 */
package com.brimetia.iosmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.brimetia.iosmodule.callback.SummaryCallback;
import com.brimetia.statusbar.ListChoiceActivity;
import com.ipqimo.R;
import com.ipqimo.Screen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionItemRegistryTest {

    /**
     * Summary callback named by class in addItem: its text becomes a row's value, and afterClick
     * records which row was opened.
     */
    public static class Summary implements SummaryCallback {
        static List<String> clicked = new ArrayList<>();

        @Override
        public String getSummary(Context context, SettingInfo info) {
            return "about " + info.getTitle();
        }

        @Override
        public void afterClick(Context context, SettingInfo info) {
            clicked.add(info.getTitle());
        }
    }

    /**
     * Loader named by a loader row; its one item is what ends up in the list, while the loader row
     * itself is not added.
     */
    public static class Loader implements ItemListLoader {
        @Override
        public void loadItems(Context c, ArrayList items) {
            items.add(new SettingInfo("Loaded", 7, null, "", "", 0, null));
        }
    }

    private Application app;
    private ActionItemRegistry registry;

    @Before
    public void setUp() throws Exception {
        Screen.newProcess();
        app = RuntimeEnvironment.getApplication();
        registry = ActionItemRegistry.getInstance(app, R.array.ios_setting_start, R.array.ios_setting_end);
        registry.createEmptyList(7);
        Summary.clicked.clear();
    }

    private SettingInfo item(int list, int index) {
        return (SettingInfo) registry.getItems(list).get(index);
    }

    @Test
    public void loadsEachArrayInRangeAsRowsOfSix() {
        // Three rows mean the iphone_statusbar array holds eighteen entries, read six at a time.
        List items = registry.getItems(R.array.iphone_statusbar);
        assertEquals(3, items.size());
        SettingInfo first = item(R.array.iphone_statusbar, 0);
        assertEquals("Show status bar", first.getTitle());
        assertEquals(0, first.getType());
        assertEquals(R.string.pref_title_show_statusbar, first.getTitleId());
        assertEquals(true, first.getValue(app));
        assertEquals(8, item(R.array.iphone_statusbar, 2).getType());
        assertEquals("#ff000000", item(R.array.statusbar_color, 0).getValue(app));
        // The start array is inside the range but yields no rows, while the end array lies past
        // the range, so no list exists for it.
        assertTrue(registry.getItems(R.array.ios_setting_start).isEmpty());
        assertNull(registry.getItems(R.array.ios_setting_end));
    }

    @Test
    public void typesOneAndTwoOpenTheirActivity() {
        // Type 1 without a summary class: getValue is empty rather than the value "v", and
        // setValue starts the named activity.
        registry.addItem(7, 1, "Open", null, "v", "d", ListChoiceActivity.class.getName(), "");
        registry.addItem(7, 2, "Chained", null, "v", "d", ListChoiceActivity.class.getName(), Summary.class.getName());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals("", item(7, 0).getValue(screen));
        item(7, 0).setValue(screen, null);
        assertEquals(ListChoiceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // With Summary named, getValue comes from getSummary, and setValue both starts the
        // activity and calls afterClick.
        assertEquals("about Chained", item(7, 1).getValue(screen));
        item(7, 1).setValue(screen, null);
        assertEquals(ListChoiceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("Chained"), Summary.clicked);
    }

    @Test
    public void loaderRowsAddTheLoadersItemsAndControlRowsAddNone() {
        // Type 1001 adds the Loader's items instead of a row and type 1000 adds nothing, so the
        // list ends with only the loaded item.
        registry.addItem(7, 1001, "loader", null, "", "", Loader.class.getName(), "");
        registry.addItem(7, 1000, "control", null, "", "", "", "");

        assertEquals(1, registry.getItems(7).size());
        assertEquals("Loaded", item(7, 0).getTitle());
    }

    @Test
    public void addItemNeedsAListAndKeepsARowWhoseClassIsMissing() {
        // addItem does not create list 99, so this row is dropped.
        registry.addItem(99, 0, "Lost", null, "", "", Loader.class.getName(), "");
        assertNull(registry.getItems(99));

        // A class name that cannot be found still leaves the row in place, and its value is then
        // the detail text, not "v".
        registry.addItem(7, 0, "Row", null, "v", "detail", "no.such.Callback", "");
        assertEquals(1, registry.getItems(7).size());
        assertEquals("detail", item(7, 0).getValue(app));
    }
}
