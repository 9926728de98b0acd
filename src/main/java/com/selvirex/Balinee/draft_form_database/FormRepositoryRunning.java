/*
 * Wraps the DAO of the database returned by FormDatabseRunning.getInstance. Reads are served as
 * LiveData from a single dao.getAllForms() query, and each write is handed to its own AsyncTask so
 * the DAO call runs off the main thread. The filtered thumb view is derived from that same
 * LiveData, so it refreshes whenever the full list does.
 */
package com.selvirex.Balinee.draft_form_database;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class FormRepositoryRunning {
    private FormDaoRunning dao;
    private LiveData<List<FormModelRunning>> allform;

    public FormRepositoryRunning(Application application) {
        FormDatabseRunning database = FormDatabseRunning.getInstance(application);
        dao = database.Dao();
        // Built once per repository; every getAllForm call returns this same LiveData, and it
        // refreshes whenever running_form_table changes.
        allform = dao.getAllForms();
    }

    /**
     * Returns at once; the row is written later on the AsyncTask background thread, so a read made
     * straight after may not see it yet.
     */
    public void insert(FormModelRunning data) {
        new InsertFormsAsyncTask(dao).execute(data);
    }

    public void update(FormModelRunning data) {
        new UpdateFormsAsyncTask(dao).execute(data);
    }

    public void delete(FormModelRunning data) {
        new DeleteFormsAsyncTask(dao).execute(data);
    }

    public void deleteAllForms() {
        new DeleteAllFormsAsyncTask(dao).execute();
    }

    public void deleteFormByAadharCard(String aadharCard) {
        // Queued like the other writes, so it runs after the inserts and updates submitted before it.
        new DeleteFormByAadharCardTask(dao).execute(aadharCard);
    }

    public LiveData<List<FormModelRunning>> getAllForm() {
        return allform;
    }

    /**
     * Each call wraps allform in a new mapped LiveData, and the filter runs on the main thread
     * every time the source emits.
     */
    public LiveData<List<FormModelRunning>> getFormsWithFarmerThumb() {
        // Keep only the forms that have a usable farmer_thumb value
        return Transformations.map(allform, (Function1<List<FormModelRunning>, List<FormModelRunning>>) list -> {
            // A new list is built on every change to running_form_table, so observers get a fresh list
            // each time.
            List<FormModelRunning> filteredList = new ArrayList<>();
            // The loop keeps the query's row order in the filtered result.
            for (FormModelRunning form : list) {
                // Skip null, empty and the literal "null"
                if (form.getFarmer_thumb() != null && !form.getFarmer_thumb().isEmpty() && !form.getFarmer_thumb().equals("null")) {
                    filteredList.add(form);
                }
            }
            return filteredList;
        });
    }



    /**
     * Each task is static and holds only the DAO, so it keeps no reference to the repository; only
     * the first argument is used, so execute must be given exactly one model.
     */
    private static class InsertFormsAsyncTask extends AsyncTask<FormModelRunning, Void, Void> {
        private FormDaoRunning dao;

        private InsertFormsAsyncTask(FormDaoRunning dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(FormModelRunning... model) {
            dao.insert(model[0]);
            return null;
        }
    }

    private static class UpdateFormsAsyncTask extends AsyncTask<FormModelRunning, Void, Void> {
        private FormDaoRunning dao;

        private UpdateFormsAsyncTask(FormDaoRunning dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(FormModelRunning... model) {
            dao.update(model[0]);
            return null;
        }
    }

    private static class DeleteFormsAsyncTask extends AsyncTask<FormModelRunning, Void, Void> {
        private FormDaoRunning dao;

        private DeleteFormsAsyncTask(FormDaoRunning dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(FormModelRunning... model) {
            dao.delete(model[0]);
            return null;
        }
    }

    private static class DeleteAllFormsAsyncTask extends AsyncTask<Void, Void, Void> {
        private FormDaoRunning dao;

        private DeleteAllFormsAsyncTask(FormDaoRunning dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllForm();
            return null;
        }
    }

    private static class DeleteFormByAadharCardTask extends AsyncTask<String, Void, Void> {
        private FormDaoRunning formDao;

        public DeleteFormByAadharCardTask(FormDaoRunning formDao) {
            this.formDao = formDao;
        }

        @Override
        protected Void doInBackground(String... aadharCard) {
            // Perform the deletion in a background thread
            formDao.deleteFormByAadharCard(aadharCard[0]);
            return null;
        }
    }
}
