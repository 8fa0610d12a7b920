/*
 * Launches the settings screen and checks that it shows two groups of rows, with their titles in
 * order.
 */
package com.ipqimo;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.brimetia.statusbar.MessageSettingActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        Screen.newProcess();
    }

    @Test
    public void launcherShowsBothGroupsOfRows() {
        MessageSettingActivity activity = Screen.launch();

        List<ListView> groups = Screen.groups(activity);
        // The first group holds three rows and the second only the background row.
        assertEquals(2, groups.size());
        assertEquals(Arrays.asList("Show status bar", "24-hour clock", "SIM card name"), Screen.titles(groups.get(0)));
        assertEquals(Arrays.asList("Status bar background"), Screen.titles(groups.get(1)));
    }
}
