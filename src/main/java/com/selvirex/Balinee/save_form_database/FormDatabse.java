/*
 * Holds one process-wide Room database for FormModel rows, built lazily on the first getInstance
 * call and shared afterwards. It is schema version 9 with a destructive fallback, so a version
 * change without migrations drops and recreates form_table and discards saved rows.
 */
package com.selvirex.Balinee.save_form_database;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {FormModel.class}, version = 9, exportSchema = true)
public abstract class FormDatabse extends RoomDatabase {
    private static FormDatabse instance;

    public abstract FormDao Dao();

    // The method is synchronized so that two threads racing on the first call cannot build two
    // databases. The application context is stored so the singleton never holds an Activity.
    public static synchronized FormDatabse getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                            FormDatabse.class, "form_database").fallbackToDestructiveMigration()
                    .addCallback(roomCallback)
                    .build();
        }
        return instance;
    }

    private static RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            new PopulateDbAsyncTask(instance).execute();

        }
    };

    private static class PopulateDbAsyncTask extends AsyncTask<Void, Void, Void> {

        private PopulateDbAsyncTask(FormDatabse instance) {
            instance.Dao();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }


}
