package com.selvirex.Balinee.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.selvirex.Balinee.draft_form_database.FormModelRunning;
import com.selvirex.Balinee.draft_form_database.FormRepositoryRunning;

import java.util.List;

import org.json.JSONObject;

/**
 * A draft in the member form. The int extra "id" is the draft's position in the drafts list, whose
 * order is the drafts table's. Save Draft writes it back; Submit sends it as a new member
 * (add-member) and then deletes the draft and the drafts of the Aadhaar sent.
 */
public class Open_Draft_Form_Activity extends MainActivity {
    FormModelRunning draftForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("Draft Form");
        btnSaveOffline.setVisibility(View.GONE);
    }

    @Override
    protected void loadForm() {
        final int id = getIntent().getIntExtra("id", 0);
        viewModalRunning.getAllform().observe(this, new Observer<List<FormModelRunning>>() {
            @Override
            public void onChanged(List<FormModelRunning> forms) {
                if (draftForm != null) return;
                if (id < forms.size()) {
                    draftForm = forms.get(id);
                    showDraft(draftForm);
                } else {
                    Toast.makeText(Open_Draft_Form_Activity.this, "Data In Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void saveDraft() {
        if (draftForm == null) {
            super.saveDraft();
            return;
        }
        readDraft(draftForm);
        viewModalRunning.update(draftForm);
        Toast.makeText(this, "Draft saved", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onSubmitted(JSONObject obj) {
        if (draftForm != null) viewModalRunning.delete(draftForm);
        new FormRepositoryRunning(getApplication()).deleteFormByAadharCard(text(editAadharCardNo));
        super.onSubmitted(obj);
    }
}
