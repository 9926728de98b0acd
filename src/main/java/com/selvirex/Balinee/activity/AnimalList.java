/*
 * Lists the records that ApiInterface.getAnimalList returns for the stored api_token. onCreate
 * wires the views, and ApiFatchList enqueues the request. The callback turns the JSON "data" array
 * into AnimalModel objects in datalist, shown through a new AnimalAdapter that the SearchView
 * filters. Each record here carries only member_aadhar, status and created_at. Every fetch from
 * onCreate and from the refresh gesture first checks connectivity and otherwise shows a blocking
 * dialog leading to DashboardActivity. An expired-token reply clears all preferences and opens
 * LoginActivity.
 */
package com.selvirex.Balinee.activity;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvirex.Balinee.R;
import com.selvirex.Balinee.adapter.AnimalAdapter;
import com.selvirex.Balinee.model.AnimalModel;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnimalList extends AppCompatActivity {
    /**
     * Modal wait indicator shown by ApiFatchList and dismissed on every callback path.
     */
    private AlertDialog dialog;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayoutManager layoutManager;
    /**
     * Reused across loads; it is cleared at the start of parsing each non-empty 2xx body.
     */
    ArrayList<AnimalModel> datalist = new ArrayList<>();
    RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Null until the first "status" "1" reply, which is why the search listener checks it before
     * filtering.
     */
    AnimalAdapter listAdapter;
    Toolbar toolbar;
    SearchView searchView;
    ImageView nodata;
    /**
     * Read once in onCreate from the default preferences, "" when no token is stored.
     */
    String api_token;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        api_token = sharedPref.getString("api_token","");
        nodata=findViewById(R.id.nodata);
        toolbar=findViewById(R.id.toolbar);
        searchView  = findViewById(R.id.searchView);
        recyclerView=findViewById(R.id.recyclerview);
        progressBar=findViewById(R.id.progressBar);
        // The message is left empty here and set to "Please wait..." before each request.
        dialog = new SpotsDialog(this, "");
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // Navigation icon returns to DashboardActivity, clearing activities stacked above an
        // existing instance.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnimalList.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshTbr);
        // Pull-to-refresh: fetches again when online, otherwise opens the no-network dialog.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()

        {
            @Override
            public void onRefresh() {
                if (!isConnectedToInternet()) {
                    showNoInternetDialog();
                } else {
                    ApiFatchList();
                }

            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.purple_200,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Runs from the view's message queue after onCreate returns, performing the same
        // connectivity-checked fetch.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                if (!isConnectedToInternet()) {
                    showNoInternetDialog();
                } else {
                    ApiFatchList();
                }
            }
        });

        // Immediate connectivity-checked fetch during onCreate.
        if (!isConnectedToInternet()) {
            showNoInternetDialog();
        } else {
            ApiFatchList();
        }

        // Passes every text change to the adapter's Filter. Both methods return false, so
        // SearchView keeps its default behaviour.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (listAdapter != null && listAdapter.getFilter() != null) {
                    listAdapter.getFilter().filter(newText);
                }
                return false;
            }

        });
    }

    /**
     * Same request cycle as the details screen, but with "" as the second argument to
     * getAnimalList and a three-field record. For example, a reply of
     * {"status":"1","data":[{"member_aadhar":"...","status":"...","created_at":"..."}]} produces
     * one row.
     */
    private  void ApiFatchList() {
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        // Non-cancellable, so the spinner stays up until a callback dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<String> call = apiInterface.getAnimalList(api_token,"");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG, "onResponse: " + response.code());
                // Only HTTP 2xx codes reach the parsing branch; others show the generic error
                // toast.
                if (response.isSuccessful()) {
                    dialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                    Log.d(TAG, "onResponse: Succes");
                    // An empty body string counts as no data and skips parsing.
                    if (response.body().isEmpty() == false) {

                        Log.d(TAG, "onResponse: " + response.body().length());
                        String json = response.body().toString();
                        datalist.clear();
                        try {
                            JSONObject mainJson = new JSONObject(json);
                            // Top-level "status" decides the branch: "1" loads rows, "0" is an
                            // error or an expired session. A missing key reads as "" and matches
                            // neither.
                            if (mainJson.optString("status").equals("1")) {
                                // Throws JSONException when "data" is absent or not an array,
                                // which is caught below.
                                JSONArray jsonArray = mainJson.getJSONArray("data");
                                Log.d(TAG, "data: "+jsonArray.length());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    AnimalModel information = new AnimalModel();
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    information.setMember_aadhar(jsonObject.optString("member_aadhar"));
                                    // This per-record "status" belongs to each item, not to the
                                    // top-level response status checked above.
                                    information.setStatus(jsonObject.optString("status"));
                                    information.setCreated_at(jsonObject.optString("created_at"));
                                    datalist.add(information);
                                }//for loop close here

                                // A fresh adapter is bound to the refilled list on each successful
                                // load.
                                listAdapter = new AnimalAdapter(datalist, AnimalList.this);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(listAdapter);
                                nodata.setVisibility(View.GONE);
                                searchView.setVisibility(View.VISIBLE);


                            } else if (mainJson.optString("status").equals("0")) {
                                // "is_token_expired" "1" wipes all stored preferences and restarts
                                // at LoginActivity, finishing this screen.
                                if (mainJson.optString("is_token_expired").equals("1")) {
                                    editor = sharedPref.edit();
                                    editor.clear();
                                    editor.apply();
                                    Toast.makeText(AnimalList.this, "Session Expired.", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(AnimalList.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Other error replies show the server's "message" text over
                                    // the empty-state image.
                                    dialog.dismiss();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    nodata.setVisibility(View.VISIBLE);
                                    searchView.setVisibility(View.GONE);
                                    Toast.makeText(AnimalList.this, mainJson.optString("message"), Toast.LENGTH_SHORT).show();
                                }

                            }


                        } catch (JSONException e) {
                            // Malformed JSON lands here; the dialog was already dismissed before
                            // parsing.
                            nodata.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.GONE);
                            Toast.makeText(AnimalList.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Empty-body path: stops the refresh spinner and shows the empty state.
                        dialog.dismiss();
                        nodata.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        searchView.setVisibility(View.GONE);
                        Toast.makeText(AnimalList.this, "No data found.", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onResponse: Empty");
                    }
                } else {
                    // Non-2xx HTTP status: the body is not read.
                    dialog.dismiss();
                    nodata.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    searchView.setVisibility(View.GONE);
                    Toast.makeText(AnimalList.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onResponse: Failed");
                }
            }

            // Called when no HTTP response arrived, such as a network error; t's message is
            // logged.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(false);
                Toast.makeText(AnimalList.this, "Unable to connect to server! Please try again.", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onResponse: " + t.getMessage());
                nodata.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * After super finishes this screen, DashboardActivity is started without flags, so a new
     * instance is placed on the task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
    }

    /**
     * Reports false when no active network exists, since getActiveNetworkInfo returns null then.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    /**
     * Blocking dialog that can only be closed through OK, which navigates to DashboardActivity.
     * Its local variable hides the progress field.
     */
    private void showNoInternetDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.no_internet_dialog);
        Button buttonOk = dialog.findViewById(R.id.button_ok);
        TextView textViewMessage = dialog.findViewById(R.id.tvNointernet);
        textViewMessage.setText("Kindly connect to a network and try again.");

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(AnimalList.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        dialog.show();
    }
}
