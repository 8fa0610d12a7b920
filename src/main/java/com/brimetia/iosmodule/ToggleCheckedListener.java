/*
 * Callback for a toggle button's checked state changing, given the button and its new state.
 */
package com.brimetia.iosmodule;

public interface ToggleCheckedListener {
	public void onCheckedChanged(IosmoduleToggleButton buttonView,  boolean isChecked);
}
