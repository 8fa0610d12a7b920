/*
 * A setting item callback that starts a fixed Intent when the item is clicked and reports an empty
 * value.
 */
package com.brimetia.iosmodule.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brimetia.iosmodule.SettingInfo;
import com.brimetia.iosmodule.SettingItemCallback;

public class OpenActivityCb implements SettingItemCallback
{
    /**
     * Stays null with the no-argument constructor, and then a click only logs.
     */
    protected Intent intent  = null;

    public OpenActivityCb() {}
    
    public OpenActivityCb(Intent intent)
    {
        this.intent = intent;
    }

    @Override
    public Object resolveValue(Context context, SettingInfo info)
    {
        // This item's value is always an empty string.
        return "";
    }
    
    /*(non-Javadoc)
     * @see com.brimetia.iosmodule.SettingItemCallback#onItemClick(android.content.Context, com.brimetia.iosmodule.SettingInfo, java.lang.Object)
     */
    @Override
    public void onItemClick(Context context, SettingInfo info, Object obj)
    {
        Log.d("OpenActivityCb", "onClick");
        if(intent != null) {
            // Any exception from startActivity, such as no matching activity, is printed and
            // swallowed, so the click never throws.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
    }

}
