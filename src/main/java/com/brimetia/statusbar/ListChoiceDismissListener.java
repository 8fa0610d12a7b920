/*
 * When a list-choice dialog closes, syncs the checked state of the activity's registry items and
 * refreshes its list, then cycles the status bar service off and on.
 */
package com.brimetia.statusbar;

import android.content.Context;
import android.content.DialogInterface;

import com.brimetia.iosmodule.ActionItemRegistry;

class ListChoiceDismissListener implements DialogInterface.OnDismissListener
{
	final ListChoiceActivity activity;
	final Context context;
	
	ListChoiceDismissListener (final ListChoiceActivity activity, final Context context) 
	{
		this.activity = activity;
		this.context = context; 
	}
	
	public void onDismiss (DialogInterface dialog)
	{
		// The selected index is read before updateChecked, which receives it along with the items
		// registered under the activity's listId.
		int selIndex = activity.findSelectedIndex ();
		activity.updateChecked (ActionItemRegistry.getInstance (activity).getItems (activity.listId), selIndex);
		activity.refreshItems ();
		// Stops and then starts the service, in that order, so it restarts after the change.
		StatusBarController.hideSystemStatusBar (context);
		StatusBarController.showSystemStatusBar (context);	
	}
}
