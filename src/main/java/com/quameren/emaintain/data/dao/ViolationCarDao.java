/*
 * Stores the car identification fields needed for violation lookups in the violationCar table,
 * keyed by CarInfoId. DatabaseHelper runs CREATE_CARS_SQL on first install, and runs DROP_CARS_SQL
 * then CREATE_CARS_SQL when upgrading from version 1. Each method opens the shared helper's
 * database and works on rows matching a CarInfoId. The column has no unique constraint, so the
 * read methods take the first match while update and delete touch every match.
 */
package com.quameren.emaintain.data.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quameren.emaintain.data.model.ViolationedCar;

/**
 * 记录违章车辆，采用关联字段为车辆信息id
 */
public class ViolationCarDao {
    /**
     * Every column besides _id is a nullable varchar(50). The column names are repeated as
     * literals in each method, so renaming one means changing them all.
     */
    public static final String CREATE_CARS_SQL = "create table violationCar (" +
            "_id integer primary key autoincrement," +
            "CarInfoId varchar(50)," +
            "EngineNumber varchar(50),subEngineNumber varchar(50)," +
            "FrameNumber varchar(50),subFrameNumber varchar(50)," +
            "CarNumber varchar(50)," +
            "RegistNumber varchar(50)," +
            "CityCode varchar(50))";

    public static final String DROP_CARS_SQL = "drop table if exists violationCar";

    /**
     * 向违章车辆表中插入数据
     */
    public static void insertViolationCar(String carInfoId, String engineNumber, String subEngineNumber, String frameNumber, String subFrameNumber, String carNumber, String registNumber, String cityCode) {
        // Inserts without checking for an existing row; existsByCarInfoId answers that. Values are
        // bound as arguments in the same order as the column list.
        SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
        database.execSQL("insert into violationCar(CarInfoId,EngineNumber,subEngineNumber,FrameNumber,subFrameNumber,CarNumber,RegistNumber,CityCode) values (?,?,?,?,?,?,?,?)",
                new String[]{carInfoId,
                        engineNumber, subEngineNumber,
                        frameNumber, subFrameNumber,
                        carNumber, registNumber,
                        cityCode});
    }

    /**
     * 通过车辆信息id判断是否存在信息
     */
    public static boolean existsByCarInfoId(String carInfoId) {
        boolean exist = false;
        // A null id returns false without touching the database.
        if (carInfoId != null) {
            SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
            String sql = "select * from violationCar where CarInfoId = ?";
            String[] args=new String[]{carInfoId};
            Cursor cursor = database.rawQuery(sql,args );
            // moveToFirst is true only when at least one row matched.
            exist = cursor.moveToFirst();
            cursor.close();
        }
        return exist;
    }

    /**
     * 通过车辆信息id查询信息
     */
    public static ViolationedCar queryByCarInfoId(String carInfoId) {
        ViolationedCar car = null;
        SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
        // Null columns mean every column is selected; the remaining nulls leave grouping, having
        // and ordering unset.
        Cursor cursor = database.query("violationCar", null, "CarInfoId = ?", new String[]{carInfoId}, null, null, null);
        if (cursor != null)
            if (cursor.moveToFirst()) {
                car = new ViolationedCar();
                String engineNumber = cursor.getString(cursor.getColumnIndex("EngineNumber"));
                String subEngineNumber = cursor.getString(cursor.getColumnIndex("subEngineNumber"));
                String frameNumber = cursor.getString(cursor.getColumnIndex("FrameNumber"));
                String subFrameNumber = cursor.getString(cursor.getColumnIndex("subFrameNumber"));
                String carNumber = cursor.getString(cursor.getColumnIndex("CarNumber"));
                String registNumber = cursor.getString(cursor.getColumnIndex("RegistNumber"));
                String cityCode = cursor.getString(cursor.getColumnIndex("CityCode"));

                car.setEngineNumber(engineNumber);
                car.setSubEngineNumber(subEngineNumber);
                car.setCarNumber(carNumber);
                car.setCityCode(cityCode);
                car.setFrameNumber(frameNumber);
                car.setSubFrameNumber(subFrameNumber);
                car.setRegistNumber(registNumber);
            }
        if (cursor != null)
            cursor.close();
        return car;
    }

    /**
     * 通过车辆信息id更新违章车辆信息
     *
     * @return 更新了的行数
     */
    public static int updateViolationCar(ViolationedCar car) {
        SQLiteDatabase database = DatabaseHelper.getInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("EngineNumber", car.getEngineNumber());
        values.put("subEngineNumber", car.getSubEngineNumber());
        values.put("FrameNumber", car.getFrameNumber());
        values.put("subFrameNumber", car.getSubFrameNumber());
        values.put("CarNumber", car.getCarNumber());
        values.put("RegistNumber", car.getRegistNumber());
        values.put("CityCode", car.getCityCode());
        // CarInfoId is rewritten with the same value it is matched on, so the row keeps its key.
        values.put("CarInfoId", car.getCarInfoId());

        // Returns the number of rows changed, which is 0 when no row has this CarInfoId.
        return database.update("violationCar", values, "CarInfoId=?", new String[]{car.getCarInfoId()});
    }

    /**
     * 通过车辆信息id删除违章车辆信息
     *
     * @return 删除了的行数
     */
    public static int deleteByCarInfoId(String carInfoId) {
        // Returns the number of rows removed, 0 when none matched.
        SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
        return database.delete("violationCar", "CarInfoId = ?", new String[]{carInfoId});
    }
}
