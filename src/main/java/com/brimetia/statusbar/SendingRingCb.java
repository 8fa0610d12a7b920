/*
 * Switch callback for the 24-hour format and show-status-bar items. Each is described by a row of
 * SETTINGS holding a title resource name, a preference key and a default. isEnabled and setValue
 * find the row whose title id matches the item and read or write its boolean, and initDefaults
 * writes the true defaults once.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brimetia.iosmodule.SettingInfo;
import com.brimetia.iosmodule.callback.SwitchSettingCb;
import com.ipqimo.R;

public class SendingRingCb extends SwitchSettingCb
{
    static final String[][] SETTINGS = { { "pref_title_enable_24h_format", "pref_key_statusbar_same_system_hour", "true" },
         { "pref_title_show_statusbar", "pref_key_show_statusbar", "true" }  };

    public static void initDefaults(Context context)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        // pref_key_init_default guards the seeding, so later launches never overwrite values the
        // user changed.
        boolean initialized = pref.getBoolean("pref_key_init_default", false);
        if (!initialized) {
            for (int i = 0; i < SETTINGS.length; i++) {
                // Only rows whose default is "true" are written; a "false" default is left to the
                // fallback in isEnabled.
                if (SETTINGS[i][2].equalsIgnoreCase("true")) {
                    editor.putBoolean(SETTINGS[i][1], true);
                }
            }
            editor.putBoolean("pref_key_init_default", true);
            editor.commit();
        }
    }

    @Override
    protected void setValue(Context context, SettingInfo info, Boolean newValue)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        for (int i = 0; i < SETTINGS.length; i++) {
            if (info.getTitleId() == MessageSettingActivity.getResourceId(context, "string", SETTINGS[i][0])) {
                editor.putBoolean(SETTINGS[i][1], newValue);
                editor.commit();
                break;
            }
        }
        // Changing the 24-hour setting restarts the system status bar by hiding and then showing
        // it.
        if (info.getTitleId() == R.string.pref_title_enable_24h_format) {
            StatusBarController.hideSystemStatusBar(context);
            StatusBarController.showSystemStatusBar(context);
        }
        Log.e("SendingRingCb", "toggle " + info.getTitle()+ " titleid:" + info.getTitleId());
    }

    @Override
    protected boolean isEnabled(Context context, SettingInfo info)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        boolean rtn = false;
        if (pref != null) {
            for (int i = 0; i < SETTINGS.length; i++) {
                if (info.getTitleId() == MessageSettingActivity.getResourceId(context, "string", SETTINGS[i][0])) {
                    // The table default applies only when the key is unset, and an item that
                    // matches no row reads false.
                    rtn = SETTINGS[i][2].equalsIgnoreCase("true");
                    rtn = pref.getBoolean(SETTINGS[i][1], rtn);
                    break;
                }
            }
        }
        return rtn;
    }

}
