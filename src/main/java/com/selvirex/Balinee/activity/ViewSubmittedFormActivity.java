/*
 * Shows one submitted member record read-only, fetched from the server using the "id" intent
 * extra. onCreate binds the views, starts ApiFillData when an id is present, and wires a nine-step
 * accordion. In it, each section's collapse icon and its Next/Prev buttons hide one form and step
 * layout, show the neighbouring ones, and mark passed sections with an orange check. ApiFillData
 * fills every section and also stores strings and image paths in fields. submitFormDialog and
 * SelfDecleration read those fields, so they show real values only after a successful response has
 * been handled.
 */
package com.selvirex.Balinee.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.card.MaterialCardView;
import com.selvirex.Balinee.R;
import com.selvirex.Balinee.model.SpinnerModel;
import com.selvirex.Balinee.room.DBHelper;
import com.selvirex.Balinee.room.DBHelperMCC;
import com.selvirex.Balinee.room.DBHelperMPP;
import com.selvirex.Balinee.scan.AadharCard;
import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;
import com.selvirex.Balinee.util.BaseUrl;
import com.selvirex.Balinee.util.GpsTracker;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.views.MapView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State is shared through fields. ApiFillData writes the view texts, the str* fields and the image
 * path fields from the Retrofit callback, and the two dialog methods read them later when the user
 * taps. Nothing in this class resets them, so one launch of the activity holds one record. Opening
 * a dialog before the response arrives shows whatever the fields held at that moment, which is
 * null for the strings.
 */
public class ViewSubmittedFormActivity extends AppCompatActivity {
    /**
     * Each of these is a plain TextView. ApiFillData writes the stored text straight into it, so
     * the record's value is shown exactly as saved. No list of choices is attached to any of them
     * in this class.
     */
    TextView sSpinner,genderSpinner,castSpinnner,educationSpinner,relationSpinner,gSpinner1,gSpinner2,gSpinner3,gSpinner4,gSpinner5,gSpinner6,rSpinner1,rSpinner2,rSpinner3,rSpinner4,rSpinner5,rSpinner6,diffAge,cash_spinner,shgSpinner,utr_idTxt,transactionId_Txt,paymentRecived_Txt;
    TextView editFormNo,editApplicationName,editHusbnad_father,editAadharCardNo,editMilkProducerName,editRevenueVillName,editRevenueVillCode,editAccountHolderName,editAccountNo,editReBankAccountNo,editState,editIfscCode,editBankName,editBranchName,editHemlet,editmccCode,editMppCode,mppSpinnerName,mccpSpinnerName,txtmpp,txtmpp_code,txtmcc,txtmcc_code;
    TextView editVillage,editPostoffice,editMilkdateno,editTeshsil,editDistrict,editPincode,editPteshsil,editPdistrict,editPoolingPointCode;
    TextView h1,h2,h3,h4,d1,d2,d3,d4,m1,m2,m3,m4;
    TextView editMilkProduction,editHouseHoldConsumption,editMarketSurplus;
    TextView editMobile,editLandlineno,editEmail,editHouse,docfarmerImgUrl,docAadharimgFronturl,docAadharbackImgUrl,docPassBookUrl,editAge,editName1,editName2,editName3,editName4,editName5,editName6,editAge1,editAge2,editAge3,editAge4,editAge5,editAge6;
    TextView editAdmissionFee,editShareQuantity,editReciveAmount,txtRecivedAmount,editFIfsc,editFBankName,editFBranchName,editReciptNo,editReceiptdate,editFAmount,editNomineeName,editNAddress,editDoB,editGardiansName;
    TextView txtrelation,editOtp,editApplicationNamehindi,documentuploatxt;
     //imageviw
    ImageView memberCollaps,familyCollaps,milkCollaps,docfarmerImge,docBankPass,docAadharBackImg,docAadharFrontImg,villageCollaps,memberCheck,villageCheck,milkcheck;
    ImageView familyCheck,nomineeCheck,nomineeCollaps,memberFeeCheck,memberfeeCollaps;
    ImageView documentuploadCollaps,documentuploadCheck;
    ImageView accountCheck,accountCollaps,addressCheck,addressCollaps,imgSignature,thumImg;
    private static final int REQUEST_CODE = 1;
    Uri aadhar_back_uri,aadhar_front_uri,passbook_uri,photo_uri,thumb_uri;


     ProgressDialog progressDialog;
     ProgressBar progressBar;
     DBHelper dbHelper;
     DBHelperMCC dbHelperMCC;
     DBHelperMPP dbHelperMPP;
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    private  AlertDialog dialog;
    Button btnSave,btnClear,btnChangePenColor,btnDownload;
    View previewSelectedColor;
    Button btnCancel,btnDelete;
    Button btnNext1,btnNext2,btnPrev2,btnNext3,btnPrev3,btnNext4,btnPrev4,btnNext5,btnPrev5,btnNext6,btnPrev6,btnNext8,btnPrev7,btnVerifiedName;
    Button btnsendOtp,btnNext7,btnPrev8,btnNext9,btnSubmit,btnPrev9,btnPrev10;
    ImageView scanAadhar;TextView scanaadhar;
    private static final int REQUEST_IMAGE_CAPTURE = 101;
    private Bitmap imageBitmap;
    RadioButton radioN1,radioN2,radioN3,radioN4,radioN5,radioN6;

    double latitude,longitude;
    MapView mMapView;
    private GpsTracker gpsTracker;
    /**
     * Relative file paths read by ApiFillData: pp from pic_file, af from aadhar_front_file, ab
     * from aadhar_back_file, pb from passbook_file and sp from Signature. Each is appended to url
     * to form an image address. They stay null until a response with status "1" has been parsed
     * that far.
     */
    String pp,af,ab,pb,sp;
    String id_2;
    /**
     * Base address for every image path in the record. The load address is url followed directly
     * by the stored path, with no separator inserted. If url ends in a slash and the path starts
     * with one, the result holds both.
     */
    String url = new BaseUrl().DevUrl;
    ImageButton ibVerify,ibCancel;

    public File AFfile_,AbFffile_,BPFfile_,FTfile_,Ffile_;
    ArrayList<SpinnerModel> mccdatalist = new ArrayList<>();
    ArrayList<String> mccNamelist = new ArrayList<>();
    ArrayList<String> MccNamelist = new ArrayList<String>();
    ArrayList<String> mccCodelist = new ArrayList<String>();


    ArrayList<SpinnerModel> mppdatalist = new ArrayList<>();
    ArrayList<String> mppNamelist = new ArrayList<>();
    ArrayList<String> MppNamelist = new ArrayList<String>();
    ArrayList<String> mppCodelist = new ArrayList<String>();

    String[] genderlist = {"-Select Gender-", "Male", "Female"};
    String[] castlist = {"-Select Cast-", "General", "OBC","ST/SC"};
    String[] relationlist = {"-Select Relation-", "Mother", "Father","Son","Daughter","Sister","Brother","Husband","Wife","Daughter In Law","Father In law","Mother In Law","Other"};
    String[] clist = {"-Select-","HUSBAND", "FATHER"};
    String[] cardlist = {"-select-","APL", "BPL"};
    String[] sghlist = {"Yes", "No"};

    String rel1,rel2,rel3,rel4,rel5,rel6,strupiRecived="No";
    private int mDefaultColor;
    boolean mob_verify = false;
    int PERMISSION_ALL = 1;
    String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    String type = "scan";
    LinearLayout villageForm,addressForm,accountForm,memberform,familymemberForm,nomineeForm,memberfeeForm,documentForm,milkProductionForm,linearOtp,txtMPPCode,txttmccCode,layoutmpplayoutdata,layoutmppdata;
    ConstraintLayout scanLayout;
    String[] cashlist = {"Select Amount Type","Cash", "Cheque/DD"};

    MaterialCardView memberTitle,memberfeeTitle,milkProductiontitle,familymembertitle,nomineetitle,accountTitle,villageTitle,addressTitle,documentuploadTitile;

    TextView tvMob;
    LinearLayout linearBank;
    String[] educationlist = {"-Select Education Level-","SSC","Secondary","Primary","Post Graduate" ,"Illiterate", "HSC", "8th", "10th","12th Pass","Diploma/ITI","Graduate" };

    LinearLayout step1layout,step2layout,step3layout,step4layout,step5layout,step6layout,step7layout,step8layout,step9layout;
    /**
     * strd, strc, strb and strto keep the raw comma-separated desiCow, crossBred, buffalo and
     * total values as received. The h, d and m views show their split parts, one row per value.
     */
    String strDesiH1,strTotalD,strTotalM,strDesiD1,strDesiM1,strCrossH2,strCrossD2,strCrossM2,strBuffaloH3,strBuffaloD3,strBuffaloM3,strToatalH,n1,n2,n3,n4,n5,n6;
    String strApplicantNamehindi, strAge,strIfscCode,strCard,strAccountHolderName,strAccountNo,strEducation,strCast,strgender5,strgender6,strname5,strname6,strRelation5,strRelation6,stremail;
    String strGuardianName,strHemlet,strState,strDOB;
    String strShareQuantity, strAdmissionFee, strReceiptNo,strReceivedAmount,strReceiptDate,strFAmount,strFBankName,strFBranchName,strFifsc;
    String strRelation1,strRelation2,strRelation3,strRelation4,strDistrict,strdecleration;
    String strname1,strname2,strname3,strname4, strAadharNo,strgender1,strgender2,strgender3,strgender4,strage1,strage2,strage3,strage4,strage5,strage6,strRevenueVillName,strRevenueVillCode;
    String   strApplicantName,strApplicant,strFather,strfather_husband,strfather_husbandName,strFormNo,strVtehsil,strVdistrict,strPinCode,strVillage,strHouseNo,strLandlineNo;
    String strMilkProductdate,strMilkProduction,strHouseHoldProduction,strNomineeName,strNomineeAddress;
    String strTeshsil,strBankName,strBranchName,strSHGMember,strPostOffice,strCash_DD,strMobileNo,strPoolPointCode,strb,strc,strd,strto;
    /**
     * api_token is read from the default SharedPreferences in onCreate and sent with the fetch. It
     * is "" when no token is stored, and the server then answers for an empty token.
     */
    String api_token,farmer_pic_url,farmer_aadhar_front,farmer_aadhar_back,farmer_passbook,farmer_thumb,farmer_Signature;
    String strUtr_id,strtransectionID,strMarketPlus,strMilProducerName,strmcc_code,strmpp_code;
    /**
     * strBMCName and strMPPName are copied from mcc_name and mpp_name during the fill, and
     * SelfDecleration prints them after fixed labels.
     */
    String strBMCName,strMPPName,strGender,strM;
    public File farmer_pic_file,farmer_Signature_pic,farmer_aadhar_front_file,farmer_aadhar_back_file,farmer_passbook_file;

    private static final int FARMER_PIC = 1;
    private static final int FARMER_AADHAR_BACK = 2;
    private static final int FARMER_AADHAR_FRONT = 3;
    private static final int FARMER_PASS_BOOK = 4;
    private static final int FARMER_THUMB = 5;

    private static final int FARMER_PIC_CROP = 11;
    private static final int FARMER_AADHAR_BACK_CROP = 22;
    private static final int FARMER_AADHAR_FRONT_CROP = 33;
    private static final int FARMER_PASS_BOOK_CROP = 44;
    private static final int FARMER_THUMB_CROP =55;
    Calendar myCalendar = Calendar.getInstance();
    AadharCard aadharData;
    String path;
    long differenceyear,differenceyearDOB;
    String currentdate,dayDifference;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_submitted_form);
        // Locking the screen to portrait stops rotation from recreating the activity, so a
        // rotation does not restart the fetch or lose the filled views.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Orange tint applied with SRC_ATOP to each section's check icon when that section is
        // passed. Every listener below captures this one local value.
        int newColor = getApplication().getResources().getColor(android.R.color.holo_orange_dark);
        dbHelper = new DBHelper(this, progressDialog);
        dbHelperMCC = new DBHelperMCC(this);
        dbHelperMPP = new DBHelperMPP(this);
        progressBar=findViewById(R.id.progressBar);
        // SpotsDialog used by ApiFillData as a blocking "Please wait..." indicator. A local Dialog
        // inside submitFormDialog has the same name and hides this field there.
        dialog = new SpotsDialog(this,"");
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        api_token = sharedPref.getString("api_token","");

        // Views are looked up by id, and several field names differ from their ids. For example,
        // docAadharBackImg is bound to docPassAadharBackImg and docfarmerImgUrl to docFarmerUrl,
        // so search by id when tracing a view from the layout.
        documentuploatxt=findViewById(R.id.documentuploatxt);
        documentuploadTitile=findViewById(R.id.documentuploadTitile);
        documentuploadCheck=findViewById(R.id.documentuploadCheck);
        documentuploadCollaps=findViewById(R.id.documentuploadCollaps);
        documentForm=findViewById(R.id.documentForm);
        docAadharBackImg=findViewById(R.id.docPassAadharBackImg);
        docAadharFrontImg=findViewById(R.id.docPassAadharFrontImg);
        docBankPass=findViewById(R.id.docPassImge);
        docfarmerImge=findViewById(R.id.docFarmerImg);
        docfarmerImgUrl=findViewById(R.id.docFarmerUrl);
        docAadharimgFronturl=findViewById(R.id.docPassAadharFrontUrl);
        docAadharbackImgUrl=findViewById(R.id.docPassAadharBackUrl);
        docPassBookUrl=findViewById(R.id.docPassUrl);

        btnNext1=findViewById(R.id.btnNext1);

        //Member Details Layout
        memberTitle=findViewById(R.id.memberTitle);
        memberCheck=findViewById(R.id.memberCheck);
        memberCollaps=findViewById(R.id.memberCollaps);
        memberform=findViewById(R.id.memberform);

        sSpinner=findViewById(R.id.sTextView);
        genderSpinner=findViewById(R.id.genderTextView);
        diffAge=findViewById(R.id.diffAge);
        editAge=findViewById(R.id.editAge);
        editFormNo=findViewById(R.id.editFormNo);
        editApplicationName=findViewById(R.id.editApplicationName);
        editHusbnad_father=findViewById(R.id.editHusband_father);
        editAadharCardNo=findViewById(R.id.editAddharNo);
        castSpinnner=findViewById(R.id.castTextView);
        educationSpinner=findViewById(R.id.educationTextView);
        btnNext2=findViewById(R.id.btnNext2);
        // Each Prev field is bound to the id one number lower. btnPrev2 uses btnPrev1, btnPrev3
        // uses btnPrev2, and so on up to btnPrev9, which uses btnPrev8.
        btnPrev2=findViewById(R.id.btnPrev1);

        villageTitle=findViewById(R.id.villageTitle);
        villageForm=findViewById(R.id.villagedetailForm);
        villageCheck=findViewById(R.id.villageCheck);
        villageCollaps=findViewById(R.id.villageCollaps);

        editMilkProducerName=findViewById(R.id.editProducerName);
        mccpSpinnerName=findViewById(R.id.mccNameTextView);
        editmccCode=findViewById(R.id.editmccCode);
        mppSpinnerName=findViewById(R.id.mppNameTextView);
        txtMPPCode=findViewById(R.id.txtMPPCode);
        editMppCode=findViewById(R.id.editMPPCode);
        txttmccCode=findViewById(R.id.txttmccCode);
        txtmpp=findViewById(R.id.txtmpp);
        txtmpp_code=findViewById(R.id.txtmpp_code);
        txtmcc=findViewById(R.id.txtmcc);
        txtmcc_code=findViewById(R.id.txtmcc_code);
        layoutmpplayoutdata=findViewById(R.id.layoutmpplayoutdata);
        layoutmppdata=findViewById(R.id.layoutmppdata);

        editRevenueVillName=findViewById(R.id.editrevName);
        editRevenueVillCode=findViewById(R.id.editrevCode);
        editPteshsil=findViewById(R.id.editPTehsil);
        editPdistrict=findViewById(R.id.editPDistricts);
        editPoolingPointCode=findViewById(R.id.editPoolingPointCode);

        btnNext3=findViewById(R.id.btnNext3);
        btnPrev3=findViewById(R.id.btnPrev2);

        addressTitle=findViewById(R.id.addressTitle);
        addressCheck=findViewById(R.id.addressCheck);
        addressCollaps=findViewById(R.id.addressCollaps);
        addressForm=findViewById(R.id.addresDetailform);

        editHouse=findViewById(R.id.editHouseno);
        editHemlet=findViewById(R.id.editHelmet);
        editVillage=findViewById(R.id.editVillage);
        editPostoffice=findViewById(R.id.editPostoffice);
        editTeshsil=findViewById(R.id.editTeshsil);
        editState=findViewById(R.id.editState);
        editPincode=findViewById(R.id.editPincode);

        btnsendOtp=findViewById(R.id.btnsendOTP);
        editMobile=findViewById(R.id.editMobile);
        editOtp=findViewById(R.id.editOtp);
        ibVerify=findViewById(R.id.ibVerify);
        ibCancel=findViewById(R.id.ibCancel);
        linearOtp=findViewById(R.id.linearOtp);
        editLandlineno=findViewById(R.id.editLandline);
        editEmail=findViewById(R.id.editEmail);
        editDistrict=findViewById(R.id.editDistrictss);
        tvMob=findViewById(R.id.tvMob);

        btnNext4=findViewById(R.id.btnNext4);
        btnPrev4=findViewById(R.id.btnPrev3);

        milkProductiontitle=findViewById(R.id.milkProductTitle);
        milkProductionForm=findViewById(R.id.milkProductionform);
        milkCollaps=findViewById(R.id.milkCollaps);
        milkcheck=findViewById(R.id.milkCheckbox);

        editMilkdateno=findViewById(R.id.editMilkdateno);
        h1=findViewById(R.id.h1);
        h2=findViewById(R.id.h2);
        h3=findViewById(R.id.h3);
        h4=findViewById(R.id.h4);
        d1=findViewById(R.id.d1);
        d2=findViewById(R.id.d2);
        d3=findViewById(R.id.d3);
        d4=findViewById(R.id.d4);
        m1=findViewById(R.id.m1);
        m2=findViewById(R.id.m2);
        m3=findViewById(R.id.m3);
        m4=findViewById(R.id.m4);
        editMilkProduction=findViewById(R.id.editMilkProduction);
        editHouseHoldConsumption=findViewById(R.id.editHouseHoldeConsuption);
        editMarketSurplus=findViewById(R.id.editMarketSurplus);

        btnNext5=findViewById(R.id.btnNext5);
        btnPrev5=findViewById(R.id.btnPrev4);

        accountTitle=findViewById(R.id.bankdetailTitle);
        accountForm=findViewById(R.id.accountDetailForm);
        accountCheck=findViewById(R.id.accountCheck);
        accountCollaps=findViewById(R.id.accountCollaps);

        editAccountHolderName=findViewById(R.id.editAccountHolderName);
        btnVerifiedName=findViewById(R.id.btnverifyname);
        editReBankAccountNo=findViewById(R.id.editReBankAccountNo);
        editAccountNo=findViewById(R.id.editBankAccountNo);
        editIfscCode=findViewById(R.id.editIFSCcode);
        editBankName=findViewById(R.id.editBankName);
        editBranchName=findViewById(R.id.editBranchName);

        btnNext6=findViewById(R.id.btnNext6);
        btnPrev6=findViewById(R.id.btnPrev5);

        familymembertitle=findViewById(R.id.memberdetailTitile);
        familymemberForm=findViewById(R.id.memberdetailForm);
        familyCheck=findViewById(R.id.particulerCheck);
        familyCollaps=findViewById(R.id.particulerCollaps);

        editName1=findViewById(R.id.editName1);
        editName2=findViewById(R.id.editName2);
        editName3=findViewById(R.id.editName3);
        editName4=findViewById(R.id.editName4);
        editName5=findViewById(R.id.editName5);
        editName6=findViewById(R.id.editName6);
        gSpinner1=findViewById(R.id.genderTextView1);
        gSpinner2=findViewById(R.id.genderTextView2);
        gSpinner3=findViewById(R.id.genderTextView3);
        gSpinner4=findViewById(R.id.genderTextView4);
        gSpinner5=findViewById(R.id.genderTextView5);
        gSpinner6=findViewById(R.id.genderTextView6);

        editAge1=findViewById(R.id.editAge1);
        editAge2=findViewById(R.id.editAge2);
        editAge3=findViewById(R.id.editAge3);
        editAge4=findViewById(R.id.editAge4);
        editAge5=findViewById(R.id.editAge5);
        editAge6=findViewById(R.id.editAge6);

        rSpinner1=findViewById(R.id.relationTextView1);
        rSpinner2=findViewById(R.id.relationTextView2);
        rSpinner3=findViewById(R.id.relationTextView3);
        rSpinner4=findViewById(R.id.relationTextView4);
        rSpinner5=findViewById(R.id.relationTextView5);
        rSpinner6=findViewById(R.id.relationTextView6);

        radioN1=findViewById(R.id.radioN1);
        radioN2=findViewById(R.id.radioN2);
        radioN3=findViewById(R.id.radioN3);
        radioN4=findViewById(R.id.radioN4);
        radioN5=findViewById(R.id.radioN5);
        radioN6=findViewById(R.id.radioN6);

        btnNext7=findViewById(R.id.btnNext7);
        btnPrev7=findViewById(R.id.btnPrev6);

        nomineetitle=findViewById(R.id.nomineeTitle);
        nomineeCheck=findViewById(R.id.nomineeCheck);
        nomineeCollaps=findViewById(R.id.nomineeCollaps);
        nomineeForm=findViewById(R.id.nomineeDetailForm);

        editNomineeName=findViewById(R.id.editNomineeName);
        txtrelation=findViewById(R.id.txtrelation);
        relationSpinner=findViewById(R.id.relationTextView);
        editNAddress=findViewById(R.id.editNAddressName);
        editDoB=findViewById(R.id.editNomineeDOB);
        editGardiansName=findViewById(R.id.editgardianName);

        btnPrev8=findViewById(R.id.btnPrev7);
        btnNext8=findViewById(R.id.btnNext8);

        memberfeeTitle=findViewById(R.id.memberfeeTitile);
        memberfeeForm=findViewById(R.id.memberfeeForm);
        memberfeeCollaps=findViewById(R.id.memberfeeCollaps);
        memberFeeCheck=findViewById(R.id.memberFeeCheck);

        editAdmissionFee=findViewById(R.id.editAdmissionFee);
        editShareQuantity=findViewById(R.id.editShareQuantity);
        editReciveAmount=findViewById(R.id.editRecieveAmount);
        txtRecivedAmount=findViewById(R.id.txtRecivedAmount);
        editFIfsc=findViewById(R.id.editFIfsc);
        editFBankName=findViewById(R.id.editFBankName);
        editFBranchName=findViewById(R.id.editFBranchName);
        editFAmount=findViewById(R.id.editFAmount);
        editReciptNo=findViewById(R.id.editReciptNo);
        editReceiptdate=findViewById(R.id.editReciptDate);
        cash_spinner=findViewById(R.id.cashTextView);
        linearBank=findViewById(R.id.linearBank);
        shgSpinner=findViewById(R.id.shgTextView);
        paymentRecived_Txt=findViewById(R.id.paymentTextView);
        transactionId_Txt=findViewById(R.id.transactionIdTextView);
        utr_idTxt=findViewById(R.id.utr_idTextView);


        btnPrev9=findViewById(R.id.btnPrev8);
        btnNext9=findViewById(R.id.btnNext9);

        // One step layout per section, shown and hidden in pairs by the handlers below. Collapsing
        // section N hides step N and shows step N+1, and going back reverses the pair.
        step1layout=findViewById(R.id.step1layout);
        step2layout=findViewById(R.id.step2layout);
        step3layout=findViewById(R.id.step3layout);
        step4layout=findViewById(R.id.step4layout);
        step5layout=findViewById(R.id.step5layout);
        step6layout=findViewById(R.id.step6layout);
        step7layout=findViewById(R.id.step7layout);
        step8layout=findViewById(R.id.step8layout);
        step9layout=findViewById(R.id.step9layout);




        // The record key comes from the launching intent's "id" extra and is logged before use.
        id_2=getIntent().getStringExtra("id");
        Log.d(TAG, "onCreate: "+id_2);

        // Without an id nothing is fetched: the toast shows and the views keep their layout text.
        // Every listener below is still attached, so the empty steps can still be browsed.
        if (id_2!=null)
        {
            ApiFillData(id_2);
       }else {
            Toast.makeText(this, "Data In Not Available", Toast.LENGTH_SHORT).show();
        }
        // Opens the read-only self-declaration dialog, whose text is built from the strings
        // ApiFillData stored.
        btnVerifiedName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelfDecleration();
            }
        });

        // Each collapse icon toggles between its own section and the next. The collapse branch
        // hides the form and its step layout, shows the tinted check icon, and shows the next step
        // layout, title and form. The expand branch restores the section and hides the next one.
        // Only the form's current visibility is tested, so whatever state the Next/Prev buttons
        // left decides which branch runs.
        documentuploadCollaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (documentForm.getVisibility() == View.VISIBLE) {
                    documentuploadCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    documentuploadCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                    documentuploadCheck.setVisibility(View.VISIBLE);
                    step1layout.setVisibility(View.GONE);
                    documentForm.setVisibility(View.GONE);
                    step2layout.setVisibility(View.VISIBLE);
                    memberTitle.setVisibility(View.VISIBLE);
                    memberform.setVisibility(View.VISIBLE);

                } else {
                    documentuploadCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    documentuploadCheck.setVisibility(View.GONE);
                    step1layout.setVisibility(View.VISIBLE);
                    documentForm.setVisibility(View.VISIBLE);
                    step2layout.setVisibility(View.GONE);
                    memberTitle.setVisibility(View.GONE);
                    memberform.setVisibility(View.GONE);
                }

            }
        });
        // Toggles between the member and village sections with the same pattern. The collapse
        // branch also hides villageCheck, so the village section opens unmarked.
        memberCollaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberform.getVisibility() == View.VISIBLE) {
                    memberCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    memberform.setVisibility(View.GONE);
                    memberCheck.setVisibility(View.VISIBLE);
                    step2layout.setVisibility(View.GONE);
                    step3layout.setVisibility(View.VISIBLE);
                    villageTitle.setVisibility(View.VISIBLE);
                    villageForm.setVisibility(View.VISIBLE);
                    memberCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                    villageCheck.setVisibility(View.GONE);

                } else {
                    memberCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    memberCheck.setVisibility(View.GONE);
                    step2layout.setVisibility(View.VISIBLE);
                    step3layout.setVisibility(View.GONE);
                    villageTitle.setVisibility(View.GONE);
                    villageForm.setVisibility(View.GONE);
                    memberform.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles between the village and address sections. Here collapsing sets the up arrow and
        // expanding sets the down arrow, the reverse of the document and member icons. The
        // address, milk, account, family and nominee icons follow this same order.
        villageCollaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (villageForm.getVisibility() == View.VISIBLE) {
                    villageCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    addressTitle.setVisibility(View.VISIBLE);
                    addressForm.setVisibility(View.VISIBLE);
                    villageForm.setVisibility(View.GONE);
                    villageCheck.setVisibility(View.VISIBLE);
                    villageCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                    step3layout.setVisibility(View.GONE);
                    step4layout.setVisibility(View.VISIBLE);

                } else {
                    villageCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    addressTitle.setVisibility(View.GONE);
                    addressForm.setVisibility(View.GONE);
                    villageForm.setVisibility(View.VISIBLE);
                    villageCheck.setVisibility(View.GONE);
                    step3layout.setVisibility(View.VISIBLE);
                    step4layout.setVisibility(View.GONE);
                }

            }
        });

        // Toggles between the address and milk production sections. Expanding the address again
        // also hides milkcheck, so the milk section loses its mark while it is closed.
        addressCollaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (addressForm.getVisibility() == View.VISIBLE) {
                    addressCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    addressCheck.setVisibility(View.VISIBLE);
                    addressCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                    addressForm.setVisibility(View.GONE);
                    step5layout.setVisibility(View.VISIBLE);
                    step4layout.setVisibility(View.GONE);
                    milkProductiontitle.setVisibility(View.VISIBLE);
                    milkProductionForm.setVisibility(View.VISIBLE);

                } else {
                    addressCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    milkProductiontitle.setVisibility(View.GONE);
                    milkProductionForm.setVisibility(View.GONE);
                    milkcheck.setVisibility(View.GONE);
                    addressCheck.setVisibility(View.GONE);
                    addressForm.setVisibility(View.VISIBLE);
                    step4layout.setVisibility(View.VISIBLE);
                    step5layout.setVisibility(View.GONE);
                }

            }
        });

        // Toggles between the milk production and bank account sections, swapping step5layout and
        // step6layout.
        milkCollaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (milkProductionForm.getVisibility() == View.VISIBLE) {
                    milkCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                   accountForm.setVisibility(View.VISIBLE);
                    accountTitle.setVisibility(View.VISIBLE);
                    milkcheck.setVisibility(View.VISIBLE);
                    milkcheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                    milkProductionForm.setVisibility(View.GONE);
                    step6layout.setVisibility(View.VISIBLE);
                    step5layout.setVisibility(View.GONE);

                } else {
                    milkCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    accountForm.setVisibility(View.GONE);
                    accountTitle.setVisibility(View.GONE);
                    milkcheck.setVisibility(View.GONE);
                    milkProductionForm.setVisibility(View.VISIBLE);
                    step5layout.setVisibility(View.VISIBLE);
                    step6layout.setVisibility(View.GONE);
                }

            }
        });


        // Toggles between the bank account and family member sections, swapping step6layout and
        // step7layout.
        accountCollaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (accountForm.getVisibility() == View.VISIBLE) {
                    accountCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    familymemberForm.setVisibility(View.VISIBLE);
                    familymembertitle.setVisibility(View.VISIBLE);
                    accountForm.setVisibility(View.GONE);
                    accountCheck.setVisibility(View.VISIBLE);
                    accountCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                    step7layout.setVisibility(View.VISIBLE);
                    step6layout.setVisibility(View.GONE);

                } else {
                    accountCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    familymemberForm.setVisibility(View.GONE);
                    familymembertitle.setVisibility(View.GONE);
                    accountForm.setVisibility(View.VISIBLE);
                    accountCheck.setVisibility(View.GONE);
                    step7layout.setVisibility(View.GONE);
                    step6layout.setVisibility(View.VISIBLE);
                }

            }
        });

        // Before either branch runs, the twelve family name and age texts are copied into
        // strname1..6 and strage1..6, the same copy btnNext7 makes. After any pass through this
        // icon those fields match the screen.
        familyCollaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strname1 = editName1.getText().toString();
                strname2 = editName2.getText().toString();
                strname3 = editName3.getText().toString();
                strname4 = editName4.getText().toString();
                strname5 = editName5.getText().toString();
                strname6 = editName6.getText().toString();
                strage1 = editAge1.getText().toString();
                strage2 = editAge2.getText().toString();
                strage3 = editAge3.getText().toString();
                strage4 = editAge4.getText().toString();
                strage5 = editAge5.getText().toString();
                strage6 = editAge6.getText().toString();

                if (familymemberForm.getVisibility() == View.VISIBLE) {
                    familyCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    nomineeForm.setVisibility(View.VISIBLE);
                    nomineetitle.setVisibility(View.VISIBLE);
                    familymemberForm.setVisibility(View.GONE);
                    familyCheck.setVisibility(View.VISIBLE);
                    familyCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                    step8layout.setVisibility(View.VISIBLE);
                    step7layout.setVisibility(View.GONE);

                } else {
                    familyCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    nomineeForm.setVisibility(View.GONE);
                    nomineetitle.setVisibility(View.GONE);
                    familymemberForm.setVisibility(View.VISIBLE);
                    familyCheck.setVisibility(View.GONE);
                    step8layout.setVisibility(View.GONE);
                    step7layout.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles between the nominee and member fee sections, swapping step8layout and
        // step9layout.
        nomineeCollaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (nomineeForm.getVisibility() == View.VISIBLE) {
                    nomineeCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    memberfeeForm.setVisibility(View.VISIBLE);
                    memberfeeTitle.setVisibility(View.VISIBLE);
                    nomineeForm.setVisibility(View.GONE);
                    nomineeCheck.setVisibility(View.VISIBLE);
                    nomineeCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                    step9layout.setVisibility(View.VISIBLE);
                    step8layout.setVisibility(View.GONE);

                } else {
                    nomineeCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                    memberfeeForm.setVisibility(View.GONE);
                    memberfeeTitle.setVisibility(View.GONE);
                    nomineeForm.setVisibility(View.VISIBLE);
                    nomineeCheck.setVisibility(View.GONE);
                    step8layout.setVisibility(View.VISIBLE);
                    step9layout.setVisibility(View.GONE);
                }

            }
        });
        // Unlike the other icons, this one does not toggle. Every tap shows the fee form and
        // step9layout, hides memberFeeCheck and opens submitFormDialog, so repeated taps stack a
        // new dialog each time.
        memberfeeCollaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    memberfeeCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                    memberfeeForm.setVisibility(View.VISIBLE);
                    memberFeeCheck.setVisibility(View.GONE);
                    step9layout.setVisibility(View.VISIBLE);
                    submitFormDialog();


            }
        });
        // Performs the same steps as the collapse branch of documentuploadCollaps, moving from
        // documents to member details.
        btnNext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                documentuploadCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
                documentuploadCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                documentuploadCheck.setVisibility(View.VISIBLE);
                step1layout.setVisibility(View.GONE);
                documentForm.setVisibility(View.GONE);
                step2layout.setVisibility(View.VISIBLE);
                memberTitle.setVisibility(View.VISIBLE);
                memberform.setVisibility(View.VISIBLE);
            }
        });

        // Performs the same steps as the expand branch of documentuploadCollaps, returning from
        // member details to documents.
        btnPrev2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                documentuploadCollaps.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
                documentuploadCheck.setVisibility(View.GONE);
                step1layout.setVisibility(View.VISIBLE);
                documentForm.setVisibility(View.VISIBLE);
                step2layout.setVisibility(View.GONE);
                memberTitle.setVisibility(View.GONE);
                memberform.setVisibility(View.GONE);
            }
        });
        // Performs the same visibility steps as the collapse branch of memberCollaps but leaves
        // the arrow icon unchanged.
        btnNext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberform.setVisibility(View.GONE);
                memberCheck.setVisibility(View.VISIBLE);
                step2layout.setVisibility(View.GONE);
                step3layout.setVisibility(View.VISIBLE);
                villageTitle.setVisibility(View.VISIBLE);
                villageForm.setVisibility(View.VISIBLE);
                memberCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                villageCheck.setVisibility(View.GONE);
            }
        });

        // Performs the same visibility steps as the expand branch of memberCollaps but leaves the
        // arrow icon unchanged.
        btnPrev3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                villageForm.setVisibility(View.GONE);
                villageTitle.setVisibility(View.GONE);
                memberform.setVisibility(View.VISIBLE);
                memberCheck.setVisibility(View.GONE);
                step2layout.setVisibility(View.VISIBLE);
                step3layout.setVisibility(View.GONE);

            }
        });


        // Performs the same steps as the collapse branch of villageCollaps, without changing the
        // arrow icon.
        btnNext3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressTitle.setVisibility(View.VISIBLE);
                addressForm.setVisibility(View.VISIBLE);
                villageForm.setVisibility(View.GONE);
                villageCheck.setVisibility(View.VISIBLE);
                villageCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                step3layout.setVisibility(View.GONE);
                step4layout.setVisibility(View.VISIBLE);
            }
        });

        // Returns to the village form. Compared with the expand branch of villageCollaps,
        // villageCheck stays visible here and the arrow icon is left as it is.
        btnPrev4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressCheck.setVisibility(View.GONE);
                step3layout.setVisibility(View.VISIBLE);
                step4layout.setVisibility(View.GONE);
                addressTitle.setVisibility(View.GONE);
                addressForm.setVisibility(View.GONE);
                villageForm.setVisibility(View.VISIBLE);
            }
        });
        // Performs the same steps as the collapse branch of addressCollaps, opening milk
        // production.
        btnNext4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressCheck.setVisibility(View.VISIBLE);
                addressCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                addressForm.setVisibility(View.GONE);
                step5layout.setVisibility(View.VISIBLE);
                step4layout.setVisibility(View.GONE);
                milkProductiontitle.setVisibility(View.VISIBLE);
                milkProductionForm.setVisibility(View.VISIBLE);
            }
        });

        // Performs the same steps as the expand branch of addressCollaps: back to the address
        // form, with the milk and address marks hidden.
        btnPrev5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                milkProductiontitle.setVisibility(View.GONE);
                milkProductionForm.setVisibility(View.GONE);
                milkcheck.setVisibility(View.GONE);
                addressCheck.setVisibility(View.GONE);
                addressForm.setVisibility(View.VISIBLE);
                step4layout.setVisibility(View.VISIBLE);
                step5layout.setVisibility(View.GONE);
            }
        });
        // Performs the same steps as the collapse branch of milkCollaps, opening the bank account
        // section.
        btnNext5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountForm.setVisibility(View.VISIBLE);
                accountTitle.setVisibility(View.VISIBLE);
                milkcheck.setVisibility(View.VISIBLE);
                milkcheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                milkProductionForm.setVisibility(View.GONE);
                step6layout.setVisibility(View.VISIBLE);
                step5layout.setVisibility(View.GONE);
            }
        });

        // Performs the same steps as the expand branch of milkCollaps, back to milk production.
        btnPrev6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountForm.setVisibility(View.GONE);
                accountTitle.setVisibility(View.GONE);
                milkcheck.setVisibility(View.GONE);
                milkProductionForm.setVisibility(View.VISIBLE);
                step5layout.setVisibility(View.VISIBLE);
                step6layout.setVisibility(View.GONE);
            }
        });
        // Performs the same steps as the collapse branch of accountCollaps, opening the family
        // member section.
        btnNext6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                familymemberForm.setVisibility(View.VISIBLE);
                familymembertitle.setVisibility(View.VISIBLE);
                accountForm.setVisibility(View.GONE);
                accountCheck.setVisibility(View.VISIBLE);
                accountCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                step7layout.setVisibility(View.VISIBLE);
                step6layout.setVisibility(View.GONE);
            }
        });

        // Performs the same steps as the expand branch of accountCollaps, back to the bank account
        // section.
        btnPrev7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                familymemberForm.setVisibility(View.GONE);
                familymembertitle.setVisibility(View.GONE);
                accountForm.setVisibility(View.VISIBLE);
                accountCheck.setVisibility(View.GONE);
                step7layout.setVisibility(View.GONE);
                step6layout.setVisibility(View.VISIBLE);
            }
        });
        // Copies the family names and ages into their fields, then performs the collapse branch of
        // familyCollaps to open the nominee section.
        btnNext7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strname1 = editName1.getText().toString();
                strname2 = editName2.getText().toString();
                strname3 = editName3.getText().toString();
                strname4 = editName4.getText().toString();
                strname5 = editName5.getText().toString();
                strname6 = editName6.getText().toString();
                strage1 = editAge1.getText().toString();
                strage2 = editAge2.getText().toString();
                strage3 = editAge3.getText().toString();
                strage4 = editAge4.getText().toString();
                strage5 = editAge5.getText().toString();
                strage6 = editAge6.getText().toString();

                nomineeForm.setVisibility(View.VISIBLE);
                nomineetitle.setVisibility(View.VISIBLE);
                familymemberForm.setVisibility(View.GONE);
                familyCheck.setVisibility(View.VISIBLE);
                familyCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                step8layout.setVisibility(View.VISIBLE);
                step7layout.setVisibility(View.GONE);
            }
        });

        // Performs the same steps as the expand branch of familyCollaps, without copying the
        // family fields.
        btnPrev8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nomineeForm.setVisibility(View.GONE);
                nomineetitle.setVisibility(View.GONE);
                familymemberForm.setVisibility(View.VISIBLE);
                familyCheck.setVisibility(View.GONE);
                step8layout.setVisibility(View.GONE);
                step7layout.setVisibility(View.VISIBLE);
            }
        });

        // Performs the same steps as the collapse branch of nomineeCollaps, opening the member fee
        // section.
        btnNext8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberfeeForm.setVisibility(View.VISIBLE);
                memberfeeTitle.setVisibility(View.VISIBLE);
                nomineeForm.setVisibility(View.GONE);
                nomineeCheck.setVisibility(View.VISIBLE);
                nomineeCheck.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                step9layout.setVisibility(View.VISIBLE);
                step8layout.setVisibility(View.GONE);

            }
        });

        // Performs the same steps as the expand branch of nomineeCollaps, back to the nominee
        // section.
        btnPrev9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberfeeTitle.setVisibility(View.GONE);
                memberfeeForm.setVisibility(View.GONE);
                nomineeForm.setVisibility(View.VISIBLE);
                nomineeCheck.setVisibility(View.GONE);
                step8layout.setVisibility(View.VISIBLE);
                step9layout.setVisibility(View.GONE);
            }
        });
        // Last step: the fee texts on screen are copied into their string fields, then the
        // signature dialog opens. No request carries these strings from here. The only network use
        // that follows is the image load inside submitFormDialog.
        btnNext9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strAdmissionFee = editAdmissionFee.getText().toString();
                strShareQuantity = editShareQuantity.getText().toString();
                strReceivedAmount = editReciveAmount.getText().toString();

                strFBankName = editFBankName.getText().toString();
                strFBranchName = editFBranchName.getText().toString();
                strReceiptNo = editReciptNo.getText().toString();
                strReceiptDate = editReceiptdate.getText().toString();
                strFAmount = editFAmount.getText().toString();
                strFifsc = editFIfsc.getText().toString();
                submitFormDialog();
            }
        });



    }

    /**
     * Fetches one record by id and writes it into every section. The call is asynchronous, so this
     * method returns at once and all filling happens later in onResponse. The fields read by the
     * dialogs are set there as well, which is why those dialogs show placeholders or null text if
     * opened before the response arrives.
     */
    private void ApiFillData(String id) {
        // The spinner blocks touches and the back key until a callback dismisses it, which each
        // handled outcome below does: success, status "0", empty body, HTTP error and onFailure.
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The stored token and the record id go to getfarmerdataByID. The body comes back as a raw
        // String and is parsed by hand with org.json below, so key names must match the server
        // exactly.
        Call<String> call = apiInterface.getfarmerdataByID(api_token,id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // isSuccessful is true only for HTTP 2xx codes. Other codes are only logged, and
                // the views keep their layout text.
                if (response.isSuccessful())
                {
                    Log.d(TAG, "onResponse: "+"Success");
                    // An empty body is logged as "Empty" and leaves every view unfilled.
                    if (!response.body().isEmpty())
                    {
                        String jsonString = response.body().toString();
                        Log.d(TAG, "onResponse: "+jsonString);
                        // The wait dialog closes before parsing starts, so a JSONException in the
                        // block below still leaves the screen usable, with whatever views were
                        // filled up to that point.
                        dialog.dismiss();
                        try {
                            JSONObject obj = new JSONObject(jsonString);
                            // Status "1" carries the record in the "data" object, and "0" carries
                            // a message. optString returns "" when status is absent, which matches
                            // neither branch, so the user sees nothing further.
                            if (obj.optString("status").equals("1")) {
                                JSONObject dataArray = obj.getJSONObject("data");
                                // The image paths are read first, so if any of these five keys is
                                // absent the JSONException fires before a single text field is
                                // filled.
                                af = dataArray.getString("aadhar_front_file");
                                ab = dataArray.getString("aadhar_back_file");
                                pb=dataArray.getString("passbook_file");
                                pp=dataArray.getString("pic_file");
                                sp=dataArray.getString("Signature");

                                // Each of the four images is loaded from url plus its path.
                                // DiskCacheStrategy.NONE together with skipMemoryCache(true) makes
                                // Glide fetch the file from the server on every load, so a file
                                // replaced on the server shows its new content. The placeholder is
                                // shown until the download finishes.
                                Glide.with(ViewSubmittedFormActivity.this)
                                        .load(url+af)
                                        .placeholder(R.drawable.aadhar_front)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(docAadharFrontImg);

                                Glide.with(ViewSubmittedFormActivity.this)
                                        .load(url+ab)
                                        .placeholder(R.drawable.aadhar_back)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(docAadharBackImg);

                                Glide.with(ViewSubmittedFormActivity.this)
                                        .load(url+pb)
                                        .placeholder(R.drawable.bankpassbook)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(docBankPass);

                                Glide.with(ViewSubmittedFormActivity.this)
                                        .load(url+pp)
                                        .placeholder(R.drawable.farmer)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(docfarmerImge);

                                // The form number, Aadhaar number, applicant name and
                                // father/husband pair are kept in fields as well as shown.
                                // SelfDecleration reads the applicant name and the father/husband
                                // label and name from these fields.
                                strFormNo=dataArray.getString("form_no");
                                strAadharNo=dataArray.getString("aadhar_card");
                                editFormNo.setText(dataArray.getString("form_no"));
                                strApplicantName = dataArray.getString("applicant_name");
                                editApplicationName.setText(dataArray.getString("applicant_name"));
                                editAadharCardNo.setText(dataArray.getString("aadhar_card"));
                                // husband_or_father goes both to sSpinner and to
                                // strfather_husband. SelfDecleration prints it right before the
                                // name taken from husband_or_father_name.
                                sSpinner.setText(dataArray.getString("husband_or_father"));
                                castSpinnner.setText(dataArray.getString("cast"));
                                educationSpinner.setText(dataArray.getString("education"));
                                strfather_husband=dataArray.getString("husband_or_father");
                                strfather_husbandName=dataArray.getString("husband_or_father_name");
                                editHusbnad_father.setText(dataArray.getString("husband_or_father_name"));
                                genderSpinner.setText(dataArray.getString("gender"));
                                // The dob value is shown in editAge as received. No age is
                                // computed from it here, so diffAge stays as the layout set it.
                                editAge.setText(dataArray.getString("dob"));

                                editMilkProducerName.setText(dataArray.getString("milk_producer_name"));
                                mccpSpinnerName.setText(dataArray.getString("mcc_name"));
                                editmccCode.setText(dataArray.getString("mcc_code"));
                                mppSpinnerName.setText(dataArray.getString("mpp_name"));
                                // strBMCName, strVillage and strMPPName feed the declaration
                                // dialog. strVillage keeps the raw value, so a JSON null appears
                                // in the dialog as the text null even though editVillage is
                                // blanked further down.
                                strBMCName = dataArray.getString("mcc_name");
                                strVillage = dataArray.getString("village");
                                strMPPName = dataArray.getString("mpp_name");
                                editMppCode.setText(dataArray.getString("mpp_code"));

                                editPteshsil.setText(dataArray.getString("tehsil_name"));
                                editPdistrict.setText(dataArray.getString("district_name"));
                                editRevenueVillCode.setText(dataArray.getString("revanue_vill_code"));
                                editRevenueVillName.setText(dataArray.getString("revanue_vill_name"));


                                // These five views are written here without a check and written
                                // again by the null checks below, which win because they run
                                // later. These first writes only remain on screen if a getString
                                // in between, such as pooling_point_code or house_no, throws.
                                editHemlet.setText(dataArray.getString("helmet"));
                                editVillage.setText(dataArray.getString("village"));
                                editTeshsil.setText(dataArray.getString("tehsil"));
                                editDistrict.setText(dataArray.getString("district"));
                                editState.setText(dataArray.getString("state"));

                                // On Android's org.json, getString returns the text "null" for a
                                // JSON null. Each such check therefore turns null into an empty
                                // field. A stored value that is literally the string "null" is
                                // blanked the same way.
                                if (dataArray.getString("pooling_point_code").equals("null"))
                                {
                                    editPoolingPointCode.setText("");
                                }else {
                                    editPoolingPointCode.setText(dataArray.getString("pooling_point_code"));
                                }

                                if (dataArray.getString("house_no").equals("null"))
                                {
                                    editHouse.setText("");
                                }else {
                                    editHouse.setText(dataArray.getString("house_no"));
                                }

                                if (dataArray.getString("helmet").equals("null"))
                                {
                                    editHemlet.setText("");
                                }else {
                                    editHemlet.setText(dataArray.getString("helmet"));
                                }


                                if (dataArray.getString("village").equals("null"))
                                {
                                    editVillage.setText("");
                                }else {
                                    editVillage.setText(dataArray.getString("village"));
                                }
                                // post_office is only written when it is not null. For a null, the
                                // view keeps its layout text rather than being set to empty as the
                                // neighbouring fields are.
                                if (!dataArray.getString("post_office").equals("null"))
                                {

                                    editPostoffice.setText(dataArray.getString("post_office"));
                                }
                                if (dataArray.getString("tehsil").equals("null"))
                                {
                                    editTeshsil.setText("");

                                }else {
                                    editTeshsil.setText(dataArray.getString("tehsil"));
                                }
                                if (dataArray.getString("district").equals("null"))
                                {
                                    editDistrict.setText("");

                                }else {
                                    editDistrict.setText(dataArray.getString("district"));
                                }
                                if (dataArray.getString("state").equals("null"))
                                {
                                    editState.setText("");

                                }else {
                                    editState.setText(dataArray.getString("state"));
                                }



                                // pincode has no null check, so a JSON null shows on screen as the
                                // text null.
                                editPincode.setText(dataArray.getString("pincode"));
                                // The OTP row is hidden whatever the mobile value is, and both
                                // branches below hide it again. The number is shown, but no
                                // verification is offered on this screen.
                                linearOtp.setVisibility(View.GONE);
                                if (dataArray.getString("mobile_no").equals("null"))
                                {
                                    editMobile.setText("");
                                    editMobile.setVisibility(View.VISIBLE);
                                    linearOtp.setVisibility(View.GONE);
                                }else {
                                    editMobile.setText(dataArray.getString("mobile_no"));
                                    editMobile.setVisibility(View.VISIBLE);
                                    linearOtp.setVisibility(View.GONE);
                                }

                                if (dataArray.getString("landline").equals("null"))
                                {
                                    editLandlineno.setText("");
                                }else {
                                    editLandlineno.setText(dataArray.getString("landline"));
                                }
                                if (dataArray.getString("email").equals("null"))
                                {
                                    editEmail.setText("");
                                }else {
                                    editEmail.setText(dataArray.getString("email"));
                                }

                                // Milk date, production, household consumption and marketable
                                // surplus are shown as received, without null checks.
                                editMilkdateno.setText(dataArray.getString("milk_product_date"));
                                editMilkProduction.setText(dataArray.getString("MilkProduction"));
                                editHouseHoldConsumption.setText(dataArray.getString("HouseHoldConsumption"));
                                editMarketSurplus.setText(dataArray.getString("MarketableSurplus"));

                                // Each animal row is stored as three comma-separated values, shown
                                // in the h, d and m views of that row. The value ",," means all
                                // three are blank; then only hints of 0 are set, and the texts
                                // keep whatever the layout had.
                                strd = dataArray.getString("desiCow");
                                if (!strd.equals(",,"))
                                {
                                    // This needs three comma-separated parts. The -1 limit keeps
                                    // trailing empties, so "3,2,10" fills h1=3, d1=2, m1=10 and
                                    // "3,2," fills h1=3, d1=2 and leaves m1 blank.
                                    String[] d = strd.split(",", -1);
                                    h1.setText(d[0]);
                                    d1.setText(d[1]);
                                    m1.setText(d[2]);
                                }else {
                                    // A hint shows only while the view's text is empty, so the 0
                                    // appears as a hint, not as a stored value.
                                    h1.setHint("0");
                                    d1.setHint("0");
                                    m1.setHint("0");
                                }
                                // Same rule as desiCow, applied to the crossBred row: "4,1,6"
                                // gives h2=4, d2=1, m2=6.
                                strc = dataArray.getString("crossBred");
                                if (!strc.equals(",,"))
                                {
                                    String[] c = strc.split(",", -1);
                                    h2.setText(c[0]);
                                    d2.setText(c[1]);
                                    m2.setText(c[2]);
                                }else {
                                    h2.setHint("0");
                                    d2.setHint("0");
                                    m2.setHint("0");
                                }
                                // Same rule applied to the buffalo row, into h3, d3 and m3.
                                strb = dataArray.getString("buffalo");
                                if (!strb.equals(",,"))
                                {
                                    String[] b = strb.split(",", -1);
                                    h3.setText(b[0]);
                                    d3.setText(b[1]);
                                    m3.setText(b[2]);
                                }else {
                                    h3.setHint("0");
                                    d3.setHint("0");
                                    m3.setHint("0");
                                }
                                strto = dataArray.getString("total");
                                // "total" has no ",," guard like the three rows above. It must
                                // always arrive with three comma-separated parts, blank ones
                                // included, or to[1] or to[2] throws.
                                String[] to = strto.split(",", -1);
                                h4.setText(to[0]);
                                d4.setText(to[1]);
                                m4.setText(to[2]);

                                // self_declare is shown on the verify button here and again on the
                                // declaration dialog's button, each time after a fixed prefix.
                                strdecleration = dataArray.getString("self_declare");
                                btnVerifiedName.setText("Verify Name Status: "+strdecleration);

                                // The account holder name is kept for the declaration text, where
                                // it appears once, in the part about the bank account, beside the
                                // father/husband label and name.
                                strAccountHolderName=dataArray.getString("account_holder_name");
                                editAccountHolderName.setText(dataArray.getString("account_holder_name"));
                                // The same s_account_number fills both the account field and the
                                // re-entered account field, so the pair always matches on this
                                // screen.
                                editAccountNo.setText(dataArray.getString("s_account_number"));
                                editReBankAccountNo.setText(dataArray.getString("s_account_number"));

                                editIfscCode.setText(dataArray.getString("ifsc_code"));
                                editBankName.setText(dataArray.getString("bank_name"));
                                editBranchName.setText(dataArray.getString("branch_name"));


                                // Family member entries: name,gender,age,relation,nominee flag
                                String  relation1=dataArray.getString("relation1");
                                Log.d(TAG, "onResponse: "+relation1);
                                // relation1 is skipped only when it is exactly ",,,". Relations 2
                                // to 6 below are skipped only when exactly ", ,," (with a space).
                                // Any other value is split and filled as far as its parts go.
                                if (!relation1.equals(",,,")) {
                                     
                                    // split without a limit drops trailing empty parts.
                                    // "A,Male,34,Son,1" gives 5 parts; "A,Male,34,Son," gives 4,
                                    // so the nominee radio is left untouched; "A,Male,,," gives 2,
                                    // filling only name and gender.
                                    String[] spliter1 = relation1.split(",");
                                    // Parts are ordered name, gender, age, relation, nominee flag.
                                    // The age sits at index 2 and the relation at index 3, which
                                    // is why editAge1 takes part 2 before rSpinner1 takes part 3.
                                    if (spliter1.length >= 5) {
                                        editName1.setText(spliter1[0]);
                                        editAge1.setText(spliter1[2]);
                                        gSpinner1.setText(spliter1[1]);
                                        rSpinner1.setText(spliter1[3]);
                                        Log.d(TAG, "onResponse: "+spliter1[4]);
                                        // Flag "1" enables and checks the radio. Any other fifth
                                        // part, such as "0", disables and unchecks it, so a row
                                        // that is not the nominee cannot be tapped.
                                        if (spliter1[4].equals("1"))
                                        {
                                            radioN1.setEnabled(true);
                                            radioN1.setChecked(true);
                                        }else {
                                            radioN1.setEnabled(false);
                                            radioN1.setChecked(false);
                                        }
                                    }else if (spliter1.length >= 4) {
                                        editName1.setText(spliter1[0]);
                                        editAge1.setText(spliter1[2]);
                                        gSpinner1.setText(spliter1[1]);
                                        rSpinner1.setText(spliter1[3]);
                                    } else if (spliter1.length >= 3) {
                                        editName1.setText(spliter1[0]);
                                        gSpinner1.setText(spliter1[1]);
                                        editAge1.setText(spliter1[2]);
                                    } else if (spliter1.length >= 2) {
                                        editName1.setText(spliter1[0]);
                                        gSpinner1.setText(spliter1[1]);
                                    } else if (spliter1.length >= 1) {
                                        editName1.setText(spliter1[0]);
                                    }else {
                                        // Reached only when every part is empty, for example
                                        // ",,,,", which split turns into a zero-length array. The
                                        // row's four views are then cleared.
                                        editAge1.setText("");
                                        editName1.setText("");
                                        gSpinner1.setText("");
                                        rSpinner1.setText("");
                                    }
                                }
                                  // relation2 uses the ", ,," skip value. A value of ",,," does
                                  // not match it, splits into zero parts and clears row 2 through
                                  // the last branch.
                                  String  relation2=dataArray.getString("relation2");

                                if (!relation2.equals(", ,,")) {
                                    String[] spliter2 = relation2.split(",");
                                    if (spliter2.length >= 5) {
                                        editName2.setText(spliter2[0]);
                                        gSpinner2.setText(spliter2[1]);
                                        rSpinner2.setText(spliter2[3]);
                                        editAge2.setText(spliter2[2]);
                                        if (spliter2[4].equals("1"))
                                        {
                                            radioN2.setEnabled(true);
                                            radioN2.setChecked(true);
                                        }else {
                                            radioN2.setEnabled(false);
                                            radioN2.setChecked(false);
                                        }
                                    }else if (spliter2.length >= 4) {
                                        editName2.setText(spliter2[0]);
                                        gSpinner2.setText(spliter2[1]);
                                        rSpinner2.setText(spliter2[3]);
                                        editAge2.setText(spliter2[2]);
                                    } else if (spliter2.length >= 3) {
                                        editName2.setText(spliter2[0]);
                                        gSpinner2.setText(spliter2[1]);
                                        editAge2.setText(spliter2[2]);
                                    } else if (spliter2.length >= 2) {
                                        editName2.setText(spliter2[0]);
                                        gSpinner2.setText(spliter2[1]);
                                    } else if (spliter2.length >= 1) {
                                        editName2.setText(spliter2[0]);
                                    }else {
                                        editAge2.setText("");
                                        editName2.setText("");
                                        gSpinner2.setText("");
                                        rSpinner2.setText("");
                                    }
                                }

                                // Rows 3 to 6 repeat the row 2 logic exactly, each with its own
                                // name, gender, age and relation views and its own radio.
                                String  relation3=dataArray.getString("relation3");
                                if (!relation3.equals(", ,,")) {
                                    String[] spliter3 = relation3.split(",");
                                    if (spliter3.length >= 5) {
                                        editName3.setText(spliter3[0]);
                                        gSpinner3.setText(spliter3[1]);
                                        rSpinner3.setText(spliter3[3]);
                                        editAge3.setText(spliter3[2]);
                                        if (spliter3[4].equals("1"))
                                        {
                                            radioN3.setEnabled(true);
                                            radioN3.setChecked(true);
                                        }else {
                                            radioN3.setEnabled(false);
                                            radioN3.setChecked(false);
                                        }
                                    }else if (spliter3.length >= 4) {
                                        editName3.setText(spliter3[0]);
                                        gSpinner3.setText(spliter3[1]);
                                        rSpinner3.setText(spliter3[3]);
                                        editAge3.setText(spliter3[2]);

                                    } else if (spliter3.length >= 3) {
                                        editName3.setText(spliter3[0]);
                                        gSpinner3.setText(spliter3[1]);
                                        editAge3.setText(spliter3[2]);
                                    } else if (spliter3.length >= 2) {
                                        editName3.setText(spliter3[0]);
                                        gSpinner3.setText(spliter3[1]);
                                    } else if (spliter3.length >= 1) {
                                        editName3.setText(spliter3[0]);
                                    }else {
                                        editAge3.setText("");
                                        editName3.setText("");
                                        gSpinner3.setText("");
                                        rSpinner3.setText("");
                                    }
                                }

                                String  relation4=dataArray.getString("relation4");
                                if (!relation4.equals(", ,,")) {
                                    String[] spliter4 = relation4.split(",");
                                    if (spliter4.length >= 5) {
                                        editName4.setText(spliter4[0]);
                                        gSpinner4.setText(spliter4[1]);
                                        rSpinner4.setText(spliter4[3]);
                                        editAge4.setText(spliter4[2]);
                                        if (spliter4[4].equals("1"))
                                        {
                                            radioN4.setEnabled(true);
                                            radioN4.setChecked(true);
                                        }else {
                                            radioN4.setEnabled(false);
                                            radioN4.setChecked(false);
                                        }
                                    } else if (spliter4.length >= 4) {
                                        editName4.setText(spliter4[0]);
                                        gSpinner4.setText(spliter4[1]);
                                        rSpinner4.setText(spliter4[3]);
                                        editAge4.setText(spliter4[2]);
                                    } else if (spliter4.length >= 3) {
                                        editName4.setText(spliter4[0]);
                                        gSpinner4.setText(spliter4[1]);
                                        editAge4.setText(spliter4[2]);
                                    } else if (spliter4.length >= 2) {
                                        editName4.setText(spliter4[0]);
                                        gSpinner4.setText(spliter4[1]);
                                    } else if (spliter4.length >= 1) {
                                        editName4.setText(spliter4[0]);
                                    }else {
                                        editAge4.setText("");
                                        editName4.setText("");
                                        gSpinner4.setText("");
                                        rSpinner4.setText("");
                                    }
                                }
                                // Row 5 fills editName5, gSpinner5, editAge5, rSpinner5 and
                                // radioN5, following the same part counts.
                                String  relation5=dataArray.getString("relation5");
                                if (!relation5.equals(", ,,")) {
                                    String[] spliter5 = relation5.split(",");
                                    if (spliter5.length >= 5) {
                                        
                                        editName5.setText(spliter5[0]);
                                        gSpinner5.setText(spliter5[1]);
                                        rSpinner5.setText(spliter5[3]);
                                        editAge5.setText(spliter5[2]);
                                        if (spliter5[4].equals("1"))
                                        {
                                            radioN5.setEnabled(true);
                                            radioN5.setChecked(true);
                                        }else {
                                            radioN5.setEnabled(false);
                                            radioN5.setChecked(false);
                                        }
                                    }else if (spliter5.length >= 4) {
                                        editName5.setText(spliter5[0]);
                                        gSpinner5.setText(spliter5[1]);
                                        rSpinner5.setText(spliter5[3]);
                                        editAge5.setText(spliter5[2]);
                                    } else if (spliter5.length >= 3) {
                                        editName5.setText(spliter5[0]);
                                        gSpinner5.setText(spliter5[1]);
                                        editAge5.setText(spliter5[2]);
                                    } else if (spliter5.length >= 2) {
                                        editName5.setText(spliter5[0]);
                                        gSpinner5.setText(spliter5[1]);
                                    } else if (spliter5.length >= 1) {
                                        editName5.setText(spliter5[0]);
                                    }else {
                                        editAge5.setText("");
                                        editName5.setText("");
                                        gSpinner5.setText("");
                                        rSpinner5.setText("");
                                    }
                                }

                                // Row 6 is the last family row read; no relation key past
                                // relation6 is looked up.
                                String  relation6=dataArray.getString("relation6");
                                if (!relation6.equals(", ,,")) {
                                    String[] spliter6 = relation6.split(",");
                                    if (spliter6.length >= 5) {
                                        editName6.setText(spliter6[0]);
                                        gSpinner6.setText(spliter6[1]);
                                        rSpinner6.setText(spliter6[3]);
                                        editAge6.setText(spliter6[2]);
                                        if (spliter6[4].equals("1"))
                                        {
                                            radioN6.setEnabled(true);
                                            radioN6.setChecked(true);
                                        }else {
                                            radioN6.setEnabled(false);
                                            radioN6.setChecked(false);
                                        }
                                    } else if (spliter6.length >= 4) {
                                        editName6.setText(spliter6[0]);
                                        gSpinner6.setText(spliter6[1]);
                                        rSpinner6.setText(spliter6[3]);
                                        editAge6.setText(spliter6[2]);
                                    } else if (spliter6.length >= 3) {
                                        editName6.setText(spliter6[0]);
                                        gSpinner6.setText(spliter6[1]);
                                        editAge6.setText(spliter6[2]);
                                    } else if (spliter6.length >= 2) {
                                        editName6.setText(spliter6[0]);
                                        gSpinner6.setText(spliter6[1]);
                                    } else if (spliter6.length >= 1) {
                                        editName6.setText(spliter6[0]);
                                    }else {
                                        editAge6.setText("");
                                        editName6.setText("");
                                        gSpinner6.setText("");
                                        rSpinner6.setText("");
                                    }
                                }


                                // Nominee fields are shown as received. The age key fills editDoB,
                                // and only guardian_name is checked for null.
                                editNomineeName.setText(dataArray.getString("nominee_name"));
                                relationSpinner.setText(dataArray.getString("relation_with_application"));
                                editNAddress.setText(dataArray.getString("address"));
                                editDoB.setText(dataArray.getString("age"));
                                if (dataArray.getString("guardian_name").equals("null"))
                                {
                                    editGardiansName.setText("");
                                }else {
                                    editGardiansName.setText(dataArray.getString("guardian_name"));
                                }
                                // share_quantity, admission_fee, cash_dd and the first
                                // received_amount write have no null check, so a JSON null shows
                                // as the text null in those views.
                                editShareQuantity.setText(dataArray.getString("share_quantity"));
                                editAdmissionFee.setText(dataArray.getString("admission_fee"));
                                cash_spinner.setText(dataArray.getString("cash_dd"));
                                // received_amount goes into editReciveAmount here and again
                                // through the null check below, which wins. editFAmount likewise
                                // gets received_amount first and is overwritten later by amount.
                                editReciveAmount.setText(dataArray.getString("received_amount"));

                                editFAmount.setText(dataArray.getString("received_amount"));
                                // fee_receipt_no fills two views: utr_idTxt here and editReciptNo
                                // further down, each blanked when the value is null.
                                if (dataArray.getString("fee_receipt_no").equals("null"))
                                {
                                    utr_idTxt.setText("");
                                }else {
                                    utr_idTxt.setText( dataArray.getString("fee_receipt_no"));
                                }

                                if (dataArray.getString("transaction_id").equals("null"))
                                {
                                    transactionId_Txt.setText("");
                                }else {
                                    transactionId_Txt.setText( dataArray.getString("transaction_id"));
                                }


                                // payment_status is shown without a null check, as is
                                // fee_receipt_date below.
                                paymentRecived_Txt.setText( dataArray.getString("payment_status"));

                                if (dataArray.getString("fee_ifsc").equals("null"))
                                {
                                    editFIfsc.setText("");
                                }else {
                                    editFIfsc.setText( dataArray.getString("fee_ifsc"));
                                }
                                if (dataArray.getString("received_amount").equals("null"))
                                {
                                    editReciveAmount.setText("");
                                }else {
                                    editReciveAmount.setText( dataArray.getString("received_amount"));
                                }

                                if (dataArray.getString("fee_bank_name").equals("null"))
                                {
                                    editFBankName.setText("");
                                }else {
                                    editFBankName.setText( dataArray.getString("fee_bank_name"));
                                }

                                if (dataArray.getString("fee_branch_name").equals("null"))
                                {
                                    editFBranchName.setText("");
                                }else {
                                    editFBranchName.setText( dataArray.getString("fee_branch_name"));
                                }

                                if (dataArray.getString("fee_receipt_no").equals("null"))
                                {
                                    editReciptNo.setText("");
                                }else {
                                    editReciptNo.setText( dataArray.getString("fee_receipt_no"));
                                }

                                editReceiptdate.setText( dataArray.getString("fee_receipt_date"));

                                // This is the last write to editFAmount. A null amount blanks it
                                // even when received_amount had a value, so the fee amount shown
                                // always comes from amount.
                                if (dataArray.getString("amount").equals("null"))
                                {
                                    editFAmount.setText("");
                                }else {
                                    editFAmount.setText(dataArray.getString("amount"));
                                }

                                // shg_member is the last text filled. A key that is absent
                                // anywhere above stops filling before it is reached.
                                shgSpinner.setText(dataArray.getString("shg_member"));
                                // A record saved without a location has "lat" and "long" null or
                                // empty; they then read as 0.0, as UpdateActivity reads them.
                                latitude =  dataArray.optDouble("lat", 0.0);
                                longitude =dataArray.optDouble("long", 0.0);

                            }else if (obj.optString("status").equals("0")) {
                                // The dialog was already dismissed before parsing, and dismissing
                                // it again has no visible effect.
                                dialog.dismiss();
                                // The expiry message must match exactly, leading space included.
                                // Any other text, whatever it means, is only shown in a toast.
                                if (obj.optString("message").equals(" Session Expired")) {
                                    // clear() removes every key in the default preferences, not
                                    // just api_token, so everything stored there goes with the
                                    // session.
                                    editor = sharedPref.edit();
                                    editor.clear();
                                    editor.apply();
                                    Intent intent = new Intent(ViewSubmittedFormActivity.this, LoginActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                                    // LoginActivity in the task. This activity is finished too, so
                                    // back does not return to the record.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Toast.makeText(ViewSubmittedFormActivity.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            // getString throws JSONException for any key that is absent from
                            // "data", not only for malformed JSON. A single missing key ends the
                            // filling there, and the views filled before it stay as they are.
                            Log.d(TAG, "onResponse: "+"Failed");
                        }
                    }else {
                        dialog.dismiss();
                        Log.d(TAG, "onResponse: "+"Empty");
                    }
                }else {
                    // For non-2xx responses the code only logs. The user sees the spinner
                    // disappear and the form stay unfilled.
                    dialog.dismiss();
                    Log.d(TAG, "onResponse: "+"Failed");
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for failures to read the body.
                // String.valueOf shows a null message as the text null rather than handing null to
                // the toast.
                Log.d(TAG, "onResponse: "+t.getMessage());
                Toast.makeText(ViewSubmittedFormActivity.this, String.valueOf(t.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the record's stored signature in a small dialog with a single OK button. It sends no
     * data. Both the fee section's collapse icon and btnNext9 open it, and each call builds a new
     * dialog.
     */
    private void submitFormDialog() {
        // This local Dialog hides the dialog field, so the dismiss calls in the listeners below
        // close this popup, not the wait spinner.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.submit_dailog_box);
        // A transparent window background lets the layout's own background show without the
        // default frame. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable: back and outside taps do nothing, so OK and the canel
        // image are the only ways to close it.
        dialog.setCancelable(false);
        // The btnSubmit, btnCancel and thumImg fields are pointed at this dialog's views each time
        // it opens, replacing the ones from any earlier dialog.
        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ImageView canel=dialog.findViewById(R.id.canel);
        TextView txtmsg=dialog.findViewById(R.id.txtmsg);
        // The layout's message line and cancel button are hidden, leaving the image, the close
        // image and OK.
        txtmsg.setVisibility(View.GONE);
        btnCancel = dialog.findViewById(R.id.btnCancel);
        thumImg = dialog.findViewById(R.id.imageView3);

        btnCancel.setVisibility(View.GONE);

        // Loads url + sp, the Signature path, without cache. sp is set only by a successful fill;
        // before that the concatenated address ends in the text null, and since no error drawable
        // is set, the slogo placeholder stays.
        Glide.with(this)
                .load(url + sp)
                .placeholder(R.drawable.slogo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(thumImg);

        // The layout's button text is replaced with OK, and tapping it only closes the dialog.
        btnSubmit.setText("OK");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    /**
     * Shows the stored self-declaration as text to read. Nothing can be changed here, and the only
     * button closes the dialog.
     */
    public void SelfDecleration() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Builder.setView with a layout id inflates that layout when the dialog is created. This
        // form of setView needs API level 21.
        builder.setView(R.layout.dicleration_form);

        final AlertDialog alertDialog = builder.create();
        // The dialog is not cancelable, so the proceed button is the only way to close it.
        alertDialog.setCancelable(false);
        // show() must come before the findViewById calls below. An AlertDialog installs its
        // content only while being shown, so looking up its views earlier returns null.
        alertDialog.show();

        final  Button btnprocced=alertDialog.findViewById(R.id.btnprocced);
        final  CheckBox btncheckBox=alertDialog.findViewById(R.id.btncheckBox);
        // The checkbox is hidden, and the proceed button displays the saved self_declare status
        // instead of asking for a choice.
        btncheckBox.setVisibility(View.GONE);
        btnprocced.setText("Self declaration: "+strdecleration);
        final  TextView tvmsg=alertDialog.findViewById(R.id.txtapplicationmsg);
        final  TextView textmpp=alertDialog.findViewById(R.id.textmpp);
        final  TextView textmccname=alertDialog.findViewById(R.id.textmccname);
        final  TextView txtappname=alertDialog.findViewById(R.id.txtappname);

        // A fixed Hindi sentence with record values spliced in. The applicant name with the
        // father/husband label and name appears three times, the village once, and the account
        // holder name with the same label and name once. Any of these still null, because the fill
        // has not run or stopped early, shows as the text null.
        tvmsg.setText("अनुरोध है कि मैं "+strApplicantName+" "+strfather_husband+" "+strfather_husbandName+" गांव  "+strVillage+" की निवासी हूँ । सहयोग डेयरी संघ की सदस्यता के लिए दिये गए आधार कार्ड में मेरा नाम "+strApplicantName+" "+strfather_husband+" "+strfather_husbandName+"  है जबकि बैंक खाते में मेरा नाम  "+strAccountHolderName+" "+strfather_husband+" "+strfather_husbandName+" लिखा गया है इसलिए मेरा नाम सहयोग डेयरी संघ के रिकॉर्ड में  "+strApplicantName+" "+strfather_husband+" "+strfather_husbandName+"  दर्ज किया जाए ।");

        // The MCC and MPP names come from strBMCName and strMPPName, each after a fixed label; the
        // applicant name line below follows the same pattern.
        textmccname.setText("एमसीसी: "+strBMCName);
        textmpp.setText("एमपीपी: "+strMPPName);
        txtappname.setText("नाम: "+strApplicantName);

        // The proceed button only dismisses the dialog, and no status is sent or changed.
        btnprocced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
