/*
 * Handles the ZJ_ADS request that BranchHomeFragment.loadAds starts. A failure is only logged at
 * debug level. A success caches the ads and fills the banner, and onFinish restarts the banner's
 * auto-scroll through setRefreshing(false).
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import com.edog.ELibrary;
import com.brinevik.log.Logger;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;

class AdInfoCallback
  extends ResultCodeResponseHandler<AdInfoResponse>
{
  final BranchHomeFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMyNg==");
  }

  AdInfoCallback(BranchHomeFragment fragment, Class<AdInfoResponse> responseClass)
  {
    super(responseClass);
    this.owner = fragment;
  }

  @Override
  public void onFailure(String code, String msg)
  {
    Logger.logDebug("BranchHomeFragment", "ads: " + code + " " + msg);
  }

  /** The ads are kept (for the fragment made next) and shown in the banner. */
  @Override
  public void onSuccess(AdInfoResponse response)
  {
    // The static cache makes loadAds show these ads without a request. A null result is stored as
    // null, so a later loadAds requests again.
    BranchHomeFragment.adInfos2 = response.getResults();
    owner.showAds();
  }

  @Override
  public void onFinish()
  {
    // This undoes the setRefreshing(true) made in loadAds just before the request.
    owner.setRefreshing(false);
  }
}
