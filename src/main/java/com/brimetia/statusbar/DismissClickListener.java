/*
 * Button handler that only closes its dialog.
 */
package com.brimetia.statusbar;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
	public void onClick (final DialogInterface dialog, final int which)
	{
		dialog.dismiss ();
	}
}
