/*
 * Settings screen built on AbstractSettingActivity; its entries come from an ActionItemRegistry
 * bounded by two array resources. A static helper reads a preference as a string whether it was
 * stored as a String or an int.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brimetia.iosmodule.AbstractSettingActivity;
import com.brimetia.iosmodule.ActionItemRegistry;
import com.ipqimo.R;

public class SettingsActivity extends AbstractSettingActivity
{

	/**
	 * Tries getString first; if the stored value is another type, SharedPreferences throws and
	 * getInt is tried, with defVal parsed as its default, or 0 when defVal is empty. For example,
	 * an int 42 stored under key returns "42". If both reads fail, such as for a boolean value or
	 * a non-numeric defVal, the result stays "".
	 */
	public static String getStringOrInt (Context context, String key, String defVal)
    {
    	String result = "";
    	SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences (context);
        try
        {
        	result = sharedPref.getString (key, defVal);
        }
        catch (Exception e)
        {
        	try
        	{
        		int r = sharedPref.getInt (key, defVal.length () > 0 ? Integer.parseInt (defVal) : 0);
        		result = String.valueOf (r);
        	}
        	catch (Exception ex) {}
        }
        return result;
    }

	@Override
	protected void setupContent ()
	{}
	
	protected ActionItemRegistry buildSettings ()
	{
		// Logs the two resource ids that bound the settings range.
		Log.e ("IOS", "s = " + R.array.ios_setting_start + " e = " + R.array.ios_setting_end);
		return ActionItemRegistry.getInstance (this, R.array.ios_setting_start, R.array.ios_setting_end);
	}
	
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
	    super.onCreate (savedInstanceState);
	}
}
