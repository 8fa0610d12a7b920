/*
 * Status bar view that mirrors phone state through the status bar, Bluetooth and network listener
 * callbacks. Most callbacks post a small Runnable, so the icon change runs on the view's UI thread
 * whichever thread calls in. The GPS, rotation and alarm icons are updated directly, and each of
 * those updates also re-checks whether the battery percentage is shown. The background color comes
 * from default shared preferences, and refreshStatusBar re-reads it along with the GPS and
 * rotation settings. A downward swipe on the bar opens the notification panel, and an optional
 * listener hears about every layout pass.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.brimetia.iosmodule.carrier.BluetoothStateListener;
import com.brimetia.iosmodule.carrier.NetworkStateListener;

public class StatusBar extends RelativeLayout implements 
        StatusBarCallbacks, BluetoothStateListener, NetworkStateListener {
    /**
     * These are the base drawable ids. Subclasses overwrite the array entries in their
     * constructors, and the posted tasks read whichever entries are current.
     */
    protected int mFlymodeIcon = DrawableIds.flymode_wt;
    /**
     * SignalLevelTask reads this flag; while it is true, level updates leave the signal icon
     * alone.
     */
    boolean mSignalHidden = false;
    boolean mWifiConnected = false;
    
    protected int mChargingIcon = DrawableIds.ios6_white_battery_chargin;
    protected int mChargedIcon = DrawableIds.ios6_white_battery_charginok;
    /**
     * The array lengths set the accepted levels: signal 0 to 4 and battery 0 to 6. The tasks
     * ignore any index outside them.
     */
    protected final int[] mSignalIcons = new int[] {
            DrawableIds.sb_ios6_white_sim_signal_0,
            DrawableIds.sb_ios6_white_sim_signal_1, 
            DrawableIds.sb_ios6_white_sim_signal_2,
            DrawableIds.sb_ios6_white_sim_signal_3, 
            DrawableIds.sb_ios6_white_sim_signal_4 };
    protected final int[] mBatteryIcons = new int[] {
            DrawableIds.ios6_white_battery_0,
            DrawableIds.ios6_white_battery_1, DrawableIds.ios6_white_battery_2,
            DrawableIds.ios6_white_battery_3, DrawableIds.ios6_white_battery_4,
            DrawableIds.ios6_white_battery_5, DrawableIds.ios6_white_battery_6 };
    protected final int[] mWifiIcons = new int[] {
            DrawableIds.sb_ios6_white_wifi_signal_0,
            DrawableIds.sb_ios6_white_wifi_signal_1,
            DrawableIds.sb_ios6_white_wifi_signal_2,
            DrawableIds.sb_ios6_white_wifi_signal_3 };
    protected final int[] mDataIcons = new int[] {
            DrawableIds.sb_ios6_data_connected_1x,
            DrawableIds.sb_ios6_data_connected_e,
            DrawableIds.sb_ios6_data_connected_g,
            DrawableIds.sb_ios6_data_connected_3g,
            DrawableIds.sb_ios6_data_connected_h,
            DrawableIds.sb_ios6_data_connected_lte, 
            DrawableIds.sb_ios6_data_connected_u, 
            DrawableIds.sb_ios6_data_connected_hplus };


    /**
     * Swipe tracking: the start point of the current touch, and whether the touch still counts as
     * a downward swipe.
     */
    int mTouchStartX = 0;
    int mTouchStartY = 0;
    boolean mSwipeActive = false;
    OrientationEventListener mOrientationListener = null;
    public StatusBarLayoutListener mLayoutListener = null;
    protected int defaultColor;
    
    public StatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(getStatusBackground());
        // Light gray default, which subclasses may replace.
        defaultColor = Color.argb(0xFF, 0xCC, 0xCC, 0xCC);
    	updateGpsIcon();
    	updateRotationIcon();
    }

    /**
     * Reads the system auto-rotate setting; a missing value counts as off.
     */
    public static boolean isAutoRotateEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) != 0;
    }
    
    public static boolean isGpsEnabled(Context context) {
        return Settings.Secure.isLocationProviderEnabled(
                context.getContentResolver(), LocationManager.GPS_PROVIDER);
    }
    
    /**
     * Returns the saved SIM name, or an empty string when none is stored.
     */
    final String getSimcardName() {
        
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        return sharedPref.getString("pref_key_simcard_name", "");
    }
    
    /**
     * An unset or empty preference gives opaque black. Any other value goes through
     * Color.parseColor, which throws IllegalArgumentException for text it cannot parse. That
     * exception reaches the constructor or refreshStatusBar.
     */
    private int getStatusBackground() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        String color = sharedPref.getString("pref_key_statusbar_background", "");
        Log.e("View", "Color:" + color);
        return TextUtils.isEmpty(color) ? Color.argb(0xFF, 0x00, 0x00, 0x00) : Color.parseColor(color);
    }
    
    /**
     * Pulls the notification panel down, as a swipe on the system bar does. The status bar
     * service's panel calls are not in the public API, so the method is found by name.
     */
    private void expandPanel() {
        try {
            // Any failure, such as the service or the method not existing, is caught and printed,
            // so the swipe then does nothing.
            Object service = getContext().getSystemService("statusbar");
            service.getClass().getMethod("expandNotificationsPanel").invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Re-reads the background preference and the GPS and rotation settings; the signal, battery
     * and other icons are updated only by their callbacks.
     */
    public void refreshStatusBar() {
    	setBackgroundColor(getStatusBackground());
    	updateGpsIcon();
    	updateRotationIcon();
    }

    @Override
    public void onBatteryLevel(int level) {
        // post queues the update on the view's UI thread.
        post(new BatteryLevelUpdater(this, level));
    }

    @Override
    public void onDataConnectionChanged(int state,
            int networkType) {
        post(new WifiIconUpdater(this, state, networkType));
    }

    @Override
    public void onTimeChanged(CharSequence time) {
        post(new TimerUpdater(this, time));
    }

    /**
     * Unlike most callbacks, this one changes the view directly, so it must be called on the UI
     * thread.
     */
    @Override
    public void onAlarmChanged(boolean enabled) {
        updateAlarmIcon(enabled);
    }

    @Override
    public void onSimStateChanged(boolean hasSim, int operatorId) {
        post(new OperatorNameUpdater(this, hasSim, operatorId));
    }

    /**
     * The low-battery, battery-okay and Wi-Fi state callbacks are accepted but change nothing.
     */
    @Override
    public void onBatteryLow() {
        
    }

    @Override
    public void onWifiStateChanged(int state) {
    }

    @Override
    public void onAirplaneModeChanged(boolean mode) {
        post(new SignalUpdater(this, mode));
    }

    @Override
    public void onBatteryOkay() {
        
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        post(new WifiVisibilityUpdater(this, connected));
    }

    @Override
    public void onWifiSignalChanged(int level) {
        post(new WifiLevelUpdater(this, level));
    }

	@Override
	public void onCharging() {
        post(new ChargingIconTask(this));
	}

	@Override
	public void onStateChanged(int state) {
        post(new BluetoothStateTask(this, state));
	}
	
	/**
	 * Shows or hides the alarm icon, then re-checks the battery percentage, which depends on it.
	 */
	public void updateAlarmIcon(boolean alarmSet) {
        ImageView icon = (ImageView) findViewById(ViewIds.alarm_stat);
		if (icon != null) {
		    if (alarmSet) {
		        icon.setVisibility(View.VISIBLE);
		    } else {
		        icon.setVisibility(View.GONE);
		    }
	        updatePercentVisibility();
		}
	}

	@Override
	public void onFull() {
        post(new BatteryIconUpdater(this));
	}

    @Override
    public void onSignalLevelChanged(int signalLevel) {
        post(new SignalLevelTask(this, signalLevel));
    }

    /**
     * The rotation icon is shown when auto-rotate is off.
     */
    public void updateRotationIcon() {
        ImageView icon = (ImageView) findViewById(ViewIds.rotation_stat);
        if (icon != null) {
            if (!isAutoRotateEnabled(getContext())) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            updatePercentVisibility();
        }
    }

    @Override
    public void onDischarging(int level) {
        // The discharging level sets the ordinary battery icon, which replaces any charging or
        // full icon set earlier.
        post(new BatteryLevelTask(this, level));
        
    }

	public void updateGpsIcon() {
        ImageView icon = (ImageView) findViewById(ViewIds.gps_stat);
        if (icon != null) {
            if (isGpsEnabled(getContext())) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            updatePercentVisibility();
        }
	}
	
	/**
	 * Hides the percentage only when the rotation, alarm and GPS icons are all visible; it shows
	 * again as soon as any one of them is hidden. All four views must exist in the layout, or the
	 * first visibility check throws NullPointerException.
	 */
	public void updatePercentVisibility() {
        TextView percent = (TextView) findViewById(ViewIds.battery_percent);
        ImageView rotation = (ImageView) findViewById(ViewIds.rotation_stat);
        ImageView alarm = (ImageView) findViewById(ViewIds.alarm_stat);
        ImageView gps = (ImageView) findViewById(ViewIds.gps_stat);
        if (rotation.getVisibility() == View.VISIBLE 
                && alarm.getVisibility() == View.VISIBLE && gps.getVisibility() == View.VISIBLE) {
            percent.setVisibility(View.GONE);
        } else {
            percent.setVisibility(View.VISIBLE);
        }
	}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Log.e("StatusBar", "onLayout.......");
        Rect frame = new Rect();
        this.getWindowVisibleDisplayFrame(frame);
        // The listener receives the same bounds as this layout pass, after the children have been
        // placed.
        if (mLayoutListener != null) {
            mLayoutListener.onLayoutChanged(changed, l, t, r, b);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        // Example: touch down at y 10, move to y 150 while drifting sideways by at most 80, and
        // lift at y 150. The drag of 140 is over 90, so the panel opens. Moving more than 80
        // pixels sideways, or above the start point, cancels the swipe for the rest of the
        // gesture. The thresholds are raw pixels, so the physical distance varies with screen
        // density.
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mTouchStartX = x;
            mTouchStartY = y;
            mSwipeActive = true;
            break;
        case MotionEvent.ACTION_UP:
            final int finalDragY = y - mTouchStartY;
            if (mSwipeActive) {
                // swipe down
                if (finalDragY > 90) {
                    expandPanel();
                }
            }
            break;

        case MotionEvent.ACTION_MOVE:
            final int dragX = x - mTouchStartX;
            final int dragY = y - mTouchStartY;
            if (Math.abs(dragX) > 80 || dragY < 0) {
                mSwipeActive = false;
            }
            break;
        }
        // Returning true on touch-down makes this view receive the rest of the gesture's events.
        return mSwipeActive;
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnLayoutListener(StatusBarLayoutListener listener) {
        mLayoutListener = listener;
    }
}
