/*
 * Callback for two text items, the SIM card name and the status bar background, each described by
 * a row of ENTRIES. resolveValue shows the saved preference for the matching row, shortened for
 * display. onItemClick opens an edit dialog or a colour picker, and each dialog's dismiss listener
 * refreshes the list.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.brimetia.iosmodule.SettingInfo;
import com.brimetia.iosmodule.SettingItemCallback;

public class ClickButtonCb implements SettingItemCallback
{
    /**
     * Each row holds a string resource name for the title, a preference key and a default value.
     */
    public static final String[][] ENTRIES = { 
        { "pref_title_custom_simcard", "pref_key_simcard_name", "" },
        { "pref_title_custom_bk", "pref_key_statusbar_background", "#ff000000" }, 
    };

    @Override
    public Object resolveValue(Context context, SettingInfo info)
    {
        for (int i = 0; i < ENTRIES.length; ++i) {
            // Items are matched by comparing their title id with the title string resource id.
            if (info.getTitleId() == MessageSettingActivity.getResourceId(context, "string", ENTRIES[i][0])) {
                String title = SettingsActivity.getStringOrInt(context, ENTRIES[i][1], ENTRIES[i][2]);
                // Values over 10 characters keep their first 9 plus "...", so an 11-character name
                // shows as 12 characters, while a 10-character one is unchanged.
                if (title.length() > 10) {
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
        if (info.getTitleId() == MessageSettingActivity.getResourceId(context, "string", ENTRIES[0][0])) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            boolean hasIccCard = telephonyManager.hasIccCard();
            // The dialog opens even without a SIM card; the toast is only a notice.
            if (!hasIccCard) {
                Toast.makeText(context, "Not found any sim card!!", Toast.LENGTH_SHORT).show();
            }
            MessageSettingActivity.showEditDialog(context, MessageSettingActivity.getResourceString(context, "string", ENTRIES[0][0]), "pref_key_simcard_name", "").setOnDismissListener(
                    new SimCardDismissListener(this, context));
        } else if (info.getTitleId() == MessageSettingActivity.getResourceId(context, "string", ENTRIES[1][0])) {
            new ColorPicker(context).showDialog().setOnDismissListener(new BackgroundDismissListener(this, context));
        }
    }

}
