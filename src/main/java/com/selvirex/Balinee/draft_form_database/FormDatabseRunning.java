/*
 * Holds one process-wide Room database of FormModelRunning rows, built on the first getInstance
 * call and then reused; callers reach the queries through Dao().
 */
package com.selvirex.Balinee.draft_form_database;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Because destructive migration is enabled, moving to a different schema version without a
 * migration drops the table and any forms it held.
 */
@Database(entities = {FormModelRunning.class}, exportSchema = false, version = 13)
public abstract class FormDatabseRunning extends RoomDatabase {
    private static FormDatabseRunning instance;

    public abstract FormDaoRunning Dao();

    // Synchronized so that concurrent first calls cannot build two databases; the application
    // context is passed so no shorter-lived context is kept.
    public static synchronized FormDatabseRunning getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), FormDatabseRunning.class, "running_form_database")
                    .fallbackToDestructiveMigration()
                    .addCallback(roomCallback)
                    .build();
        }
        return instance;
    }

    private static RoomDatabase.Callback roomCallback = new Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // Runs only when the database file is first created, not on later opens.
            new PopulateDbAsyncTask(instance).execute();
        }
    };

    private static class PopulateDbAsyncTask extends AsyncTask<Void, Void, Void> {
        PopulateDbAsyncTask(FormDatabseRunning instance) {
            instance.Dao();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Inserts nothing, so a new database starts empty.
            return null;
        }
    }
}
