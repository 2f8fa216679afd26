/*
 * Stores JSON replies as text in a SQLite cache table keyed by a string, together with the time
 * each was saved. A read returns the row for a key only if it was saved after a cutoff time, and a
 * write replaces the key's row. Every read and write first calls initCache, which rebuilds the
 * table when it cannot be queried. The fenmeliaDb handle comes from the base class, and callers
 * open it first, as getFromUrl does.
 */
package com.fenmelia.json.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenmelia.db.BaseDbAdapter;
import com.fenmelia.json.JSONBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class JSONDbAdapter extends BaseDbAdapter{

	/**
	 * The cutoff is a day in the year 1900 (month index 1), so any stored row qualifies whatever
	 * its age.
	 */
	public JSONBaseAdapter getCacheJSON(String cacheKey) {
		Calendar datum=Calendar.getInstance();
		datum.set(1900, 1, 1);
		return getCacheJSON(cacheKey,datum.getTime());
	}
	
	/**
	 * The cutoff is now minus the given hours, so 24 at 12:00 gives 12:00 the day before.
	 */
	public JSONBaseAdapter getCacheJSON(String cacheKey, int hours) {
		Calendar datum=Calendar.getInstance();
		datum.add(Calendar.HOUR,-hours);
		return getCacheJSON(cacheKey,datum.getTime());
	}

	/**
	 * The cutoff is formatted to minutes while stored times include seconds, and the two are
	 * compared as text, so a row saved at 10:00:30 counts as newer than a 10:00 cutoff on the same
	 * day. A row whose text fails to parse yields null. Because cachekey is the primary key, at
	 * most one row matches.
	 */
	public JSONBaseAdapter getCacheJSON(String cacheKey, Date datum) {
		JSONBaseAdapter jsonObject = null;
		initCache();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String sqlString="";
		sqlString="select jsontext from cache where cachekey = ? and  datum >  ?";
		Cursor cursor =fenmeliaDb.rawQuery(sqlString, new String[] { cacheKey, df.format(datum) });
		try {
			while (cursor.moveToNext()) {
				jsonObject = new JSONBaseAdapter(cursor.getString(0));
			}
		} catch (Exception e) {
		} finally {
			cursor.close();

		}
		return jsonObject;
	}

	/**
	 * Deletes any row for the key, then inserts the new text with the current time to the second,
	 * each step in its own transaction; the delete keeps the insert from clashing with the primary
	 * key. Returns the object passed in.
	 */
	public JSONObject updateCacheJSON(String cacheKey, JSONObject jsonObject) {
		initCache();
		fenmeliaDb.beginTransaction();
		String sqlString="";
		sqlString = "delete from cache  where cachekey = ?";
		fenmeliaDb.execSQL(sqlString, new Object[] { cacheKey });
		fenmeliaDb.setTransactionSuccessful();
		fenmeliaDb.endTransaction();
		fenmeliaDb.beginTransaction();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sqlString = "insert into cache  (cachekey,jsontext,datum)"
				+ " values " + " ( ?, ?, ?)";
		SQLiteStatement stmt = fenmeliaDb.compileStatement(sqlString);
		stmt.bindString(1, cacheKey);
		stmt.bindString(2, jsonObject.toString());
		stmt.bindString(3, df.format(Calendar.getInstance().getTime()));
		stmt.execute();
		stmt.close();
		fenmeliaDb.setTransactionSuccessful();
		fenmeliaDb.endTransaction();
		return jsonObject;
	}

	
	/**
	 * Recreates the cache table if it is missing or cannot be read.
	 */
	public void initCache(){
		Cursor cursor=null;
		try {
			// The probe names all three columns, so a table missing any of them fails here and is
			// rebuilt, and its cached rows are lost.
			String sqlString="select count(*) from "
					+ " (select cachekey, jsontext, datum from cache) ";
			cursor = fenmeliaDb.rawQuery(sqlString, null);
			cursor.moveToFirst();
			cursor.getInt(0);
		} catch (Exception e1) {

			try {
				fenmeliaDb.execSQL("drop table cache");
			} catch (Exception e) {
			}

			try {

				fenmeliaDb.execSQL("create table cache "
						+ " ( cachekey text primary key , "
						+ "   jsontext text not null,datum date )");

			} catch (Exception e) {

			}
		} finally {
			// cursor is still null when rawQuery failed, and the exception that close then raises
			// is swallowed.
			try {
				cursor.close();
			} catch (Exception e) {

			}

		}

	}
}
