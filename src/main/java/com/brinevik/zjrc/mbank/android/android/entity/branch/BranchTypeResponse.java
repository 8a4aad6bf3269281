/*
 * Carries the list of branch types from one reply: an action name, a message and Type entries that
 * each pair an APR_VALUE with an APR_SHOWMSG. Unlike the branch list response, results has a
 * setter here, so the whole list can be replaced at once.
 */
package com.brinevik.zjrc.mbank.android.android.entity.branch;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

public class BranchTypeResponse extends ResponseData
{
    static {
        ELibrary.getLibrary().i1("MTQ3OQ==");
    }

	private static final long serialVersionUID = 1L;
	private String action;
	private String message;
	private ArrayList<Type> results;
	
	public static class Type{

        static {
            ELibrary.getLibrary().i1("MTQ3OA==");
        }

        /**
         * Type has no no-argument constructor; each entry is tied to its response through the
         * final outer field.
         */
        public Type(BranchTypeResponse response)
        {
            outer = response;
        }

        private String APR_VALUE;
		private String APR_SHOWMSG;

		public void setAPR_VALUE(String APR_VALUE) {
			this.APR_VALUE = APR_VALUE;
		}

		public void setAPR_SHOWMSG(String APR_SHOWMSG) {
			this.APR_SHOWMSG = APR_SHOWMSG;
		}

        public String getAPR_VALUE() {
            return APR_VALUE;
        }

        public String getAPR_SHOWMSG() {
            return APR_SHOWMSG;
        }

        final BranchTypeResponse outer;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResults(ArrayList<Type> results) {
		this.results = results;
	}

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Type> getResults() {
        return results;
    }
}
