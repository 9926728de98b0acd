/*
 * Shows one of three server-side lists of forms (rejected, approved or submitted), chosen by the
 * "type" string extra of the launching intent and fetched with the saved api_token. Each fetch
 * method shows a non-cancelable spinner, enqueues a Retrofit call that returns the raw reply text,
 * parses that JSON into ListModeldata rows and installs a new adapter with that list's own layout
 * manager, then switches between the empty-state image and the search box. typeData is shared
 * state: it picks both which fetch runs and which adapter the search box filters, so that adapter
 * has to be built by its fetch before typing filters anything. A reply with status "0" and
 * is_token_expired "1" clears every saved preference and opens the login screen. Connectivity is
 * checked before each fetch, and when there is no network a modal dialog sends the user back to
 * the dashboard.
 */
package com.selvirex.Balinee.activity;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.selvirex.Balinee.adapter.ApprovedListAdapter;
import com.selvirex.Balinee.adapter.ListAdapter;
import com.selvirex.Balinee.adapter.RejectListAdapter;
import com.selvirex.Balinee.model.ListModeldata;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One activity serves all three list types by keeping a separate data list, adapter and layout
 * manager for each, and only the set that matches typeData is ever attached to the single
 * RecyclerView.
 */
public class ListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * One layout manager per list type. Each fetch attaches its own manager together with its new
     * adapter, so switching types never gives one RecyclerView a manager that is already bound to
     * a different list.
     */
    LinearLayoutManager layoutManager,AlayoutManager,RlayoutManager;
    ProgressBar progressBar;
    String api_token;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    ListAdapter listAdapter;
    /**
     * Backing rows for the submitted list. The reply handler clears it before parsing and passes
     * the same list object to a new ListAdapter, so a refresh replaces the rows rather than adding
     * to them.
     */
    ArrayList<ListModeldata> datalist = new ArrayList<ListModeldata>();
    /**
     * Backing rows for the rejected list, filled by ApiFatchRejectList in the same
     * clear-then-refill way.
     */
    ArrayList<ListModeldata> Rdatalist = new ArrayList<ListModeldata>();
    /**
     * Backing rows for the approved list, filled by ApiFatchApprovedList in the same
     * clear-then-refill way.
     */
    ArrayList<ListModeldata> Adatalist = new ArrayList<ListModeldata>();
    RejectListAdapter rejectListAdapter;
    ApprovedListAdapter approvedListAdapter;
    /**
     * Spinner shown while a fetch is in flight. Every fetch sets its message and makes it
     * non-cancelable before showing it, and the reply callbacks dismiss it.
     */
    private AlertDialog dialog;
    SearchView searchView;
    /**
     * Copied from the intent's "type" extra on each dispatch. Only "reject", "approve" and
     * "submit" trigger a fetch, and the search listener reads the same value to pick which adapter
     * to filter.
     */
    String typeData;

    /**
     * Line that shows the submitted-form count. It is hidden for the rejected and approved views,
     * and the submitted reply fills it only when the reply carries a non-empty "total".
     */
    TextView tvTotal;
    Toolbar toolbar;

    /**
     * Empty-state image. Every error, empty or non-success path makes it visible and hides the
     * search box, and a successful parse reverses both.
     */
    ImageView nodata;
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
       // The activity is locked to portrait.
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedPref= PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to an empty string when no token is saved. The token is sent unchanged with
        // every list request, and the token-expired path clears it together with the rest of the
        // preferences.
        api_token=sharedPref.getString("api_token","");
        nodata=findViewById(R.id.nodata);
        toolbar=findViewById(R.id.toolbar);
        tvTotal=findViewById(R.id.tvTotal);
        searchView=findViewById(R.id.searchView);
        recyclerView=findViewById(R.id.recyclerview);
        progressBar = findViewById(R.id.progressBar);
        // The spinner is created with an empty message, and each fetch sets "Please wait..."
        // before showing it.
        dialog = new SpotsDialog(ListActivity.this,"");
        layoutManager = new LinearLayoutManager(ListActivity.this, LinearLayoutManager.VERTICAL, false);
        RlayoutManager = new LinearLayoutManager(ListActivity.this, LinearLayoutManager.VERTICAL, false);
        AlayoutManager = new LinearLayoutManager(ListActivity.this, LinearLayoutManager.VERTICAL, false);

        // The toolbar's navigation icon reopens the dashboard with FLAG_ACTIVITY_CLEAR_TOP, so a
        // dashboard already in the back stack is brought forward instead of being stacked again.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ListActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        //swipe down referesh
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshTbr);
        // Pull-to-refresh repeats the same type dispatch as startup. The refresh indicator is
        // turned off inside each fetch's reply callbacks, not here.
        mSwipeRefreshLayout.setOnRefreshListener(new  SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the no-network dialog replaces the fetch entirely, and its only
                // button leaves for the dashboard.
                if (!isConnectedToInternet()) {
                    showNoInternetDialog();
                } else {
                    // The extra is read again from the intent here rather than reused from the
                    // field, so the result is the same string the activity was started with.
                    typeData=getIntent().getStringExtra("type");
                    Log.d(TAG, "onCreate: "+typeData);
                    // The count line applies only to submitted forms, so the rejected and approved
                    // branches hide it. Each branch also sets the toolbar title for its list.
                    if(typeData.equals("reject")){
                        ApiFatchRejectList();
                        toolbar.setTitle("Rejected Forms");
                        tvTotal.setVisibility(View.GONE);
                    } else if (typeData.equals("approve")) {
                        ApiFatchApprovedList();
                        toolbar.setTitle("Approved Forms");
                        tvTotal.setVisibility(View.GONE);
                    }else if (typeData.equals("submit")) {
                        ApiFatchList();
                        toolbar.setTitle("Submitted Forms");
                    }

                }

            }
        });
        // The refresh spinner cycles through one app color and three framework holo colors.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.purple_200,android.R.color.holo_green_dark,android.R.color.holo_orange_dark,android.R.color.holo_blue_dark);

        // post queues this runnable on the layout's message queue, so it runs after onCreate
        // returns and the view is attached. It performs the same connectivity check and type
        // dispatch again at that point.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!isConnectedToInternet()) {
                    showNoInternetDialog();
                } else {
                    typeData=getIntent().getStringExtra("type");
                    Log.d(TAG, "onCreate: "+typeData);
                    if(typeData.equals("reject")){
                        ApiFatchRejectList();
                        toolbar.setTitle("Rejected Forms");
                        tvTotal.setVisibility(View.GONE);
                    } else if (typeData.equals("approve")) {
                        ApiFatchApprovedList();
                        toolbar.setTitle("Approved Forms");
                        tvTotal.setVisibility(View.GONE);
                    }else if (typeData.equals("submit")) {
                        ApiFatchList();
                        toolbar.setTitle("Submitted Forms");
                    }

                }
            }
        });
        // Immediate dispatch during onCreate. It decides the initial fetch and toolbar title from
        // the intent's "type" extra.
        if (!isConnectedToInternet()) {
            showNoInternetDialog();
        } else {
            typeData=getIntent().getStringExtra("type");
            Log.d(TAG, "onCreate: "+typeData);
            if(typeData.equals("reject")){
                ApiFatchRejectList();
                toolbar.setTitle("Rejected Forms");
                tvTotal.setVisibility(View.GONE);
            } else if (typeData.equals("approve")) {
                ApiFatchApprovedList();
                toolbar.setTitle("Approved Forms");
                tvTotal.setVisibility(View.GONE);
            }else if (typeData.equals("submit")) {
                ApiFatchList();
                toolbar.setTitle("Submitted Forms");
            }

        }
        // Live search. Typing forwards the text to the filter of the adapter that matches
        // typeData.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behavior;
                // filtering happens only on text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // The adapter field is chosen by typeData, so for "reject" only rejectListAdapter
                // is used. That adapter is assigned only in a successful reply, so the matching
                // fetch must have completed first.
                if(typeData.equals("reject")){
                    if(rejectListAdapter.getFilter() != null){
                        rejectListAdapter.getFilter().filter(newText);
                    }
                }else if(typeData.equals("submit")){
                    if(listAdapter.getFilter() != null){
                        listAdapter.getFilter().filter(newText);
                    }
                }else if(typeData.equals("approve")){
                    if(approvedListAdapter.getFilter() != null){
                        approvedListAdapter.getFilter().filter(newText);
                    }
                }


                // Returning false lets the SearchView also apply its default handling for the text
                // change.
                return false;
            }

        });


    }



    /**
     * Fetches the rejected forms. It blocks the UI with the spinner, then on a status "1" reply
     * maps each element of the "data" array to a row whose status label names the first rejecting
     * stage. Other replies follow the shared token-expired, message, empty and failure paths.
     */
    private void ApiFatchRejectList() {
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The call is built from the token loaded in onCreate. enqueue runs it off the main
        // thread, and Retrofit delivers onResponse and onFailure back on the main thread on
        // Android, which is what allows the direct view updates inside them.
        Call<String> call = apiInterface.getRejectfarmerlist(api_token);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 2xx reply dismisses the spinner and refresh indicator up front, so the parse
                // and error branches below need not do it again. The token-expired branch relies
                // on this.
                if (response.isSuccessful()) {

                    dialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                    Log.d(TAG, "onResponse: Succes");
                    // An empty body takes the "No data found." path without trying to parse JSON.
                    if (!response.body().isEmpty()) {
                        Log.d(TAG, "onResponse: " + response.body().toString());
                        String data = response.body().toString();
                        // Clearing before parsing means a reply whose status is neither "1" nor
                        // "0" leaves the list empty while the previous adapter stays attached.
                        Rdatalist.clear();
                        try {
                            JSONObject object = new JSONObject(data);
                            // Only status "1" is treated as data. "0" is handled below, and any
                            // other value changes no views.
                            if (object.optString("status").equals("1")) {
                                JSONArray jsonArray = object.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ListModeldata modeldata = new ListModeldata();
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    modeldata.setId(job.optString("id"));
                                    modeldata.setAadhar_no(job.optString("aadhar_card"));
                                    modeldata.setFarmer_name(job.optString("applicant_name"));
                                    modeldata.setVillage(job.optString("village"));
                                    modeldata.setPost_office(job.optString("post_office"));
                                    modeldata.setPincode(job.optString("pincode"));
                                    modeldata.setForm_no(job.optString("form_no"));
                                    modeldata.setImg(job.optString("pic_file"));
                                    modeldata.setRemark(job.optString("remark"));
                                    modeldata.setCreated_at(job.optString("created_at"));
                                    modeldata.setUpdated_at(job.optString("updated_at"));

                                    // A JSON null reads back from optString as the text "null", so
                                    // it is mapped to an empty receipt number. A missing key
                                    // already reads as "".
                                    if (!job.optString("fee_receipt_no").equals("null")) {
                                        modeldata.setUtr_number(job.optString("fee_receipt_no"));
                                    } else {
                                        modeldata.setUtr_number("");
                                    }

                                    // The label names the first stage found rejected, checked in
                                    // the order ao, lo, fo, final. For example, ao "Approved" with
                                    // lo "Rejected" gives "Rejected By Governance Officer". If no
                                    // stage reads "Rejected", no status is set on the row.
                                    if (job.optString("ao_approval_status").equals("Rejected")) {
                                        modeldata.setStatus("Rejected By Area Officer");
                                    } else if (job.optString("lo_approval_status").equals("Rejected")) {
                                        modeldata.setStatus("Rejected By Governance Officer");
                                    } else if (job.optString("fo_approval_status").equals("Rejected")) {
                                        modeldata.setStatus("Rejected By Finance Officer");
                                    } else if (job.optString("final_approval_status").equals("Rejected")) {
                                        modeldata.setStatus("Rejected By Legal Officer");
                                    }

                                    Rdatalist.add(modeldata);
                                }

                                // A new adapter is created on every successful fetch instead of
                                // updating the old one, so it always starts from the freshly
                                // filled Rdatalist.
                                rejectListAdapter = new RejectListAdapter(Rdatalist, ListActivity.this);

                                recyclerView.setLayoutManager(RlayoutManager);
                                recyclerView.setAdapter(rejectListAdapter);
                                nodata.setVisibility(View.GONE);
                                searchView.setVisibility(View.VISIBLE);

                            } else if (object.optString("status").equals("0")) {
                                // Expired token: all default preferences are cleared, not only
                                // api_token, and LoginActivity is started with CLEAR_TOP. The
                                // spinner was already dismissed above.
                                if (object.optString("is_token_expired").equals("1")) {
                                    editor = sharedPref.edit();
                                    editor.clear();
                                    editor.apply();
                                    Toast.makeText(ListActivity.this, "Session Expired.", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(ListActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }else {
                                    // Server-side failure that is not about the token: the
                                    // server's own "message" text is shown, and the empty state is
                                    // displayed.
                                    dialog.dismiss();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    nodata.setVisibility(View.VISIBLE);
                                    searchView.setVisibility(View.GONE);
                                    Toast.makeText(ListActivity.this, object.optString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply or a missing "data" array lands here. The list was
                            // already cleared, so the empty state is shown with a generic message.
                            nodata.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.GONE);
                            Toast.makeText(ListActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Successful HTTP status but blank body.
                        dialog.dismiss();
                        nodata.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        searchView.setVisibility(View.GONE);
                        Toast.makeText(ListActivity.this, "No data found.", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onResponse: Empty");
                    }

                } else {
                    // A non-2xx HTTP status. No body is read; the generic error and the empty
                    // state are shown.
                    dialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                    nodata.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.GONE);
                    Toast.makeText(ListActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onResponse: Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion failure, with no response at all. Unlike the other paths,
                // this one dismisses the spinner last.
                Log.d(TAG, "onResponse: " + t.getMessage());
                mSwipeRefreshLayout.setRefreshing(false);
                nodata.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
                Toast.makeText(ListActivity.this, "Unable to connect to server! Please try again.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        }

    /**
     * Fetches the approved forms. It follows the same flow as the rejected fetch, but reads a
     * different array key, takes the status label directly from the server and derives member code
     * and stage from member_code.
     */
    private void ApiFatchApprovedList(){
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<String> call = apiInterface.getApprovedForm(api_token);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    dialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                    Log.d(TAG, "onResponse: Succes");
                    if (!response.body().isEmpty()) {

                        Log.d(TAG, "onResponse: "+response.body().toString());
                        String data = response.body().toString();
                        Adatalist.clear();
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.optString("status").equals("1")) {
                                // Approved replies carry their rows under "approvedForm", not
                                // "data". A reply without that key throws here and takes the
                                // JSONException path.
                                JSONArray jsonArray = object.getJSONArray("approvedForm");
                                for (int i = 0; i < jsonArray.length(); i++){
                                    ListModeldata modeldata = new ListModeldata();
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    modeldata.setId(job.optString("id"));
                                    modeldata.setAadhar_no(job.optString("aadhar_card"));
                                    modeldata.setFarmer_name(job.optString("applicant_name"));
                                    modeldata.setVillage(job.optString("village"));
                                    modeldata.setPost_office(job.optString("post_office"));
                                    modeldata.setPincode(job.optString("pincode"));
                                    modeldata.setForm_no(job.optString("form_no"));
                                    // The label here is the raw final_approval_status text, unlike
                                    // the rejected and submitted lists, which build their labels
                                    // from the individual stages.
                                    modeldata.setStatus(job.optString("final_approval_status"));
                                    modeldata.setImg(job.optString("pic_file"));
                                    modeldata.setRemark(job.optString("remark"));
                                    modeldata.setCreated_at(job.optString("created_at"));
                                    modeldata.setUpdated_at(job.optString("updated_at"));


                                    // A non-null member_code marks the form as stage "3". When
                                    // member_code is null, form_status is never set, so the row
                                    // keeps whatever default ListModeldata gives it.
                                    if (!job.optString("member_code").equals("null")) {
                                        modeldata.setMember_code(job.optString("member_code"));
                                        modeldata.setForm_status("3");
                                    }else {
                                        modeldata.setMember_code("");
                                    }
                                    if (!job.optString("fee_receipt_no").equals("null")) {
                                        modeldata.setUtr_number(job.optString("fee_receipt_no"));
                                    }else {
                                        modeldata.setUtr_number("");
                                    }
                                    Adatalist.add(modeldata);
                                }
                                // A fresh ApprovedListAdapter is built over Adatalist on every
                                // successful fetch, replacing any adapter the search box was
                                // filtering before.
                                approvedListAdapter = new ApprovedListAdapter(Adatalist,ListActivity.this);
                                recyclerView.setLayoutManager(AlayoutManager);
                                recyclerView.setAdapter(approvedListAdapter);
                                nodata.setVisibility(View.GONE);
                                searchView.setVisibility(View.VISIBLE);

                            } else if (object.optString("status").equals("0")) {
                                // Expired token: same handling as in the rejected fetch, clearing
                                // all preferences and returning to login.
                                if (object.optString("is_token_expired").equals("1")) {
                                    editor = sharedPref.edit();
                                    editor.clear();
                                    editor.apply();
                                    Toast.makeText(ListActivity.this, "Session Expired.", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(ListActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }else {
                                    dialog.dismiss();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    nodata.setVisibility(View.VISIBLE);
                                    searchView.setVisibility(View.GONE);
                                    Toast.makeText(ListActivity.this, object.optString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (JSONException e) {
                            // A parse failure leaves Adatalist cleared and shows the empty state.
                            // The spinner was already dismissed before parsing.
                            nodata.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.GONE);
                            Toast.makeText(ListActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialog.dismiss();
                        mSwipeRefreshLayout.setRefreshing(false);
                        nodata.setVisibility(View.VISIBLE);
                        searchView.setVisibility(View.GONE);
                        Toast.makeText(ListActivity.this, "No data found.", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onResponse: Empty");
                    }
                }else {
                    dialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                    nodata.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.GONE);
                    Toast.makeText(ListActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onResponse: Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onResponse: "+t.getMessage());
                nodata.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setRefreshing(false);
                searchView.setVisibility(View.GONE);
                Toast.makeText(ListActivity.this, "Unable to connect to server! Please try again.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the forms the user submitted. Beyond mapping rows from "data", it fills the count
     * line from "total" and derives each row's status label and numeric stage from the four
     * approval fields.
     */
    private void ApiFatchList(){
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<String> call = apiInterface.getfarmerlist(api_token);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is logged before the success check, so for a non-2xx reply this logs
                // null.
                Log.d(TAG, "onResponse: "+response.body());
                if (response.isSuccessful()){
                    dialog.dismiss();
                    mSwipeRefreshLayout.setRefreshing(false);
                    Log.d(TAG, "onResponse: Succes");
                    if (!response.body().isEmpty()) {

                        Log.d(TAG, "onResponse: " + response.body().toString());
                        String data = response.body().toString();
                        datalist.clear();
                        try {
                            JSONObject object = new JSONObject(data);
                            // Today's date on the device, formatted as two-digit day, abbreviated
                            // month name and four-digit year in the default locale. It is used
                            // only in the count line.
                            Date presentdate = Calendar.getInstance().getTime();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                            String formattedDate = dateFormat.format(presentdate);
                            // The count line is filled only when the reply has a non-empty
                            // "total", and this runs before the status check, so it is updated
                            // even for a status "0" reply. When "total" is absent, the line is
                            // left as it was.
                            if (!object.optString("total").isEmpty()) {
                                tvTotal.setVisibility(View.VISIBLE);
                                tvTotal.setText("Total Forms Submitted on "+formattedDate+" : "+object.optString("total"));



                            }


                            if (object.optString("status").equals("1")) {

                               JSONArray array = object.getJSONArray("data");
                                Log.d(TAG, "data: "+array.toString());
                               for (int i = 0; i < array.length(); i++) {
                                    ListModeldata modeldata = new ListModeldata();
                                    JSONObject job = array.getJSONObject(i);
                                    modeldata.setId(job.optString("id"));
                                    modeldata.setAadhar_no(job.optString("aadhar_card"));
                                    modeldata.setFarmer_name(job.optString("applicant_name"));
                                    modeldata.setVillage(job.optString("village"));
                                    modeldata.setPost_office(job.optString("post_office"));
                                    modeldata.setPincode(job.optString("pincode"));
                                    modeldata.setForm_no(job.optString("form_no"));
                                    modeldata.setImg(job.optString("pic_file"));
                                    modeldata.setRemark(job.optString("remark"));
                                    modeldata.setCreated_at(job.optString("created_at"));
                                    modeldata.setUpdated_at(job.optString("updated_at"));
                                    // Unlike the approved list, member_code is stored without a
                                    // null check here, so a JSON null is kept as the text "null".
                                    modeldata.setMember_code(job.optString("member_code"));
                                    if (!job.optString("fee_receipt_no").equals("null")) {
                                        modeldata.setUtr_number(job.optString("fee_receipt_no"));
                                    }else {
                                        modeldata.setUtr_number("");
                                    }

                                    // These four checks run in order and each non-null stage
                                    // overwrites form_status. The result is the number of the last
                                    // stage that has any value. For example, ao "Approved", lo
                                    // "Pending" and fo and final null give "2" at this point.
                                    if (!job.optString("ao_approval_status").equals("null")) {
                                        modeldata.setAo_approval_status(job.optString("ao_approval_status"));
                                        modeldata.setForm_status("1");
                                    }else {
                                        modeldata.setAo_approval_status("");
                                    }

                                    if (!job.optString("lo_approval_status").equals("null")) {
                                        modeldata.setLo_approval_status(job.optString("lo_approval_status"));
                                        modeldata.setForm_status("2");
                                    }else {
                                        modeldata.setLo_approval_status("");
                                    }

                                    if (!job.optString("fo_approval_status").equals("null")) {
                                        modeldata.setFo_approval_status(job.optString("fo_approval_status"));
                                        modeldata.setForm_status("3");
                                    }else {
                                        modeldata.setFo_approval_status("");
                                    }

                                    if (!job.optString("final_approval_status").equals("null")) {
                                        modeldata.setFinal_approval_status(job.optString("final_approval_status"));
                                        modeldata.setForm_status("4");
                                    }else {
                                        modeldata.setFinal_approval_status("");
                                    }

                                    // The label comes from the first match in this cascade: a
                                    // stage reading "Pending" (checked ao, lo, fo, final), then
                                    // one reading "Processing", then the first null stage.
                                    // Continuing the example, lo "Pending" gives "Pending On
                                    // Governance Officer" with form_status "2".
                                    if (job.optString("ao_approval_status").equals("Pending")) {
                                        modeldata.setStatus("Pending On Area Officer");
                                        modeldata.setForm_status("1");
                                    } else if (job.optString("lo_approval_status").equals("Pending")) {
                                        modeldata.setStatus("Pending On Governance Officer");
                                        modeldata.setForm_status("2");
                                    } else if (job.optString("fo_approval_status").equals("Pending")) {
                                        modeldata.setStatus("Pending On Finance Officer");
                                        modeldata.setForm_status("3");
                                    }  else if (job.optString("final_approval_status").equals("Pending")) {
                                        modeldata.setStatus("Pending On Legal Officer");
                                        modeldata.setForm_status("4");
                                    } else if (job.optString("ao_approval_status").equals("Processing")) {
                                        modeldata.setStatus("Processing On Area Officer");
                                        modeldata.setForm_status("1");
                                    } else if (job.optString("lo_approval_status").equals("Processing")) {
                                        modeldata.setStatus("Processing On Governance Officer");
                                        modeldata.setForm_status("2");
                                    } else if (job.optString("fo_approval_status").equals("Processing")) {
                                        modeldata.setStatus("Processing On Finance Officer");
                                        modeldata.setForm_status("3");
                                    } else if (job.optString("final_approval_status").equals("Processing")) {
                                        modeldata.setStatus("Processing On Legal Officer");
                                        modeldata.setForm_status("4");
                                    } else if (job.optString("ao_approval_status").equals("null")) {
                                        modeldata.setStatus("Pending On Area Officer");
                                        modeldata.setForm_status("1");
                                    } else if (job.optString("lo_approval_status").equals("null")) {
                                        modeldata.setStatus("Pending On Governance Officer");
                                        modeldata.setForm_status("2");
                                    } else if (job.optString("fo_approval_status").equals("null")) {
                                        modeldata.setStatus("Pending On Finance Officer");
                                        modeldata.setForm_status("3");
                                    }else if (job.optString("final_approval_status").equals("null")) {
                                        modeldata.setStatus("Pending On Legal Officer");
                                        modeldata.setForm_status("4");
                                    }

                                    datalist.add(modeldata);
                                }


                                // The adapter is rebuilt over the refilled datalist, and it is the
                                // one the search box filters while typeData is "submit".
                                listAdapter = new ListAdapter(datalist,ListActivity.this);

                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(listAdapter);
                                nodata.setVisibility(View.GONE);
                                searchView.setVisibility(View.VISIBLE);
                            } else if (object.optString("status").equals("0")) {
                                // Expired token: same handling as the other fetches. The count
                                // line may already have been updated above.
                                if (object.optString("is_token_expired").equals("1")) {
                                    editor = sharedPref.edit();
                                    editor.clear();
                                    editor.apply();
                                    Toast.makeText(ListActivity.this, "Session Expired.", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(ListActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }else {
                                    // Any other status "0": the server's message is shown and the
                                    // empty state replaces the list.
                                    dialog.dismiss();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    nodata.setVisibility(View.VISIBLE);
                                    searchView.setVisibility(View.GONE);
                                    Toast.makeText(ListActivity.this, object.optString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON takes the same empty-state path as a failed reply.
                            nodata.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.GONE);
                            Toast.makeText(ListActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Blank body with a 2xx status: the empty state is shown without any
                        // parsing.
                        dialog.dismiss();
                        nodata.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        searchView.setVisibility(View.GONE);
                        Toast.makeText(ListActivity.this, "No data found.", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onResponse: Empty");
                    }
                }else {
                    // A non-2xx status: the spinner and refresh indicator stop, and a generic
                    // error is shown.
                    dialog.dismiss();
                    nodata.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    searchView.setVisibility(View.GONE);
                    Toast.makeText(ListActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onResponse: Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failure: the same cleanup as the other fetches, with the spinner
                // dismissed first.
                dialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(false);
                Toast.makeText(ListActivity.this, "Unable to connect to server! Please try again.", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onResponse: "+t.getMessage());
                nodata.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);

            }
        });
    }

    /**
     * super.onBackPressed finishes this activity, and the dashboard is then started with
     * CLEAR_TOP, so back always lands on the dashboard.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(ListActivity.this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Returns false when there is no active network, and otherwise reports whether that network is
     * connected. It is checked before every dispatch.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // showing dialog for no internet
    private void showNoInternetDialog() {
        // This local dialog is separate from the spinner field, so showing it neither uses nor
        // dismisses the loading spinner.
        Dialog dialog = new Dialog(ListActivity.this);
        // The dialog cannot be cancelled with back or an outside tap, so its button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.no_internet_dialog);
        Button button = dialog.findViewById(R.id.button_ok);
        TextView tv = dialog.findViewById(R.id.tvNointernet);
        // The dialog's text is set in code, overriding whatever the layout holds.
        tv.setText("Kindly connect to a network and try again.");
        // The button closes the dialog and goes to the dashboard. This screen offers no way to
        // retry the fetch.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(ListActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        dialog.show();
    }
}
