/*
 * Runnable that StatusBar posts to show the cell signal icon for a level. It does nothing while
 * mSignalHidden is set, when the level is outside the icon array (0 to 4 with five icons), or when
 * the layout has no signal view.
 */
package com.brimetia.iosmodule;

import android.widget.ImageView;

class SignalLevelTask implements Runnable {

	final StatusBar statusBar;
	final int level;
	
	SignalLevelTask(StatusBar statusBar, int level) {
		this.statusBar = statusBar;
		this.level = level;
	}
	
	@Override
	public void run() {
		if (!statusBar.mSignalHidden
				&& 0 <= level
				&& level < statusBar.mSignalIcons.length) {
            ImageView icon = (ImageView) statusBar.findViewById(ViewIds.signal_strength);
			if (icon != null) {
				icon.setImageResource(statusBar.mSignalIcons[level]);
			}
		}
	}
}
