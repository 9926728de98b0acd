/*
 * Maps FormModel objects to and from the rows of form_table through Room's runtime helpers. The
 * constructor prepares each write statement once against the given RoomDatabase: an insert
 * adapter, delete and update adapters keyed by id, and shared statements for deleting one row,
 * deleting all rows and flagging a row as synced. Reads either run at once on the calling thread
 * and return plain values, or return LiveData that re-runs its query when form_table is
 * invalidated. All 99 columns pass through two private mappers, so the SQL column lists and both
 * mappers have to change together.
 */
package com.selvirex.Balinee.save_form_database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * FormDao over form_table, written the way Room generates it: every write runs in a transaction
 * on the database it was built with, so the LiveData of getAllForms re-runs after it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDao_Impl implements FormDao {
    // This is the one database used by every adapter, shared statement, transaction and query
    // here. Each of them receives it at construction, so none can be pointed at another database
    // later.
    private final RoomDatabase __db;

    // Compiled once and reused for each insert. INSERT OR ABORT makes a row whose id already
    // exists fail with an exception instead of replacing the stored row.
    private final EntityInsertionAdapter<FormModel> __insertionAdapterOfFormModel;

    // Matches rows by id alone; every other value in the FormModel handed in is ignored.
    private final EntityDeletionOrUpdateAdapter<FormModel> __deletionAdapterOfFormModel;

    // Rewrites all 99 columns of the row whose id matches, including the id column itself.
    private final EntityDeletionOrUpdateAdapter<FormModel> __updateAdapterOfFormModel;

    // Each shared statement is compiled on first acquire and handed out again after release.
    // Because of this, every acquire below is paired with a release in a finally block.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllForm;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatusToTrue;

    public FormDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter acquires its statement, calls bind and executes the statement for
        // each call to insert.
        this.__insertionAdapterOfFormModel = new EntityInsertionAdapter<FormModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `form_table` (`id`,`farmer_pic`,`aadhar_cardFront`,`aadhar_cardBack`,`bank_Passbook`,`farmer_sign`,`farmer_thumb`,`payment_slip_img`,`aadharCard_No`,`farmer_name`,`father_husband_name`,`farmer_DOB`,`farmer_Age`,`house_no`,`hamlet`,`village`,`post_office`,`tehsil`,`district`,`state`,`pincode`,`mobile_no`,`landline_no`,`email`,`milk_production_date`,`desi_cow`,`cross_bread`,`buffalo`,`total`,`mill_production`,`house_hold_consumption`,`market_surplus`,`account_holder_name`,`self_declare`,`account_no`,`IFSC_code`,`bank_name`,`bank_branch_name`,`nominee_name`,`nominee_address`,`guardian_name`,`nominee_DOB`,`milk_producer`,`pooling_point_code`,`admisson_fee`,`share_quantity`,`recived_amount`,`transectionId`,`payment_status`,`strFifsc`,`fbank_name`,`fbranch_name`,`recipt_no`,`recipt_date`,`amount`,`n1`,`n2`,`n3`,`n4`,`n5`,`n6`,`strname1`,`strname2`,`strname3`,`strname4`,`strname5`,`strname6`,`strage1`,`strag2`,`strage3`,`strage4`,`strage5`,`strage6`,`strg1`,`strg2`,`strg3`,`strg4`,`strg5`,`strg6`,`strhusband`,`strr1`,`strr2`,`strr3`,`strr4`,`strr5`,`strr6`,`strrelation`,`strgen`,`strcastid`,`streduId`,`strcashId`,`strshgid`,`latitude`,`longitude`,`strmcc_name`,`strmcc_code`,`strmpp_name`,`strmpp_code`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FormModel value) {
                // Insert and update share one binder, so both write the same 99 values in the same
                // positions.
                __bindFormModel(stmt, value);
            }
        };
        // The delete adapter binds each FormModel through its own bind method and sums the rows
        // affected.
        this.__deletionAdapterOfFormModel = new EntityDeletionOrUpdateAdapter<FormModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `form_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FormModel value) {
                // Only the id is bound. A FormModel with id 0, or with an id no row has, deletes
                // nothing and raises no error.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfFormModel = new EntityDeletionOrUpdateAdapter<FormModel>(__db) {
            @Override
            public String createQuery() {
                // If the id matches no row, the statement changes nothing and raises no error. SET
                // id = ? receives the same id as the WHERE clause, so update can never move a row
                // to a different id.
                return "UPDATE OR ABORT `form_table` SET `id` = ?,`farmer_pic` = ?,`aadhar_cardFront` = ?,`aadhar_cardBack` = ?,`bank_Passbook` = ?,`farmer_sign` = ?,`farmer_thumb` = ?,`payment_slip_img` = ?,`aadharCard_No` = ?,`farmer_name` = ?,`father_husband_name` = ?,`farmer_DOB` = ?,`farmer_Age` = ?,`house_no` = ?,`hamlet` = ?,`village` = ?,`post_office` = ?,`tehsil` = ?,`district` = ?,`state` = ?,`pincode` = ?,`mobile_no` = ?,`landline_no` = ?,`email` = ?,`milk_production_date` = ?,`desi_cow` = ?,`cross_bread` = ?,`buffalo` = ?,`total` = ?,`mill_production` = ?,`house_hold_consumption` = ?,`market_surplus` = ?,`account_holder_name` = ?,`self_declare` = ?,`account_no` = ?,`IFSC_code` = ?,`bank_name` = ?,`bank_branch_name` = ?,`nominee_name` = ?,`nominee_address` = ?,`guardian_name` = ?,`nominee_DOB` = ?,`milk_producer` = ?,`pooling_point_code` = ?,`admisson_fee` = ?,`share_quantity` = ?,`recived_amount` = ?,`transectionId` = ?,`payment_status` = ?,`strFifsc` = ?,`fbank_name` = ?,`fbranch_name` = ?,`recipt_no` = ?,`recipt_date` = ?,`amount` = ?,`n1` = ?,`n2` = ?,`n3` = ?,`n4` = ?,`n5` = ?,`n6` = ?,`strname1` = ?,`strname2` = ?,`strname3` = ?,`strname4` = ?,`strname5` = ?,`strname6` = ?,`strage1` = ?,`strag2` = ?,`strage3` = ?,`strage4` = ?,`strage5` = ?,`strage6` = ?,`strg1` = ?,`strg2` = ?,`strg3` = ?,`strg4` = ?,`strg5` = ?,`strg6` = ?,`strhusband` = ?,`strr1` = ?,`strr2` = ?,`strr3` = ?,`strr4` = ?,`strr5` = ?,`strr6` = ?,`strrelation` = ?,`strgen` = ?,`strcastid` = ?,`streduId` = ?,`strcashId` = ?,`strshgid` = ?,`latitude` = ?,`longitude` = ?,`strmcc_name` = ?,`strmcc_code` = ?,`strmpp_name` = ?,`strmpp_code` = ?,`sync_status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FormModel value) {
                // Every column is set, then the WHERE clause takes the id as parameter 100.
                __bindFormModel(stmt, value);
                stmt.bindLong(100, value.getId());
            }
        };
        // Unlike the adapters, these shared statements take their parameters from the calling
        // method, not from a FormModel.
        this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has the same effect as delete(FormModel), but takes the id directly, so the
                // caller needs no loaded FormModel.
                final String _query = "DELETE FROM form_table WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllForm = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause: every row is removed, whatever its sync status.
                final String _query = "DELETE FROM form_table";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSyncStatusToTrue = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes 1, the same value __bindFormModel stores for true. After this call the
                // row drops out of countUnsyncedForms and reads back with sync status true.
                final String _query = "UPDATE form_table SET sync_status = 1 WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final FormModel formModel) {
        // Throws if this thread is inside a Room suspending transaction, where a blocking write
        // like this one is not allowed.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful comes last inside the try. If the insert throws, for example on
        // a duplicate id, that call is skipped, and endTransaction rolls the write back before the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
            // The generated key is neither returned nor written back, so the FormModel passed in
            // still holds id 0 afterwards. Its stored id is only known by reading the row back
            // through getAllform or getAllForms.
            __insertionAdapterOfFormModel.insert(formModel);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs on both success and failure, so the transaction opened above is
            // always closed before this method returns or throws.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FormModel formModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows that handle returns is dropped, so the caller cannot tell
            // whether the row existed.
            __deletionAdapterOfFormModel.handle(formModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final FormModel formModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Likewise, an update that matched no row cannot be told apart here from one that did.
            __updateAdapterOfFormModel.handle(formModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<FormModel> getAllform() {
        // Has no ORDER BY, so rows come back in whatever order SQLite returns them. getAllForms
        // sorts newest first instead.
        final String _sql = "SELECT * FROM form_table";
        // Uses zero bind arguments. The pooled query object is returned to the pool in the finally
        // block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread with no cancellation signal, whereas
        // getAllForms defers its query until it is observed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized from the row count. An empty table gives an empty list, never null.
            final List<FormModel> _result = new ArrayList<FormModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FormModel _item;
                _item = __entityCursorConverter_comSelvirexBalineeSaveFormDatabaseFormModel(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both close and release run even if conversion throws, so neither the cursor nor the
            // pooled query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByUserId(final int id) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins and released only after it ends, so
        // no other caller can rebind it mid-write.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        // Matches the id column of form_table. An id with no row deletes nothing, and no error is
        // raised.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, so the statement goes back to the pool only once
            // the write is committed or rolled back.
            __preparedStmtOfDeleteByUserId.release(_stmt);
        }
    }

    @Override
    public void deleteAllForm() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForm.acquire();
        __db.beginTransaction();
        try {
            // After this runs, getAllForms observers receive an empty list and countUnsyncedForms
            // returns 0.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllForm.release(_stmt);
        }
    }

    @Override
    public LiveData<List<FormModel>> getAllForms() {
        // Orders newest id first: rows with ids 3, 7 and 5 come back as 7, 5, 3.
        final String _sql = "SELECT * FROM form_table ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing runs yet. The callable runs when the LiveData becomes active, and again each
        // time form_table is invalidated; changes to any other table do not trigger it. The false
        // means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"form_table"}, false, new Callable<List<FormModel>>() {
            @Override
            public List<FormModel> call() throws Exception {
                // Each run queries with the same statement object. The cursor is closed after
                // every run, but the statement stays alive for later runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each emission is a new list built from the current rows, and an empty table
                    // emits an empty list.
                    final List<FormModel> _result = new ArrayList<FormModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FormModel _item;
                        _item = __entityCursorConverter_comSelvirexBalineeSaveFormDatabaseFormModel(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement can be released only once the callable itself is collected,
                // because every re-run reuses it.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> getFormCountByAadharCard(final String aadharCardNo) {
        // This is an exact text match: "1234 5678" and "12345678" count as different numbers.
        final String _sql = "SELECT COUNT(*) FROM form_table WHERE aadharCard_No = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL. In SQL, aadharCard_No = NULL is never true, so the LiveData
        // then always yields 0.
        if (aadharCardNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, aadharCardNo);
        }
        // Like getAllForms, the count is recomputed whenever form_table changes. Saving a second
        // form with the same number therefore updates observers from 1 to 2.
        return __db.getInvalidationTracker().createLiveData(new String[]{"form_table"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) returns exactly one row, so the value emitted is the match count.
                    // It is 0 when no form has that number, and 2 when two saved forms share it.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run. The bound statement is kept, with its
                    // bound argument, for the next re-run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateSyncStatusToTrue(final int id) {
        __db.assertNotSuspendingTransaction();
        // Follows the same acquire, bind, transaction and release order as deleteByUserId.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatusToTrue.acquire();
        int _argIndex = 1;
        // An id that no row has changes nothing. Calling this twice on the same row leaves it at
        // 1.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSyncStatusToTrue.release(_stmt);
        }
    }

    @Override
    public int countUnsyncedForms() {
        // Counts rows whose sync_status is exactly 0, the value bound for false. With four rows,
        // one of which was passed to updateSyncStatusToTrue, the result is 3.
        final String _sql = "SELECT COUNT(*) FROM form_table WHERE sync_status = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking like getAllform: the count is read once on the calling thread and is not
        // updated afterwards.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement goes back to the pool after the cursor is closed, even if reading the
            // count throws.
            _statement.release();
        }
    }

    // Binds the 99 columns in table order, as parameters 1 to 99.
    private void __bindFormModel(SupportSQLiteStatement stmt, FormModel value) {
        // Parameter 1 is the id. For insert it passes through nullif(?, 0); for update it also
        // feeds SET id.
        stmt.bindLong(1, value.getId());
        // Each nullable String is bound either as NULL or as its text. Every index from 1 to 99 is
        // therefore set on every call, including when the value is null, and a null field reads
        // back as null.
        if (value.getFarmer_pic() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getFarmer_pic());
        }
        if (value.getAadhar_cardFront() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAadhar_cardFront());
        }
        if (value.getAadhar_cardBack() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getAadhar_cardBack());
        }
        if (value.getBank_Passbook() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getBank_Passbook());
        }
        if (value.getFarmer_sign() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getFarmer_sign());
        }
        if (value.getFarmer_thumb() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getFarmer_thumb());
        }
        if (value.getPayment_slip_img() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getPayment_slip_img());
        }
        if (value.getAadharCard_No() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getAadharCard_No());
        }
        if (value.getFarmer_name() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getFarmer_name());
        }
        if (value.getFather_husband_name() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getFather_husband_name());
        }
        if (value.getFarmer_DOB() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getFarmer_DOB());
        }
        // farmer_Age is read as a field rather than through a getter. The cursor converter assigns
        // the same field directly, so both sides must change together if its access changes.
        if (value.farmer_Age == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.farmer_Age);
        }
        if (value.getHouse_no() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getHouse_no());
        }
        if (value.getHamlet() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getHamlet());
        }
        if (value.getVillage() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getVillage());
        }
        if (value.getPost_office() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getPost_office());
        }
        if (value.getTehsil() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getTehsil());
        }
        if (value.getDistrict() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getDistrict());
        }
        if (value.getState() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.getState());
        }
        if (value.getPincode() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getPincode());
        }
        if (value.getMobile_no() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.getMobile_no());
        }
        if (value.getLandline_no() == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, value.getLandline_no());
        }
        if (value.getEmail() == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, value.getEmail());
        }
        if (value.getMilk_production_date() == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, value.getMilk_production_date());
        }
        if (value.getDesi_cow() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, value.getDesi_cow());
        }
        if (value.getCross_bread() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, value.getCross_bread());
        }
        if (value.getBuffalo() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.getBuffalo());
        }
        if (value.getTotal() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, value.getTotal());
        }
        if (value.getMill_production() == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, value.getMill_production());
        }
        if (value.getHouse_hold_consumption() == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, value.getHouse_hold_consumption());
        }
        if (value.getMarket_surplus() == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, value.getMarket_surplus());
        }
        if (value.getAccount_holder_name() == null) {
            stmt.bindNull(33);
        } else {
            stmt.bindString(33, value.getAccount_holder_name());
        }
        if (value.getSelf_declare() == null) {
            stmt.bindNull(34);
        } else {
            stmt.bindString(34, value.getSelf_declare());
        }
        if (value.getAccount_no() == null) {
            stmt.bindNull(35);
        } else {
            stmt.bindString(35, value.getAccount_no());
        }
        if (value.getIFSC_code() == null) {
            stmt.bindNull(36);
        } else {
            stmt.bindString(36, value.getIFSC_code());
        }
        if (value.getBank_name() == null) {
            stmt.bindNull(37);
        } else {
            stmt.bindString(37, value.getBank_name());
        }
        if (value.getBank_branch_name() == null) {
            stmt.bindNull(38);
        } else {
            stmt.bindString(38, value.getBank_branch_name());
        }
        if (value.getNominee_name() == null) {
            stmt.bindNull(39);
        } else {
            stmt.bindString(39, value.getNominee_name());
        }
        if (value.getNominee_address() == null) {
            stmt.bindNull(40);
        } else {
            stmt.bindString(40, value.getNominee_address());
        }
        if (value.getGuardian_name() == null) {
            stmt.bindNull(41);
        } else {
            stmt.bindString(41, value.getGuardian_name());
        }
        if (value.getNominee_DOB() == null) {
            stmt.bindNull(42);
        } else {
            stmt.bindString(42, value.getNominee_DOB());
        }
        if (value.getMilk_producer() == null) {
            stmt.bindNull(43);
        } else {
            stmt.bindString(43, value.getMilk_producer());
        }
        if (value.getPooling_point_code() == null) {
            stmt.bindNull(44);
        } else {
            stmt.bindString(44, value.getPooling_point_code());
        }
        if (value.getAdmisson_fee() == null) {
            stmt.bindNull(45);
        } else {
            stmt.bindString(45, value.getAdmisson_fee());
        }
        if (value.getShare_quantity() == null) {
            stmt.bindNull(46);
        } else {
            stmt.bindString(46, value.getShare_quantity());
        }
        if (value.getRecived_amount() == null) {
            stmt.bindNull(47);
        } else {
            stmt.bindString(47, value.getRecived_amount());
        }
        if (value.getTransectionId() == null) {
            stmt.bindNull(48);
        } else {
            stmt.bindString(48, value.getTransectionId());
        }
        if (value.getPayment_status() == null) {
            stmt.bindNull(49);
        } else {
            stmt.bindString(49, value.getPayment_status());
        }
        if (value.getStrFifsc() == null) {
            stmt.bindNull(50);
        } else {
            stmt.bindString(50, value.getStrFifsc());
        }
        if (value.getFbank_name() == null) {
            stmt.bindNull(51);
        } else {
            stmt.bindString(51, value.getFbank_name());
        }
        if (value.getFbranch_name() == null) {
            stmt.bindNull(52);
        } else {
            stmt.bindString(52, value.getFbranch_name());
        }
        if (value.getRecipt_no() == null) {
            stmt.bindNull(53);
        } else {
            stmt.bindString(53, value.getRecipt_no());
        }
        if (value.getRecipt_date() == null) {
            stmt.bindNull(54);
        } else {
            stmt.bindString(54, value.getRecipt_date());
        }
        if (value.getAmount() == null) {
            stmt.bindNull(55);
        } else {
            stmt.bindString(55, value.getAmount());
        }
        if (value.getN1() == null) {
            stmt.bindNull(56);
        } else {
            stmt.bindString(56, value.getN1());
        }
        if (value.getN2() == null) {
            stmt.bindNull(57);
        } else {
            stmt.bindString(57, value.getN2());
        }
        if (value.getN3() == null) {
            stmt.bindNull(58);
        } else {
            stmt.bindString(58, value.getN3());
        }
        if (value.getN4() == null) {
            stmt.bindNull(59);
        } else {
            stmt.bindString(59, value.getN4());
        }
        if (value.getN5() == null) {
            stmt.bindNull(60);
        } else {
            stmt.bindString(60, value.getN5());
        }
        if (value.getN6() == null) {
            stmt.bindNull(61);
        } else {
            stmt.bindString(61, value.getN6());
        }
        if (value.getStrname1() == null) {
            stmt.bindNull(62);
        } else {
            stmt.bindString(62, value.getStrname1());
        }
        if (value.getStrname2() == null) {
            stmt.bindNull(63);
        } else {
            stmt.bindString(63, value.getStrname2());
        }
        if (value.getStrname3() == null) {
            stmt.bindNull(64);
        } else {
            stmt.bindString(64, value.getStrname3());
        }
        if (value.getStrname4() == null) {
            stmt.bindNull(65);
        } else {
            stmt.bindString(65, value.getStrname4());
        }
        if (value.getStrname5() == null) {
            stmt.bindNull(66);
        } else {
            stmt.bindString(66, value.getStrname5());
        }
        if (value.getStrname6() == null) {
            stmt.bindNull(67);
        } else {
            stmt.bindString(67, value.getStrname6());
        }
        if (value.getStrage1() == null) {
            stmt.bindNull(68);
        } else {
            stmt.bindString(68, value.getStrage1());
        }
        if (value.getStrag2() == null) {
            stmt.bindNull(69);
        } else {
            stmt.bindString(69, value.getStrag2());
        }
        if (value.getStrage3() == null) {
            stmt.bindNull(70);
        } else {
            stmt.bindString(70, value.getStrage3());
        }
        if (value.getStrage4() == null) {
            stmt.bindNull(71);
        } else {
            stmt.bindString(71, value.getStrage4());
        }
        if (value.getStrage5() == null) {
            stmt.bindNull(72);
        } else {
            stmt.bindString(72, value.getStrage5());
        }
        if (value.getStrage6() == null) {
            stmt.bindNull(73);
        } else {
            stmt.bindString(73, value.getStrage6());
        }
        // The int values from index 74 to 92 are primitives with no null case: an unset one is
        // stored as 0 and reads back as 0.
        stmt.bindLong(74, value.getStrg1());
        stmt.bindLong(75, value.getStrg2());
        stmt.bindLong(76, value.getStrg3());
        stmt.bindLong(77, value.getStrg4());
        stmt.bindLong(78, value.getStrg5());
        stmt.bindLong(79, value.getStrg6());
        stmt.bindLong(80, value.getStrhusband());
        stmt.bindLong(81, value.getStrr1());
        stmt.bindLong(82, value.getStrr2());
        stmt.bindLong(83, value.getStrr3());
        stmt.bindLong(84, value.getStrr4());
        stmt.bindLong(85, value.getStrr5());
        stmt.bindLong(86, value.getStrr6());
        stmt.bindLong(87, value.getStrrelation());
        stmt.bindLong(88, value.getStrgen());
        stmt.bindLong(89, value.getStrcastid());
        stmt.bindLong(90, value.getStreduId());
        stmt.bindLong(91, value.getStrcashId());
        stmt.bindLong(92, value.getStrshgid());
        // Latitude and longitude are primitive doubles, so a form whose position was never set is
        // stored at 0.0, 0.0.
        stmt.bindDouble(93, value.getLatitude());
        stmt.bindDouble(94, value.getLongitude());
        if (value.getStrmcc_name() == null) {
            stmt.bindNull(95);
        } else {
            stmt.bindString(95, value.getStrmcc_name());
        }
        if (value.getStrmcc_code() == null) {
            stmt.bindNull(96);
        } else {
            stmt.bindString(96, value.getStrmcc_code());
        }
        if (value.getStrmpp_name() == null) {
            stmt.bindNull(97);
        } else {
            stmt.bindString(97, value.getStrmpp_name());
        }
        if (value.getStrmpp_code() == null) {
            stmt.bindNull(98);
        } else {
            stmt.bindString(98, value.getStrmpp_code());
        }
        // true becomes 1 and false becomes 0, matching the literal 1 in updateSyncStatusToTrue and
        // the 0 in countUnsyncedForms.
        final int _tmp = value.isSync_status() ? 1 : 0;
        // Index 99 is the last column. The update statement's WHERE takes the id as index 100,
        // which is bound after this method returns.
        stmt.bindLong(99, _tmp);
    }

    // Builds one FormModel from the cursor's current row without moving the cursor, so callers
    // must advance it with moveToNext before each call.
    private FormModel __entityCursorConverter_comSelvirexBalineeSaveFormDatabaseFormModel(Cursor cursor) {
        final FormModel _entity;
        // Column indexes are looked up by name on every row, and a column missing from the result
        // throws IllegalArgumentException. Both callers select every column, so all 99 names are
        // present.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfFarmerPic = CursorUtil.getColumnIndexOrThrow(cursor, "farmer_pic");
        final int _cursorIndexOfAadharCardFront = CursorUtil.getColumnIndexOrThrow(cursor, "aadhar_cardFront");
        final int _cursorIndexOfAadharCardBack = CursorUtil.getColumnIndexOrThrow(cursor, "aadhar_cardBack");
        final int _cursorIndexOfBankPassbook = CursorUtil.getColumnIndexOrThrow(cursor, "bank_Passbook");
        final int _cursorIndexOfFarmerSign = CursorUtil.getColumnIndexOrThrow(cursor, "farmer_sign");
        final int _cursorIndexOfFarmerThumb = CursorUtil.getColumnIndexOrThrow(cursor, "farmer_thumb");
        final int _cursorIndexOfPaymentSlipImg = CursorUtil.getColumnIndexOrThrow(cursor, "payment_slip_img");
        final int _cursorIndexOfAadharCardNo = CursorUtil.getColumnIndexOrThrow(cursor, "aadharCard_No");
        final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(cursor, "farmer_name");
        final int _cursorIndexOfFatherHusbandName = CursorUtil.getColumnIndexOrThrow(cursor, "father_husband_name");
        final int _cursorIndexOfFarmerDOB = CursorUtil.getColumnIndexOrThrow(cursor, "farmer_DOB");
        final int _cursorIndexOfFarmerAge = CursorUtil.getColumnIndexOrThrow(cursor, "farmer_Age");
        final int _cursorIndexOfHouseNo = CursorUtil.getColumnIndexOrThrow(cursor, "house_no");
        final int _cursorIndexOfHamlet = CursorUtil.getColumnIndexOrThrow(cursor, "hamlet");
        final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(cursor, "village");
        final int _cursorIndexOfPostOffice = CursorUtil.getColumnIndexOrThrow(cursor, "post_office");
        final int _cursorIndexOfTehsil = CursorUtil.getColumnIndexOrThrow(cursor, "tehsil");
        final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(cursor, "district");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
        final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(cursor, "pincode");
        final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(cursor, "mobile_no");
        final int _cursorIndexOfLandlineNo = CursorUtil.getColumnIndexOrThrow(cursor, "landline_no");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfMilkProductionDate = CursorUtil.getColumnIndexOrThrow(cursor, "milk_production_date");
        final int _cursorIndexOfDesiCow = CursorUtil.getColumnIndexOrThrow(cursor, "desi_cow");
        final int _cursorIndexOfCrossBread = CursorUtil.getColumnIndexOrThrow(cursor, "cross_bread");
        final int _cursorIndexOfBuffalo = CursorUtil.getColumnIndexOrThrow(cursor, "buffalo");
        final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
        final int _cursorIndexOfMillProduction = CursorUtil.getColumnIndexOrThrow(cursor, "mill_production");
        final int _cursorIndexOfHouseHoldConsumption = CursorUtil.getColumnIndexOrThrow(cursor, "house_hold_consumption");
        final int _cursorIndexOfMarketSurplus = CursorUtil.getColumnIndexOrThrow(cursor, "market_surplus");
        final int _cursorIndexOfAccountHolderName = CursorUtil.getColumnIndexOrThrow(cursor, "account_holder_name");
        final int _cursorIndexOfSelfDeclare = CursorUtil.getColumnIndexOrThrow(cursor, "self_declare");
        final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(cursor, "account_no");
        final int _cursorIndexOfIFSCCode = CursorUtil.getColumnIndexOrThrow(cursor, "IFSC_code");
        final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(cursor, "bank_name");
        final int _cursorIndexOfBankBranchName = CursorUtil.getColumnIndexOrThrow(cursor, "bank_branch_name");
        final int _cursorIndexOfNomineeName = CursorUtil.getColumnIndexOrThrow(cursor, "nominee_name");
        final int _cursorIndexOfNomineeAddress = CursorUtil.getColumnIndexOrThrow(cursor, "nominee_address");
        final int _cursorIndexOfGuardianName = CursorUtil.getColumnIndexOrThrow(cursor, "guardian_name");
        final int _cursorIndexOfNomineeDOB = CursorUtil.getColumnIndexOrThrow(cursor, "nominee_DOB");
        final int _cursorIndexOfMilkProducer = CursorUtil.getColumnIndexOrThrow(cursor, "milk_producer");
        final int _cursorIndexOfPoolingPointCode = CursorUtil.getColumnIndexOrThrow(cursor, "pooling_point_code");
        final int _cursorIndexOfAdmissonFee = CursorUtil.getColumnIndexOrThrow(cursor, "admisson_fee");
        final int _cursorIndexOfShareQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "share_quantity");
        final int _cursorIndexOfRecivedAmount = CursorUtil.getColumnIndexOrThrow(cursor, "recived_amount");
        final int _cursorIndexOfTransectionId = CursorUtil.getColumnIndexOrThrow(cursor, "transectionId");
        final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "payment_status");
        final int _cursorIndexOfStrFifsc = CursorUtil.getColumnIndexOrThrow(cursor, "strFifsc");
        final int _cursorIndexOfFbankName = CursorUtil.getColumnIndexOrThrow(cursor, "fbank_name");
        final int _cursorIndexOfFbranchName = CursorUtil.getColumnIndexOrThrow(cursor, "fbranch_name");
        final int _cursorIndexOfReciptNo = CursorUtil.getColumnIndexOrThrow(cursor, "recipt_no");
        final int _cursorIndexOfReciptDate = CursorUtil.getColumnIndexOrThrow(cursor, "recipt_date");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
        final int _cursorIndexOfN1 = CursorUtil.getColumnIndexOrThrow(cursor, "n1");
        final int _cursorIndexOfN2 = CursorUtil.getColumnIndexOrThrow(cursor, "n2");
        final int _cursorIndexOfN3 = CursorUtil.getColumnIndexOrThrow(cursor, "n3");
        final int _cursorIndexOfN4 = CursorUtil.getColumnIndexOrThrow(cursor, "n4");
        final int _cursorIndexOfN5 = CursorUtil.getColumnIndexOrThrow(cursor, "n5");
        final int _cursorIndexOfN6 = CursorUtil.getColumnIndexOrThrow(cursor, "n6");
        final int _cursorIndexOfStrname1 = CursorUtil.getColumnIndexOrThrow(cursor, "strname1");
        final int _cursorIndexOfStrname2 = CursorUtil.getColumnIndexOrThrow(cursor, "strname2");
        final int _cursorIndexOfStrname3 = CursorUtil.getColumnIndexOrThrow(cursor, "strname3");
        final int _cursorIndexOfStrname4 = CursorUtil.getColumnIndexOrThrow(cursor, "strname4");
        final int _cursorIndexOfStrname5 = CursorUtil.getColumnIndexOrThrow(cursor, "strname5");
        final int _cursorIndexOfStrname6 = CursorUtil.getColumnIndexOrThrow(cursor, "strname6");
        final int _cursorIndexOfStrage1 = CursorUtil.getColumnIndexOrThrow(cursor, "strage1");
        final int _cursorIndexOfStrag2 = CursorUtil.getColumnIndexOrThrow(cursor, "strag2");
        final int _cursorIndexOfStrage3 = CursorUtil.getColumnIndexOrThrow(cursor, "strage3");
        final int _cursorIndexOfStrage4 = CursorUtil.getColumnIndexOrThrow(cursor, "strage4");
        final int _cursorIndexOfStrage5 = CursorUtil.getColumnIndexOrThrow(cursor, "strage5");
        final int _cursorIndexOfStrage6 = CursorUtil.getColumnIndexOrThrow(cursor, "strage6");
        final int _cursorIndexOfStrg1 = CursorUtil.getColumnIndexOrThrow(cursor, "strg1");
        final int _cursorIndexOfStrg2 = CursorUtil.getColumnIndexOrThrow(cursor, "strg2");
        final int _cursorIndexOfStrg3 = CursorUtil.getColumnIndexOrThrow(cursor, "strg3");
        final int _cursorIndexOfStrg4 = CursorUtil.getColumnIndexOrThrow(cursor, "strg4");
        final int _cursorIndexOfStrg5 = CursorUtil.getColumnIndexOrThrow(cursor, "strg5");
        final int _cursorIndexOfStrg6 = CursorUtil.getColumnIndexOrThrow(cursor, "strg6");
        final int _cursorIndexOfStrhusband = CursorUtil.getColumnIndexOrThrow(cursor, "strhusband");
        final int _cursorIndexOfStrr1 = CursorUtil.getColumnIndexOrThrow(cursor, "strr1");
        final int _cursorIndexOfStrr2 = CursorUtil.getColumnIndexOrThrow(cursor, "strr2");
        final int _cursorIndexOfStrr3 = CursorUtil.getColumnIndexOrThrow(cursor, "strr3");
        final int _cursorIndexOfStrr4 = CursorUtil.getColumnIndexOrThrow(cursor, "strr4");
        final int _cursorIndexOfStrr5 = CursorUtil.getColumnIndexOrThrow(cursor, "strr5");
        final int _cursorIndexOfStrr6 = CursorUtil.getColumnIndexOrThrow(cursor, "strr6");
        final int _cursorIndexOfStrrelation = CursorUtil.getColumnIndexOrThrow(cursor, "strrelation");
        final int _cursorIndexOfStrgen = CursorUtil.getColumnIndexOrThrow(cursor, "strgen");
        final int _cursorIndexOfStrcastid = CursorUtil.getColumnIndexOrThrow(cursor, "strcastid");
        final int _cursorIndexOfStreduId = CursorUtil.getColumnIndexOrThrow(cursor, "streduId");
        final int _cursorIndexOfStrcashId = CursorUtil.getColumnIndexOrThrow(cursor, "strcashId");
        final int _cursorIndexOfStrshgid = CursorUtil.getColumnIndexOrThrow(cursor, "strshgid");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
        final int _cursorIndexOfStrmccName = CursorUtil.getColumnIndexOrThrow(cursor, "strmcc_name");
        final int _cursorIndexOfStrmccCode = CursorUtil.getColumnIndexOrThrow(cursor, "strmcc_code");
        final int _cursorIndexOfStrmppName = CursorUtil.getColumnIndexOrThrow(cursor, "strmpp_name");
        final int _cursorIndexOfStrmppCode = CursorUtil.getColumnIndexOrThrow(cursor, "strmpp_code");
        final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "sync_status");
        // The model is filled through the no-argument constructor and setters. FormModel therefore
        // needs an accessible default constructor, and a setter for each column except farmer_Age.
        _entity = new FormModel();
        // id is read as a non-null int.
        _entity.setId(cursor.getInt(_cursorIndexOfId));
        // isNull is checked first, so a stored NULL comes back as null rather than whatever
        // getString would give.
        _entity.setFarmer_pic(cursor.isNull(_cursorIndexOfFarmerPic) ? null : cursor.getString(_cursorIndexOfFarmerPic));
        _entity.setAadhar_cardFront(cursor.isNull(_cursorIndexOfAadharCardFront) ? null : cursor.getString(_cursorIndexOfAadharCardFront));
        _entity.setAadhar_cardBack(cursor.isNull(_cursorIndexOfAadharCardBack) ? null : cursor.getString(_cursorIndexOfAadharCardBack));
        _entity.setBank_Passbook(cursor.isNull(_cursorIndexOfBankPassbook) ? null : cursor.getString(_cursorIndexOfBankPassbook));
        _entity.setFarmer_sign(cursor.isNull(_cursorIndexOfFarmerSign) ? null : cursor.getString(_cursorIndexOfFarmerSign));
        _entity.setFarmer_thumb(cursor.isNull(_cursorIndexOfFarmerThumb) ? null : cursor.getString(_cursorIndexOfFarmerThumb));
        _entity.setPayment_slip_img(cursor.isNull(_cursorIndexOfPaymentSlipImg) ? null : cursor.getString(_cursorIndexOfPaymentSlipImg));
        _entity.setAadharCard_No(cursor.isNull(_cursorIndexOfAadharCardNo) ? null : cursor.getString(_cursorIndexOfAadharCardNo));
        _entity.setFarmer_name(cursor.isNull(_cursorIndexOfFarmerName) ? null : cursor.getString(_cursorIndexOfFarmerName));
        _entity.setFather_husband_name(cursor.isNull(_cursorIndexOfFatherHusbandName) ? null : cursor.getString(_cursorIndexOfFatherHusbandName));
        _entity.setFarmer_DOB(cursor.isNull(_cursorIndexOfFarmerDOB) ? null : cursor.getString(_cursorIndexOfFarmerDOB));
        // Assigned directly, matching how __bindFormModel reads the same field.
        _entity.farmer_Age = cursor.isNull(_cursorIndexOfFarmerAge) ? null : cursor.getString(_cursorIndexOfFarmerAge);
        _entity.setHouse_no(cursor.isNull(_cursorIndexOfHouseNo) ? null : cursor.getString(_cursorIndexOfHouseNo));
        _entity.setHamlet(cursor.isNull(_cursorIndexOfHamlet) ? null : cursor.getString(_cursorIndexOfHamlet));
        _entity.setVillage(cursor.isNull(_cursorIndexOfVillage) ? null : cursor.getString(_cursorIndexOfVillage));
        _entity.setPost_office(cursor.isNull(_cursorIndexOfPostOffice) ? null : cursor.getString(_cursorIndexOfPostOffice));
        _entity.setTehsil(cursor.isNull(_cursorIndexOfTehsil) ? null : cursor.getString(_cursorIndexOfTehsil));
        _entity.setDistrict(cursor.isNull(_cursorIndexOfDistrict) ? null : cursor.getString(_cursorIndexOfDistrict));
        _entity.setState(cursor.isNull(_cursorIndexOfState) ? null : cursor.getString(_cursorIndexOfState));
        _entity.setPincode(cursor.isNull(_cursorIndexOfPincode) ? null : cursor.getString(_cursorIndexOfPincode));
        _entity.setMobile_no(cursor.isNull(_cursorIndexOfMobileNo) ? null : cursor.getString(_cursorIndexOfMobileNo));
        _entity.setLandline_no(cursor.isNull(_cursorIndexOfLandlineNo) ? null : cursor.getString(_cursorIndexOfLandlineNo));
        _entity.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail));
        _entity.setMilk_production_date(cursor.isNull(_cursorIndexOfMilkProductionDate) ? null : cursor.getString(_cursorIndexOfMilkProductionDate));
        _entity.setDesi_cow(cursor.isNull(_cursorIndexOfDesiCow) ? null : cursor.getString(_cursorIndexOfDesiCow));
        _entity.setCross_bread(cursor.isNull(_cursorIndexOfCrossBread) ? null : cursor.getString(_cursorIndexOfCrossBread));
        _entity.setBuffalo(cursor.isNull(_cursorIndexOfBuffalo) ? null : cursor.getString(_cursorIndexOfBuffalo));
        _entity.setTotal(cursor.isNull(_cursorIndexOfTotal) ? null : cursor.getString(_cursorIndexOfTotal));
        _entity.setMill_production(cursor.isNull(_cursorIndexOfMillProduction) ? null : cursor.getString(_cursorIndexOfMillProduction));
        _entity.setHouse_hold_consumption(cursor.isNull(_cursorIndexOfHouseHoldConsumption) ? null : cursor.getString(_cursorIndexOfHouseHoldConsumption));
        _entity.setMarket_surplus(cursor.isNull(_cursorIndexOfMarketSurplus) ? null : cursor.getString(_cursorIndexOfMarketSurplus));
        _entity.setAccount_holder_name(cursor.isNull(_cursorIndexOfAccountHolderName) ? null : cursor.getString(_cursorIndexOfAccountHolderName));
        _entity.setSelf_declare(cursor.isNull(_cursorIndexOfSelfDeclare) ? null : cursor.getString(_cursorIndexOfSelfDeclare));
        _entity.setAccount_no(cursor.isNull(_cursorIndexOfAccountNo) ? null : cursor.getString(_cursorIndexOfAccountNo));
        _entity.setIFSC_code(cursor.isNull(_cursorIndexOfIFSCCode) ? null : cursor.getString(_cursorIndexOfIFSCCode));
        _entity.setBank_name(cursor.isNull(_cursorIndexOfBankName) ? null : cursor.getString(_cursorIndexOfBankName));
        _entity.setBank_branch_name(cursor.isNull(_cursorIndexOfBankBranchName) ? null : cursor.getString(_cursorIndexOfBankBranchName));
        _entity.setNominee_name(cursor.isNull(_cursorIndexOfNomineeName) ? null : cursor.getString(_cursorIndexOfNomineeName));
        _entity.setNominee_address(cursor.isNull(_cursorIndexOfNomineeAddress) ? null : cursor.getString(_cursorIndexOfNomineeAddress));
        _entity.setGuardian_name(cursor.isNull(_cursorIndexOfGuardianName) ? null : cursor.getString(_cursorIndexOfGuardianName));
        _entity.setNominee_DOB(cursor.isNull(_cursorIndexOfNomineeDOB) ? null : cursor.getString(_cursorIndexOfNomineeDOB));
        _entity.setMilk_producer(cursor.isNull(_cursorIndexOfMilkProducer) ? null : cursor.getString(_cursorIndexOfMilkProducer));
        _entity.setPooling_point_code(cursor.isNull(_cursorIndexOfPoolingPointCode) ? null : cursor.getString(_cursorIndexOfPoolingPointCode));
        _entity.setAdmisson_fee(cursor.isNull(_cursorIndexOfAdmissonFee) ? null : cursor.getString(_cursorIndexOfAdmissonFee));
        _entity.setShare_quantity(cursor.isNull(_cursorIndexOfShareQuantity) ? null : cursor.getString(_cursorIndexOfShareQuantity));
        _entity.setRecived_amount(cursor.isNull(_cursorIndexOfRecivedAmount) ? null : cursor.getString(_cursorIndexOfRecivedAmount));
        _entity.setTransectionId(cursor.isNull(_cursorIndexOfTransectionId) ? null : cursor.getString(_cursorIndexOfTransectionId));
        _entity.setPayment_status(cursor.isNull(_cursorIndexOfPaymentStatus) ? null : cursor.getString(_cursorIndexOfPaymentStatus));
        _entity.setStrFifsc(cursor.isNull(_cursorIndexOfStrFifsc) ? null : cursor.getString(_cursorIndexOfStrFifsc));
        _entity.setFbank_name(cursor.isNull(_cursorIndexOfFbankName) ? null : cursor.getString(_cursorIndexOfFbankName));
        _entity.setFbranch_name(cursor.isNull(_cursorIndexOfFbranchName) ? null : cursor.getString(_cursorIndexOfFbranchName));
        _entity.setRecipt_no(cursor.isNull(_cursorIndexOfReciptNo) ? null : cursor.getString(_cursorIndexOfReciptNo));
        _entity.setRecipt_date(cursor.isNull(_cursorIndexOfReciptDate) ? null : cursor.getString(_cursorIndexOfReciptDate));
        _entity.setAmount(cursor.isNull(_cursorIndexOfAmount) ? null : cursor.getString(_cursorIndexOfAmount));
        _entity.setN1(cursor.isNull(_cursorIndexOfN1) ? null : cursor.getString(_cursorIndexOfN1));
        _entity.setN2(cursor.isNull(_cursorIndexOfN2) ? null : cursor.getString(_cursorIndexOfN2));
        _entity.setN3(cursor.isNull(_cursorIndexOfN3) ? null : cursor.getString(_cursorIndexOfN3));
        _entity.setN4(cursor.isNull(_cursorIndexOfN4) ? null : cursor.getString(_cursorIndexOfN4));
        _entity.setN5(cursor.isNull(_cursorIndexOfN5) ? null : cursor.getString(_cursorIndexOfN5));
        _entity.setN6(cursor.isNull(_cursorIndexOfN6) ? null : cursor.getString(_cursorIndexOfN6));
        _entity.setStrname1(cursor.isNull(_cursorIndexOfStrname1) ? null : cursor.getString(_cursorIndexOfStrname1));
        _entity.setStrname2(cursor.isNull(_cursorIndexOfStrname2) ? null : cursor.getString(_cursorIndexOfStrname2));
        _entity.setStrname3(cursor.isNull(_cursorIndexOfStrname3) ? null : cursor.getString(_cursorIndexOfStrname3));
        _entity.setStrname4(cursor.isNull(_cursorIndexOfStrname4) ? null : cursor.getString(_cursorIndexOfStrname4));
        _entity.setStrname5(cursor.isNull(_cursorIndexOfStrname5) ? null : cursor.getString(_cursorIndexOfStrname5));
        _entity.setStrname6(cursor.isNull(_cursorIndexOfStrname6) ? null : cursor.getString(_cursorIndexOfStrname6));
        _entity.setStrage1(cursor.isNull(_cursorIndexOfStrage1) ? null : cursor.getString(_cursorIndexOfStrage1));
        _entity.setStrag2(cursor.isNull(_cursorIndexOfStrag2) ? null : cursor.getString(_cursorIndexOfStrag2));
        _entity.setStrage3(cursor.isNull(_cursorIndexOfStrage3) ? null : cursor.getString(_cursorIndexOfStrage3));
        _entity.setStrage4(cursor.isNull(_cursorIndexOfStrage4) ? null : cursor.getString(_cursorIndexOfStrage4));
        _entity.setStrage5(cursor.isNull(_cursorIndexOfStrage5) ? null : cursor.getString(_cursorIndexOfStrage5));
        _entity.setStrage6(cursor.isNull(_cursorIndexOfStrage6) ? null : cursor.getString(_cursorIndexOfStrage6));
        // The integer columns are read with getInt and no null check, mirroring how they are
        // written as primitives.
        _entity.setStrg1(cursor.getInt(_cursorIndexOfStrg1));
        _entity.setStrg2(cursor.getInt(_cursorIndexOfStrg2));
        _entity.setStrg3(cursor.getInt(_cursorIndexOfStrg3));
        _entity.setStrg4(cursor.getInt(_cursorIndexOfStrg4));
        _entity.setStrg5(cursor.getInt(_cursorIndexOfStrg5));
        _entity.setStrg6(cursor.getInt(_cursorIndexOfStrg6));
        _entity.setStrhusband(cursor.getInt(_cursorIndexOfStrhusband));
        _entity.setStrr1(cursor.getInt(_cursorIndexOfStrr1));
        _entity.setStrr2(cursor.getInt(_cursorIndexOfStrr2));
        _entity.setStrr3(cursor.getInt(_cursorIndexOfStrr3));
        _entity.setStrr4(cursor.getInt(_cursorIndexOfStrr4));
        _entity.setStrr5(cursor.getInt(_cursorIndexOfStrr5));
        _entity.setStrr6(cursor.getInt(_cursorIndexOfStrr6));
        _entity.setStrrelation(cursor.getInt(_cursorIndexOfStrrelation));
        _entity.setStrgen(cursor.getInt(_cursorIndexOfStrgen));
        _entity.setStrcastid(cursor.getInt(_cursorIndexOfStrcastid));
        _entity.setStreduId(cursor.getInt(_cursorIndexOfStreduId));
        _entity.setStrcashId(cursor.getInt(_cursorIndexOfStrcashId));
        _entity.setStrshgid(cursor.getInt(_cursorIndexOfStrshgid));
        // Coordinates are read as doubles, the type that bindDouble wrote.
        _entity.setLatitude(cursor.getDouble(_cursorIndexOfLatitude));
        _entity.setLongitude(cursor.getDouble(_cursorIndexOfLongitude));
        _entity.setStrmcc_name(cursor.isNull(_cursorIndexOfStrmccName) ? null : cursor.getString(_cursorIndexOfStrmccName));
        _entity.setStrmcc_code(cursor.isNull(_cursorIndexOfStrmccCode) ? null : cursor.getString(_cursorIndexOfStrmccCode));
        _entity.setStrmpp_name(cursor.isNull(_cursorIndexOfStrmppName) ? null : cursor.getString(_cursorIndexOfStrmppName));
        _entity.setStrmpp_code(cursor.isNull(_cursorIndexOfStrmppCode) ? null : cursor.getString(_cursorIndexOfStrmppCode));
        // Any non-zero value reads as true, so both 1 and 2 give true. Only exactly 0 is counted
        // by countUnsyncedForms.
        _entity.setSync_status(cursor.getInt(_cursorIndexOfSyncStatus) != 0);
        return _entity;
    }

    // Returns an empty list: every column maps to a String, int, double or boolean, so no type
    // converter is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
