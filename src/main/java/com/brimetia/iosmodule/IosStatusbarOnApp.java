/*
 * Status bar variant for use inside an app. It keeps all of StatusBar's listening and swipe
 * handling and changes only the drawables and colors. The super constructor runs first and applies
 * the stored background color and the GPS and rotation icons. This constructor then overwrites the
 * icon array entries in place and sets its own background resource, which replaces the background
 * color the super constructor applied.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class IosStatusbarOnApp extends StatusBar {
    public IosStatusbarOnApp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IosStatusbarOnApp(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        // The arrays are final in StatusBar, so entries are replaced one by one instead of
        // assigning new arrays. Only the first five data icons are overwritten, so indices 5 to 7
        // keep the base class drawables.
        mChargingIcon = DrawableIds.battery_chargin;
        mChargedIcon = DrawableIds.battery_chargok;
        mSignalIcons[0] = DrawableIds.sb_blue_sim_signal_0;
        mSignalIcons[1] = DrawableIds.sb_blue_sim_signal_1;
        mSignalIcons[2] = DrawableIds.sb_blue_sim_signal_2;
        mSignalIcons[3] = DrawableIds.sb_blue_sim_signal_3;
        mSignalIcons[4] = DrawableIds.sb_blue_sim_signal_4;
        
        mBatteryIcons[0] = DrawableIds.battery_0;
        mBatteryIcons[1] = DrawableIds.battery_1;
        mBatteryIcons[2] = DrawableIds.battery_2;
        mBatteryIcons[3] = DrawableIds.battery_3;
        mBatteryIcons[4] = DrawableIds.battery_4;
        mBatteryIcons[5] = DrawableIds.battery_5;
        mBatteryIcons[6] = DrawableIds.battery_6;
        
        mWifiIcons[0] = DrawableIds.sb_ios5_blue_wifi_signal_0;
        mWifiIcons[1] = DrawableIds.sb_ios5_blue_wifi_signal_1;
        mWifiIcons[2] = DrawableIds.sb_ios5_blue_wifi_signal_2;
        mWifiIcons[3] = DrawableIds.sb_ios5_blue_wifi_signal_3;
        
        mDataIcons[0] = DrawableIds.sb_ios5_data_connected_1x;
        mDataIcons[1] = DrawableIds.sb_ios5_data_connected_e;
        mDataIcons[2] = DrawableIds.sb_ios5_data_connected_g;
        mDataIcons[3] = DrawableIds.sb_ios5_data_connected_3g;
        mDataIcons[4] = DrawableIds.sb_ios5_data_connected_h;
        
        mFlymodeIcon = DrawableIds.flymode;
        setBackgroundResource(DrawableIds.statusbar_background_apprun);
        // A darker gray than the base class's light gray default; it replaces the value the super
        // constructor set.
        defaultColor = Color.argb(0xFF, 0x40, 0x40, 0x40);
    }
    
}
