/*
 * Lets a user register one or more animals for a dairy member and upload them with photos. The
 * owner is identified in one of two ways: by a 12-digit Aadhaar number, or by an MPP code followed
 * by a 4-digit member code. Either is checked against the server as soon as it reaches full
 * length. Each animal is a row that addAnimalView inflates into layout_list_animal. On submit,
 * checkIfValidAndReadAnimal rescans every row into parallel lists and a JSON array, the submit
 * methods check those lists in a fixed order, and the save methods post the JSON and the captured
 * photos as one multipart request. Photos go from camera to crop to processImage, which appends
 * the saved JPEG to the image lists.
 */
package com.selvirex.Balinee.activity;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.dependancy.cropImage.cropper.CropImage;
import com.selvirex.Balinee.dependancy.cropImage.cropper.CropImageView;
import com.selvirex.Balinee.model.AnimalListModel;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen's state lives in fields shared by all animal rows: the views of the newest row,
 * scratch strings filled while scanning rows, the parallel lists built from them, and the master
 * data lists behind the type and breed spinners.
 */
public class AnimalRegistrationActivity extends AppCompatActivity {
    /**
     * The owner lookups make submitBtn visible only on a status of 1 and hide it on every other
     * outcome they handle.
     */
    Button submitBtn,button_add_animal;
    Toolbar toolbar;
    EditText editAadharCardNo,editMemberCode,editMppCode,editName;
    /**
     * Aadhaar number handed in by the starting Intent, used only to prefill the Aadhaar field.
     */
    String aadharNo;
    TextView txtaadhar,txtauniqueCode;
    View productView;
    /**
     * The JPEG files most recently written by processImage for an animal photo and for a tag
     * photo. Each new capture replaces the reference, while the image lists below keep every file.
     */
    public File Anima_Image_File, Anima_Tag_Image_File;
    /**
     * Request codes for the camera (1 for the tag photo, 2 for the animal photo) and for the crop
     * step that follows each (11 and 22). onActivityResult uses them to chain camera, crop and
     * processImage.
     */
    private static final int ANIMAL_IMAGE =2;
    private static final int ANIMAL_TAG_IMAGE =1;
    private static final int ANIMAL_IMAGE_CROP=22;
    private static final int ANIMAL_TAG_IMAGE_CROP=11;

    /**
     * Content URIs handed to the camera as its output location. onActivityResult reads them back
     * to start the crop, so only the most recent capture of each kind is remembered.
     */
    Uri animal_tag_pic_uri, animal_pic_uri;
    /**
     * Absolute paths of the last processed files, written to the log line in processImage.
     */
    String animal_tag_url, animal_pic_url;
    /**
     * Photo views of the row most recently inflated by addAnimalView; processImage loads its
     * preview into whatever these fields hold.
     */
    ImageView ainmaltPics,ainmaltagPics;
    LinearLayout name_layout,aadharlayout,memberCodelayout,layout_list_animal;
    /**
     * aadhar_card_no holds the Aadhaar number returned by a member-code lookup. Both code watchers
     * set it back to null on every edit, so in member-code mode a submit passes only after a
     * lookup has succeeded for the codes as they now stand.
     */
    String api_token,aadhar_card_no;
    LinearLayoutManager layoutManager;
    /**
     * Row views kept in fields. addAnimalView points them at each new row and
     * checkIfValidAndReadAnimal at each row it scans, so after a scan they refer to the last row.
     * RegistrationDate writes into whatever editRegistartionDate refers to at that moment.
     */
    EditText editanimalAge;
    TextView editRegistartionDate;
    /**
     * Today's date as dd-MM-yyyy, taken once in onCreate. New rows use it as their registration
     * date, and the scan uses it as the fallback for an empty registration date or an empty age.
     */
    String currentdate;
    /**
     * Rows added minus rows removed. The add button adds a row for any value except 1 and uploads
     * the current row at exactly 1.
     */
    int count=0;
    /**
     * One comma-joined string per row, in the same field order as the JSON keys. It is rebuilt on
     * every scan and split again to build animallistjson.
     */
    List<String> anmaldatalist=new ArrayList<>();
    /**
     * Master data: animalTypelist and animalBreedlist hold the parsed id and name pairs.
     * animalNames with animalNameIds, and animalBreedNames with animalBreedNameIds, hold the same
     * data split into spinner labels and ids at matching positions.
     */
    List<AnimalListModel> animalTypelist=new ArrayList<>();
    List<AnimalListModel> animalBreedlist=new ArrayList<>();
    List<String> animal_name=new ArrayList<>();
    List<Integer> animal_nameId= new ArrayList<>();
    List<Integer> animalNameIds= new ArrayList<>();
    List<String> animalNames =new ArrayList<>();
    List<String> breed_name=new ArrayList<>();
    List<String> animalBreedNames=new ArrayList<>();
    List<Integer> animalBreedNameIds= new ArrayList<>();
    SharedPreferences sharedPref;
    /**
     * One progress dialog for the lookup, save and tag requests. Each of those methods shows it as
     * non-cancelable before enqueueing, and their callbacks dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Fixed spinner choices. pregnancymonthlist offers 0 to 10 in eleven entries. pregnancylist
     * keeps Yes at index 0 and No at index 1, the positions the age watcher selects. animal_list
     * holds the milk-status labels that the milk spinner listener reacts to.
     */
    String[] pregnancymonthlist={"0","1","2","3","4","5","6","7","8","9","10"};
    String[] pregnancylist={"Yes","No"};
    String[] animaltype_list={"Indigenous Cow","Cross Breed Cow","Buffalo"};
    String[] animal_list={"Dry","In Milk","Heifer"};
    String[] tag_status_list={"Active","Deactive"};
    /**
     * Scratch values for one row, overwritten for every row the scan reads. animallistjson keeps
     * the JSON array of the last completed scan, and it is what the save methods send.
     */
    String animallistjson,strAnimalAge ,stranimallactation,strMilkProduction,strAnimalCategory="No",strPregnant;
    String stranimaltagNo,strAnimalRegDate,strpragnencyMonth,stranimal_type,stranimal_breed;
    /**
     * Per-field lists filled by the row scan and tested for emptiness by the submit methods. The
     * two File lists are filled by processImage instead. They hold every photo processed since
     * they were last cleared, in capture order, whatever the number of rows.
     */
    List<String> animalRegDateList=new ArrayList<>();
    List<String> animalTypeList=new ArrayList<>();
    List<String> animalBreedList=new ArrayList<>();
    List<String> animalAgeList=new ArrayList<>();
    List<String> animalPregnantList=new ArrayList<>();
    List<String> animalMilkProductionList=new ArrayList<>();
    List<String> animalLactationList=new ArrayList<>();
    List<String> animalCategoryList=new ArrayList<>();
    List<String> animalPragnancyMonthList=new ArrayList<>();
    List<String> animaltagNoList=new ArrayList<>();
    List<File> animalTagImageList=new ArrayList<>();
    List<File> animalImageList=new ArrayList<>();
    /**
     * Binds the form, reads the saved session token and wires the listeners. No animal row exists
     * until the add button is first tapped, because count starts at 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_registration);
        button_add_animal=findViewById(R.id.button_add_animal);
        name_layout=findViewById(R.id.name_layout);
        layout_list_animal=findViewById(R.id.layout_list_animal);
        toolbar=findViewById(R.id.toolbar);
        submitBtn = findViewById(R.id.btnsubmit);
        editAadharCardNo = findViewById(R.id.editAddharNo);
        editMemberCode = findViewById(R.id.editMemberCode);
        editMppCode = findViewById(R.id.editMppCode);
        txtaadhar = findViewById(R.id.txtaadhar);
        txtauniqueCode = findViewById(R.id.txtauniqueCode);
        editName = findViewById(R.id.editName);
        aadharlayout = findViewById(R.id.aadharlayout);
        memberCodelayout = findViewById(R.id.memberCodelayout);
        // Shared progress dialog, created once with an empty message that each request overwrites
        // with its own text before showing it.
        dialog = new SpotsDialog(this, ""); // Initialize the dialog
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Token saved under api_token, or an empty string if none was stored. It is sent with
        // every request this screen makes.
        api_token = sharedPref.getString("api_token", "");
        aadharNo = getIntent().getStringExtra("aadharNo");
        // The prefill runs before the Aadhaar watcher is added further down, so setting the text
        // here does not start a lookup on its own.
        if(aadharNo!=null && !aadharNo.isEmpty())
        {
            editAadharCardNo.setText(aadharNo);
        }
        Log.d(TAG, "onCreate");
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // currentdate is zero-padded dd-MM-yyyy. Dates picked in RegistrationDate are written as
        // day-month-year without padding, so one row list can mix both forms.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        currentdate = dateFormat.format(Calendar.getInstance().getTime());
        // Up navigation starts DashboardActivity with FLAG_ACTIVITY_CLEAR_TOP. If a dashboard is
        // already in the task, the activities above it, this one included, are closed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Intent gotodashboard = new Intent(AnimalRegistrationActivity.this, DashboardActivity.class);
                gotodashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gotodashboard);

            }
        });
        // Looks up the owner whenever the Aadhaar field holds exactly 12 characters. Replacing one
        // digit passes through 11 and back to 12, so it starts a fresh lookup.
        editAadharCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strAadhar = s.toString();
                // Any other length does nothing, so after the user shortens the number the name
                // row and submit button keep the state the last lookup gave them.
                if (strAadhar.length() == 12) {
                    editAadharCardNo.setError(null);
                    ApiCheckaadhar(api_token, strAadhar);
                }

            }
        });
        // The code sent to the server is the MPP code followed by the 4-digit member code; for
        // example, MPP 1234567 and member 0042 give 12345670042. This watcher fires when the
        // member code reaches 4 characters and the MPP code already has at least 6. The MPP
        // watcher below covers typing in the other order.
        editMemberCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit drops the Aadhaar number from an earlier lookup, even an edit that
                // leaves the member code short of 4 characters.
                aadhar_card_no = null;
                String strMemberCode = s.toString();
                if (strMemberCode.length() == 4) {
                    String strMppCode = editMppCode.getText().toString();
                    Log.d(TAG, "afterTextChanged: " + strMppCode);
                    // With an MPP code shorter than 6 characters the lookup is skipped, and focus
                    // moves back to the MPP field with an error.
                    if (strMppCode.length()>=6) {

                        strMppCode = strMppCode + strMemberCode;
                        Log.d(TAG, "afterTextChanged: " + strMppCode);
                        ApiCheckMemberCode(api_token, strMppCode);
                    } else {
                        editMppCode.setError("Enter at least 6 Digit MPP Code");
                        editMppCode.requestFocus();
                    }
                }
            }
        });
        // Fires the same lookup when the MPP code reaches exactly 7 characters and the member code
        // already has 4. A 6-character MPP code is looked up only through the member-code watcher;
        // for example, MPP 123456 followed by member 0042 sends 1234560042.
        editMppCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like the member-code watcher, any MPP edit clears the resolved Aadhaar number
                // until a new lookup succeeds.
                aadhar_card_no = null;
                String strMppCode = s.toString();
                if (strMppCode.length() == 7) {
                    String strMemberCode = editMemberCode.getText().toString();
                    Log.d(TAG, "afterTextChanged: " + strMemberCode);
                    if (strMemberCode.length() == 4) {
                        strMemberCode = strMppCode + strMemberCode;
                        Log.d(TAG, "afterTextChanged: " + strMemberCode);
                        ApiCheckMemberCode(api_token, strMemberCode);
                    } else {
                        editMemberCode.setError("Enter 4 Digit Member Code");
                        editMemberCode.requestFocus();
                    }
                }

            }
        });
        // The two labels switch the owner mode. Tapping txtaadhar shows the Aadhaar field and
        // hides the member-code fields, and tapping txtauniqueCode does the reverse. The submit
        // methods read which label is visible to pick the mode: a visible txtaadhar means
        // member-code mode.
        txtaadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtauniqueCode.setVisibility(View.VISIBLE);
                txtaadhar.setVisibility(View.GONE);
                aadharlayout.setVisibility(View.VISIBLE);
                memberCodelayout.setVisibility(View.GONE);
                // Clearing the member code fires its watcher, which also resets aadhar_card_no. A
                // lookup made in the old mode therefore cannot carry over, and an empty code
                // starts no new lookup.
                editMemberCode.setText("");
                editName.setText("");
            }
        });
        txtauniqueCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtauniqueCode.setVisibility(View.GONE);
                txtaadhar.setVisibility(View.VISIBLE);
                aadharlayout.setVisibility(View.GONE);
                // Clearing the Aadhaar field fires its watcher with length 0, which starts no
                // lookup.
                editAadharCardNo.setText("");
                editName.setText("");
                memberCodelayout.setVisibility(View.VISIBLE);
            }
        });
        // Submit sends all rows through ApiSaveData and, on success, opens the animal list.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubmitData();
            }
        });

        // With exactly one row on screen, a tap uploads that row and on success swaps in a fresh
        // empty row; otherwise it adds a row. Traced from the start: the first tap adds row 1
        // (count 1), the second uploads it, and after success count drops to 0 and returns to 1
        // with the new row. Removing the only row sets count to 0, so the next tap adds again.
        button_add_animal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (count==1){
                    AddSubmitData();
                }else {
                    addAnimalView();
                }
                Log.d("TAG", "onClick: veg");
            }
        });


    }

    /**
     * Rescans the rows, checks the owner fields and then the per-field lists in a fixed order, and
     * shows only the first problem it finds. When everything is present it calls ApiSaveData. If
     * neither mode label is visible, nothing is checked or sent.
     */
    private void SubmitData() {
        Log.d(TAG, "ApiSaveData: "+anmaldatalist+" "+animalRegDateList+" "+animalTypeList+ " "+animalBreedList
                +" "+ animalAgeList +" "+animalPragnancyMonthList+" "+ animaltagNoList +
                " "+animalTagImageList+" "+animalImageList+" "+animalMilkProductionList+" "+animalPregnantList+" "+
                animalLactationList+" "+animalCategoryList
        );
        // Both modes' inputs are read, but each branch below uses only the inputs of its own mode.
        String aadharCard = editAadharCardNo.getText().toString();
        String MppCode = editMppCode.getText().toString();
        String MemberCode = editMemberCode.getText().toString();
        // The scan must come first. It rebuilds every list and animallistjson from the rows as
        // they are now, so edits made since the last attempt are included.
        try {
            checkIfValidAndReadAnimal();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Member-code mode. The request sends aadhar_card_no from the lookup rather than any typed
        // text, so the owner must already be resolved.
        if (txtaadhar.getVisibility() == View.VISIBLE) {
            if (MppCode.equals("")) {
                editMppCode.setError("Enter MPP Code");
                editMppCode.requestFocus();
            }
            else if (MemberCode.equals("") || aadhar_card_no == null) {
                editMemberCode.setError("Enter Member Code");
                editMemberCode.requestFocus();
            }
            else if (animalPragnancyMonthList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Pregnancy Moth", Toast.LENGTH_SHORT).show();
            }
            else if (animalMilkProductionList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Animal Milk Production", Toast.LENGTH_SHORT).show();
            }
            else if (animalPregnantList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Rate list");
                Toast.makeText(this, "Enter Animal Milk Type ", Toast.LENGTH_SHORT).show();
            }
            else if (animalLactationList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Lactation Count", Toast.LENGTH_SHORT).show();
            }
            else if (animalCategoryList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Pregnancy Status", Toast.LENGTH_SHORT).show();
            }
            else if (anmaldatalist.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Age Data", Toast.LENGTH_SHORT).show();
            } else if (animalRegDateList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Rate list");
                Toast.makeText(this, "Enter Animal Registration Date", Toast.LENGTH_SHORT).show();
            } else if (animalTypeList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Animal type list");
                Toast.makeText(this, "Enter Animal type", Toast.LENGTH_SHORT).show();
            } else if (animalBreedList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Breed list");
                Toast.makeText(this, "Enter Animal type", Toast.LENGTH_SHORT).show();
            }
            else if (animalAgeList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Animal Age", Toast.LENGTH_SHORT).show();
            }
            else if (animalTagImageList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Select Animal Tag Images", Toast.LENGTH_SHORT).show();
            }
            else if (animalImageList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Select Animal Images", Toast.LENGTH_SHORT).show();
            }
            else {

                ApiSaveData(api_token,aadhar_card_no, animallistjson,animalRegDateList,animalTypeList,animalBreedList,animalAgeList
                        ,animalPragnancyMonthList,animaltagNoList,animalTagImageList,animalImageList,animalMilkProductionList
                        ,animalPregnantList,animalLactationList,animalCategoryList);
            }
        } else if (txtauniqueCode.getVisibility() == View.VISIBLE) {
            if (aadharCard.equals("")) {
                editAadharCardNo.setError("Enter Aadhar Card No.");
                editAadharCardNo.requestFocus();
            }
            else if (animalPragnancyMonthList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Pregnancy Moth", Toast.LENGTH_SHORT).show();
            }
            else if (animalMilkProductionList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Animal Milk Production", Toast.LENGTH_SHORT).show();
            }
            else if (animalPregnantList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Rate list");
                Toast.makeText(this, "Enter Animal Milk Type ", Toast.LENGTH_SHORT).show();
            }
            else if (animalLactationList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Lactation Count", Toast.LENGTH_SHORT).show();
            }
            else if (animalCategoryList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Pregnancy Status", Toast.LENGTH_SHORT).show();
            }
            else if (anmaldatalist.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Age Data", Toast.LENGTH_SHORT).show();
            } else if (animalRegDateList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Rate list");
                Toast.makeText(this, "Enter Animal Registration Date", Toast.LENGTH_SHORT).show();
            } else if (animalTypeList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Animal type list");
                Toast.makeText(this, "Enter Animal type", Toast.LENGTH_SHORT).show();
            } else if (animalBreedList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Breed list");
                Toast.makeText(this, "Enter Animal type", Toast.LENGTH_SHORT).show();
            }
            else if (animalAgeList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Animal Age", Toast.LENGTH_SHORT).show();
            }
            else if (animalTagImageList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Select Animal Tag Images", Toast.LENGTH_SHORT).show();
            }
            else if (animalImageList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Select Animal Images", Toast.LENGTH_SHORT).show();
            }
            else {
                ApiSaveData(api_token,aadharCard, animallistjson,animalRegDateList,animalTypeList,animalBreedList,animalAgeList
                        ,animalPragnancyMonthList,animaltagNoList,animalTagImageList,animalImageList,animalMilkProductionList
                        ,animalPregnantList,animalLactationList,animalCategoryList);
            }
        }
    }
    /**
     * Runs the same scan and the same checks, in the same order, as SubmitData. It hands the data
     * to ApiSaveDataOne, which keeps the user on this screen and resets the row after a successful
     * upload.
     */
    private void AddSubmitData() {
        Log.d(TAG, "ApiSaveData: "+anmaldatalist+" "+animalRegDateList+" "+animalTypeList+ " "+animalBreedList
                +" "+ animalAgeList +" "+animalPragnancyMonthList+" "+ animaltagNoList +
                " "+animalTagImageList+" "+animalImageList+" "+animalMilkProductionList+" "+animalPregnantList+" "+
                animalLactationList+" "+animalCategoryList
        );
        String aadharCard = editAadharCardNo.getText().toString();
        String MppCode = editMppCode.getText().toString();
        String MemberCode = editMemberCode.getText().toString();
        try {
            checkIfValidAndReadAnimal();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        if (txtaadhar.getVisibility() == View.VISIBLE) {
            if (MppCode.equals("")) {
                editMppCode.setError("Enter MPP Code");
                editMppCode.requestFocus();
            }
            else if (MemberCode.equals("") || aadhar_card_no == null) {
                editMemberCode.setError("Enter Member Code");
                editMemberCode.requestFocus();
            }
            else if (animalPragnancyMonthList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Pregnancy Moth", Toast.LENGTH_SHORT).show();
            }
            else if (animalMilkProductionList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Animal Milk Production", Toast.LENGTH_SHORT).show();
            }
            else if (animalPregnantList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Rate list");
                Toast.makeText(this, "Enter Animal Milk Type ", Toast.LENGTH_SHORT).show();
            }
            else if (animalLactationList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Lactation Count", Toast.LENGTH_SHORT).show();
            }
            else if (animalCategoryList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Pregnancy Status", Toast.LENGTH_SHORT).show();
            }
            else if (anmaldatalist.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Age Data", Toast.LENGTH_SHORT).show();
            } else if (animalRegDateList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Rate list");
                Toast.makeText(this, "Enter Animal Registration Date", Toast.LENGTH_SHORT).show();
            } else if (animalTypeList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Animal type list");
                Toast.makeText(this, "Enter Animal type", Toast.LENGTH_SHORT).show();
            } else if (animalBreedList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Breed list");
                Toast.makeText(this, "Enter Animal type", Toast.LENGTH_SHORT).show();
            }
            else if (animalAgeList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Animal Age", Toast.LENGTH_SHORT).show();
            }
            else if (animalTagImageList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Select Animal Tag Images", Toast.LENGTH_SHORT).show();
            }
            else if (animalImageList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Select Animal Images", Toast.LENGTH_SHORT).show();
            }
            else {

                ApiSaveDataOne(api_token,aadhar_card_no, animallistjson,animalRegDateList,animalTypeList,animalBreedList,animalAgeList
                        ,animalPragnancyMonthList,animaltagNoList,animalTagImageList,animalImageList,animalMilkProductionList
                        ,animalPregnantList,animalLactationList,animalCategoryList);
            }
        } else if (txtauniqueCode.getVisibility() == View.VISIBLE) {
            if (aadharCard.equals("")) {
                editAadharCardNo.setError("Enter Aadhar Card No.");
                editAadharCardNo.requestFocus();
            }
            else if (animalPragnancyMonthList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Pregnancy Moth", Toast.LENGTH_SHORT).show();
            }
            else if (animalMilkProductionList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Animal Milk Production", Toast.LENGTH_SHORT).show();
            }
            else if (animalPregnantList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Rate list");
                Toast.makeText(this, "Enter Animal Milk Type ", Toast.LENGTH_SHORT).show();
            }
            else if (animalLactationList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Lactation Count", Toast.LENGTH_SHORT).show();
            }
            else if (animalCategoryList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Pregnancy Status", Toast.LENGTH_SHORT).show();
            }
            else if (anmaldatalist.isEmpty()){
                Log.d("FadeMove", "onClick: Empty date list");
                Toast.makeText(this, "Enter Age Data", Toast.LENGTH_SHORT).show();
            } else if (animalRegDateList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Rate list");
                Toast.makeText(this, "Enter Animal Registration Date", Toast.LENGTH_SHORT).show();
            } else if (animalTypeList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Animal type list");
                Toast.makeText(this, "Enter Animal type", Toast.LENGTH_SHORT).show();
            } else if (animalBreedList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Breed list");
                Toast.makeText(this, "Enter Animal type", Toast.LENGTH_SHORT).show();
            }
            else if (animalAgeList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Enter Animal Age", Toast.LENGTH_SHORT).show();
            }
            else if (animalTagImageList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Select Animal Tag Images", Toast.LENGTH_SHORT).show();
            }
            else if (animalImageList.isEmpty()){
                Log.d("FadeMove", "onClick: Empty Quantity list");
                Toast.makeText(this, "Select Animal Images", Toast.LENGTH_SHORT).show();
            }
            else {
                ApiSaveDataOne(api_token,aadharCard, animallistjson,animalRegDateList,animalTypeList,animalBreedList,animalAgeList
                        ,animalPragnancyMonthList,animaltagNoList,animalTagImageList,animalImageList,animalMilkProductionList
                        ,animalPregnantList,animalLactationList,animalCategoryList);
            }
        }
    }


    /**
     * Asks the server whether an Aadhaar number belongs to a registered member. A status of 1
     * shows the name row and submit button and fills in applicant_name from data. A status of 0,
     * an empty body, an HTTP error or a network failure hides both and shows a message. Nothing is
     * stored from this lookup, because in Aadhaar mode the submit methods send the typed number.
     */
    private void ApiCheckaadhar(String api_token, String strAadhar) {

        // The dialog cannot be cancelled, so the form stays blocked until a callback dismisses it.
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<String> stringCall = apiInterface.checkAadhar(api_token, strAadhar);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("ContentValues", "onResponse: Success");

                    if (!response.body().isEmpty()) {
                        dialog.dismiss();
                        String responseBodyString = response.body().toString();
                        Log.d("ContentValues", "onResponse: " + response.code());
                        try {

                            JSONObject jsonObject = new JSONObject(responseBodyString);
                            if (jsonObject.optString("status").equals("1")) {
                                name_layout.setVisibility(View.VISIBLE);
                                submitBtn.setVisibility(View.VISIBLE);

                                // optString gives the text null for a JSON null data value, and
                                // the second test skips that case. If data is missing or not an
                                // object, getJSONObject throws and the catch only logs it, so the
                                // name row is shown with the name left unchanged.
                                if (jsonObject.optString("data") != null && !jsonObject.optString("data").equals("null")) {
                                    String applicant_name = jsonObject.getJSONObject("data").optString("applicant_name");
                                    editName.setText(applicant_name);


                                }
                            }


                            else if (jsonObject.optString("status").equals("0")) {
                                dialog.dismiss();
                                name_layout.setVisibility(View.GONE);
                                submitBtn.setVisibility(View.GONE);
                                // An expired session opens LoginActivity with
                                // FLAG_ACTIVITY_CLEAR_TOP. Unlike the member-code lookup, this
                                // activity is not finished here.
                                if (jsonObject.optString("message").equals("Session Expired")){
                                    Intent gotologin = new Intent(AnimalRegistrationActivity.this, LoginActivity.class);
                                    gotologin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(gotologin);
                                }
                                else {
                                    Toast.makeText(AnimalRegistrationActivity.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                                    Log.d(TAG, "onResponse: "+jsonObject.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("ContentValues", "onResponse: JSON parsing error: " + e.getMessage());
                        }
                    } else {
                        dialog.dismiss();
                        name_layout.setVisibility(View.GONE);
                        submitBtn.setVisibility(View.GONE);
                        Toast.makeText(AnimalRegistrationActivity.this, "No data Found", Toast.LENGTH_LONG).show();
                        Log.d("ContentValues", "onResponse: Empty response");
                    }
                } else {
                    dialog.dismiss();
                    name_layout.setVisibility(View.GONE);
                    submitBtn.setVisibility(View.GONE);
                    Toast.makeText(AnimalRegistrationActivity.this, "Failed to Loading", Toast.LENGTH_LONG).show();
                    Log.d("ContentValues", "onResponse: Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                name_layout.setVisibility(View.GONE);
                submitBtn.setVisibility(View.GONE);
                dialog.dismiss();
                Toast.makeText(AnimalRegistrationActivity.this, "Something Went Wrong. Please Try Again.", Toast.LENGTH_LONG).show();
                Log.d("ContentValues", "onFailure: " + t.getMessage());
            }
        });
    }


    /**
     * Resolves the combined MPP and member code to a member. With a status of 1 and a data object,
     * it stores the member's Aadhaar number in aadhar_card_no, which member-code submits require,
     * and fills in the name. Any other outcome leaves aadhar_card_no as the watchers left it,
     * null.
     */
    private void ApiCheckMemberCode(String api_token, String strFullCode) {

        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<String> stringCall = apiInterface.checkMembercode(api_token, strFullCode);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("ContentValues", "onResponse: Success");

                    if (!response.body().isEmpty()) {
                        dialog.dismiss();
                        String responseBodyString = response.body().toString();
                        Log.d("ContentValues", "onResponse: " + response.code());
                        try {

                            JSONObject jsonObject = new JSONObject(responseBodyString);
                            if (jsonObject.optString("status").equals("1")) {
                                name_layout.setVisibility(View.VISIBLE);
                                submitBtn.setVisibility(View.VISIBLE);

                                if (jsonObject.optString("data") != null && !jsonObject.optString("data").equals("null")) {
                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    // A missing aadhar_card key stores an empty string rather than
                                    // null.
                                    aadhar_card_no = dataObject.optString("aadhar_card");

                                    String applicant_name = dataObject.optString("applicant_name");
                                    editName.setText(applicant_name);


                                }
                            } else if (jsonObject.optString("status").equals("0")) {
                                dialog.dismiss();
                                name_layout.setVisibility(View.GONE);
                                submitBtn.setVisibility(View.GONE);
                                if (jsonObject.optString("message").equals("Session Expired")) {
                                    Intent gotologin = new Intent(AnimalRegistrationActivity.this, LoginActivity.class);
                                    gotologin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(gotologin);
                                    // Finishing takes this form off the back stack, so pressing
                                    // back from login does not return to it.
                                    finish();
                                } else {
                                    Toast.makeText(AnimalRegistrationActivity.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                                    Log.d(TAG, "onResponse: " + jsonObject.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("ContentValues", "onResponse: JSON parsing error: " + e.getMessage());
                        }
                    } else {
                        dialog.dismiss();
                        name_layout.setVisibility(View.GONE);
                        submitBtn.setVisibility(View.GONE);
                        Toast.makeText(AnimalRegistrationActivity.this, "No data Found", Toast.LENGTH_LONG).show();
                        Log.d("ContentValues", "onResponse: Empty response");
                    }
                } else {
                    dialog.dismiss();
                    name_layout.setVisibility(View.GONE);
                    submitBtn.setVisibility(View.GONE);
                    Toast.makeText(AnimalRegistrationActivity.this, "Failed to Loading", Toast.LENGTH_LONG).show();
                    Log.d("ContentValues", "onResponse: Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                name_layout.setVisibility(View.GONE);
                submitBtn.setVisibility(View.GONE);
                dialog.dismiss();
                Toast.makeText(AnimalRegistrationActivity.this, "Something Went Wrong. Please Try Again.", Toast.LENGTH_LONG).show();
                Log.d("ContentValues", "onFailure: " + t.getMessage());
            }
        });
    }
    /**
     * Only the token, the owner's Aadhaar number, the JSON string and the two image lists reach
     * the request; the other list parameters are used only in the log line. animalJson is the
     * JSON text built in animallistjson.
     */
    private void ApiSaveDataOne(String api_token, String aadharCard, String animalJson, List<String> animalRegDateList, List<String> animalTypeList, List<String> animalBreedList, List<String> animalAgeList, List<String> animalPragnancyMonthList, List<String> animaltagNoList,
                                List<File> animalTagImageList, List<File> animalImageList, List<String> animalMilkProductionList, List<String> animalPregnantList, List<String> animalLactationList, List<String> animalCategoryList) {
        Log.d(TAG, "ApiSaveData: "+animalJson+" "+animalRegDateList+" "+animalTypeList+ " "+animalBreedList+" "+ animalAgeList +" "+animalPragnancyMonthList+" "+ animaltagNoList +
                " "+animalTagImageList+" "+animalImageList+" "+animalMilkProductionList+" "+animalPregnantList+" "+ animalLactationList+" "+animalCategoryList);

        // The same non-cancelable dialog as the lookups. Either callback dismisses it as its first
        // step.
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Each field goes as its own text/plain part of the multipart form, next to the file parts
        // built below.
        RequestBody strapi_token=RequestBody.create(MediaType.parse("text/plain"),api_token);
        RequestBody straadharCard=RequestBody.create(MediaType.parse("text/plain"),aadharCard);
        RequestBody stranimalJson=RequestBody.create(MediaType.parse("text/plain"),animalJson);
        List<MultipartBody.Part> listanimaltagphoto = new ArrayList<>();
        // One part per file, all under the same part name and each named after its file on disk.
        // The file parts follow the list order, which is capture order.
        for (File file : animalTagImageList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part fileMultipart = MultipartBody.Part.createFormData("animalTagImageList[]", file.getName(), requestBody);
            listanimaltagphoto.add(fileMultipart);
        }

// Image for animalImageList
        List<MultipartBody.Part> listanimaltphoto = new ArrayList<>();
        for (File file : animalImageList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part fileMultipart = MultipartBody.Part.createFormData("animalImageList[]", file.getName(), requestBody);
            listanimaltphoto.add(fileMultipart);
        }

        Call<String> stringCall=apiInterface.SaveCattleData(strapi_token,straadharCard,stranimalJson,listanimaltagphoto,listanimaltphoto);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissing before any branch means every response path closes the dialog; the
                // later dismiss calls find it already closed.
                dialog.dismiss();
                if (response.isSuccessful()){
                    Log.d(TAG,"onResponse: Success "+response.body());
                    if (!response.body().isEmpty()){
                        String responseBodyString = response.body().toString();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(responseBodyString);
                        } catch (JSONException e) {
                            // A body that is not valid JSON is reported like a failed request.
                            Toast.makeText(AnimalRegistrationActivity.this, "Something Went Wrong. Please Try Again.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // A status of 0 shows the server's message and leaves the rows and photos
                        // untouched, so the user can correct them and tap again.
                        if (jsonObject.optString("status").equals("0"))
                        {
                            Toast.makeText(AnimalRegistrationActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                        else if (jsonObject.optString("status").equals("1"))
                        {
                            dialog.dismiss();
                            Toast.makeText(AnimalRegistrationActivity.this, "Animal Data Uploaded", Toast.LENGTH_LONG).show();
                            // On success the photo lists and the JSON are reset, and the newest
                            // row is replaced with a blank one. removeView and addAnimalView
                            // together leave count where it was, 1 in the usual one-row case, so
                            // the next tap of the add button uploads again.
                            animalImageList.clear();
                            animalTagImageList.clear();
                            animallistjson = "";
                            removeView(productView);
                            addAnimalView();
                        }


                    }else {
                        dialog.dismiss();
                        Toast.makeText(AnimalRegistrationActivity.this, "No Data", Toast.LENGTH_LONG).show();
                    }
                }else {
                    dialog.dismiss();
                    Toast.makeText(AnimalRegistrationActivity.this, "Something Went Wrong. Please Try Again.", Toast.LENGTH_LONG).show();
                    Log.d(TAG,"onResponse: Failed "+response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AnimalRegistrationActivity.this, "Something Went Wrong. Please Try Again.", Toast.LENGTH_LONG).show();
                Log.d(TAG, "onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * Sends the same multipart request as ApiSaveDataOne and handles failures the same way. The
     * difference is what a status of 1 does: here the app moves on to the animal list, while
     * ApiSaveDataOne resets the form for the next animal.
     */
    private void ApiSaveData( String api_token, String aadharCard, String animalJson, List<String> animalRegDateList, List<String> animalTypeList,
                              List<String> animalBreedList, List<String> animalAgeList, List<String> animalPragnancyMonthList, List<String> animaltagNoList, List<File> animalTagImageList,
                              List<File> animalImageList, List<String> animalMilkProductionList, List<String> animalPregnantList, List<String> animalLactationList, List<String> animalCategoryList) {
        Log.d(TAG, "ApiSaveData: "+animalJson+" "+animalRegDateList+" "+
                animalTypeList+ " "+animalBreedList+" "+ animalAgeList +" "
                +animalPragnancyMonthList+" "+ animaltagNoList +
                " "+animalTagImageList+" "+animalImageList+" "+
                animalMilkProductionList+" "+animalPregnantList+" "+ animalLactationList+" "+animalCategoryList);

        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        RequestBody strapi_token=RequestBody.create(MediaType.parse("text/plain"),api_token);
        RequestBody straadharCard=RequestBody.create(MediaType.parse("text/plain"),aadharCard);
        RequestBody stranimalJson=RequestBody.create(MediaType.parse("text/plain"),animalJson);
        List<MultipartBody.Part> listanimaltagphoto = new ArrayList<>();
        for (File file : animalTagImageList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part fileMultipart = MultipartBody.Part.createFormData("animalTagImageList[]", file.getName(), requestBody);
            listanimaltagphoto.add(fileMultipart);
        }

// Image for animalImageList
        List<MultipartBody.Part> listanimaltphoto = new ArrayList<>();
        for (File file : animalImageList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part fileMultipart = MultipartBody.Part.createFormData("animalImageList[]", file.getName(), requestBody);
            listanimaltphoto.add(fileMultipart);
        }

        Call<String> stringCall=apiInterface.SaveCattleData(strapi_token,straadharCard,stranimalJson,listanimaltagphoto,listanimaltphoto);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dialog.dismiss();
                if (response.isSuccessful()){
                    Log.d(TAG,"onResponse: Success "+response.body());
                    if (!response.body().isEmpty()){
                        String responseBodyString = response.body().toString();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(responseBodyString);
                        } catch (JSONException e) {
                            Toast.makeText(AnimalRegistrationActivity.this, "Something Went Wrong. Please Try Again.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (jsonObject.optString("status").equals("0"))
                        {
                            Toast.makeText(AnimalRegistrationActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                        else if (jsonObject.optString("status").equals("1"))
                        {
                            dialog.dismiss();
                            // The animal list opens on top of this activity, which stays open, so
                            // back returns to the form with its rows and photos intact.
                            Intent intent=new Intent(AnimalRegistrationActivity.this, AnimalList.class);
                            startActivity(intent);

                        }


                    }else {
                        dialog.dismiss();
                        Toast.makeText(AnimalRegistrationActivity.this, "No Data", Toast.LENGTH_LONG).show();
                    }
                }else {
                    dialog.dismiss();
                    Toast.makeText(AnimalRegistrationActivity.this, "Something Went Wrong. Please Try Again.", Toast.LENGTH_LONG).show();
                    Log.d(TAG,"onResponse: Failed "+response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(AnimalRegistrationActivity.this, "Something Went Wrong. Please Try Again.", Toast.LENGTH_LONG).show();
                Log.d(TAG, "onFailure: "+t.getMessage());
            }
        });
    }
    /**
     * Reads every row of layout_list_animal, in display order, into the per-field lists and
     * anmaldatalist, and rebuilds animallistjson. It rejects nothing and always returns true,
     * leaving the checks to the submit methods. Empty text fields get defaults instead: milk
     * production and lactation 0, tag number NA, and today's date for registration date and age.
     */
    private boolean checkIfValidAndReadAnimal() throws JSONException {
        // Clearing first keeps the lists equal to the rows on screen; without it, a second submit
        // would append every row again. The image lists are left alone here.
        anmaldatalist.clear();
        animalRegDateList.clear();
        animalTypeList.clear();
        animalBreedList.clear();
        animalAgeList.clear();
        animalMilkProductionList.clear();
        animalPregnantList.clear();
        animalLactationList.clear();
        animalCategoryList.clear();
        animalPragnancyMonthList.clear();
        animaltagNoList.clear();
        // With no rows the loop never runs. The lists stay empty, and animallistjson keeps
        // whatever the previous scan or reset left in it.
        for (int i = 0; i < layout_list_animal.getChildCount(); i++) {
            View animalView = layout_list_animal.getChildAt(i);
            // Lookups are scoped to this row's view, because every row uses the same view ids.
            editanimalAge = animalView.findViewById(R.id.editanimalAge);
            editRegistartionDate = animalView.findViewById(R.id.editRegistartionDate);
            EditText editMilkProduction = animalView.findViewById(R.id.editMilkProduction);
            EditText editanimallactation = animalView.findViewById(R.id.editLactation);
            EditText editaimaltagNo = animalView.findViewById(R.id.editAnimalTagNo);
            Spinner animaltypespinner = animalView.findViewById(R.id.animaltypeSpinner);
            Spinner animalbreedspinner = animalView.findViewById(R.id.animalBreedSpinner);
            Spinner animalmilkspinner = animalView.findViewById(R.id.animalMilkSpinner);
            Spinner animalprenentspinner = animalView.findViewById(R.id.animalpragnentSpinner);
            Spinner animalprenentmonthspinner = animalView.findViewById(R.id.animalpragnentmonthSpinner);



            if (editMilkProduction.getText().toString().equals("")) {
                strMilkProduction ="0";
            } else {
                strMilkProduction = editMilkProduction.getText().toString();
            }
            if (editanimallactation.getText().toString().equals("")) {
                stranimallactation ="0";
            } else {
                stranimallactation = editanimallactation.getText().toString();
            }
            // A tag left empty is sent as NA, so rows without a tag number still fill every field
            // of the JSON object.
            if (editaimaltagNo.getText().toString().equals("")) {
                stranimaltagNo ="NA";
            } else {
                stranimaltagNo = editaimaltagNo.getText().toString();
            }
            // An empty age falls back to today's date, so strAge then carries dd-MM-yyyy text
            // instead of the typed age.
            if (editanimalAge.getText().toString().equals("")) {
                strAnimalAge =currentdate;
            } else {
                strAnimalAge = editanimalAge.getText().toString();
            }
            if (editRegistartionDate.getText().toString().equals("")) {
                strAnimalRegDate = currentdate;
            } else {
                strAnimalRegDate = editRegistartionDate.getText().toString();
            }
            // strPregnant takes the Yes/No value of animalprenentspinner, and strAnimalCategory
            // below takes Dry, In Milk or Heifer from animalmilkspinner; they are sent under the
            // JSON keys of the same names, at indexes 4 and 7.
            strPregnant=animalprenentspinner.getSelectedItem().toString();
            // Type and breed are sent as ids, not names: the spinner position indexes
            // animalNameIds and animalBreedNameIds, which the master calls fill in the same order
            // as the spinner names. A spinner whose adapter has not arrived yet reports position
            // -1, and one whose lookup failed or found nothing has no ids left: such a row gets no
            // type or breed, and the empty-list checks of the submit report it.
            int typePosition = animaltypespinner.getSelectedItemPosition(), breedPosition = animalbreedspinner.getSelectedItemPosition();
            stranimal_type = typePosition >= 0 && typePosition < animalNameIds.size() ? String.valueOf(animalNameIds.get(typePosition)) : null;
            stranimal_breed = breedPosition >= 0 && breedPosition < animalBreedNameIds.size() ? String.valueOf(animalBreedNameIds.get(breedPosition)) : null;
            strAnimalCategory = animalmilkspinner.getSelectedItem().toString();
            // The month spinner is read even while it is hidden after a No answer, so such rows
            // still send its current choice, which is 0 unless the user changed it.
            strpragnencyMonth=animalprenentmonthspinner.getSelectedItem().toString();


            // Adding at index i is an append, because the lists were just cleared and i counts up
            // from 0. Every list therefore ends with exactly one entry per row, in row order, and
            // index i in one list matches index i in all the others; the type and breed lists
            // leave out a row that has none.
            animalRegDateList.add(i, strAnimalRegDate);
            animalPregnantList.add(i,strPregnant);
            animalAgeList.add(i, strAnimalAge);
            animalMilkProductionList.add(i, strMilkProduction);
            animalLactationList.add(i, stranimallactation);
            animaltagNoList.add(i, stranimaltagNo);
            animalCategoryList.add(i, strAnimalCategory);
            if (stranimal_type != null) animalTypeList.add(stranimal_type);
            if (stranimal_breed != null) animalBreedList.add(stranimal_breed);
            animalPragnancyMonthList.add(i,strpragnencyMonth);

            // Fields are joined with commas and split again below, so no value may contain a
            // comma; one would shift every later field onto the next key. A row without a type or
            // breed contributes the text null at those positions, because string concatenation
            // writes a null reference as null.
            anmaldatalist.add(i, strAnimalRegDate + "," +
                    stranimal_type + "," +
                    stranimal_breed + "," +
                    strAnimalAge + "," +
                    strPregnant + "," +
                    strMilkProduction + "," +
                    stranimallactation + "," +
                    strAnimalCategory + "," +
                    stranimaltagNo + "," +
                    strpragnencyMonth
            );


            // The array is rebuilt from all rows read so far on every pass of the outer loop. Only
            // the last array, which covers every row, stays in animallistjson; three rows give
            // arrays of 1, 2 and then 3 objects.
            JSONArray subobjectList = new JSONArray();
            for (int data_no = 0; data_no < anmaldatalist.size(); data_no++) {
                // Each entry splits back into its ten fields, in the same order they were joined
                // above, and items[0] through items[9] map one to one onto the keys below.
                String items[] = anmaldatalist.get(data_no).split(",");

                JSONObject object = new JSONObject();
                object.put("strRegistrationDate", items[0]);
                object.put("strAnimalType", items[1]);
                object.put("strAnimalBreed", items[2]);
                object.put("strAge", items[3]);
                object.put("strPregnant", items[4]);

                object.put("strMilkProduction", items[5]);
                object.put("strLactationCount", items[6]);
                object.put("strAnimalCategory", items[7]);
                object.put("strAnimalTag", items[8]);
                object.put("strPregnancyMonth", items[9]);

                subobjectList.put(object);

            }
            animallistjson = subobjectList.toString();
            Log.d(TAG, "animalObject: " + animallistjson);
        }
        return true;
    }

    /**
     * Takes a row out of the list layout and keeps count in step. It is called with productView
     * both from the remove icon and after a successful single upload.
     */
    private void removeView(View myview) {
        count = count - 1;
        layout_list_animal.removeView(myview);

    }

    /**
     * Inflates one animal row, fills its spinners, wires its listeners and appends it to
     * layout_list_animal. The listeners capture this row's local views, while productView,
     * editanimalAge, editRegistartionDate and the two photo views are fields repointed at the new
     * row. The type spinner is filled asynchronously by getAnimalMaster, and selecting a type then
     * loads its breeds.
     */
    private void addAnimalView() {
         count = count + 1;
        // Inflated without a parent; addView at the end attaches it once every listener is in
        // place.
        productView = getLayoutInflater().inflate(R.layout.animal_item_details, null, false);
        editanimalAge=productView.findViewById(R.id.editanimalAge);
        editRegistartionDate=productView.findViewById(R.id.editRegistartionDate);
        EditText editMilkProduction=productView.findViewById(R.id.editMilkProduction);
        EditText editanimallactation=productView.findViewById(R.id.editLactation);
        TextView txtpgt=productView.findViewById(R.id.txtpgt);
        LinearLayout breedLayout=productView.findViewById(R.id.breedLayout);
        LinearLayout lactionLayout=productView.findViewById(R.id.lactionLayout);
        LinearLayout MilkProductionLayout=productView.findViewById(R.id.MilkProductionLayout);
        TextView spinnerErrorText=productView.findViewById(R.id.spinnerErrorText);

        EditText editaimaltagNo=productView.findViewById(R.id.editAnimalTagNo);

        Spinner animaltypespinner=productView.findViewById(R.id.animaltypeSpinner);
        Spinner animalbreedspinner=productView.findViewById(R.id.animalBreedSpinner);
        Spinner animalmilkspinner=productView.findViewById(R.id.animalMilkSpinner);
        Spinner animalprenentspinner=productView.findViewById(R.id.animalpragnentSpinner);
        Spinner animalprenentmonthspinner=productView.findViewById(R.id.animalpragnentmonthSpinner);

        ainmaltPics= productView.findViewById(R.id.ainmaltPics);
        ainmaltagPics= productView.findViewById(R.id.ainmaltagPics);

        ImageView remove_image=productView.findViewById(R.id.image_remove);

        // New rows start with today's registration date, which the scan reads back unless the user
        // picks another.
        editRegistartionDate.setText(currentdate);
        // The type list is fetched again for every row added. Until the answer arrives, this row's
        // type spinner has no adapter.
        getAnimalMaster(api_token,animaltypespinner);
        ArrayAdapter<String> pregnancyMonthadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, pregnancymonthlist);
        pregnancyMonthadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> pregnancyadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, pregnancylist);
        pregnancyadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        ArrayAdapter<String> animaltypeadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, animaltype_list);
        animaltypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> animallistadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, animal_list);
        animallistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Only the month, milk and pregnant spinners get fixed adapters here; the type and breed
        // spinners are filled from the server.
        animalprenentmonthspinner.setAdapter(pregnancyMonthadapter);
        animalmilkspinner.setAdapter(animallistadapter);
        animalprenentspinner.setAdapter(pregnancyadapter);

        // Checks the tag number with the server whenever the field holds exactly 12 characters, so
        // a tag the server already knows is flagged before submit.
        editaimaltagNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editaimaltagNo.length() == 12) {
                    editaimaltagNo.setError(null);
                    // The field itself is passed along so the callback marks this row's tag field,
                    // not whichever row the shared fields point at.
                    ApiGetTagNoDetails(editaimaltagNo,api_token,editaimaltagNo.getText().toString());
                }
            }
        });
        // Turns the selected type position into its id through animalNameIds, which holds ids in
        // the same order as the spinner labels. It then requests that type's breeds into this
        // row's breed spinner and breed layout. When getAnimalMaster sets the adapter, the spinner
        // selects its first type, which also reaches this listener.
        animaltypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String animal_id=animalNameIds.get(position).toString();
                Log.d(TAG, "onItemSelected: "+animalNameIds.get(position).toString());
                if (animal_id!="0"){
                    getAnimalBreedMaster(api_token, animalbreedspinner,animal_id,breedLayout);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        animalprenentspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedItem = parentView.getItemAtPosition(position).toString();
                Log.d(TAG, "onItemSelected: "+selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        animalbreedspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedItem = parentView.getItemAtPosition(position).toString();
                Log.d(TAG, "onItemSelected: "+selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // Adjusts the row to the milk status. Heifer hides lactation and fixes it at 0, Dry hides
        // milk production and fixes it at 0, and In Milk shows both. Every selection rewrites both
        // fields, so typed values are lost; for example, switching from In Milk to Dry sets milk
        // production to 0 and empties lactation.
        animalmilkspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedItem = parentView.getItemAtPosition(position).toString();
                Log.d(TAG, "onItemSelected: "+selectedItem);
                // Check if the selected item is "Select" or "Heifer"
                if (selectedItem.equals("Heifer") || selectedItem.equals("Select")) {
                    lactionLayout.setVisibility(View.GONE);
                    editanimallactation.setEnabled(false);
                    editanimallactation.setText("0");
                    editanimallactation.setBackgroundResource(R.drawable.autofil_txt_bg);
                    spinnerErrorText.setVisibility(View.GONE);
                } else {
                    lactionLayout.setVisibility(View.VISIBLE);
                    editanimallactation.setEnabled(true);
                    editanimallactation.setText("");
                    editanimallactation.setBackgroundResource(R.drawable.txt_bg);
                    spinnerErrorText.setVisibility(View.GONE);
                }
                // Dry is tested separately from Heifer. Dry therefore keeps lactation visible and
                // editable, while Heifer keeps milk production visible and empty, which the scan
                // turns into 0.
                if (selectedItem.equals("Dry")) {
                    MilkProductionLayout.setVisibility(View.GONE);
                    editMilkProduction.setText("0");
                }
                else {
                    editMilkProduction.setText("");
                    MilkProductionLayout.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        animalprenentspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String selectedItem = parentView.getItemAtPosition(position).toString();
                Log.d(TAG, "onItemSelected: "+selectedItem);
                // A No answer hides the month label and spinner, and any other answer shows them.
                // Hiding does not reset the month choice.
                if (selectedItem.equals("No")) {
                    txtpgt.setVisibility(View.GONE);
                    animalprenentmonthspinner.setVisibility(View.GONE);
                }
                else {
                    txtpgt.setVisibility(View.VISIBLE);
                    animalprenentmonthspinner.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });


        editMilkProduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editanimallactation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Starts the camera with a FileProvider URI for a fresh file in the DCIM folder, so the
        // full-size photo is written there, and the result arrives in onActivityResult under
        // ANIMAL_IMAGE. If no camera app can handle the intent, the tap does nothing.
        ainmaltPics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createPhotoImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Toast.makeText(AnimalRegistrationActivity.this, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The URI is kept in a field because a camera given EXTRA_OUTPUT may
                        // return no data in its result; onActivityResult crops from this URI
                        // instead.
                        animal_pic_uri = FileProvider.getUriForFile(AnimalRegistrationActivity.this, "com.selvirex.Balinee.fileprovider", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, animal_pic_uri);
                        startActivityForResult(takePictureIntent, ANIMAL_IMAGE);
                    }
                }
            }
        });

        // Follows the same capture path as the animal photo, but the URI goes to
        // animal_tag_pic_uri and the result comes back under ANIMAL_TAG_IMAGE, which leads to the
        // tag photo list.
        ainmaltagPics.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createPhotoImageFile();
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Toast.makeText(AnimalRegistrationActivity.this, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        animal_tag_pic_uri = FileProvider.getUriForFile(AnimalRegistrationActivity.this, "com.selvirex.Balinee.fileprovider", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, animal_tag_pic_uri);
                        startActivityForResult(takePictureIntent, ANIMAL_TAG_IMAGE);
                    }
                }
            }
        });

        // Opens a date picker that allows today or earlier; RegistrationDate writes the picked
        // date.
        editRegistartionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                RegistrationDate();
            }
        });

        // The age is read as a whole number. Under 18 forces the pregnant answer to No and locks
        // the spinner; 18 or more unlocks it and resets the answer to Yes. Typing 24 passes
        // through 2 (No, locked) and ends at Yes and unlocked, while 12 stays at No. An empty
        // field changes nothing.
        editanimalAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: "+s.toString());
                if (!s.toString().equals("")) {
                    int age = Integer.parseInt(s.toString());
                    if (age<18) {
                        // Disable the spinner and set text to "NO"
                        animalprenentspinner.setEnabled(false);
                        // pregnancylist has No at index 1. The selection also runs the pregnant
                        // listener, which hides the month label and spinner.
                        animalprenentspinner.setSelection(1); // Assuming "NO" is at index 1
                        animalprenentspinner.setBackgroundResource(R.drawable.autofil_txt_bg);
                    } else {
                        // Enable the spinner
                        animalprenentspinner.setEnabled(true);
                        animalprenentspinner.setSelection(0); // Assuming "YES" is at index 0
                        animalprenentspinner.setBackgroundResource(R.drawable.txt_bg);
                    }
                }
            }

        });
        // Removes the row held in productView when the tap happens, and lowers count.
        remove_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeView(productView);
            }
        });
        // Appended last, so the row becomes visible only after it is fully wired, and the scan
        // reads it after all older rows.
        layout_list_animal.addView(productView);
    }

    /**
     * Checks one 12-character tag number. If the server answers with status 1 and data, the field
     * is marked Already Exist, and a dialog shows the server message and the Aadhaar number from
     * the first entry of data. Its Active button passes that number and the tag to ApiDeactiveTag.
     * A status of 0 clears the mark, or opens login on an expired session; other outcomes are only
     * logged.
     */
    private void ApiGetTagNoDetails(EditText editaimaltagNo, String api_token, String code) {
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<String> stringCall = apiInterface.checkTagNo(api_token, code);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    dialog.dismiss();
                    Log.d("ContentValues", "onResponse: Success");
                    if (!response.body().isEmpty()) {
                        dialog.dismiss();
                        String responseBodyString = response.body().toString();
                        Log.d("ContentValues", "onResponse: " + response.code());
                        try {
                            JSONObject jsonObject = new JSONObject(responseBodyString);
                            if (jsonObject.optString("status").equals("1"))
                            {
                                // optString turns the data array into text, so this only tests
                                // that data is present and not JSON null; the array itself is read
                                // again below as JSONArray.
                                if (jsonObject.optString("data") != null && !jsonObject.optString("data").equals("null")) {
                                    editaimaltagNo.setError("Already Exist");
                                    editaimaltagNo.requestFocus();
                                    // tagDialog is separate from the progress dialog, built for
                                    // each response and not cancelable, so Close and Active are
                                    // the only ways out.
                                    final Dialog tagDialog;
                                    tagDialog = new Dialog(AnimalRegistrationActivity.this);
                                    tagDialog.setContentView(R.layout.tag_details_layout);
                                    Objects.requireNonNull(tagDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    tagDialog.setCancelable(false);
                                    Button btnClose = tagDialog.findViewById(R.id.btnClose);
                                    Button btnActive = tagDialog.findViewById(R.id.btnActive);
                                    TextView txtaadhar = tagDialog.findViewById(R.id.txtaadhar);
                                    TextView txtmsg = tagDialog.findViewById(R.id.txtmsg);
                                    String aadhar="";
                                    txtmsg.setText(jsonObject.optString("message"));
                                    // Parse the data array
                                    JSONArray dataArray = jsonObject.optJSONArray("data");
                                    // An empty or missing array leaves aadhar as an empty string,
                                    // and that is what the Active button then sends.
                                    if (dataArray != null && dataArray.length() > 0) {
                                        JSONObject firstData = dataArray.optJSONObject(0);
                                        if (firstData != null) {
                                            aadhar = firstData.optString("member_aadhar");
                                            txtaadhar.setText("Aadhar No:"+firstData.optString("member_aadhar"));
                                        }
                                    }
                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tagDialog.dismiss();
                                        }
                                    });
                                    // A final copy is needed because the anonymous click listener
                                    // can capture only effectively final locals, and aadhar is
                                    // assigned more than once.
                                    String finalAadhar = aadhar;
                                    btnActive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            editaimaltagNo.setError(null);
                                            // Sends the captured Aadhaar number and the tag typed
                                            // in this row, then closes the dialog without waiting
                                            // for the server's answer.
                                            ApiDeactiveTag(api_token, finalAadhar,code);
                                            tagDialog.dismiss();
                                        }
                                    });
                                    tagDialog.show();
                                }
                            }
                            else if (jsonObject.optString("status").equals("0"))
                            {
                                dialog.dismiss();
                                editaimaltagNo.setError(null);
                                if (jsonObject.optString("message").equals("Session Expired")) {
                                    Intent gotologin = new Intent(AnimalRegistrationActivity.this, LoginActivity.class);
                                    gotologin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(gotologin);
                                } else {
                                    dialog.dismiss();
                                    Log.d(TAG, "onResponse: " + jsonObject.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("ContentValues", "onResponse: JSON parsing error: " + e.getMessage());
                        }
                    } else {
                        dialog.dismiss();
                        Log.d("ContentValues", "onResponse: Empty response");
                    }
                } else {
                    dialog.dismiss();
                    Log.d("ContentValues", "onResponse: Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Log.d("ContentValues", "onFailure: " + t.getMessage());
                Toast.makeText(AnimalRegistrationActivity.this, "Server Not Responding", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the member's Aadhaar number, the tag number and a fixed 0 to deactiveTag, and shows
     * the server's message for a status of 1 or 0; an expired session opens login instead. The
     * row's tag field keeps its text in every case.
     */
    private void ApiDeactiveTag(String apitoken, String aadharno, String tagno) {
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<String> stringCall = apiInterface.deactiveTag(apitoken, aadharno,tagno, "0");
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    dialog.dismiss();
                    Log.d("ContentValues", "onResponse: Success");
                    if (!response.body().isEmpty()) {
                        dialog.dismiss();
                        String responseBodyString = response.body().toString();
                        Log.d("ContentValues", "onResponse: " + responseBodyString);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBodyString);
                            if (jsonObject.optString("status").equals("1"))
                            {
                                Log.d(TAG, "onResponse: "+jsonObject.optString("message"));
                                Toast.makeText(AnimalRegistrationActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                            else if (jsonObject.optString("status").equals("0"))
                            {
                                dialog.dismiss();
                                if (jsonObject.optString("message").equals("Session Expired")){
                                    Intent gotologin = new Intent(AnimalRegistrationActivity.this, LoginActivity.class);
                                    gotologin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(gotologin);
                                }
                                else {
                                    dialog.dismiss();
                                    Toast.makeText(AnimalRegistrationActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                    Log.d("ContentValues", "onResponse: "+jsonObject.optString("message"));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("ContentValues", "onResponse: JSON parsing error: "+e.getMessage());
                        }
                    }
                    else {
                        dialog.dismiss();
                        Log.d("ContentValues", "onResponse: Empty response");
                    }
                } else {
                    dialog.dismiss();
                    Log.d("ContentValues", "onResponse: Failed");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Log.d("ContentValues", "onFailure: " + t.getMessage());
                Toast.makeText(AnimalRegistrationActivity.this, "Server Not Responding", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void AnimalAgeDate(Spinner animalprenentspinner) {
        Calendar currentDate = Calendar.getInstance();
        int mYear = currentDate.get(Calendar.YEAR);
        int mMonth = currentDate.get(Calendar.MONTH);
        int mDay = currentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog=new DatePickerDialog(new ContextThemeWrapper(AnimalRegistrationActivity.this, R.style.DatePickerDialogTheme),new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yearSelected, int monthOfYearSelected,
                                  int dayOfMonthSelected) {
                Calendar selectedDateCal = Calendar.getInstance();
                selectedDateCal.set(yearSelected, monthOfYearSelected, dayOfMonthSelected);

                int ageInMonths = (currentDate.get(Calendar.YEAR) - selectedDateCal.get(Calendar.YEAR)) * 12
                        + (currentDate.get(Calendar.MONTH) - selectedDateCal.get(Calendar.MONTH));
                if (ageInMonths < 18) {
                    // Disable the spinner
                    animalprenentspinner.setEnabled(false);
                    animalprenentspinner.setSelection(2);
                    animalprenentspinner.setBackgroundResource(R.drawable.autofil_txt_bg);
                    editanimalAge.setText((monthOfYearSelected + 1) + "-" + yearSelected);
                } else {
                    // Enable the spinner
                    animalprenentspinner.setEnabled(true);
                    animalprenentspinner.setSelection(0);
                    editanimalAge.setText((monthOfYearSelected + 1) + "-" + yearSelected);
                    animalprenentspinner.setBackgroundResource(R.drawable.txt_bg);
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Shows a date picker that starts at today and stops at the current time, and writes the
     * choice into editRegistartionDate.
     */
    private void RegistrationDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog=new DatePickerDialog(new ContextThemeWrapper(AnimalRegistrationActivity.this, R.style.DatePickerDialogTheme),new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based, hence the + 1. The text is not zero-padded, so
                // the fifth of March is written as 5-3- and the year, where currentdate would read
                // 05-03-.
                editRegistartionDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }
        }, mYear, mMonth, mDay);
        // Capping the picker at the current time keeps future dates out.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }
    private void PregnentDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog=new DatePickerDialog(new ContextThemeWrapper(AnimalRegistrationActivity.this, R.style.DatePickerDialogTheme),new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    /**
     * Creates an empty, uniquely named .jpg in a Dairy Member Registration folder under the shared
     * DCIM directory. The name is SWMR, then the current time as yyyyMMdd_HHmmss, then an
     * underscore; createTempFile adds random digits before .jpg, so two files made in the same
     * second still differ. It supplies both the camera's output file and the final cropped JPEG.
     */
    private File createPhotoImageFile() throws IOException {
        String imageFileName = "SWMR" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Dairy Member Registration");
        // If the folder cannot be created, createTempFile throws IOException, and each caller
        // shows the message as a toast.
        if (!storageDir.exists()) storageDir.mkdirs();
        return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
        );
    }
    /**
     * requestCode is the crop code, so the cropped result comes back to onActivityResult under 11
     * or 22 rather than under the camera code.
     */
    private void performCrop(Uri photoUri, Integer requestCode) {
        startActivityForResult(CropImage.activity(photoUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .getIntent(this), requestCode);
    }
    /**
     * Chains the two steps of each photo. A camera result (1 or 2) starts the crop on the URI the
     * camera wrote to, and a crop result (11 or 22) goes to processImage or shows the crop error.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or crop ends the chain with nothing added to the lists. The file
        // created for the camera stays on disk.
        if (resultCode == RESULT_CANCELED)
            return;
        // The crop library's error code is let through so the crop branches can show its error;
        // any other result code is ignored.
        if (resultCode == RESULT_OK || resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            if (requestCode == ANIMAL_IMAGE) {
                performCrop(animal_pic_uri,ANIMAL_IMAGE_CROP);
           } else if (requestCode == ANIMAL_IMAGE_CROP) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    processImage(result.getUri(), true);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Toast.makeText(AnimalRegistrationActivity.this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onActivityResult: Error" + error);
                }
            }else if (requestCode == ANIMAL_TAG_IMAGE) {
                performCrop(animal_tag_pic_uri,ANIMAL_TAG_IMAGE_CROP);
            }
            else if (requestCode == ANIMAL_TAG_IMAGE_CROP) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    processImage(result.getUri(), false);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Toast.makeText(AnimalRegistrationActivity.this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onActivityResult: Error" + error);
                }
            }
        }

    }
    /*Process the cropped image in this method;*/
    private void processImage(Uri outputFileUri, boolean isAnimalImage) {
        // Copies the cropped image into a new file as a JPEG at quality 80, previews it in the
        // current photo view field, adds the file to the matching image list and asks the media
        // scanner to index it. An IOException from creating, decoding or writing shows a toast and
        // adds nothing to the lists.
        try {
            // The file field is set before decoding, so it points at the new file even if a later
            // step fails.
            File photoFile = createPhotoImageFile();
            if (isAnimalImage) {
                Anima_Image_File = photoFile;
            } else {
                Anima_Tag_Image_File = photoFile;
            }
            Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), outputFileUri);
            FileOutputStream fos = new FileOutputStream(photoFile);
            selectedImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();

            if (isAnimalImage) {
                Glide.with(this)
                        .load(photoFile)
                        .placeholder(R.drawable.farmer)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(ainmaltPics);
                animal_pic_url = photoFile.getAbsolutePath();
                // This is the only place photos enter the upload lists. Each crop adds one more
                // file, so retaking a photo adds a second file rather than replacing the first.
                animalImageList.add(photoFile);
            } else {
                Glide.with(this)
                        .load(photoFile)
                        .placeholder(R.drawable.farmer)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(ainmaltagPics);
                animal_tag_url = photoFile.getAbsolutePath();
                animalTagImageList.add(photoFile);
            }
            Log.d("tag", "Absolute Url of Image is " + photoFile.getAbsolutePath());
            // Asks the media scanner to add the new file to the media store; the upload reads the
            // file directly and does not depend on this.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(photoFile);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
            Log.d("tag", "onActivityResult: " + (isAnimalImage ? "ANIMAL_PIC_CROP" : "ANIMAL_TAG_PIC_CROP") + " " + (isAnimalImage ? animal_pic_url : animal_tag_url));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(AnimalRegistrationActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Downloads the animal types and fills the given type spinner, with no progress dialog. On a
     * status of 1 it parses each id and animal_type pair in server order, then builds the name and
     * id lists at matching positions, which lets the type listener and the scan map a spinner
     * position to an id. Other outcomes leave the lists cleared and the spinner without a new
     * adapter, with a log line or, on network failure, a toast.
     */
    private void getAnimalMaster(String api_token, Spinner animaltypespinner) {
        // The lists are cleared when the request starts, not when it answers, so they stay empty
        // until the response is parsed.
        animalTypelist.clear();
        animalNames.clear();
        animal_nameId.clear();
        animal_name.clear();
        animalNameIds.clear();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        Call<String> stringCall = apiInterface.getAnimal(api_token);
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("ContentValues", "onResponse: Success");
                    if (!response.body().isEmpty()) {
                        String responseBodyString = response.body().toString();
                        Log.d("ContentValues", "onResponse: " + responseBodyString);
                        try {
                            JSONObject jsonObject = new JSONObject(responseBodyString);
                            if (jsonObject.optString("status").equals("1")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // getInt and getString throw on a missing or mistyped field. The
                                // catch then abandons the rest, so the spinner gets no adapter
                                // even though earlier entries reached animalTypelist.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    AnimalListModel listModel = new AnimalListModel();
                                    listModel.setId(object.getInt("id"));
                                    listModel.setName(object.getString("animal_type"));
                                    animalTypelist.add(listModel);
                                }
                                // Extract animal names from the AnimalType list
                                for (AnimalListModel animalType : animalTypelist) {
                                    animalNames.add(animalType.getName());
                                }
                                for (AnimalListModel animalType : animalTypelist) {
                                    animalNameIds.add(animalType.getId());
                                }
                                // Update the Spinner with the extracted animal names
                                // The adapter is built on the list itself, so any later change to
                                // animalNames also changes what this spinner holds.
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(AnimalRegistrationActivity.this,
                                        android.R.layout.simple_spinner_item, animalNames);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                animaltypespinner.setAdapter(dataAdapter);
                            } else if (jsonObject.optString("status").equals("0")) {
                                if (jsonObject.optString("message").equals("Session Expired")) {
                                    Intent gotologin = new Intent(AnimalRegistrationActivity.this, LoginActivity.class);
                                    gotologin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(gotologin);
                                } else {
                                    Log.d("ContentValues", "onResponse: " + jsonObject.optString("message"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("ContentValues", "onResponse: JSON parsing error: " + e.getMessage());
                        }
                    } else {
                        Log.d("ContentValues", "onResponse: Empty response");
                    }
                } else {
                    Log.d("ContentValues", "onResponse: Failed");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("ContentValues", "onFailure: " + t.getMessage());
                Toast.makeText(AnimalRegistrationActivity.this, "Server Not Responding", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Downloads the breeds of one animal type into the given row's breed spinner. breedLayout is
     * shown only when a status of 1 arrives and hidden on every other outcome. Breeds are parsed
     * like types, into names and ids at matching positions.
     */
    private void getAnimalBreedMaster(String api_token, Spinner animalbreedspinner,String animal_id,LinearLayout breedLayout) {
            animalBreedlist.clear();
            // animalBreedNames gets a new list instead of being cleared, so an adapter built on
            // the previous list keeps its entries; animalBreedNameIds is cleared in place.
            animalBreedNames = new ArrayList<>();
            breed_name.clear();
            animalBreedNameIds.clear();
            ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

            Call<String> stringCall = apiInterface.getBreed(api_token, animal_id);
            stringCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        Log.d("ContentValues", "onResponse: Success");
                        if (!response.body().isEmpty()) {
                            String responseBodyString = response.body().toString();
                            Log.d("ContentValues", "onResponse: " + responseBodyString);
                            try {
                                JSONObject jsonObject = new JSONObject(responseBodyString);
                                if (jsonObject.optString("status").equals("1")) {
                                    breedLayout.setVisibility(View.VISIBLE);
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        AnimalListModel listModel = new AnimalListModel();
                                        listModel.setId(object.getInt("id"));
                                        listModel.setName(object.getString("breed_name"));
                                        animalBreedlist.add(listModel);
                                    }
                                    // Extract breed names from the breed list
                                    for (AnimalListModel breed : animalBreedlist) {
                                        animalBreedNames.add(breed.getName());
                                    }
                                    // Extract breed ids from the breed list
                                    for (AnimalListModel breed : animalBreedlist) {
                                        animalBreedNameIds.add(breed.getId());
                                    }
                                    // Update the Spinner with the extracted breed names
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(AnimalRegistrationActivity.this,
                                            android.R.layout.simple_spinner_item, animalBreedNames);
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    animalbreedspinner.setAdapter(dataAdapter);
                                } else if (jsonObject.optString("status").equals("0")) {
                                    // A status of 0 hides the breed row, but its spinner keeps any
                                    // adapter an earlier lookup set.
                                    breedLayout.setVisibility(View.GONE);
                                    if (jsonObject.optString("message").equals("Session Expired")) {
                                        Intent gotologin = new Intent(AnimalRegistrationActivity.this, LoginActivity.class);
                                        gotologin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(gotologin);
                                    } else {
                                        Log.d("ContentValues", "onResponse: " + jsonObject.optString("message"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.d("ContentValues", "onResponse: JSON parsing error: " + e.getMessage());
                            }
                        } else {
                            breedLayout.setVisibility(View.GONE);
                            Log.d("ContentValues", "onResponse: Empty response");
                        }
                    } else {
                        breedLayout.setVisibility(View.GONE);
                        Log.d("ContentValues", "onResponse: Failed");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    breedLayout.setVisibility(View.GONE);
                    Log.d("ContentValues", "onFailure: " + t.getMessage());
                    Toast.makeText(AnimalRegistrationActivity.this, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        }

}
