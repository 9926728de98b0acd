/*
 * Runs the dashboard screen: it reads the session values from the default shared preferences,
 * shows form counts and rejection alerts from two server requests, and enables five form cards
 * only when three local master tables (the main location rows, MCC and MPP) all hold data. Syncing
 * those tables is a chain of asynchronous calls in which each step starts the next only after a
 * successful response: fetchDataAndUpdateDatabase, updateDatabaseTable, fetchMccMasterDb,
 * updateMCCdb, fetchMppMasterDb, updateMPPdb and finally getdate, which stores the sync time and
 * enables the cards. A failed request at any step stops the chain, so earlier tables are already
 * replaced and later ones keep their old rows. The preferences editor, the dialog fields and the
 * spinner lists are shared across these callbacks, and an expired session at several points clears
 * every preference and opens LoginActivity.
 */
package com.selvirex.Balinee.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nex3z.notificationbadge.NotificationBadge;
import com.tapadoo.alerter.Alerter;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.dependancy.searchableSpinner.SearchableSpinner;
import com.selvirex.Balinee.draft_form_database.RunningFormActivity;
import com.selvirex.Balinee.model.ListModeldata;
import com.selvirex.Balinee.model.SpinnerModel;
import com.selvirex.Balinee.room.DBHelper;
import com.selvirex.Balinee.room.DBHelperMCC;
import com.selvirex.Balinee.room.DBHelperMPP;
import com.selvirex.Balinee.room.OfflineData;
import com.selvirex.Balinee.room.OfflineDataMCC;
import com.selvirex.Balinee.room.OfflineDataMpp;
import com.selvirex.Balinee.save_form_database.OfflineSaveActivity;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;
import com.selvirex.Balinee.util.UtilsClass;

import dmax.dialog.SpotsDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Holds all state as instance fields because the Retrofit callbacks, dialogs and click listeners
 * created in onCreate and the sync methods read and write the same views, lists and editor after
 * onCreate has returned.
 */
public class DashboardActivity extends AppCompatActivity {

    /**
     * farmerList, recjectFarmer, saveForms, addFarmer and farmerAprroveList are enabled, disabled
     * and recoloured together by the master-table check; runningfroms, farmerAnimalReg and
     * farmerAnimalList are never disabled here, and sybback is the sync bar whose background is
     * set on every sync path.
     */
    MaterialCardView saveForms, runningfroms, addFarmer, farmerList, recjectFarmer, btnseempp, sybback,farmerAnimalReg,farmerAnimalList,farmerAprroveList;
    Toolbar toolbar;
    DBHelper dbHelper;
    DBHelperMCC dbHelperMCC;
    /**
     * Both are created once in onCreate; editor.clear() on it removes every key in the default
     * preferences, not only the token, which is how logout and token expiry end the session. Some
     * callbacks replace editor with a fresh preferences.edit() before clearing.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Read once in onCreate, so every request made afterwards uses this cached token even after
     * the preferences have been cleared.
     */
    String api_token, username, role_id;
    LinearLayout layoutdata, layoutdata1, layoutdata2, layoutsync;
    /**
     * Filled only by ApiGetTotalFormcount; their parent txtformlayout is shown or hidden by the
     * role check and by the status of that response.
     */
    TextView txtsyn, totalform, rejectedform, pendingform, totalprocessingfrom, txtversion, approvedform;
    ProgressBar progressBar;
    LinearLayout txtformlayout;

    /**
     * badge shows the rejected count, badge1 the approved count and badge2 the pending count; both
     * count requests write all three, so the response that arrives last decides what they show.
     */
    NotificationBadge notificationBadge,notificationBadge1,notificationBadge2;
    /**
     * currentdate is set by getdate when a full sync finishes; version comes from getAppVersion
     * and is sent with the notification request.
     */
    String datesyn, currentdate, version;
    /**
     * Cleared at the start of each ApiGetNotifiaction call and refilled from that response's
     * "rejectedForm" array, so it never mixes entries from two responses.
     */
    ArrayList<ListModeldata> rejectformlist = new ArrayList<>();

    /**
     * Never assigned in this class, so the DBHelper constructor below receives null for it.
     */
    ProgressDialog progressDialog;


    /**
     * The request code passed to requestPermissions; onRequestPermissionsResult only reacts to
     * results carrying this code.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * 500 * 1024 * 1024 is 524,288,000 bytes; the product is computed in int and still fits below
     * the int limit of 2,147,483,647 before being widened to long.
     */
    private static final long MIN_STORAGE_THRESHOLD = 500 * 1024 * 1024; // 500 MB threshold

    //for mcc mpp allocation dialog
    Button btnSubmit;
    /**
     * These dialog views are reassigned every time AllottedMCC_MPP builds a new dialog, so
     * APPFatchMCC and APPFatchMPP always fill the spinners of the most recently built dialog and
     * must run after it.
     */
    Button btnCancel;
    ImageView Cancel;
    SearchableSpinner mccSpinner,mppSpinner;

    /**
     * mccNamelist and mccCodelist are parallel lists built from mccdatalist in the same order, so
     * spinner position 2 shows the third entry's "name(code)" and mccCodelist.get(2) is that
     * entry's code.
     */
    ArrayList<SpinnerModel> mccdatalist = new ArrayList<>();
    ArrayList<String> mccNamelist = new ArrayList<>();
    ArrayList<String> mccCodelist = new ArrayList<>();
    /**
     * Unlike the MCC side there is no parallel code list, because the MPP spinner's selection
     * listener reads nothing.
     */
    ArrayList<SpinnerModel> mppdatalist = new ArrayList<>();
    ArrayList<String> mppNamelist = new ArrayList<>();
    DBHelperMPP dbHelperMPP;
    /**
     * dialog belongs to the first sync step and is also dismissed by the three convert methods;
     * dialogMcc and dialogMpp belong to the MCC and MPP steps, and each is replaced with a new
     * SpotsDialog every time its step starts.
     */
    private AlertDialog dialog;
    private AlertDialog dialogMcc;

    private AlertDialog dialogMpp;


    /**
     * Binds every view, reads the session values, asks for missing permissions, and when the
     * device is online checks free storage, then either hides the count panels for role "4" or
     * requests the counts and checks the three master tables. The network speed check and all
     * click listeners are set up whether or not the device is online.
     */
    @SuppressLint({"MissingInflatedId", "ResourceAsColor"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        saveForms = findViewById(R.id.savelist);
        addFarmer = findViewById(R.id.addfarmer);
        farmerList = findViewById(R.id.farmerlist);
        farmerAprroveList=findViewById(R.id.farmerAprroveList);
        toolbar = findViewById(R.id.toolbar);
        btnseempp = findViewById(R.id.btnsempp);
        sybback = findViewById(R.id.sybback);
        txtsyn = findViewById(R.id.txtsyn);
        recjectFarmer = findViewById(R.id.rejectedfarmer);
        notificationBadge = findViewById(R.id.badge);
        notificationBadge1 = findViewById(R.id.badge1);
        notificationBadge2 = findViewById(R.id.badge2);
        totalform = findViewById(R.id.txtallform);
        rejectedform = findViewById(R.id.txtallrejected);
        pendingform = findViewById(R.id.txtallpeending);
        totalprocessingfrom = findViewById(R.id.totalprocessing);
        txtformlayout = findViewById(R.id.txtformlayout);
        layoutdata = findViewById(R.id.layoutdata);
        layoutdata1 = findViewById(R.id.layoutdata1);
        layoutdata2 = findViewById(R.id.layoutdata2);
        layoutsync = findViewById(R.id.layoutsync);
        txtversion= findViewById(R.id.txtversion);
        runningfroms = findViewById(R.id.running_forms);
        progressBar = findViewById(R.id.progressBar);
        farmerAnimalReg=findViewById(R.id.farmerAnimalReg);
        farmerAnimalList=findViewById(R.id.farmerAnimalList);


        // Passes the progressDialog field, which is still null at this point.
        dbHelper = new DBHelper(DashboardActivity.this, progressDialog);
        dbHelperMCC = new DBHelperMCC(DashboardActivity.this);
        dbHelperMPP = new DBHelperMPP(DashboardActivity.this);
        preferences = PreferenceManager.getDefaultSharedPreferences(DashboardActivity.this);
        editor = preferences.edit();
        // Missing keys default to an empty string, so a session without "role_id" takes the
        // non-"4" branch and sends requests with an empty token.
        api_token = preferences.getString("api_token", "");
        datesyn = preferences.getString("synDate", "");
        username = preferences.getString("user_name", "");
        role_id = preferences.getString("role_id", "");
        // getAppVersion falls back to "v" when the package lookup fails, giving "Version: v".
        version=getAppVersion(this);
        txtversion.setText("Version: "+version);

        toolbar.setTitle(username);

       // The boolean result is ignored; the permission request is asynchronous and its answer
       // arrives later in onRequestPermissionsResult.
       checkAndRequestPermissions();





        // When offline, only the toast is shown: no counts are requested, the master tables are
        // not checked, and the panels and cards keep the state set in the layout.
        if (!isConnectedToInternet()) {
            Toast.makeText(DashboardActivity.this, R.string.no_internet_connectivity, Toast.LENGTH_SHORT).show();
        } else {
            // The storage check only runs when a network is connected, since it sits inside this
            // branch.
            checkStorage();


            // Role "4" hides the count panels, the sync bar and the sync text, and also skips both
            // count requests and the master-table check, so its cards keep their layout state and
            // are never disabled here.
            if (role_id.equals("4")) {
                // role_id is equal to 4
                layoutdata.setVisibility(View.GONE);
                layoutdata1.setVisibility(View.GONE);
                layoutdata2.setVisibility(View.GONE);
                layoutsync.setVisibility(View.GONE);
                txtformlayout.setVisibility(LinearLayout.GONE);
                txtsyn.setVisibility(View.GONE);
            } else {
                layoutdata.setVisibility(LinearLayout.VISIBLE);
                layoutdata1.setVisibility(LinearLayout.VISIBLE);
                layoutdata2.setVisibility(LinearLayout.VISIBLE);
                layoutsync.setVisibility(LinearLayout.VISIBLE);
                txtformlayout.setVisibility(LinearLayout.VISIBLE);
                txtsyn.setVisibility(View.VISIBLE);
                // Both requests run at the same time on separate calls; each shows and hides the
                // single progressBar, so whichever finishes first hides it while the other may
                // still be loading.
                ApiGetNotifiaction(api_token, version);
                ApiGetTotalFormcount(api_token);
                // Any one empty table is enough: for example, with location and MCC rows present
                // but an empty MPP table, the cards are disabled and the whole three-step sync
                // runs again, replacing all three tables.
                if (dbHelper.getAllData().isEmpty() || dbHelperMCC.getAllMcc().isEmpty() || dbHelperMPP.getAllMPP().isEmpty()) {
                    //Empty db so
                    Toast.makeText(DashboardActivity.this, "MCC And MPP List Is Empty, Click On 'Sync Now' To Sync Masters", Toast.LENGTH_LONG).show();
                    Log.d(TAG, "onCreate: " + dbHelper.getAllData().isEmpty());
                    // Uses the same background colour that getdate and the filled-tables branch
                    // set, so the sync bar looks the same in every state and only txtsyn's text
                    // differs.
                    sybback.setBackgroundColor(Color.parseColor("#FF03A80A"));
                    txtsyn.setText("MCC And MPP List Is Empty, Click On 'Sync Now' To Sync Masters");
                    //Disable all Buttons
                    farmerList.setEnabled(false);
                    recjectFarmer.setEnabled(false);
                    farmerAprroveList.setEnabled(false);
                    saveForms.setEnabled(false);
                    addFarmer.setEnabled(false);
                    farmerList.setBackgroundColor(Color.parseColor("#B5E6FB"));
                    recjectFarmer.setBackgroundColor(Color.parseColor("#B5E6FB"));
                    farmerAprroveList.setBackgroundColor(Color.parseColor("#B5E6FB"));

                    saveForms.setBackgroundColor(Color.parseColor("#B5E6FB"));
                    addFarmer.setBackgroundColor(Color.parseColor("#B5E6FB"));

                    if (!isConnectedToInternet()) {

                        Toast.makeText(DashboardActivity.this, R.string.no_internet_connectivity, Toast.LENGTH_SHORT).show();
                    } else {
                        // As with the manual sync, the date and enabled buttons are set when the
                        // chain finishes with all three tables filled (updateMPPdb).
                        fetchDataAndUpdateDatabase(api_token);
                    }

                } else {
                    // All three tables hold rows, so the cards are enabled without syncing; txtsyn
                    // keeps whatever text the layout gives it, because the stored sync date is not
                    // shown on this path.
                    sybback.setBackgroundColor(Color.parseColor("#FF03A80A"));
                    farmerList.setEnabled(true);
                    recjectFarmer.setEnabled(true);
                    saveForms.setEnabled(true);
                    farmerAprroveList.setEnabled(true);
                    addFarmer.setEnabled(true);

                    farmerAprroveList.setBackgroundColor(Color.parseColor("#055E9E"));
                    farmerList.setBackgroundColor(Color.parseColor("#055E9E"));
                    recjectFarmer.setBackgroundColor(Color.parseColor("#055E9E"));
                    saveForms.setBackgroundColor(Color.parseColor("#055E9E"));
                    addFarmer.setBackgroundColor(Color.parseColor("#055E9E"));
                }
            }

        }

        // Runs even when offline; only the exact string "Not Good" from getNetworkSpeed triggers
        // the toast, and any other value is ignored.
        UtilsClass utilsClass = new UtilsClass();
        // Check network speed
       String speed = utilsClass.getNetworkSpeed(this);

        if (speed.equals("Not Good")) {
            Toast.makeText(this, "Your Internet  Very Slow", Toast.LENGTH_SHORT).show();
        }
        // Every navigation listener below uses FLAG_ACTIVITY_CLEAR_TOP, so if the target activity
        // is already in this task the activities above it are closed instead of piling a second
        // copy on the stack.
        farmerAnimalReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this, AnimalRegistrationActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        farmerAnimalList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this, AnimalList.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        runningfroms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(DashboardActivity.this, RunningFormActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        // The approved, submitted and rejected cards all open ListActivity and differ only in the
        // "type" extra: "approve", "submit" or "reject"; the rejection alerts send "reject" as
        // well.
        farmerAprroveList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this, ListActivity.class);
                i.putExtra("type", "approve");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        farmerList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DashboardActivity.this, ListActivity.class);
                i.putExtra("type", "submit");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        recjectFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(DashboardActivity.this, ListActivity.class);
                i.putExtra("type", "reject");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
        });


        saveForms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(DashboardActivity.this, OfflineSaveActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
        });

        addFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(DashboardActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
        });



        // Only the logout1 item is handled; the listener returns false for every item, including
        // logout, so the click is reported as not consumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.logout1) {

                    // A plain Dialog using the shared submit_dailog_box layout; the close icon is
                    // made visible here because the same layout is also used for the update
                    // prompt, which hides its cancel button.
                    final Dialog dialog = new Dialog(DashboardActivity.this);
                    dialog.setContentView(R.layout.submit_dailog_box);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
                    ImageView Cancel = dialog.findViewById(R.id.canel);
                    Cancel.setVisibility(View.VISIBLE);
                    final Button btnCancel = dialog.findViewById(R.id.btnCancel);
                    final TextView txtmsg = dialog.findViewById(R.id.txtmsg);
                    txtmsg.setText("Are you sure you want to Logout ?");
                    btnCancel.setText("Cancel");
                    btnSubmit.setText("Logout");
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // commit() writes synchronously, so the cleared preferences, token
                            // included, are on disk before LoginActivity starts; finish() then
                            // removes the dashboard so back does not return to it.
                            editor.clear();
                            editor.commit();
                            Intent i = new Intent(DashboardActivity.this, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    Cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });


                    dialog.show();


                }

                return false;
            }
        });

        // Order matters: AllottedMCC_MPP assigns the mccSpinner and mppSpinner fields from the new
        // dialog, and APPFatchMCC then sets the adapter on that spinner.
        btnseempp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllottedMCC_MPP();
                APPFatchMCC();
            }
        });

    }

    /**
     * super.onBackPressed() runs the default back handling, and the launcher's home intent is then
     * started so the user lands on the home screen instead of the previous app screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
    }

    /**
     * First step of the master sync. Shows a non-cancelable spinner dialog, requests the location
     * master, and on a 2xx response clears the main table, parses the "data" array and hands the
     * rows to updateDatabaseTable, which inserts them and starts the MCC step. A non-2xx response
     * or a network failure only shows a toast, leaving all three tables untouched.
     */
    private void fetchDataAndUpdateDatabase(String token) {
        dialog = new SpotsDialog(this, "Syncing...");
        dialog.setCancelable(false);
        dialog.show();


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<String> call = apiService.syncMasterData(token);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {


                if (response.isSuccessful()) {
                    dialog.dismiss();
                    // For a String body, toString() returns the same text; it is kept separately
                    // so the parse below and the logging use the same string.
                    String jsonResponse = response.body().toString();
                    Log.d(TAG, "onResponse: " + jsonResponse);

                    try {
                        // If the body is not JSON or lacks "is_token_expired", getString throws,
                        // the exception is only printed, and the sync carries on as if the token
                        // were valid; for example a body holding only {"data":[...]} still
                        // replaces the table.
                        JSONObject jsonObject = new JSONObject(response.body());

                        // Only the exact string "1" counts as expired; the preferences are cleared
                        // and LoginActivity opened before any table is touched, and return stops
                        // the chain.
                        if (jsonObject.getString("is_token_expired").equals("1")) {
                            dialog.dismiss();
                            editor.clear();
                            editor.commit();
                            Toast.makeText(DashboardActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent intent2 = new Intent(DashboardActivity.this, LoginActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent2);
                            finish();
                            return;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Rows are deleted before parsing, so a body whose "data" cannot be read
                    // leaves the main table empty; the final check in updateMPPdb then fails and
                    // getdate does not run.
                    dbHelper.deleteAllData();
                    List<OfflineData> dataList = convertResponseToOfflineDataList(jsonResponse);
                    // The insert also fires the MCC request.
                    updateDatabaseTable(dataList);
                } else {
                    // A non-2xx response ends the chain here without deleting anything.
                    dialog.dismiss();
                    Toast.makeText(DashboardActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "API call failed with error code: " + response.code());
                }
            }

            // Network or conversion failures arrive here; the toast shows the throwable's message,
            // or the text "null" when it has none, because of String.valueOf.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(DashboardActivity.this, String.valueOf(t.getLocalizedMessage()), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Second step, started only by updateDatabaseTable. Status "1" replaces the MCC table and
     * starts the MPP step; status "0" shows a blocking dialog and stops; any other or missing
     * status (optString gives "") falls through both branches and the chain stops silently with
     * the MCC table unchanged.
     */
    private void fetchMccMasterDb(String token) {
        dialogMcc = new SpotsDialog(this, "Syncing MCC/BMC...");
        dialogMcc.setCancelable(false);
        dialogMcc.show();


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<String> call = apiService.syncMccMasterData(token);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    dialogMcc.dismiss();
                    // An empty body does not reach the JSON parse; the toast joins "Empty" and the
                    // HTTP code directly, for example "Empty200".
                    if(!response.body().isEmpty()){
                        dialogMcc.dismiss();
                        String MccResponse = response.body().toString();
                        Log.d(TAG, "onResponse: " + MccResponse.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(MccResponse);

                            // The MCC table is cleared only after the status check passes, so a
                            // status "0" answer keeps the old MCC rows while the main table has
                            // already been replaced by the first step.
                            if (jsonObject.optString("status").equals("1")) {
                                dbHelperMCC.deleteAllData();
                                List<OfflineDataMCC> dataList = convertResponseToOfflineMCC(MccResponse);
                                updateMCCdb(dataList);
                            } else if (jsonObject.optString("status").equals("0")) {
                                dialogMcc.dismiss();
                                // Not cancelable, so the OK button is the only way out; it starts
                                // DashboardActivity again with FLAG_ACTIVITY_CLEAR_TOP, whose
                                // onCreate rechecks the three tables.
                                Dialog dialog = new Dialog(DashboardActivity.this);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.no_internet_dialog);
                                Button btnOk = dialog.findViewById(R.id.button_ok);
                                TextView txtmsg = dialog.findViewById(R.id.tvNointernet);
                                txtmsg.setText(R.string.no_mcc_bmc_allotted_please_allot_and_then_proceed);
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(DashboardActivity.this, DashboardActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);


                                    }
                                });
                                dialog.show();

                            }

                        } catch (JSONException e) {
                            Toast.makeText(DashboardActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                        }


                    }else {
                        Toast.makeText(DashboardActivity.this, "Empty" + response.code(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    dialogMcc.dismiss();
                    Toast.makeText(DashboardActivity.this, "Error : " + response.code(), Toast.LENGTH_LONG).show();
                    Log.e(TAG, "API call failed with error code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialogMcc.dismiss();
                Toast.makeText(DashboardActivity.this, String.valueOf(t.getLocalizedMessage()), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Third step, started only by updateMCCdb. Unlike the MCC step it checks no status field:
     * every 2xx body clears the MPP table first and is then parsed, so a body without a readable
     * "data" array leaves the MPP table empty and updateMPPdb's final check skips getdate.
     */
    public void fetchMppMasterDb(String token) {
        dialogMpp = new SpotsDialog(this, "Syncing MPP...");
        dialogMpp.setCancelable(false);
        dialogMpp.show();


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<String> call = apiService.syncMppMasterData(token);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    dialogMpp.dismiss();

                    String MppResponse = response.body().toString();
                    dbHelperMPP.deleteAllData();
                    List<OfflineDataMpp> dataListMpp = convertResponseToOfflineMPP(MppResponse);
                    Log.d(TAG, "mppmaster" + dataListMpp.size());

                    updateMPPdb(dataListMpp);


                } else {
                    dialogMpp.dismiss();
                    Toast.makeText(DashboardActivity.this, "Error : " + response.code(), Toast.LENGTH_LONG).show();
                    Log.e(TAG, "API call failed with error code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialogMpp.dismiss();
                Toast.makeText(DashboardActivity.this, String.valueOf(t.getLocalizedMessage()), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Parses the body with Gson and builds one OfflineData per element of "data", reading fourteen
     * string fields. A missing key makes get return null and getAsString throw, and a JSON null
     * value makes getAsString throw too; the catch turns either into a log line and the list holds
     * only elements parsed before the failure. For example, three elements where the second lacks
     * "tehsil_code" give a list of one row. A missing "data" array gives an empty list.
     */
    private List<OfflineData> convertResponseToOfflineDataList(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        dateFormat.format(new Date(currentTimeMillis));


        List<OfflineData> dataList = new ArrayList<>();

        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            JsonArray dataArray = jsonObject.getAsJsonArray("data");

            for (JsonElement element : dataArray) {
                JsonObject dataObject = element.getAsJsonObject();

                // Extract relevant fields from each JSON object and create OfflineData instances
                OfflineData offlineData = new OfflineData(
                        dataObject.get("district_name").getAsString(),
                        dataObject.get("district_code").getAsString(),
                        dataObject.get("village_name").getAsString(),
                        dataObject.get("village_code").getAsString(),
                        dataObject.get("hamlet_name").getAsString(),
                        dataObject.get("hamlet_code").getAsString(),
                        dataObject.get("mcc_name").getAsString(),
                        dataObject.get("mcc_code").getAsString(),
                        dataObject.get("mpp_name").getAsString(),
                        dataObject.get("mpp_code").getAsString(),
                        dataObject.get("state_name").getAsString(),
                        dataObject.get("state_code").getAsString(),
                        dataObject.get("tehsil_name").getAsString(),
                        dataObject.get("tehsil_code").getAsString()
                );

                dataList.add(offlineData);
            }
            // Reached only when every element parsed; the exception path skips it and leaves the
            // dialog as it is.
            dialog.dismiss();


            // dataList now contains a list of OfflineData instances
        } catch (Exception e) {
            Log.e(TAG, "Exception while parsing API response: " + e.getMessage());
        }
        return dataList;
    }

    /**
     * Same parsing rules as convertResponseToOfflineDataList with two keys, "mcc_code" and
     * "mcc_name": the first element missing either key ends the loop, and the rows parsed before
     * it are returned.
     */
    public List<OfflineDataMCC> convertResponseToOfflineMCC(String response) {
        List<OfflineDataMCC> dataList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            JsonArray dataArray = jsonObject.getAsJsonArray("data");

            for (JsonElement element : dataArray) {
                JsonObject dataObject = element.getAsJsonObject();

                // Extract relevant fields from each JSON object and create OfflineDataMCC instances
                OfflineDataMCC offlineData = new OfflineDataMCC(
                        dataObject.get("mcc_code").getAsString(),
                        dataObject.get("mcc_name").getAsString()
                );

                dataList.add(offlineData);
            }
            // Dismisses the first step's dialog field, not dialogMcc; the MCC step has already
            // dismissed its own dialog before calling this method.
            dialog.dismiss();

        } catch (Exception e) {
            Log.e(TAG, "Exception while parsing API response: " + e.getMessage());
        }
        return dataList;
    }

    /**
     * Reads "mpp_code", "mpp_name" and "mcc_code" per element with the same stop-at-first-failure
     * rule; the stored mcc_code is the value APPFatchMPP later passes to getMppByMcc when an MCC
     * is picked in the spinner.
     */
    public List<OfflineDataMpp> convertResponseToOfflineMPP(String response) {
        List<OfflineDataMpp> dataMpp = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            JsonArray dataArray = jsonObject.getAsJsonArray("data");

            for (JsonElement element : dataArray) {
                JsonObject dataObject = element.getAsJsonObject();

                // Extract relevant fields from each JSON object and create OfflineDataMpp instances
                OfflineDataMpp OMpp = new OfflineDataMpp(
                        dataObject.get("mpp_code").getAsString(),
                        dataObject.get("mpp_name").getAsString(),
                        dataObject.get("mcc_code").getAsString()
                );

                dataMpp.add(OMpp);
            }
            dialog.dismiss();

        } catch (Exception e) {
            Log.e(TAG, "ExceptionMPP "+e.getMessage());
        }
        return dataMpp;
    }

    // Method to update the database table with the new data list
    private void updateDatabaseTable(List<OfflineData> dataList) {
        dbHelper.insertData(dataList);
        fetchMccMasterDb(api_token);
        Log.d(TAG, "updateDatabaseTable: " + dataList.size());
    }

    //update mcc master
    private void updateMCCdb(List<OfflineDataMCC> dataListMCC) {
        dbHelperMCC.insertMccData(dataListMCC);
        fetchMppMasterDb(api_token);
        Log.d(TAG, "updateMCCdb: " + dataListMCC.size());
    }

    /**
     * For example, 120 location rows, 4 MCC rows and 0 MPP rows after the insert means no toast,
     * no new synDate and no change to the cards.
     */
    private void updateMPPdb(List<OfflineDataMpp> dataListMpp) {
        dbHelperMPP.insertMPPdb(dataListMpp);
        // Final step of the chain. The sync counts as done, with its date, toast and enabled
        // buttons, only when all three tables hold data, the same rule onCreate applies.
        if (!dbHelper.getAllData().isEmpty() && !dbHelperMCC.getAllMcc().isEmpty() && !dbHelperMPP.getAllMPP().isEmpty()) {
            getdate();
        }
        Log.d(TAG, "updateMPPdb: " + dataListMpp.size());
    }

    /**
     * Public with a single View parameter, the form Android uses for a layout android:onClick
     * handler; it starts the same three-step chain that onCreate runs when a table is empty.
     */
    public void sync(View view) {
        if (!isConnectedToInternet()) {
            Toast.makeText(DashboardActivity.this, R.string.no_internet_connectivity, Toast.LENGTH_SHORT).show();
        } else {
            // getdate runs only at the end of the chain, so a failed sync stores no synDate and
            // enables no buttons.
            fetchDataAndUpdateDatabase(api_token);
        }
    }


    /**
     * Public, but in the code shown it runs only from updateMPPdb after all three tables hold
     * rows. The pattern gives day-month-year, then a 24-hour time followed by an AM/PM marker;
     * commit() stores it synchronously under "synDate" before the cards are enabled and the text
     * updated.
     */
    public void getdate() {
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a");
        Calendar c = Calendar.getInstance();
        currentdate = df.format(c.getTime());
        editor.putString("synDate", currentdate);
        editor.commit();
        sybback.setBackgroundColor(Color.parseColor("#FF03A80A"));
        Log.d(TAG, "onCreate: " + dbHelper.getAllData().isEmpty());
        Toast.makeText(DashboardActivity.this, "Sync Successful", Toast.LENGTH_LONG).show();
        //enble all Buttons
        farmerList.setEnabled(true);
        recjectFarmer.setEnabled(true);
        saveForms.setEnabled(true);
        addFarmer.setEnabled(true);
        farmerAprroveList.setEnabled(true);
        farmerList.setBackgroundColor(Color.parseColor("#055E9E"));
        farmerAprroveList.setBackgroundColor(Color.parseColor("#055E9E"));
        recjectFarmer.setBackgroundColor(Color.parseColor("#055E9E"));
        saveForms.setBackgroundColor(Color.parseColor("#055E9E"));
        addFarmer.setBackgroundColor(Color.parseColor("#055E9E"));
        txtsyn.setText("Last Sync at : " + currentdate);

    }

    /**
     * Checks only that the active network reports a connected state, not that the server can be
     * reached; getActiveNetworkInfo returns null when there is no active network, which yields
     * false.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Sends the token and app version. Status "1" fills the three badges and shows rejection
     * alerts; status "2" shows a blocking update prompt; status "0" with the message " Session
     * Expired" logs the user out; any other status changes nothing except hiding the progress bar.
     */
    private void ApiGetNotifiaction(String token, String version) {
        rejectformlist.clear();
        progressBar.setVisibility(View.VISIBLE);
        // Builds the service from ApiClient.getRetrofit(), while the sync steps use
        // ApiClient.getClient().
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<String> call = apiService.getnotification(token,version);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse2: Success");
                    progressBar.setVisibility(View.GONE);
                    if (!response.body().isEmpty()) {
                        String Notifications = response.body().toString();
                        Log.d(TAG, "onResponse: " + Notifications);
                        try {
                            JSONObject jsonObject = new JSONObject(Notifications);

                            if (jsonObject.optString("status").equals("1")) {
                                // All four keys are read before any badge is changed, so a body
                                // missing any of them throws into the catch and leaves the badges
                                // as they were.
                                JSONArray jsonArray = jsonObject.getJSONArray("rejectedForm");
                                String rejectedFormCount = jsonObject.getString("rejectedFormCount");
                                String approvedFormCount = jsonObject.getString("approvedFormCount");
                                String pendingFormCount = jsonObject.getString("pendingFormCount");

                                notificationBadge.setVisibility(View.VISIBLE);
                                notificationBadge.setText(rejectedFormCount);

                                notificationBadge1.setVisibility(View.VISIBLE);
                                notificationBadge1.setText(approvedFormCount);

                                notificationBadge2.setVisibility(View.VISIBLE);
                                notificationBadge2.setText(pendingFormCount);

                                // Each entry needs "id" and "form_no"; if entry k lacks one,
                                // entries before k stay in rejectformlist but the catch skips the
                                // alerts below.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ListModeldata rmodel = new ListModeldata();
                                    JSONObject notificationObject = jsonArray.getJSONObject(i);
                                    rmodel.setId(notificationObject.getString("id"));
                                    rmodel.setForm_no(notificationObject.getString("form_no"));
                                    rejectformlist.add(rmodel);

                                }

                                //multiple setup notification
                                for (int j = 0; j < rejectformlist.size(); j++) {

                                    Alerter.create(DashboardActivity.this)
                                            .setText("You Have (" + rejectedFormCount + ") Rejected Forms\n")
                                            .setIcon(R.drawable.slogo)
                                            .setDuration(2000)
                                            .setBackgroundResource(com.mrudultora.colorpicker.R.color.color8)
                                            .setIconColorFilter(0) // Optional - Removes white tint
                                            .setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent i = new Intent(DashboardActivity.this, ListActivity.class);
                                                    i.putExtra("type", "reject");
                                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(i);

                                                }
                                            })
                                            .show();

                                }


                            } else if (jsonObject.optString("status").equals("2")) {
                                // Not cancelable and its cancel button is hidden, so Update is the
                                // only control that does anything.
                                final Dialog dialog = new Dialog(DashboardActivity.this);
                                dialog.setContentView(R.layout.submit_dailog_box);
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
                                final Button btnCancel = dialog.findViewById(R.id.btnCancel);
                                btnCancel.setVisibility(View.GONE);
                                final TextView txtmsg = dialog.findViewById(R.id.txtmsg);
                                txtmsg.setText(jsonObject.optString("message"));
                                btnSubmit.setText("Update");
                                btnSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clears every preference, token included, before opening
                                        // the "url" value; optString gives an empty string when
                                        // "url" is missing, and that is what gets parsed into the
                                        // Uri.
                                        editor = preferences.edit();
                                        editor.clear();
                                        editor.apply();
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jsonObject.optString("url"))));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(jsonObject.optString("url"))));
                                        }



                                    }
                                });

                                dialog.show();
                            } else if (jsonObject.optString("status").equals("0")) {

                                // The comparison needs the leading space: a message of exactly
                                // "Session Expired" without it does not match and nothing happens.
                                if (jsonObject.optString("message").equals(" Session Expired")) {
                                    editor = preferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    // Opens LoginActivity without calling finish(), unlike the
                                    // logout button, so the dashboard is not closed on this path.
                                    Intent i = new Intent(DashboardActivity.this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);

                                }
                            }

                        } catch (JSONException e) {
                            // A body that isn't valid JSON, or lacks a key read above, is logged
                            // and otherwise ignored.
                            Log.d(TAG, "onResponse: " + e.getMessage());
                        }


                    } else {
                        // Every branch hides the progress bar, which is shared with
                        // ApiGetTotalFormcount.
                        progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onResponse: Empty");
                    }
                } else {
                    progressBar.setVisibility(View.GONE);

                    Log.d(TAG, "onResponse: Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "onResponse: " + t.getMessage());
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DashboardActivity.this, "Server Not Respond", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the form totals. Status "1" fills the four count texts and the three badges; status
     * "0" either logs the user out on " Session Expired" or fills only the badges and hides the
     * count row; other statuses only hide the progress bar.
     */
    private void ApiGetTotalFormcount(String token) {
        progressBar.setVisibility(View.VISIBLE);

        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<String> call = apiService.gettotalformcount(token);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: Success");
                    progressBar.setVisibility(View.GONE);

                    if (!response.body().isEmpty()) {
                        String Forms = response.body().toString();
                        Log.d(TAG, "onResponse: " + Forms);
                        try {
                            JSONObject jsonObject = new JSONObject(Forms);

                            if (jsonObject.optString("status").equals("1")) {
                                txtformlayout.setVisibility(LinearLayout.VISIBLE);

                                // "totalFinalRequestedForm" is never displayed, but getString
                                // still requires it: a body without it throws before any text or
                                // badge is set.
                                String totalApprovedForm = jsonObject.getString("totalApprovedForm");
                                String totalRejectedForm = jsonObject.getString("totalRejectedForm");
                                String totalFinalRequestedForm = jsonObject.getString("totalFinalRequestedForm");
                                String totalPendingForm = jsonObject.getString("totalPendingForm");
                                String totalProcessingForm = jsonObject.getString("totalProcessingForm");


                                totalform.setText("Approved : " + totalApprovedForm);
                                rejectedform.setText("Rejected : " + totalRejectedForm);
                                pendingform.setText("Pending : " + totalPendingForm);
                                // The "Total" label is filled from totalProcessingForm, not from a
                                // sum of the other counts.
                                totalprocessingfrom.setText("Total : " + totalProcessingForm);

                                notificationBadge.setVisibility(View.VISIBLE);
                                notificationBadge.setText(totalRejectedForm);

                                notificationBadge1.setVisibility(View.VISIBLE);
                                notificationBadge1.setText(totalApprovedForm);

                                notificationBadge2.setVisibility(View.VISIBLE);
                                notificationBadge2.setText(totalPendingForm);


                            } else if (jsonObject.optString("status").equals("0")) {

                                if (jsonObject.optString("message").equals(" Session Expired")) {
                                    editor = preferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    Intent i = new Intent(DashboardActivity.this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);

                                } else {

                                    // A status "0" answer with any other message must still carry
                                    // these three keys; without them the catch runs and
                                    // txtformlayout stays visible with its earlier text.
                                    String totalApprovedForm = jsonObject.getString("totalApprovedForm");
                                    String totalRejectedForm = jsonObject.getString("totalRejectedForm");
                                    String totalPendingForm = jsonObject.getString("totalPendingForm");

                                    notificationBadge.setVisibility(View.VISIBLE);
                                    notificationBadge.setText(totalRejectedForm);

                                    notificationBadge1.setVisibility(View.VISIBLE);
                                    notificationBadge1.setText(totalApprovedForm);

                                    notificationBadge2.setVisibility(View.VISIBLE);
                                    notificationBadge2.setText(totalPendingForm);
                                    progressBar.setVisibility(View.GONE);

                                    txtformlayout.setVisibility(View.GONE);

                                }
                            }

                        } catch (JSONException e) {
                            Log.d(TAG, "onResponse: " + e.getMessage());
                        }


                    } else {
                        progressBar.setVisibility(View.GONE);

                        Log.d(TAG, "onResponse: Empty");
                    }
                } else {
                    progressBar.setVisibility(View.GONE);

                    Log.d(TAG, "onResponse: Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);

                Log.d(TAG, "onResponse: " + t.getMessage());
                Toast.makeText(DashboardActivity.this, "Server Not Respond", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //get App Version
    public String getAppVersion(Context context) {
        String appVersion = "v";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    // Storage check
    private void checkStorage() {
        // Measures free space on the external storage root: block size times available blocks
        // gives bytes. For example 4096 * 100,000 = 409,600,000 bytes, below 524,288,000, so the
        // warning dialog appears.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        long availableStorage = blockSize * availableBlocks;

        if (availableStorage < MIN_STORAGE_THRESHOLD) {
            showStorageAlertDialog();
        }
    }

    /**
     * OK opens the storage settings screen; Cancel has a null listener, so it only closes the
     * dialog and the dashboard carries on.
     */
    private void showStorageAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Low Storage Warning");
        builder.setMessage("Your device is running low on storage. Please free up some space.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openStorageSettings();
            }
        });
        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void openStorageSettings() {
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Checks four permissions and requests every one not yet granted in a single batch, returning
     * true only when all four were already granted. On API 33 and above the two storage checks use
     * READ_MEDIA_IMAGES and READ_MEDIA_AUDIO instead, although the local variable names stay the
     * same. For example, on API 33 with only CAMERA granted, three permissions are requested and
     * false is returned.
     */
    private boolean checkAndRequestPermissions() {
        int readExternalStoragePermission, writeExternalStoragePermission, cameraPermission, readPhoneStatePermission;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readExternalStoragePermission = ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
            writeExternalStoragePermission = ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_MEDIA_AUDIO);
            cameraPermission = ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.CAMERA);
            readPhoneStatePermission = ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE);
        } else {
            readExternalStoragePermission = ContextCompat.checkSelfPermission(DashboardActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            writeExternalStoragePermission = ContextCompat.checkSelfPermission(DashboardActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            cameraPermission = ContextCompat.checkSelfPermission(DashboardActivity.this, android.Manifest.permission.CAMERA);
            readPhoneStatePermission = ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE);
        }
        // Built fresh on every call, so each retry from the rationale dialog asks only for what is
        // still missing.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_AUDIO);
            } else {
                listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (readPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(DashboardActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS:
                // The map is pre-filled with GRANTED, so permissions that were already granted and
                // therefore not in this request still pass the check below. On API 33 and above
                // only READ_MEDIA_IMAGES, CAMERA and READ_PHONE_STATE are checked;
                // READ_MEDIA_AUDIO can be denied without changing the outcome.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Initialize the map with the checked permissions
                    Map<String, Integer> perms = new HashMap<>();
                    perms.put(Manifest.permission.READ_MEDIA_IMAGES, PackageManager.PERMISSION_GRANTED);
                    perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                    perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                    // Fill with results
                    if (grantResults.length > 0) {
                        for (int i = 0; i < permissions.length; i++) {
                            // Overwrites the pre-filled value for each requested permission with
                            // the user's answer at the same index.
                            perms.put(permissions[i], grantResults[i]);
                        }
                        // Check the permissions
                        if (perms.get(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                                && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(DashboardActivity.this, "Granting Permission.", Toast.LENGTH_LONG).show();
                        } else {
                            // If any of the three can still show a rationale, the dialog offers a
                            // retry; otherwise, for example after the user chose not to be asked
                            // again, the app details screen opens and the dashboard finishes.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this, Manifest.permission.READ_MEDIA_IMAGES)
                                    || ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                                showDialogOK("Necessary Permissions required for this app",
                                        (dialog, which) -> {
                                            // showDialogOK attaches the same listener to both
                                            // buttons, so which is what tells OK (ask again) from
                                            // Cancel (toast only).
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    Toast.makeText(DashboardActivity.this, "Necessary Permissions required for this app", Toast.LENGTH_LONG).show();
                                                    break;
                                            }
                                        });
                            } else {
                                permissionSettingScreen();
                            }
                        }
                    }
                } else {
                    // Same flow as the branch above for older versions, with four permissions
                    // checked, both storage permissions included.
                    Map<String, Integer> perms = new HashMap<>();
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                    perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                    perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                    perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);

                    // Fill with results
                    if (grantResults.length > 0) {
                        for (int i = 0; i < permissions.length; i++) {
                            perms.put(permissions[i], grantResults[i]);
                        }
                        // Check the permissions
                        if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(DashboardActivity.this, "Granting Permission.", Toast.LENGTH_LONG).show();
                        } else {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    || ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    || ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                                showDialogOK("Necessary Permissions required for this app",
                                        (dialog, which) -> {
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                                case DialogInterface.BUTTON_NEGATIVE:
                                                    Toast.makeText(DashboardActivity.this, "Necessary Permissions required for this app", Toast.LENGTH_LONG).show();
                                                    break;
                                            }
                                        });
                            } else {
                                permissionSettingScreen();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens this app's details page in settings as a new task and then finishes the dashboard, so
     * returning to the app after changing permissions starts from a new launch.
     */
    private void permissionSettingScreen() {
        Toast.makeText(this, "Enable All permissions, Click On Permission", Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);//start method
        finish();//close method
    }


    /**
     * The one listener is passed to both buttons, so callers must switch on the button id they
     * receive.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(DashboardActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }


    /**
     * Builds a cancelable dialog with MCC and MPP spinners and stores its views in the shared
     * fields. Picking an MCC looks up its code by position and reloads the MPP spinner from the
     * local MPP table; Submit, Cancel and the close icon all only dismiss, and no selection is
     * stored or sent anywhere.
     */
    private void AllottedMCC_MPP() {

        final Dialog dialog = new Dialog(DashboardActivity.this);
        dialog.setContentView(R.layout.alloted_mcc_mpp_dailog_box_layout);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        Cancel = dialog.findViewById(R.id.canel);
        mccSpinner = dialog.findViewById(R.id.mccSpinner);
        mppSpinner = dialog.findViewById(R.id.mppSpinner);


        mccSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is valid for mccCodelist because APPFatchMCC fills it in the same
                // order as the names shown in the spinner; with an empty MCC table the adapter has
                // no items and this listener is not reached.
                String mccCode = mccCodelist.get(position);
                APPFatchMPP(mccCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mppSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * Rebuilds the MCC spinner from the local MCC table: the three lists are cleared first so
     * repeated openings do not duplicate entries, then each row becomes a label such as "Main(12)"
     * for name "Main" and code "12", with the code kept at the same index in mccCodelist.
     */
    private void APPFatchMCC() {

        mccNamelist.clear();
        mccdatalist.clear();
        mccCodelist.clear();

        // An empty MCC table leaves all three lists empty, so the spinner gets an empty adapter
        // and no MPP load happens.
        if (dbHelperMCC.getAllMcc().size() != 0) {
            List<OfflineDataMCC> dataList = dbHelperMCC.getAllMcc();
            for (int i = 0; i < dataList.size(); i++) {
                Log.d("ConstraintLayoutStates", "fetch MCC Master : " + dataList.get(i).getMcc_name() + " " + dataList.get(i).getMcc_code());
                SpinnerModel smodel = new SpinnerModel();
                smodel.setCode(dataList.get(i).getMcc_code());
                smodel.setName(dataList.get(i).getMcc_name());
                mccdatalist.add(smodel);
            }
        }
        for (int i = 0; i < mccdatalist.size(); i++) {

            mccNamelist.add(mccdatalist.get(i).getName() + "(" + mccdatalist.get(i).getCode() + ")");

        }
        for (int i = 0; i < mccdatalist.size(); i++) {

            mccCodelist.add(mccdatalist.get(i).getCode());

        }
        ArrayAdapter<String> ad = new ArrayAdapter<String>(DashboardActivity.this, android.R.layout.simple_list_item_1, mccNamelist);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mccSpinner.setAdapter(ad);

    }

    /**
     * Rebuilds the MPP spinner from the rows whose MCC code matches the selected one, clearing the
     * previous lists first so switching MCCs replaces the entries rather than appending them; an
     * MCC with no matching rows gives an empty spinner.
     */
    private void APPFatchMPP(String mccCode) {

        mppNamelist.clear();
        mppdatalist.clear();

        List<OfflineDataMpp> dataList = dbHelperMPP.getMppByMcc(mccCode);
        Log.d("ConstraintLayoutStates", "fetch: " + dataList.size());

        for (int i = 0; i < dataList.size(); i++) {
            Log.d("ConstraintLayoutStates", "fetch MPP :" + dataList.get(i).getMcc_code() + " " + dataList.get(i).getMpp_name() + " " + dataList.get(i).getMpp_code());
            SpinnerModel smodel = new SpinnerModel();
            smodel.setCode(dataList.get(i).getMpp_code());
            smodel.setName(dataList.get(i).getMpp_name());
            mppdatalist.add(smodel);
        }

        for (int i = 0; i < mppdatalist.size(); i++) {


            // Labels follow the same "name(code)" form as the MCC spinner.
            mppNamelist.add(mppdatalist.get(i).getName() + "(" + mppdatalist.get(i).getCode() + ")");
        }


        ArrayAdapter<String> ad1 = new ArrayAdapter<String>(DashboardActivity.this, android.R.layout.simple_list_item_1, mppNamelist);
        ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mppSpinner.setAdapter(ad1);


    }
}
