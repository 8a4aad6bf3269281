package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;
import android.widget.ProgressBar;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.spinner.ArraySpinnerAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaBranchInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.widget.MyListView;

import java.util.ArrayList;

public class BranchListActivity extends BaseFragment implements
		View.OnClickListener {
	ArraySpinnerAdapter branchService;
	String city;
	String province;
	String keyword;
	/**
	 * Paging starts at index 0, with no request marked as in flight.
	 */
	private int pageIndex = 0;
	private boolean loading = false;
	private ArrayList<AreaBranchInfoResponse.AreaBranch> branches;
	private ArraySpinnerVo areaItem;
	private MyListView branchList;
	private ProgressBar progressBar;

	static {
		// Runs once at class initialization, before the first instance exists.
		ELibrary.getLibrary().i1("MTI4Ng==");
	}

	private void setLoading(boolean paramBoolean) {
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListeners() {
	}

	public void onClick(View paramView) {
	}
}
