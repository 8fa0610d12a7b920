/*
 * Starts the launcher activity through its full setup, lets a second of posted work run, then
 * starts StatusbarService from the intent the activity recorded, if there is one. It then prints
 * the title and value of each row in each group of the main container. PNGs of the activity window
 * and, only while the overlay is visible, of the status bar are written under target/start. NATIVE
 * graphics mode makes drawing put real pixels into those bitmaps.
 */
package com.ipqimo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.brimetia.iosmodule.ListContainerView;
import com.brimetia.iosmodule.SettingItem;
import com.brimetia.iosmodule.ViewIds;
import com.brimetia.statusbar.MessageSettingActivity;
import com.brimetia.statusbar.StatusbarService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, under Robolectric: the launcher activity through its lifecycle,
 * then the status bar service that it asks for. Prints the rows and writes PNGs of what is on
 * screen. Not part of the test run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        // Lets a second of posted work run before reading which service the activity started.
        Screen.idle(1000);

        Intent service = shadowOf(activity).getNextStartedService();
        // Null when the activity started no service.
        if (service != null) {
            Robolectric.buildService(StatusbarService.class, service).create().startCommand(0, 1);
            Screen.idle(1000);
        }

        ViewGroup main = activity.findViewById(ViewIds.mainContainer);
        for (int i = 0; i < main.getChildCount(); i++) {
            // Each child of the main container is read as a ListContainerView whose adapter items
            // are SettingItems.
            ListAdapter rows = ((ListContainerView) main.getChildAt(i)).getListView().getAdapter();
            System.out.println("Group " + (i + 1) + ":");
            for (int r = 0; r < rows.getCount(); r++) {
                SettingItem item = (SettingItem) rows.getItem(r);
                System.out.println("  " + item.getTitle() + " = " + item.getValue(activity));
            }
        }
        save(activity.getWindow().getDecorView(), "activity.png");
        // controller is null when no service was created.
        if (StatusbarService.controller != null && StatusbarService.controller.isVisible()) {
            save(StatusbarService.controller.getStatusBar(), "statusbar.png");
        } else {
            System.out.println("No status bar overlay is shown.");
        }
    }

    private static void save(View view, String name) throws Exception {
        // createBitmap needs a width and height above zero, so the view has to have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/start", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath() + " (" + view.getWidth() + "x" + view.getHeight() + ")");
    }
}
