/*
 * Keeps a local SQLite copy of location records, each pairing names and codes for state, district,
 * tehsil, village, hamlet, MCC and MPP, in one table. insertData bulk-loads a list inside a single
 * transaction while a horizontal progress dialog counts the rows. getDataByMccAndMpp and
 * getAllData read rows back as OfflineData objects, deleteAllData empties the table, and
 * isTableExists checks the schema. Each public method opens the database itself and closes it
 * before returning, so callers never hold a connection between calls.
 */
package com.selvirex.Balinee.room;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and that drops
     * the table with every stored row.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "offline_db";
    /**
     * The same table name is also written literally in the queries of getDataByMccAndMpp and
     * isTableExists, so renaming it here alone leaves those queries pointing at the old name.
     */
    private static final String TABLE_NAME = "offline_table";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_DISTRICT_NAME = "district_name";
    private static final String COLUMN_DISTRICT_CODE = "district_code";
    private static final String COLUMN_TEHSIL_NAME = "tehsil_name";
    private static final String COLUMN_TEHSIL_CODE = "tehsil_code";
    private static final String COLUMN_VILLAGE_NAME = "village_name";
    private static final String COLUMN_VILLAGE_CODE = "village_code";
    private static final String COLUMN_HAMLET_NAME = "hamlet_name";
    private static final String COLUMN_HAMLET_CODE = "hamlet_code";
    private static final String COLUMN_MCC_NAME = "mcc_name";
    private static final String COLUMN_MCC_CODE = "mcc_code";
    private static final String COLUMN_MPP_NAME = "mpp_name";
    private static final String COLUMN_MPP_CODE = "mpp_code";
    private static final String COLUMN_STATE_NAME = "state_name";
    private static final String COLUMN_STATE_CODE = "state_code";
    private AlertDialog dialog;
    /**
     * Built once in the constructor, then set up, shown and dismissed again on each insertData
     * call.
     */
    private ProgressDialog mProgressDialog;


    /**
     * The progress dialog used by insertData is built here from the given context rather than
     * taken from the caller.
     */
    public DBHelper(Context context, ProgressDialog progressDialog) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mProgressDialog = new ProgressDialog(context);
    }

    /**
     * The id column is INTEGER PRIMARY KEY, so SQLite fills it in when insertData leaves it out.
     * The column order here differs from the order of the constants, which is harmless because
     * every read looks columns up by name.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create table
        String createTableQuery = "CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_DISTRICT_NAME + " TEXT, "
                + COLUMN_DISTRICT_CODE + " TEXT, "
                + COLUMN_VILLAGE_NAME + " TEXT, "
                + COLUMN_VILLAGE_CODE + " TEXT, "
                + COLUMN_HAMLET_NAME + " TEXT, "
                + COLUMN_HAMLET_CODE + " TEXT, "
                + COLUMN_MCC_NAME + " TEXT, "
                + COLUMN_MCC_CODE + " TEXT, "
                + COLUMN_MPP_NAME + " TEXT, "
                + COLUMN_MPP_CODE + " TEXT, "
                + COLUMN_STATE_NAME + " TEXT, "
                + COLUMN_STATE_CODE + " TEXT, "
                + COLUMN_TEHSIL_NAME + " TEXT, "
                + COLUMN_TEHSIL_CODE + " TEXT)";
        db.execSQL(createTableQuery);
    }

    /**
     * Every stored row is discarded on a version change, and the table comes back empty until
     * insertData runs again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop the table if it exists and recreate it
        String dropTableQuery = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(dropTableQuery);
        onCreate(db);
    }

    /**
     * All rows go in under one transaction, so either the whole list is committed or, if an
     * exception escapes, none of it is. The bar's maximum is the list size: with 250 items it
     * climbs one step per insert and ends at 250 of 250. An empty list still shows and dismisses
     * the dialog and commits an empty transaction.
     */
    public void insertData(List<OfflineData> dataList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            int prog = 0;
            Log.d("ConstraintLayoutStates", "total " + dataList.size());
            mProgressDialog.setCancelable(true);
            mProgressDialog.setMessage("Syncing ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setProgress(0);
            mProgressDialog.setMax(dataList.size());
            mProgressDialog.show();
            for (OfflineData data : dataList) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_DISTRICT_NAME, data.getDistrictName());
                values.put(COLUMN_DISTRICT_CODE, data.getDistrictCode());
                values.put(COLUMN_VILLAGE_NAME, data.getVillageName());
                values.put(COLUMN_VILLAGE_CODE, data.getVillageCode());
                values.put(COLUMN_HAMLET_NAME, data.getHamletName());
                values.put(COLUMN_HAMLET_CODE, data.getHamletCode());
                values.put(COLUMN_MCC_NAME, data.getMccName());
                values.put(COLUMN_MCC_CODE, data.getMccCode());
                values.put(COLUMN_MPP_NAME, data.getMppName());
                values.put(COLUMN_MPP_CODE, data.getMppCode());
                values.put(COLUMN_STATE_NAME, data.getStateName());
                values.put(COLUMN_STATE_CODE, data.getStateCode());
                values.put(COLUMN_TEHSIL_NAME, data.getTehsilName());
                values.put(COLUMN_TEHSIL_CODE, data.getTehsilCode());
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing,
                // so such a row is skipped while the loop and the commit carry on.
                db.insert(TABLE_NAME, null, values);
                // Update Progressbar
                prog++;
                mProgressDialog.setProgress(prog);
            }
            // Only reaching this line commits; if anything above throws, endTransaction in the
            // finally block rolls every insert back.
            db.setTransactionSuccessful();
        } finally {
            // The dialog is dismissed on both success and failure, and endTransaction has to run
            // before close so the transaction is finished on an open connection.
            mProgressDialog.dismiss();
            db.endTransaction();
            db.close();
        }
    }


    /**
     * Returns only rows whose mcc_code and mpp_code both equal the arguments, which are bound as
     * parameters rather than spliced into the SQL. The id column is not copied into the results.
     * With no match the list comes back empty.
     */
    public List<OfflineData> getDataByMccAndMpp(String mcc_code, String mpp_code) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<OfflineData> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM offline_table WHERE mcc_code = ? AND mpp_code = ?", new String[]{mcc_code, mpp_code});
        // moveToFirst is false on an empty cursor, which skips the do-while so that it never reads
        // from a row that doesn't exist.
        if (cursor.moveToFirst()) {
            do {
                OfflineData data = new OfflineData();
                data.setDistrictCode(cursor.getString(cursor.getColumnIndex(COLUMN_DISTRICT_CODE)));
                data.setDistrictName(cursor.getString(cursor.getColumnIndex(COLUMN_DISTRICT_NAME)));
                data.setHamletCode(cursor.getString(cursor.getColumnIndex(COLUMN_HAMLET_CODE)));
                data.setHamletName(cursor.getString(cursor.getColumnIndex(COLUMN_HAMLET_NAME)));
                data.setVillageName(cursor.getString(cursor.getColumnIndex(COLUMN_VILLAGE_NAME)));
                data.setVillageCode(cursor.getString(cursor.getColumnIndex(COLUMN_VILLAGE_CODE)));
                data.setMccName(cursor.getString(cursor.getColumnIndex(COLUMN_MCC_NAME)));
                data.setMccCode(cursor.getString(cursor.getColumnIndex(COLUMN_MCC_CODE)));
                data.setMppName(cursor.getString(cursor.getColumnIndex(COLUMN_MPP_NAME)));
                data.setMppCode(cursor.getString(cursor.getColumnIndex(COLUMN_MPP_CODE)));
                data.setTehsilCode(cursor.getString(cursor.getColumnIndex(COLUMN_TEHSIL_CODE)));
                data.setTehsilName(cursor.getString(cursor.getColumnIndex(COLUMN_TEHSIL_NAME)));
                data.setStateCode(cursor.getString(cursor.getColumnIndex(COLUMN_STATE_CODE)));
                data.setStateName(cursor.getString(cursor.getColumnIndex(COLUMN_STATE_NAME)));
                result.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return result;
    }

    /**
     * Values are passed to the OfflineData constructor by position in this order, id first, so
     * this call and that constructor's parameter list must change together.
     */
    public List<OfflineData> getAllData() {
        List<OfflineData> dataList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        if (cursor.moveToFirst()) {
            do {
                OfflineData data = new OfflineData(
                        cursor.getInt(cursor.getColumnIndex(COLUMN_ID)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_DISTRICT_NAME)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_DISTRICT_CODE)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_VILLAGE_NAME)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_VILLAGE_CODE)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_HAMLET_NAME)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_HAMLET_CODE)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_MCC_NAME)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_MCC_CODE)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_MPP_NAME)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_MPP_CODE)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_STATE_NAME)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_STATE_CODE)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_TEHSIL_NAME)),
                        cursor.getString(cursor.getColumnIndex(COLUMN_TEHSIL_CODE))
                );
                dataList.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataList;
    }

    /**
     * Deletes rows but keeps the table, so isTableExists still returns true afterwards.
     */
    public void deleteAllData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }

    /**
     * Opening through this helper runs onCreate first when the database file is new. The check
     * then counts sqlite_master entries of type table named offline_table and returns true for any
     * count above zero.
     */
    public boolean isTableExists() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM sqlite_master WHERE type='table' AND name='offline_table'", null);
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        db.close();
        return exists;
    }

}
