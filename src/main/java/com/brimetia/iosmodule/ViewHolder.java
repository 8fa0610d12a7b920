package com.brimetia.iosmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Cached row views plus the item last bound into them; item is null until the row is first bound.
 */
public class ViewHolder {
    SettingItem item;
    TextView header; 
    View bodySpring; 
    SeekBar seekBar; 
    ImageView image; 
    TextView bodyText; 
    IosmoduleToggleButton toggle; 
    TextView footerText; 
    TextView footerLabel;
}
