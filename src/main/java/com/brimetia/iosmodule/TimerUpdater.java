/*
 * Writes the given text into the timer view, in the bar's default color.
 */
package com.brimetia.iosmodule;

import android.widget.TextView;

class TimerUpdater implements Runnable {

	final StatusBar bar;
	final CharSequence text;

	TimerUpdater(StatusBar bar, CharSequence text) {
		this.bar = bar;
		this.text = text;
	}

	public void run() {
		final TextView timer = (TextView) bar.findViewById(ViewIds.timer);
		// A bar with no timer view is skipped.
		if (timer != null) {
			timer.setTextColor(bar.defaultColor);
			timer.setText(text);
		}
	}
}
