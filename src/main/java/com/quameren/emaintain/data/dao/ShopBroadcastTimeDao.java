/*
 * Keeps one latest-broadcast time per shop in its own table, which DatabaseHelper creates from
 * CREATE_TABLE_SQL. The table has no unique constraint on shop_id, so insertBroadcastTime adds a
 * row even for a known shop, while updateBroadcastTime changes only existing rows. Everything is
 * read back as a map from shop id to time.
 */
package com.quameren.emaintain.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quameren.emaintain.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 商家推送动态的最新时间数据库支持的相关接口
 */
public class ShopBroadcastTimeDao {
	private static final String TAG = ShopBroadcastTimeDao.class.getSimpleName();
	public static final String TABLE_NAME = "broadcast_time_of_shops";
	
	public static final String SHOP_ID_COLUMN = "shop_id";
	public static final String TIME_COLUMN = "time";
	
	/**
	 * The column order _id, shop_id, time is relied on by queryAllBroadcastTimes, which reads
	 * positions 1 and 2.
	 */
	public static final String CREATE_TABLE_SQL = "create table "+TABLE_NAME+" (_id integer primary key autoincrement, "
													+SHOP_ID_COLUMN+" varchar(50) NOT NULL, "
													+TIME_COLUMN+" TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP)";
	
	/**
	 * 插入一个商家动态的最新时间
	 */
	public static final boolean insertBroadcastTime(String shopId, long time) {
		boolean result = false;
    	SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
    	database.beginTransaction();
    	try {
	    	ContentValues values = new ContentValues();
	    	values.put(SHOP_ID_COLUMN, shopId);
	    	// The time is stored as the given long, so this insert never uses the
	    	// CURRENT_TIMESTAMP default.
	    	values.put(TIME_COLUMN, time);
	    	long id = database.insert(TABLE_NAME, null, values);
	    	database.setTransactionSuccessful();
	    	// insert returns -1 on failure, so only a positive row id counts as success.
	    	result = id > 0;
    	} catch(Exception e) {
    		LogUtil.error(TAG, e);
    	} finally {
    		database.endTransaction();
    	}
    	return result;
    }
	
	/**
	 * 更新一个已经存在的动态最新时间
	 */
	public static final boolean updateBroadcastTime(String shopId, long time) {
		boolean result = false;
    	SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
    	database.beginTransaction();
    	try {
	    	ContentValues values = new ContentValues();
	    	values.put(TIME_COLUMN,  time);
	    	// Updates every row for this shop and returns false when no row matched, for example
	    	// for a shop never inserted.
	    	int affectRows = database.update(TABLE_NAME, values, SHOP_ID_COLUMN + "=?", new String[]{shopId});
	    	database.setTransactionSuccessful();
	    	result = affectRows>0;
    	} catch(Exception e) {
    		LogUtil.error(TAG, e);
    	} finally {
    		database.endTransaction();
    	}
    	return result;
	}
	
	/**
	 * 删除某个商家的动态时间
	 */
	public static final int deleteByShopId(String shopId) {
    	SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
    	int count = database.delete(TABLE_NAME, SHOP_ID_COLUMN + "=?", new String[]{shopId});
    	LogUtil.info(TAG, "delete row count:" + count);
    	return count;
    }
	
	/**
	 * 删除所有的商家动态时间记录
	 */
	public static final int deleteAllBroadcastTimes(){
    	SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
    	int count = database.delete(TABLE_NAME, null, null);
    	LogUtil.info(TAG, "delete row count:" + count);
    	return count;
    }
	
	/**
	 * 查询所有的商家动态时间
	 */
	public static final Map<String, Long> queryAllBroadcastTimes(){
		// Returns null rather than an empty map when the table is empty.
		Map<String,Long> broadcastTimes = null;
		SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
		Cursor cursor = database.rawQuery("select * from "+TABLE_NAME, null);
		if(cursor!=null) {
			if(cursor.getCount()>0){
				broadcastTimes = new HashMap<String, Long>(cursor.getCount());
				while(cursor.moveToNext()) {//Cursor初始位置在首条记录之前
					// If a shop has several rows, each later row read replaces the earlier one in
					// the map.
					broadcastTimes.put(cursor.getString(1), cursor.getLong(2));
				}
			}
			cursor.close();
		}
		return broadcastTimes;
	}
}
