/*
 * Holds one page of a branch-search reply: status strings (action, message, state), paging
 * counters and a list of Branch entries, each with name, type, address, time, distance, position
 * and phone as strings. The outer response and its nested Page and Branch types are plain holders
 * with no logic, and every numeric-looking value stays a String, so any arithmetic needs a parse
 * first. Page and Branch can only be built with a reference to the owning response, which they
 * keep in their final outer field. The top-level class has getters for page and results but no
 * setters for them.
 */
package com.brinevik.zjrc.mbank.android.android.entity.branch;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

import java.util.ArrayList;

public class BranchInfoListResponse extends ResponseData
{
    static {
        // Runs once when the class is first loaded, before any instance exists; Page and Branch
        // have their own such blocks, so each type's call fires separately on that type's first
        // use.
        ELibrary.getLibrary().i1("MTQ3Nw==");
    }

	private static final long serialVersionUID = 1L;
	private String action;
	/**
	 * Kept as text, so comparing it with results.size() or pageNo needs a parse first.
	 */
	private String totalCount;
	private String message;
	private String state;
	private String pageNo;
	/**
	 * Only readable: no method here assigns page or results, so both stay null unless filled from
	 * outside this class's methods.
	 */
	private Page page;
	private ArrayList<Branch> results;
	
	public static class Page{
        static {
            ELibrary.getLibrary().i1("MTQ3Ng==");
        }

        /**
         * This is the sole constructor, with no no-argument form, so every Page must be created
         * with its owning response.
         */
        public Page(BranchInfoListResponse response)
        {
            outer = response;
        }

        private String pageCount;
		private String pageSize;
		private String currentNum;
		/**
		 * Unlike the other counters, currentPage is an int and defaults to 0; hasLeft and hasRight
		 * default to false until set.
		 */
		private int currentPage;
		private boolean hasLeft;
		private boolean hasRight;

		public void setPageCount(String pageCount) {
			this.pageCount = pageCount;
		}


		public void setPageSize(String pageSize) {
			this.pageSize = pageSize;
		}


		public void setCurrentNum(String currentNum) {
			this.currentNum = currentNum;
		}


		public void setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
		}


		public void setHasLeft(boolean hasLeft) {
			this.hasLeft = hasLeft;
		}


		public void setHasRight(boolean hasRight) {
			this.hasRight = hasRight;
		}

        public String getPageCount() {
            return pageCount;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getCurrentNum() {
            return currentNum;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public boolean isHasLeft() {
            return hasLeft;
        }

        public boolean isHasRight() {
            return hasRight;
        }

        final BranchInfoListResponse outer;
	}

	public static class Branch{

        static {
            ELibrary.getLibrary().i1("MTQ3NQ==");
        }

        public Branch(BranchInfoListResponse response)
        {
            outer = response;
        }

        private String bankId;
		private String bankName;
		private String bankType;
		private String address;
		private String time;
		private String distance;
		/**
		 * posX and posY are stored exactly as given, with no numeric check, and so is distance
		 * above them.
		 */
		private String posX;
		private String posY;
		private String bankTel;

		public void setBankId(String bankId) {
			this.bankId = bankId;
		}


		public void setBankName(String bankName) {
			this.bankName = bankName;
		}


		public void setBankType(String bankType) {
			this.bankType = bankType;
		}


		public void setAddress(String address) {
			this.address = address;
		}


		public void setTime(String time) {
			this.time = time;
		}


		public void setDistance(String distance) {
			this.distance = distance;
		}


		public void setPosX(String posX) {
			this.posX = posX;
		}


		public void setPosY(String posY) {
			this.posY = posY;
		}


		public void setBankTel(String bankTel) {
			this.bankTel = bankTel;
		}

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankType() {
            return bankType;
        }

        public String getAddress() {
            return address;
        }

        public String getTime() {
            return time;
        }

        public String getDistance() {
            return distance;
        }

        public String getPosX() {
            return posX;
        }

        public String getPosY() {
            return posY;
        }

        public String getBankTel() {
            return bankTel;
        }

        final BranchInfoListResponse outer;
	}

	public void setAction(String action) {
		this.action = action;
	}


	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}


	public void setMessage(String message) {
		this.message = message;
	}


	public void setState(String state) {
		this.state = state;
	}


	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

    public String getAction() {
        return action;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public String getPageNo() {
        return pageNo;
    }

    public ArrayList<Branch> getResults() {
        return results;
    }

    public Page getPage() {
        return page;
    }
}
