/*
 * Stores MPP records, each with its code, name and parent MCC code, in a separate SQLite database.
 * insertMPPdb bulk-loads a list in one transaction, getMppByMcc returns the MPPs under one MCC
 * code, getAllMPP returns every row with its id, and deleteAllData empties the table. Each method
 * opens the database and closes it before returning.
 */
package com.selvirex.Balinee.room;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBHelperMPP extends SQLiteOpenHelper {

    /**
     * Raising this version makes onUpgrade drop the table, so all stored MPP rows are lost until
     * they are loaded again.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "offline_mpp_db";
    private static final String TABLE_NAME = "offline_mpp_table";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_MPP_NAME = "mpp_name";
    private static final String COLUMN_MPP_CODE = "mpp_code";
    private static final String COLUMN_MCC_CODE = "mcc_code";

    public DBHelperMPP(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * id is INTEGER PRIMARY KEY and gets its value from SQLite, while mcc_code links each MPP to
     * an MCC row by value only, with no foreign-key constraint.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create table
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_MCC_CODE + " TEXT, "
                + COLUMN_MPP_CODE + " TEXT, "
                + COLUMN_MPP_NAME + " TEXT) ";
        db.execSQL(createTableQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop the table if it exists and recreate it
        String dropTableQuery = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(dropTableQuery);
        onCreate(db);
    }

    /**
     * The list is written in a single transaction, so a thrown exception leaves the table as it
     * was, and a running count of rows is logged per insert.
     */
    public void insertMPPdb(List<OfflineDataMpp> dataList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Log.d("ConstraintLayoutStates","total "+dataList.size());
            int progress = 0;
            for (OfflineDataMpp data : dataList) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_MCC_CODE, data.getMcc_code());
                values.put(COLUMN_MPP_NAME, data.getMpp_name());
                values.put(COLUMN_MPP_CODE, data.getMpp_code());
                // insert returns -1 for a failed row instead of throwing, so that row is dropped
                // while the rest still commit.
                db.insert(TABLE_NAME, null, values);
                progress++;
                Log.d("ConstraintLayoutStates","progress: "+progress);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The MCC code is bound as a query parameter. Matching rows become OfflineDataMpp objects
     * without their id, and an unknown code yields an empty list.
     */
    public List<OfflineDataMpp> getMppByMcc(String mcc_code){
        SQLiteDatabase db = this.getReadableDatabase();
        List<OfflineDataMpp> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM offline_mpp_table WHERE mcc_code = ?",
                new String[]{mcc_code});
        if (cursor.moveToFirst()) {
            do {
                OfflineDataMpp data = new OfflineDataMpp();
                data.setMcc_code(cursor.getString(cursor.getColumnIndex(COLUMN_MCC_CODE)));
                data.setMpp_name(cursor.getString(cursor.getColumnIndex(COLUMN_MPP_NAME)));
                data.setMpp_code(cursor.getString(cursor.getColumnIndex(COLUMN_MPP_CODE)));
                result.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return result;
    }


    /**
     * Values are passed in the order id, mpp_code, mpp_name, mcc_code, matching the four-argument
     * OfflineDataMpp constructor. Reordering either side swaps fields silently, since all three
     * text values are strings.
     */
    public List<OfflineDataMpp> getAllMPP() {
        List<OfflineDataMpp> dataList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        if (cursor.moveToFirst()) {
            do {
                OfflineDataMpp data = new OfflineDataMpp(
                        cursor.getInt(cursor.getColumnIndex(COLUMN_ID)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_MPP_CODE)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_MPP_NAME)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_MCC_CODE))
                );
                dataList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataList;
    }

    /**
     * Removes all rows but leaves the table in place, so a following insertMPPdb call needs
     * nothing recreated.
     */
    public void deleteAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }
}
