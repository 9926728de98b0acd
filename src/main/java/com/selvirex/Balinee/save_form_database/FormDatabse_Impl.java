/*
 * Supplies the concrete Room machinery behind FormDatabse. It creates form_table, checks the
 * on-disk layout against the expected column list, relays create, open and destructive-migration
 * events to registered callbacks, and lazily hands out one FormDao_Impl. Room calls
 * createOpenHelper with the builder's configuration, and the delegate inside it is what SQLite's
 * open helper reaches on create, upgrade and open. The invalidation tracker that starts on open is
 * what lets FormDao's LiveData queries refresh after writes. clearAllTables empties form_table and
 * compacts the file.
 */
package com.selvirex.Balinee.save_form_database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room.databaseBuilder finds this class by the FormDatabse name plus the _Impl suffix, so renaming
 * either one breaks database construction at runtime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDatabse_Impl extends FormDatabse {
    // The field is volatile so that the unlocked first check in Dao() sees a fully constructed
    // FormDao_Impl published by another thread.
    private volatile FormDao _formDao;

    // Room calls this once during initialization. The returned helper opens the file named in
    // config.name, which getInstance sets to form_database.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(
            @NonNull final DatabaseConfiguration config) {
        // RoomOpenHelper turns SQLite's create, upgrade, downgrade and open events into calls on
        // the delegate below. With no migrations and destructive fallback enabled, an upgrade runs
        // dropAllTables and then createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
                    @Override
                    public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                        // The column names, types and NOT NULL flags here must describe the same
                        // table as the map in onValidateSchema, or validation fails right after
                        // creation. AUTOINCREMENT stops SQLite from reusing a deleted row's id, so
                        // for ids SQLite assigns, the id DESC order in getAllForms is newest
                        // first.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `form_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `farmer_pic` TEXT, `aadhar_cardFront` TEXT, `aadhar_cardBack` TEXT, `bank_Passbook` TEXT, `farmer_sign` TEXT, `farmer_thumb` TEXT, `payment_slip_img` TEXT, `aadharCard_No` TEXT, `farmer_name` TEXT, `father_husband_name` TEXT, `farmer_DOB` TEXT, `farmer_Age` TEXT, `house_no` TEXT, `hamlet` TEXT, `village` TEXT, `post_office` TEXT, `tehsil` TEXT, `district` TEXT, `state` TEXT, `pincode` TEXT, `mobile_no` TEXT, `landline_no` TEXT, `email` TEXT, `milk_production_date` TEXT, `desi_cow` TEXT, `cross_bread` TEXT, `buffalo` TEXT, `total` TEXT, `mill_production` TEXT, `house_hold_consumption` TEXT, `market_surplus` TEXT, `account_holder_name` TEXT, `self_declare` TEXT, `account_no` TEXT, `IFSC_code` TEXT, `bank_name` TEXT, `bank_branch_name` TEXT, `nominee_name` TEXT, `nominee_address` TEXT, `guardian_name` TEXT, `nominee_DOB` TEXT, `milk_producer` TEXT, `pooling_point_code` TEXT, `admisson_fee` TEXT, `share_quantity` TEXT, `recived_amount` TEXT, `transectionId` TEXT, `payment_status` TEXT, `strFifsc` TEXT, `fbank_name` TEXT, `fbranch_name` TEXT, `recipt_no` TEXT, `recipt_date` TEXT, `amount` TEXT, `n1` TEXT, `n2` TEXT, `n3` TEXT, `n4` TEXT, `n5` TEXT, `n6` TEXT, `strname1` TEXT, `strname2` TEXT, `strname3` TEXT, `strname4` TEXT, `strname5` TEXT, `strname6` TEXT, `strage1` TEXT, `strag2` TEXT, `strage3` TEXT, `strage4` TEXT, `strage5` TEXT, `strage6` TEXT, `strg1` INTEGER NOT NULL, `strg2` INTEGER NOT NULL, `strg3` INTEGER NOT NULL, `strg4` INTEGER NOT NULL, `strg5` INTEGER NOT NULL, `strg6` INTEGER NOT NULL, `strhusband` INTEGER NOT NULL, `strr1` INTEGER NOT NULL, `strr2` INTEGER NOT NULL, `strr3` INTEGER NOT NULL, `strr4` INTEGER NOT NULL, `strr5` INTEGER NOT NULL, `strr6` INTEGER NOT NULL, `strrelation` INTEGER NOT NULL, `strgen` INTEGER NOT NULL, `strcastid` INTEGER NOT NULL, `streduId` INTEGER NOT NULL, `strcashId` INTEGER NOT NULL, `strshgid` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `strmcc_name` TEXT, `strmcc_code` TEXT, `strmpp_name` TEXT, `strmpp_code` TEXT, `sync_status` INTEGER NOT NULL)");
                        // room_master_table keeps the schema identity hash, which RoomOpenHelper
                        // reads back each time the database opens.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The hash written here is the same literal passed to RoomOpenHelper as
                        // the identity hash, and Room refuses to open a file whose stored hash
                        // matches neither expected value. INSERT OR REPLACE keeps exactly one row
                        // under the fixed id.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96e3bcbe80f99253e13cf55eddad37e3')");
                    }

                    // Destructive fallback calls this. It drops only form_table and leaves
                    // room_master_table in place, then notifies each registered
                    // RoomDatabase.Callback through onDestructiveMigration. mCallbacks is null
                    // when the builder added no callback, hence the guard.
                    @Override
                    public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `form_table`");
                        if (mCallbacks != null) {
                            // The size is read once, and the callbacks run in the order they were
                            // added to the builder.
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(db);
                            }
                        }
                    }

                    // This runs after createAllTables on a brand-new file and forwards to each
                    // callback, including the roomCallback that FormDatabse.getInstance registers.
                    @Override
                    protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(db);
                            }
                        }
                    }

                    // The open connection is stored as the database's current one, and change
                    // tracking for form_table starts on it. Each callback's onOpen runs only after
                    // both steps, so a callback that queries sees a ready database.
                    @Override
                    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(db);
                            }
                        }
                    }

                    // This runs before Migration steps are applied and removes Room's FTS
                    // content-sync triggers; form_table is a plain table with no FTS counterpart.
                    @Override
                    public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    // Nothing needs restoring after a migration, because this schema has no FTS
                    // tables or views.
                    @Override
                    public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
                    }

                    // Compares what SQLite reports for form_table with the layout FormModel
                    // expects. A false result makes Room throw with the Expected/Found text rather
                    // than run against a table whose columns differ from the entity.
                    @Override
                    @NonNull
                    protected RoomOpenHelper.ValidationResult onValidateSchema(
                            @NonNull final SupportSQLiteDatabase db) {
                        // The map is keyed by column name, and TableInfo equality compares the
                        // columns map, so insertion order here has no effect.
                        final HashMap<String, TableInfo.Column> _columnsForm_table = new HashMap<String, TableInfo.Column>(99);
                        // The Column arguments are name, SQL type, not-null, primary-key position
                        // and default value. id is the only column with position 1; every other
                        // column has 0, so id is the sole key.
                        _columnsForm_table.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("farmer_pic", new TableInfo.Column("farmer_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("aadhar_cardFront", new TableInfo.Column("aadhar_cardFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("aadhar_cardBack", new TableInfo.Column("aadhar_cardBack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("bank_Passbook", new TableInfo.Column("bank_Passbook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("farmer_sign", new TableInfo.Column("farmer_sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("farmer_thumb", new TableInfo.Column("farmer_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("payment_slip_img", new TableInfo.Column("payment_slip_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // getFormCountByAadharCard filters on this column, so renaming it means
                        // changing that query as well as the CREATE statement and this entry.
                        _columnsForm_table.put("aadharCard_No", new TableInfo.Column("aadharCard_No", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("farmer_name", new TableInfo.Column("farmer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("father_husband_name", new TableInfo.Column("father_husband_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("farmer_DOB", new TableInfo.Column("farmer_DOB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("farmer_Age", new TableInfo.Column("farmer_Age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("house_no", new TableInfo.Column("house_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("hamlet", new TableInfo.Column("hamlet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("village", new TableInfo.Column("village", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("post_office", new TableInfo.Column("post_office", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("tehsil", new TableInfo.Column("tehsil", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("mobile_no", new TableInfo.Column("mobile_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("landline_no", new TableInfo.Column("landline_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("milk_production_date", new TableInfo.Column("milk_production_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("desi_cow", new TableInfo.Column("desi_cow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("cross_bread", new TableInfo.Column("cross_bread", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("buffalo", new TableInfo.Column("buffalo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("mill_production", new TableInfo.Column("mill_production", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("house_hold_consumption", new TableInfo.Column("house_hold_consumption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("market_surplus", new TableInfo.Column("market_surplus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("account_holder_name", new TableInfo.Column("account_holder_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("self_declare", new TableInfo.Column("self_declare", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("account_no", new TableInfo.Column("account_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("IFSC_code", new TableInfo.Column("IFSC_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("bank_name", new TableInfo.Column("bank_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("bank_branch_name", new TableInfo.Column("bank_branch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("nominee_name", new TableInfo.Column("nominee_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("nominee_address", new TableInfo.Column("nominee_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("guardian_name", new TableInfo.Column("guardian_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("nominee_DOB", new TableInfo.Column("nominee_DOB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("milk_producer", new TableInfo.Column("milk_producer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("pooling_point_code", new TableInfo.Column("pooling_point_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("admisson_fee", new TableInfo.Column("admisson_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("share_quantity", new TableInfo.Column("share_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("recived_amount", new TableInfo.Column("recived_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("transectionId", new TableInfo.Column("transectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strFifsc", new TableInfo.Column("strFifsc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("fbank_name", new TableInfo.Column("fbank_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("fbranch_name", new TableInfo.Column("fbranch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("recipt_no", new TableInfo.Column("recipt_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("recipt_date", new TableInfo.Column("recipt_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("n1", new TableInfo.Column("n1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("n2", new TableInfo.Column("n2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("n3", new TableInfo.Column("n3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("n4", new TableInfo.Column("n4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("n5", new TableInfo.Column("n5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("n6", new TableInfo.Column("n6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strname1", new TableInfo.Column("strname1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strname2", new TableInfo.Column("strname2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strname3", new TableInfo.Column("strname3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strname4", new TableInfo.Column("strname4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strname5", new TableInfo.Column("strname5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strname6", new TableInfo.Column("strname6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strage1", new TableInfo.Column("strage1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strag2", new TableInfo.Column("strag2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strage3", new TableInfo.Column("strage3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strage4", new TableInfo.Column("strage4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strage5", new TableInfo.Column("strage5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strage6", new TableInfo.Column("strage6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // From strg1 onward notNull is true, mirroring INTEGER NOT NULL in
                        // createAllTables. A mismatch in that flag alone, with the same name and
                        // type, is enough to fail validation.
                        _columnsForm_table.put("strg1", new TableInfo.Column("strg1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strg2", new TableInfo.Column("strg2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strg3", new TableInfo.Column("strg3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strg4", new TableInfo.Column("strg4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strg5", new TableInfo.Column("strg5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strg6", new TableInfo.Column("strg6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strhusband", new TableInfo.Column("strhusband", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strr1", new TableInfo.Column("strr1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strr2", new TableInfo.Column("strr2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strr3", new TableInfo.Column("strr3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strr4", new TableInfo.Column("strr4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strr5", new TableInfo.Column("strr5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strr6", new TableInfo.Column("strr6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strrelation", new TableInfo.Column("strrelation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strgen", new TableInfo.Column("strgen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strcastid", new TableInfo.Column("strcastid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("streduId", new TableInfo.Column("streduId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strcashId", new TableInfo.Column("strcashId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strshgid", new TableInfo.Column("strshgid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // TableInfo compares type affinity, so switching REAL to INTEGER on only
                        // one side, here or in the CREATE statement, fails validation.
                        _columnsForm_table.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strmcc_name", new TableInfo.Column("strmcc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strmcc_code", new TableInfo.Column("strmcc_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strmpp_name", new TableInfo.Column("strmpp_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsForm_table.put("strmpp_code", new TableInfo.Column("strmpp_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // updateSyncStatusToTrue sets this flag to 1 and countUnsyncedForms counts
                        // rows where it is 0. NOT NULL means every insert must supply a value.
                        _columnsForm_table.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // These empty sets mean the on-disk table must also have no foreign keys
                        // and no indices for the comparison below to hold.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysForm_table = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesForm_table = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoForm_table = new TableInfo("form_table", _columnsForm_table, _foreignKeysForm_table, _indicesForm_table);
                        // TableInfo.read asks SQLite for the live table's column, key and index
                        // details. A missing table yields no columns, so the comparison fails.
                        final TableInfo _existingForm_table = TableInfo.read(db, "form_table");
                        if (!_infoForm_table.equals(_existingForm_table)) {
                            // The message names the table and entity class and prints both
                            // layouts, so a failed open shows which columns disagree.
                            return new RoomOpenHelper.ValidationResult(false, "form_table(com.selvirex.Balinee.save_form_database.FormModel).\n"
                                    + " Expected:\n" + _infoForm_table + "\n"
                                    + " Found:\n" + _existingForm_table);
                        }
                        // A valid result with no message lets Room finish creating or migrating
                        // the database.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "96e3bcbe80f99253e13cf55eddad37e3", "352eef2750213f4bdc7b36afafded418");
        // The SQLite helper is configured with the app context and database name from config, with
        // the RoomOpenHelper above as its callback, so create, upgrade and open events reach the
        // delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the builder; when none is set, Room's default wraps the platform
        // SQLiteOpenHelper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Registers form_table as the only observed table, with no FTS shadow tables and no views.
    // LiveData from getAllForms and getFormCountByAadharCard re-queries after a Room-managed write
    // touches this table.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "form_table");
    }

    // Deletes every form row but keeps the table and schema. assertNotMainThread throws when this
    // is called on the UI thread, so callers must run it on a worker thread.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Room's own beginTransaction is used so that ending the transaction triggers the
            // invalidation tracker and observers of form_table get the emptied list.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `form_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint moves write-ahead-log contents back into the main file before
            // VACUUM, so the space freed by the delete can be reclaimed. The cursor is closed at
            // once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller has wrapped
            // clearAllTables in an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Room uses this map at initialization to match the converter classes FormDao_Impl reports
    // against those given to the builder.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // No auto-migration specs exist, so the set is empty.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // No auto-migrations are declared, and getInstance adds no manual ones, so any version change
    // relies on the destructive fallback set in FormDatabse.
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Double-checked lazy initialization: the fast path skips locking once the DAO exists. The
    // second null check inside the lock stops two racing threads from each building a
    // FormDao_Impl, so every caller gets the same instance.
    @Override
    public FormDao Dao() {
        if (_formDao != null) {
            return _formDao;
        } else {
            synchronized (this) {
                if (_formDao == null) {
                    _formDao = new FormDao_Impl(this);
                }
                return _formDao;
            }
        }
    }
}
