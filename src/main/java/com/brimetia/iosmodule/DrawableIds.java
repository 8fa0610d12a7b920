/*
 * Holds drawable resource IDs for battery, signal, Wi-Fi, data connection, Bluetooth, button,
 * dialog, list, seek bar and toggle images. They are public static fields, each copied from the
 * generated R class when this class is initialized. The fields are not final, so assigning one at
 * runtime changes the ID that every later reader gets. Values already read before the assignment
 * keep the old ID.
 */
package com.brimetia.iosmodule;

public final class DrawableIds {

    /**
     * Arrow images in left, light and normal variants.
     */
    public static int arrow_left = R.drawable.arrow_left;
    public static int arrow_light = R.drawable.arrow_light;
    public static int arrow_normal = R.drawable.arrow_normal;
    /**
     * Battery series numbered 0 through 6, seven entries in all, followed by two charging entries.
     * There is no battery_7, so any level mapped onto this series has to stay within 0 to 6.
     */
    public static int battery_0 = R.drawable.battery_0;
    public static int battery_1 = R.drawable.battery_1;
    public static int battery_2 = R.drawable.battery_2;
    public static int battery_3 = R.drawable.battery_3;
    public static int battery_4 = R.drawable.battery_4;
    public static int battery_5 = R.drawable.battery_5;
    public static int battery_6 = R.drawable.battery_6;
    public static int battery_chargin = R.drawable.battery_chargin;
    public static int battery_chargok = R.drawable.battery_chargok;
    /**
     * Paired images for lowering and raising brightness.
     */
    public static int bright_less = R.drawable.bright_less;
    public static int bright_more = R.drawable.bright_more;
    public static int defaultnull = R.drawable.defaultnull;
    public static int flymode = R.drawable.flymode;
    public static int flymode_wt = R.drawable.flymode_wt;
    public static int ic_icdesign_point = R.drawable.ic_icdesign_point;
    /**
     * White battery series with the same 0 to 6 numbering as battery_0 to battery_6. Its two
     * charging entries are named chargin and charginok, not chargin and chargok as in the series
     * above.
     */
    public static int ios6_white_battery_0 = R.drawable.ios6_white_battery_0;
    public static int ios6_white_battery_1 = R.drawable.ios6_white_battery_1;
    public static int ios6_white_battery_2 = R.drawable.ios6_white_battery_2;
    public static int ios6_white_battery_3 = R.drawable.ios6_white_battery_3;
    public static int ios6_white_battery_4 = R.drawable.ios6_white_battery_4;
    public static int ios6_white_battery_5 = R.drawable.ios6_white_battery_5;
    public static int ios6_white_battery_6 = R.drawable.ios6_white_battery_6;
    public static int ios6_white_battery_chargin = R.drawable.ios6_white_battery_chargin;
    public static int ios6_white_battery_charginok = R.drawable.ios6_white_battery_charginok;
    /**
     * Two Bluetooth images, one named connected and one named deconnected.
     */
    public static int ios_blue_bluetooth_connected = R.drawable.ios_blue_bluetooth_connected;
    public static int ios_blue_bluetooth_wt_deconnected = R.drawable.ios_blue_bluetooth_wt_deconnected;
    /**
     * Images with the iosmodule_ prefix come in state families. The left button and right button
     * each have normal and pressed variants, and the plain button has normal, press and disable
     * variants.
     */
    public static int iosmodule_arrow = R.drawable.iosmodule_arrow;
    public static int iosmodule_arrow_left_btn = R.drawable.iosmodule_arrow_left_btn;
    public static int iosmodule_arrow_left_btn_normal = R.drawable.iosmodule_arrow_left_btn_normal;
    public static int iosmodule_arrow_left_btn_pressed = R.drawable.iosmodule_arrow_left_btn_pressed;
    public static int iosmodule_btn_disable = R.drawable.iosmodule_btn_disable;
    public static int iosmodule_btn_normal = R.drawable.iosmodule_btn_normal;
    public static int iosmodule_btn_press = R.drawable.iosmodule_btn_press;
    public static int iosmodule_button = R.drawable.iosmodule_button;
    public static int iosmodule_dlg_bk = R.drawable.iosmodule_dlg_bk;
    /**
     * Dialog button images, one for each of negative, neutral and positive, plus normal and press
     * states.
     */
    public static int iosmodule_dlg_btn_negative = R.drawable.iosmodule_dlg_btn_negative;
    public static int iosmodule_dlg_btn_neutral = R.drawable.iosmodule_dlg_btn_neutral;
    public static int iosmodule_dlg_btn_normal = R.drawable.iosmodule_dlg_btn_normal;
    public static int iosmodule_dlg_btn_positive = R.drawable.iosmodule_dlg_btn_positive;
    public static int iosmodule_dlg_btn_press = R.drawable.iosmodule_dlg_btn_press;
    /**
     * List item backgrounds for four positions in a list: first, middle, last and a single item on
     * its own.
     */
    public static int iosmodule_listview_first_item = R.drawable.iosmodule_listview_first_item;
    public static int iosmodule_listview_item = R.drawable.iosmodule_listview_item;
    public static int iosmodule_listview_last_item = R.drawable.iosmodule_listview_last_item;
    public static int iosmodule_listview_single_item = R.drawable.iosmodule_listview_single_item;
    public static int iosmodule_navibar_bg = R.drawable.iosmodule_navibar_bg;
    public static int iosmodule_navibar_bk_color = R.drawable.iosmodule_navibar_bk_color;
    public static int iosmodule_right_btn = R.drawable.iosmodule_right_btn;
    public static int iosmodule_right_btn_normal = R.drawable.iosmodule_right_btn_normal;
    public static int iosmodule_right_btn_pressed = R.drawable.iosmodule_right_btn_pressed;
    public static int iosmodule_seekbar_style = R.drawable.iosmodule_seekbar_style;
    public static int iosmodule_seekbar_thumb = R.drawable.iosmodule_seekbar_thumb;
    public static int iosmodule_select = R.drawable.iosmodule_select;
    public static int iosmodule_settings_bg = R.drawable.iosmodule_settings_bg;
    /**
     * Two toggle colours share one mask image.
     */
    public static int iosmodule_toggle_blue = R.drawable.iosmodule_toggle_blue;
    public static int iosmodule_toggle_mask = R.drawable.iosmodule_toggle_mask;
    public static int iosmodule_toggle_orange = R.drawable.iosmodule_toggle_orange;
    public static int iphone_statusbar = R.drawable.iphone_statusbar;
    public static int listview_divider = R.drawable.listview_divider;
    public static int navibar_bg = R.drawable.navibar_bg;
    public static int rectangle_pressed = R.drawable.rectangle_pressed;
    public static int round = R.drawable.round;
    /**
     * Pressed-state shapes with rounded bottom, full or top corners. These line up with the first,
     * last and single list item backgrounds above.
     */
    public static int round_corner_bottom_pressed = R.drawable.round_corner_bottom_pressed;
    public static int round_corner_full_pressed = R.drawable.round_corner_full_pressed;
    public static int round_corner_top_pressed = R.drawable.round_corner_top_pressed;
    public static int sb_battery_charge_anim0 = R.drawable.sb_battery_charge_anim0;
    public static int sb_battery_charge_anim0_finish = R.drawable.sb_battery_charge_anim0_finish;
    /**
     * Five entries, numbered 0 to 4. This is the same range as the levels PhoneSignalListener
     * produces, so there is one image per level.
     */
    public static int sb_blue_sim_signal_0 = R.drawable.sb_blue_sim_signal_0;
    public static int sb_blue_sim_signal_1 = R.drawable.sb_blue_sim_signal_1;
    public static int sb_blue_sim_signal_2 = R.drawable.sb_blue_sim_signal_2;
    public static int sb_blue_sim_signal_3 = R.drawable.sb_blue_sim_signal_3;
    public static int sb_blue_sim_signal_4 = R.drawable.sb_blue_sim_signal_4;
    public static int sb_data_bluetooth = R.drawable.sb_data_bluetooth;
    public static int sb_data_flaight = R.drawable.sb_data_flaight;
    public static int sb_data_vpn = R.drawable.sb_data_vpn;
    /**
     * Four entries, numbered 0 to 3. StatusBarMonitor asks WifiManager.calculateSignalLevel for 4
     * levels, which yields exactly this range.
     */
    public static int sb_ios5_blue_wifi_signal_0 = R.drawable.sb_ios5_blue_wifi_signal_0;
    public static int sb_ios5_blue_wifi_signal_1 = R.drawable.sb_ios5_blue_wifi_signal_1;
    public static int sb_ios5_blue_wifi_signal_2 = R.drawable.sb_ios5_blue_wifi_signal_2;
    public static int sb_ios5_blue_wifi_signal_3 = R.drawable.sb_ios5_blue_wifi_signal_3;
    /**
     * Data connection images for five network labels. The ios6 set below adds hplus, lte, r and u,
     * for nine in all.
     */
    public static int sb_ios5_data_connected_1x = R.drawable.sb_ios5_data_connected_1x;
    public static int sb_ios5_data_connected_3g = R.drawable.sb_ios5_data_connected_3g;
    public static int sb_ios5_data_connected_e = R.drawable.sb_ios5_data_connected_e;
    public static int sb_ios5_data_connected_g = R.drawable.sb_ios5_data_connected_g;
    public static int sb_ios5_data_connected_h = R.drawable.sb_ios5_data_connected_h;
    public static int sb_ios5_white_wifi_signal_0 = R.drawable.sb_ios5_white_wifi_signal_0;
    public static int sb_ios5_white_wifi_signal_1 = R.drawable.sb_ios5_white_wifi_signal_1;
    public static int sb_ios5_white_wifi_signal_2 = R.drawable.sb_ios5_white_wifi_signal_2;
    public static int sb_ios5_white_wifi_signal_3 = R.drawable.sb_ios5_white_wifi_signal_3;
    public static int sb_ios6_data_connected_1x = R.drawable.sb_ios6_data_connected_1x;
    public static int sb_ios6_data_connected_3g = R.drawable.sb_ios6_data_connected_3g;
    public static int sb_ios6_data_connected_e = R.drawable.sb_ios6_data_connected_e;
    public static int sb_ios6_data_connected_g = R.drawable.sb_ios6_data_connected_g;
    public static int sb_ios6_data_connected_h = R.drawable.sb_ios6_data_connected_h;
    public static int sb_ios6_data_connected_hplus = R.drawable.sb_ios6_data_connected_hplus;
    public static int sb_ios6_data_connected_lte = R.drawable.sb_ios6_data_connected_lte;
    public static int sb_ios6_data_connected_r = R.drawable.sb_ios6_data_connected_r;
    public static int sb_ios6_data_connected_u = R.drawable.sb_ios6_data_connected_u;
    public static int sb_ios6_data_vpn = R.drawable.sb_ios6_data_vpn;
    public static int sb_ios6_signal_flightmode = R.drawable.sb_ios6_signal_flightmode;
    public static int sb_ios6_white_clock = R.drawable.sb_ios6_white_clock;
    public static int sb_ios6_white_location_gps = R.drawable.sb_ios6_white_location_gps;
    public static int sb_ios6_white_orientation_lock = R.drawable.sb_ios6_white_orientation_lock;
    /**
     * White SIM signal series covering levels 0 to 4, like the blue series above.
     */
    public static int sb_ios6_white_sim_signal_0 = R.drawable.sb_ios6_white_sim_signal_0;
    public static int sb_ios6_white_sim_signal_1 = R.drawable.sb_ios6_white_sim_signal_1;
    public static int sb_ios6_white_sim_signal_2 = R.drawable.sb_ios6_white_sim_signal_2;
    public static int sb_ios6_white_sim_signal_3 = R.drawable.sb_ios6_white_sim_signal_3;
    public static int sb_ios6_white_sim_signal_4 = R.drawable.sb_ios6_white_sim_signal_4;
    /**
     * White Wi-Fi series covering levels 0 to 3, like the other Wi-Fi series.
     */
    public static int sb_ios6_white_wifi_signal_0 = R.drawable.sb_ios6_white_wifi_signal_0;
    public static int sb_ios6_white_wifi_signal_1 = R.drawable.sb_ios6_white_wifi_signal_1;
    public static int sb_ios6_white_wifi_signal_2 = R.drawable.sb_ios6_white_wifi_signal_2;
    public static int sb_ios6_white_wifi_signal_3 = R.drawable.sb_ios6_white_wifi_signal_3;
    public static int sb_location = R.drawable.sb_location;
    public static int sb_orientation_lock = R.drawable.sb_orientation_lock;
    public static int sb_silent_sound = R.drawable.sb_silent_sound;
    public static int sb_sound_vibrate = R.drawable.sb_sound_vibrate;
    /**
     * Select and unselect form a pair of images for the two selection states.
     */
    public static int select = R.drawable.select;
    public static int slide_round_normal = R.drawable.slide_round_normal;
    public static int slide_round_pressed = R.drawable.slide_round_pressed;
    public static int sound_off = R.drawable.sound_off;
    public static int sound_on = R.drawable.sound_on;
    public static int statusbar_background_apprun = R.drawable.statusbar_background_apprun;
    public static int unselect = R.drawable.unselect;
    public static int translucent_background = R.drawable.translucent_background;

}
