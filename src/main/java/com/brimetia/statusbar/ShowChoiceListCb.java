/*
 * Callback for the status bar background item. It shows the saved choice as the item's value, and
 * on click opens ListChoiceActivity with extras naming the array resources, preference key,
 * default and title. The OPTIONS row supplies the title resource name, the key and the default.
 * getSavedValue and saveValue are the static read and write used by ListChoiceActivity.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brimetia.iosmodule.SettingInfo;
import com.brimetia.iosmodule.SettingItemCallback;
import com.ipqimo.R;

public class ShowChoiceListCb implements SettingItemCallback
{
    public static final String[][] OPTIONS = { 
        { "pref_title_custom_bk", "pref_key_statusbar_background", "#ff000000" }, };
        
    private Intent buildIntent(Context context, Intent intent, String arrayvalue, String arrayname, String key,
            String dialog_title)
    {

        intent.putExtra("arrayvalue", arrayvalue);
        intent.putExtra("arrayname", arrayname);
        intent.putExtra("key", key);
        // The default comes from the OPTIONS row whose key matches, ignoring case, or is an empty
        // string when no row matches.
        intent.putExtra("defaultvalue", getDefaultValue(key));
        intent.putExtra("dialogtitle", dialog_title);
        return intent;

    }

    public static String getSavedValue(Context context, String key, String arrayCaption, String defaultValue)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, defaultValue);
    }

    private String getDefaultValue(String key)
    {        
        for(int i=0; i < OPTIONS.length; i++) {
            if(key.equalsIgnoreCase(OPTIONS[i][1])) {
                return OPTIONS[i][2];
            }
        }
        return "";
    }

    public static void saveValue(Context context, String key, String arrayCaption, String value)
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    @Override
    public Object resolveValue(Context context, SettingInfo info)
    {
        for (int i = 0; i < OPTIONS.length; ++i) {
            if (info.getTitleId() == MessageSettingActivity.getResourceId(context, "string", OPTIONS[i][0])) {
                String title = SettingsActivity.getStringOrInt(context, OPTIONS[i][1], OPTIONS[i][2]);
                // Values over 9 characters keep their first 9 plus "...", so a 10-character value
                // shows as 12 characters; values of 9 characters or fewer show whole.
                if (title.length() > 9) {
                    title = title.subSequence(0, 9) + "...";
                }
                return title;
            }
        }
        return "";
    }

    @Override
    public void onItemClick(Context context, SettingInfo info, Object obj)
    {
        Intent intent = new Intent();
        intent.setClass(context, ListChoiceActivity.class);
        // Clicks on any other title start nothing.
        if (info.getTitleId() == R.string.pref_title_custom_bk) {
            // Both array names are string-array resource names, which ListChoiceActivity resolves
            // with getResourceId.
            buildIntent(context, intent, "statusbar_bk_color_value", "statusbar_bk_color_name", "pref_key_statusbar_background",
                    context.getString(R.string.pref_title_custom_bk));
            context.startActivity(intent);
        }
    }

}
