/*
 * Holds string resource identifiers as int fields, looked up by name when text is loaded. The
 * fields are static but not final, so they can be reassigned at runtime and readers see the
 * current value. Their order in the listing does not follow their numeric order and has no effect
 * on lookups. SettingsAdapter reads none of them.
 */
package com.brimetia.iosmodule;

public final class StringIds {
	public static int ios_back_button = 2131230721;
	public static int ios_backup_or_delete = 2131230720;
	public static int ios_dlg_btn_cancel_str = 2131230723;
	public static int ios_dlg_btn_ok_str = 2131230722;
	public static int ios_dlg_prompt_str = 2131230724;
	public static int ios_am = 2131230725;
	public static int ios_no_simcard = 2131230727;
	public static int ios_pm = 2131230726;
	public static int ios_ch_mobile = 2131230729;
	public static int ios_ch_telecom = 2131230730;
	public static int ios_ch_unicom = 2131230728;


	/**
	 * Grouping by blank lines is only visual; each field is independent.
	 */
	public static int app_name = 2131230731;
	public static int preferences_title = 2131230732;

	public static int pref_title_enable_lockscreen = 2131230733;
	public static int pref_title_show_statusbar = 2131230734;
	public static int pref_title_custom_simcard = 2131230735;
	public static int pref_title_custom_lockscreen_bk = 2131230737;
	public static int pref_title_lockscreen_bk_enable = 2131230736;
	public static int pref_custom_lockscreen_desc = 2131230740;

	public static int pref_custom_statusbar_desc = 2131230739;
	public static int pref_title_enable_24h_format = 2131230738;

	public static int wallpaper_applying = 2131230741;
	public static int wallpaper_apply_success = 2131230742;
	public static int wallpaper_apply_failure = 2131230743;
	public static int date_format = 2131230744;
	public static int slide_to_unlock = 2131230745;
	public static int pref_title_custom_bk = 2131230746;
	public static int pref_custom_bk_desc = 2131230747;


	/**
	 * This run of color-related names is kept together only by its shared prefix.
	 */
	public static int pref_sb_color_title = 2131230748;
	public static int pref_sb_color_summary = 2131230749;
	public static int pref_sb_color_custom_dialog_red = 2131230750;
	public static int pref_sb_color_custom_dialog_green = 2131230751;
	public static int pref_sb_color_custom_dialog_blue = 2131230752;
	public static int pref_sb_color_custom_dialog_preview = 2131230753;
	public static int pref_sb_color_custom_key = 2131230754;
	public static int pref_custom_val = 2131230755;


	public static int pref_sb_color_default = 2131230756;
}
