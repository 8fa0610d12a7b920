/*
 * On OK, rebuilds the colour from the picker's three seek bars and saves it as a "#"-prefixed hex
 * string through the picker's savePreference.
 */
package com.brimetia.statusbar;

import android.content.DialogInterface;
import android.graphics.Color;

class ColorSaveListener implements DialogInterface.OnClickListener
{
	final ColorPicker picker;
	
	ColorSaveListener (final ColorPicker picker) 
	{
		this.picker = picker; 
	}
	
	public void onClick (DialogInterface dialog, int which)
	{
		int result = Color.rgb (picker.redSeekBar.getProgress (), picker.greenSeekBar.getProgress (), picker.blueSeekBar.getProgress ());
		// Color.rgb always sets alpha to 0xFF, so the hex string has eight digits: for example red
		// 255, green 0, blue 0 gives 0xFFFF0000, saved as "#ffff0000", which Color.parseColor
		// reads back as ARGB.
		picker.savePreference ("pref_key_statusbar_background", "#" + Integer.toHexString (result));	
	}
}
