/*
 * Tests how SettingsAdapter draws each row type from a SettingInfo and writes user changes back
 * through the row's SettingItemCallback. Each SettingInfo gets a Value that returns a fixed value
 * and records what the row writes. Rows are built with getView on a ListView that holds the
 * adapter. Later cases cover recycled row views, the notification accessory, IosmoduleRowLayout's
 * placing of its rightmost child, and a type the adapter does not know.
 */
package com.brimetia.iosmodule;

import static com.ipqimo.Screen.drawn;
import static com.ipqimo.Screen.shown;
import static com.ipqimo.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsAdapterTest {

    /** A row's value source, as a library caller hands one in; records what the row writes. */
    static class Value implements SettingItemCallback {
        final Object value;
        final List<Object> written = new ArrayList<>();

        Value(Object value) {
            this.value = value;
        }

        @Override
        public Object resolveValue(Context ctx, SettingInfo info) {
            return value;
        }

        @Override
        public void onItemClick(Context ctx, SettingInfo info, Object newValue) {
            written.add(newValue);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final ListView parent = new ListView(context);

    /**
     * Builds a row titled "Title" with no icon and no value string, so what it shows comes only
     * from the given Value.
     */
    private static SettingInfo item(int type, Value value) {
        return new SettingInfo("Title", type, null, "summary", null, 0, value);
    }

    private SettingsAdapter adapter(SettingInfo... items) {
        SettingsAdapter adapter = new SettingsAdapter(context, Arrays.asList(items));
        parent.setAdapter(adapter);
        return adapter;
    }

    private View bind(SettingInfo item) {
        return adapter(item).getView(0, null, parent);
    }

    @Test
    public void toggleRowShowsTheValueAndWritesTapsBack() {
        Value value = new Value(Boolean.TRUE);
        SettingsAdapter adapter = adapter(item(0, value));
        List<Boolean> heard = new ArrayList<>();
        adapter.setToggleListener((button, checked) -> heard.add(checked));
        View row = adapter.getView(0, null, parent);

        ImageView toggle = row.findViewById(ViewIds.toggle_footer);
        assertTrue(shown(row, ViewIds.toggle_footer));
        assertEquals("Title", text(row, ViewIds.header));
        // A Boolean TRUE shows the blue image; the tap writes the flipped value false to the
        // callback and also reaches the adapter's toggle listener.
        assertEquals(DrawableIds.iosmodule_toggle_blue, drawn(toggle));
        toggle.performClick();
        assertEquals(List.of(false), value.written);
        assertEquals(List.of(false), heard);

        // The string "false" is read as a boolean too, giving the mask image.
        toggle = bind(item(0, new Value("false"))).findViewById(ViewIds.toggle_footer);
        assertEquals(DrawableIds.iosmodule_toggle_mask, drawn(toggle));
    }

    @Test
    public void valueRowsShowTheValueInTheirFooter() {
        // Types 1, 2 and 8 put the value in the text footer with the toggle and label footers
        // hidden; type 7 uses the label footer instead.
        for (int type : new int[] {1, 2, 8}) {
            View row = bind(item(type, new Value("on")));
            assertEquals("on", text(row, ViewIds.text_footer));
            assertTrue(!shown(row, ViewIds.toggle_footer) && !shown(row, ViewIds.label_footer));
        }
        assertEquals("on", text(bind(item(7, new Value("on"))), ViewIds.label_footer));

        // Type 9 with a null callback shows the title in the body text, and the body image appears
        // only when the row has an icon.
        View row = bind(item(9, null));
        assertEquals("Title", text(row, ViewIds.body_text));
        assertTrue(!shown(row, ViewIds.body_image));
        SettingInfo withIcon = new SettingInfo("Title", 9, context.getDrawable(DrawableIds.round), "", null, 0, null);
        assertTrue(shown(bind(withIcon), ViewIds.body_image));
    }

    @Test
    public void markRowsShowSelectedOrNot() {
        // Type 4 reads "true" or "false" from a string, while type 5 asks a Toggleable for its
        // state; both show select or unselect.
        assertEquals(DrawableIds.select, mark(bind(item(4, new Value("true")))));
        assertEquals(DrawableIds.unselect, mark(bind(item(4, new Value("false")))));
        assertEquals(DrawableIds.select, mark(bind(item(5, new Value((Toggleable) () -> true)))));
        assertEquals(DrawableIds.unselect, mark(bind(item(5, new Value((Toggleable) () -> false)))));
    }

    private static int mark(View row) {
        // The mark is the header's left compound drawable.
        return drawn(((TextView) row.findViewById(ViewIds.header)).getCompoundDrawables()[0]);
    }

    @Test
    public void seekBarRowsWriteBackOnlyWhatTheUserMoves() {
        Value value = new Value(40);
        SettingsAdapter adapter = adapter(item(3, value));
        SeekBar bar = adapter.getView(0, null, parent).findViewById(ViewIds.body_seekbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Progress starts at the callback's value, 40.
        assertEquals(40, bar.getProgress());

        // A change while the bar is not pressed is not written; while pressed, 60 is written once,
        // and ending the touch writes the current 60 again.
        bar.setProgress(50);
        assertTrue(value.written.isEmpty());
        bar.setPressed(true);
        bar.setProgress(60);
        assertEquals(List.of(60), value.written);
        bar.setPressed(false);
        adapter.onStopTrackingTouch(bar);
        assertEquals(List.of(60, 60), value.written);

        // Type 6 also shows the seek bar.
        assertEquals(View.VISIBLE, bind(item(6, new Value(10))).findViewById(ViewIds.body_seekbar).getVisibility());
    }

    @Test
    public void rowClicksHandTheItemItsValue() {
        Value open = new Value("");
        Value mark = new Value("false");
        Value toggle = new Value(true);
        SettingsAdapter adapter = adapter(item(8, open), item(4, mark), item(0, toggle));
        for (int i = 0; i < 3; i++) {
            // The clicked view is null, so onItemClick works from the position alone.
            adapter.onItemClick(parent, null, i, i);
        }
        // Type 8 writes null, type 4 writes the flip of "false", which is true, and a type 0 row
        // click writes nothing since its writes come from the toggle tap.
        assertEquals(Arrays.asList((Object) null), open.written);
        assertEquals(List.of(true), mark.written);
        assertTrue(toggle.written.isEmpty());
    }

    @Test
    public void recycledRowDropsWhatThePreviousItemShowed() {
        SettingsAdapter adapter = adapter(item(3, new Value(40)), item(1, new Value("on")), item(9, null));
        // Row 0's seek bar view is reused for the type 1 row, which must hide the bar and set its
        // footer; then a type 9 view reused for it must hide the body text.
        View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertTrue(!shown(row, ViewIds.body_seekbar));
        assertEquals("on", text(row, ViewIds.text_footer));
        row = adapter.getView(1, adapter.getView(2, row, parent), parent);
        assertTrue(!shown(row, ViewIds.body_text));
    }

    @Test
    public void onlyNotificationRowsShowTheAccessoryBesideASizedIcon() {
        Drawable accessory = context.getDrawable(DrawableIds.round);
        SettingsAdapter adapter = adapter(item(1, new Value("on")),
                new SettingInfo("Note", 1, context.getDrawable(DrawableIds.round), "notification", null, 0, new Value("")));
        adapter.setAccessoryDrawable(accessory);
        Drawable[] plain = header(adapter.getView(0, null, parent));
        Drawable[] note = header(adapter.getView(1, null, parent));
        // The plain row has nothing at the right, while the notification row has the accessory
        // there and a left icon with nonzero bounds, since a compound drawable needs bounds to be
        // drawn.
        assertEquals(null, plain[2]);
        assertEquals(accessory, note[2]);
        assertTrue(note[0].getBounds().width() > 0);
    }

    private static Drawable[] header(View row) {
        return ((TextView) row.findViewById(ViewIds.header)).getCompoundDrawables();
    }

    @Test
    public void rowPinsItsRightmostChildInsideItsOwnWidthWhereverItIsPlaced() {
        IosmoduleRowLayout row = new IosmoduleRowLayout(context);
        View last = new View(context);
        row.addView(new View(context), new LinearLayout.LayoutParams(150, 10));
        row.addView(last, new LinearLayout.LayoutParams(100, 10));
        // Children 150 and 100 wide in a 200-wide row would end at 250; the row is then laid out
        // from 100 to 300.
        row.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        row.layout(100, 0, 300, 10);
        // The last child still ends at 200, the row's own width in its coordinates, not at 250 or
        // at the absolute 300.
        assertEquals(200, last.getRight());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unsupportedTypeIsRefused() {
        // Type 42 is not a known row type.
        bind(item(42, new Value("")));
    }
}
