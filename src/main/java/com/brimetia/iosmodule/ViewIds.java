/*
 * Holds view identifiers as int fields, passed to findViewById to locate children in inflated
 * layouts. The fields are static but not final, so code can reassign them at runtime, and every
 * lookup then uses the current value. Identifiers need only be unique among the views in the
 * layout being searched; their order here does not matter.
 */
package com.brimetia.iosmodule;

public final class ViewIds {
	public static int alarm_stat = 2131427382;
	public static int battery = 2131427379;
	public static int battery_percent = 2131427380;
	public static int bluetooth_stat = 2131427381;

	/**
	 * SettingsAdapter.getView looks up eight ids in each new row: header, body_spring,
	 * body_seekbar, body_image, body_text, toggle_footer, text_footer and label_footer. A wrong
	 * value makes findViewById return null, and the first use then throws.
	 */
	public static int body_image = 2131427361;
	public static int body_seekbar = 2131427360;
	public static int body_spring = 2131427359;
	public static int body_text = 2131427362;
	public static int header = 2131427358;
	public static int frame_container = 2131427351;
	public static int text = 2131427350;
	public static int title = 2131427371;
	/**
	 * getView casts the view found here to IosmoduleToggleButton, so the layout must hold that
	 * type at this id.
	 */
	public static int toggle_footer = 2131427363;
	public static int text_footer = 2131427364;
	public static int label_footer = 2131427365;
	public static int icon_designer_origin = 2131427368;
	public static int icon_designer_new = 2131427369;

	public static int buttonLeft = 2131427370;
	public static int buttonRight = 2131427372;
	public static int list_container_header_content = 2131427367;
	public static int list_container_header_text = 2131427366;
	public static int custom_icon = 2131427354;
	public static int toggleButton1 = 2131427357;
	public static int content_txt_view = 2131427353;
	public static int list_view = 2131427348;

	public static int gps_stat = 2131427383;
	public static int rotation_stat = 2131427384;

	public static int wifi_stat = 2131427377;

	public static int timer = 2131427378;

	public static int operator_name = 2131427376;
	public static int signal_strength = 2131427375;

	public static int left_locator = 2131427374;

	public static int backup_delete = 2131427349;

	public static int button_layout = 2131427352;

	/**
	 * These container ids are not read by the adapter; other layouts use them.
	 */
	public static int home_view = 2131427339;

	public static int navigationbar = 2131427341;
	public static int statusbar = 2131427340;

	public static int linearContainer = 2131427344;
	public static int iphone_dlg = 2131427345;
	public static int mainContainer = 2131427343;
	public static int scrollView = 2131427342;
	public static int iphone_dlg_top_layout = 2131427346;

	/**
	 * The Red, Green and Blue views are grouped by name only; their lines appear out of order
	 * here.
	 */
	public static int RedTextView = 2131427333;
	public static int RedSeekBar = 2131427334;
	public static int BlueTextView = 2131427337;
	public static int BlueSeekBar = 2131427338;

	public static int CustomLEDColorScrollView = 2131427328;
	public static int GreenTextView = 2131427335;
	public static int GreenSeekBar = 2131427336;

	public static int PreviewImageView = 2131427332;
	public static int PreviewLinearLayout = 2131427330;
	public static int PreviewTextView = 2131427331;
	public static int ScrollViewLinearLayout = 2131427329;
	public static int core = 2131427373;
	public static int iphone_dlg_prompt_edit = 2131427356;
	public static int iphone_dlg_prompt_text = 2131427355;
	public static int title_view = 2131427347;
}
