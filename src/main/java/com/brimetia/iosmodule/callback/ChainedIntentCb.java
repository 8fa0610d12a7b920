/*
 * Opens an activity on click like its parent, then passes the same context and item to a
 * SummaryCallback, which also supplies the item's summary text. Without a callback the summary is
 * empty and nothing follows the launch.
 */
package com.brimetia.iosmodule.callback;

import android.content.Context;
import android.content.Intent;

import com.brimetia.iosmodule.SettingInfo;

public class ChainedIntentCb extends OpenActivityCb
{
    protected SummaryCallback   callback;

    public ChainedIntentCb() {}

    public ChainedIntentCb(Intent intent, SummaryCallback scb)
    {
        super(intent);
        callback = scb;
    }
    
    @Override
    public Object resolveValue(Context context, SettingInfo info)
    {
        if(callback != null) {
            return callback.getSummary(context, info);
        }
        return "";
    }
    
    @Override
    public void onItemClick(Context context, SettingInfo info, Object obj)
    {
        // super runs first, so afterClick follows the startActivity attempt even when that attempt
        // threw and was only printed.
        super.onItemClick(context, info, obj);
        if(callback != null) {
            callback.afterClick(context, info);
        }
    }

}
