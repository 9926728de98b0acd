/*
 * Drives one member form through its whole life: onCreate binds every view, gives the fixed-list
 * spinners their adapters, wires the listeners, fills the MCC, MPP and village choices from the
 * local master tables and then calls loadForm. Submit runs validate synchronously and then a chain
 * of server checks, checkAadhar, checkAccount and checkTransaction, each starting the next only
 * from its callback and ending in sendForm, which posts 70 text parts and six picture parts
 * through submitCall. Save Offline and Save Draft copy the same fields into a FormModel or a
 * FormModelRunning, and showForm and showDraft do the reverse. These paths share pictures,
 * strmcc_code and strmpp_code, strdecleration, strupiRecived and the latitude/longitude pair.
 */
package com.selvirex.Balinee.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.draft_form_database.FormModelRunning;
import com.selvirex.Balinee.draft_form_database.ViewModalRunning;
import com.selvirex.Balinee.model.SpinnerModel;
import com.selvirex.Balinee.room.DBHelper;
import com.selvirex.Balinee.room.DBHelperMCC;
import com.selvirex.Balinee.room.DBHelperMPP;
import com.selvirex.Balinee.room.OfflineData;
import com.selvirex.Balinee.room.OfflineDataMCC;
import com.selvirex.Balinee.room.OfflineDataMpp;
import com.selvirex.Balinee.save_form_database.FormModel;
import com.selvirex.Balinee.save_form_database.ViewModal;
import com.selvirex.Balinee.scan.AadharCard;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;
import com.selvirex.Balinee.util.GpsTracker;
import com.selvirex.Balinee.util.ImageDownloader;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member form: the data ViewSubmittedFormActivity shows in its nine sections, as inputs. This
 * screen starts it empty for a new member; Open_Draft_Form_Activity, SaveFormUpdateActivity,
 * SyncFormSubmitActivity and UpdateActivity extend it and differ only in loadForm (where the values
 * come from) and in what Submit and the two save buttons do with them.
 * Spinner codes are the positions in the lists below, which are ViewSubmittedFormActivity's lists;
 * they are the ints FormModel stores.
 */
public class MainActivity extends AppCompatActivity {
    Toolbar toolbar;
    EditText editAadharCardNo, editApplicationName, editHusbnad_father, editAge, editMilkProducerName, editPoolingPointCode;
    EditText editHouse, editVillage, editPostoffice, editTeshsil, editDistrict, editState, editPincode, editMobile, editLandlineno, editEmail;
    EditText editMilkdateno, h1, h2, h3, h4, d1, d2, d3, d4, m1, m2, m3, m4, editMilkProduction, editHouseHoldConsumption, editMarketSurplus;
    EditText editAccountHolderName, editAccountNo, editReBankAccountNo, editIfscCode, editBankName, editBranchName;
    EditText editNomineeName, editNAddress, editDoB, editGardiansName;
    EditText editAdmissionFee, editShareQuantity, editReciveAmount, editFIfsc, editFBankName, editFBranchName, editReciptNo, editReceiptdate, editFAmount, edittransId;
    AutoCompleteTextView editRevenueVillName, editHemlet;
    TextView editFormNo, diffAge, editmccCode, editMppCode, editRevenueVillCode, editPteshsil, editPdistrict, paymentRecived_Txt;
    Spinner sSpinner, genderSpinner, castSpinner, educationSpinner, relationSpinner, cashSpinner, shgSpinner, mccNameSpinner, mppNameSpinner;
    /**
     * The six family rows: index i of editName, editAgeN, gSpinner, rSpinner and radioN together
     * make row i, which relation(i), readForm and readDraft read and showForm and showDraft fill.
     */
    EditText[] editName = new EditText[6];
    EditText[] editAgeN = new EditText[6];
    Spinner[] gSpinner = new Spinner[6];
    Spinner[] rSpinner = new Spinner[6];
    RadioButton[] radioN = new RadioButton[6];
    ImageView scanAadhar;
    Button btnVerifiedName, btnSubmit, btnSaveOffline, btnSaveDraft;

    /**
     * The six pictures by index: Aadhaar front, Aadhaar back, passbook, farmer photo, signature or
     * thumb, payment slip. pictures holds their local file paths; the part names are the ones the
     * sync-member upload gives them.
     */
    ImageView[] docImages = new ImageView[6];
    /**
     * A slot stays null until a photo is taken or a stored path or URL has been shown. validate
     * refuses while any slot is null, as long as picturesRequired is true.
     */
    String[] pictures = new String[6];
    /**
     * pictureIds, placeholders, pictureParts and pictureNames are parallel to docImages and
     * pictures. Reordering one of these arrays without the others would put a photo under the
     * wrong upload part, placeholder or prompt.
     */
    int[] pictureIds = {R.id.docPassAadharFrontImg, R.id.docPassAadharBackImg, R.id.docPassImge, R.id.docFarmerImg, R.id.imgThumb, R.id.img3};
    int[] placeholders = {R.drawable.aadhar_front, R.drawable.aadhar_back, R.drawable.bankpassbook, R.drawable.farmer, R.drawable.thumb, R.drawable.slipimg};
    String[] pictureParts = {"farmer_aadhar_front_file", "farmer_aadhar_back_file", "farmer_passbook_file", "farmer_pic_file", "farmer_Signature", "payment_receipt"};
    String[] pictureNames = {"Aadhaar Front", "Aadhaar Back", "Passbook", "Farmer Photo", "Signature / Thumb", "Payment Slip"};
    /**
     * Lets onActivityResult tell a camera result apart from a QR scan result.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 101;
    /**
     * takePhoto sets these before the camera opens and onActivityResult reads them, so only one
     * capture can be in progress at a time; a second takePhoto replaces the pending target.
     */
    int photoIndex;
    File photoFile;
    Uri photo_uri;

    /**
     * Position 0 of each list is the prompt, and a selected position is the code that is stored
     * and sent. Inserting or reordering entries changes what already stored codes mean.
     */
    String[] genderlist = {"-Select Gender-", "Male", "Female"};
    String[] castlist = {"-Select Cast-", "General", "OBC","ST/SC"};
    String[] relationlist = {"-Select Relation-", "Mother", "Father","Son","Daughter","Sister","Brother","Husband","Wife","Daughter In Law","Father In law","Mother In Law","Other"};
    /**
     * fillFromAadhar relies on these positions: 1 is chosen for a W/O relation and 2 for S/O or
     * D/O.
     */
    String[] clist = {"-Select-","HUSBAND", "FATHER"};
    /**
     * This list has no prompt entry, so position 0 is "Yes"; code() falls back to 0, which selects
     * "Yes" for an unrecognised stored value.
     */
    String[] sghlist = {"Yes", "No"};
    String[] cashlist = {"Select Amount Type","Cash", "Cheque/DD"};
    String[] educationlist = {"-Select Education Level-","SSC","Secondary","Primary","Post Graduate" ,"Illiterate", "HSC", "8th", "10th","12th Pass","Diploma/ITI","Graduate" };

    /**
     * The three MCC lists are parallel by spinner position. The name list shows "name(code)", for
     * example "Plant(M01)".
     */
    ArrayList<SpinnerModel> mccdatalist = new ArrayList<>();
    ArrayList<String> mccNamelist = new ArrayList<>();
    ArrayList<String> mccCodelist = new ArrayList<>();
    /**
     * The MPP lists are rebuilt by chooseMcc on each MCC change and are parallel by position in
     * the same way.
     */
    ArrayList<SpinnerModel> mppdatalist = new ArrayList<>();
    ArrayList<String> mppNamelist = new ArrayList<>();
    ArrayList<String> mppCodelist = new ArrayList<>();
    /**
     * Rows for the chosen MCC and MPP, read by chooseMpp. A village name can appear in several
     * rows (one per hamlet), and the village click handler takes the first row with the name.
     */
    List<OfflineData> villageList = new ArrayList<>();
    /**
     * The chosen MCC and MPP. A loaded form sets them before APPFatchMCC, which then selects them
     * in the spinners.
     */
    String strmcc_code, strmcc_name, strmpp_code, strmpp_name;

    SharedPreferences sharedPref;
    String api_token, currentdate;
    AlertDialog dialog;
    DBHelper dbHelper;
    DBHelperMCC dbHelperMCC;
    DBHelperMPP dbHelperMPP;
    ViewModal viewModal;
    ViewModalRunning viewModalRunning;
    GpsTracker gpsTracker;
    /**
     * A value of exactly 0.0 in both is treated as "no fix" by onRequestPermissionsResult,
     * showForm and showDraft.
     */
    double latitude, longitude;
    /**
     * strdecleration is "Yes" or "No" from the self-declaration dialog. strupiRecived becomes
     * "Yes" only after a transaction id passes checkTransaction's server check, and goes back to
     * "No" when the id is left empty.
     */
    String strdecleration = "No", strupiRecived = "No";
    /**
     * Set by the screen whose record the server already holds as a registered member
     * (UpdateActivity): its own Aadhaar, account and transaction id are not checked again while
     * unchanged.
     */
    boolean onServer = false;
    /**
     * When false, validate skips the check that all six pictures are present.
     */
    boolean picturesRequired = true;
    /**
     * Set only by showForm, from the record being reopened. checkAadhar, checkAccount and
     * checkTransaction compare against them when onServer is true.
     */
    String loadedAadhar, loadedAccount, loadedTransId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // With the orientation fixed, rotating the device does not recreate the activity, so
        // in-memory state that is not kept in a Bundle survives. This includes pictures, photoFile
        // and the MCC/MPP choice.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dialog = new SpotsDialog(this, "");
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once here. An empty token still gets sent, and the server's session-expired answer
        // then leads to logout.
        api_token = sharedPref.getString("api_token", "");
        // DBHelper supplies village and hamlet rows, DBHelperMCC the MCC list and DBHelperMPP the
        // MPPs of an MCC. Together they feed APPFatchMCC, chooseMcc and chooseMpp.
        dbHelper = new DBHelper(this, null);
        dbHelperMCC = new DBHelperMCC(this);
        dbHelperMPP = new DBHelperMPP(this);
        viewModal = ViewModelProviders.of(this).get(ViewModal.class);
        viewModalRunning = ViewModelProviders.of(this).get(ViewModalRunning.class);
        // Today's date in the same dd-MM-yyyy form that age() parses, for example "05-03-2024". It
        // becomes the default milk date.
        currentdate = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

        toolbar = findViewById(R.id.toolbar);
        // docImages[i] lines up with pictures[i] and pictureParts[i] through the shared index.
        for (int i = 0; i < 6; i++) {
            docImages[i] = findViewById(pictureIds[i]);
        }
        editFormNo = findViewById(R.id.editFormNo);
        editAadharCardNo = findViewById(R.id.editAddharNo);
        scanAadhar = findViewById(R.id.scanAadharQr);
        editApplicationName = findViewById(R.id.editApplicationName);
        // spinner() finds the view and attaches a simple adapter over the given list, so position
        // equals list index.
        sSpinner = spinner(R.id.sSpinner, clist);
        editHusbnad_father = findViewById(R.id.editHusband_father);
        genderSpinner = spinner(R.id.genderSpinner, genderlist);
        editAge = findViewById(R.id.editAge);
        diffAge = findViewById(R.id.diffAge);
        castSpinner = spinner(R.id.castSpinner, castlist);
        educationSpinner = spinner(R.id.educationSpinner, educationlist);

        editMilkProducerName = findViewById(R.id.editProducerName);
        mccNameSpinner = findViewById(R.id.mccNameSpinner);
        editmccCode = findViewById(R.id.editmccCode);
        mppNameSpinner = findViewById(R.id.mppNameSpinner);
        editMppCode = findViewById(R.id.editMPPCode);
        editRevenueVillName = findViewById(R.id.editrevName);
        editRevenueVillCode = findViewById(R.id.editrevCode);
        editPteshsil = findViewById(R.id.editPTehsil);
        editPdistrict = findViewById(R.id.editPDistricts);
        editPoolingPointCode = findViewById(R.id.editPoolingPointCode);

        editHouse = findViewById(R.id.editHouseno);
        editHemlet = findViewById(R.id.editHelmet);
        editVillage = findViewById(R.id.editVillage);
        editPostoffice = findViewById(R.id.editPostoffice);
        editTeshsil = findViewById(R.id.editTeshsil);
        editDistrict = findViewById(R.id.editDistrictss);
        editState = findViewById(R.id.editState);
        editPincode = findViewById(R.id.editPincode);
        editMobile = findViewById(R.id.editMobile);
        editLandlineno = findViewById(R.id.editLandline);
        editEmail = findViewById(R.id.editEmail);

        editMilkdateno = findViewById(R.id.editMilkdateno);
        h1 = findViewById(R.id.h1);
        h2 = findViewById(R.id.h2);
        h3 = findViewById(R.id.h3);
        h4 = findViewById(R.id.h4);
        d1 = findViewById(R.id.d1);
        d2 = findViewById(R.id.d2);
        d3 = findViewById(R.id.d3);
        d4 = findViewById(R.id.d4);
        m1 = findViewById(R.id.m1);
        m2 = findViewById(R.id.m2);
        m3 = findViewById(R.id.m3);
        m4 = findViewById(R.id.m4);
        editMilkProduction = findViewById(R.id.editMilkProduction);
        editHouseHoldConsumption = findViewById(R.id.editHouseHoldeConsuption);
        editMarketSurplus = findViewById(R.id.editMarketSurplus);

        editAccountHolderName = findViewById(R.id.editAccountHolderName);
        btnVerifiedName = findViewById(R.id.btnverifyname);
        editAccountNo = findViewById(R.id.editBankAccountNo);
        editReBankAccountNo = findViewById(R.id.editReBankAccountNo);
        editIfscCode = findViewById(R.id.editIFSCcode);
        editBankName = findViewById(R.id.editBankName);
        editBranchName = findViewById(R.id.editBranchName);

        int[] nameIds = {R.id.editName1, R.id.editName2, R.id.editName3, R.id.editName4, R.id.editName5, R.id.editName6};
        int[] ageIds = {R.id.editAge1, R.id.editAge2, R.id.editAge3, R.id.editAge4, R.id.editAge5, R.id.editAge6};
        int[] genderIds = {R.id.genderSpinner1, R.id.genderSpinner2, R.id.genderSpinner3, R.id.genderSpinner4, R.id.genderSpinner5, R.id.genderSpinner6};
        int[] relationIds = {R.id.relationSpinner1, R.id.relationSpinner2, R.id.relationSpinner3, R.id.relationSpinner4, R.id.relationSpinner5, R.id.relationSpinner6};
        int[] radioIds = {R.id.radioN1, R.id.radioN2, R.id.radioN3, R.id.radioN4, R.id.radioN5, R.id.radioN6};
        // Builds the six family rows by index, each with its own gender and relation spinners over
        // the shared lists.
        for (int i = 0; i < 6; i++) {
            editName[i] = findViewById(nameIds[i]);
            editAgeN[i] = findViewById(ageIds[i]);
            gSpinner[i] = spinner(genderIds[i], genderlist);
            rSpinner[i] = spinner(relationIds[i], relationlist);
            radioN[i] = findViewById(radioIds[i]);
            // One family member at most is marked as the nominee.
            radioN[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking the other buttons calls this listener again with isChecked false,
                    // which does nothing, so the loop cannot recurse.
                    if (isChecked) {
                        for (RadioButton other : radioN) {
                            if (other != buttonView) other.setChecked(false);
                        }
                    }
                }
            });
        }

        editNomineeName = findViewById(R.id.editNomineeName);
        relationSpinner = spinner(R.id.relationSpinner, relationlist);
        editNAddress = findViewById(R.id.editNAddressName);
        editDoB = findViewById(R.id.editNomineeDOB);
        editGardiansName = findViewById(R.id.editgardianName);

        editAdmissionFee = findViewById(R.id.editAdmissionFee);
        editShareQuantity = findViewById(R.id.editShareQuantity);
        editReciveAmount = findViewById(R.id.editRecieveAmount);
        cashSpinner = spinner(R.id.cashSpinner, cashlist);
        editFIfsc = findViewById(R.id.editFIfsc);
        editFBankName = findViewById(R.id.editFBankName);
        editFBranchName = findViewById(R.id.editFBranchName);
        editReciptNo = findViewById(R.id.editReciptNo);
        editReceiptdate = findViewById(R.id.editReciptDate);
        editFAmount = findViewById(R.id.editFAmount);
        edittransId = findViewById(R.id.edittransId);
        paymentRecived_Txt = findViewById(R.id.paymentTextView);
        shgSpinner = spinner(R.id.shgSpinner, sghlist);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSaveOffline = findViewById(R.id.save_button);
        btnSaveDraft = findViewById(R.id.Save_button);

        // Set before loadForm, so a loaded record's milk date replaces it.
        editMilkdateno.setText(currentdate);
        // Starts as "No"; only checkTransaction or a loaded record changes it.
        paymentRecived_Txt.setText(strupiRecived);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scanAadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result comes back through onActivityResult, where
                // IntentIntegrator.parseActivityResult recognises it by its own request code.
                new IntentIntegrator(MainActivity.this)
                        .setCaptureActivity(CaptureActivityPortrait.class)
                        .setOrientationLocked(true)
                        .setBeepEnabled(true)
                        .setPrompt("Scan the QR code on the Aadhaar card")
                        .initiateScan();
            }
        });
        editAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The date-of-birth field is re-parsed on every edit, so diffAge stays blank while
                // a date is half typed and shows the age once it parses. For example, "15-08-1990"
                // typed in March 2024 shows 33.
                diffAge.setText(age(s.toString()));
            }
        });
        btnVerifiedName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfDecleration();
            }
        });
        mccNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // APPFatchMCC and chooseMcc already load the lists for the selected code, and the
                // spinner reports its selection afterwards. The comparison lets only a real change
                // of MCC rebuild the MPP list.
                if (!mccCodelist.get(position).equals(strmcc_code)) chooseMcc(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mppNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Same guard as for the MCC spinner: chooseMcc has already called chooseMpp for
                // this code, so only a different MPP reloads the villages.
                if (!mppCodelist.get(position).equals(strmpp_code)) chooseMpp(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        editRevenueVillName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dropdown shows de-duplicated names. The first row whose village name matches
                // fills the code, tehsil and district.
                String name = parent.getItemAtPosition(position).toString();
                for (OfflineData row : villageList) {
                    if (name.equals(row.getVillageName())) {
                        chooseVillage(row);
                        break;
                    }
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate runs on the UI thread. Only if it passes does the asynchronous check
                // chain start, and sendForm is reached only from its last callback.
                if (validate()) checkAadhar();
            }
        });
        btnSaveOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving offline needs the same checks as Submit but makes no server calls. Save
                // Draft on the next button has no checks, so partial forms can be kept.
                if (validate()) saveOffline();
            }
        });
        btnSaveDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDraft();
            }
        });

        // The request is answered later in onRequestPermissionsResult with code 1. The tracker is
        // read straight away, so without permission the first values may be 0.0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        gpsTracker = new GpsTracker(this);
        latitude = gpsTracker.getLatitude();
        longitude = gpsTracker.getLongitude();

        // The MCC list must exist before loadForm. showForm and showDraft set the stored MCC and
        // MPP codes and call APPFatchMCC again to select them.
        APPFatchMCC();
        loadForm();
    }

    /**
     * The location permission asked for in onCreate: once granted, the form takes the device's fix.
     * Without a fix it keeps the location it has (a reopened form's stored one).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request made in onCreate uses code 1.
        if (requestCode != 1) return;
        gpsTracker = new GpsTracker(this);
        // The fix is taken if either coordinate is non-zero. A tracker that still reads 0.0 for
        // both leaves the earlier values untouched.
        if (gpsTracker.getLatitude() != 0.0 || gpsTracker.getLongitude() != 0.0) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        }
    }

    /**
     * Fills the form from the screen's record. A new member form starts empty.
     */
    protected void loadForm() {
    }

    private Spinner spinner(int id, String[] list) {
        Spinner spinner = findViewById(id);
        ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(ad);
        return spinner;
    }

    /**
     * The code of a value shown as a name or sent as a number: a number is taken as it is, a name
     * by its place in the list, anything else is 0 (the prompt).
     */
    int code(String[] list, String value) {
        // A null value gives the prompt code 0.
        if (value == null) return 0;
        value = value.trim();
        // Only plain digits count as a number. For genderlist, "2" gives 2, "5" gives 0 (past the
        // 3 entries), "female" gives 2 through the case-insensitive name match, and "-1" fails
        // both tests and gives 0.
        if (value.matches("\\d+")) {
            int code = Integer.parseInt(value);
            return code < list.length ? code : 0;
        }
        for (int i = 0; i < list.length; i++) {
            if (list[i].equalsIgnoreCase(value)) return i;
        }
        return 0;
    }

    void select(Spinner spinner, int code) {
        // An out-of-range code is ignored and the spinner keeps its current selection, which is
        // the prompt on a fresh form. For example, select(genderSpinner, 3) does nothing because
        // there are only 3 entries.
        if (code >= 0 && code < spinner.getCount()) spinner.setSelection(code);
    }

    String text(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Text for a view from a stored or received value: null and the text "null" show as empty.
     */
    String value(String value) {
        // Covers values that were stored or received as the literal text "null" as well as real
        // nulls.
        return value == null || value.equals("null") ? "" : value;
    }

    void fillEmpty(TextView view, String value) {
        // Fills only a blank field, so text typed by the user or taken from the Aadhaar QR is
        // kept.
        if (text(view).isEmpty() && value != null) view.setText(value);
    }

    /**
     * Age in whole years from a "dd-MM-yyyy" date of birth, or "" when it does not parse.
     */
    String age(String dob) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as "32-01-2000"
            // rolls over into the next month instead of failing.
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(dob);
            Calendar birth = Calendar.getInstance();
            birth.setTime(date);
            Calendar now = Calendar.getInstance();
            // The year difference is reduced by one when this year's day-of-year has not yet
            // reached the birth day-of-year. For example, born 15-08-1990 and checked on
            // 10-03-2024: 2024 - 1990 = 34, and day 70 is before day 227, so the age is 33.
            int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) years--;
            return String.valueOf(years);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "animals,dry,in milk" for one milk row; a row left empty is blank (",," for the animal
     * rows, which ViewSubmittedFormActivity shows as empty).
     */
    String milk(EditText h, EditText d, EditText m, String blank) {
        // For example h = "2", d empty and m = "1" gives "2,0,1". Only a row with all three fields
        // empty returns the caller's blank marker, which is ",," for the animal rows and "0,0,0"
        // for the total.
        if (text(h).isEmpty() && text(d).isEmpty() && text(m).isEmpty()) return blank;
        return (text(h).isEmpty() ? "0" : text(h)) + "," + (text(d).isEmpty() ? "0" : text(d)) + "," + (text(m).isEmpty() ? "0" : text(m));
    }

    void showMilk(String value, EditText h, EditText d, EditText m) {
        if (value == null) return;
        // The -1 limit keeps trailing empty strings, so ",," splits into three empty parts that
        // clear the fields. A value with any other number of parts leaves the fields as they are.
        String[] parts = value.split(",", -1);
        if (parts.length == 3) {
            h.setText(parts[0]);
            d.setText(parts[1]);
            m.setText(parts[2]);
        }
    }

    String nominee(int i) {
        // "1" for the row marked as nominee, "0" otherwise; showForm and showDraft check the radio
        // only on "1".
        return radioN[i].isChecked() ? "1" : "0";
    }

    /**
     * "name,gender,age,relation,nominee" for the family row i. An empty row is sent as the marker
     * ViewSubmittedFormActivity skips: ",,," for the first row, ", ,," for the others.
     */
    String relation(int i) {
        if (text(editName[i]).isEmpty()) return i == 0 ? ",,," : ", ,,";
        // For example, name "A", gender Female (2), age "30", relation Mother (1) and the nominee
        // radio checked gives "A,2,30,1,1". The two spinners contribute positions, not their text.
        return text(editName[i]) + "," + gSpinner[i].getSelectedItemPosition() + "," + text(editAgeN[i]) + "," + rSpinner[i].getSelectedItemPosition() + "," + nominee(i);
    }

    // ----- MCC, MPP and village from the local master tables -----

    /**
     * Fills the MCC spinner from the local table and selects strmcc_code (or the first MCC).
     */
    void APPFatchMCC() {
        // The lists are cleared first because APPFatchMCC runs again from showForm and showDraft;
        // without this the entries would be duplicated.
        mccdatalist.clear();
        mccNamelist.clear();
        mccCodelist.clear();
        List<OfflineDataMCC> dataList = dbHelperMCC.getAllMcc();
        for (int i = 0; i < dataList.size(); i++) {
            SpinnerModel smodel = new SpinnerModel();
            smodel.setCode(dataList.get(i).getMcc_code());
            smodel.setName(dataList.get(i).getMcc_name());
            mccdatalist.add(smodel);
            mccNamelist.add(smodel.getName() + "(" + smodel.getCode() + ")");
            mccCodelist.add(smodel.getCode());
        }
        ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mccNamelist);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mccNameSpinner.setAdapter(ad);
        // With an empty MCC table there is nothing to select. strmpp_code stays unset, and
        // validate then asks for an MCC and MPP.
        if (mccCodelist.isEmpty()) return;
        // indexOf returns -1 when strmcc_code is null or no longer in the table, and Math.max
        // turns that into the first MCC. For example, a stored "M07" found at index 3 selects
        // position 3, while a missing code selects 0.
        int position = Math.max(0, mccCodelist.indexOf(strmcc_code));
        mccNameSpinner.setSelection(position);
        // Called directly instead of waiting for the spinner listener, so the MPP list, village
        // and code fields are filled before this method returns.
        chooseMcc(position);
    }

    void chooseMcc(int position) {
        // Records the chosen MCC, then rebuilds the MPP lists and spinner from the MPPs the MPP
        // table holds for that code.
        strmcc_code = mccCodelist.get(position);
        strmcc_name = mccdatalist.get(position).getName();
        editmccCode.setText(strmcc_code);
        mppdatalist.clear();
        mppNamelist.clear();
        mppCodelist.clear();
        List<OfflineDataMpp> dataList = dbHelperMPP.getMppByMcc(strmcc_code);
        for (int i = 0; i < dataList.size(); i++) {
            SpinnerModel smodel = new SpinnerModel();
            smodel.setCode(dataList.get(i).getMpp_code());
            smodel.setName(dataList.get(i).getMpp_name());
            mppdatalist.add(smodel);
            mppNamelist.add(smodel.getName() + "(" + smodel.getCode() + ")");
            mppCodelist.add(smodel.getCode());
        }
        ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mppNamelist);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mppNameSpinner.setAdapter(ad);
        // An MCC with no MPPs clears the MPP choice to "", which makes validate refuse with
        // "Select the MCC and MPP".
        if (mppCodelist.isEmpty()) {
            strmpp_code = "";
            strmpp_name = "";
            editMppCode.setText("");
            return;
        }
        // A stored MPP code that still belongs to this MCC is kept; otherwise the first MPP is
        // chosen, with -1 clamped to 0 as for the MCC.
        int selected = Math.max(0, mppCodelist.indexOf(strmpp_code));
        mppNameSpinner.setSelection(selected);
        chooseMpp(selected);
    }

    /**
     * Reads the villages and hamlets of the chosen MCC and MPP, and takes the village whose code is
     * already in the form, or else the first one.
     */
    void chooseMpp(int position) {
        strmpp_code = mppCodelist.get(position);
        strmpp_name = mppdatalist.get(position).getName();
        editMppCode.setText(strmpp_code);
        // Replaces villageList, which the village click handler searches, with the rows of this
        // MCC/MPP pair.
        villageList = dbHelper.getDataByMccAndMpp(strmcc_code, strmpp_code);
        List<String> villages = new ArrayList<>();
        List<String> hamlets = new ArrayList<>();
        for (OfflineData row : villageList) {
            // Removes duplicate names so each village and hamlet appears once in its dropdown.
            if (!villages.contains(row.getVillageName())) villages.add(row.getVillageName());
            if (!hamlets.contains(row.getHamletName())) hamlets.add(row.getHamletName());
        }
        editRevenueVillName.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, villages));
        editHemlet.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, hamlets));
        // With no rows for this pair, the village fields keep whatever they already show.
        if (villageList.isEmpty()) return;
        OfflineData chosen = villageList.get(0);
        for (OfflineData row : villageList) {
            // Every row is checked and the last one with a matching code wins. A form whose
            // village code field is blank falls back to the first row.
            if (text(editRevenueVillCode).equals(row.getVillageCode())) chosen = row;
        }
        chooseVillage(chosen);
    }

    /**
     * Shows the village's code, tehsil and district, and fills the address fields still empty.
     */
    void chooseVillage(OfflineData row) {
        // The false argument sets the text without filtering, so no suggestion dropdown pops up.
        editRevenueVillName.setText(row.getVillageName(), false);
        editRevenueVillCode.setText(row.getVillageCode());
        editPteshsil.setText(row.getTehsilName());
        editPdistrict.setText(row.getDistrictName());
        // The address section is only completed from the table where blank; text from the QR or a
        // loaded record is kept.
        fillEmpty(editVillage, row.getVillageName());
        // Uses the same no-filter setText as the village name, and only when the hamlet is still
        // blank.
        if (text(editHemlet).isEmpty() && row.getHamletName() != null) editHemlet.setText(row.getHamletName(), false);
        fillEmpty(editTeshsil, row.getTehsilName());
        fillEmpty(editDistrict, row.getDistrictName());
        fillEmpty(editState, row.getStateName());
    }

    // ----- Aadhaar QR and pictures -----

    /**
     * Puts the fields of a scanned Aadhaar QR code into the form.
     */
    void fillFromAadhar(String contents) {
        // A null uid is taken to mean the scanned code was not recognised, and the form is left
        // unchanged.
        AadharCard aadharData = new AadharCard(contents);
        if (aadharData.getUid() == null) {
            Toast.makeText(this, "Not an Aadhaar QR code", Toast.LENGTH_SHORT).show();
            return;
        }
        editAadharCardNo.setText(aadharData.getUid());
        if (aadharData.getName() != null) editApplicationName.setText(aadharData.getName());
        // Only the first letter matters: M selects position 1 (Male) and F selects position 2
        // (Female); anything else leaves the spinner as it is.
        String gender = aadharData.getGender() == null ? "" : aadharData.getGender().toUpperCase();
        if (gender.startsWith("M")) genderSpinner.setSelection(1);
        if (gender.startsWith("F")) genderSpinner.setSelection(2);
        String dob = aadharData.getDob();
        // The date goes into the date-of-birth field in dd-MM-yyyy, which the age watcher parses.
        // For example "1990-08-15" becomes "15-08-1990", "15/08/1990" becomes "15-08-1990", and a
        // card carrying only a birth year of 1990 gives "01-01-1990".
        if (dob != null && dob.matches("\\d{4}-\\d{2}-\\d{2}")) {
            editAge.setText(dob.substring(8) + "-" + dob.substring(5, 7) + "-" + dob.substring(0, 4));
        } else if (dob != null) {
            editAge.setText(dob.replace('/', '-'));
        } else if (aadharData.getYob() != null) {
            editAge.setText("01-01-" + aadharData.getYob());
        }
        String co = aadharData.getCo();
        if (co != null) {
            String upper = co.toUpperCase();
            // W/O selects HUSBAND (1); S/O or D/O selects FATHER (2). The name kept is the text
            // after the first colon, so "S/O: X" becomes "X"; a value without a colon is kept
            // whole.
            if (upper.startsWith("W/O")) sSpinner.setSelection(1);
            if (upper.startsWith("S/O") || upper.startsWith("D/O")) sSpinner.setSelection(2);
            editHusbnad_father.setText(co.contains(":") ? co.substring(co.indexOf(':') + 1).trim() : co);
        }
        String house = value(aadharData.getHouse());
        String street = value(aadharData.getStreet());
        // The comma is added only when both parts are present. For example house "12" and street
        // "Main" give "12, Main", and house "12" with no street gives "12".
        editHouse.setText(house.isEmpty() || street.isEmpty() ? house + street : house + ", " + street);
        // Each address field is overwritten only when the QR carries a value for it, so missing QR
        // fields leave typed text alone.
        if (aadharData.getLoc() != null) editHemlet.setText(aadharData.getLoc(), false);
        if (aadharData.getVtc() != null) editVillage.setText(aadharData.getVtc());
        if (aadharData.getPo() != null) editPostoffice.setText(aadharData.getPo());
        if (aadharData.getSubdist() != null) editTeshsil.setText(aadharData.getSubdist());
        if (aadharData.getDist() != null) editDistrict.setText(aadharData.getDist());
        if (aadharData.getState() != null) editState.setText(aadharData.getState());
        if (aadharData.getPc() != null) editPincode.setText(aadharData.getPc());
    }

    /**
     * Bound in the layout to each picture's camera button; the button's tag is the picture index.
     */
    public void takePhoto(View v) {
        // The tag must be an integer from 0 to 5, naming the index shared by docImages, pictures
        // and pictureParts.
        photoIndex = Integer.parseInt(v.getTag().toString());
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no camera app can handle the intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File file = null;
            try {
                file = createPhotoImageFile();
            } catch (IOException ex) {
                Toast.makeText(MainActivity.this, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
            if (file != null) {
                photoFile = file;
                // The authority must match the FileProvider declared for the app. The camera app
                // writes the full-size photo to this URI, not into the result intent.
                photo_uri = FileProvider.getUriForFile(MainActivity.this, "com.selvirex.Balinee.fileprovider", file);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    private File createPhotoImageFile() throws IOException {
        // createTempFile adds a unique part to the prefix, so two photos taken in the same second
        // still get different files in the DCIM subfolder.
        String imageFileName = "SWMR" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Dairy Member Registration");
        if (!storageDir.exists()) storageDir.mkdirs();
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for any request code other than the scanner's, so
        // camera results fall through to the else branch. A cancelled scan has null contents and
        // changes nothing.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) fillFromAadhar(result.getContents());
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && photoFile != null) {
            // A cancelled capture does not return RESULT_OK, so the picture slot keeps its
            // previous path.
            showPicture(photoIndex, photoFile.getAbsolutePath());
        }
    }

    /**
     * Takes picture i from a local path, or from a server URL, which is first fetched to a file.
     */
    void showPicture(final int i, String path) {
        // An empty or missing path leaves pictures[i] and the image as they were.
        if (path == null || path.isEmpty() || path.equals("null")) return;
        // A URL is downloaded first, and this method is called again with the local file. The
        // isDestroyed check skips a result that arrives after the screen has closed.
        if (path.startsWith("http")) {
            new ImageDownloader(this, new ImageDownloader.ImageDownloadListener() {
                @Override
                public void onImageDownloaded(File imageFile) {
                    if (imageFile != null && !isDestroyed()) showPicture(i, imageFile.getAbsolutePath());
                }
            }).execute(path);
            return;
        }
        // Only a local path is recorded, so a server picture counts for validate and sendForm only
        // once its download has finished.
        pictures[i] = path;
        // Both Glide caches are bypassed, so the file is read from disk every time and a file
        // rewritten at the same path is not shown from a stale cache.
        Glide.with(this)
                .load(new File(path))
                .placeholder(placeholders[i])
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(docImages[i]);
    }

    /**
     * The self-declaration of ViewSubmittedFormActivity, with its checkbox: ticking it sets
     * self_declare to "Yes".
     */
    public void SelfDecleration() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dicleration_form);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The dialog's views can only be looked up after show(), because the layout given to
        // setView is inflated then.
        final Button btnprocced = alertDialog.findViewById(R.id.btnprocced);
        final CheckBox btncheckBox = alertDialog.findViewById(R.id.btncheckBox);
        final TextView tvmsg = alertDialog.findViewById(R.id.txtapplicationmsg);
        final TextView textmpp = alertDialog.findViewById(R.id.textmpp);
        final TextView textmccname = alertDialog.findViewById(R.id.textmccname);
        final TextView txtappname = alertDialog.findViewById(R.id.txtappname);
        String strApplicantName = text(editApplicationName);
        // The relation word is the spinner's own text (HUSBAND or FATHER) and is left out while
        // the prompt is selected.
        String strfather_husband = sSpinner.getSelectedItemPosition() > 0 ? sSpinner.getSelectedItem().toString() : "";
        String strfather_husbandName = text(editHusbnad_father);
        // The declaration text is built from the applicant name, relation word and father/husband
        // name, the village and the bank account holder name, as they stand when the dialog opens.
        tvmsg.setText("अनुरोध है कि मैं "+strApplicantName+" "+strfather_husband+" "+strfather_husbandName+" गांव  "+text(editVillage)+" की निवासी हूँ । सहयोग डेयरी संघ की सदस्यता के लिए दिये गए आधार कार्ड में मेरा नाम "+strApplicantName+" "+strfather_husband+" "+strfather_husbandName+"  है जबकि बैंक खाते में मेरा नाम  "+text(editAccountHolderName)+" "+strfather_husband+" "+strfather_husbandName+" लिखा गया है इसलिए मेरा नाम सहयोग डेयरी संघ के रिकॉर्ड में  "+strApplicantName+" "+strfather_husband+" "+strfather_husbandName+"  दर्ज किया जाए ।");
        textmccname.setText("एमसीसी: " + value(strmcc_name));
        textmpp.setText("एमपीपी: " + value(strmpp_name));
        txtappname.setText("नाम: " + strApplicantName);
        // Reopening the dialog shows the earlier answer. The dialog cannot be cancelled, so
        // Proceed is the only way out and always records the checkbox state.
        btncheckBox.setChecked(strdecleration.equals("Yes"));
        btnprocced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strdecleration = btncheckBox.isChecked() ? "Yes" : "No";
                btnVerifiedName.setText("Verify Name Status: " + strdecleration);
                alertDialog.dismiss();
            }
        });
    }

    // ----- checks -----

    /**
     * The checks made before Submit and Save Offline. The first field that fails gets the error
     * and nothing is sent or saved.
     */
    boolean validate() {
        // Only the length of the trimmed text is checked, exactly 12 characters. The checks run in
        // a fixed order and stop at the first failure: Aadhaar, the required fields in array
        // order, account match, MPP, then pictures.
        if (text(editAadharCardNo).length() != 12) {
            editAadharCardNo.setError("Enter the 12 digit Aadhaar number");
            editAadharCardNo.requestFocus();
            return false;
        }
        // The required fields are checked in this order, so the earliest blank one gets the error
        // and focus.
        EditText[] required = {editApplicationName, editHusbnad_father, editAge, editMobile, editVillage, editAccountHolderName, editAccountNo, editReBankAccountNo, editIfscCode, editBankName, editNomineeName};
        for (EditText field : required) {
            if (text(field).isEmpty()) {
                field.setError("Required");
                field.requestFocus();
                return false;
            }
        }
        // The re-entered account number must equal the first one exactly after trimming.
        if (!text(editAccountNo).equals(text(editReBankAccountNo))) {
            editReBankAccountNo.setError("Account numbers do not match");
            editReBankAccountNo.requestFocus();
            return false;
        }
        // value() turns null into "", so both a missing choice and an MCC without MPPs fail here.
        if (value(strmpp_code).isEmpty()) {
            Toast.makeText(this, "Select the MCC and MPP", Toast.LENGTH_SHORT).show();
            return false;
        }
        // picturesRequired is part of the loop condition, so when it is false no picture is
        // checked; otherwise the first missing picture is named in the toast by its pictureNames
        // entry.
        for (int i = 0; picturesRequired && i < 6; i++) {
            if (pictures[i] == null) {
                Toast.makeText(this, "Take the " + pictureNames[i] + " photo", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    void checkAadhar() {
        String aadhar = text(editAadharCardNo);
        // On a record the server already holds, an unchanged Aadhaar skips its server check and
        // the chain moves straight on to the account.
        if (onServer && aadhar.equals(loadedAadhar)) {
            checkAccount();
            return;
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // check() runs checkAccount only when the server reports this Aadhaar as free.
        check(apiInterface.getAadharValidate(api_token, aadhar), editAadharCardNo, "This Aadhaar number is already registered", new Runnable() {
            @Override
            public void run() {
                checkAccount();
            }
        });
    }

    void checkAccount() {
        String account = text(editAccountNo);
        // An unchanged account on a record already on the server skips its check and the chain
        // moves on to the transaction id.
        if (onServer && account.equals(loadedAccount)) {
            checkTransaction();
            return;
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        check(apiInterface.getAccountValidate(api_token, account), editAccountNo, "This account number is already registered", new Runnable() {
            @Override
            public void run() {
                checkTransaction();
            }
        });
    }

    void checkTransaction() {
        String transId = text(edittransId);
        // Without a transaction id nothing is checked and the payment status is sent as "No".
        if (transId.isEmpty()) {
            strupiRecived = "No";
            sendForm();
            return;
        }
        // An unchanged transaction id on a record already on the server is sent without
        // re-checking, and the payment status keeps its loaded value.
        if (onServer && transId.equals(loadedTransId)) {
            sendForm();
            return;
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        check(apiInterface.checkUtri(api_token, transId), edittransId, "This transaction ID is already used", new Runnable() {
            @Override
            public void run() {
                // Only a transaction id the server reports as unused marks the payment as
                // received.
                strupiRecived = "Yes";
                paymentRecived_Txt.setText(strupiRecived);
                sendForm();
            }
        });
    }

    /**
     * One server check: status "1" means the value is already registered, so the field gets the
     * refusal; "0" means it is free and next runs, unless the session has expired.
     */
    private void check(Call<String> call, final EditText field, final String refused, final Runnable next) {
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    Log.d(TAG, "onResponse: " + response.body());
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        // Status "1" stops the chain at this field. Any other status, including a
                        // missing one, continues unless the response reports an expired session.
                        if (obj.optString("status").equals("1")) {
                            field.setError(refused);
                            field.requestFocus();
                        } else if (sessionExpired(obj)) {
                            logout();
                        } else {
                            next.run();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(MainActivity.this, "Server Not Respond", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Server Not Respond", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "Unable to Connect Server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    boolean sessionExpired(JSONObject obj) {
        // Either signal counts: an is_token_expired flag of "1", or a message reading exactly
        // "Session Expired" after trimming.
        return obj.optString("is_token_expired").equals("1") || obj.optString("message").trim().equals("Session Expired");
    }

    void logout() {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Clears every key in the default preferences, not only the session keys the login screen
        // wrote.
        editor.clear();
        editor.apply();
        Toast.makeText(this, "Session Expired.", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP and finish() leave the login screen as the way back in.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // ----- submit -----

    /**
     * Sends the form with every part of the add-member list, in its order.
     */
    void sendForm() {
        // The order of this array is the contract with submitCall: p[0]..p[53] go before the six
        // file parts and p[54]..p[69], 70 values in all, go after them. The trailing comments name
        // the parameter each value lands in, and an entry added or removed anywhere shifts every
        // later index.
        String[] values = {
                api_token,                                  // api_token
                text(editApplicationName),                  // strApplicantName
                text(editHusbnad_father),                   // strfather_husbandName
                String.valueOf(genderSpinner.getSelectedItemPosition()),   // strGender
                text(diffAge),                              // differenceyear
                String.valueOf(castSpinner.getSelectedItemPosition()),     // strCast
                String.valueOf(educationSpinner.getSelectedItemPosition()), // strEducation
                text(editHouse),                            // strHouseNo
                text(editHemlet),                           // strHemlet
                text(editVillage),                          // strVillage
                text(editPostoffice),                       // strPostOffice
                text(editTeshsil),                          // strTeshsil
                text(editDistrict),                         // strDistrict
                text(editState),                            // strState
                text(editPincode),                          // strPinCode
                text(editMobile),                           // strMobileNo
                text(editLandlineno),                       // strLandlineNo
                text(editEmail),                            // email
                text(editAccountHolderName),                // account_holder_name
                strdecleration,                             // self_declare
                text(editAccountNo),                        // s_account_number
                text(editIfscCode),                         // ifsc_code
                text(editBankName),                         // bank_name
                text(editBranchName),                       // branch_name
                text(editNomineeName),                      // strNomineeName
                String.valueOf(relationSpinner.getSelectedItemPosition()), // strApplicant
                text(editNAddress),                         // strNomineeAddress
                text(editGardiansName),                     // strGuardianName
                text(editDoB),                              // strAge
                text(editAge),                              // strDOB
                text(editMilkProducerName),                 // strMilProducerName
                value(strmcc_name),                         // strBMCName
                value(strmcc_code),                         // strmcc_code
                value(strmpp_name),                         // strMPPName
                value(strmpp_code),                         // strmpp_code
                text(editRevenueVillName),                  // strRevenueVillName
                text(editRevenueVillCode),                  // strRevenueVillCode
                text(editPteshsil),                         // strVtehsil
                text(editPdistrict),                        // strVdistrict
                text(editPoolingPointCode),                 // strPoolPointCode
                text(editAadharCardNo),                     // strAadharNo
                text(editAdmissionFee),                     // strAdmissionFee
                text(editShareQuantity),                    // strShareQuantity
                text(editReciveAmount),                     // strReceivedAmount
                String.valueOf(cashSpinner.getSelectedItemPosition()),     // strCash_DD
                text(editFIfsc),                            // fee_ifsc
                text(editFBankName),                        // strFBankName
                text(editFBranchName),                      // strFBranchName
                text(editReciptNo),                         // strReceiptNo
                text(editReceiptdate),                      // strReceiptDate
                text(editFAmount),                          // strFAmount
                text(edittransId),                          // transaction_id
                strupiRecived,                              // payment_status
                String.valueOf(shgSpinner.getSelectedItemPosition()),      // strSHGMember
                // the six file parts go here
                text(editMilkdateno),                       // strMilkProductdate
                milk(h1, d1, m1, ",,"),                     // desiCow
                milk(h2, d2, m2, ",,"),                     // crossBred
                milk(h3, d3, m3, ",,"),                     // buffalo
                milk(h4, d4, m4, "0,0,0"),                  // total
                text(editMilkProduction),                   // MilkProduction
                text(editHouseHoldConsumption),             // HouseHoldConsumption
                text(editMarketSurplus),                    // MarketableSurplus
                relation(0),                                // strRelation1
                relation(1),                                // strRelation2
                relation(2),                                // strRelation3
                relation(3),                                // strRelation4
                relation(4),                                // strRelation5
                relation(5),                                // strRelation6
                String.valueOf(latitude),                   // lat
                String.valueOf(longitude)                   // longit
        };
        RequestBody[] p = new RequestBody[values.length];
        for (int i = 0; i < values.length; i++) {
            // Every text value, empty ones included, becomes its own part, so the positional
            // mapping always has 70 entries.
            p[i] = RequestBody.create(MediaType.parse("multipart/form-data"), values[i]);
        }
        // A picture not taken leaves its part null, and Retrofit leaves a null part out.
        MultipartBody.Part[] f = new MultipartBody.Part[6];
        for (int i = 0; i < 6; i++) {
            if (pictures[i] != null) {
                File file = new File(pictures[i]);
                // The upload's file name is the local file's own name, such as the SWMR-prefixed
                // name from createPhotoImageFile.
                f[i] = MultipartBody.Part.createFormData(pictureParts[i], file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Subclasses can change the request through submitCall and the follow-up through
        // onSubmitted, while the request-body building and the response handling stay here.
        submitCall(apiInterface, p, f).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    Log.d(TAG, "onResponse: " + response.body());
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        // Only status "1" counts as accepted. An expired session logs out, and any
                        // other answer shows the server's message and leaves the form open for
                        // another try.
                        if (obj.optString("status").equals("1")) {
                            onSubmitted(obj);
                        } else if (sessionExpired(obj)) {
                            logout();
                        } else {
                            Toast.makeText(MainActivity.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(MainActivity.this, "Server Not Respond", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Covers an HTTP error as well as an empty or null body, unlike the "Server
                    // Not Respond" toast used for JSON that cannot be parsed.
                    Toast.makeText(MainActivity.this, "Failed to Connect", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "Unable to Connect Server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The request Submit sends: add-member. p holds the text parts in the list's order, f the six
     * pictures.
     */
    protected Call<String> submitCall(ApiInterface apiInterface, RequestBody[] p, MultipartBody.Part[] f) {
        // The file parts sit between p[53], the SHG choice, and p[54], the milk date, so p[i] is
        // values[i] throughout. For example p[40] is the Aadhaar number and p[68] the latitude.
        return apiInterface.sendFromdata(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9],
                p[10], p[11], p[12], p[13], p[14], p[15], p[16], p[17], p[18], p[19],
                p[20], p[21], p[22], p[23], p[24], p[25], p[26], p[27], p[28], p[29],
                p[30], p[31], p[32], p[33], p[34], p[35], p[36], p[37], p[38], p[39],
                p[40], p[41], p[42], p[43], p[44], p[45], p[46], p[47], p[48], p[49],
                p[50], p[51], p[52], p[53], f[0], f[1], f[2], f[3], f[4], f[5],
                p[54], p[55], p[56], p[57], p[58], p[59], p[60], p[61], p[62], p[63],
                p[64], p[65], p[66], p[67], p[68], p[69]);
    }

    /**
     * Shows the new form number, which the member must keep, and returns to the dashboard.
     */
    protected void onSubmitted(JSONObject obj) {
        // form_no comes from the submit response. The dialog cannot be cancelled, so the number
        // stays on screen until OK opens the dashboard.
        new AlertDialog.Builder(this)
                .setTitle("Form No: " + obj.optString("form_no"))
                .setMessage(R.string.please_save_this_unique_form_id_for_future_reference)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent intent = new Intent(MainActivity.this, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    // ----- saved forms and drafts -----

    protected void saveOffline() {
        FormModel formModel = new FormModel();
        readForm(formModel);
        // The record is stored with sync_status false, which readForm sets, and the screen closes
        // straight after the insert is handed to the view model.
        viewModal.insert(formModel);
        Toast.makeText(this, "Form saved offline", Toast.LENGTH_SHORT).show();
        finish();
    }

    protected void saveDraft() {
        FormModelRunning formModelRunning = new FormModelRunning();
        // No validate() call here, so a draft can hold a half-filled form with missing pictures.
        readDraft(formModelRunning);
        viewModalRunning.insert(formModelRunning);
        Toast.makeText(this, "Form saved as draft", Toast.LENGTH_SHORT).show();
        finish();
    }

    void readForm(FormModel m) {
        m.setAadhar_cardFront(pictures[0]);
        m.setAadhar_cardBack(pictures[1]);
        m.setBank_Passbook(pictures[2]);
        m.setFarmer_pic(pictures[3]);
        // The one signature/thumb picture is stored in both the sign and the thumb column.
        m.setFarmer_sign(pictures[4]);
        m.setFarmer_thumb(pictures[4]);
        m.setPayment_slip_img(pictures[5]);
        m.setAadharCard_No(text(editAadharCardNo));
        m.setFarmer_name(text(editApplicationName));
        // Spinner choices are stored as int positions, the codes described with the option lists.
        m.setStrhusband(sSpinner.getSelectedItemPosition());
        m.setFather_husband_name(text(editHusbnad_father));
        m.setStrgen(genderSpinner.getSelectedItemPosition());
        m.setFarmer_DOB(text(editAge));
        m.setStrcastid(castSpinner.getSelectedItemPosition());
        m.setStreduId(educationSpinner.getSelectedItemPosition());
        m.setMilk_producer(text(editMilkProducerName));
        m.setStrmcc_name(value(strmcc_name));
        m.setStrmcc_code(value(strmcc_code));
        m.setStrmpp_name(value(strmpp_name));
        m.setStrmpp_code(value(strmpp_code));
        m.setPooling_point_code(text(editPoolingPointCode));
        m.setHouse_no(text(editHouse));
        m.setHamlet(text(editHemlet));
        m.setVillage(text(editVillage));
        m.setPost_office(text(editPostoffice));
        m.setTehsil(text(editTeshsil));
        m.setDistrict(text(editDistrict));
        m.setState(text(editState));
        m.setPincode(text(editPincode));
        m.setMobile_no(text(editMobile));
        m.setLandline_no(text(editLandlineno));
        m.setEmail(text(editEmail));
        m.setMilk_production_date(text(editMilkdateno));
        m.setDesi_cow(milk(h1, d1, m1, ",,"));
        m.setCross_bread(milk(h2, d2, m2, ",,"));
        m.setBuffalo(milk(h3, d3, m3, ",,"));
        m.setTotal(milk(h4, d4, m4, "0,0,0"));
        m.setMill_production(text(editMilkProduction));
        m.setHouse_hold_consumption(text(editHouseHoldConsumption));
        m.setMarket_surplus(text(editMarketSurplus));
        m.setAccount_holder_name(text(editAccountHolderName));
        m.setSelf_declare(strdecleration);
        m.setAccount_no(text(editAccountNo));
        m.setIFSC_code(text(editIfscCode));
        m.setBank_name(text(editBankName));
        m.setBank_branch_name(text(editBranchName));
        m.setStrname1(text(editName[0]));
        m.setStrname2(text(editName[1]));
        m.setStrname3(text(editName[2]));
        m.setStrname4(text(editName[3]));
        m.setStrname5(text(editName[4]));
        m.setStrname6(text(editName[5]));
        m.setStrage1(text(editAgeN[0]));
        m.setStrag2(text(editAgeN[1]));
        m.setStrage3(text(editAgeN[2]));
        m.setStrage4(text(editAgeN[3]));
        m.setStrage5(text(editAgeN[4]));
        m.setStrage6(text(editAgeN[5]));
        m.setStrg1(gSpinner[0].getSelectedItemPosition());
        m.setStrg2(gSpinner[1].getSelectedItemPosition());
        m.setStrg3(gSpinner[2].getSelectedItemPosition());
        m.setStrg4(gSpinner[3].getSelectedItemPosition());
        m.setStrg5(gSpinner[4].getSelectedItemPosition());
        m.setStrg6(gSpinner[5].getSelectedItemPosition());
        m.setStrr1(rSpinner[0].getSelectedItemPosition());
        m.setStrr2(rSpinner[1].getSelectedItemPosition());
        m.setStrr3(rSpinner[2].getSelectedItemPosition());
        m.setStrr4(rSpinner[3].getSelectedItemPosition());
        m.setStrr5(rSpinner[4].getSelectedItemPosition());
        m.setStrr6(rSpinner[5].getSelectedItemPosition());
        m.setN1(nominee(0));
        m.setN2(nominee(1));
        m.setN3(nominee(2));
        m.setN4(nominee(3));
        m.setN5(nominee(4));
        m.setN6(nominee(5));
        m.setNominee_name(text(editNomineeName));
        m.setStrrelation(relationSpinner.getSelectedItemPosition());
        m.setNominee_address(text(editNAddress));
        m.setNominee_DOB(text(editDoB));
        m.setGuardian_name(text(editGardiansName));
        m.setAdmisson_fee(text(editAdmissionFee));
        m.setShare_quantity(text(editShareQuantity));
        m.setRecived_amount(text(editReciveAmount));
        m.setStrcashId(cashSpinner.getSelectedItemPosition());
        m.setStrFifsc(text(editFIfsc));
        m.setFbank_name(text(editFBankName));
        m.setFbranch_name(text(editFBranchName));
        m.setRecipt_no(text(editReciptNo));
        m.setRecipt_date(text(editReceiptdate));
        m.setAmount(text(editFAmount));
        m.setTransectionId(text(edittransId));
        m.setPayment_status(strupiRecived);
        m.setStrshgid(shgSpinner.getSelectedItemPosition());
        m.setLatitude(latitude);
        m.setLongitude(longitude);
        // Every saved form starts unsynced.
        m.setSync_status(false);
    }

    void showForm(FormModel m) {
        showPicture(0, m.getAadhar_cardFront());
        showPicture(1, m.getAadhar_cardBack());
        showPicture(2, m.getBank_Passbook());
        showPicture(3, m.getFarmer_pic());
        // The sign column is preferred and the thumb column is the fallback, matching readForm,
        // which writes the same path to both.
        showPicture(4, m.getFarmer_sign() != null ? m.getFarmer_sign() : m.getFarmer_thumb());
        showPicture(5, m.getPayment_slip_img());
        editAadharCardNo.setText(m.getAadharCard_No());
        editApplicationName.setText(m.getFarmer_name());
        select(sSpinner, m.getStrhusband());
        editHusbnad_father.setText(m.getFather_husband_name());
        select(genderSpinner, m.getStrgen());
        editAge.setText(m.getFarmer_DOB());
        select(castSpinner, m.getStrcastid());
        select(educationSpinner, m.getStreduId());
        editMilkProducerName.setText(m.getMilk_producer());
        editPoolingPointCode.setText(m.getPooling_point_code());
        editHouse.setText(m.getHouse_no());
        editHemlet.setText(m.getHamlet(), false);
        editVillage.setText(m.getVillage());
        editPostoffice.setText(m.getPost_office());
        editTeshsil.setText(m.getTehsil());
        editDistrict.setText(m.getDistrict());
        editState.setText(m.getState());
        editPincode.setText(m.getPincode());
        editMobile.setText(m.getMobile_no());
        editLandlineno.setText(m.getLandline_no());
        editEmail.setText(m.getEmail());
        editMilkdateno.setText(m.getMilk_production_date());
        showMilk(m.getDesi_cow(), h1, d1, m1);
        showMilk(m.getCross_bread(), h2, d2, m2);
        showMilk(m.getBuffalo(), h3, d3, m3);
        showMilk(m.getTotal(), h4, d4, m4);
        editMilkProduction.setText(m.getMill_production());
        editHouseHoldConsumption.setText(m.getHouse_hold_consumption());
        editMarketSurplus.setText(m.getMarket_surplus());
        editAccountHolderName.setText(m.getAccount_holder_name());
        strdecleration = m.getSelf_declare() == null ? "No" : m.getSelf_declare();
        btnVerifiedName.setText("Verify Name Status: " + strdecleration);
        editAccountNo.setText(m.getAccount_no());
        // The account number is put in both boxes, so validate's match check passes on a reopened
        // form.
        editReBankAccountNo.setText(m.getAccount_no());
        editIfscCode.setText(m.getIFSC_code());
        editBankName.setText(m.getBank_name());
        editBranchName.setText(m.getBank_branch_name());
        editName[0].setText(m.getStrname1());
        editName[1].setText(m.getStrname2());
        editName[2].setText(m.getStrname3());
        editName[3].setText(m.getStrname4());
        editName[4].setText(m.getStrname5());
        editName[5].setText(m.getStrname6());
        editAgeN[0].setText(m.getStrage1());
        editAgeN[1].setText(m.getStrag2());
        editAgeN[2].setText(m.getStrage3());
        editAgeN[3].setText(m.getStrage4());
        editAgeN[4].setText(m.getStrage5());
        editAgeN[5].setText(m.getStrage6());
        select(gSpinner[0], m.getStrg1());
        select(gSpinner[1], m.getStrg2());
        select(gSpinner[2], m.getStrg3());
        select(gSpinner[3], m.getStrg4());
        select(gSpinner[4], m.getStrg5());
        select(gSpinner[5], m.getStrg6());
        select(rSpinner[0], m.getStrr1());
        select(rSpinner[1], m.getStrr2());
        select(rSpinner[2], m.getStrr3());
        select(rSpinner[3], m.getStrr4());
        select(rSpinner[4], m.getStrr5());
        select(rSpinner[5], m.getStrr6());
        // Checking a radio unchecks the earlier ones through the row listener, so if a record
        // holds "1" in more than one row, the last of them stays checked.
        radioN[0].setChecked("1".equals(m.getN1()));
        radioN[1].setChecked("1".equals(m.getN2()));
        radioN[2].setChecked("1".equals(m.getN3()));
        radioN[3].setChecked("1".equals(m.getN4()));
        radioN[4].setChecked("1".equals(m.getN5()));
        radioN[5].setChecked("1".equals(m.getN6()));
        editNomineeName.setText(m.getNominee_name());
        select(relationSpinner, m.getStrrelation());
        editNAddress.setText(m.getNominee_address());
        editDoB.setText(m.getNominee_DOB());
        editGardiansName.setText(m.getGuardian_name());
        editAdmissionFee.setText(m.getAdmisson_fee());
        editShareQuantity.setText(m.getShare_quantity());
        editReciveAmount.setText(m.getRecived_amount());
        select(cashSpinner, m.getStrcashId());
        editFIfsc.setText(m.getStrFifsc());
        editFBankName.setText(m.getFbank_name());
        editFBranchName.setText(m.getFbranch_name());
        editReciptNo.setText(m.getRecipt_no());
        editReceiptdate.setText(m.getRecipt_date());
        editFAmount.setText(m.getAmount());
        edittransId.setText(m.getTransectionId());
        strupiRecived = m.getPayment_status() == null ? "No" : m.getPayment_status();
        paymentRecived_Txt.setText(strupiRecived);
        select(shgSpinner, m.getStrshgid());
        // A fix the device has already given is kept; the stored location is used only when the
        // current one is exactly 0.0, 0.0.
        if (latitude == 0.0 && longitude == 0.0) {
            latitude = m.getLatitude();
            longitude = m.getLongitude();
        }
        // These are the values that onServer-aware checks treat as already registered for this
        // record.
        loadedAadhar = m.getAadharCard_No();
        loadedAccount = m.getAccount_no();
        loadedTransId = m.getTransectionId();
        strmcc_code = m.getStrmcc_code();
        strmcc_name = m.getStrmcc_name();
        strmpp_code = m.getStrmpp_code();
        strmpp_name = m.getStrmpp_name();
        // The stored MCC and MPP must be set before this call so APPFatchMCC and chooseMcc select
        // them. chooseMpp then picks the village matching the code field, or the first village
        // when that field is blank.
        APPFatchMCC();
    }

    void readDraft(FormModelRunning r) {
        r.setAadhar_cardFront(pictures[0]);
        r.setAadhar_cardBack(pictures[1]);
        r.setBank_Passbook(pictures[2]);
        r.setFarmer_pic(pictures[3]);
        r.setFarmer_sign(pictures[4]);
        r.setFarmer_thumb(pictures[4]);
        r.setPayment_slip_img(pictures[5]);
        r.setAadharCard_No(text(editAadharCardNo));
        r.setFarmer_name(text(editApplicationName));
        // Drafts store spinner choices as text, and showDraft reads them back through code(). A
        // number is taken as a position and a list entry as its name.
        r.setStrhusband(String.valueOf(sSpinner.getSelectedItemPosition()));
        r.setFather_husband_name(text(editHusbnad_father));
        r.setStrgen(String.valueOf(genderSpinner.getSelectedItemPosition()));
        r.setFarmer_DOB(text(editAge));
        // Unlike readForm, the draft also keeps the computed age, the revenue village name and
        // code, and the village district.
        r.setFarmerage(text(diffAge));
        r.setStrcastid(String.valueOf(castSpinner.getSelectedItemPosition()));
        r.setStreduId(String.valueOf(educationSpinner.getSelectedItemPosition()));
        r.setMilk_producer(text(editMilkProducerName));
        r.setStrmcc_name(value(strmcc_name));
        r.setStrmcc_code(value(strmcc_code));
        r.setStrmpp_name(value(strmpp_name));
        r.setStrmpp_code(value(strmpp_code));
        r.setRevenue_village_name(text(editRevenueVillName));
        r.setRevenue_village_code(text(editRevenueVillCode));
        r.setVdistrict(text(editPdistrict));
        r.setPooling_point_code(text(editPoolingPointCode));
        r.setHouse_no(text(editHouse));
        r.setHamlet(text(editHemlet));
        r.setVillage(text(editVillage));
        r.setPost_office(text(editPostoffice));
        r.setTehsil(text(editTeshsil));
        r.setDistrict(text(editDistrict));
        r.setState(text(editState));
        r.setPincode(text(editPincode));
        r.setMobile_no(text(editMobile));
        r.setLandline_no(text(editLandlineno));
        r.setEmail(text(editEmail));
        r.setMilk_production_date(text(editMilkdateno));
        r.setDesi_cow(milk(h1, d1, m1, ",,"));
        r.setCross_bread(milk(h2, d2, m2, ",,"));
        r.setBuffalo(milk(h3, d3, m3, ",,"));
        r.setTotal(milk(h4, d4, m4, "0,0,0"));
        r.setMill_production(text(editMilkProduction));
        r.setHouse_hold_consumption(text(editHouseHoldConsumption));
        r.setMarket_surplus(text(editMarketSurplus));
        r.setAccount_holder_name(text(editAccountHolderName));
        r.setSelf_declare(strdecleration);
        r.setAccount_no(text(editAccountNo));
        r.setIFSC_code(text(editIfscCode));
        r.setBank_name(text(editBankName));
        r.setBank_branch_name(text(editBranchName));
        r.setStrname1(text(editName[0]));
        r.setStrname2(text(editName[1]));
        r.setStrname3(text(editName[2]));
        r.setStrname4(text(editName[3]));
        r.setStrname5(text(editName[4]));
        r.setStrname6(text(editName[5]));
        r.setStrage1(text(editAgeN[0]));
        r.setStrag2(text(editAgeN[1]));
        r.setStrage3(text(editAgeN[2]));
        r.setStrage4(text(editAgeN[3]));
        r.setStrage5(text(editAgeN[4]));
        r.setStrage6(text(editAgeN[5]));
        r.setStrg1(String.valueOf(gSpinner[0].getSelectedItemPosition()));
        r.setStrg2(String.valueOf(gSpinner[1].getSelectedItemPosition()));
        r.setStrg3(String.valueOf(gSpinner[2].getSelectedItemPosition()));
        r.setStrg4(String.valueOf(gSpinner[3].getSelectedItemPosition()));
        r.setStrg5(String.valueOf(gSpinner[4].getSelectedItemPosition()));
        r.setStrg6(String.valueOf(gSpinner[5].getSelectedItemPosition()));
        r.setStrr1(String.valueOf(rSpinner[0].getSelectedItemPosition()));
        r.setStrr2(String.valueOf(rSpinner[1].getSelectedItemPosition()));
        r.setStrr3(String.valueOf(rSpinner[2].getSelectedItemPosition()));
        r.setStrr4(String.valueOf(rSpinner[3].getSelectedItemPosition()));
        r.setStrr5(String.valueOf(rSpinner[4].getSelectedItemPosition()));
        r.setStrr6(String.valueOf(rSpinner[5].getSelectedItemPosition()));
        r.setN1(nominee(0));
        r.setN2(nominee(1));
        r.setN3(nominee(2));
        r.setN4(nominee(3));
        r.setN5(nominee(4));
        r.setN6(nominee(5));
        r.setNominee_name(text(editNomineeName));
        r.setStrrelation(String.valueOf(relationSpinner.getSelectedItemPosition()));
        r.setNominee_address(text(editNAddress));
        r.setNominee_DOB(text(editDoB));
        r.setGuardian_name(text(editGardiansName));
        r.setAdmisson_fee(text(editAdmissionFee));
        r.setShare_quantity(text(editShareQuantity));
        r.setRecived_amount(text(editReciveAmount));
        r.setStrcashId(String.valueOf(cashSpinner.getSelectedItemPosition()));
        r.setStrFifsc(text(editFIfsc));
        r.setFbank_name(text(editFBankName));
        r.setFbranch_name(text(editFBranchName));
        r.setRecipt_no(text(editReciptNo));
        r.setRecipt_date(text(editReceiptdate));
        r.setAmount(text(editFAmount));
        r.setTransectionId(text(edittransId));
        r.setPayment_status(strupiRecived);
        r.setStrshgid(String.valueOf(shgSpinner.getSelectedItemPosition()));
        r.setLatitude(latitude);
        r.setLongitude(longitude);
        // Drafts also start with sync_status false.
        r.setSync_status(false);
    }

    void showDraft(FormModelRunning r) {
        showPicture(0, r.getAadhar_cardFront());
        showPicture(1, r.getAadhar_cardBack());
        showPicture(2, r.getBank_Passbook());
        showPicture(3, r.getFarmer_pic());
        showPicture(4, r.getFarmer_sign() != null ? r.getFarmer_sign() : r.getFarmer_thumb());
        showPicture(5, r.getPayment_slip_img());
        editAadharCardNo.setText(r.getAadharCard_No());
        editApplicationName.setText(r.getFarmer_name());
        // code() accepts the stored text either as a position or as the option's name. Unreadable
        // text selects the prompt, or "Yes" for the SHG spinner.
        select(sSpinner, code(clist, r.getStrhusband()));
        editHusbnad_father.setText(r.getFather_husband_name());
        select(genderSpinner, code(genderlist, r.getStrgen()));
        editAge.setText(r.getFarmer_DOB());
        select(castSpinner, code(castlist, r.getStrcastid()));
        select(educationSpinner, code(educationlist, r.getStreduId()));
        editMilkProducerName.setText(r.getMilk_producer());
        // The revenue village code is restored before APPFatchMCC runs at the end, so chooseMpp
        // selects the row with this code. chooseVillage then rewrites the tehsil and district
        // labels from the table.
        editRevenueVillName.setText(r.getRevenue_village_name(), false);
        editRevenueVillCode.setText(r.getRevenue_village_code());
        editPdistrict.setText(r.getVdistrict());
        editPoolingPointCode.setText(r.getPooling_point_code());
        editHouse.setText(r.getHouse_no());
        editHemlet.setText(r.getHamlet(), false);
        editVillage.setText(r.getVillage());
        editPostoffice.setText(r.getPost_office());
        editTeshsil.setText(r.getTehsil());
        editDistrict.setText(r.getDistrict());
        editState.setText(r.getState());
        editPincode.setText(r.getPincode());
        editMobile.setText(r.getMobile_no());
        editLandlineno.setText(r.getLandline_no());
        editEmail.setText(r.getEmail());
        editMilkdateno.setText(r.getMilk_production_date());
        showMilk(r.getDesi_cow(), h1, d1, m1);
        showMilk(r.getCross_bread(), h2, d2, m2);
        showMilk(r.getBuffalo(), h3, d3, m3);
        showMilk(r.getTotal(), h4, d4, m4);
        editMilkProduction.setText(r.getMill_production());
        editHouseHoldConsumption.setText(r.getHouse_hold_consumption());
        editMarketSurplus.setText(r.getMarket_surplus());
        editAccountHolderName.setText(r.getAccount_holder_name());
        strdecleration = r.getSelf_declare() == null ? "No" : r.getSelf_declare();
        btnVerifiedName.setText("Verify Name Status: " + strdecleration);
        editAccountNo.setText(r.getAccount_no());
        editReBankAccountNo.setText(r.getAccount_no());
        editIfscCode.setText(r.getIFSC_code());
        editBankName.setText(r.getBank_name());
        editBranchName.setText(r.getBank_branch_name());
        editName[0].setText(r.getStrname1());
        editName[1].setText(r.getStrname2());
        editName[2].setText(r.getStrname3());
        editName[3].setText(r.getStrname4());
        editName[4].setText(r.getStrname5());
        editName[5].setText(r.getStrname6());
        editAgeN[0].setText(r.getStrage1());
        editAgeN[1].setText(r.getStrag2());
        editAgeN[2].setText(r.getStrage3());
        editAgeN[3].setText(r.getStrage4());
        editAgeN[4].setText(r.getStrage5());
        editAgeN[5].setText(r.getStrage6());
        select(gSpinner[0], code(genderlist, r.getStrg1()));
        select(gSpinner[1], code(genderlist, r.getStrg2()));
        select(gSpinner[2], code(genderlist, r.getStrg3()));
        select(gSpinner[3], code(genderlist, r.getStrg4()));
        select(gSpinner[4], code(genderlist, r.getStrg5()));
        select(gSpinner[5], code(genderlist, r.getStrg6()));
        select(rSpinner[0], code(relationlist, r.getStrr1()));
        select(rSpinner[1], code(relationlist, r.getStrr2()));
        select(rSpinner[2], code(relationlist, r.getStrr3()));
        select(rSpinner[3], code(relationlist, r.getStrr4()));
        select(rSpinner[4], code(relationlist, r.getStrr5()));
        select(rSpinner[5], code(relationlist, r.getStrr6()));
        radioN[0].setChecked("1".equals(r.getN1()));
        radioN[1].setChecked("1".equals(r.getN2()));
        radioN[2].setChecked("1".equals(r.getN3()));
        radioN[3].setChecked("1".equals(r.getN4()));
        radioN[4].setChecked("1".equals(r.getN5()));
        radioN[5].setChecked("1".equals(r.getN6()));
        editNomineeName.setText(r.getNominee_name());
        select(relationSpinner, code(relationlist, r.getStrrelation()));
        editNAddress.setText(r.getNominee_address());
        editDoB.setText(r.getNominee_DOB());
        editGardiansName.setText(r.getGuardian_name());
        editAdmissionFee.setText(r.getAdmisson_fee());
        editShareQuantity.setText(r.getShare_quantity());
        editReciveAmount.setText(r.getRecived_amount());
        select(cashSpinner, code(cashlist, r.getStrcashId()));
        editFIfsc.setText(r.getStrFifsc());
        editFBankName.setText(r.getFbank_name());
        editFBranchName.setText(r.getFbranch_name());
        editReciptNo.setText(r.getRecipt_no());
        editReceiptdate.setText(r.getRecipt_date());
        editFAmount.setText(r.getAmount());
        edittransId.setText(r.getTransectionId());
        strupiRecived = r.getPayment_status() == null ? "No" : r.getPayment_status();
        paymentRecived_Txt.setText(strupiRecived);
        select(shgSpinner, code(sghlist, r.getStrshgid()));
        if (latitude == 0.0 && longitude == 0.0) {
            latitude = r.getLatitude();
            longitude = r.getLongitude();
        }
        // No loaded Aadhaar, account or transaction values are recorded for drafts, so every
        // server check runs when onServer is false.
        strmcc_code = r.getStrmcc_code();
        strmcc_name = r.getStrmcc_name();
        strmpp_code = r.getStrmpp_code();
        strmpp_name = r.getStrmpp_name();
        APPFatchMCC();
    }
}
