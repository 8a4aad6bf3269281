/*
 * Returns a list of industry types, each Type pairing a code with its display text. No field here
 * is assigned in this class, so values arrive only by reflection or deserialization.
 */
package com.brinevik.zjrc.mbank.android.android.entity.merchan;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

public class MerchTypeResponse extends ResponseData {

    private static final long serialVersionUID = 1L;
    private String action;
    private String message;
    private ArrayList<Type> results;// 一级行业分类

    static {
        // Runs once when the outer class is first initialized; Type has its own separate block.
        ELibrary.getLibrary().i1("MTUwMA==");
    }

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list directly, or null when none was filled in.
     */
    public ArrayList<Type> getResults() {
        return results;
    }


    public static class Type {
      final MerchTypeResponse owner;
      private String APR_VALUE;// 行业所对应编号
      private String APR_SHOWMSG;// 行业所对应解释

      static {
          ELibrary.getLibrary().i1("MTQ5OQ==");
      }

      /**
       * The owning response must be supplied, since no no-argument constructor exists.
       */
      public Type(MerchTypeResponse owner) {
        this.owner = owner;
      }

      public String getAPR_VALUE() {
          return APR_VALUE;
      }

      public String getAPR_SHOWMSG() {
          return APR_SHOWMSG;
      }


    }
}
