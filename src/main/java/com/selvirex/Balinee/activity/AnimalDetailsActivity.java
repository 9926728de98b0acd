/*
 * Shows the records returned for the value passed in the launching intent under the extra
 * "aadharNo". onCreate reads the saved api_token and wires the views. ApiFatchList sends the token
 * and that value through ApiInterface.getAnimalList, and its asynchronous callback parses the JSON
 * body into AnimalModel objects kept in datalist. It then attaches a fresh AnimalDeatailAdapter
 * that the SearchView filters as the user types. Pull-to-refresh repeats the same request, and
 * when offline the later start-up calls and the refresh gesture open a blocking dialog that
 * returns to DashboardActivity. An expired-token reply clears all preferences and sends the user
 * to LoginActivity.
 */
package com.selvirex.Balinee.activity;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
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
import com.selvirex.Balinee.adapter.AnimalDeatailAdapter;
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

public class AnimalDetailsActivity extends AppCompatActivity {
    /**
     * Modal progress dialog raised by ApiFatchList. Every callback path dismisses it; for a
     * successful response this happens before the body is parsed.
     */
    private AlertDialog dialog;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter. It is cleared and refilled on each non-empty 2xx
     * response, so repeated refreshes replace rows rather than appending duplicates.
     */
    ArrayList<AnimalModel> datalist = new ArrayList<>();
    RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Stays null until the first reply with "status" "1". The search listener checks for null, so
     * typing before data arrives does nothing.
     */
    AnimalDeatailAdapter listAdapter;
    Toolbar toolbar;
    SearchView searchView;
    ImageView nodata;
    /**
     * api_token is read once in onCreate and is "" if it was never stored. aadharNo comes from the
     * intent extra and stays null when the launcher did not supply it.
     */
    String api_token,aadharNo;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        api_token = sharedPref.getString("api_token","");
        nodata = findViewById(R.id.nodata);
        toolbar=findViewById(R.id.toolbar);
        searchView  = findViewById(R.id.searchView);
        recyclerView=findViewById(R.id.recyclerview);
        progressBar=findViewById(R.id.progressBar);
        // Created with an empty message; ApiFatchList sets the wait text before each show.
        dialog = new SpotsDialog(this, "");
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Null when the extra is missing, which the guards below use to skip the request.
        aadharNo = getIntent().getStringExtra("aadharNo");
        Log.d(TAG, "onCreate");

        // Starts a fetch as soon as the value is known, without a connectivity check. With a null
        // extra only a toast appears and nothing is loaded.
        if (aadharNo !=null){
          ApiFatchList(aadharNo);
        }else {
           Toast.makeText(this, "Data In Not Available", Toast.LENGTH_SHORT).show();
        }

        // The toolbar's navigation icon opens DashboardActivity. FLAG_ACTIVITY_CLEAR_TOP finishes
        // any activities above an existing Dashboard in the task, this one included, instead of
        // stacking a new Dashboard over them.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnimalDetailsActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshTbr);
        // Pull-to-refresh reissues the request for the same aadharNo. When offline it opens the
        // blocking no-network dialog instead.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()

        {
            @Override
            public void onRefresh() {
                if (!isConnectedToInternet()) {
                    showNoInternetDialog();
                } else {
                   ApiFatchList(aadharNo);
                }

            }
        }

        );
        mSwipeRefreshLayout.setColorSchemeResources(R.color.purple_200,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // The Runnable is posted to the view's message queue, so it runs after onCreate returns.
        // It checks both connectivity and a non-null aadharNo before fetching.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                if (!isConnectedToInternet()) {
                    showNoInternetDialog();
                } else if (aadharNo != null) {
                   ApiFatchList(aadharNo);
                }
            }
        });

        // Same guarded fetch, run synchronously during onCreate. When offline this shows the
        // no-network dialog.
        if (!isConnectedToInternet()) {
            showNoInternetDialog();
        } else if (aadharNo != null) {
           ApiFatchList(aadharNo);
        }

        // Each text change is handed to the adapter's Filter for live narrowing of the list.
        // Returning false leaves SearchView's default handling in place.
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
     * Shows the progress dialog and enqueues getAnimalList(api_token, aadhaar); Retrofit delivers
     * the callback on Android's main thread, which is why it can update views directly. A reply
     * such as {"status":"1","data":[{...},{...}]} yields two rows. "status" "0" either ends the
     * session or shows the server's "message". Any other status leaves view visibility unchanged.
     */
    private  void ApiFatchList(String aadhaar) {
        dialog.setMessage("Please wait...");
        // Not cancellable, so the wait cannot be dismissed while the request is in flight.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Builds the ApiInterface proxy from the client that ApiClient returns, once per call.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<String> call = apiInterface.getAnimalList(api_token,aadhaar);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG, "onResponse: " + response.code());
                // isSuccessful is true only for HTTP 2xx codes; any other code falls to the
                // "Something went wrong" branch at the end.
                if (response.isSuccessful()) {
                    dialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                    Log.d(TAG, "onResponse: Succes");
                    // A 2xx reply whose body is an empty string is reported as "No data found."
                    // without any parsing.
                    if (response.body().isEmpty() == false) {

                        Log.d(TAG, "onResponse: " + response.body().length());
                        String json = response.body().toString();
                        // Cleared before parsing, so a malformed reply leaves datalist empty.
                        datalist.clear();
                        try {
                            JSONObject mainJson = new JSONObject(json);
                            // optString returns "" when "status" is absent, so such a reply
                            // matches neither branch.
                            if (mainJson.optString("status").equals("1")) {
                                // getJSONArray throws JSONException if "data" is missing or is not
                                // an array, which sends control to the catch below.
                                JSONArray jsonArray = mainJson.getJSONArray("data");
                                Log.d(TAG, "data: "+jsonArray.length());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    AnimalModel information = new AnimalModel();
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // Missing keys become 0 for id and "" for the string fields,
                                    // so a partial record still produces a row.
                                    information.setId(jsonObject.optInt("id"));
                                    information.setMember_aadhar(jsonObject.optString("member_aadhar"));
                                    information.setAnimalRegistrationDate(jsonObject.optString("animal_registration_date"));
                                    information.setAnimalType(jsonObject.optString("animal_type"));
                                    information.setAnimalTypeBreed(jsonObject.optString("animal_breed"));
                                    information.setAge(jsonObject.optString("age"));
                                    information.setVirtual_tag_number(jsonObject.optString("virtual_tag_number"));
                                    information.setAnimalCategory(jsonObject.optString("animal_category"));
                                    information.setMilkProduction(jsonObject.optString("milk_production"));
                                    information.setLactationCount(jsonObject.optString("lactation_count"));
                                    information.setIsPregnant(jsonObject.optString("is_pregnant"));
                                    information.setMonthOfPregnancy(jsonObject.optString("month_of_pregnancy"));
                                    information.setAnimalTagNo(jsonObject.optString("animal_tag_no"));
                                    information.setCreated_at(jsonObject.optString("created_at"));
                                    information.setUpdatedAt(jsonObject.optString("updated_at"));
                                    information.setPhotoWithAnimalTag(jsonObject.optString("photo_with_animal_tag"));
                                    information.setPhotoOfAnimal(jsonObject.optString("photo_of_animal"));
                                    datalist.add(information);
                                }//for loop close here

                                // A new adapter is built over the refilled datalist and attached
                                // on every successful load.
                                listAdapter = new AnimalDeatailAdapter(datalist, AnimalDetailsActivity.this);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(listAdapter);
                                nodata.setVisibility(View.GONE);
                                searchView.setVisibility(View.VISIBLE);


                            } else if (mainJson.optString("status").equals("0")) {
                                // Token expiry clears every key in the default preferences, not
                                // only api_token, then opens LoginActivity and finishes this
                                // screen.
                                if (mainJson.optString("is_token_expired").equals("1")) {
                                    editor = sharedPref.edit();
                                    editor.clear();
                                    editor.apply();
                                    Toast.makeText(AnimalDetailsActivity.this, "Session Expired.", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(AnimalDetailsActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // For other "status" "0" replies the server's "message" is
                                    // shown. For example, {"status":"0","message":"No record"}
                                    // toasts "No record" and shows the empty-state image.
                                    dialog.dismiss();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    nodata.setVisibility(View.VISIBLE);
                                    searchView.setVisibility(View.GONE);
                                    Toast.makeText(AnimalDetailsActivity.this, mainJson.optString("message"), Toast.LENGTH_SHORT).show();
                                }

                            }


                        } catch (JSONException e) {
                            // Reached for malformed JSON or a "data" element that is not an
                            // object. The progress dialog was already dismissed before parsing
                            // began.
                            nodata.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.GONE);
                            Toast.makeText(AnimalDetailsActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialog.dismiss();
                        nodata.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        searchView.setVisibility(View.GONE);
                        Toast.makeText(AnimalDetailsActivity.this, "No data found.", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onResponse: Empty");
                    }
                } else {
                    // Non-2xx HTTP status: the same empty state as a failure, without reading the
                    // body.
                    dialog.dismiss();
                    nodata.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    searchView.setVisibility(View.GONE);
                    Toast.makeText(AnimalDetailsActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onResponse: Failed");
                }
            }

            // Retrofit calls this when no usable response arrived, for example after a network
            // error, so there is no status code to log.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(false);
                Toast.makeText(AnimalDetailsActivity.this, "Unable to connect to server! Please try again.", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onResponse: " + t.getMessage());
                nodata.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * super finishes this screen, and then AnimalList is opened with CLEAR_TOP, which clears
     * activities above an existing AnimalList in the task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(AnimalDetailsActivity.this, AnimalList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * True only when an active network exists and reports itself connected; getActiveNetworkInfo
     * returns null when there is no default network.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    /**
     * Non-cancellable dialog whose OK button, leading to DashboardActivity, is the only way out.
     * The local dialog hides the progress field, so the dismiss inside affects only this dialog.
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
                Intent intent = new Intent(AnimalDetailsActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        dialog.show();
    }
}
