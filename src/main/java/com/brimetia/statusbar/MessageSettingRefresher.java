/*
 * Runnable that asks a MessageSettingActivity to rebuild its item list when run.
 */
package com.brimetia.statusbar;

class MessageSettingRefresher implements Runnable
{
	final MessageSettingActivity activity;
	
	MessageSettingRefresher (final MessageSettingActivity activity) { this.activity = activity; }
	
	public void run ()
	{
		activity.populateItems ();
	}

}
