/*
 * Stores MCC code and name pairs in their own SQLite database, separate from the other helpers.
 * insertMccData loads a list in one transaction, getAllMcc reads every row back with its id, and
 * deleteAllData empties the table. Each method opens and closes the database itself.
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

public class DBHelperMCC extends SQLiteOpenHelper {

    /**
     * Raising this version makes onUpgrade drop and recreate the table, which loses every stored
     * pair.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "offline_mcc_db";
    private static final String TABLE_NAME = "offline_mcc_table";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_MCC_NAME = "mcc_name";
    private static final String COLUMN_MCC_CODE = "mcc_code";

    public DBHelperMCC(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * INTEGER PRIMARY KEY makes id an alias for the rowid, so SQLite assigns it because inserts
     * never supply one.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create table
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_MCC_CODE + " TEXT, "
                + COLUMN_MCC_NAME + " TEXT) ";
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
     * The whole list commits as one transaction or not at all, and each row's running count is
     * logged. An empty list commits nothing.
     */
    public void insertMccData(List<OfflineDataMCC> dataList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            Log.d("ConstraintLayoutStates", "total " + dataList.size());
            int progress = 0;
            for (OfflineDataMCC data : dataList) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_MCC_CODE, data.getMcc_code());
                values.put(COLUMN_MCC_NAME, data.getMcc_name());
                // A row that fails comes back as -1 instead of raising an error, so it is skipped
                // without stopping the commit.
                db.insert(TABLE_NAME, null, values);
                progress++;
                Log.d("ConstraintLayoutStates", "progress: " + progress);
            }
            // Without this call, endTransaction in finally rolls back every insert above.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Arguments follow the OfflineDataMCC(id, mcc_code, mcc_name) order. An empty table gives an
     * empty list because moveToFirst fails.
     */
    public List<OfflineDataMCC> getAllMcc() {
        List<OfflineDataMCC> dataList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        if (cursor.moveToFirst()) {
            do {
                OfflineDataMCC data = new OfflineDataMCC(
                        cursor.getInt(cursor.getColumnIndex(COLUMN_ID)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_MCC_CODE)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_MCC_NAME))
                );
                dataList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataList;
    }

    /**
     * Clears rows but keeps the table, so later inserts need no schema step.
     */
    public void deleteAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }
}
