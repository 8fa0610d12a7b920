/*
 * Activity base that shows a custom status bar when the preference pref_key_show_statusbar is on
 * and the subclass allows it. The bar is fed by a StatusBarMonitor plus network and Bluetooth
 * listeners. onCreate builds the monitor, onResume runs setupStatusBar and registers the network
 * and Bluetooth receivers, and onPause undoes both. Subclasses override shouldShowStatusBar to opt
 * out and createStatusBar to supply a bar when the layout has none.
 */
package com.brimetia.iosmodule;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import com.brimetia.iosmodule.carrier.BlueToothUtils;
import com.brimetia.iosmodule.carrier.NetworkStateReceiver;

public class StatusBarActivity extends Activity {

    private boolean showStatusBar;
    private StatusBarMonitor statusBarMonitor;

    public StatusBarActivity() {
        showStatusBar = false;
    }

    protected boolean shouldShowStatusBar() {
        return true;
    }

    protected StatusBar createStatusBar() {
        return null;
    }

    public void setupStatusBar() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read again on every resume, so a changed preference takes effect the next time the
        // activity resumes.
        showStatusBar = prefs.getBoolean("pref_key_show_statusbar", false);

        StatusBar statusBar = (StatusBar)findViewById(ViewIds.statusbar);

        // The default createStatusBar returns null. With no bar in the layout, the monitor then
        // receives null callbacks and no bar is shown.
        if (statusBar == null)
            statusBar = createStatusBar();

        int visibility;
        if (showStatusBar && shouldShowStatusBar()) {
            visibility = View.VISIBLE;

            // The flag is never cleared in the else branch, so once set it stays for the life of
            // the window.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            statusBarMonitor.setCallbacks(statusBar);
            NetworkStateReceiver.getInstance().addListener(statusBar);
            BlueToothUtils.getInstance(this).addListener(statusBar);

            // Registering after the listeners are wired means the first broadcasts already find
            // them. register ignores repeated calls.
            statusBarMonitor.register();
        } else {
            visibility = View.GONE;
        }

        if (statusBar != null)
            statusBar.setVisibility(visibility);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The monitor must exist before onResume calls setupStatusBar, which uses it without a
        // null check.
        statusBarMonitor = new StatusBarMonitor(this);
    }

    @Override
    protected void onDestroy() {
        // Released on destroy, after the listener cleanup that onPause already did.
        BlueToothUtils.release(this);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shouldShowStatusBar()) {
            NetworkStateReceiver.getInstance().unregister();
            BlueToothUtils.getInstance(this).unregister();

            // Matches the register done in setupStatusBar only when showStatusBar was true; the
            // bar's listeners are dropped too, and setupStatusBar adds them again on resume.
            if (showStatusBar) {
                StatusBar statusBar = (StatusBar)findViewById(ViewIds.statusbar);
                NetworkStateReceiver.getInstance().removeListener(statusBar);
                BlueToothUtils.getInstance(this).removeListener(statusBar);
                statusBarMonitor.unregister();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (shouldShowStatusBar()) {
            setupStatusBar();

            // Registration happens after setupStatusBar has added the bar as a listener, so the
            // first events reach it.
            NetworkStateReceiver.getInstance().register(this);
            BlueToothUtils.getInstance(this).register();
        }
    }

}
