package com.brinevik.zjrc.mbank.android.android.entity.merchan;

import com.edog.ELibrary;

/**
 * One industry entry that pairs a code with its display text.
 */
public class MerchTypeResponse$Type {
  final MerchTypeResponse owner;
  private String APR_VALUE;// 行业所对应编号
  private String APR_SHOWMSG;// 行业所对应解释

  static {
      ELibrary.getLibrary().i1("MTQ5OQ==");
  }

  /**
   * The owner is final and is set only here.
   */
  public MerchTypeResponse$Type(MerchTypeResponse owner) {
    this.owner = owner;
  }

  public String getAPR_VALUE() {
      return APR_VALUE;
  }

  public String getAPR_SHOWMSG() {
      return APR_SHOWMSG;
  }


}
