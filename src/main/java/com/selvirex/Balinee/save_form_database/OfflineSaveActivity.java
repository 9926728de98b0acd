/*
 * Shows the forms in the local Room table via LiveData, deletes one after a swipe and
 * confirmation, and opens a tapped one in one of two screens picked by its sync flag. The
 * toolbar's sync item starts RoomUploadService. Its download item counts unsynced rows on a worker
 * thread and, when none remain, queues a server request for the user's saved forms and clears the
 * local table. The network callback maps each JSON row to a FormModel, inserts the rows on worker
 * threads and restarts the activity three seconds later. The saved token and user id, the progress
 * dialog and a creation-day date feed these steps.
 */
package com.selvirex.Balinee.save_form_database;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.selvirex.Balinee.R;
import com.selvirex.Balinee.activity.DashboardActivity;
import com.selvirex.Balinee.activity.SaveFormUpdateActivity;
import com.selvirex.Balinee.activity.SyncFormSubmitActivity;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;
import com.selvirex.Balinee.util.BaseUrl;
import com.selvirex.Balinee.util.RoomUploadService;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Beyond its views, the activity keeps three kinds of state. The stored API token and user id go
 * into the server request. The shared database handle and the ViewModal back the list. datalist is
 * a scratch list that only RestoreSaveForm fills and then hands, row by row, to its insert
 * threads.
 */
public class OfflineSaveActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Placeholder image that the LiveData observer shows in place of the RecyclerView whenever the
     * observed form list is empty, and hides again once at least one row exists.
     */
    ImageView nodata;

    SharedPreferences sharedPref;
    /**
     * Progress dialog for the server request only: RestoreSaveForm shows it, and whichever branch
     * of the network callback runs closes it.
     */
    private AlertDialog dialog;
    /**
     * Shared database handle from FormDatabse.getInstance. Through formDao this class counts
     * unsynced rows and deletes every row, and both calls are made from new worker threads so the
     * UI thread never waits on a query. The insert threads in RestoreSaveForm build their own
     * database object instead of using this handle.
     */
    FormDatabse database;
    FormDao formDao;
    /**
     * Activity-scoped ViewModal obtained in showSaveDataList; it supplies the observed list and
     * performs swipe deletes, so it must be assigned before any swipe can be confirmed.
     */
    private ViewModal viewmodal;
    private RecyclerView formsRV;
    /**
     * Read once in onCreate from the default shared preferences, with an empty-string fallback
     * when the key is missing, and sent together with user_id on every getSaveFormList request. A
     * later change to the stored values is not seen until the activity is created again.
     */
    String api_token;
    String user_id;
    FormRVAdapter adapter;
    /**
     * Creation-day date as text, used by RestoreSaveForm as the fallback for date fields the
     * server returns as null. It is computed once in onCreate, so an activity left open past
     * midnight keeps the earlier day until it is recreated.
     */
    String currentdate;
    /**
     * Scratch list for one download: RestoreSaveForm clears it, fills it with parsed rows, then
     * each insert thread reads its own index from it.
     */
    List<FormModel> datalist = new ArrayList<>();
    public File farmer_pic_file;
    public File farmer_aadhar_front_file;
    public File farmer_aadhar_back_file;
    public File farmer_passbook_file;
    public File farmer_Signature_pic;
    public File farmer_payment_slip;
    String id_2,ps,pb,af,ab,sp,pp,aadharCard;
    /**
     * Base address read from BaseUrl when the activity object is constructed. RestoreSaveForm
     * appends each server file name directly to it, with no separator added, so the stored picture
     * fields hold full addresses rather than bare file names.
     */
    String  url = new BaseUrl().SyncUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_save);
        // Portrait is forced in code, so turning the device does not swap the layout while the
        // list or a download dialog is on screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar=findViewById(R.id.toolbar);
        formsRV = findViewById(R.id.recyclerview);
        nodata = findViewById(R.id.nodata);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        api_token=sharedPref.getString("api_token","");
        user_id=sharedPref.getString("user_id","");


        // The progress dialog starts with an empty message; RestoreSaveForm gives it its text and
        // makes it non-cancellable just before showing it.
        dialog = new SpotsDialog(this,"");
        database = FormDatabse.getInstance(getApplicationContext());
        formDao = database.Dao();

        // The date comes from the device clock and is formatted as two-digit day, two-digit month
        // and four-digit year joined by dashes, using the default time zone and locale.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        currentdate = simpleDateFormat.format(c);

        // The toolbar's up arrow goes to DashboardActivity. With FLAG_ACTIVITY_CLEAR_TOP, if a
        // dashboard is already in the task, every activity above it, this one included, is
        // finished; this listener does not call finish itself.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent preintent=new Intent(OfflineSaveActivity.this,DashboardActivity.class);
                preintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(preintent);
            }
        });

        // Handles the two toolbar actions, download and sync, by item id. The handler returns
        // false in both cases, so the click is reported as not consumed; nothing else in this
        // class listens for these items.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.download) {

                        // A new confirmation dialog is built on each tap of the download item.
                        // This local variable shadows the progress dialog field, so every dismiss
                        // call inside the listeners below closes this box, while RestoreSaveForm
                        // keeps using the field.
                        Dialog dialog = new Dialog(OfflineSaveActivity.this);
                        dialog.setContentView(R.layout.submit_dailog_box);
                        // A transparent window background lets only the layout's own drawing show
                        // around the content. Objects.requireNonNull turns a missing window into
                        // an immediate NullPointerException rather than a later failure.
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(true);
                        // These four views are assigned to the activity fields declared near
                        // submitFormDialog, not to locals, so after this runs the fields point at
                        // this dialog's views until another download dialog is built.
                        btnSubmit = dialog.findViewById(R.id.btnSubmit);
                        canel = dialog.findViewById(R.id.canel);
                        canel.setVisibility(View.VISIBLE);
                        btnCancel = dialog.findViewById(R.id.btnCancel);
                        thumImg = dialog.findViewById(R.id.imageView3);
                        TextView txtmsg = dialog.findViewById(R.id.txtmsg);

                        // The warning text states the rule enforced below: the download goes ahead
                        // only when no unsynced forms remain, and then the local table is emptied.
                        txtmsg.setText("! Please sync all the forms before downloading. All your saved forms will be Deleted");
                        btnCancel.setText("Cancel");
                        btnSubmit.setText("Download");

                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // countUnsyncedForms is a database query, so it runs on a new
                                // worker thread rather than inside the click handler; each tap of
                                // Download starts its own thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The count decides everything that follows. It is read
                                        // once per tap and not re-read before the delete, so it
                                        // reflects the table at the moment of this query.
                                        int unsyncedForms = formDao.countUnsyncedForms();

                                        // Toasts and the dialog must be handled on the main
                                        // thread, so the result is posted back with runOnUiThread.
                                        // The inner Runnable can capture unsyncedForms because
                                        // that local is effectively final.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // With one or more unsynced rows nothing is fetched
                                                // or deleted, the toast explains why, and the
                                                // confirmation dialog stays open so the user can
                                                // cancel it.
                                                if (unsyncedForms > 0) {
                                                    Toast.makeText(OfflineSaveActivity.this, "Please sync all forms before downloading.", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // This only starts the request. RestoreSaveForm
                                                    // returns before any row arrives, and its inserts
                                                    // and the restart of this screen happen later from
                                                    // the network callback.
                                                    RestoreSaveForm();
                                                    // The local delete runs on its own worker thread so
                                                    // Room is not queried on the UI thread. It is
                                                    // started right after the request has been queued,
                                                    // whatever the server later returns.
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            formDao.deleteAllForm();
                                                        }
                                                    }).start();

                                                    // Dismissing here closes only the confirmation box;
                                                    // the non-cancellable progress dialog that
                                                    // RestoreSaveForm has just shown stays up until the
                                                    // network callback closes it.
                                                    Toast.makeText(OfflineSaveActivity.this, "Download Start", Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                    }
                                }).start();
                            }
                        });

                        // Cancel and the close icon both only dismiss the box; no count, request
                        // or delete happens on either path.
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        canel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                } else if (item.getItemId() == R.id.sync) {
                       Intent intent=new Intent(OfflineSaveActivity.this, RoomUploadService.class);
                       startService(intent);

                }
                return false;
            }
        });

        // The list, its observer, the swipe helper and the click listener are installed once here,
        // after the toolbar wiring.
        showSaveDataList();

    }

    /**
     * Row changes reach the screen through the LiveData observer; the adapter is called directly
     * only to put back a row whose swipe was cancelled. Deletes go through the ViewModal, and a
     * finished download shows up after the activity restarts.
     */
    private void showSaveDataList() {

        formsRV.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip requesting a full layout when rows change.
        formsRV.setHasFixedSize(true);
        // below line is to initialize our adapter and set it to recycler view.
        adapter = new FormRVAdapter();
        formsRV.setAdapter(adapter);
        //below line is to get all the forms from view modal.
        viewmodal = ViewModelProviders.of(this).get(ViewModal.class);

        // observe ties the observer to this activity's lifecycle: updates arrive only while it is
        // at least started, and the observer is removed automatically when the activity is
        // destroyed, so no unregistering is needed.
        viewmodal.getAllform().observe(this, new Observer<List<FormModel>>() {
            @Override
            public void onChanged(List<FormModel> models) {
                // The whole list is written to the debug log on every change, under the log tag
                // statically imported from ContentValues.
                Log.d(TAG, "onChanged: "+models.toString());
                // An empty result shows the placeholder image and hides the list, and a non-empty
                // one shows the list again.
                if (models.isEmpty()){
                    nodata.setVisibility(View.VISIBLE);
                    formsRV.setVisibility(View.GONE);
                }else {
                nodata.setVisibility(View.GONE);
                formsRV.setVisibility(View.VISIBLE);
                adapter.submitList(null);
                adapter.submitList(models);
                }
            }
        });
        //below line is to add item touch helper to our recycler view.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // SimpleCallback(0, LEFT | RIGHT) turns dragging off and swiping on in both
            // directions. onMove returning false also refuses any move, so rows are never
            // reordered.
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            // A swipe does not delete at once. ItemTouchHelper leaves the row swiped out while the
            // AlertDialog asks. The three outcomes (OK, Cancel, or a cancel by back or outside
            // touch) decide whether the form is deleted or the row is redrawn.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // ask for confirmation before deleting the swiped item.

                AlertDialog.Builder builder = new AlertDialog.Builder(OfflineSaveActivity.this);
                builder.setTitle("Confirm Delete");
                builder.setMessage("Are you sure you want to delete this form?");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getAdapterPosition is read when OK is pressed, not when the swipe ended.
                        // The ViewModal deletes the form at that position, and the observer then
                        // drops the row, so no adapter call is needed on this path.
                        viewmodal.delete(adapter.getFormAt(viewHolder.getAdapterPosition()));
                        Toast.makeText(OfflineSaveActivity.this, "Form deleted", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // notifyItemChanged rebinds the swiped row, which brings it back to its
                        // normal place in the list.
                        adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                        dialog.dismiss();
                    }
                });
                // Back or a touch outside cancels the dialog without a button press; this listener
                // then restores the row just as Cancel does. A button press dismisses rather than
                // cancels, so it does not reach this listener.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });
        // The callback above takes effect only once the helper is attached to the list.
        itemTouchHelper.attachToRecyclerView(formsRV);
        // A tap opens SyncFormSubmitActivity for a synced form and SaveFormUpdateActivity for an
        // unsynced one. The two branches cover both values of the boolean flag, so each tap opens
        // exactly one screen.
        adapter.setOnItemClickListener(new FormRVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FormModel formModel, int position) {
                if (formModel.sync_status) {
                    Log.d(TAG, "onItemClick: "+position);
                    Intent intent = new Intent(OfflineSaveActivity.this, SyncFormSubmitActivity.class);
                    // The extra named id carries the tapped row's adapter position, and mode is
                    // offline for both targets; these are the only two extras this intent sends.
                    intent.putExtra("id", position);
                    intent.putExtra("mode", "offline");
                    // CLEAR_TOP finishes any activities above an existing instance of the target
                    // in this task before it comes to the front.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (!formModel.sync_status) {
                    Log.d(TAG, "onItemClick: "+position);
                    Intent intent = new Intent(OfflineSaveActivity.this, SaveFormUpdateActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("mode", "offline");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches this user's saved forms from the server and maps each JSON row onto a FormModel,
     * using fallbacks for nulls. Every parsed row is then inserted into the local database, and
     * the screen restarts three seconds after the rows arrive.
     */
    private void RestoreSaveForm() {
        // Clearing first makes the insert loop later see only this response's rows, even if an
        // earlier download already filled the list.
        datalist.clear();
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        // The progress dialog cannot be closed by touch or back, so the user waits until a
        // callback branch dismisses it; each branch in onResponse and onFailure below does so.
        dialog.setCancelable(false);
        dialog.show();
        // ApiClient.getClient supplies the Retrofit instance that creates the ApiInterface
        // implementation. getSaveFormList sends the token and user id and yields the body as a raw
        // String, which is parsed by hand below.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<String> call = apiService.getSaveFormList(api_token, user_id);
        // enqueue runs the request on a background thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, which is why these callbacks touch the
        // dialog and show toasts directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // isSuccessful is true only for HTTP codes 200 to 299; any other code skips
                // parsing and shows the connection message.
                if (response.isSuccessful()) {
                    // A successful code with an empty body is treated like a failed connection:
                    // the dialog closes and the same toast appears.
                    if (!response.body().isEmpty()) {
                        try {
                            String save_form;
                            save_form = response.body().toString();
                            Log.d(TAG, "onResponse: " + response.code());
                            // The body must parse as one JSON object; anything else throws
                            // JSONException, which the catch below handles.
                            JSONObject jsonObject1 = new JSONObject(save_form);
                            // Only a status of 1 leads to parsing. optString returns an empty
                            // string when status is missing, which, like any other unexpected
                            // value, falls to the last else.
                            if (jsonObject1.optString("status").equals("1")) {

                                // getJSONArray throws JSONException when data is missing or not an
                                // array, which abandons the whole response with nothing stored.
                                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                                // Rows are parsed in order into datalist. An exception in any row
                                // ends the loop, and because the inserts start only after it, none
                                // of this response's rows is stored in that case.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // A fresh model per row; any field not assigned below keeps
                                    // whatever the FormModel no-argument constructor gives it.
                                    FormModel formModel=new FormModel();
                                    // getString throws JSONException when a key is absent, so
                                    // these file keys must be present in every row; each value is
                                    // appended to the base url exactly as received.
                                    formModel.setFarmer_pic(url + jsonObject.getString("pic_file"));
                                    formModel.setAadhar_cardFront(url + jsonObject.getString("aadhar_front_file"));
                                    formModel.setAadhar_cardBack(url + jsonObject.getString("aadhar_back_file"));
                                    formModel.setBank_Passbook(url + jsonObject.getString("passbook_file"));
                                    formModel.setFarmer_sign(url + jsonObject.getString("Signature"));
                                    // The thumb field is filled from the same Signature key as the
                                    // sign field, so both hold the same address.
                                    formModel.setFarmer_thumb(url + jsonObject.getString("Signature"));
                                    // optString is used for the receipt instead, so a missing
                                    // payment_receipt yields an empty string and the stored
                                    // address is the bare base url.
                                    formModel.setPayment_slip_img(url+jsonObject.optString("payment_receipt"));
                                    // Set other fields with conditional checks
                                    if (jsonObject.optString("aadhar_card").equals("null")) {
                                        formModel.setAadharCard_No("");
                                    } else {
                                        formModel.setAadharCard_No(jsonObject.optString("aadhar_card"));
                                    }
                                    if (jsonObject.optString("applicant_name").equals("null")) {
                                        formModel.setFarmer_name("");
                                    } else {
                                        formModel.setFarmer_name(jsonObject.optString("applicant_name"));
                                    }
                                    // Numeric codes go through Integer.parseInt. A missing key
                                    // gives an empty string, and a word gives non-digits; both
                                    // throw NumberFormatException, which the catch turns into the
                                    // connection message for the whole response.
                                    if (jsonObject.optString("husband_or_father").equals("null")) {
                                        formModel.setStrhusband(0);
                                    } else {
                                        formModel.setStrhusband(Integer.parseInt(jsonObject.optString("husband_or_father")));
                                    }
                                    if (jsonObject.optString("husband_or_father_name").equals("null")) {
                                        formModel.setFather_husband_name("");
                                    } else {
                                        formModel.setFather_husband_name(jsonObject.optString("husband_or_father_name"));
                                    }
                                    // Date fields that are null fall back to currentdate, the day
                                    // this activity was created, rather than to an empty string.
                                    if (jsonObject.optString("dob").equals("null")) {
                                        formModel.setFarmer_DOB(currentdate);
                                    } else {
                                        formModel.setFarmer_DOB(jsonObject.optString("dob"));
                                    }
                                    if (jsonObject.optString("house_no").equals("null")) {
                                        formModel.setHouse_no("");
                                    } else {
                                        formModel.setHouse_no(jsonObject.optString("house_no"));
                                    }
                                    // The server key helmet fills the hamlet field.
                                    if (jsonObject.optString("helmet").equals("null")) {
                                        formModel.setHamlet("");
                                    } else {
                                        formModel.setHamlet(jsonObject.optString("helmet"));
                                    }
                                    if (jsonObject.optString("village").equals("null")) {
                                        formModel.setVillage("");
                                    } else {
                                        formModel.setVillage(jsonObject.optString("village"));
                                    }
                                    if (jsonObject.optString("post_office").equals("null")) {
                                        formModel.setPost_office("");
                                    } else {
                                        formModel.setPost_office(jsonObject.optString("post_office"));
                                    }
                                    if (jsonObject.optString("tehsil").equals("null")) {
                                        formModel.setTehsil("");
                                    } else {
                                        formModel.setTehsil(jsonObject.optString("tehsil"));
                                    }
                                    if (jsonObject.optString("district").equals("null")) {
                                        formModel.setDistrict("");
                                    } else {
                                        formModel.setDistrict(jsonObject.optString("district"));
                                    }
                                    if (jsonObject.optString("state").equals("null")) {
                                        formModel.setState("");
                                    } else {
                                        formModel.setState(jsonObject.optString("state"));
                                    }
                                    if (jsonObject.optString("pincode").equals("null")) {
                                        formModel.setPincode("");
                                    } else {
                                        formModel.setPincode(jsonObject.optString("pincode"));
                                    }
                                    if (jsonObject.optString("mobile_no").equals("null")) {
                                        formModel.setMobile_no("");
                                    } else {
                                        formModel.setMobile_no(jsonObject.optString("mobile_no"));
                                    }
                                    if (jsonObject.optString("landline").equals("null")) {
                                        formModel.setLandline_no("");
                                    } else {
                                        formModel.setLandline_no(jsonObject.optString("landline"));
                                    }
                                    if (jsonObject.optString("email").equals("null")) {
                                        formModel.setEmail("");
                                    } else {
                                        formModel.setEmail(jsonObject.optString("email"));
                                    }
                                    if (jsonObject.optString("milk_product_date").equals("null")) {
                                        formModel.setMilk_production_date(currentdate);
                                    } else {
                                        formModel.setMilk_production_date(jsonObject.optString("milk_product_date"));
                                    }
                                    // The three livestock fields and their total fall back to the
                                    // literal text 0,0,0, and the three milk fields below fall
                                    // back to 0. All are stored as text, neither parsed nor
                                    // checked.
                                    if (jsonObject.optString("desiCow").equals("null")) {
                                        formModel.setDesi_cow("0,0,0");
                                    } else {
                                        formModel.setDesi_cow(jsonObject.optString("desiCow"));
                                    }
                                    if (jsonObject.optString("crossBred").equals("null")) {
                                        formModel.setCross_bread("0,0,0");
                                    } else {
                                        formModel.setCross_bread(jsonObject.optString("crossBred"));
                                    }
                                    if (jsonObject.optString("buffalo").equals("null")) {
                                        formModel.setBuffalo("0,0,0");
                                    } else {
                                        formModel.setBuffalo(jsonObject.optString("buffalo"));
                                    }
                                    if (jsonObject.optString("total").equals("null")) {
                                        formModel.setTotal("0,0,0");
                                    } else {
                                        formModel.setTotal(jsonObject.optString("total"));
                                    }
                                    if (jsonObject.optString("MilkProduction").equals("null")) {
                                        formModel.setMill_production("0");
                                    } else {
                                        formModel.setMill_production(jsonObject.optString("MilkProduction"));
                                    }
                                    if (jsonObject.optString("HouseHoldConsumption").equals("null")) {
                                        formModel.setHouse_hold_consumption("0");
                                    } else {
                                        formModel.setHouse_hold_consumption(jsonObject.optString("HouseHoldConsumption"));
                                    }
                                    if (jsonObject.optString("MarketableSurplus").equals("null")) {
                                        formModel.setMarket_surplus("0");
                                    } else {
                                        formModel.setMarket_surplus(jsonObject.optString("MarketableSurplus"));
                                    }
                                    if (jsonObject.optString("account_holder_name").equals("null")) {
                                        formModel.setAccount_holder_name("");
                                    } else {
                                        formModel.setAccount_holder_name(jsonObject.optString("account_holder_name"));
                                    }
                                    // self_declare falls back to No, and s_account_number and
                                    // payment_status below use the same No fallback rather than an
                                    // empty string.
                                    if (jsonObject.optString("self_declare").equals("null")) {
                                        formModel.setSelf_declare("No");
                                    } else {
                                        formModel.setSelf_declare(jsonObject.optString("self_declare"));
                                    }
                                    if (jsonObject.optString("s_account_number").equals("null")) {
                                        formModel.setAccount_no("No");
                                    } else {
                                        formModel.setAccount_no(jsonObject.optString("s_account_number"));
                                    }
                                    if (jsonObject.optString("ifsc_code").equals("null")) {
                                        formModel.setIFSC_code("");
                                    } else {
                                        formModel.setIFSC_code(jsonObject.optString("ifsc_code"));
                                    }
                                    if (jsonObject.optString("bank_name").equals("null")) {
                                        formModel.setBank_name("");
                                    } else {
                                        formModel.setBank_name(jsonObject.optString("bank_name"));
                                    }
                                    if (jsonObject.optString("branch_name").equals("null")) {
                                        formModel.setBank_branch_name("");
                                    } else {
                                        formModel.setBank_branch_name(jsonObject.optString("branch_name"));
                                    }
                                    if (jsonObject.optString("nominee_name").equals("null")) {
                                        formModel.setNominee_name("");
                                    } else {
                                        formModel.setNominee_name(jsonObject.optString("nominee_name"));
                                    }
                                    // The server key address fills the nominee address field.
                                    if (jsonObject.optString("address").equals("null")) {
                                        formModel.setNominee_address("");
                                    } else {
                                        formModel.setNominee_address(jsonObject.optString("address"));
                                    }
                                    if (jsonObject.optString("guardian_name").equals("null")) {
                                        formModel.setGuardian_name("");
                                    } else {
                                        formModel.setGuardian_name(jsonObject.optString("guardian_name"));
                                    }
                                    // The server key age is stored as the nominee date of birth,
                                    // with currentdate as its fallback like the other date fields.
                                    if (jsonObject.optString("age").equals("null")) {
                                        formModel.setNominee_DOB(currentdate);
                                    } else {
                                        formModel.setNominee_DOB(jsonObject.optString("age"));
                                    }

                                    if (jsonObject.optString("milk_producer_name").equals("null")) {
                                        formModel.setMilk_producer("");
                                    } else {
                                        formModel.setMilk_producer(jsonObject.optString("milk_producer_name"));
                                    }
                                    if (jsonObject.optString("pooling_point_code").equals("null")) {
                                        formModel.setPooling_point_code("");
                                    } else {
                                        formModel.setPooling_point_code(jsonObject.optString("pooling_point_code"));
                                    }
                                    // admission_fee, share_quantity and received_amount fall back
                                    // to the constant texts 50, 1 and 150; none of them is derived
                                    // from the others here.
                                    if (jsonObject.optString("admission_fee").equals("null")) {
                                        formModel.setAdmisson_fee("50");
                                    } else {
                                        formModel.setAdmisson_fee(jsonObject.optString("admission_fee"));
                                    }
                                    if (jsonObject.optString("share_quantity").equals("null")) {
                                        formModel.setShare_quantity("1");
                                    } else {
                                        formModel.setShare_quantity(jsonObject.optString("share_quantity"));
                                    }
                                    if (jsonObject.optString("received_amount").equals("null")) {
                                        formModel.setRecived_amount("150");
                                    } else {
                                        formModel.setRecived_amount(jsonObject.optString("received_amount"));
                                    }
                                    if (jsonObject.optString("transaction_id").equals("null")) {
                                        formModel.setTransectionId("");
                                    } else {
                                        formModel.setTransectionId(jsonObject.optString("transaction_id"));
                                    }
                                    if (jsonObject.optString("payment_status").equals("null")) {
                                        formModel.setPayment_status("No");
                                    } else {
                                        formModel.setPayment_status(jsonObject.optString("payment_status"));
                                    }
                                    if (jsonObject.optString("fee_ifsc").equals("null")) {
                                        formModel.setStrFifsc( "");
                                    } else {
                                        formModel.setStrFifsc(jsonObject.optString("fee_ifsc"));
                                    }
                                    if (jsonObject.optString("fee_bank_name").equals("null")) {
                                        formModel.setFbank_name("");
                                    } else {
                                        formModel.setFbank_name(jsonObject.optString("fee_bank_name"));
                                    }
                                    if (jsonObject.optString("fee_branch_name").equals("null")) {
                                        formModel.setFbranch_name("");
                                    } else {
                                        formModel.setFbranch_name(jsonObject.optString("fee_branch_name"));
                                    }
                                    if (jsonObject.optString("fee_receipt_no").equals("null")) {
                                        formModel.setRecipt_no("");
                                    } else {
                                        formModel.setRecipt_no(jsonObject.optString("fee_receipt_no"));
                                    }
                                    if (jsonObject.optString("fee_receipt_date").equals("null")) {
                                        formModel.setRecipt_date(currentdate);
                                    } else {
                                        formModel.setRecipt_date(jsonObject.optString("fee_receipt_date"));
                                    }
                                    if (jsonObject.optString("amount").equals("null")) {
                                        formModel.setAmount("");
                                    } else {
                                        formModel.setAmount(jsonObject.optString("amount"));
                                    }


                                    // relation_with_application, gender, cast, education, cash_dd
                                    // and shg_member are parsed as integers with 0 for null, so a
                                    // non-numeric or missing value ends the parse exactly as
                                    // husband_or_father does.
                                    if (jsonObject.optString("relation_with_application").equals("null")){
                                        formModel.setStrrelation(0);
                                    }else {
                                     formModel.setStrrelation( Integer.parseInt(jsonObject.optString("relation_with_application")));
                                    }

                                    if (jsonObject.optString("gender").equals("null")){
                                        formModel.setStrgen(0);
                                    }else {
                                        formModel.setStrgen(Integer.parseInt(jsonObject.optString("gender")));
                                    }


                                    if (jsonObject.optString("cast").equals("null")){
                                        formModel.setStrcastid(0);
                                    }else {
                                        formModel.setStrcastid(Integer.parseInt(jsonObject.optString("cast")));
                                    }
                                    if (jsonObject.optString("education").equals("null")){
                                        formModel.setStreduId(0);
                                    }else {
                                        formModel.setStreduId(Integer.parseInt(jsonObject.optString("education")));
                                    }

                                    if (jsonObject.optString("cash_dd").equals("null")){
                                        formModel.setStrcashId(0);
                                    }else {
                                        formModel.setStrcashId( Integer.parseInt(jsonObject.optString("cash_dd")));
                                    }

                                    if (jsonObject.optString("shg_member").equals("null")){
                                        formModel.setStrshgid(0);
                                    }else {
                                        formModel.setStrshgid(Integer.parseInt(jsonObject.optString("shg_member")));
                                    }

                                    // Latitude and longitude go through Double.parseDouble with
                                    // 0.0 for null; a missing key gives an empty string, which
                                    // also throws NumberFormatException.
                                    if (jsonObject.optString("lat").equals("null")) {
                                        formModel.setLatitude(0.0);
                                    }else {
                                        formModel.setLatitude(Double.parseDouble(jsonObject.optString("lat")));
                                    }

                                    if (jsonObject.optString("long").equals("null")) {
                                        formModel.setLongitude(0.0);
                                    }else {
                                        formModel.setLongitude(Double.parseDouble(jsonObject.optString("long")));
                                    }

                                    // The mcc and mpp names and codes are plain text with
                                    // empty-string fallbacks and no parsing.
                                    if (jsonObject.optString("mcc_name").equals("null")){
                                        formModel.setStrmcc_name( "");
                                    }else {
                                        formModel.setStrmcc_name(jsonObject.optString("mcc_name"));
                                    }

                                    if (jsonObject.optString("mcc_code").equals("null")){
                                        formModel.setStrmcc_code( "");
                                    }else {
                                        formModel.setStrmcc_code(jsonObject.optString("mcc_code"));
                                    }

                                    if (jsonObject.optString("mpp_name").equals("null")){
                                        formModel.setStrmpp_name( "");
                                    }else {
                                        formModel.setStrmpp_name(jsonObject.optString("mpp_name"));
                                    }

                                    if (jsonObject.optString("mpp_code").equals("null")){
                                        formModel.setStrmpp_code( "");
                                    }else {
                                        formModel.setStrmpp_code(jsonObject.optString("mpp_code"));

                                    }

                                    // Only the exact text 1 marks a row as synced. null, 0, true,
                                    // or the empty string from a missing key all set false, so a
                                    // restored form opens in SaveFormUpdateActivity unless the
                                    // server sent 1.
                                    if (jsonObject.optString("sync_status").equals("null")) {
                                        formModel.setSync_status(false);
                                    } else if (jsonObject.optString("sync_status").equals("1")) {
                                        formModel.setSync_status(true);
                                    } else {
                                        formModel.setSync_status(false);
                                    }

                                    // A null relation1 clears name, gender code, age and relation
                                    // code. N1 is left untouched because it is written only from a
                                    // fifth part.
                                    if (jsonObject.optString("relation1").equals("null")) {
                                        formModel.setStrname1("");
                                        formModel.setStrg1(0);
                                        formModel.setStrage1("");
                                        formModel.setStrr1(0);
                                    }else{

                                        // The raw relation text is logged before it is split.
                                        String rel1=jsonObject.optString("relation1");
                                        Log.d(TAG, "onResponse: "+rel1);
                                        // The exact text ,,, leaves every relation-one field as
                                        // the new FormModel holds it.
                                        if (rel1.equals(",,,")){

                                        }else {
                                            // String.split drops trailing empty strings, so blanks
                                            // at the end shorten the array. A,1,40,, splits into
                                            // three parts and takes the three-part branch, while
                                            // ,,,, splits into none and takes the final else.
                                            String rel1data[] = rel1.split(",");
                                            // Branches go from most parts to fewest. A missing
                                            // relation code becomes 0 and a missing age becomes
                                            // empty. For example, "A,2,30" gives name "A", gender
                                            // 2, age "30" and relation 0. Gender and relation
                                            // codes are parsed as integers, an empty or blank one
                                            // as 0.
                                            if (rel1data.length >= 5) {
                                                String r1name = rel1data[0];
                                                String r1gen = rel1data[1];
                                                String r1age = rel1data[2];
                                                String r1relation = rel1data[3];
                                                String r1con = rel1data[4];

                                                formModel.setStrname1(r1name);
                                                formModel.setStrg1(code(r1gen));
                                                formModel.setStrage1(r1age);
                                                formModel.setStrr1(code(r1relation));
                                                // N1 is written only here, from the fifth part as
                                                // raw text; shorter strings leave it as the model
                                                // started.
                                                formModel.setN1(r1con);

                                            } else if (rel1data.length >= 4) {
                                                String r1name = rel1data[0];
                                                String r1gen = rel1data[1];
                                                String r1age = rel1data[2];
                                                String r1relation = rel1data[3];

                                                formModel.setStrname1(r1name);
                                                formModel.setStrg1(code(r1gen));
                                                formModel.setStrage1(r1age);
                                                formModel.setStrr1(code(r1relation));


                                            } else if (rel1data.length >= 3) {
                                                String r1name = rel1data[0];
                                                String r1gen = rel1data[1];
                                                String r1age = rel1data[2];

                                                formModel.setStrname1(r1name);
                                                formModel.setStrg1(code(r1gen));
                                                formModel.setStrage1(r1age);
                                                formModel.setStrr1(0);


                                            } else if (rel1data.length >= 2) {
                                                String r1name = rel1data[0];
                                                String r1gen = rel1data[1];

                                                formModel.setStrname1(r1name);
                                                formModel.setStrg1(code(r1gen));
                                                formModel.setStrage1("");
                                                formModel.setStrr1(0);
                                            } else if (rel1data.length >= 1) {
                                                String r1name = rel1data[0];

                                                formModel.setStrname1(r1name);
                                                formModel.setStrg1(0);
                                                formModel.setStrage1("");
                                                formModel.setStrr1(0);
                                            } else {
                                                // Reached only when split returns an empty array,
                                                // which happens for text made of commas alone other
                                                // than the exact ,,, handled above. A missing key
                                                // cannot get here: optString gives an empty string,
                                                // which splits into one empty part and takes the
                                                // one-part branch with an empty name.
                                                formModel.setStrname1("");
                                                formModel.setStrg1(0);
                                                formModel.setStrage1("");
                                                formModel.setStrr1(0);
                                            }
                                        }
                                    }


                                    // Relation two runs the same ladder with its own setters;
                                    // setStrag2 carries its age and N2 its fifth part.
                                    if (jsonObject.optString("relation2").equals("null")) {
                                        formModel.setStrname2("");
                                        formModel.setStrg2(0);
                                        formModel.setStrag2("");
                                        formModel.setStrr2(0);
                                    }else{
                                        String rel2=jsonObject.optString("relation2");
                                        // Only the exact text , ,, is skipped here. Any other
                                        // string is split, so ,2,, gives two parts: an empty name
                                        // and gender code 2.
                                        if (rel2.equals(", ,,")){

                                        }else {
                                            String rel2data[] = rel2.split(",");
                                            if (rel2data.length >= 5) {
                                                String r2name = rel2data[0];
                                                String r2gen = rel2data[1];
                                                String r2age = rel2data[2];
                                                String r2relation = rel2data[3];
                                                String r2con = rel2data[4];

                                                formModel.setStrname2(r2name);
                                                formModel.setStrg2(code(r2gen));
                                                formModel.setStrag2(r2age);
                                                formModel.setStrr2(code(r2relation));
                                                formModel.setN2(r2con);
                                            }else if (rel2data.length >= 4) {
                                                String r2name = rel2data[0];
                                                String r2gen = rel2data[1];
                                                String r2age = rel2data[2];
                                                String r2relation = rel2data[3];

                                                formModel.setStrname2(r2name);
                                                formModel.setStrg2(code(r2gen));
                                                formModel.setStrag2(r2age);
                                                formModel.setStrr2(code(r2relation));

                                            }else if (rel2data.length >= 3) {
                                                String r2name = rel2data[0];
                                                String r2gen = rel2data[1];
                                                String r2age = rel2data[2];

                                                formModel.setStrname2(r2name);
                                                formModel.setStrg2(code(r2gen));
                                                formModel.setStrag2(r2age);
                                                formModel.setStrr2(0);

                                            } else if (rel2data.length >= 2) {
                                                String r2name = rel2data[0];
                                                String r2gen = rel2data[1];

                                                formModel.setStrname2(r2name);
                                                formModel.setStrg2(code(r2gen));
                                                formModel.setStrag2("");
                                                formModel.setStrr2(0);
                                            } else if (rel2data.length >= 1) {
                                                String r2name = rel2data[0];

                                                formModel.setStrname2(r2name);
                                                formModel.setStrg2(0);
                                                formModel.setStrag2("");
                                                formModel.setStrr2(0);
                                            } else {
                                                formModel.setStrname2("");
                                                formModel.setStrg2(0);
                                                formModel.setStrag2("");
                                                formModel.setStrr2(0);
                                            }
                                        }
                                    }

                                    // Relations three to five repeat this ladder, each skipping
                                    // the exact text , ,, and putting a fifth part into N3, N4 or
                                    // N5.
                                    if (jsonObject.optString("relation3").equals("null")) {
                                        formModel.setStrname3("");
                                        formModel.setStrg3(0);
                                        formModel.setStrage3("");
                                        formModel.setStrr3(0);
                                    }else{

                                        String rel3=jsonObject.optString("relation3");
                                        if (rel3.equals(", ,,")){

                                        }else {
                                            String rel3data[] = rel3.split(",");
                                            if (rel3data.length >= 5) {
                                                String r3name = rel3data[0];
                                                String r3gen = rel3data[1];
                                                String r3age = rel3data[2];
                                                String r3relation = rel3data[3];
                                                String r3con = rel3data[4];

                                                formModel.setStrname3(r3name);
                                                formModel.setStrg3(code(r3gen));
                                                formModel.setStrage3(r3age);
                                                formModel.setStrr3(code(r3relation));
                                                formModel.setN3(r3con);
                                            } else if (rel3data.length >= 4) {
                                                String r3name = rel3data[0];
                                                String r3gen = rel3data[1];
                                                String r3age = rel3data[2];
                                                String r3relation = rel3data[3];

                                                formModel.setStrname3(r3name);
                                                formModel.setStrg3(code(r3gen));
                                                formModel.setStrage3(r3age);
                                                formModel.setStrr3(code(r3relation));

                                            } else if (rel3data.length >= 3) {
                                                String r3name = rel3data[0];
                                                String r3gen = rel3data[1];
                                                String r3age = rel3data[2];

                                                formModel.setStrname3(r3name);
                                                formModel.setStrg3(code(r3gen));
                                                formModel.setStrage3(r3age);
                                                formModel.setStrr3(0);

                                            } else if (rel3data.length >= 2) {
                                                String r3name = rel3data[0];
                                                String r3gen = rel3data[1];

                                                formModel.setStrname3(r3name);
                                                formModel.setStrg3(code(r3gen));
                                                formModel.setStrage3("");
                                                formModel.setStrr3(0);
                                            } else if (rel3data.length >= 1) {
                                                String r3name = rel3data[0];

                                                formModel.setStrname3(r3name);
                                                formModel.setStrg3(0);
                                                formModel.setStrage3("");
                                                formModel.setStrr3(0);
                                            } else {
                                                formModel.setStrname3("");
                                                formModel.setStrg3(0);
                                                formModel.setStrage3("");
                                                formModel.setStrr3(0);
                                            }
                                        }
                                    }

                                    if (jsonObject.optString("relation4").equals("null")) {
                                        formModel.setStrname4("");
                                        formModel.setStrg4(0);
                                        formModel.setStrage4("");
                                        formModel.setStrr4(0);
                                    }else{

                                        String rel4=jsonObject.optString("relation4");
                                        if (rel4.equals(", ,,")){

                                        }else {
                                            String rel4data[] = rel4.split(",");
                                            if (rel4data.length >= 5) {
                                                String r4name = rel4data[0];
                                                String r4gen = rel4data[1];
                                                String r4age = rel4data[2];
                                                String r4relation = rel4data[3];
                                                String r4con = rel4data[4];

                                                formModel.setStrname4(r4name);
                                                formModel.setStrg4(code(r4gen));
                                                formModel.setStrage4(r4age);
                                                formModel.setStrr4(code(r4relation));
                                                formModel.setN4(r4con);
                                            } else if (rel4data.length >= 4) {
                                                String r4name = rel4data[0];
                                                String r4gen = rel4data[1];
                                                String r4age = rel4data[2];
                                                String r4relation = rel4data[3];

                                                formModel.setStrname4(r4name);
                                                formModel.setStrg4(code(r4gen));
                                                formModel.setStrage4(r4age);
                                                formModel.setStrr4(code(r4relation));
                                            } else if (rel4data.length >= 3) {
                                                String r4name = rel4data[0];
                                                String r4gen = rel4data[1];
                                                String r4age = rel4data[2];

                                                formModel.setStrname4(r4name);
                                                formModel.setStrg4(code(r4gen));
                                                formModel.setStrage4(r4age);
                                                formModel.setStrr4(0);
                                            } else if (rel4data.length >= 2) {
                                                String r4name = rel4data[0];
                                                String r4gen = rel4data[1];

                                                formModel.setStrname4(r4name);
                                                formModel.setStrg4(code(r4gen));
                                                formModel.setStrage4("");
                                                formModel.setStrr4(0);
                                            } else if (rel4data.length >= 1) {
                                                String r4name = rel4data[0];
                                                formModel.setStrname4(r4name);
                                                formModel.setStrg4(0);
                                                formModel.setStrage4("");
                                                formModel.setStrr4(0);
                                            } else {
                                                formModel.setStrname4("");
                                                formModel.setStrg4(0);
                                                formModel.setStrage4("");
                                                formModel.setStrr4(0);
                                            }
                                        }
                                    }

                                    if (jsonObject.optString("relation5").equals("null")) {
                                        formModel.setStrname5("");
                                        formModel.setStrg5(0);
                                        formModel.setStrage5("");
                                        formModel.setStrr5(0);
                                    }else{

                                        String rel5=jsonObject.optString("relation5");
                                        if (rel5.equals(", ,,")){

                                        }else {
                                            String rel5data[] = rel5.split(",");
                                            if (rel5data.length >= 5) {
                                                String r5name = rel5data[0];
                                                String r5gen = rel5data[1];
                                                String r5age = rel5data[2];
                                                String r5relation = rel5data[3];
                                                String r5con = rel5data[4];

                                                formModel.setStrname5(r5name);
                                                formModel.setStrg5(code(r5gen));
                                                formModel.setStrage5(r5age);
                                                formModel.setStrr5(code(r5relation));
                                                formModel.setN5(r5con);
                                            } else if (rel5data.length >= 4) {
                                                String r5name = rel5data[0];
                                                String r5gen = rel5data[1];
                                                String r5age = rel5data[2];
                                                String r5relation = rel5data[3];

                                                formModel.setStrname5(r5name);
                                                formModel.setStrg5(code(r5gen));
                                                formModel.setStrage5(r5age);
                                                formModel.setStrr5(code(r5relation));

                                            } else if (rel5data.length >= 3) {
                                                String r5name = rel5data[0];
                                                String r5gen = rel5data[1];
                                                String r5age = rel5data[2];

                                                formModel.setStrname5(r5name);
                                                formModel.setStrg5(code(r5gen));
                                                formModel.setStrage5(r5age);
                                                formModel.setStrr5(0);
                                            } else if (rel5data.length >= 2) {
                                                String r5name = rel5data[0];
                                                String r5gen = rel5data[1];

                                                formModel.setStrname5(r5name);
                                                formModel.setStrg5(code(r5gen));
                                                formModel.setStrage5("");
                                                formModel.setStrr5(0);
                                            } else if (rel5data.length >= 1) {
                                                String r5name = rel5data[0];

                                                formModel.setStrname5(r5name);
                                                formModel.setStrg5(0);
                                                formModel.setStrage5("");
                                                formModel.setStrr5(0);
                                            } else {
                                                formModel.setStrname5("");
                                                formModel.setStrg5(0);
                                                formModel.setStrage5("");
                                                formModel.setStrr5(0);
                                            }
                                        }
                                    }

                                    // Relation six uses the same null handling and skip text, with
                                    // its fifth part going to N6.
                                    if (jsonObject.optString("relation6").equals("null")) {
                                        formModel.setStrname6("");
                                        formModel.setStrg6(0);
                                        formModel.setStrage6("");
                                        formModel.setStrr6(0);
                                    }else{
                                        String rel6 = jsonObject.optString("relation6");

                                        if (rel6.equals(", ,,")){

                                        }else {
                                            String[] rel6data = rel6.split(",");

                                            if (rel6data.length >= 5) {
                                                String r6name = rel6data[0];
                                                String r6gen = rel6data[1];
                                                String r6age = rel6data[2];
                                                String r6relation = rel6data[3];
                                                String r6con = rel6data[4];

                                                formModel.setStrname6(r6name);
                                                formModel.setStrg6(code(r6gen));
                                                formModel.setStrage6(r6age);
                                                formModel.setStrr6(code(r6relation));
                                                formModel.setN6(r6con);
                                            } else if (rel6data.length >= 4) {
                                                String r6name = rel6data[0];
                                                String r6gen = rel6data[1];
                                                String r6age = rel6data[2];
                                                String r6relation = rel6data[3];

                                                formModel.setStrname6(r6name);
                                                formModel.setStrg6(code(r6gen));
                                                formModel.setStrage6(r6age);
                                                formModel.setStrr6(code(r6relation));
                                            } else if (rel6data.length >= 3) {
                                                String r6name = rel6data[0];
                                                String r6gen = rel6data[1];
                                                String r6age = rel6data[2];

                                                formModel.setStrname6(r6name);
                                                formModel.setStrg6(code(r6gen));
                                                formModel.setStrage6(r6age);
                                            } else if (rel6data.length >= 2) {
                                                String r6name = rel6data[0];
                                                String r6gen = rel6data[1];

                                                formModel.setStrname6(r6name);
                                                formModel.setStrg6(code(r6gen));
                                            } else if (rel6data.length >= 1) {
                                                String r6name = rel6data[0];

                                                formModel.setStrname6(r6name);
                                            } else {
                                                formModel.setStrname6("");
                                                formModel.setStrg6(0);
                                                formModel.setStrage6("");
                                                formModel.setStrr6(0);
                                            }
                                        }
                                    }
                                    // The model is kept in memory; nothing is written to the
                                    // database until the whole array has parsed without an
                                    // exception.
                                    datalist.add(formModel);
                                }
                                // One thread per row. Threads run in no set order, so rows may be
                                // inserted in a different order from the response.
                                for (int i=0;i<datalist.size();i++){
                                    // A new effectively final copy of i for each row, since the
                                    // anonymous Runnable cannot capture the changing loop
                                    // variable.
                                    int index=i;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each thread builds its own RoomDatabase on the
                                            // form_database name rather than using the handle from
                                            // onCreate.
                                            FormDatabse database = Room.databaseBuilder(getApplicationContext(), FormDatabse.class, "form_database").build();
                                            FormDao formDao = database.Dao();
                                            // A new FormModel is built from the parsed one's
                                            // getters. The arguments are positional, so their
                                            // order must match the constructor's parameter list
                                            // exactly. Swapping two arguments of the same type,
                                            // such as two names or two codes, would still compile
                                            // and store values in the wrong columns.
                                            formDao.insert(new FormModel(
                                                    datalist.get(index).getFarmer_pic(),
                                                    datalist.get(index).getAadhar_cardFront(),
                                                    datalist.get(index).getAadhar_cardBack(),
                                                    datalist.get(index).getBank_Passbook(),
                                                    datalist.get(index).getFarmer_sign(),
                                                    datalist.get(index).getFarmer_thumb(),
                                                    datalist.get(index).getPayment_slip_img(),
                                                    datalist.get(index).getAadharCard_No(),
                                                    datalist.get(index).getFarmer_name(),
                                                    datalist.get(index).getFather_husband_name(),
                                                    datalist.get(index).getFarmer_DOB(),
                                                    datalist.get(index).getHouse_no(),
                                                    datalist.get(index).getHamlet(),
                                                    datalist.get(index).getVillage(),
                                                    datalist.get(index).getPost_office(),
                                                    datalist.get(index).getTehsil(),
                                                    datalist.get(index).getDistrict(),
                                                    datalist.get(index).getState(),
                                                    datalist.get(index).getPincode(),
                                                    datalist.get(index).getMobile_no(),
                                                    datalist.get(index).getLandline_no(),
                                                    datalist.get(index).getEmail(),
                                                    datalist.get(index).getMilk_production_date(),
                                                    datalist.get(index).getDesi_cow(),
                                                    datalist.get(index).getCross_bread(),
                                                    datalist.get(index).getBuffalo(),
                                                    datalist.get(index).getTotal(),
                                                    datalist.get(index).getMill_production(),
                                                    datalist.get(index).getHouse_hold_consumption(),
                                                    datalist.get(index).getMarket_surplus(),
                                                    datalist.get(index).getAccount_holder_name(),
                                                    datalist.get(index).getSelf_declare(),
                                                    datalist.get(index).getAccount_no(),
                                                    datalist.get(index).getIFSC_code(),
                                                    datalist.get(index).getBank_name(),
                                                    datalist.get(index).getBank_branch_name(),
                                                    datalist.get(index).getNominee_name(),
                                                    datalist.get(index).getNominee_address(),
                                                    datalist.get(index).getGuardian_name(),
                                                    datalist.get(index).getNominee_DOB(),
                                                    datalist.get(index).getMilk_producer(),
                                                    datalist.get(index).getPooling_point_code(),
                                                    datalist.get(index).getAdmisson_fee(),
                                                    datalist.get(index).getShare_quantity(),
                                                    datalist.get(index).getRecived_amount(),
                                                    datalist.get(index).getTransectionId(),
                                                    datalist.get(index).getPayment_status(),
                                                    datalist.get(index).getStrFifsc(),
                                                    datalist.get(index).getFbank_name(),
                                                    datalist.get(index).getFbranch_name(),
                                                    datalist.get(index).getRecipt_no(),
                                                    datalist.get(index).getRecipt_date(),
                                                    datalist.get(index).getAmount(),
                                                    datalist.get(index).getN1(),
                                                    datalist.get(index).getN2(),
                                                    datalist.get(index).getN3(),
                                                    datalist.get(index).getN4(),
                                                    datalist.get(index).getN5(),
                                                    datalist.get(index).getN6(),
                                                    datalist.get(index).getStrname1(),
                                                    datalist.get(index).getStrname2(),
                                                    datalist.get(index).getStrname3(),
                                                    datalist.get(index).getStrname4(),
                                                    datalist.get(index).getStrname5(),
                                                    datalist.get(index).getStrname6(),
                                                    datalist.get(index).getStrage1(),
                                                    datalist.get(index).getStrag2(),
                                                    datalist.get(index).getStrage3(),
                                                    datalist.get(index).getStrage4(),
                                                    datalist.get(index).getStrage5(),
                                                    datalist.get(index).getStrage6(),
                                                    datalist.get(index).getStrg1(),
                                                    datalist.get(index).getStrg2(),
                                                    datalist.get(index).getStrg3(),
                                                    datalist.get(index).getStrg4(),
                                                    datalist.get(index).getStrg5(),
                                                    datalist.get(index).getStrg6(),
                                                    datalist.get(index).getStrhusband(),
                                                    datalist.get(index).getStrr1(),
                                                    datalist.get(index).getStrr2(),
                                                    datalist.get(index).getStrr3(),
                                                    datalist.get(index).getStrr4(),
                                                    datalist.get(index).getStrr5(),
                                                    datalist.get(index).getStrr6(),
                                                    datalist.get(index).getStrrelation(),
                                                    datalist.get(index).getStrgen(),
                                                    datalist.get(index).getStrcastid(),
                                                    datalist.get(index).getStreduId(),
                                                    datalist.get(index).getStrcashId(),
                                                    datalist.get(index).getStrshgid(),
                                                    datalist.get(index).getLatitude(),
                                                    datalist.get(index).getLongitude(),
                                                    datalist.get(index).getStrmcc_name(),
                                                    datalist.get(index).getStrmcc_code(),
                                                    datalist.get(index).getStrmpp_name(),
                                                    datalist.get(index).getStrmpp_code(),
                                                    datalist.get(index).isSync_status()
                                            ));

                                        }
                                    }).start();
                                }
                                // The progress dialog closes as soon as the threads are started.
                                // They are not joined, and the restart below is timed only by its
                                // 3000 ms delay.
                                dialog.dismiss();
                                // Three seconds after the rows arrive the activity finishes and
                                // restarts with its own intent, which rebuilds the list from scratch.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // getIntent relaunches this screen with its original
                                        // intent and extras. finish runs first, so the old
                                        // instance goes away and the new one sets up its list and
                                        // observer from scratch.
                                        Intent intent = getIntent();
                                        finish();
                                        startActivity(intent);
                                    }
                                }, 3000);
                            } else if (jsonObject1.optString("status").equals("0")){
                                // Status 0 and, below, any other status store nothing and show the
                                // same message. Neither restarts the screen, so the list stays as
                                // the observer last reported it.
                                dialog.dismiss();
                                Toast.makeText(OfflineSaveActivity.this, "No Any Save form", Toast.LENGTH_SHORT).show();
                            }else {
                                dialog.dismiss();
                                Toast.makeText(OfflineSaveActivity.this, "No Any Save form", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException | NumberFormatException e) {
                            // A JSON syntax error, a missing required key or a non-numeric code in
                            // any row lands here and discards every row of this response; the user
                            // sees the same message as for a network failure.
                            dialog.dismiss();
                            Toast.makeText(OfflineSaveActivity.this, "Unable to Connect Server", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        dialog.dismiss();
                        // For a successful code with an empty body, the HTTP reason phrase is
                        // logged before the toast.
                        Log.d(TAG, "onResponse: " + response.message().toString());
                        Toast.makeText(OfflineSaveActivity.this, "Unable to Connect Server", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Codes outside 200 to 299 get no parsing and no log, only the dismiss and the
                    // connection message.
                    dialog.dismiss();
                    Toast.makeText(OfflineSaveActivity.this, "Unable to Connect Server", Toast.LENGTH_SHORT).show();
                }
            }

            // onFailure covers calls that produced no HTTP response at all, such as a timeout or
            // no connection. It logs the throwable's message under an onResponse label and shows
            // the same message.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Log.d(TAG, "onResponse: " + t.getMessage());
                Toast.makeText(OfflineSaveActivity.this, "Unable to Connect Server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A gender or relation code from a relation string; an empty or blank part counts as 0, like
     * a missing one.
     */
    private static int code(String part) {
        // For example, code(" ") returns 0 and code("3") returns 3, while code(" 3") reaches
        // parseInt with its space and throws NumberFormatException, which RestoreSaveForm's catch
        // handles.
        return part.trim().isEmpty() ? 0 : Integer.parseInt(part);
    }

    /**
     * Shared by both download dialogs. Each build rebinds them, so after a build they point at
     * that dialog's views until the next build.
     */
    Button btnSubmit, btnCancel;
    ImageView thumImg, canel;
    /**
     * Builds the same confirmation layout as the toolbar download item with different text. Its
     * Download button starts the restore and the local delete at once, with no unsynced-form count
     * beforehand.
     */
    private void submitFormDialog() {
        final Dialog dialog = new Dialog(OfflineSaveActivity.this);
        dialog.setContentView(R.layout.submit_dailog_box);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        canel = dialog.findViewById(R.id.canel);
        canel.setVisibility(View.VISIBLE);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        thumImg = dialog.findViewById(R.id.imageView3);
        TextView txtmsg = dialog.findViewById(R.id.txtmsg);

        txtmsg.setText("! All Save form Deleted and then Download");
        btnCancel.setText("Cancel");
        btnSubmit.setText("Download");

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the menu path, the request starts asynchronously, the local delete runs
                // on its own thread and the screen restarts from the network callback.
                RestoreSaveForm();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        formDao.deleteAllForm();
                    }
                }).start();

                Toast toast = Toast.makeText(OfflineSaveActivity.this,"Download Start",Toast.LENGTH_SHORT);
                toast.show();
                dialog.dismiss();
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The dashboard is then started with
        // CLEAR_TOP, so if one is already in the task, the activities above it are finished and it
        // comes to the front.
        super.onBackPressed();
        Intent preintent=new Intent(OfflineSaveActivity.this, DashboardActivity.class);
        preintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(preintent);
    }

    /**
     * True only when ConnectivityManager reports an active network that is connected.
     * getActiveNetworkInfo returns null when there is no active network, and the null check maps
     * that to false instead of throwing.
     */
    private boolean isConnectedToInternet() {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows a dialog that back and outside touches cannot close. Its OK button, which also shows a
     * toast, is the only way to dismiss it.
     */
    private void showNoInternetDialog() {
        final Dialog dialog = new Dialog(OfflineSaveActivity.this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.no_internet_dialog);

        Button btnOk = dialog.findViewById(R.id.button_ok);
        TextView tvNointernet = dialog.findViewById(R.id.tvNointernet);

        tvNointernet.setText("Kindly connect to a network and try again.");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(OfflineSaveActivity.this,"Connect To Internet",Toast.LENGTH_SHORT);
                toast.show();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
