package com.brinevik.zjrc.mbank.android.android.entity.yao;

import com.edog.ELibrary;

import java.io.Serializable;

/**
 * One result entry, holding the account and name pair.
 */
public class YaoResponse$Custom implements Serializable {
    static {
        ELibrary.getLibrary().i1("MTUwNQ==");
    }

    /**
     * This field is not transient, so default serialization writes the owning YaoResponse along
     * with the entry.
     */
    final YaoResponse outer;

    /**
     * An entry cannot exist without the response it belongs to.
     */
    public YaoResponse$Custom(final YaoResponse yaoResponse) {
        outer = yaoResponse;
    }

    private String SFT_REC_ACCOUNT;

    public String getSFT_REC_ACCOUNT() {
        return null;
    }

    public void setSFT_REC_ACCOUNT(String sFT_REC_ACCOUNT) {
    }

    public String getSFT_REC_NAME() {
        return null;
    }

    public void setSFT_REC_NAME(String sFT_REC_NAME) {
    }

    private String SFT_REC_NAME;
}
