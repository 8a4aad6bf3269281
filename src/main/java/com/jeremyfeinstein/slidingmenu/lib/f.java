/*
 * Integer constants in the Android resource id layout: every value has package byte 0x7f and type
 * byte 0x0b, so all share one resource type and differ only in the low 16-bit entry. Nothing here
 * computes anything; a value means something only while it matches the resource table built for
 * the app. Declaration order does not follow value order, and the values cluster by range into
 * keyboard, calendar, image-list and menu groups.
 */
package com.jeremyfeinstein.slidingmenu.lib;

public final class f {
	
	/**
	 * Number-board controls: Del is 0x015e, between digit eight (0x015d) and digit nine (0x015f),
	 * and Login through btnNumX fill 0x0161 to 0x0169 once the shared btnBoard ids 0x0162 to
	 * 0x0164 below are counted in.
	 */
	public static final int btnNumBoardDel = 0x7f0b015e;
	public static final int btnNumBoardLogin = 0x7f0b0161;
	public static final int btnNumBoardChangeAbc = 0x7f0b0166;
	public static final int btnNumBoardClean = 0x7f0b0165;
	public static final int btnNumBoardPoint = 0x7f0b0168;
	public static final int btnNumBoardAccount = 0x7f0b0167;
	public static final int btnNumX = 0x7f0b0169;
	/**
	 * ChangeSign 0x0154 and Ok 0x0155 close the letter-board range that starts with the letter
	 * keys at 0x0136.
	 */
	public static final int btnAbcBoardChangeSign = 0x7f0b0154;
	public static final int btnAbcBoardOk = 0x7f0b0155;
	/**
	 * Panel frame ids 0x016a to 0x016e are consecutive: panel, title frame, the two title
	 * includes, then the content frame.
	 */
	public static final int llayout_keyboard_panel = 0x7f0b016a;
	public static final int flayout_keyboard_title = 0x7f0b016b;
	public static final int include_title = 0x7f0b016c;
	public static final int include_new_title = 0x7f0b016d;
	public static final int flayout_keyboard_content = 0x7f0b016e;
	/**
	 * Letter-board function keys: the case switch 0x0149 lies between the l key (0x0148) and the z
	 * key (0x014a), while Del, ChangeNumber and Space follow the m key at 0x0150.
	 */
	public static final int btnAbcBoardUpperLowSwitch = 0x7f0b0149;
	public static final int btnAbcBoardDel = 0x7f0b0151;
	public static final int btnAbcBoardChangeNumber = 0x7f0b0152;
	public static final int btnAbcBoardSpace = 0x7f0b0153;
	/**
	 * The two sign-board rows bracket the sign keys: row one 0x016f sits just before sign key 1
	 * (0x0170), and row two 0x0180 sits between sign keys 16 (0x017f) and 17 (0x0181).
	 */
	public static final int linearLayoutSignBoardOne = 0x7f0b016f;
	public static final int linearLayoutSignBoardTwo = 0x7f0b0180;
	/**
	 * fullscreen (0x0021) and Top_Date (0x0068) are low entries that fall in the small-value and
	 * calendar clusters further down, not in the keyboard range.
	 */
	public static final int fullscreen = 0x7f0b0021;
	public static final int Top_Date = 0x7f0b0068;
	/**
	 * Letter ids ascend in keyboard row order, not alphabetically: q 0x0136, w 0x0137, e 0x0138 up
	 * to p 0x013f, then a 0x0140 to l 0x0148, then z 0x014a to m 0x0150.
	 */
	public static final int key_board_abc_a = 0x7f0b0140;
	public static final int key_board_abc_b = 0x7f0b014e;
	public static final int key_board_abc_c = 0x7f0b014c;
	public static final int key_board_abc_d = 0x7f0b0142;
	public static final int key_board_abc_e = 0x7f0b0138;
	public static final int key_board_abc_f = 0x7f0b0143;
	public static final int key_board_abc_g = 0x7f0b0144;
	public static final int key_board_abc_h = 0x7f0b0145;
	public static final int key_board_abc_i = 0x7f0b013d;
	public static final int key_board_abc_j = 0x7f0b0146;
	public static final int key_board_abc_k = 0x7f0b0147;
	public static final int key_board_abc_l = 0x7f0b0148;
	public static final int key_board_abc_m = 0x7f0b0150;
	public static final int key_board_abc_n = 0x7f0b014f;
	public static final int key_board_abc_o = 0x7f0b013e;
	public static final int key_board_abc_p = 0x7f0b013f;
	public static final int key_board_abc_q = 0x7f0b0136;
	public static final int key_board_abc_r = 0x7f0b0139;
	public static final int key_board_abc_s = 0x7f0b0141;
	public static final int key_board_abc_t = 0x7f0b013a;
	public static final int key_board_abc_u = 0x7f0b013c;
	public static final int key_board_abc_v = 0x7f0b014d;
	public static final int key_board_abc_w = 0x7f0b0137;
	public static final int key_board_abc_x = 0x7f0b014b;
	public static final int key_board_abc_y = 0x7f0b013b;
	public static final int key_board_abc_z = 0x7f0b014a;
	/**
	 * Digits one to eight run 0x0156 to 0x015d, but nine is 0x015f and zero 0x0160 because Del
	 * holds 0x015e, so a digit's id cannot be found by adding the digit to a base.
	 */
	public static final int key_board_num_one = 0x7f0b0156;
	public static final int key_board_num_two = 0x7f0b0157;
	public static final int key_board_num_three = 0x7f0b0158;
	public static final int key_board_num_four = 0x7f0b0159;
	public static final int key_board_num_five = 0x7f0b015a;
	public static final int key_board_num_six = 0x7f0b015b;
	public static final int key_board_num_seven = 0x7f0b015c;
	public static final int key_board_num_eight = 0x7f0b015d;
	public static final int key_board_num_nine = 0x7f0b015f;
	public static final int key_board_num_zero = 0x7f0b0160;
	/**
	 * Shared board controls: Comfirm 0x0198 and Cancel 0x0199 follow the title text 0x0196 and the
	 * logo 0x0197, while Num, ABC and Char (0x0162 to 0x0164) sit inside the number-board range.
	 */
	public static final int btnBoardComfirm = 0x7f0b0198;
	public static final int btnBoardNum = 0x7f0b0162;
	public static final int btnBoardABC = 0x7f0b0163;
	public static final int ivBoardLogo = 0x7f0b0197;
	public static final int tvBoardTitle = 0x7f0b0196;
	/**
	 * Sign keys 1 to 16 run 0x0170 to 0x017f, so in this half key n is 0x016f plus n.
	 */
	public static final int key_pad_sign_1 = 0x7f0b0170;
	public static final int key_pad_sign_2 = 0x7f0b0171;
	public static final int key_pad_sign_3 = 0x7f0b0172;
	public static final int key_pad_sign_4 = 0x7f0b0173;
	public static final int key_pad_sign_5 = 0x7f0b0174;
	public static final int key_pad_sign_6 = 0x7f0b0175;
	public static final int key_pad_sign_7 = 0x7f0b0176;
	public static final int key_pad_sign_8 = 0x7f0b0177;
	public static final int key_pad_sign_9 = 0x7f0b0178;
	public static final int key_pad_sign_10 = 0x7f0b0179;
	public static final int key_pad_sign_11 = 0x7f0b017a;
	public static final int key_pad_sign_12 = 0x7f0b017b;
	public static final int key_pad_sign_13 = 0x7f0b017c;
	public static final int key_pad_sign_14 = 0x7f0b017d;
	public static final int key_pad_sign_15 = 0x7f0b017e;
	public static final int key_pad_sign_16 = 0x7f0b017f;
	/**
	 * Sign keys 17 to 32 run 0x0181 to 0x0190, one past a straight count from key 1 because row
	 * two holds 0x0180; in this half key n is 0x0170 plus n, e.g. key 17 is 0x0181.
	 */
	public static final int key_pad_sign_17 = 0x7f0b0181;
	public static final int key_pad_sign_18 = 0x7f0b0182;
	public static final int key_pad_sign_19 = 0x7f0b0183;
	public static final int key_pad_sign_20 = 0x7f0b0184;
	public static final int key_pad_sign_21 = 0x7f0b0185;
	public static final int key_pad_sign_22 = 0x7f0b0186;
	public static final int key_pad_sign_23 = 0x7f0b0187;
	public static final int key_pad_sign_24 = 0x7f0b0188;
	public static final int key_pad_sign_25 = 0x7f0b0189;
	public static final int key_pad_sign_26 = 0x7f0b018a;
	public static final int key_pad_sign_27 = 0x7f0b018b;
	public static final int key_pad_sign_28 = 0x7f0b018c;
	public static final int key_pad_sign_29 = 0x7f0b018d;
	public static final int key_pad_sign_30 = 0x7f0b018e;
	public static final int key_pad_sign_31 = 0x7f0b018f;
	public static final int key_pad_sign_32 = 0x7f0b0190;
	/**
	 * Sign-board controls follow key 32 and run 0x0191 to 0x0195: up, down, delete, switch to
	 * letters and confirm.
	 */
	public static final int btnSignBoardUp = 0x7f0b0191;
	public static final int btnSignBoardDown = 0x7f0b0192;
	public static final int btnSignBoardDel = 0x7f0b0193;
	public static final int btnSignBoardChangeAbc = 0x7f0b0194;
	public static final int btnSignBoarSure = 0x7f0b0195;
	public static final int btnBoardChar = 0x7f0b0164;
	public static final int btnBoardCancel = 0x7f0b0199;
	/**
	 * Calendar ids: calendarLayout 0x0066, relativeLayout1 0x0067, Top_Date 0x0068, then the steps
	 * 0x0069 to 0x006c, where next year 0x006b comes before next month 0x006c; back 0x0078 and
	 * commit 0x0079 sit a little higher.
	 */
	public static final int relativeLayout1 = 0x7f0b0067;
	public static final int btn_pre_year = 0x7f0b0069;
	public static final int btn_pre_month = 0x7f0b006a;
	public static final int btn_next_month = 0x7f0b006c;
	public static final int btn_next_year = 0x7f0b006b;
	public static final int btn_back = 0x7f0b0078;
	public static final int calendarLayout = 0x7f0b0066;
	/**
	 * Low entries 0x0003 to 0x0023, plus 0x002b and 0x0047, are short names declared out of value
	 * order: fragments_contain 0x0003, selected_view 0x000a, fill 0x000c, stroke 0x000d.
	 */
	public static final int fill = 0x7f0b000c;
	public static final int stroke = 0x7f0b000d;
	public static final int selected_view = 0x7f0b000a;
	public static final int fragments_contain = 0x7f0b0003;
	/**
	 * These input-kind names hold 0x0017 to 0x001e in alphabetical order: character, idcard,
	 * money, number, numberCharacter, numberLogin, numberLoginWhite, numberWhite.
	 */
	public static final int number = 0x7f0b001a;
	public static final int numberCharacter = 0x7f0b001b;
	public static final int idcard = 0x7f0b0018;
	public static final int money = 0x7f0b0019;
	public static final int character = 0x7f0b0017;
	public static final int numberLogin = 0x7f0b001c;
	public static final int numberLoginWhite = 0x7f0b001d;
	public static final int numberWhite = 0x7f0b001e;
	/**
	 * White sign keys 1 to 32 form one unbroken run 0x01c7 to 0x01e6, so key n is 0x01c6 plus n,
	 * though they are declared in scattered order, starting with key 11 (0x01d1).
	 */
	public static final int key_white_pad_sign_11 = 0x7f0b01d1;
	public static final int key_white_pad_sign_1 = 0x7f0b01c7;
	public static final int key_white_pad_sign_16 = 0x7f0b01d6;
	public static final int key_white_pad_sign_26 = 0x7f0b01e0;
	public static final int key_white_pad_sign_30 = 0x7f0b01e4;
	public static final int key_white_pad_sign_31 = 0x7f0b01e5;
	public static final int key_white_pad_sign_32 = 0x7f0b01e6;
	public static final int key_white_pad_sign_2 = 0x7f0b01c8;
	public static final int key_white_pad_sign_6 = 0x7f0b01cc;
	public static final int key_white_pad_sign_7 = 0x7f0b01cd;
	public static final int key_white_pad_sign_12 = 0x7f0b01d2;
	public static final int key_white_pad_sign_13 = 0x7f0b01d3;
	public static final int key_white_pad_sign_17 = 0x7f0b01d7;
	public static final int key_white_pad_sign_18 = 0x7f0b01d8;
	public static final int key_white_pad_sign_21 = 0x7f0b01db;
	public static final int key_white_pad_sign_22 = 0x7f0b01dc;
	public static final int key_white_pad_sign_23 = 0x7f0b01dd;
	public static final int key_white_pad_sign_27 = 0x7f0b01e1;
	public static final int key_white_pad_sign_28 = 0x7f0b01e2;
	public static final int key_white_pad_sign_3 = 0x7f0b01c9;
	public static final int key_white_pad_sign_4 = 0x7f0b01ca;
	public static final int key_white_pad_sign_5 = 0x7f0b01cb;
	public static final int key_white_pad_sign_8 = 0x7f0b01ce;
	public static final int key_white_pad_sign_9 = 0x7f0b01cf;
	public static final int key_white_pad_sign_10 = 0x7f0b01d0;
	public static final int key_white_pad_sign_14 = 0x7f0b01d4;
	public static final int key_white_pad_sign_15 = 0x7f0b01d5;
	public static final int key_white_pad_sign_19 = 0x7f0b01d9;
	public static final int key_white_pad_sign_20 = 0x7f0b01da;
	public static final int key_white_pad_sign_24 = 0x7f0b01de;
	public static final int key_white_pad_sign_25 = 0x7f0b01df;
	public static final int key_white_pad_sign_29 = 0x7f0b01e3;
	/**
	 * btnAbcBoardSure 0x01b4 follows the white m key 0x01b3 and so ends the white letter range.
	 */
	public static final int btnAbcBoardSure = 0x7f0b01b4;
	/**
	 * White letters repeat the row order of the other letter board with no gap: q 0x019a through p
	 * 0x01a3, a 0x01a4 through l 0x01ac, z 0x01ad through m 0x01b3.
	 */
	public static final int key_white_board_a = 0x7f0b01a4;
	public static final int key_white_board_b = 0x7f0b01b1;
	public static final int key_white_board_c = 0x7f0b01af;
	public static final int key_white_board_d = 0x7f0b01a6;
	public static final int key_white_board_e = 0x7f0b019c;
	public static final int key_white_board_f = 0x7f0b01a7;
	public static final int key_white_board_g = 0x7f0b01a8;
	public static final int key_white_board_h = 0x7f0b01a9;
	public static final int key_white_board_i = 0x7f0b01a1;
	public static final int key_white_board_j = 0x7f0b01aa;
	public static final int key_white_board_k = 0x7f0b01ab;
	public static final int key_white_board_l = 0x7f0b01ac;
	public static final int key_white_board_m = 0x7f0b01b3;
	public static final int key_white_board_n = 0x7f0b01b2;
	public static final int key_white_board_o = 0x7f0b01a2;
	public static final int key_white_board_p = 0x7f0b01a3;
	public static final int key_white_board_q = 0x7f0b019a;
	public static final int key_white_board_r = 0x7f0b019d;
	public static final int key_white_board_s = 0x7f0b01a5;
	public static final int key_white_board_t = 0x7f0b019e;
	public static final int key_white_board_u = 0x7f0b01a0;
	public static final int key_white_board_v = 0x7f0b01b0;
	public static final int key_white_board_w = 0x7f0b019b;
	public static final int key_white_board_x = 0x7f0b01ae;
	public static final int key_white_board_y = 0x7f0b019f;
	public static final int key_white_board_z = 0x7f0b01ad;
	/**
	 * White digits one to nine are 0x01b5 to 0x01bd, but zero is 0x01c2, after the left column,
	 * abc, point and line entries, so zero cannot be reached by counting on from one.
	 */
	public static final int key_white_board_num_one = 0x7f0b01b5;
	public static final int key_white_board_num_two = 0x7f0b01b6;
	public static final int key_white_board_num_three = 0x7f0b01b7;
	public static final int key_white_board_num_four = 0x7f0b01b8;
	public static final int key_white_board_num_five = 0x7f0b01b9;
	public static final int key_white_board_num_six = 0x7f0b01ba;
	public static final int key_white_board_num_seven = 0x7f0b01bb;
	public static final int key_white_board_num_eight = 0x7f0b01bc;
	public static final int key_white_board_num_nine = 0x7f0b01bd;
	public static final int key_white_board_num_zero = 0x7f0b01c2;
	public static final int key_white_board_num_point = 0x7f0b01c0;
	public static final int key_white_board_num_line = 0x7f0b01c1;
	public static final int key_white_board_num_abc = 0x7f0b01bf;
	/**
	 * llWhiteNumBoardLeft 0x01be sits right after digit nine; the four white-board buttons that
	 * follow run 0x01c3 to 0x01c6 and end just before white sign key 1 at 0x01c7.
	 */
	public static final int llWhiteNumBoardLeft = 0x7f0b01be;
	public static final int btnWhiteNumBoardPoint = 0x7f0b01c3;
	public static final int btnWhiteNumBoardDel = 0x7f0b01c4;
	public static final int btnWhiteNumBoardLogin = 0x7f0b01c5;
	public static final int btnWhiteNumBoardSure = 0x7f0b01c6;
	
	/**
	 * name 0x0047 stands apart from every other cluster in this class.
	 */
	public static final int name = 0x7f0b0047;

	/**
	 * Image-list ids form two runs: grid, timeline_area, footer, category_btn and preview at
	 * 0x0111 to 0x0115, and cover, indicator, size, image, mask and checkmark at 0x01f1 to 0x01f6;
	 * commit 0x0079 sits near the calendar ids.
	 */
	public static final int checkmark = 0x7f0b01f6;
	public static final int commit = 0x7f0b0079;
	public static final int cover = 0x7f0b01f1;
	public static final int footer = 0x7f0b0113;
	public static final int grid = 0x7f0b0111;
	public static final int image = 0x7f0b01f4;
	public static final int image_grid = 0x7f0b002b;
	public static final int indicator = 0x7f0b01f2;
	/**
	 * left 0x001f, right 0x0020, margin 0x0022 and none 0x0023 surround fullscreen 0x0021 in the
	 * low run.
	 */
	public static final int left = 0x7f0b001f;
	public static final int mask = 0x7f0b01f5;
	public static final int none = 0x7f0b0023;
	public static final int right = 0x7f0b0020;
	public static final int size = 0x7f0b01f3;
	public static final int timeline_area = 0x7f0b0112;
	public static final int category_btn = 0x7f0b0114;
	public static final int preview = 0x7f0b0115;
	public static final int margin = 0x7f0b0022;

	/**
	 * slidingmenumain 0x02a3 is the largest entry here; g declares a constant of the same name
	 * with a different value, so the two cannot stand in for each other.
	 */
	public static final int slidingmenumain = 0x7f0b02a3;
}
