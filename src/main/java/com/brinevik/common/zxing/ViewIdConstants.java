/*
 * Holds int constants named after views, buttons and keys of the calendar, barcode, scan,
 * image-grid and several keyboard screens, plus names such as decode and quit. Most fields are
 * compile-time constants that javac copies into any class that uses them, so changing one means
 * rebuilding those classes; the rest are set once at class initialization. Values often run in
 * groups, but the declared order frequently differs from the value order.
 */
package com.brinevik.common.zxing;

public final class ViewIdConstants {

	/**
	 * The calendar IDs span 2131427430 to 2131427436, plus relativeLayout1 at 2131427431, but the
	 * declared order is not the value order: btn_pre_year is 2131427433 and btn_pre_month is
	 * 2131427434, so no ID can be derived from its neighbour.
	 */
	public static final int calendarLayout = 2131427430;
	public static final int btn_pre_month = 2131427434;
	public static final int Top_Date = 2131427432;
	public static final int btn_next_month = 2131427436;
	public static final int btn_pre_year = 2131427433;
	public static final int btn_next_year = 2131427435;

	/**
	 * barcode_text (2131427429) sits just below the calendar run, while btn_back and commit are
	 * the pair 2131427448 and 2131427449.
	 */
	public static final int barcode_text = 2131427429;
	public static final int btn_back = 2131427448;
	public static final int commit = 2131427449;

	/**
	 * The white number board controls follow its digit keys: the left layout is 2131427774, then
	 * point, del, login and sure take 2131427779 to 2131427782.
	 */
	public static final int btnWhiteNumBoardPoint = 2131427779;
	public static final int llWhiteNumBoardLeft = 2131427774;
	public static final int btnWhiteNumBoardSure = 2131427782;
	public static final int btnWhiteNumBoardDel = 2131427780;

	/**
	 * The letter keys are numbered in keyboard row order, not alphabetically: q, w, e … p take
	 * 2131427738 to 2131427747, a to l take 2131427748 to 2131427756, and z to m take 2131427757
	 * to 2131427763.
	 */
	public static final int key_white_board_e = 2131427740;
	public static final int key_white_board_w = 2131427739;
	public static final int key_white_board_q = 2131427738;
	public static final int key_white_board_t = 2131427742;
	public static final int key_white_board_r = 2131427741;
	public static final int key_white_board_i = 2131427745;
	public static final int key_white_board_u = 2131427744;
	public static final int key_white_board_y = 2131427743;
	public static final int key_white_board_o = 2131427746;
	public static final int key_white_board_p = 2131427747;
	public static final int key_white_board_a = 2131427748;
	public static final int key_white_board_s = 2131427749;
	public static final int key_white_board_d = 2131427750;
	public static final int key_white_board_f = 2131427751;
	public static final int key_white_board_g = 2131427752;
	public static final int key_white_board_h = 2131427753;
	public static final int key_white_board_j = 2131427754;
	public static final int key_white_board_k = 2131427755;
	public static final int key_white_board_l = 2131427756;
	public static final int key_white_board_z = 2131427757;
	public static final int key_white_board_x = 2131427758;
	public static final int key_white_board_c = 2131427759;
	public static final int key_white_board_v = 2131427760;
	public static final int key_white_board_b = 2131427761;
	public static final int key_white_board_n = 2131427762;
	public static final int key_white_board_m = 2131427763;
	public static final int btnWhiteNumBoardLogin = 2131427781;

	/**
	 * The white digit keys one to nine run from 2131427765 to 2131427773; abc, point, line and
	 * zero follow at 2131427775 to 2131427778, so zero comes after nine rather than before one.
	 */
	public static final int key_white_board_num_one = 2131427765;
	public static final int key_white_board_num_two = 2131427766;
	public static final int key_white_board_num_three = 2131427767;
	public static final int key_white_board_num_line = 2131427777;
	public static final int key_white_board_num_four = 2131427768;
	public static final int key_white_board_num_five = 2131427769;
	public static final int key_white_board_num_six = 2131427770;
	public static final int key_white_board_num_point = 2131427776;
	public static final int key_white_board_num_seven = 2131427771;
	public static final int key_white_board_num_eight = 2131427772;
	public static final int key_white_board_num_nine = 2131427773;
	public static final int key_white_board_num_zero = 2131427778;
	public static final int key_white_board_num_abc = 2131427775;

	/**
	 * For sign n from 1 to 32 the value is 2131427782 + n; for example, n = 1 gives 2131427783 and
	 * n = 32 gives 2131427814, directly after btnWhiteNumBoardSure at 2131427782.
	 */
	public static final int key_white_pad_sign_1 = 2131427783;
	public static final int key_white_pad_sign_2 = 2131427784;
	public static final int key_white_pad_sign_3 = 2131427785;
	public static final int key_white_pad_sign_4 = 2131427786;
	public static final int key_white_pad_sign_5 = 2131427787;
	public static final int key_white_pad_sign_6 = 2131427788;
	public static final int key_white_pad_sign_7 = 2131427789;
	public static final int key_white_pad_sign_8 = 2131427790;
	public static final int key_white_pad_sign_9 = 2131427791;
	public static final int key_white_pad_sign_10 = 2131427792;
	public static final int key_white_pad_sign_11 = 2131427793;
	public static final int key_white_pad_sign_12 = 2131427794;
	public static final int key_white_pad_sign_13 = 2131427795;
	public static final int key_white_pad_sign_14 = 2131427796;
	public static final int key_white_pad_sign_15 = 2131427797;
	public static final int key_white_pad_sign_16 = 2131427798;
	public static final int key_white_pad_sign_17 = 2131427799;
	public static final int key_white_pad_sign_18 = 2131427800;
	public static final int key_white_pad_sign_19 = 2131427801;
	public static final int key_white_pad_sign_20 = 2131427802;
	public static final int key_white_pad_sign_21 = 2131427803;
	public static final int key_white_pad_sign_22 = 2131427804;
	public static final int key_white_pad_sign_23 = 2131427805;
	public static final int key_white_pad_sign_24 = 2131427806;
	public static final int key_white_pad_sign_25 = 2131427807;
	public static final int key_white_pad_sign_26 = 2131427808;
	public static final int key_white_pad_sign_27 = 2131427809;
	public static final int key_white_pad_sign_28 = 2131427810;
	public static final int key_white_pad_sign_29 = 2131427811;
	public static final int key_white_pad_sign_30 = 2131427812;
	public static final int key_white_pad_sign_31 = 2131427813;
	public static final int key_white_pad_sign_32 = 2131427814;

	/**
	 * The eleven fields declared here without a value, plus tvTopTitle and imgTopLeft, are blank
	 * finals set in the static block. They are not compile-time constants, so they cannot be
	 * switch case labels and are read at run time rather than copied into callers.
	 */
	public static final int decode;
	public static final int decode_failed;
	public static final int decode_succeeded;
	public static final int launch_product_query;
	public static final int quit;
	public static final int restart_preview;
	public static final int return_scan_result;
	public static final int preview_view;
	public static final int viewfinder_view;
	public static final int capture_rlayout_scan;
	public static final int camera_flash_lamp;
	/**
	 * capture_pay_framelyout (2131427437) sits between the last calendar ID, 2131427436, and
	 * preview_view, which the static block sets to 2131427438; viewfinder_view,
	 * capture_rlayout_scan and camera_flash_lamp continue up to 2131427441.
	 */
	public static final int capture_pay_framelyout = 2131427437;

	/**
	 * show_barcode_image at 2131427996 lies one below topBar (2131427997).
	 */
	public static final int show_barcode_image = 2131427996;

	/**
	 * The top bar IDs are split: btnTopLeft and btnTopRight are the constants 2131428019 and
	 * 2131428020 on either side of tvTopTitle's 2131428018. tvTopTitle is set in the static block,
	 * like imgTopLeft (2131427898).
	 */
	public static final int btnTopLeft = 2131428019;
	public static final int tvTopTitle;
	public static final int btnTopRight = 2131428020;
	public static final int imgTopLeft;

	/**
	 * grid (2131427601), timeline_area (2131427602), footer (2131427603), category_btn
	 * (2131427604) and preview (2131427605) form one run, while name (2131427399) lies far apart.
	 */
	public static final int category_btn = 2131427604;
	public static final int grid = 2131427601;
	public static final int preview = 2131427605;
	public static final int name = 2131427399;

	/**
	 * The sign keys skip one value. key_pad_sign_1 to 16 are 2131427695 + n (2131427696 to
	 * 2131427711), 2131427712 belongs to linearLayoutSignBoardTwo, and 17 to 32 are 2131427696 + n
	 * (2131427713 to 2131427728). include_title and include_new_title precede them at 2131427692
	 * and 2131427693.
	 */
	public static final int include_title = 2131427692;
	public static final int include_new_title = 2131427693;
	public static final int key_pad_sign_1 = 2131427696;
	public static final int key_pad_sign_2 = 2131427697;
	public static final int key_pad_sign_3 = 2131427698;
	public static final int key_pad_sign_4 = 2131427699;
	public static final int key_pad_sign_5 = 2131427700;
	public static final int key_pad_sign_6 = 2131427701;
	public static final int key_pad_sign_7 = 2131427702;
	public static final int key_pad_sign_8 = 2131427703;
	public static final int key_pad_sign_9 = 2131427704;
	public static final int key_pad_sign_10 = 2131427705;
	public static final int key_pad_sign_11 = 2131427706;
	public static final int key_pad_sign_12 = 2131427707;
	public static final int key_pad_sign_13 = 2131427708;
	public static final int key_pad_sign_14 = 2131427709;
	public static final int key_pad_sign_15 = 2131427710;
	public static final int key_pad_sign_16 = 2131427711;
	public static final int key_pad_sign_17 = 2131427713;
	public static final int key_pad_sign_18 = 2131427714;
	public static final int key_pad_sign_19 = 2131427715;
	public static final int key_pad_sign_20 = 2131427716;
	public static final int key_pad_sign_21 = 2131427717;
	public static final int key_pad_sign_22 = 2131427718;
	public static final int key_pad_sign_23 = 2131427719;
	public static final int key_pad_sign_24 = 2131427720;
	public static final int key_pad_sign_25 = 2131427721;
	public static final int key_pad_sign_26 = 2131427722;
	public static final int key_pad_sign_27 = 2131427723;
	public static final int key_pad_sign_28 = 2131427724;
	public static final int key_pad_sign_29 = 2131427725;
	public static final int key_pad_sign_30 = 2131427726;
	public static final int key_pad_sign_31 = 2131427727;
	public static final int key_pad_sign_32 = 2131427728;

	/**
	 * tvBoardTitle (2131427734) follows the sign board buttons and comes before ivBoardLogo and
	 * the confirm and cancel pair.
	 */
	public static final int tvBoardTitle = 2131427734;

	/**
	 * The letters use row order, as on the white board, starting with q at 2131427638. The case
	 * switch button takes 2131427657 between l and z, which shifts z to m to 2131427658 through
	 * 2131427664. btnAbcBoardSure is outside this run: its value, 2131427764, sits between the
	 * white letter keys and the white digits.
	 */
	public static final int key_board_abc_e = 2131427640;
	public static final int key_board_abc_w = 2131427639;
	public static final int key_board_abc_q = 2131427638;
	public static final int key_board_abc_t = 2131427642;
	public static final int key_board_abc_r = 2131427641;
	public static final int key_board_abc_i = 2131427645;
	public static final int key_board_abc_u = 2131427644;
	public static final int key_board_abc_y = 2131427643;
	public static final int key_board_abc_o = 2131427646;
	public static final int key_board_abc_p = 2131427647;
	public static final int key_board_abc_a = 2131427648;
	public static final int key_board_abc_s = 2131427649;
	public static final int key_board_abc_d = 2131427650;
	public static final int key_board_abc_f = 2131427651;
	public static final int key_board_abc_g = 2131427652;
	public static final int key_board_abc_h = 2131427653;
	public static final int key_board_abc_j = 2131427654;
	public static final int key_board_abc_k = 2131427655;
	public static final int key_board_abc_l = 2131427656;
	public static final int key_board_abc_z = 2131427658;
	public static final int key_board_abc_x = 2131427659;
	public static final int key_board_abc_c = 2131427660;
	public static final int key_board_abc_v = 2131427661;
	public static final int key_board_abc_b = 2131427662;
	public static final int key_board_abc_n = 2131427663;
	public static final int key_board_abc_m = 2131427664;
	/**
	 * The remaining ABC controls run del 2131427665, change number 2131427666, space 2131427667,
	 * change sign 2131427668 and ok 2131427669, directly before the digit keys.
	 */
	public static final int btnAbcBoardChangeNumber = 2131427666;
	public static final int btnAbcBoardChangeSign = 2131427668;
	public static final int btnAbcBoardOk = 2131427669;
	public static final int btnAbcBoardDel = 2131427665;
	public static final int btnAbcBoardSpace = 2131427667;
	public static final int btnAbcBoardUpperLowSwitch = 2131427657;
	public static final int btnAbcBoardSure = 2131427764;

	/**
	 * Digits one to eight take 2131427670 to 2131427677, then del at 2131427678 splits them from
	 * nine (2131427679) and zero (2131427680); login follows at 2131427681.
	 */
	public static final int key_board_num_one = 2131427670;
	public static final int key_board_num_two = 2131427671;
	public static final int key_board_num_three = 2131427672;
	public static final int key_board_num_four = 2131427673;
	public static final int key_board_num_five = 2131427674;
	public static final int key_board_num_six = 2131427675;
	public static final int key_board_num_seven = 2131427676;
	public static final int key_board_num_eight = 2131427677;
	public static final int key_board_num_nine = 2131427679;
	public static final int btnNumBoardLogin = 2131427681;
	public static final int btnNumBoardDel = 2131427678;
	public static final int key_board_num_zero = 2131427680;
	/**
	 * btnNumBoardChangeAbc, account, point and btnNumX take 2131427686 to 2131427689, then come
	 * the panel and title layouts at 2131427690 and 2131427691, ahead of the include titles and
	 * the content frame at 2131427694.
	 */
	public static final int btnNumBoardPoint = 2131427688;
	public static final int btnNumBoardAccount = 2131427687;
	public static final int btnNumBoardChangeAbc = 2131427686;
	public static final int btnNumX = 2131427689;
	public static final int flayout_keyboard_title = 2131427691;
	public static final int llayout_keyboard_panel = 2131427690;
	public static final int flayout_keyboard_content = 2131427694;

	/**
	 * linearLayoutSignBoardOne is 2131427695, one below key_pad_sign_1, and
	 * linearLayoutSignBoardTwo fills the gap after sign 16; the up, down, del, change and sure
	 * buttons run from 2131427729 to 2131427733.
	 */
	public static final int linearLayoutSignBoardOne = 2131427695;
	public static final int btnSignBoardUp = 2131427729;
	public static final int btnSignBoardDown = 2131427730;
	public static final int btnSignBoardDel = 2131427731;
	public static final int btnSignBoardChangeAbc = 2131427732;
	public static final int btnSignBoarSure = 2131427733;
	public static final int linearLayoutSignBoardTwo = 2131427712;
	public static final int ivBoardLogo = 2131427735;

	/**
	 * These eight values ascend by one in alphabetical order of name, from character at 2131427351
	 * to numberWhite at 2131427358, not in declared order.
	 */
	public static final int character = 2131427351;
	public static final int numberCharacter = 2131427355;
	public static final int number = 2131427354;

	public static final int numberLogin = 2131427356;
	public static final int idcard = 2131427352;
	public static final int money = 2131427353;
	public static final int numberWhite = 2131427358;

	public static final int numberLoginWhite = 2131427357;
	/**
	 * The board mode buttons num, ABC and char take 2131427682 to 2131427684, and btnNumBoardClean
	 * is 2131427685; they sit between the number board's login button and its ChangeAbc button.
	 */
	public static final int btnBoardNum = 2131427682;
	public static final int btnBoardABC = 2131427683;
	public static final int btnBoardChar = 2131427684;
	public static final int btnBoardComfirm = 2131427736;
	public static final int btnBoardCancel = 2131427737;
	public static final int btnNumBoardClean = 2131427685;

	public static final int topBar = 2131427997;

	/**
	 * cover, indicator, size, image, mask and checkmark run from 2131427825 to 2131427830 in that
	 * order, while fill and stroke are a separate pair at 2131427340 and 2131427341.
	 */
	public static final int mask = 2131427829;
	public static final int size = 2131427827;
	public static final int fill = 2131427340;
	public static final int indicator = 2131427826;
	public static final int checkmark = 2131427830;
	public static final int stroke = 2131427341;
	public static final int cover = 2131427825;
	public static final int image = 2131427828;

	/**
	 * fragments_contain (2131427331) falls within the decode run, between decode_succeeded at
	 * 2131427330 and launch_product_query at 2131427333.
	 */
	public static final int relativeLayout1 = 2131427431;
	public static final int fragments_contain = 2131427331;

	public static final int image_grid = 2131427371;

	public static final int footer = 2131427603;

	public static final int timeline_area = 2131427602;

	static {
		// Runs once at class initialization; every blank final above must be assigned here exactly
		// once or the class fails to compile. decode, decode_failed and decode_succeeded get
		// 2131427328 to 2131427330, and quit, restart_preview and return_scan_result get
		// 2131427334 to 2131427336.
		decode = 2131427328;
		decode_failed = 2131427329;
		decode_succeeded = 2131427330;
		launch_product_query = 2131427333;
		preview_view = 2131427438;
		viewfinder_view = 2131427439;
		capture_rlayout_scan = 2131427440;
		camera_flash_lamp = 2131427441;
		quit = 2131427334;
		restart_preview = 2131427335;
		return_scan_result = 2131427336;
		tvTopTitle = 2131428018;
		imgTopLeft = 2131427898;
	}
}
