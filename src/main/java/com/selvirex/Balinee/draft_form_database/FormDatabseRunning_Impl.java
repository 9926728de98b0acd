/*
 * Builds the Room-managed SQLite store for in-progress form records around the single
 * running_form_table. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens
 * and validates that table, then hands the resulting callback to the open-helper factory from the
 * builder configuration. createInvalidationTracker registers the table so observable queries
 * refresh after writes. clearAllTables empties the table off the main thread. Dao() lazily builds
 * the FormDaoRunning_Impl that callers read and write through. The base RoomDatabase calls these
 * hooks itself, so callers only obtain the database and its DAO.
 */
package com.selvirex.Balinee.draft_form_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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
 * Room database for the single table running_form_table, at schema version 13, with one lazily created
 * FormDaoRunning shared by all callers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDatabseRunning_Impl extends FormDatabseRunning {
  // Written at most once, under the lock in Dao(); volatile makes the fully built DAO visible to
  // threads that read it without taking the lock.
  private volatile FormDaoRunning _formDaoRunning;

  // Called by the base class during initialisation; the delegate callbacks below run when the
  // returned helper actually opens the file, not when this method returns.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 13 is the schema version stored in the file; if a device holds another version, Room
    // needs a migration or destructive fallback from the builder before this schema is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs only when the database file is first created, and IF NOT EXISTS keeps a repeat
        // harmless. AUTOINCREMENT means ids of deleted rows are never handed out again. latitude,
        // longitude and sync_status_in_running_form_table are NOT NULL, so a row must always carry values for them. Any
        // change here must be mirrored in onValidateSchema and needs a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS `running_form_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `farmer_pic` TEXT, `aadhar_cardFront` TEXT, `aadhar_cardBack` TEXT, `bank_Passbook` TEXT, `farmer_sign` TEXT, `farmer_thumb_impression_in_running_form_table` TEXT, `payment_slip_img` TEXT, `adhar_card_number_in_running_form_table` TEXT, `farmer_name` TEXT, `father_husband_name` TEXT, `farmer_DOB` TEXT, `farmer_Age` TEXT, `house_no` TEXT, `hamlet` TEXT, `village` TEXT, `post_office` TEXT, `tehsil` TEXT, `district` TEXT, `state` TEXT, `pincode` TEXT, `mobile_no` TEXT, `landline_no` TEXT, `email` TEXT, `milk_production_date` TEXT, `desi_cow` TEXT, `cross_bread` TEXT, `buffalo` TEXT, `total` TEXT, `mill_production` TEXT, `house_hold_consumption` TEXT, `market_surplus` TEXT, `account_holder_name` TEXT, `self_declare` TEXT, `account_no` TEXT, `IFSC_code` TEXT, `bank_name` TEXT, `bank_branch_name` TEXT, `nominee_name` TEXT, `nominee_address` TEXT, `guardian_name` TEXT, `nominee_DOB` TEXT, `milk_producer` TEXT, `pooling_point_code` TEXT, `admisson_fee` TEXT, `share_quantity` TEXT, `recived_amount` TEXT, `transectionId` TEXT, `payment_status` TEXT, `strFifsc` TEXT, `fbank_name` TEXT, `fbranch_name` TEXT, `recipt_no` TEXT, `recipt_date` TEXT, `amount` TEXT, `n1` TEXT, `n2` TEXT, `n3` TEXT, `n4` TEXT, `n5` TEXT, `n6` TEXT, `strname1` TEXT, `strname2` TEXT, `strname3` TEXT, `strname4` TEXT, `strname5` TEXT, `strname6` TEXT, `strage1` TEXT, `strag2` TEXT, `strage3` TEXT, `strage4` TEXT, `strage5` TEXT, `strage6` TEXT, `strg1` TEXT, `strg2` TEXT, `strg3` TEXT, `strg4` TEXT, `strg5` TEXT, `strg6` TEXT, `strhusband` TEXT, `strr1` TEXT, `strr2` TEXT, `strr3` TEXT, `strr4` TEXT, `strr5` TEXT, `strr6` TEXT, `strrelation` TEXT, `strgen` TEXT, `strcastid` TEXT, `strcardid` TEXT, `streduId` TEXT, `strcashId` TEXT, `strshgid` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `strmcc_name` TEXT, `strmcc_code` TEXT, `strmpp_name` TEXT, `strmpp_code` TEXT, `farmerage` TEXT, `revenue_village_name` TEXT, `revenue_village_code` TEXT, `Vdistrict` TEXT, `Vstate` TEXT, `sync_status_in_running_form_table` INTEGER NOT NULL)");
        // room_master_table holds the identity hash that RoomOpenHelper checks on each open; if
        // the stored value differs from the first string passed after the delegate below, Room
        // refuses to open rather than use a mismatched schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this fixed id, so a repeated creation
        // overwrites the stored hash instead of adding a second row; the literal must stay equal
        // to the identity string passed at the end of the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '748c2c971b32b156605fd1355ffbe85b')");
      }

      // Used for destructive fallback: the table and all its rows are discarded, then each
      // registered callback is notified, and Room recreates the schema afterwards through
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `running_form_table`");
        // mCallbacks is null when no callbacks were added on the builder, hence the guard before
        // looping.
        if (mCallbacks != null) {
          // The size is read once and callbacks run in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file only to notify the registered callbacks; it
      // creates nothing itself.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step; mDatabase must be set and the
      // invalidation tracker initialised on this connection before callbacks run, so that they see
      // a ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before any migration, FTS sync triggers are dropped so migrations can alter tables freely;
      // this schema declares no FTS tables, so there are none of its own to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore afterwards, since no FTS triggers belong to this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Called by RoomOpenHelper after creation or migration to confirm the file matches the
      // entity; a failed result makes Room throw with both layouts, so a migration that leaves any
      // column name, type, nullability or primary-key position different stops the database from
      // opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Sized for the 105 columns of running_form_table, one entry per column in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsForm_table = new HashMap<String, TableInfo.Column>(105);
        // id is the only column with a non-zero primary-key position (1), and it is checked as NOT
        // NULL; every other entry uses 0, meaning not part of the key.
        _columnsForm_table.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Each TEXT column is expected nullable (false) with no default (null), matching the bare
        // TEXT in the CREATE statement; adding NOT NULL or a DEFAULT in only one of the two places
        // fails validation.
        _columnsForm_table.put("farmer_pic", new TableInfo.Column("farmer_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("aadhar_cardFront", new TableInfo.Column("aadhar_cardFront", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("aadhar_cardBack", new TableInfo.Column("aadhar_cardBack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("bank_Passbook", new TableInfo.Column("bank_Passbook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("farmer_sign", new TableInfo.Column("farmer_sign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("farmer_thumb_impression_in_running_form_table", new TableInfo.Column("farmer_thumb_impression_in_running_form_table", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("payment_slip_img", new TableInfo.Column("payment_slip_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("adhar_card_number_in_running_form_table", new TableInfo.Column("adhar_card_number_in_running_form_table", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        _columnsForm_table.put("strg1", new TableInfo.Column("strg1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strg2", new TableInfo.Column("strg2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strg3", new TableInfo.Column("strg3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strg4", new TableInfo.Column("strg4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strg5", new TableInfo.Column("strg5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strg6", new TableInfo.Column("strg6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strhusband", new TableInfo.Column("strhusband", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strr1", new TableInfo.Column("strr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strr2", new TableInfo.Column("strr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strr3", new TableInfo.Column("strr3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strr4", new TableInfo.Column("strr4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strr5", new TableInfo.Column("strr5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strr6", new TableInfo.Column("strr6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strrelation", new TableInfo.Column("strrelation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strgen", new TableInfo.Column("strgen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strcastid", new TableInfo.Column("strcastid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strcardid", new TableInfo.Column("strcardid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("streduId", new TableInfo.Column("streduId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strcashId", new TableInfo.Column("strcashId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strshgid", new TableInfo.Column("strshgid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared true here because the CREATE statement makes latitude and longitude REAL NOT
        // NULL; with a null default argument, no DEFAULT clause is expected either.
        _columnsForm_table.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strmcc_name", new TableInfo.Column("strmcc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strmcc_code", new TableInfo.Column("strmcc_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strmpp_name", new TableInfo.Column("strmpp_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("strmpp_code", new TableInfo.Column("strmpp_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("farmerage", new TableInfo.Column("farmerage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("revenue_village_name", new TableInfo.Column("revenue_village_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("revenue_village_code", new TableInfo.Column("revenue_village_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("Vdistrict", new TableInfo.Column("Vdistrict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForm_table.put("Vstate", new TableInfo.Column("Vstate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sync_status_in_running_form_table is INTEGER NOT NULL, like latitude and longitude.
        _columnsForm_table.put("sync_status_in_running_form_table", new TableInfo.Column("sync_status_in_running_form_table", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys and no indices, so
        // TableInfo.read must find none; an index added to the file but not here fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysForm_table = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForm_table = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForm_table = new TableInfo("running_form_table", _columnsForm_table, _foreignKeysForm_table, _indicesForm_table);
        // Reads the real column, foreign key and index layout of running_form_table from the open file.
        final TableInfo _existingForm_table = TableInfo.read(db, "running_form_table");
        // TableInfo equality compares the table name, the column map, foreign keys and indices
        // together, so one mismatch is enough; for example, a column added by hand gives the found
        // map 106 entries against the 105 expected.
        if (!_infoForm_table.equals(_existingForm_table)) {
          // The message names the table and the entity class and prints the expected and found
          // layouts, so a failed migration can be diagnosed from the exception text alone.
          return new RoomOpenHelper.ValidationResult(false, "running_form_table(com.selvirex.Balinee.draft_form_database.FormModelRunning).\n"
                  + " Expected:\n" + _infoForm_table + "\n"
                  + " Found:\n" + _existingForm_table);
        }
        // There is nothing to report on success, hence the null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "748c2c971b32b156605fd1355ffbe85b", "8bb70588f73543702eefd74597e9d657");
    // The helper opens the file named by configuration.name through the factory supplied on the
    // builder (a null name gives an in-memory database); the RoomOpenHelper built above is its
    // only callback, so every create, upgrade and open event passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Table names listed here must match the names used in queries; a table left off this list would
  // never signal its observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // running_form_table has no FTS shadow tables and no views depend on it, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only running_form_table is tracked, so LiveData queries on it re-run after writes to this table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "running_form_table");
  }

  // Deletes every row but keeps the table and its schema; assertNotMainThread throws when called
  // on the main thread unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction opened through the base class, so the invalidation
      // tracker sees the change and observers refresh when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `running_form_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when the DELETE throws, so the connection is not left inside an
      // open transaction, and the checkpoint and VACUUM still follow.
      super.endTransaction();
      // Moves write-ahead log content into the main file before compacting; the returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this call is nested in another caller's transaction; freed
      // space is then not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps the DAO class to the converter classes its implementation needs, so Room can check when
  // the database is initialised that each one was supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FormDaoRunning.class, FormDaoRunning_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist for this schema, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The list is empty, so a version change relies only on the migrations or fallback configured on
  // the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation: the unlocked read keeps the common path lock-free, and the second
  // null check under the lock stops two threads that both saw null from each building their own
  // instance.
  @Override
  public FormDaoRunning Dao() {
    if (_formDaoRunning != null) {
      return _formDaoRunning;
    } else {
      synchronized(this) {
        if(_formDaoRunning == null) {
          _formDaoRunning = new FormDaoRunning_Impl(this);
        }
        return _formDaoRunning;
      }
    }
  }
}
