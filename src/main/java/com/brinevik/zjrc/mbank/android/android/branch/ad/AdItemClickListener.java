/*
 * Handles a tap on an ad list row. The tapped ad is marked read first. It is then opened in
 * BranchAdViewFragment, passed as the serializable argument "adInfo".
 */
package com.brinevik.zjrc.mbank.android.android.branch.ad;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;

class AdItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BranchAdListFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMxMg==");
  }

  AdItemClickListener(BranchAdListFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    AdInfoResponse.AdInfo ad = (AdInfoResponse.AdInfo) parent.getItemAtPosition(position);
    owner.read(ad);
    Bundle args = new Bundle();
    // The key must match the one BranchAdViewFragment.initData reads back.
    args.putSerializable("adInfo", ad);
    owner.openPage(BranchAdViewFragment.class, args);
  }
}
