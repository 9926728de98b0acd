/*
 * Declares the Room queries on form_table: reads, writes and deletes, two LiveData queries that
 * refresh when the table changes, and a sync_status flag that is set to 1 by id and counted where
 * it is still 0.
 */
package com.selvirex.Balinee.save_form_database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FormDao {

    /**
     * This is a blocking call, as are the other non-LiveData methods here, and Room rejects such
     * calls on the main thread, so FormRepository runs its writes from AsyncTask.
     */
    @Query("SELECT * FROM form_table")
    List<FormModel> getAllform();

    @Insert
    void insert(FormModel formModel);

    @Update
    void update(FormModel formModel);

    @Delete
    void delete(FormModel formModel);

    @Query("DELETE FROM form_table WHERE id=:id")
    void deleteByUserId(int id);

    @Query("DELETE FROM form_table")
    void deleteAllForm();


    @Query("SELECT * FROM form_table ORDER BY id DESC")
    LiveData<List<FormModel>> getAllForms();

    // Query to get count of FormModel entries with matching aadharCardNo
    @Query("SELECT COUNT(*) FROM form_table WHERE aadharCard_No = :aadharCardNo")
    LiveData<Integer> getFormCountByAadharCard(String aadharCardNo);

    @Query("UPDATE form_table SET sync_status = 1 WHERE id = :id")
    void updateSyncStatusToTrue(int id);

    @Query("SELECT COUNT(*) FROM form_table WHERE sync_status = 0")
    int countUnsyncedForms();

}
