/*
 * FrameLayout root of the overlay window; it keeps its controller and logs each layout pass.
 */
package com.brimetia.statusbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.widget.FrameLayout;

@SuppressLint ("ViewConstructor")
public class StatusBarFrameLayout extends FrameLayout
{
	final StatusBarController controller;

	public StatusBarFrameLayout (final StatusBarController controller, Context context)
	{
		super (context);
		this.controller = controller;
	}

	@Override
	protected void onLayout (boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout (changed, left, top, right, bottom);
		Log.e ("StatusBar", "onLayout.......");
		Rect rect = new Rect ();
		getWindowVisibleDisplayFrame (rect);
	}
}
