/*
 * Gives fixed int ids readable names so other code can refer to widgets, containers and keyboard
 * keys without literal numbers. Every member is a static final int with a constant initializer, so
 * each is a compile-time constant that javac copies into any class that reads it. A changed value
 * therefore reaches a caller only after that caller is recompiled. Ids are grouped by the screen
 * part or keyboard their names point to. Within a group, the numeric order often differs from the
 * order in which the fields are listed.
 */
package com.brinevik.res;

/**
 * Declared final so no subclass can add or shadow ids. All members are static, so callers read
 * them as IdRes.name without an instance.
 */
public final class IdRes {

	/**
	 * checkmark, cover, indicator, size, image and mask form one contiguous run from 2131427825 to
	 * 2131427830, even though they are listed apart: cover 825, indicator 826, size 827, image
	 * 828, mask 829, checkmark 830.
	 */
	public static final int checkmark = 2131427830;
	public static final int commit = 2131427449;
	public static final int cover = 2131427825;
	public static final int indicator = 2131427826;
	public static final int name = 2131427399;
	public static final int size = 2131427827;
	/**
	 * These four ascend in alphabetical order of name rather than listed order: character
	 * 2131427351, idcard 2131427352, money 2131427353, number 2131427354. The number-prefixed
	 * variants further down continue the run at 2131427355 to 2131427358.
	 */
	public static final int character = 2131427351;
	public static final int number = 2131427354;
	public static final int idcard = 2131427352;
	public static final int money = 2131427353;
	/**
	 * The calendar ids span 2131427430 to 2131427436. btn_next_year (2131427435) is lower than
	 * btn_next_month (2131427436) although it is listed after it, so any code treating these as an
	 * ordered range must not assume the listed order.
	 */
	public static final int calendarLayout = 2131427430;
	public static final int relativeLayout1 = 2131427431;
	public static final int Top_Date = 2131427432;
	public static final int btn_pre_year = 2131427433;
	public static final int btn_pre_month = 2131427434;
	public static final int btn_next_month = 2131427436;
	public static final int btn_next_year = 2131427435;
	/**
	 * stroke is one above fill (2131427341 against 2131427340), the reverse of their listed order.
	 */
	public static final int stroke = 2131427341;
	public static final int fill = 2131427340;
	/**
	 * These five ids form a block from 2131427601 to 2131427605: grid 601, timeline_area 602,
	 * footer 603, category_btn 604, preview 605.
	 */
	public static final int timeline_area = 2131427602;
	public static final int grid = 2131427601;
	public static final int preview = 2131427605;
	public static final int category_btn = 2131427604;
	public static final int footer = 2131427603;
	public static final int numberCharacter = 2131427355;
	public static final int numberLogin = 2131427356;
	public static final int image = 2131427828;
	/**
	 * The three board-switch buttons take 2131427682 to 2131427684, directly after the number
	 * keyboard's digit and delete ids.
	 */
	public static final int btnBoardNum = 2131427682;
	public static final int btnBoardABC = 2131427683;
	public static final int btnBoardChar = 2131427684;
	public static final int numberWhite = 2131427358;
	public static final int numberLoginWhite = 2131427357;
	/**
	 * btn_back and commit are adjacent values, 2131427448 and 2131427449.
	 */
	public static final int btn_back = 2131427448;
	public static final int fragments_contain = 2131427331;
	public static final int image_grid = 2131427371;
	public static final int mask = 2131427829;
	/**
	 * The keyboard frame ids run from llayout_keyboard_panel 2131427690 through
	 * flayout_keyboard_title 691, include_title 692 and include_new_title 693 to
	 * flayout_keyboard_content 694.
	 */
	public static final int flayout_keyboard_title = 2131427691;
	public static final int include_title = 2131427692;
	public static final int include_new_title = 2131427693;
	public static final int llayout_keyboard_panel = 2131427690;
	public static final int flayout_keyboard_content = 2131427694;
	/**
	 * The board title bar ids run tvBoardTitle 2131427734, ivBoardLogo 735, btnBoardComfirm 736,
	 * btnBoardCancel 737, which is not the listed order.
	 */
	public static final int tvBoardTitle = 2131427734;
	public static final int btnBoardCancel = 2131427737;
	public static final int ivBoardLogo = 2131427735;
	public static final int btnBoardComfirm = 2131427736;
	/**
	 * The white number board's extra keys fill 2131427774 to 2131427782, right after its digits
	 * one to nine at 765 to 773, with key_white_board_num_zero at 778 inside this block.
	 */
	public static final int key_white_board_num_abc = 2131427775;
	public static final int llWhiteNumBoardLeft = 2131427774;
	public static final int key_white_board_num_point = 2131427776;
	public static final int btnWhiteNumBoardPoint = 2131427779;
	public static final int key_white_board_num_line = 2131427777;
	public static final int key_white_board_num_zero = 2131427778;
	public static final int btnWhiteNumBoardDel = 2131427780;
	public static final int btnWhiteNumBoardLogin = 2131427781;
	public static final int btnWhiteNumBoardSure = 2131427782;
	/**
	 * The number keyboard's operation keys are scattered: btnNumBoardDel 2131427678 sits among the
	 * digits, btnNumBoardLogin is 681, and clean, change-abc, account, point and X take 685 to
	 * 689.
	 */
	public static final int btnNumBoardClean = 2131427685;
	public static final int btnNumBoardChangeAbc = 2131427686;
	public static final int btnNumBoardLogin = 2131427681;
	public static final int btnNumBoardDel = 2131427678;
	public static final int btnNumBoardAccount = 2131427687;
	public static final int btnNumBoardPoint = 2131427688;
	public static final int btnNumX = 2131427689;

	/**
	 * The digit ids are not one contiguous run. one to eight are 2131427670 to 2131427677, but
	 * 2131427678 belongs to btnNumBoardDel, so nine is 2131427679 and zero is 2131427680. A rule
	 * of 2131427669 plus the digit holds only for one to eight.
	 */
	public static final int key_board_num_seven = 2131427676;
	public static final int key_board_num_zero = 2131427680;
	public static final int key_board_num_nine = 2131427679;
	public static final int key_board_num_six = 2131427675;
	public static final int key_board_num_two = 2131427671;
	public static final int key_board_num_one = 2131427670;
	public static final int key_board_num_eight = 2131427677;
	public static final int key_board_num_five = 2131427674;
	public static final int key_board_num_three = 2131427672;
	public static final int key_board_num_four = 2131427673;

	/**
	 * The letter ids follow keyboard row order, not alphabetical order: q 2131427638 to p 647,
	 * then a 648 to l 656. btnAbcBoardUpperLowSwitch takes 657, and z 658 to m 664 follow. So c
	 * (660) is higher than x (659) and lower than v (661).
	 */
	public static final int key_board_abc_c = 2131427660;
	public static final int key_board_abc_i = 2131427645;
	public static final int key_board_abc_j = 2131427654;
	public static final int key_board_abc_z = 2131427658;
	public static final int key_board_abc_y = 2131427643;
	public static final int key_board_abc_n = 2131427663;
	public static final int key_board_abc_a = 2131427648;
	public static final int key_board_abc_q = 2131427638;
	public static final int key_board_abc_m = 2131427664;
	public static final int key_board_abc_b = 2131427662;
	public static final int key_board_abc_l = 2131427656;
	public static final int key_board_abc_u = 2131427644;
	public static final int key_board_abc_t = 2131427642;
	public static final int key_board_abc_k = 2131427655;
	public static final int key_board_abc_r = 2131427641;
	public static final int key_board_abc_x = 2131427659;
	public static final int key_board_abc_d = 2131427650;
	public static final int key_board_abc_p = 2131427647;
	public static final int key_board_abc_s = 2131427649;
	public static final int key_board_abc_f = 2131427651;
	public static final int key_board_abc_h = 2131427653;
	public static final int key_board_abc_w = 2131427639;
	public static final int key_board_abc_o = 2131427646;
	public static final int key_board_abc_v = 2131427661;
	public static final int key_board_abc_g = 2131427652;
	public static final int key_board_abc_e = 2131427640;

	/**
	 * Apart from the case switch at 657, the abc board's operation keys run from 2131427665
	 * (delete) to 2131427669 (ok), directly after m at 664.
	 */
	public static final int btnAbcBoardUpperLowSwitch = 2131427657;
	public static final int btnAbcBoardDel = 2131427665;
	public static final int btnAbcBoardChangeNumber = 2131427666;
	public static final int btnAbcBoardSpace = 2131427667;
	public static final int btnAbcBoardChangeSign = 2131427668;
	public static final int btnAbcBoardOk = 2131427669;

	/**
	 * The sign keys are offset by the second container's id. Keys 1 to 16 equal 2131427695 plus n,
	 * e.g. 9 is 2131427704. linearLayoutSignBoardTwo then takes 2131427712, so keys 17 to 32 equal
	 * 2131427696 plus n, e.g. 17 is 2131427713.
	 */
	public static final int linearLayoutSignBoardOne = 2131427695;
	public static final int key_pad_sign_1 = 2131427696;
	public static final int key_pad_sign_16 = 2131427711;
	public static final int key_pad_sign_10 = 2131427705;
	public static final int key_pad_sign_19 = 2131427715;
	public static final int key_pad_sign_2 = 2131427697;
	public static final int key_pad_sign_15 = 2131427710;
	public static final int key_pad_sign_9 = 2131427704;
	public static final int key_pad_sign_3 = 2131427698;
	public static final int key_pad_sign_18 = 2131427714;
	public static final int key_pad_sign_11 = 2131427706;
	public static final int key_pad_sign_4 = 2131427699;
	public static final int key_pad_sign_17 = 2131427713;
	public static final int key_pad_sign_13 = 2131427708;
	public static final int key_pad_sign_20 = 2131427716;
	public static final int key_pad_sign_5 = 2131427700;
	public static final int key_pad_sign_12 = 2131427707;
	public static final int key_pad_sign_6 = 2131427701;
	public static final int key_pad_sign_21 = 2131427717;
	public static final int key_pad_sign_7 = 2131427702;
	public static final int key_pad_sign_14 = 2131427709;
	public static final int key_pad_sign_8 = 2131427703;

	/**
	 * This container id, 2131427712, falls between key_pad_sign_16 (2131427711) and
	 * key_pad_sign_17 (2131427713). That is why the per-key offset changes by one at that point.
	 */
	public static final int linearLayoutSignBoardTwo = 2131427712;
	public static final int key_pad_sign_22 = 2131427718;
	public static final int key_pad_sign_23 = 2131427719;
	public static final int key_pad_sign_24 = 2131427720;
	public static final int key_pad_sign_25 = 2131427721;
	public static final int key_pad_sign_29 = 2131427725;
	public static final int key_pad_sign_32 = 2131427728;
	public static final int key_pad_sign_28 = 2131427724;
	public static final int key_pad_sign_31 = 2131427727;
	public static final int key_pad_sign_26 = 2131427722;
	public static final int key_pad_sign_27 = 2131427723;
	public static final int key_pad_sign_30 = 2131427726;

	/**
	 * The sign board's five operation buttons take 2131427729 to 2131427733, directly after
	 * key_pad_sign_32 at 2131427728.
	 */
	public static final int btnSignBoardUp = 2131427729;
	public static final int btnSignBoardDown = 2131427730;
	public static final int btnSignBoardDel = 2131427731;
	public static final int btnSignBoardChangeAbc = 2131427732;
	public static final int btnSignBoarSure = 2131427733;

	/**
	 * The white board's letters also run in keyboard row order, from q 2131427738 to m 2131427763,
	 * but without a gap between rows. Here z is 757, right after l at 756, unlike the other board,
	 * where the case switch sits between them.
	 */
	public static final int key_white_board_a = 2131427748;
	public static final int key_white_board_e = 2131427740;
	public static final int key_white_board_g = 2131427752;
	public static final int key_white_board_m = 2131427763;
	public static final int key_white_board_x = 2131427758;
	public static final int key_white_board_w = 2131427739;
	public static final int key_white_board_s = 2131427749;
	public static final int key_white_board_q = 2131427738;
	public static final int key_white_board_l = 2131427756;
	public static final int key_white_board_f = 2131427751;
	public static final int key_white_board_t = 2131427742;
	public static final int key_white_board_z = 2131427757;
	public static final int key_white_board_d = 2131427750;
	public static final int key_white_board_c = 2131427759;
	public static final int key_white_board_v = 2131427760;
	public static final int key_white_board_h = 2131427753;
	public static final int key_white_board_n = 2131427762;
	public static final int key_white_board_o = 2131427746;
	public static final int key_white_board_i = 2131427745;
	public static final int key_white_board_y = 2131427743;
	public static final int key_white_board_b = 2131427761;
	public static final int key_white_board_j = 2131427754;
	public static final int key_white_board_r = 2131427741;
	public static final int key_white_board_k = 2131427755;
	public static final int key_white_board_u = 2131427744;
	public static final int key_white_board_p = 2131427747;

	/**
	 * btnAbcBoardSure, at 2131427764, follows the white board's last letter m (2131427763).
	 */
	public static final int btnAbcBoardSure = 2131427764;

	/**
	 * White digits one to nine equal 2131427764 plus the digit, e.g. five is 2131427769. Zero does
	 * not fit this rule: it is key_white_board_num_zero at 2131427778.
	 */
	public static final int key_white_board_num_one = 2131427765;
	public static final int key_white_board_num_four = 2131427768;
	public static final int key_white_board_num_seven = 2131427771;
	public static final int key_white_board_num_two = 2131427766;
	public static final int key_white_board_num_five = 2131427769;
	public static final int key_white_board_num_eight = 2131427772;
	public static final int key_white_board_num_three = 2131427767;
	public static final int key_white_board_num_six = 2131427770;
	public static final int key_white_board_num_nine = 2131427773;

	/**
	 * Unlike key_pad_sign_, the white sign keys have no gap: every key n from 1 to 32 equals
	 * 2131427782 plus n, e.g. 7 is 2131427789 and 32 is 2131427814. The run starts right after
	 * btnWhiteNumBoardSure at 2131427782.
	 */
	public static final int key_white_pad_sign_32 = 2131427814;
	public static final int key_white_pad_sign_14 = 2131427796;
	public static final int key_white_pad_sign_10 = 2131427792;
	public static final int key_white_pad_sign_24 = 2131427806;
	public static final int key_white_pad_sign_18 = 2131427800;
	public static final int key_white_pad_sign_12 = 2131427794;
	public static final int key_white_pad_sign_28 = 2131427810;
	public static final int key_white_pad_sign_8 = 2131427790;
	public static final int key_white_pad_sign_22 = 2131427804;
	public static final int key_white_pad_sign_16 = 2131427798;
	public static final int key_white_pad_sign_4 = 2131427786;
	public static final int key_white_pad_sign_30 = 2131427812;
	public static final int key_white_pad_sign_26 = 2131427808;
	public static final int key_white_pad_sign_20 = 2131427802;
	public static final int key_white_pad_sign_6 = 2131427788;
	public static final int key_white_pad_sign_2 = 2131427784;
	public static final int key_white_pad_sign_31 = 2131427813;
	public static final int key_white_pad_sign_27 = 2131427809;
	public static final int key_white_pad_sign_11 = 2131427793;
	public static final int key_white_pad_sign_29 = 2131427811;
	public static final int key_white_pad_sign_9 = 2131427791;
	public static final int key_white_pad_sign_13 = 2131427795;
	public static final int key_white_pad_sign_17 = 2131427799;
	public static final int key_white_pad_sign_21 = 2131427803;
	public static final int key_white_pad_sign_1 = 2131427783;
	public static final int key_white_pad_sign_25 = 2131427807;
	public static final int key_white_pad_sign_3 = 2131427785;
	public static final int key_white_pad_sign_19 = 2131427801;
	public static final int key_white_pad_sign_15 = 2131427797;
	public static final int key_white_pad_sign_5 = 2131427787;
	public static final int key_white_pad_sign_23 = 2131427805;
	public static final int key_white_pad_sign_7 = 2131427789;

}
