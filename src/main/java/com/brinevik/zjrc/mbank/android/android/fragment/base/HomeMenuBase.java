package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.util.ConfirmDialogUtil;
import com.brinevik.util.DeviceInfoUtil;
import com.brinevik.zjrc.mbank.android.android.callback.Callback;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse.AdInfo;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.ParamsBuilder;
import com.brinevik.zjrc.mbank.android.utils.StringListStore;
import com.brinevik.zjrc.mbank.android.utils.action.DynamicMenuPresenter;
import com.brinevik.zjrc.mbank.android.utils.crypto.CipherUtil;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.brinevik.zjrc.mbank.android.utils.menu.MenuAdapter;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页菜单基类
 */

public abstract class HomeMenuBase extends BaseFragment implements AdapterView.OnItemClickListener {


	static {
		// Loads the native library "launcher" once per class load. If it is missing,
		// UnsatisfiedLinkError fails class initialisation.
		System.loadLibrary("launcher");
	}

	/**
	 * Static, so the flag outlives fragment recreation: ads are requested at most once per
	 * process.
	 */
	private static boolean adsLoaded = false;

	UserLoginInfo loginInfo;

	protected GridView menuGrid;
	protected MenuAdapter menuAdapter;
	protected DynamicMenuManager menuManager;
	protected SharedPreferences prefs;

	/**
	 * Static and shared by every HomeMenuBase instance. Null or empty means no ads are held yet.
	 */
	static ArrayList<AdInfo> adInfos = null;

	void confirmLogout() {
		// The reset runs before the login check, so menus are reset on both paths.
		DynamicMenuManager.getInstance(activity).reset();
		if (UserLoginInfo.getInstances().isLoginStatus()) {
			ConfirmDialogUtil.showDialog(new LoginPromptPositiveListener(this), new LoginPromptNegativeListener(this),
					activity.getResources().getString(2131165342), activity);
		} else {
			mainActivity.exitApp();
		}
	}

	private void loadAds() {
		// Falls back to an empty string when no branch is saved; the request is still sent.
		String branchNo = prefs.getString("LOGIN_BRANCH_NO", "");
		RequestParams params = new RequestParams(1);
		ParamsBuilder builder = new ParamsBuilder();
		builder.setDeviceId(CipherUtil.encrypt(DeviceInfoUtil.getDeviceInfo(activity)));
		builder.setType("1");
		builder.setBranchNo(branchNo);
		HttpManager.request(UrlConfig.getZjUrl("ZJ_ADS") + builder.build().toString(), params,
				new AdInfoCallback(this, AdInfoResponse.class));
	}

	// 生成占位菜单项
	protected List<DynamicMenuVo> createPlaceholderMenu(int count) {
		// A count of zero or less yields an empty list.
		List<DynamicMenuVo> list = new ArrayList<>();
		for (int index = 0; index < count; index++) {
			DynamicMenuVo vo = new DynamicMenuVo();
			// Placeholder marker. onItemClick compares against the same literal, so keep the two
			// equal.
			vo.setMenuId("88888888");
			vo.setCanShake(false);
			list.add(vo);
		}
		return list;
	}

	protected Callback mainActivity;
	protected ArrayList<DynamicMenuVo> menuItems;
	protected ImageView messageIcon;
	protected TextView messageText;
	protected ImageView loginIcon;
	protected ImageView bannerIcon;
	protected TextView loginText;
	protected ImageView shortcutIcon;
	private PopupWindow popupWindow;
	private View.OnClickListener clickListener = new HomeMenuClickListener(this);

	@Override
	public void initViews() {
		prefs = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
		menuGrid = (GridView) findView(2131427332);
		// ColorDrawable(0) is fully transparent, which hides the default selection highlight.
		menuGrid.setSelector(new ColorDrawable(0));
		menuAdapter = new MenuAdapter(activity);
		menuGrid.setOnItemClickListener(this);
		// Throws ClassCastException if the host activity does not implement Callback.
		mainActivity = (Callback) activity;
		menuManager = DynamicMenuManager.getInstance(activity);
		loginInfo = UserLoginInfo.getInstances();
		messageIcon = (ImageView) findView(2131428010);
		messageText = (TextView) findView(2131428011);
		bannerIcon = (ImageView) findView(2131428012);
		loginText = (TextView) findView(2131428013);
		loginIcon = (ImageView) findView(2131428015);
		shortcutIcon = (ImageView) findView(2131428014);
	}

	@Override
	public void initData() {
		if (!adsLoaded) {
			if (adInfos == null || adInfos.size() == 0) {
				new StringListStore(prefs, "UN_READ_IDS").save("");
				loadAds();
			}
			// Set whether or not the request succeeds, so a failed ad load is not retried in this
			// process.
			adsLoaded = true;
		}
	}

	@Override
	public void initListeners() {
		messageIcon.setOnClickListener(clickListener);
		loginIcon.setOnClickListener(clickListener);
	}

	private boolean loaded = false;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// menuItems must be set before any click, and position must be within its bounds.
		DynamicMenuVo vo = menuItems.get(position);
		// 占位菜单项不响应点击
		if (!vo.getMenuId().equals("88888888")) {
			new DynamicMenuPresenter(activity, this).openMenu(vo);
		}
	}

	/** Back from the login that a menu needed: that menu opens now. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DynamicMenuVo vo = menuManager.getSelectedMenu();
		if (requestCode == 8193 && resultCode == Activity.RESULT_OK && vo != null) {
			menuManager.setSelectedMenu(null);
			new DynamicMenuPresenter(activity, this).openMenu(vo);
		}
	}

	@Override
	public void onResume() {
		// Icons are chosen on every resume, so they reflect login or message changes made on other
		// screens.
		if (loginInfo.isLoginStatus()) {
			loginIcon.setImageResource(2130837667);
		} else {
			loginIcon.setImageResource(2130837652);
		}
		// Any non-empty stored value shows the unread icon.
		if (!prefs.getString("UN_READ_IDS", "").equals("")) {
			messageIcon.setImageResource(2130837838);
		} else {
			messageIcon.setImageResource(2130837839);
		}
		super.onResume();
	}

}
