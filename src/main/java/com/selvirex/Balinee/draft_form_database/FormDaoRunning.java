/*
 * Declares the Room queries on running_form_table. A form row is found either by its integer id or
 * by the value in its Aadhaar card column. Each row carries a sync status that is set to 1 or 0,
 * again by id or by that column. Reads return either LiveData, which Room re-emits when the table
 * changes, or plain lists read once.
 */
package com.selvirex.Balinee.draft_form_database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FormDaoRunning {
    @Insert
    void insert(FormModelRunning form);

    @Update
    void update(FormModelRunning form);

    @Delete
    void delete(FormModelRunning form);

    /**
     * Deletes every row whose card column matches, so all duplicates with that number are removed
     * together.
     */
    @Query("DELETE FROM running_form_table where adhar_card_number_in_running_form_table = :aadharCard")
    void deleteFormByAadharCard(String aadharCard);

    @Query("select * from running_form_table")
    LiveData<List<FormModelRunning>> getAllForms();

    @Query("select * from running_form_table")
    List<FormModelRunning> getAllform();

    @Query("select * from running_form_table where farmer_thumb_impression_in_running_form_table is not null")
    List<FormModelRunning> getAllFormsWithFarmerThumbNotNull();

    /**
     * Returns 0 when no row has this card number; observers get a new count after each change to
     * the table.
     */
    @Query("select COUNT(id) from running_form_table where adhar_card_number_in_running_form_table = :aadharCard")
    LiveData<Integer> getFormCountByAadharCard(String aadharCard);

    @Query("delete from running_form_table")
    void deleteAllForm();

    /**
     * Sets the flag to 1 for the single matching id; an unknown id changes nothing.
     */
    @Query("update running_form_table set sync_status_in_running_form_table=1 where id =:userIdd")
    void updateSyncStatusToTrue(int userIdd);

    @Query("delete from running_form_table where id =:userIdd")
    void deleteByUserId(int userIdd);

    @Query("update running_form_table set sync_status_in_running_form_table=1 where adhar_card_number_in_running_form_table =:addharNumber")
    void updateSyncStatusToTrueByAddharBumber(String addharNumber);
    /**
     * Sets the flag back to 0 for every row sharing this card number.
     */
    @Query("update running_form_table set sync_status_in_running_form_table=0 where adhar_card_number_in_running_form_table =:addharNumber")
    void updateSyncStatusTofalseByAddharBumber(String addharNumber);
}
