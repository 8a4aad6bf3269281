/*
 * Reads and writes two SQLite tables obtained through DbManager: TDynamicMenu holds full menu
 * rows, while TCustomFavorMenu holds only MENU_ID values that queryJoinedFavorites joins back to
 * TDynamicMenu. Each query method runs SQL, copies every cursor row column by column into a new
 * DynamicMenuVo and returns the list, which is empty rather than null when nothing matches. Writes
 * go through ContentValues, and saveMenus and saveFavorites batch their inserts in one transaction
 * that the private endTransaction finishes. Each method calls DbManager.closeDatabase when done,
 * in a finally block for the writes and in both cursor branches for the queries.
 */
package com.brinevik.zjrc.mbank.android.utils.menu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.android.db.DbManager;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;
import java.util.List;

public class DynamicMenuDao {

	private static final String TAG = DynamicMenuDao.class.getSimpleName();

	private Context context;

	public DynamicMenuDao(Context context) {
		this.context = context;
	}

	/**
	 * Returns the children of menuPid whose IS_FAV_DEFAULT is '1' or '3'; for three children
	 * flagged '1', '2' and '3' the list holds two entries.
	 */
	public List<DynamicMenuVo> queryChildMenus(String menuPid) {
		List<DynamicMenuVo> dynamicMenuVoList = new ArrayList<DynamicMenuVo>();
		String sql = "select * from TDynamicMenu where MENU_PAR_ID = ? " + "and IS_FAV_DEFAULT in ('1','3') ";
		// menuPid is bound as a parameter, so its text is never spliced into the SQL.
		Cursor cursor = DbManager.getInstance(context).getDatabase().rawQuery(sql, new String[] { menuPid });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DynamicMenuVo dynamicMenuVo = new DynamicMenuVo();
				// getColumnIndex gives -1 for a column the table lacks, and getString(-1) then
				// throws, so every column named here must exist in TDynamicMenu.
				dynamicMenuVo.setMenuId(cursor.getString(cursor.getColumnIndex("MENU_ID")));
				dynamicMenuVo.setMenuName(cursor.getString(cursor.getColumnIndex("MENU_NAME")));
				dynamicMenuVo.setMenuImg((cursor.getString(cursor.getColumnIndex("MENU_IMG"))));
				dynamicMenuVo.setMenuUrl((cursor.getString(cursor.getColumnIndex("MENU_URL"))));
				dynamicMenuVo.setMenuDatatime((cursor.getString(cursor.getColumnIndex("MENU_DATATIME"))));
				dynamicMenuVo.setMenuParId(cursor.getString(cursor.getColumnIndex("MENU_PAR_ID")));
				dynamicMenuVo.setInnerOrd((cursor.getString(cursor.getColumnIndex("INNER_ORD"))));
				dynamicMenuVo
						.setIsFavDefault((cursor.getString(cursor.getColumnIndex("IS_FAV_DEFAULT"))));
				dynamicMenuVo.setIsNeedLogin((cursor.getString(cursor.getColumnIndex("IS_NEED_LOGIN"))));
				dynamicMenuVo.setIsNative((cursor.getString(cursor.getColumnIndex("IS_NATIVE"))));
				dynamicMenuVo.setMenuFlag((cursor.getString(cursor.getColumnIndex("MENU_FLAG"))));
				// The column MENU_BRANCHNO feeds the branchNo property; saveMenus writes the same
				// column, so renaming must change both places.
				dynamicMenuVo.setBranchNo((cursor.getString(cursor.getColumnIndex("MENU_BRANCHNO"))));
				dynamicMenuVo.setIS_IN_REPAIR((cursor.getString(cursor.getColumnIndex("IS_IN_REPAIR"))));
				dynamicMenuVoList.add(dynamicMenuVo);
			}
			// The cursor is released before closeDatabase; when rawQuery returns null only the
			// database step runs and the empty list is returned.
			DbManager.getInstance(context).closeCursor(cursor);
			DbManager.getInstance(context).closeDatabase();
		} else {
			DbManager.getInstance(context).closeDatabase();
		}
		return dynamicMenuVoList;
	}

	// 清空 TDynamicMenu 表数据
	public void clearDynamicMenus() {
		try {
			SQLiteDatabase db = DbManager.getInstance(context).getDatabase();
			// A null where clause deletes every row. TCustomFavorMenu is left as it is, so stored
			// favorite ids can outlive their menu rows until saveMenus refills this table.
			db.delete("TDynamicMenu",null,null);
		} catch (Exception e) {
			// Any failure is only logged at debug level; the caller cannot tell whether rows were
			// removed.
			Logger.logDebug("", e.getMessage());
		} finally {
			DbManager.getInstance(context).closeDatabase();
		}
	}

	// 根据MENU_ID在TCustomFavorMenu表中增加相应数据
	public void addFavorite(DynamicMenuVo dynamicMenuVo) {
		try {
			SQLiteDatabase db = DbManager.getInstance(context).getDatabase();
			ContentValues values=new ContentValues();
			// Only MENU_ID is stored. A null dynamicMenuVo throws NullPointerException, which the
			// SQLException catch does not stop, though the finally block still runs.
			values.put("MENU_ID", dynamicMenuVo.getMenuId());
			db.insert("TCustomFavorMenu", null, values);
		} catch (SQLException e) {
			Logger.logError(TAG, e.getMessage(), e);
		} finally {
			DbManager.getInstance(context).closeDatabase();
		}
	}

	// 将数据插入数据库TDynamicMenu表
	public void saveMenus(List<DynamicMenuVo> dynamicMenuVos) {
		try {
			SQLiteDatabase db = DbManager.getInstance(context).getDatabase();

			ContentValues values;
			// All inserts share one transaction and are committed together only if the loop
			// completes and setTransactionSuccessful runs. db.insert returns -1 on a failed row
			// instead of throwing, so one rejected row is skipped while the rest still commit.
			db.beginTransaction();
			for (DynamicMenuVo dynamicMenuVo : dynamicMenuVos) {
				values = new ContentValues();
				values.put("MENU_ID", dynamicMenuVo.getMenuId());
				values.put("MENU_NAME", dynamicMenuVo.getMenuName());
				values.put("MENU_IMG", dynamicMenuVo.getMenuImg());
				values.put("MENU_URL", dynamicMenuVo.getMenuUrl());
				values.put("MENU_DATATIME", dynamicMenuVo.getMenuDatatime());
				values.put("MENU_PAR_ID", dynamicMenuVo.getMenuParId());
				values.put("INNER_ORD", dynamicMenuVo.getInnerOrd());
				values.put("IS_FAV_DEFAULT", dynamicMenuVo.getIsFavDefault());
				values.put("IS_NEED_LOGIN", dynamicMenuVo.getIsNeedLogin());
				values.put("IS_NATIVE",dynamicMenuVo.getIsNative());
				values.put("MENU_FLAG",dynamicMenuVo.getMenuFlag());
				values.put("MENU_BRANCHNO",dynamicMenuVo.getBranchNo());
				values.put("IS_IN_REPAIR",dynamicMenuVo.getIS_IN_REPAIR());
				db.insert("TDynamicMenu", null, values);
			}
			// An exception in the loop, for example from a null list, skips this line, so
			// endTransaction rolls back every insert; that exception is neither logged nor
			// rethrown.
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			// endTransaction runs before closeDatabase so the transaction is finished on the
			// connection it was opened on.
			endTransaction();
			DbManager.getInstance(context).closeDatabase();
		}

	}

	// 查询 TDynamicMenu 表中的所有数据
	public List<DynamicMenuVo> queryAllMenus() {
		List<DynamicMenuVo> dynamicMenuVoList = new ArrayList<DynamicMenuVo>();
		// Without ORDER BY, rows come back in SQLite's own order, so a caller that needs INNER_ORD
		// order must sort the list itself.
		String sql = "select * from TDynamicMenu";
		Cursor cursor = DbManager.getInstance(context).getDatabase().rawQuery(sql, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DynamicMenuVo dynamicMenuVo = new DynamicMenuVo();
				dynamicMenuVo.setMenuId(cursor.getString(cursor.getColumnIndex("MENU_ID")));
				dynamicMenuVo.setMenuName(cursor.getString(cursor.getColumnIndex("MENU_NAME")));
				dynamicMenuVo.setMenuImg((cursor.getString(cursor.getColumnIndex("MENU_IMG"))));
				dynamicMenuVo.setMenuUrl((cursor.getString(cursor.getColumnIndex("MENU_URL"))));
				dynamicMenuVo.setMenuDatatime((cursor.getString(cursor.getColumnIndex("MENU_DATATIME"))));
				dynamicMenuVo.setMenuParId(cursor.getString(cursor.getColumnIndex("MENU_PAR_ID")));
				dynamicMenuVo.setInnerOrd((cursor.getString(cursor.getColumnIndex("INNER_ORD"))));
				dynamicMenuVo
						.setIsFavDefault((cursor.getString(cursor.getColumnIndex("IS_FAV_DEFAULT"))));
				dynamicMenuVo.setIsNeedLogin((cursor.getString(cursor.getColumnIndex("IS_NEED_LOGIN"))));
				dynamicMenuVo.setIsNative((cursor.getString(cursor.getColumnIndex("IS_NATIVE"))));
				dynamicMenuVo.setMenuFlag((cursor.getString(cursor.getColumnIndex("MENU_FLAG"))));
				dynamicMenuVo.setBranchNo((cursor.getString(cursor.getColumnIndex("MENU_BRANCHNO"))));
				dynamicMenuVo.setIS_IN_REPAIR((cursor.getString(cursor.getColumnIndex("IS_IN_REPAIR"))));
				dynamicMenuVoList.add(dynamicMenuVo);
			}
			DbManager.getInstance(context).closeCursor(cursor);
			DbManager.getInstance(context).closeDatabase();
		} else {
			DbManager.getInstance(context).closeDatabase();
		}
		return dynamicMenuVoList;
	}

	/**
	 * Same mapping as queryChildMenus but without the IS_FAV_DEFAULT filter, so children with any
	 * flag value, or none, are returned.
	 */
	public List<DynamicMenuVo> queryMenusByParent(String parentId) {
		List<DynamicMenuVo> dynamicMenuVoList = new ArrayList<DynamicMenuVo>();
		String sql = "select * from TDynamicMenu where MENU_PAR_ID = ?";
		Cursor cursor = DbManager.getInstance(context).getDatabase().rawQuery(sql, new String[] { parentId });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DynamicMenuVo dynamicMenuVo = new DynamicMenuVo();
				dynamicMenuVo.setMenuId(cursor.getString(cursor.getColumnIndex("MENU_ID")));
				dynamicMenuVo.setMenuName(cursor.getString(cursor.getColumnIndex("MENU_NAME")));
				dynamicMenuVo.setMenuImg((cursor.getString(cursor.getColumnIndex("MENU_IMG"))));
				dynamicMenuVo.setMenuUrl((cursor.getString(cursor.getColumnIndex("MENU_URL"))));
				dynamicMenuVo.setMenuDatatime((cursor.getString(cursor.getColumnIndex("MENU_DATATIME"))));
				dynamicMenuVo.setMenuParId(cursor.getString(cursor.getColumnIndex("MENU_PAR_ID")));
				dynamicMenuVo.setInnerOrd((cursor.getString(cursor.getColumnIndex("INNER_ORD"))));
				dynamicMenuVo
						.setIsFavDefault((cursor.getString(cursor.getColumnIndex("IS_FAV_DEFAULT"))));
				dynamicMenuVo.setIsNeedLogin((cursor.getString(cursor.getColumnIndex("IS_NEED_LOGIN"))));
				dynamicMenuVo.setIsNative((cursor.getString(cursor.getColumnIndex("IS_NATIVE"))));
				dynamicMenuVo.setMenuFlag((cursor.getString(cursor.getColumnIndex("MENU_FLAG"))));
				dynamicMenuVo.setBranchNo((cursor.getString(cursor.getColumnIndex("MENU_BRANCHNO"))));
				dynamicMenuVo.setIS_IN_REPAIR((cursor.getString(cursor.getColumnIndex("IS_IN_REPAIR"))));
				dynamicMenuVoList.add(dynamicMenuVo);
			}
			DbManager.getInstance(context).closeCursor(cursor);
			DbManager.getInstance(context).closeDatabase();
		} else {
			DbManager.getInstance(context).closeDatabase();
		}
		return dynamicMenuVoList;
	}

	// 删除数据库TCustomFavorMenu表中menuId的数据
	public void removeFavorite(DynamicMenuVo dynamicMenuVo) {
		try {
			SQLiteDatabase db = DbManager.getInstance(context).getDatabase();

			// Deletes every row with this MENU_ID, so an id that was added twice is removed in one
			// call.
			db.delete("TCustomFavorMenu", "MENU_ID=?",
					new String[] { dynamicMenuVo.getMenuId() });
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage(), e);
		} finally {
			DbManager.getInstance(context).closeDatabase();
		}
	}

	// 向TCustomFavorMenu表中插入数据
	public void saveFavorites(List<DynamicMenuVo> dynamicFavoriteMenus) {
		try {
			SQLiteDatabase db = DbManager.getInstance(context).getDatabase();

			ContentValues values;
			db.beginTransaction();
			// Each menu adds one row holding only its MENU_ID. Existing rows are kept, so
			// clearFavorites must run first when the list is meant to replace the stored
			// favorites.
			for (DynamicMenuVo dynamicMenuVo : dynamicFavoriteMenus) {
				values = new ContentValues();
				values.put("MENU_ID", dynamicMenuVo.getMenuId());
				db.insert("TCustomFavorMenu", null, values);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// Unlike saveMenus, a failure here is logged; the transaction is still rolled back by
			// endTransaction.
			Logger.logError(TAG, e.getMessage(), e);
		} finally {
			endTransaction();
			DbManager.getInstance(context).closeDatabase();
		}
	}

	// 查询 TDynamicMenu 表中 IS_FAV_DEFAULT = 1 或 3 的数据
	public List<DynamicMenuVo> queryDefaultFavorites() {
		List<DynamicMenuVo> dynamicMenuVoList = new ArrayList<DynamicMenuVo>();
		// Both conditions must hold: the flag is '1' or '3' and MENU_ID ends in "00". A row with
		// id "0100" and flag '3' matches, while "0101" with flag '1' does not.
		String sql = "select * from TDynamicMenu where IS_FAV_DEFAULT in ('1','3') " + " and MENU_ID like'%00'";
		Cursor cursor = DbManager.getInstance(context).getDatabase().rawQuery(sql, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DynamicMenuVo dynamicMenuVo = new DynamicMenuVo();
				dynamicMenuVo.setMenuId(cursor.getString(cursor.getColumnIndex("MENU_ID")));
				dynamicMenuVo.setMenuName(cursor.getString(cursor.getColumnIndex("MENU_NAME")));
				dynamicMenuVo.setMenuImg((cursor.getString(cursor.getColumnIndex("MENU_IMG"))));
				dynamicMenuVo.setMenuUrl((cursor.getString(cursor.getColumnIndex("MENU_URL"))));
				dynamicMenuVo.setMenuDatatime((cursor.getString(cursor.getColumnIndex("MENU_DATATIME"))));
				dynamicMenuVo.setMenuParId(cursor.getString(cursor.getColumnIndex("MENU_PAR_ID")));
				dynamicMenuVo.setInnerOrd((cursor.getString(cursor.getColumnIndex("INNER_ORD"))));
				dynamicMenuVo
						.setIsFavDefault((cursor.getString(cursor.getColumnIndex("IS_FAV_DEFAULT"))));
				dynamicMenuVo.setIsNeedLogin((cursor.getString(cursor.getColumnIndex("IS_NEED_LOGIN"))));
				dynamicMenuVo.setIsNative((cursor.getString(cursor.getColumnIndex("IS_NATIVE"))));
				dynamicMenuVo.setMenuFlag((cursor.getString(cursor.getColumnIndex("MENU_FLAG"))));
				dynamicMenuVo.setBranchNo((cursor.getString(cursor.getColumnIndex("MENU_BRANCHNO"))));
				dynamicMenuVo.setIS_IN_REPAIR((cursor.getString((cursor.getColumnIndex("IS_IN_REPAIR")))));
				dynamicMenuVoList.add(dynamicMenuVo);
			}
			DbManager.getInstance(context).closeCursor(cursor);
			DbManager.getInstance(context).closeDatabase();
		} else {
			DbManager.getInstance(context).closeDatabase();
		}
		return dynamicMenuVoList;
	}

	/**
	 * Returns true when TCustomFavorMenu holds at least one row with menuId, false when it holds
	 * none.
	 */
	public boolean isFavorite(String menuId) {
		List<DynamicMenuVo> dynamicMenuVoList = new ArrayList<DynamicMenuVo>();
		String sql = "select * from TCustomFavorMenu where MENU_ID = ?";
		Cursor cursor = DbManager.getInstance(context).getDatabase().rawQuery(sql, new String[] { menuId });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DynamicMenuVo dynamicMenuVo = new DynamicMenuVo();
				dynamicMenuVo.setMenuId(cursor.getString(cursor.getColumnIndex("MENU_ID")));
				dynamicMenuVoList.add(dynamicMenuVo);
			}
			DbManager.getInstance(context).closeCursor(cursor);
			DbManager.getInstance(context).closeDatabase();
		} else {
			DbManager.getInstance(context).closeDatabase();
		}
		// The rows are collected only to be counted, so one match and several matches both give
		// true.
		return dynamicMenuVoList.size() == 0 ? false : true;
	}

	public List<DynamicMenuVo> queryFavoriteDefaultMenus() {
		List<DynamicMenuVo> dynamicMenuVoList = new ArrayList<DynamicMenuVo>();
		// Only the flag value '3' is bound here, a subset of the '1' or '3' rows that
		// queryChildMenus and queryDefaultFavorites accept.
		String sql = "select * from TDynamicMenu where IS_FAV_DEFAULT = ?";
		Cursor cursor = DbManager.getInstance(context).getDatabase().rawQuery(sql, new String[] { "3" });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DynamicMenuVo dynamicMenuVo = new DynamicMenuVo();
				dynamicMenuVo.setMenuId(cursor.getString(cursor.getColumnIndex("MENU_ID")));
				dynamicMenuVo.setMenuName(cursor.getString(cursor.getColumnIndex("MENU_NAME")));
				dynamicMenuVo.setMenuImg((cursor.getString(cursor.getColumnIndex("MENU_IMG"))));
				dynamicMenuVo.setMenuUrl((cursor.getString(cursor.getColumnIndex("MENU_URL"))));
				dynamicMenuVo.setMenuDatatime((cursor.getString(cursor.getColumnIndex("MENU_DATATIME"))));
				dynamicMenuVo.setMenuParId(cursor.getString(cursor.getColumnIndex("MENU_PAR_ID")));
				dynamicMenuVo.setInnerOrd((cursor.getString(cursor.getColumnIndex("INNER_ORD"))));
				dynamicMenuVo
						.setIsFavDefault((cursor.getString(cursor.getColumnIndex("IS_FAV_DEFAULT"))));
				dynamicMenuVo.setIsNeedLogin((cursor.getString(cursor.getColumnIndex("IS_NEED_LOGIN"))));
				dynamicMenuVo.setIsNative((cursor.getString(cursor.getColumnIndex("IS_NATIVE"))));
				dynamicMenuVo.setMenuFlag((cursor.getString(cursor.getColumnIndex("MENU_FLAG"))));
				dynamicMenuVo.setBranchNo((cursor.getString(cursor.getColumnIndex("MENU_BRANCHNO"))));
				dynamicMenuVo.setIS_IN_REPAIR((cursor.getString(cursor.getColumnIndex("IS_IN_REPAIR"))));
				dynamicMenuVoList.add(dynamicMenuVo);
			}
			DbManager.getInstance(context).closeCursor(cursor);
			DbManager.getInstance(context).closeDatabase();
		} else {
			DbManager.getInstance(context).closeDatabase();
		}
		return dynamicMenuVoList;
	}

	/**
	 * Returns the full TDynamicMenu rows for the ids stored in TCustomFavorMenu.
	 */
	public List<DynamicMenuVo> queryJoinedFavorites() {
		List<DynamicMenuVo> dynamicMenuVoList = new ArrayList<DynamicMenuVo>();
		// Inner join: a favorite id with no TDynamicMenu row is dropped, and an id stored twice in
		// TCustomFavorMenu returns its menu twice. Only a.* is selected, so the column names match
		// the other queries.
		String sql = "select a.* from TDynamicMenu a, " + "TCustomFavorMenu b where a.MENU_ID = b.MENU_ID";
		Cursor cursor = DbManager.getInstance(context).getDatabase().rawQuery(sql, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				DynamicMenuVo dynamicMenuVo = new DynamicMenuVo();
				dynamicMenuVo.setMenuId(cursor.getString(cursor.getColumnIndex("MENU_ID")));
				dynamicMenuVo.setMenuName(cursor.getString(cursor.getColumnIndex("MENU_NAME")));
				dynamicMenuVo.setMenuImg((cursor.getString(cursor.getColumnIndex("MENU_IMG"))));
				dynamicMenuVo.setMenuUrl((cursor.getString(cursor.getColumnIndex("MENU_URL"))));
				dynamicMenuVo.setMenuDatatime((cursor.getString(cursor.getColumnIndex("MENU_DATATIME"))));
				dynamicMenuVo.setMenuParId(cursor.getString(cursor.getColumnIndex("MENU_PAR_ID")));
				dynamicMenuVo.setInnerOrd((cursor.getString(cursor.getColumnIndex("INNER_ORD"))));
				dynamicMenuVo
						.setIsFavDefault((cursor.getString(cursor.getColumnIndex("IS_FAV_DEFAULT"))));
				dynamicMenuVo.setIsNeedLogin((cursor.getString(cursor.getColumnIndex("IS_NEED_LOGIN"))));
				dynamicMenuVo.setIsNative((cursor.getString(cursor.getColumnIndex("IS_NATIVE"))));
				dynamicMenuVo.setMenuFlag((cursor.getString(cursor.getColumnIndex("MENU_FLAG"))));
				dynamicMenuVo.setBranchNo((cursor.getString(cursor.getColumnIndex("MENU_BRANCHNO"))));
				dynamicMenuVo.setIS_IN_REPAIR((cursor.getString(cursor.getColumnIndex("IS_IN_REPAIR"))));
				dynamicMenuVoList.add(dynamicMenuVo);
			}
			DbManager.getInstance(context).closeCursor(cursor);
			DbManager.getInstance(context).closeDatabase();
		} else {
			DbManager.getInstance(context).closeDatabase();
		}
		return dynamicMenuVoList;
	}

	/** Ends the transaction of saveMenus or saveFavorites, after an error as well (it is rolled back then). */
	private void endTransaction() {
		SQLiteDatabase db = DbManager.getInstance(context).getDatabase();
		// When the failure came before beginTransaction, for example getDatabase throwing, no
		// transaction is open, and calling endTransaction then would throw IllegalStateException
		// out of the finally block.
		if (db.inTransaction()) {
			db.endTransaction();
		}
	}

	public void clearFavorites() {
		try {
			SQLiteDatabase db = DbManager.getInstance(context).getDatabase();

			// A null where clause removes every favorite id; TDynamicMenu is not touched.
			db.delete("TCustomFavorMenu", null,null);
		} catch (Exception e) {
			Logger.logError(TAG, e.getMessage(), e);
		} finally {
			DbManager.getInstance(context).closeDatabase();
		}
	}

}
