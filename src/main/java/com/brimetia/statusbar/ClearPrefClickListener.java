/*
 * Dialog button handler that clears one string preference by writing an empty string under its
 * key, commits it synchronously, then closes the dialog.
 */
package com.brimetia.statusbar;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ClearPrefClickListener implements DialogInterface.OnClickListener
{
	final SharedPreferences prefs;
	final String key;
	
	ClearPrefClickListener (final SharedPreferences prefs, final String key) 
	{
		this.prefs = prefs;
		this.key = key;
	}
	
	public void onClick (final DialogInterface dialog, final int which)
	{
		SharedPreferences.Editor ed = prefs.edit ();
		// Stores "" rather than removing the key, so later getString calls get the empty string
		// and not their own default value.
		ed.putString (key, "");
		ed.commit ();
		dialog.dismiss ();
	}
}
