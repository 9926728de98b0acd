package com.selvirex.Balinee.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selvirex.Balinee.save_form_database.FormModel;

import java.util.List;

/**
 * An unsynced saved form in the member form. The int extra "id" is its position in the saved-forms
 * list (form_table, newest first). Save Offline writes the edits back to the same row.
 */
public class SaveFormUpdateActivity extends MainActivity {
    FormModel savedForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("Saved Form");
        btnSubmit.setVisibility(View.GONE);
        btnSaveDraft.setVisibility(View.GONE);
    }

    @Override
    protected void loadForm() {
        final int id = getIntent().getIntExtra("id", 0);
        viewModal.getAllform().observe(this, new Observer<List<FormModel>>() {
            @Override
            public void onChanged(List<FormModel> forms) {
                if (savedForm != null) return;
                if (id < forms.size()) {
                    savedForm = forms.get(id);
                    showForm(savedForm);
                } else {
                    Toast.makeText(SaveFormUpdateActivity.this, "Data In Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void saveOffline() {
        if (savedForm == null) {
            super.saveOffline();
            return;
        }
        readForm(savedForm);
        viewModal.update(savedForm);
        Toast.makeText(this, "Form updated", Toast.LENGTH_SHORT).show();
        finish();
    }
}
