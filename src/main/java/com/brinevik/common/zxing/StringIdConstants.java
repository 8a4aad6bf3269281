/*
 * Holds int constants named after text items: scan messages, NFC and card-reading labels, keyboard
 * characters, fonts and scanner preference titles. Most have literal initializers and are
 * compile-time constants that javac copies into every class that uses them, so changing a value
 * means rebuilding those classes. app_name, msg_camera_framework_bug and button_ok are instead set
 * in the static block and read at run time.
 */
package com.brinevik.common.zxing;

public final class StringIdConstants {

	/**
	 * These three are blank finals, so they cannot be switch case labels, and each must be
	 * assigned exactly once in the static block at the end.
	 */
	public static final int app_name;
	public static final int msg_camera_framework_bug;
	public static final int button_ok;

	public static final int info_main_about = 2131165291;
	public static final int info_main_copied = 2131165292;

	/**
	 * The two flash lamp values are adjacent, with close below open (2131165277, 2131165278), and
	 * folder_all follows at 2131165279; nothing ties a value to its partner, so each must be
	 * looked up by name.
	 */
	public static final int flash_lamp_open = 2131165278;
	public static final int flash_lamp_close = 2131165277;
	public static final int folder_all = 2131165279;
	public static final int album = 2131165193;
	public static final int preview = 2131165436;

	/**
	 * The msg_ values form one run: msg_amount_limit is 2131165383 and msg_camera_framework_bug is
	 * 2131165384, then status, tips, tipsnext and no_camera take 2131165385 to 2131165388.
	 */
	public static final int msg_default_status = 2131165385;
	public static final int msg_no_camera = 2131165388;
	public static final int msg_default_tips = 2131165386;

	/**
	 * Within each of the spec_app, spec_cur and spec_prop groups, the values ascend in
	 * alphabetical order of the suffix, not in declared order; for example spec_prop_access is
	 * 2131165489 and spec_prop_version, the last of the fourteen, is 2131165502.
	 */
	public static final int spec_app_beijing = 2131165474;
	public static final int spec_app_quickpass = 2131165480;
	public static final int spec_app_changantong = 2131165475;
	public static final int spec_app_wuhantong = 2131165484;
	public static final int spec_app_shenzhentong = 2131165482;
	public static final int spec_app_shanghai = 2131165481;
	public static final int spec_app_qcredit = 2131165479;
	public static final int spec_app_octopus_hk = 2131165478;
	public static final int spec_app_credit = 2131165476;
	public static final int spec_app_debit = 2131165477;
	public static final int spec_app_unknown = 2131165483;

	public static final int spec_cur_cny = 2131165485;
	public static final int spec_cur_usd = 2131165488;
	public static final int spec_cur_hkd = 2131165486;
	public static final int spec_cur_unknown = 2131165487;

	public static final int spec_prop_access = 2131165489;
	public static final int spec_prop_date = 2131165493;
	public static final int spec_prop_currency = 2131165492;
	public static final int spec_prop_balance = 2131165490;
	public static final int spec_prop_dlimit = 2131165494;
	public static final int spec_prop_tlimit = 2131165500;
	public static final int spec_prop_ecash = 2131165495;
	public static final int spec_prop_id = 2131165497;
	public static final int spec_prop_serial = 2131165499;
	public static final int spec_prop_count = 2131165491;
	public static final int spec_prop_version = 2131165502;
	public static final int spec_prop_translog = 2131165501;
	public static final int spec_prop_exception = 2131165496;
	public static final int spec_prop_param = 2131165498;
	public static final int barcode_create = 2131165198;
	public static final int HijackingTip = 2131165188;

	/**
	 * The info_nfc values run from 2131165293 to 2131165297 in alphabetical order (disabled,
	 * error, nocard, notsupport, unknown), right after info_main_about and info_main_copied at
	 * 2131165291 and 2131165292.
	 */
	public static final int info_nfc_unknown = 2131165297;
	public static final int info_nfc_notsupport = 2131165296;
	public static final int info_nfc_disabled = 2131165293;
	public static final int info_nfc_nocard = 2131165295;
	public static final int info_nfc_error = 2131165294;
	public static final int twocode_tip = 2131165509;
	/**
	 * keyboard_title shares its name but not its value with LayoutIdConstants.keyboard_title
	 * (2130903114), and preview clashes the same way with ViewIdConstants.preview, so a static
	 * import of both classes makes the simple name ambiguous.
	 */
	public static final int keyboard_title = 2131165308;

	/**
	 * The char_ suffixes skip 48 to 57, 65 to 90 and 97 to 122. char_33 through char_96 climb by
	 * one from 2131165211 to 2131165238, while char_123 to char_126 sit below them at 2131165207
	 * to 2131165210.
	 */
	public static final int char_33 = 2131165211;
	public static final int char_34 = 2131165212;
	public static final int char_35 = 2131165213;
	public static final int char_36 = 2131165214;
	public static final int char_37 = 2131165215;
	public static final int char_38 = 2131165216;
	public static final int char_39 = 2131165217;
	public static final int char_40 = 2131165218;
	public static final int char_41 = 2131165219;
	public static final int char_42 = 2131165220;
	public static final int char_43 = 2131165221;
	public static final int char_44 = 2131165222;
	public static final int char_45 = 2131165223;
	public static final int char_46 = 2131165224;
	public static final int char_47 = 2131165225;
	public static final int char_58 = 2131165226;
	public static final int char_59 = 2131165227;
	public static final int char_60 = 2131165228;
	public static final int char_61 = 2131165229;
	public static final int char_62 = 2131165230;
	public static final int char_63 = 2131165231;
	public static final int char_64 = 2131165232;
	public static final int char_91 = 2131165233;
	public static final int char_92 = 2131165234;
	public static final int char_93 = 2131165235;
	public static final int char_94 = 2131165236;
	public static final int char_95 = 2131165237;
	public static final int char_96 = 2131165238;
	public static final int char_123 = 2131165207;
	public static final int char_124 = 2131165208;
	public static final int char_125 = 2131165209;
	public static final int char_126 = 2131165210;

	/**
	 * font_oem1 to font_oem3 take the consecutive values 2131165280 to 2131165282, directly after
	 * folder_all.
	 */
	public static final int font_oem1 = 2131165280;
	public static final int font_oem2 = 2131165281;
	public static final int font_oem3 = 2131165282;
	public static final int msg_default_tipsnext = 2131165387;
	public static final int msg_amount_limit = 2131165383;

	/**
	 * The 26 preferences_ values are consecutive in declared order, from 2131165409 for
	 * actions_title up to 2131165434 for vibrate_title.
	 */
	public static final int preferences_actions_title = 2131165409;
	public static final int preferences_auto_focus_title = 2131165410;
	public static final int preferences_bulk_mode_summary = 2131165411;
	public static final int preferences_bulk_mode_title = 2131165412;
	public static final int preferences_decode_1D_industrial_title = 2131165413;
	public static final int preferences_decode_1D_product_title = 2131165414;
	public static final int preferences_decode_Aztec_title = 2131165415;
	public static final int preferences_decode_Data_Matrix_title = 2131165416;
	public static final int preferences_decode_PDF417_title = 2131165417;
	public static final int preferences_decode_QR_title = 2131165418;
	public static final int preferences_device_bug_workarounds_title = 2131165419;
	public static final int preferences_front_light_auto = 2131165420;
	public static final int preferences_front_light_off = 2131165421;
	public static final int preferences_front_light_on = 2131165422;
	public static final int preferences_front_light_summary = 2131165423;
	public static final int preferences_front_light_title = 2131165424;
	public static final int preferences_general_title = 2131165425;
	public static final int preferences_invert_scan_summary = 2131165426;
	public static final int preferences_invert_scan_title = 2131165427;
	public static final int preferences_name = 2131165428;
	public static final int preferences_play_beep_title = 2131165429;
	public static final int preferences_result_title = 2131165430;
	public static final int preferences_scanning_title = 2131165431;
	public static final int preferences_supplemental_summary = 2131165432;
	public static final int preferences_supplemental_title = 2131165433;
	public static final int preferences_vibrate_title = 2131165434;

	static {
		// Runs once at class initialization; each assignment is a literal, so their order does not
		// matter.
		app_name = 2131165195;
		msg_camera_framework_bug = 2131165384;
		button_ok = 2131165200;
	}
}
