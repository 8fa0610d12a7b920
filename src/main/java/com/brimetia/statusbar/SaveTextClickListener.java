/*
 * Dialog button handler that saves an EditText's text as a string preference and, when the text is
 * non-empty, echoes it in a toast.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

final class SaveTextClickListener implements DialogInterface.OnClickListener
{
	final SharedPreferences prefs;
	final String key;
	final EditText input;
	final Context context;
	
	SaveTextClickListener (final SharedPreferences prefs, final String key, final EditText input, final Context context)
	{
		this.prefs = prefs;
		this.key = key;
		this.input = input;
		this.context = context;
	}
	
	public void onClick (final DialogInterface dialog, final int which)
	{
		SharedPreferences.Editor ed = prefs.edit ();
		// Empty input is still written, so clearing the field stores "" instead of leaving the old
		// value.
		ed.putString (key, input.getText ().toString ());
		// commit writes synchronously, so the value is stored before the toast appears.
		ed.commit ();
		// The toast is skipped for empty text; only the save happens then.
		if (input.getText ().length () > 0)
			Toast.makeText (context, input.getText (), 1000).show ();
	}
}
