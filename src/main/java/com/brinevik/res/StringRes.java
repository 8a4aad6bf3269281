/*
 * Maps readable names to the int ids of text entries: tips and app texts, a keyboard title,
 * entries named char_ plus a number, folder and message texts, and labels prefixed spec_, font_
 * and info_nfc_. All are compile-time constants, so each caller holds its own copy of a value from
 * when it was compiled.
 */
package com.brinevik.res;

public final class StringRes {

	public static final int HijackingTip = 2131165188;
	
	public static final int app_name = 2131165195;
	
	/**
	 * keyboard_title and preview also name constants in LayoutRes and IdRes, with the values
	 * 2130903114 and 2131427605. Bringing two of these classes in through static imports makes the
	 * simple name ambiguous, so the class qualifier decides which id is used.
	 */
	public static final int keyboard_title = 2131165308;
	
	public static final int info_main_about = 2131165291;
	public static final int info_main_copied = 2131165292;

	public static final int preview = 2131165436;
	
	/**
	 * The number in a char_ name cannot be turned into an id by offset. char_33 to char_47,
	 * char_58 to char_64 and char_91 to char_96 run contiguously from 2131165211 to 2131165238,
	 * but char_123 to char_126 come before them at 2131165207 to 2131165210. Under the rule
	 * char_33 = 2131165178 + 33, char_58 would be 2131165236, yet it is 2131165226.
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
	 * folder_all (2131165279) sits directly below the font_oem run at 2131165280 to 2131165282.
	 */
	public static final int folder_all = 2131165279;
	
	public static final int msg_amount_limit = 2131165383;
	public static final int msg_no_camera = 2131165388;
	

	/**
	 * spec_app_ values ascend in alphabetical order of suffix, from beijing 2131165474 to
	 * wuhantong 2131165484, not in listed order. spec_prop_ecash, listed here, belongs to the
	 * spec_prop_ run at 2131165495.
	 */
	public static final int spec_app_unknown = 2131165483;
	public static final int spec_prop_ecash = 2131165495;
	public static final int spec_app_credit = 2131165476;
	public static final int spec_app_debit = 2131165477;
	public static final int spec_app_qcredit = 2131165479;
	public static final int spec_app_quickpass = 2131165480;
	public static final int spec_app_beijing = 2131165474;
	public static final int spec_app_changantong = 2131165475;
	public static final int spec_app_shanghai = 2131165481;
	public static final int spec_app_shenzhentong = 2131165482;
	public static final int spec_app_wuhantong = 2131165484;
	public static final int spec_app_octopus_hk = 2131165478;
	
	/**
	 * The spec_prop_ values fill 2131165489 to 2131165502 alphabetically, from access 489 to
	 * version 502, with ecash at 495 between dlimit and exception.
	 */
	public static final int spec_prop_count = 2131165491;
	public static final int spec_prop_id = 2131165497;
	public static final int spec_prop_access = 2131165489;
	public static final int spec_prop_version = 2131165502;
	public static final int spec_prop_balance = 2131165490;
	public static final int spec_prop_currency = 2131165492;
	public static final int spec_prop_translog = 2131165501;
	public static final int spec_prop_tlimit = 2131165500;
	public static final int spec_prop_dlimit = 2131165494;
	public static final int spec_prop_serial = 2131165499;	
	public static final int spec_prop_date = 2131165493;
	public static final int spec_prop_exception = 2131165496;
	public static final int spec_prop_param = 2131165498;
	
	/**
	 * The currency ids are alphabetical by suffix: cny 2131165485, hkd 486, unknown 487, usd 488.
	 */
	public static final int spec_cur_cny = 2131165485;
	public static final int spec_cur_usd = 2131165488;
	public static final int spec_cur_hkd = 2131165486;
	public static final int spec_cur_unknown = 2131165487;
	
	public static final int font_oem1 = 2131165280;
	public static final int font_oem2 = 2131165281;
	public static final int font_oem3 = 2131165282;
	
	/**
	 * The info_nfc_ ids also ascend alphabetically: disabled 2131165293, error 294, nocard 295,
	 * notsupport 296, unknown 297.
	 */
	public static final int info_nfc_notsupport = 2131165296;
	public static final int info_nfc_unknown = 2131165297;
	public static final int info_nfc_nocard = 2131165295;
	public static final int info_nfc_disabled = 2131165293;
	public static final int info_nfc_error = 2131165294;
}
