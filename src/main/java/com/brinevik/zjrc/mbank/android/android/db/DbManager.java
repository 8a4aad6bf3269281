/*
 * Keeps one process-wide DbManager, whose DbHelper opens "BbwMBank.db". The writable database is
 * cached after the first getDatabase call. Only the Context passed to the first getInstance call
 * is used; later ones are ignored.
 */
package com.brinevik.zjrc.mbank.android.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * @ClassName: DbManager
 * @Description: 数据库管理器
 */
public class DbManager {

	private static DbManager instance;
	private static Object LOCK = new Object();
	private DbHelper helper;
	private SQLiteDatabase database;

	private DbManager(Context context) {
		if (helper == null) {
			helper = new DbHelper(context, "BbwMBank.db");
		}
	}

	/**
	 * 获得数据库管理者对象
	 *
	 * @param context 上下文
	 * @return 数据库管理者对象
	 */
	public static DbManager getInstance(Context context) {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new DbManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 获得数据库对象
	 * 
	 * @return 数据库对象
	 */
	public SQLiteDatabase getDatabase() {
		// The database is opened lazily and reused; closeDatabase clears the cache, so the next
		// call opens it again.
		if (this.database == null) {
			this.database = this.helper.getWritableDatabase();
		}
		return this.database;
	}

	/**
	 * 关闭cursor
	 *
	 * @param cursor
	 */
	public void closeCursor(Cursor cursor) {
		if(cursor != null){
			cursor.close();
		}
	}

	/**
	 * 关闭数据库
	 */
	public void closeDatabase() {
		// Resetting the field to null lets getDatabase reopen the database instead of handing out
		// a closed one.
		if (this.database != null) {
			this.database.close();
			this.database = null;
		}
	}

}
