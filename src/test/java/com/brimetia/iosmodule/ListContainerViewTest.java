/*
 * Tests ListContainerView's header texts and how it passes a toggle listener down to the rows of
 * its list. Each case builds the view on the Robolectric application context and drives it only
 * through its public setters.
 */
package com.brimetia.iosmodule;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListContainerViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void titleAndDescriptionShowOnlyWhenNotEmpty() {
        ListContainerView view = new ListContainerView(context);
        View title = view.findViewById(ViewIds.list_container_header_text);
        // No id is used for the description here, so it is reached as the view's third child.
        View description = view.getChildAt(2);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, description.getVisibility());

        view.setTitle("Group");
        view.setDescription("About it");
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, description.getVisibility());

        // An empty title and a null description both hide their views again.
        view.setTitle("");
        view.setDescription(null);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, description.getVisibility());
    }

    @Test
    public void checkedListenerReachesTogglesWhetherSetBeforeOrAfterTheItems() {
        List<Boolean> heard = new ArrayList<>();
        ToggleCheckedListener listener = (button, checked) -> heard.add(checked);

        ListContainerView before = new ListContainerView(context);
        // Both orders are checked: listener then items here, and items then listener below.
        before.setOnCheckedChangeListener(listener);
        before.setItems(toggleRow());
        tapToggle(before);

        ListContainerView after = new ListContainerView(context);
        after.setItems(toggleRow());
        after.setOnCheckedChangeListener(listener);
        tapToggle(after);

        // Each row starts from the string "false", so each single tap reports true.
        assertEquals(List.of(true, true), heard);
    }

    private static List<SettingItem> toggleRow() {
        List<SettingItem> items = new ArrayList<>();
        items.add(new SettingInfo("Row", 0, null, "", "false", 0, null));
        return items;
    }

    /**
     * Builds row 0 through the adapter, as the ListView would, and taps its toggle.
     */
    private static void tapToggle(ListContainerView view) {
        ListView list = view.getListView();
        list.getAdapter().getView(0, null, list).findViewById(ViewIds.toggle_footer).performClick();
    }
}
