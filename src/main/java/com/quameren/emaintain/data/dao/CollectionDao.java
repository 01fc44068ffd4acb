/*
 * Stores favourited businesses in one SQLite table whose columns are built when the class loads,
 * from the JSON fields Gson writes for an empty CollectBussiness. Writes turn a business into JSON
 * and insert each key as a column. Reads turn each row back into JSON and let Gson rebuild the
 * object, so the model's field names and the table's columns must match. Every method goes through
 * the DatabaseHelper singleton. addCollection replaces any row with the same businessId inside one
 * transaction, and addCollections wraps many such calls in an outer transaction.
 */
package com.quameren.emaintain.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quameren.emaintain.data.model.CollectBussiness;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionDao {
	private static final String TAG = CollectionDao.class.getSimpleName();

    /**
     * 添加收藏，因为每次抓取的商家列表中广告都不重复。
     * 所以为了减少map的相同业务，既可以从数据库中查询到，
     * 又可以从list中查询到的重复占用，这里我们仅仅保存商家信息，不保存广告信息。
     * 另外：保存的商家信息中可能残留了每次抓取的物理距离信息及其他非商家信息，
     * 请不要根据商家信息去还原对象
     */
	public static final boolean addCollection(CollectBussiness business) {
		// Works on a copy so that clearing the ads does not change the caller's object; ads are
		// never stored.
		business = business.clone();
		business.setAds(null);
    	SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
    	database.beginTransaction();
    	try {
    		//先删除已添加的同id的business
    		deleteByBusinessId(business.getBusinessId());
    		// Gson leaves out null fields by default, so only non-null fields become columns in
    		// this insert. Each key must be one of CollectionTable.COLUMNS, or execSQL throws and
    		// the method returns false.
    		JSONObject json = new JSONObject(new Gson().toJson(business));
    		Iterator<String> keysIt = json.keys();
    		String[] valStrings = new String[json.length()];
    		int index = 0;
    		StringBuilder columns = new StringBuilder();
    		StringBuilder params = new StringBuilder();
    		while(keysIt.hasNext()) {
    			String key = keysIt.next();
    			columns.append(key+",");
    			params.append("?,");
    			// Every value is bound as a string, matching the varchar columns. For example,
    			// keys businessId and f1 give columns "businessId,f1," and params "?,?,".
    			valStrings[index++] = json.getString(key);
    		}
	    	// The trailing comma is cut from both lists, so "?,?," becomes "?,?". With no keys,
	    	// substring(0, -1) throws, and the catch turns that into false.
	    	String insertSql = String.format("insert into %s(%s) values(%s)", 
	    			CollectionTable.TABLE_NAME, 
	    			columns.substring(0, columns.length()-1), 
	    			params.substring(0, params.length()-1));
	    	LogUtil.info(TAG, insertSql+", insert values:"+Arrays.asList(valStrings));
	    	database.execSQL(insertSql, valStrings);
	    	// Reached only when both the delete and the insert succeeded; otherwise endTransaction
	    	// rolls back the delete too, and the old row is kept.
	    	database.setTransactionSuccessful();
    	} catch(Exception e) {
    		LogUtil.error(TAG, e);
    		return false;
    	} finally {
    		database.endTransaction();
    	}
    	return true;
    }

	/**
	 * 批量添加收藏，不能逐个调用addCollection，它里面有数据库操作
	 */
	public static final void addCollections(List<CollectBussiness> collectBussinesses) {
		// Android nests each transaction begun by addCollection inside this outer one. Nothing is
		// committed until the outer transaction ends successfully, and one failed inner
		// transaction makes the whole batch roll back.
		SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
		database.beginTransaction();
    	try {
			for(CollectBussiness bessiness : collectBussinesses){
				if(!addCollection(bessiness)){
					LogUtil.info(TAG, "addCollections failed at businessId:" + bessiness.getBusinessId() + ", batch rolled back");
					// Returning here skips setTransactionSuccessful, so the finally block rolls
					// back every row written so far.
					return;
				}
			}
			database.setTransactionSuccessful();
    	} catch(Exception e) {
    		LogUtil.error(TAG, e);
    	} finally {
    		database.endTransaction();
    	}
    }
	
	/**
	 * Deletes every row with this businessId and returns how many were removed. addCollection
	 * calls it inside its own transaction, so the delete and the insert commit together.
	 */
	public static final int deleteByBusinessId(String businessId) {
    	SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
    	int count = database.delete(CollectionTable.TABLE_NAME, "businessId=?", new String[]{businessId});
    	LogUtil.info(TAG, "delete row count:" + count);
    	return count;
    }
	
	public static final int deleteAllCollections() {
    	SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
    	int count = database.delete(CollectionTable.TABLE_NAME, null, null);
    	LogUtil.info(TAG, "delete row count:" + count);
    	return count;
    }
	
	/**
	 * Returns null, not an empty list, when the table is empty, because toList does.
	 */
	public static final List<CollectBussiness> queryAllCollections(){
		SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
		List<CollectBussiness> list = toList(database.rawQuery("select * from "+CollectionTable.TABLE_NAME, null));
		LogUtil.info(TAG, "queryAllCollection:" + String.valueOf(list));
		return list;
	}
	
	/**
	 * Reads only the first matching row and returns null when none matches; the cursor is closed
	 * either way.
	 */
	public static final CollectBussiness queryByBusinessId(String businessId){
		CollectBussiness collectionBussiness = null;
		SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
		Cursor cursor = database.rawQuery("select * from "+CollectionTable.TABLE_NAME+" where businessId=?", new String[]{businessId});
		if(cursor!=null) {
			if(cursor.getCount()>0){
				//there is at least one record of given businessId
				cursor.moveToFirst();
				collectionBussiness = toBussiness(cursor);
				LogUtil.info(TAG, "query bussiness:"+collectionBussiness);
			}
			cursor.close();
		}
		return collectionBussiness;
	}
	
	/**
	 * Returns null when there are no rows. Otherwise it returns an array sized by getCount and
	 * filled in row order from the single selected column.
	 */
	public static final String[] queryAllBusinessIds(){
		String[] ids = null;
		SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
		Cursor cursor = database.rawQuery("select businessId from "+CollectionTable.TABLE_NAME, null);
		if(cursor!=null) {
			int count = cursor.getCount();
			if(count>0){
				ids = new String[count];
				int index = 0;
				while(cursor.moveToNext()){
					ids[index++] = cursor.getString(0);
				}
				LogUtil.info(TAG, "query bussiness ids:"+Arrays.asList(ids));
			}
			cursor.close();
		}
		return ids;
	}
	
	/**
	 * True when one or more rows carry this businessId; the cursor is closed before returning.
	 */
	public static final boolean existsByBusinessId(String businessId){
		boolean result = false;
		SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
		Cursor cursor = database.rawQuery("select * from "+CollectionTable.TABLE_NAME+" where businessId=?", new String[]{businessId});
		if(cursor!=null) {
			if(cursor.getCount()>0){
				//exists the record with given businessId
				result = true;
				LogUtil.info(TAG, "query bussiness id="+businessId+":"+cursor.getCount());
			}
			cursor.close();
		}
		return result;
	}
	
	/**
	 * Closes the cursor it is given, so callers must not use that cursor afterwards. Returns null
	 * for an empty result.
	 */
	public static final List<CollectBussiness> toList(Cursor cursor){
		List<CollectBussiness> list = null;
		if(cursor!=null) {
			if (cursor.getCount()>0){
				list = new ArrayList<CollectBussiness>(cursor.getCount());
				while (cursor.moveToNext()) {//Cursor初始位置在首条记录之前
					list.add(toBussiness(cursor));
				}
			}
			cursor.close();
		}
		return list;
	}
	
	/**
	 * Reads each known column as a string into a JSON object and lets Gson convert those strings
	 * to the model's field types. A JSONException is logged, and Gson still builds from whatever
	 * keys were put.
	 */
	private static final CollectBussiness toBussiness(Cursor cursor){
		JSONObject json = new JSONObject();
		try {
			for(int columnIndex=0;columnIndex<CollectionTable.COLUMNS.length;columnIndex++){
				String column = CollectionTable.COLUMNS[columnIndex];
				json.put(column,  cursor.getString(cursor.getColumnIndex(column)));
			}
		} catch (JSONException e) {
			LogUtil.error(TAG, e);
		}
		return new Gson().fromJson(json.toString(), CollectBussiness.class);
	}
	
	/**
	 * Holds the table name, its column list and its create statement. All of them are filled once
	 * by the static initializer the first time the class is used, for example by
	 * DatabaseHelper.createTables.
	 */
	public static final class CollectionTable {
		public static final String TABLE_NAME = "my_collection";
		
		static String[] COLUMNS;
		
		static String CREATE_TABLE_SQL = "create table "+TABLE_NAME+" (%s)";
		static {
			initColumns();
		}
		
		// Table columns are derived from the JSON fields of an empty CollectBussiness
		private static void initColumns() {
			try {
				CollectBussiness business = new CollectBussiness();
				JSONObject json = new JSONObject(new Gson().toJson(business));
				LogUtil.info(TAG, "MyCollention table colunms:"+json.toString());
				Iterator<String> colunmsIt = json.keys();
				COLUMNS = new String[json.length()];
				int index = 0;
				StringBuilder colunmsStr = new StringBuilder();
				while(colunmsIt.hasNext()) {
					COLUMNS[index] = colunmsIt.next();
					// Each field becomes an untyped varchar column. For example, fields f1 and f2
					// give "f1 varchar,f2 varchar" and the statement "create table my_collection
					// (f1 varchar,f2 varchar)".
					colunmsStr.append(COLUMNS[index]).append(" varchar,");
					index++;
				}
				String createColumnssString = colunmsStr.substring(0, colunmsStr.length()-1);
				CREATE_TABLE_SQL= String.format(CREATE_TABLE_SQL, createColumnssString);
				LogUtil.info(TAG, "MyCollention SQL_CREATE_TABLE:"+CREATE_TABLE_SQL);
			} catch (JSONException e) {
				// On a JSONException the format step is skipped, so CREATE_TABLE_SQL still holds
				// its %s placeholder.
				LogUtil.error(TAG, e);
			}
		}
	}

}
