/*
 * Sits between ViewModal and FormDao. Writes go to one-shot AsyncTasks so the blocking DAO calls
 * run off the main thread, while the list of all forms is exposed as the LiveData fetched once in
 * the constructor. Each write method returns before the row is stored, and observers learn of the
 * change only when that LiveData refreshes.
 */
package com.selvirex.Balinee.save_form_database;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

public class FormRepository {
    private FormDao dao;
    private LiveData<List<FormModel>> allform;

    /**
     * Fetching the LiveData once and reusing it means every observer shares one query, which Room
     * re-runs after each change to form_table.
     */
    public FormRepository(Application application) {
        FormDatabse database = FormDatabse.getInstance(application);
        dao = database.Dao();
        allform = dao.getAllForms();
    }

    public void insert(FormModel formModel) {
        // A new task is created per call because an AsyncTask instance can execute only once. With
        // the default serial executor, calls run in the order they were submitted.
        new InsertFormsAsyncTask(dao).execute(formModel);
    }

    public void update(FormModel formModel) {
        new UpdateFormsAsyncTask(dao).execute(formModel);
    }

    public void delete(FormModel formModel) {
        new DeleteFormsAsyncTask(dao).execute(formModel);
    }

    public void deleteAllForms() {
        new DeleteAllFormsAsyncTask(dao).execute();
    }

    public LiveData<List<FormModel>> getAllForm() {
        return allform;
    }

    private static class InsertFormsAsyncTask extends AsyncTask<FormModel, Void, Void> {
        private FormDao dao;

        private InsertFormsAsyncTask(FormDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(FormModel... model) {
            // Only the first model is used; every execute call in this class passes exactly one.
            dao.insert(model[0]);
            return null;
        }
    }

    private static class UpdateFormsAsyncTask extends AsyncTask<FormModel, Void, Void> {
        private FormDao dao;

        private UpdateFormsAsyncTask(FormDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(FormModel... formModels) {
            dao.update(formModels[0]);
            return null;
        }
    }

    private static class DeleteFormsAsyncTask extends AsyncTask<FormModel, Void, Void> {
        private FormDao dao;

        private DeleteFormsAsyncTask(FormDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(FormModel... formModels) {
            dao.delete(formModels[0]);
            return null;
        }
    }

    private static class DeleteAllFormsAsyncTask extends AsyncTask<Void, Void, Void> {
        private FormDao dao;

        private DeleteAllFormsAsyncTask(FormDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void ... voids) {
            dao.deleteAllForm();
            return null;
        }
    }
}
