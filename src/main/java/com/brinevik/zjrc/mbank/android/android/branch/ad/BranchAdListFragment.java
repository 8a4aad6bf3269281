/*
 * Lists the ads handed in through the "adInfos" argument and records which ones have been opened,
 * using two string-id stores in the "ZJRC_USER_SETTING" preferences. initViews binds the views and
 * opens both stores. initData builds a fresh adapter over the argument list and toggles the empty
 * image. AdItemClickListener calls read before it opens an ad, and AdClickListener returns to the
 * previous page.
 */
package com.brinevik.zjrc.mbank.android.android.branch.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.adapter.readmessage.ReadMessageAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.utils.StringListStore;

import java.util.ArrayList;

public class BranchAdListFragment extends BaseFragment {
    private ListView adList;
    private ImageView adImage;
    private ReadMessageAdapter adapter;
    private SharedPreferences prefs;
    /**
     * Ids of ads the user has opened, kept under "READ_IDS"; read adds to it.
     */
    private StringListStore imageLoader;
    /**
     * Ids kept under "UN_READ_IDS"; read removes the opened ad's id from it.
     */
    private StringListStore cacheLoader;
    private ArrayList<AdInfoResponse.AdInfo> adInfos;

    static {
        ELibrary.getLibrary().i1("MTMxMA==");
    }

    @Override
    protected void initViews() {
        adList = (ListView) findView(R.id.ad_list);
        adImage = (ImageView) findView(R.id.ad_list_empty);
        prefs = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
        imageLoader = new StringListStore(prefs, "READ_IDS");
        cacheLoader = new StringListStore(prefs, "UN_READ_IDS");
        titleText.setText(R.string.ad_list_title);
    }

    /** The ads of the arguments ("adInfos"), the unread ones marked. */
    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        // The opener must supply "adInfos", because the isEmpty call below dereferences the list.
        adInfos = (ArrayList<AdInfoResponse.AdInfo>) getArguments().getSerializable("adInfos");
        adapter = new ReadMessageAdapter(activity);
        adapter.setData(adInfos);
        adList.setAdapter(adapter);
        // For example, an empty list shows the ad_list_empty image, and one or more ads hide it.
        adImage.setVisibility(adInfos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(new AdClickListener(this));
        adList.setOnItemClickListener(new AdItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_list;
    }

    /** Marks the ad read: no longer among the unread ones, which the home page's message icon shows. */
    void read(AdInfoResponse.AdInfo ad) {
        imageLoader.add(ad.getADS_ID());
        cacheLoader.remove(ad.getADS_ID());
        // Rerunning initData builds a new adapter over the same argument list, so the rows are
        // redrawn once both stores have changed.
        initData();
    }
}
