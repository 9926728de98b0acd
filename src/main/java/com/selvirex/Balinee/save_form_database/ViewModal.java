/*
 * Gives UI screens access to saved forms that survives the screen lifecycle. Each write passes
 * straight to a FormRepository built with the Application, and getAllform returns the same
 * LiveData for the whole life of the ViewModel.
 */
package com.selvirex.Balinee.save_form_database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class ViewModal extends AndroidViewModel {
    private FormRepository repository;
    private LiveData<List<FormModel>> allform;

    /**
     * The Application, not an Activity, is passed down, so the repository and database it reaches
     * can outlive configuration changes without holding a screen.
     */
    public ViewModal(@NonNull Application application) {
        super(application);
        repository=new FormRepository(application);
        allform=repository.getAllForm();
    }

    public void insert(FormModel formModel)
    {
        repository.insert(formModel);
    }

    public void update(FormModel formModel)
    {
        repository.update(formModel);
    }

    public void delete(FormModel formModel)
    {
        repository.delete(formModel);
    }

    public void deleteAllForms()
    {
        repository.deleteAllForms();
    }

    public LiveData<List<FormModel>> getAllform()
    {
        return allform;
    }

}
