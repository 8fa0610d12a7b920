/*
 * Base for on/off setting items. The displayed value is the boolean from isEnabled, and a click
 * carrying a Boolean is passed to setValue, so subclasses only read and write the stored flag.
 */
package com.brimetia.iosmodule.callback;

import android.content.Context;
import android.util.Log;

import com.brimetia.iosmodule.SettingInfo;
import com.brimetia.iosmodule.SettingItemCallback;

public abstract class SwitchSettingCb implements SettingItemCallback
{
    @Override
    public Object resolveValue(Context context, SettingInfo info)
    {
        return isEnabled(context, info);
    }
    
    @Override
    public void onItemClick(Context context, SettingInfo info, Object obj)
    {
        Log.d("CommonSwitchSettingCb", "obj: " + obj);
        // Any other object, including null, fails instanceof, and the click changes nothing.
        if(obj instanceof Boolean)
        {
            setValue(context, info, (Boolean)obj);
            if((Boolean)obj) {
                 Log.d("ChoiceSettingCb", "+++ Turn on");
            } else {
                 Log.d("ChoiceSettingCb", "--- Turn off");
            }
        }
    
    }

    protected abstract boolean isEnabled(Context context, SettingInfo info);

    protected abstract void setValue(Context context, SettingInfo info, Boolean newValue);

}
