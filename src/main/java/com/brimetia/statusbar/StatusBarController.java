package com.brimetia.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brimetia.iosmodule.StatusBar;
import com.brimetia.iosmodule.StatusBarMonitor;
import com.brimetia.iosmodule.carrier.BlueToothUtils;
import com.brimetia.iosmodule.carrier.NetworkStateReceiver;
import com.ipqimo.R;

/**
 * Builds an overlay status bar window and shows or hides it according to a 1px probe window. The
 * probe's height is watched by StatusBarHeightWatcher, which calls applyVisibility. Showing adds
 * the overlay to the WindowManager and registers the network, Bluetooth and StatusBarMonitor
 * listeners; hiding removes it and unregisters them. rootLayout, layoutParams and statusBarHeight
 * are shared with StatusBarLayoutListener, which reapplies the layout when the visible frame
 * changes.
 */
public class StatusBarController
{
	private StatusBar statusBar;
	FrameLayout rootLayout;
	/**
	 * Whether rootLayout is currently attached to the WindowManager; read and written only under
	 * this object's monitor.
	 */
	private boolean visible;
	Context context;
	private Runnable rnResizer;
	private Handler handler;
	/**
	 * Screen size and orientation captured when the probe is added; the height watcher compares
	 * the probe's height against these.
	 */
	int screenHeight;
	int screenWidth;
	int orientation = Configuration.ORIENTATION_LANDSCAPE;
	View probeView;
	private static boolean created = false;
	private StatusBarMonitor statusBarDelegate;

	public static void hideSystemStatusBar (Context context)
	{
		// Delegates to StatusbarCb.stopService; showSystemStatusBar below is its counterpart.
		StatusbarCb.stopService (context);
	}

	public static void showSystemStatusBar (Context context)
	{
		StatusbarCb.startService (context);
	}

	/**
	 * Returns the cached pref_key_statusbar_height when it is non-zero. Otherwise an Activity
	 * context measures the top of its visible display frame and caches that value. If the result
	 * is still 0, it uses the ios_statusbar_height dimension rounded to the nearest pixel: 24.6
	 * becomes (int) 25.1, which is 25.
	 */
	public static int getStatusBarHeight (Context context)
	{
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences (context);
		int statusBarHeight = sharedPref.getInt ("pref_key_statusbar_height", 0);
		if (statusBarHeight == 0)
		{
			if (context != null)
				if (context instanceof Activity)
				{
					Rect rect = new Rect ();
					Window window = ((Activity) context).getWindow ();
					window.getDecorView ().getWindowVisibleDisplayFrame (rect);
					statusBarHeight = rect.top;
					// also save upper top
					SharedPreferences.Editor editor = sharedPref.edit ();
					editor.putInt ("pref_key_statusbar_height", statusBarHeight);
					editor.commit ();
				}
			// Covers non-Activity contexts and an Activity whose frame top measured 0.
			if (statusBarHeight == 0)
				statusBarHeight = (int) (context.getResources ().getDimension (R.dimen.ios_statusbar_height) + 0.5f);
		}
		return statusBarHeight;
	}

	WindowManager.LayoutParams layoutParams;

	int statusBarHeight;

	/**
	 * Order matters: the probe's layout listener may call applyVisibility at once, and that needs
	 * rootLayout, layoutParams and the delegate, so the probe is added last.
	 */
	public StatusBarController (Context context)
	{
		// Resets the static flag shared by every instance.
		created = false;
		this.context = context;
		addStatusBarView ();
		setDelegate (new StatusBarMonitor (context));
		addProbeView ();
	}

	@SuppressWarnings ("deprecation")
	private void addStatusBarView ()
	{
		// Guarded so the overlay view and its params are built only once per controller; the view
		// is not attached to the window here.
		if (rootLayout == null)
		{
			int height = getStatusBarHeight (context);
			rootLayout = new StatusBarFrameLayout (this, context);

			LayoutInflater inflater = LayoutInflater.from (context);
			statusBar = (StatusBar) inflater.inflate (R.layout.ios_statusbar, null);
			statusBar.setVisibility (View.VISIBLE);
			rootLayout.addView (statusBar);
			statusBar.setOnLayoutListener (new StatusBarLayoutListener (this));

			statusBarHeight = height;
			// Full-width overlay at the measured height, placed over the screen without taking
			// focus or capturing touches outside it.
			layoutParams = new WindowManager.LayoutParams (WindowManager.LayoutParams.MATCH_PARENT, height,
					WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
							| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
							| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					, PixelFormat.TRANSLUCENT);
			layoutParams.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
		}
	}

	// A 1px wide, full height overlay; its height tells whether the system status bar is shown
	private void addProbeView ()
	{
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams ();
		lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
		lp.gravity = Gravity.TOP | Gravity.RIGHT;
		lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		lp.width = 1;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.format = PixelFormat.TRANSPARENT;
		probeView = new View (context);
		WindowManager wm = (WindowManager) context.getSystemService (Context.WINDOW_SERVICE);
		// Screen size and orientation are recorded before the probe is attached, so they are set
		// before its first layout callback.
		screenHeight = wm.getDefaultDisplay ().getHeight ();
		screenWidth = wm.getDefaultDisplay ().getWidth ();
		orientation = context.getResources ().getConfiguration ().orientation;
		wm.addView (probeView, lp);
		probeView.getViewTreeObserver ().addOnGlobalLayoutListener (new StatusBarHeightWatcher (this));
	}

	public void setHeight (int val)
	{

		layoutParams.height = val;
	}

	public void setDelegate (StatusBarMonitor delegate)
	{
		this.statusBarDelegate = delegate;
	}

	synchronized public void setVisible (boolean newVal)
	{
		visible = newVal;
	}

	public boolean isEnabledInPrefs ()
	{
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences (context);
		return sharedPref.getBoolean ("pref_key_show_statusbar", false);
	}

	/**
	 * Showing returns early when the preference is off or the overlay is already attached. Hiding
	 * returns early when nothing is attached. The nested synchronized calls re-enter this same
	 * monitor.
	 */
	synchronized public void applyVisibility (boolean visible)
	{
		if (visible)
		{
			if (!isEnabledInPrefs () || isVisible ())
			{
				return;
			}

			try
			{
				WindowManager wm = (WindowManager) context.getSystemService (Context.WINDOW_SERVICE);
				// If addView throws, setVisible is skipped and visible stays false, so the next
				// show attempt tries again.
				wm.addView (rootLayout, layoutParams);
				setVisible (true);
				statusBar.refreshStatusBar ();
				statusBarDelegate.setCallbacks (statusBar);
				NetworkStateReceiver.getInstance ().addListener (statusBar);

				// A failure to add the Bluetooth listener only skips Bluetooth registration; the
				// network receiver and delegate are still registered.
				boolean bluetoothListening = true;
				try
				{

					BlueToothUtils.getInstance (context).addListener (statusBar);
				}
				catch (Exception e)
				{
					bluetoothListening = false;
					e.printStackTrace ();
				}
				statusBarDelegate.register ();
				NetworkStateReceiver.getInstance ().register (context);
				if (bluetoothListening)
					BlueToothUtils.getInstance (context).register ();

				Log.e ("STATUSBAR", "show");

			}
			catch (Exception ex)
			{
				ex.printStackTrace ();
			}
		}
		else
		{
			if (!isVisible ())
				return;
			if (rootLayout != null)
			{
				try
				{
					WindowManager wm = (WindowManager) context.getSystemService (Context.WINDOW_SERVICE);
					// visible is cleared only after removeView succeeds; Bluetooth unregister
					// errors are swallowed so the delegate still gets unregistered.
					wm.removeView (rootLayout);
					setVisible (false);

					Log.e ("STATUSBAR", "hide");

					NetworkStateReceiver.getInstance ().unregister ();

					try
					{

						BlueToothUtils.getInstance (context).unregister ();
					}
					catch (Exception e)
					{
						e.printStackTrace ();
					}
					getDelegate ().unregister ();
				}
				catch (Exception ex)
				{
					ex.printStackTrace ();
				}
			}
		}
	}

	synchronized public boolean isVisible ()
	{
		return visible;
	}

	public StatusBar getStatusBar ()
	{
		return statusBar;
	}

	public StatusBarMonitor getDelegate ()
	{
		return statusBarDelegate;
	}

}
