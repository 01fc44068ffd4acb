/*
 * Owns the app's single SQLite database file. It creates all three tables when the file is first
 * opened and adds or rebuilds tables when an older version is opened. The DAO classes reach it
 * only through getInstance, which builds one helper on the application context the first time it
 * is needed.
 */
package com.quameren.emaintain.data.dao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.utils.LogUtil;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    public static DatabaseHelper instance;
    /**
     * Synchronized so that two threads calling it for the first time at once still share one
     * helper, and so one database.
     */
    public static synchronized DatabaseHelper getInstance(){
        if(instance==null)
            instance = new DatabaseHelper(EmaintainApp.getInstance());
        return instance;
    }

    private static String DB_NAME = "emaintain.db";
    /**
     * Raising this makes the platform call onUpgrade with the stored version as oldVersion.
     */
    private static int DB_VERSION = 3;


    private DatabaseHelper(Context context, String name,
                           SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    private DatabaseHelper(Context context){
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.info(TAG,">>>>>>>>>SQLite onCreate<<<<<<<<<");
        // Runs only when the database file does not exist yet; the result is only logged.
        boolean result = createTables(db);
        LogUtil.info(TAG,">>>>>>Create tables ok::"+result);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case is a full path from that old version to the current one. The break keeps case
        // 1 from falling into case 2, which would run the shop-table create a second time.
        // Dropping violationCar discards its stored rows, and versions not listed change nothing.
        switch (oldVersion){
            case 1:
                db.beginTransaction();
                try {
                    //drop Table Car
                    db.execSQL(ViolationCarDao.DROP_CARS_SQL);
                    //re-create Table car with new sql
                    db.execSQL(ViolationCarDao.CREATE_CARS_SQL);

                    //create shop dynamics time table
                    db.execSQL(ShopBroadcastTimeDao.CREATE_TABLE_SQL);
                    db.setTransactionSuccessful();
                } catch (SQLException e) {
                    // A failed statement is logged, and endTransaction then rolls back every
                    // statement in this case.
                    LogUtil.error(TAG, e);
                }finally {
                    db.endTransaction();
                }
                break;
            case 2:
                db.beginTransaction();
                try {
                    //create shop dynamics time table
                    db.execSQL(ShopBroadcastTimeDao.CREATE_TABLE_SQL);
                    db.setTransactionSuccessful();
                }catch (SQLException e){
                    LogUtil.error(TAG, e);
                }finally {
                    db.endTransaction();
                }
                break;
            default:
                break;
        }
    }

    private boolean createTables(SQLiteDatabase db){
        // All three creates share one transaction, so if any of them fails, none is kept and false
        // is returned.
        db.beginTransaction();
        try {
            //create CollectBussiness table
            db.execSQL(CollectionDao.CollectionTable.CREATE_TABLE_SQL);

            //create violationCar table
            //关联车辆和车辆信息
            db.execSQL(ViolationCarDao.CREATE_CARS_SQL);

            //create shop dynamics time table
            db.execSQL(ShopBroadcastTimeDao.CREATE_TABLE_SQL);
            db.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            LogUtil.error(TAG, e);
        } finally {
            db.endTransaction();
        }
        return false;
    }

}
