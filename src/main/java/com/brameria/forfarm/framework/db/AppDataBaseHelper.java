/*
 * Opens the SQLite database "model.db" at schema version 1 through one shared helper. onCreate and
 * onUpgrade are empty, so no tables are created here.
 */
package com.brameria.forfarm.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/********************************************************
 * 数据库操作帮助类
 * 
 */
public class AppDataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "model.db";
	private static final int DB_VERSION = 1;
	private static AppDataBaseHelper dbOpenHelper = null;

	private AppDataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * 获取DBOpenHelper的句柄
	 */
	public static synchronized AppDataBaseHelper getInstance(Context context) {

		// The method is synchronized, so concurrent first calls build only one helper. The Context
		// from that first call is kept, and contexts passed later are ignored.
		if (dbOpenHelper == null) {
			dbOpenHelper = new AppDataBaseHelper(context);
			return dbOpenHelper;
		} else {
			return dbOpenHelper;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
