/*
 * Response with a code, a message, an int SameCode with its error message, and a list of Custom
 * entries. Each entry holds an account and a name. All accessors read or write one field directly.
 * Custom is a nested class that keeps the YaoResponse passed to its constructor.
 */
package com.brinevik.zjrc.mbank.android.android.entity.yao;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.io.Serializable;
import java.util.ArrayList;

public class YaoResponse extends ResponseData {
    static {
        ELibrary.getLibrary().i1("MTUwNg==");
    }

    private static final long serialVersionUID = 1L;

    private String RspCode;
    private String RspMsg;
    private int SameCode;
    private String sameErrMsg;

    /**
     * Null until setResults is called. getResults returns this same list, so changes a caller
     * makes to it change this response.
     */
    private ArrayList<Custom> results;

    public ArrayList<Custom> getResults() {
        return results;
    }

    public void setResults(ArrayList<Custom> results) {
        this.results = results;
    }

    public String getRspCode() {
        return RspCode;
    }

    public void setRspCode(String rspCode) {
        this.RspCode = rspCode;
    }

    public String getRspMsg() {
        return RspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.RspMsg = rspMsg;
    }

    public int getSameCode() {
        return SameCode;
    }

    public void setSameCode(int sameCode) {
        this.SameCode = sameCode;
    }

    public String getSameErrMsg() {
        return sameErrMsg;
    }

    public void setSameErrMsg(String sameErrMsg) {
        this.sameErrMsg = sameErrMsg;
    }

    /**
     * Declared static, so it needs no enclosing instance. Even so, its only constructor takes a
     * YaoResponse, and there is no no-argument constructor.
     */
    public static class Custom implements Serializable {
        static {
            ELibrary.getLibrary().i1("MTUwNQ==");
        }

        /**
         * Assigned once in the constructor and not read by any code shown here.
         */
        final YaoResponse outer;

        public Custom(final YaoResponse yaoResponse) {
            outer = yaoResponse;
        }

        private String SFT_REC_ACCOUNT;

        public String getSFT_REC_ACCOUNT() {
            return SFT_REC_ACCOUNT;
        }

        public void setSFT_REC_ACCOUNT(String sFT_REC_ACCOUNT) {
            this.SFT_REC_ACCOUNT = sFT_REC_ACCOUNT;
        }

        public String getSFT_REC_NAME() {
            return SFT_REC_NAME;
        }

        public void setSFT_REC_NAME(String sFT_REC_NAME) {
            this.SFT_REC_NAME = sFT_REC_NAME;
        }

        /**
         * Declared after its accessors. Field order in a class body has no effect on them.
         */
        private String SFT_REC_NAME;
    }
}
