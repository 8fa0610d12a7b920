/*
 * Main settings screen. setupContent sets the title and runs MessageSettingRefresher 200 ms later.
 * onCreate seeds the preference defaults and starts StatusbarService when the status bar is
 * enabled. Static helpers build a text edit dialog over a preference key and resolve resources by
 * name for the callbacks.
 */
package com.brimetia.statusbar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.brimetia.iosmodule.ActionItemRegistry;
import com.brimetia.iosmodule.ListContainerView;
import com.ipqimo.R;

public class MessageSettingActivity extends SettingsActivity
{

    private static ListContainerView[] items = null;

    public static Dialog showEditDialog(Context context, String title, String key, String defaultValue)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText input = new EditText(context);
        // The dialog opens with the saved text, or with defaultValue when the key is unset, and
        // places the cursor at the end.
        String value = pref.getString(key, defaultValue);
        input.setText(value);
        input.setSelection(value.length());
        Dialog dialog = builder.setTitle(title).setView(input)
                .setPositiveButton("OK", new SaveTextClickListener(pref, key, input, context))
                .setNegativeButton("Reset", new ClearPrefClickListener(pref, key))
                .setNeutralButton("Cancel", new DismissClickListener()).create();
        dialog.show();
        return dialog;
    }

    /**
     * Resolves a resource by type and name in this package; getIdentifier returns 0 when no such
     * resource exists.
     */
    public static int getResourceId(Context context, String element, String name)
    {
        return context.getResources().getIdentifier(name, element, context.getPackageName());
    }

    public static String getResourceString(Context context, String element, String name)
    {
        return context.getString(context.getResources().getIdentifier(name, element, context.getPackageName()));
    }

    final void populateItems()
    {
        ActionItemRegistry pool = buildSettings();
        addItemView(pool, R.array.iphone_statusbar, getString(R.string.pref_custom_statusbar_desc));
        addItemView(pool, R.array.statusbar_color, getString(R.string.pref_custom_lockscreen_desc));
    }

    @Override
    protected void setupContent()
    {
        setTitle(R.string.preferences_title);
        new Handler().postDelayed(new MessageSettingRefresher(this), 200);
    }

    @Override
    protected boolean shouldShowStatusBar()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Defaults are written before the service check, so on first launch
        // pref_key_show_statusbar is already true and the service starts.
        SendingRingCb.initDefaults(this);
        StatusbarCb.startServiceIfEnabled(this);
    }

}
