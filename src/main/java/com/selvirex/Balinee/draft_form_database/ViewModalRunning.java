/*
 * Holds draft form data for screens and forwards each write, whether insert, update, delete or
 * delete-all, straight to a FormRepositoryRunning built from the application. The full-list
 * LiveData is fetched once in the constructor, so every getAllform call returns that same object.
 * The thumb-filtered list is fetched on first request and then reused.
 */
package com.selvirex.Balinee.draft_form_database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class ViewModalRunning extends AndroidViewModel {
    private FormRepositoryRunning repository;
    private LiveData<List<FormModelRunning>> allform;
    private LiveData<List<FormModelRunning>> filteredFormsWithThumb;


    public ViewModalRunning(@NonNull Application application) {
        super(application);
        repository = new FormRepositoryRunning(application);
        allform = repository.getAllForm();
    }

    public void insert(FormModelRunning model) {
        repository.insert(model);
    }

    public void update(FormModelRunning model) {
        repository.update(model);
    }

    public void delete(FormModelRunning model) {
        repository.delete(model);
    }

    public void deleteAllForms() {
        repository.deleteAllForms();
    }

    public LiveData<List<FormModelRunning>> getAllform() {
        return allform;
    }

    public LiveData<List<FormModelRunning>> getFilteredFormsWithThumb() {
        // The repository query runs only on the first call. Later calls return the same LiveData,
        // so observers share one source.
        if (filteredFormsWithThumb == null) {
            filteredFormsWithThumb = repository.getFormsWithFarmerThumb();
        }
        return filteredFormsWithThumb;
    }
}
