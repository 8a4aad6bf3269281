package com.brinevik.zjrc.mbank.android.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.edog.ELibrary;

/**
 * @ClassName: DbHelper
 * @Description: 数据库辅助类
 */
public class DbHelper extends SQLiteOpenHelper {

	static {
		// Runs once, when the class is first initialized, before any constructor runs.
		ELibrary.getLibrary().i1("MTQyNw==");
	}

	/**
	 * 数据库辅助对象构造器
	 *
	 * @param context 上下文
	 * @param name    数据库名
	 */
	public DbHelper(Context context, String name) {
		// The version passed here decides which callback runs: a new file gets onCreate, and a
		// file stored at a lower version gets onUpgrade.
		super(context, name, null, DbConfig.DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	/**
	 * @param db 数据库
	 */
	private void createTables(SQLiteDatabase db) {
		// The menus of DynamicMenuDao, and the ids of the menus the user keeps as favourites.
		db.execSQL("CREATE TABLE IF NOT EXISTS TDynamicMenu (MENU_ID TEXT, MENU_NAME TEXT, MENU_IMG TEXT,"
				+ " MENU_URL TEXT, MENU_DATATIME TEXT, MENU_PAR_ID TEXT, INNER_ORD TEXT, IS_FAV_DEFAULT TEXT,"
				+ " IS_NEED_LOGIN TEXT, IS_NATIVE TEXT, MENU_FLAG TEXT, MENU_BRANCHNO TEXT, IS_IN_REPAIR TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS TCustomFavorMenu (MENU_ID TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The menus are fetched again, so older tables are dropped rather than migrated.
		db.execSQL("DROP TABLE IF EXISTS TDynamicMenu");
		db.execSQL("DROP TABLE IF EXISTS TCustomFavorMenu");
		createTables(db);
	}

}
