/*
 * Lists the draft forms kept in a local database and lets the user open or delete them. onCreate
 * reads the token and user id from the default SharedPreferences and opens the database and
 * repository. It then calls showSaveDataList, which wires the RecyclerView, a FormRunningAdapter
 * and a ViewModalRunning whose LiveData feeds the adapter. Swiping a row left or right deletes its
 * form through the view model, and the shorter list comes back through the same observer. Tapping
 * a row opens Open_Draft_Form_Activity in offline mode.
 */
package com.selvirex.Balinee.draft_form_database;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvirex.Balinee.R;
import com.selvirex.Balinee.activity.DashboardActivity;
import com.selvirex.Balinee.activity.Open_Draft_Form_Activity;
import com.selvirex.Balinee.util.BaseUrl;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RunningFormActivity extends AppCompatActivity {

    Toolbar toolbar;
    private RecyclerView formsRV;
    ImageView canel;
    List<FormModelRunning> datalist = new ArrayList<>();

    FormRunningAdapter adapter;

    private ViewModalRunning viewmodal;
    String url = new BaseUrl().SyncUrl;

    Button btnCancel;
    Button btnSubmit;

    ImageView nodata;
    ImageView thumImg;

    public File farmer_pic_file, farmer_aadhar_front_file, farmer_aadhar_back_file, farmer_Signature_pic, farmer_passbook_file, farmer_payment_slip;

    private AlertDialog dialog;
    SharedPreferences sharedPref;
    String user_id, api_token, aadharCard, id_2, sp, pb, ps, pp, ab, af;
    SharedPreferences.Editor editor;

    FormDatabseRunning database;
    FormDaoRunning formDao;
    private FormRepositoryRunning repository;
    private LiveData<List<FormModelRunning>> formsLiveData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running_form);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbar = findViewById(R.id.toolbar);
        formsRV = findViewById(R.id.recyclerview);
        nodata = findViewById(R.id.nodata);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key yields an empty string rather than null.
        api_token = sharedPref.getString("api_token", "");
        user_id = sharedPref.getString("user_id", "");
        dialog = new SpotsDialog(RunningFormActivity.this, "");

        database = FormDatabseRunning.getInstance(RunningFormActivity.this);
        formDao = database.Dao();
        repository = new FormRepositoryRunning(getApplication());
        formsLiveData = repository.getAllForm();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP means that if DashboardActivity is already in the task, the activities
                // above it, this one included, are finished. That existing instance is then shown
                // instead of a new copy being stacked on top.
                Intent it = new Intent(RunningFormActivity.this, DashboardActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });

        showSaveDataList();
    }

    private void showSaveDataList() {

        formsRV.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that changes to the adapter's contents never change the list's own
        // size, so it can skip remeasuring itself on each update.
        formsRV.setHasFixedSize(true);
        adapter = new FormRunningAdapter();
        formsRV.setAdapter(adapter);
        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes such as recreation.
        viewmodal = ViewModelProviders.of(this).get(ViewModalRunning.class);
        // Callbacks arrive only while this activity is at least started, and the observer is
        // removed when it is destroyed. The first callback delivers the list already held.
        viewmodal.getAllform().observe(this, new Observer<List<FormModelRunning>>() {
            @Override
            public void onChanged(List<FormModelRunning> FormModels) {

                Log.d(TAG, "onChanged: "+FormModels.toString());
                // An empty result shows the placeholder image and hides the list, and a non-empty
                // one shows the list again. The adapter keeps whatever it held before.
                if (FormModels.isEmpty()){
                    nodata.setVisibility(View.VISIBLE);
                    formsRV.setVisibility(View.GONE);
                }else {
                    nodata.setVisibility(View.GONE);
                    formsRV.setVisibility(View.VISIBLE);
                    // Submitting null first clears the adapter, so the next list is compared with
                    // an empty one. Every row is then inserted and bound again, even rows whose id
                    // and compared fields are unchanged.
                    adapter.submitList(null);
                    adapter.submitList(FormModels);
                }
            }
        });

        // below line is to add item touch helper to our adapter class.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // Returning false means a row is never moved. The drag flags passed above are 0 in any
            // case, so only swipes are handled.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The form is deleted through the view model. The adapter loses the row only when
                // the LiveData sends the updated list and the diff removes it.
                viewmodal.delete(adapter.getFormAt(viewHolder.getAdapterPosition()));
                Toast.makeText(RunningFormActivity.this, "form deleted", Toast.LENGTH_SHORT).show();
            }
        }).attachToRecyclerView(formsRV);

        adapter.setOnItemClickListener(new FormRunningAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(FormModelRunning form, int position) {
                Log.d(TAG, "onItemClick: "+position);
                Intent it = new Intent(RunningFormActivity.this, Open_Draft_Form_Activity.class);
                // The "id" extra carries the tapped row's list position, starting at 0, not the
                // value of form.getId().
                it.putExtra("id", position);
                it.putExtra("mode", "offline");
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                // Calls toString on the farmer name, so a form with a null name throws a
                // NullPointerException here, after the new screen has already been started.
                Toast.makeText(RunningFormActivity.this, form.getFarmer_name().toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, the result is false.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
