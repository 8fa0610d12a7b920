package com.brimetia.iosmodule.callback;

import android.content.Context;

import com.brimetia.iosmodule.SettingInfo;

/**
 * Supplies the summary text and the follow-up action for a ChainedIntentCb item.
 */
public interface SummaryCallback
{
    /**
     * Returns the summary shown for this setting item.
     */
    String getSummary(Context context, SettingInfo info);

    /**
     * Called after the item's intent has been started.
     */
    void afterClick(Context context, SettingInfo info);

}
