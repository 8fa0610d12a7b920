/*
 * Keeps a boolean checked flag in step with its image, blue when checked and mask otherwise. A
 * click inverts the flag through setChecked and only then calls any listener, so the listener is
 * always passed the new value.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * On/off switch of a settings row: a tap flips it and tells the listener; setChecked does not.
 */
public class IosmoduleToggleButton extends ImageView implements View.OnClickListener {
    private boolean checked;
    private ToggleCheckedListener listener;

    public IosmoduleToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener, and starting unchecked sets the mask image before
        // the first tap.
        setOnClickListener(this);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? DrawableIds.iosmodule_toggle_blue : DrawableIds.iosmodule_toggle_mask);
    }

    public void setOnCheckedChangeListener(ToggleCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        setChecked(!checked);
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }
}
