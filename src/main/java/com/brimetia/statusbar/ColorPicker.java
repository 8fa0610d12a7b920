/*
 * Lets the user pick the status bar background colour with three seek bars, and stores it as a hex
 * string under pref_key_statusbar_background. The constructor reads the saved string once.
 * showDialog parses it, falling back to the default resource colour, and sets each bar to one
 * channel. Its OK button hands this picker to ColorSaveListener, which reads the bars back. While
 * the dialog is open, each progress change rewrites that bar's label and the preview swatch.
 */
package com.brimetia.statusbar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ipqimo.R;

public class ColorPicker implements SeekBar.OnSeekBarChangeListener 
{
	private Context context;
	private String savedColor;
	private TextView redTextView, greenTextView, blueTextView;
	private ImageView previewImageView;
	private long lastUpdate = 0;
    
	public ColorPicker (Context context)
	{
	    this.context = context;
	    loadSavedColor ();
	}
	
	 private String getPreference (String key, String def)
    {
	 	return PreferenceManager.getDefaultSharedPreferences (getContext ()).getString (key, def);
    }
	 
	private void refreshLabel (SeekBar sb)
    {
        updateLabel (sb, sb.getProgress ());
    }
	
	private void updateLabel (SeekBar sb, int val)
	{
		// Finds the bar by comparing it with the three fields, so showDialog must have assigned
		// them first; a bar that matches none changes no label.
		if (sb.equals (redSeekBar))
			redTextView.setText (context.getString (R.string.pref_sb_color_custom_dialog_red) + " " + val);
		else if (sb.equals (greenSeekBar))
			greenTextView.setText (context.getString (R.string.pref_sb_color_custom_dialog_green) + " " + val);
		else if (sb.equals (blueSeekBar))
			blueTextView.setText (context.getString (R.string.pref_sb_color_custom_dialog_blue) + " " + val);
	}

	private Context getContext ()
	{
	    return context;
	}

	final void savePreference (String key, String val)
    {
       SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences (getContext ());
       SharedPreferences.Editor editor = sharedPref.edit ();
       editor.putString (key, val);
       editor.commit ();
    }
	
	private void loadSavedColor ()
	{
		// Read only here, in the constructor, so showDialog uses whatever value was stored when
		// this picker was built.
		savedColor = getPreference ("pref_key_statusbar_background", context.getString (R.string.pref_sb_color_default));
	}
	
	 /**
	  * Package-visible so ColorSaveListener can read the chosen channels; these stay null until
	  * showDialog has run.
	  */
	 SeekBar redSeekBar, greenSeekBar, blueSeekBar;
	 
	 
	private void updatePreview ()
	{
		// Each bar's progress is used directly as its channel value, and Color.rgb yields an
		// opaque colour.
		previewImageView.setBackgroundColor (Color.rgb (redSeekBar.getProgress (), greenSeekBar.getProgress (), blueSeekBar.getProgress ()));
	}
	
	public Dialog showDialog ()
	{
		LayoutInflater li = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		int defcolor = Color.parseColor (context.getString (R.string.pref_sb_color_default));
		// A null or unparseable saved string keeps the default colour; the exception is swallowed
		// so the dialog still opens.
		if (savedColor != null)
			try { defcolor = Color.parseColor (savedColor); } catch (IllegalArgumentException ex) {}
		
		int r = Color.red (defcolor);
		int g = Color.green (defcolor);
		int b = Color.blue (defcolor);
		
		View v = li.inflate(R.layout.colordialog, null);
		redSeekBar = (SeekBar) v.findViewById (R.id.RedSeekBar);
		greenSeekBar = (SeekBar) v.findViewById (R.id.GreenSeekBar);
		blueSeekBar = (SeekBar) v.findViewById (R.id.BlueSeekBar);
		redTextView = (TextView) v.findViewById (R.id.RedTextView);
		
		greenTextView = (TextView) v.findViewById (R.id.GreenTextView);
		blueTextView = (TextView) v.findViewById (R.id.BlueTextView);
		previewImageView = (ImageView) v.findViewById (R.id.PreviewImageView);
		
		// Progress is set before the listener is attached, so no onProgressChanged fires here;
		// that is why labels and preview are refreshed by hand below.
		redSeekBar.setProgress (r);
		greenSeekBar.setProgress (g);
		blueSeekBar.setProgress (b);
		
		redSeekBar.setOnSeekBarChangeListener (this);
		greenSeekBar.setOnSeekBarChangeListener (this);
		blueSeekBar.setOnSeekBarChangeListener (this);
		
		refreshLabel (redSeekBar);
		refreshLabel (greenSeekBar);
		refreshLabel (blueSeekBar);
		updatePreview ();
		
		Dialog dialog = new AlertDialog.Builder(context)
        	.setTitle(R.string.pref_sb_color_title)
        	.setView(v)
			.setPositiveButton(android.R.string.ok, new ColorSaveListener (this)).show ();
		
		return dialog;
	}

	public void onProgressChanged (SeekBar seekBar, int progress,
			boolean fromUser)
	{
		updateLabel (seekBar, progress);
		updatePreview ();
	}

	public void onStartTrackingTouch (SeekBar seekBar)
	{
	}

	public void onStopTrackingTouch (SeekBar seekBar)
	{
	}

}
