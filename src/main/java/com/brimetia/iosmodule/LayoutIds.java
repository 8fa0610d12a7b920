/*
 * Holds layout resource identifiers as int fields, read by name wherever code inflates a layout.
 * The fields are static but not final, so any code can reassign them at runtime, and every reader
 * then gets the new value. They also are not compile-time constants, so readers fetch the current
 * value rather than a copy.
 */
package com.brimetia.iosmodule;

public final class LayoutIds {
	public static int colordialog = 2130903040;
	public static int ios_abs_setting_activity = 2130903041;
	public static int ios_alert_dlg = 2130903042;
	public static int ios_alert_dlg_item = 2130903043;
	public static int ios_delete = 2130903044;
	public static int ios_delete_list = 2130903045;
	public static int ios_dlg = 2130903046;
	public static int ios_dlg_ex = 2130903047;
	public static int ios_dlg_middle_noicon_view = 2130903048;
	public static int ios_dlg_middle_view = 2130903049;
	public static int ios_dlg_prompt_view = 2130903050;
	public static int ios_line_body_image = 2130903051;
	public static int ios_line_body_seekbar = 2130903052;
	public static int ios_line_body_spring = 2130903053;
	public static int ios_line_body_text = 2130903054;
	public static int ios_line_footer_label = 2130903055;
	public static int ios_line_footer_text = 2130903056;
	public static int ios_line_footer_toggle = 2130903057;
	public static int ios_line_header = 2130903058;
	/**
	 * SettingsAdapter.getView inflates this layout once for each new row view; every SettingItem
	 * type is drawn inside it.
	 */
	public static int ios_line_item_ = 2130903059;
	public static int ios_list_container_descliption = 2130903060;
	public static int ios_list_container_header = 2130903061;
	public static int ios_list_container_listview = 2130903062;
	public static int ios_list_container_title_icon_design = 2130903063;
	public static int ios_navigation_bar = 2130903064;
	public static int ios_restore = 2130903065;
	public static int ios_restore_list = 2130903066;
	public static int ios_statusbar = 2130903067;
	public static int ios_statusbar_black = 2130903068;
	public static int ios_statusbar_onapp = 2130903069;
	public static int main = 2130903070;
}
