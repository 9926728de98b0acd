/*
 * Uploads every locally saved form that is not yet synced to the server, then marks each accepted
 * form as synced in the Room database. onHandleIntent runs on the IntentService worker thread: it
 * reads all stored forms and the api_token from default shared preferences, then calls ApiSyncform
 * for each row whose sync status is false. ApiSyncform turns each field into a multipart text part
 * and each stored image path into a file part, then enqueues an asynchronous Retrofit call. The
 * response callback marks the row synced only when the JSON reply has status "1". The six File
 * fields are instance state that every ApiSyncform call overwrites.
 */
package com.selvirex.Balinee.util;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import com.selvirex.Balinee.save_form_database.FormDao;
import com.selvirex.Balinee.save_form_database.FormDatabse;
import com.selvirex.Balinee.save_form_database.FormModel;

import java.io.File;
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
 * An intent carries no form data; each one triggers a full scan of the stored forms, and
 * IntentService handles queued intents one after another.
 */
public class RoomUploadService extends IntentService {
    private static final String TAG = "RoomUploadService";
    /**
     * formDao and database are assigned only inside the success callback, just before the update
     * thread uses them.
     */
    FormDao formDao;
    FormDatabse database;
    /**
     * These six files hold the images of the form most recently passed to ApiSyncform; each call
     * overwrites all of them before building its parts, so after the loop they describe the last
     * form only.
     */
    public File farmer_Signature_pic;
    public File farmer_aadhar_back_file;
    public File farmer_aadhar_front_file;
    public File farmer_passbook_file;
    public File farmer_payment_slip;
    public File farmer_pic_file;

    public RoomUploadService() {
        super("RoomUploadService");
    }


    @Override
    protected void onHandleIntent(Intent workIntent) {
        FormDatabse db = FormDatabse.getInstance(getApplicationContext());
        // This Room query runs synchronously, which is allowed because onHandleIntent runs off the
        // main thread.
        List<FormModel> itemList = db.Dao().getAllform();

        Log.d(TAG, "onHandleIntent: "+itemList);

        // A missing token yields the empty string, which is still sent as the api_token part
        // rather than stopping the upload.
        String api_token= PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("api_token","");

        // Upload every stored form that has not been synced yet
        for ( FormModel formModel_db:itemList) {
            // Rows already marked synced are skipped; a row whose upload fails or is rejected
            // keeps false and is sent again the next time the service runs.
            if (formModel_db.isSync_status()==false)
            {

                // Arguments are positional and must follow the parameter order of ApiSyncform.
                // Each family member's getStrrN (the relation code) fills strrN, and
                // getPayment_status fills strupiRecived
                ApiSyncform(
                        formModel_db.getId(),
                        api_token,
                        formModel_db.getFarmer_name(),
                        formModel_db.getStrhusband(),
                        formModel_db.getFather_husband_name(),
                        formModel_db.getStrgen(),
                        formModel_db.getFarmer_DOB(),
                        formModel_db.getStrcastid(),
                        formModel_db.getStreduId(),
                        formModel_db.getHouse_no(),
                        formModel_db.getHamlet(),
                        formModel_db.getVillage(),
                        formModel_db.getPost_office(),
                        formModel_db.getTehsil(),
                        formModel_db.getDistrict(),
                        formModel_db.getState(),
                        formModel_db.getPincode(),
                        formModel_db.getMobile_no(),
                        formModel_db.getLandline_no(),
                        formModel_db.getEmail(),
                        formModel_db.getAccount_holder_name(),
                        formModel_db.getSelf_declare(),
                        formModel_db.getAccount_no(),
                        formModel_db.getIFSC_code(),
                        formModel_db.getBank_name(),
                        formModel_db.getBank_branch_name(),
                        formModel_db.getNominee_name(),
                        formModel_db.getStrrelation(),
                        formModel_db.getNominee_address(),
                        formModel_db.getGuardian_name(),
                        formModel_db.getNominee_DOB(),
                        formModel_db.getMilk_producer(),
                        formModel_db.getStrmcc_name(),
                        formModel_db.getStrmcc_code(),
                        formModel_db.getStrmpp_name(),
                        formModel_db.getStrmpp_code(),
                        formModel_db.getPooling_point_code(),
                        formModel_db.getAadharCard_No(),
                        formModel_db.getAdmisson_fee(),
                        formModel_db.getShare_quantity(),
                        formModel_db.getRecived_amount(),
                        formModel_db.getStrcashId(),
                        formModel_db.getStrFifsc(),
                        formModel_db.getFbank_name(),
                        formModel_db.getFbranch_name(),
                        formModel_db.getRecipt_no(),
                        formModel_db.getRecipt_date(),
                        formModel_db.getAmount(),
                        formModel_db.getTransectionId(),
                        formModel_db.getPayment_status(),
                        formModel_db.getStrshgid(),
                        formModel_db.getAadhar_cardFront(),
                        formModel_db.getAadhar_cardBack(),
                        formModel_db.getBank_Passbook(),
                        formModel_db.getFarmer_pic(),
                        formModel_db.getFarmer_sign(),
                        formModel_db.getFarmer_thumb(),
                        formModel_db.getPayment_slip_img(),
                        formModel_db.getMilk_production_date(),
                        formModel_db.getDesi_cow(),
                        formModel_db.getCross_bread(),
                        formModel_db.getBuffalo(),
                        formModel_db.getTotal(),
                        formModel_db.getMill_production(),
                        formModel_db.getHouse_hold_consumption(),
                        formModel_db.getMarket_surplus(),
                        formModel_db.getN1(),
                        formModel_db.getN2(),
                        formModel_db.getN3(),
                        formModel_db.getN4(),
                        formModel_db.getN5(),
                        formModel_db.getN6(),
                        formModel_db.getStrname1(),
                        formModel_db.getStrg1(),
                        formModel_db.getStrage1(),
                        formModel_db.getStrr1(),
                        formModel_db.getStrname2(),
                        formModel_db.getStrg2(),
                        formModel_db.getStrag2(),
                        formModel_db.getStrr2(),
                        formModel_db.getStrname3(),
                        formModel_db.getStrg3(),
                        formModel_db.getStrage3(),
                        formModel_db.getStrr3(),
                        formModel_db.getStrname4(),
                        formModel_db.getStrg4(),
                        formModel_db.getStrage4(),
                        formModel_db.getStrr4(),
                        formModel_db.getStrname5(),
                        formModel_db.getStrg5(),
                        formModel_db.getStrage5(),
                        formModel_db.getStrr5(),
                        formModel_db.getStrname6(),
                        formModel_db.getStrg6(),
                        formModel_db.getStrage6(),
                        formModel_db.getStrr6(),
                        formModel_db.getLatitude(),
                        formModel_db.getLongitude()
                        );

            }
        }
        // The uploads are only enqueued at this point, so the service can stop while responses are
        // still pending; Retrofit on Android delivers their callbacks on the main thread, not on
        // this worker thread.
        stopSelf();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        Log.d(TAG, "onHandleIntent: destroy");
    }


    /**
     * Builds one multipart request for a single form and enqueues it, returning before the server
     * answers. Int codes such as strgen, strcastid, strshgid and the family member codes are sent
     * as decimal text, for example 3 becomes "3". The id is not sent; it is kept only so the
     * callback can mark this row.
     */
    private void ApiSyncform(
            int id,
            String api_token,
            String farmer_name,
            int strhusband,
            String father_husband_name,
            int strgen,
            String farmer_DOB,
            int strcastid,
            int streduId,
            String house_no,
            String hamlet,
            String village,
            String post_office,
            String tehsil,
            String district,
            String state,
            String pincode,
            String mobile_no,
            String landline_no,
            String email,
            String account_holder_name,
            String self_declare,
            String account_no,
            String IFSC_code,
            String bank_name,
            String bank_branch_name,
            String nominee_name,
            int strrelation,
            String nominee_address,
            String guardian_name,
            String nominee_DOB,
            String milk_producer,
            String strmcc_name,
            String strmcc_code,
            String strmpp_name,
            String strmpp_code,
            String pooling_point_code,
            String aadharCard_No,
            String admisson_fee,
            String share_quantity,
            String recived_amount,
            int strcashId,
            String strFifsc,
            String fbank_name,
            String fbranch_name,
            String recipt_no,
            String recipt_date,
            String amount,
            String strtransectionID,
            String strupiRecived,
            int strshgid,
            String aadhar_cardFront,
            String aadhar_cardBack,
            String bank_Passbook,
            String farmer_pic,
            String farmer_sign,
            String farmer_thumb,
            String payment_slip_img,
            String milk_production_date,
            String desi_cow,
            String cross_bread,
            String buffalo,
            String total,
            String mill_production,
            String house_hold_consumption,
            String market_surplus,
            String n1,
            String n2,
            String n3,
            String n4,
            String n5,
            String n6,
            String strname1,
            int strg1,
            String strage1,
            int strr1,
            String strname2,
            int strg2,
            String strage2,
            int strr2,
            String strname3,
            int strg3,
            String strage3,
            int strr3,
            String strname4,
            int strg4,
            String strage4,
            int strr4,
            String strname5,
            int strg5,
            String strage5,
            int strr5,
            String strname6,
            int strg6,
            String strage6,
            int strr6,
            double latitude,
            double longitude
            ) {

        // Logs only the row id: the form's values are personal data
        Log.d(TAG, "submitData: " + id);


        // A picture not taken leaves its file, body and part null, and Retrofit leaves a null part out
        farmer_pic_file = farmer_pic == null ? null : new File(farmer_pic);
        farmer_aadhar_front_file = aadhar_cardFront == null ? null : new File(aadhar_cardFront);
        farmer_aadhar_back_file = aadhar_cardBack == null ? null : new File(aadhar_cardBack);
        farmer_passbook_file = bank_Passbook == null ? null : new File(bank_Passbook);
        farmer_payment_slip = payment_slip_img == null ? null : new File(payment_slip_img);

        // The signature image falls back to the thumb impression
        if (farmer_sign!=null)
        {
            // The sign image wins when both exist. If both paths are null no signature is sent
            farmer_Signature_pic=new File(farmer_sign);
        } else if (farmer_thumb!=null) {
            // The thumb path is used only when the sign path is null, and it goes out under the
            // same "farmer_Signature" part name.
            farmer_Signature_pic=new File(farmer_thumb);
        } else {
            farmer_Signature_pic=null;
        }

        // Every file body is given the content type multipart/form-data; a null file gives a null
        // body, which in turn gives a null part below.
        RequestBody farmer_pic_body = farmer_pic_file == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), farmer_pic_file);
        RequestBody farmer_aadhar_front = farmer_aadhar_front_file == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), farmer_aadhar_front_file);
        RequestBody farmer_aadhar_back = farmer_aadhar_back_file == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), farmer_aadhar_back_file);
        RequestBody farmer_passbook = farmer_passbook_file == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), farmer_passbook_file);
        
        RequestBody farmer_signature = farmer_Signature_pic == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), farmer_Signature_pic);
        RequestBody payment_receipt = farmer_payment_slip == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), farmer_payment_slip);

        // The first argument is the form field name and the second is the local file's name, so a
        // stored path ending in photo_1.jpg is sent with filename photo_1.jpg.
        MultipartBody.Part farmerPicFile = farmer_pic_body == null ? null : MultipartBody.Part.createFormData("farmer_pic_file", farmer_pic_file.getName(), farmer_pic_body);
        MultipartBody.Part farmerAadharFrontFile = farmer_aadhar_front == null ? null : MultipartBody.Part.createFormData("farmer_aadhar_front_file", farmer_aadhar_front_file.getName(), farmer_aadhar_front);

        MultipartBody.Part farmerAadharBackFile = farmer_aadhar_back == null ? null : MultipartBody.Part.createFormData("farmer_aadhar_back_file", farmer_aadhar_back_file.getName(), farmer_aadhar_back);

        MultipartBody.Part farmerPassbook = farmer_passbook == null ? null : MultipartBody.Part.createFormData("farmer_passbook_file", farmer_passbook_file.getName(), farmer_passbook);

        // Whichever of sign or thumb was chosen above is sent here, with the chosen file's own
        // name as its filename.
        MultipartBody.Part farmerSignature = farmer_signature == null ? null : MultipartBody.Part.createFormData("farmer_Signature", farmer_Signature_pic.getName(), farmer_signature);

        MultipartBody.Part paymentReceipt = payment_receipt == null ? null : MultipartBody.Part.createFormData("payment_receipt", farmer_payment_slip.getName(), payment_receipt);

        // Each family member travels as one comma-joined field: strnameN, strgN, the age,
        // strrN, then nN. For example "A", 2, "30", 3, "5" becomes "A,2,30,3,5". A null piece
        // is written as the text "null", and a comma inside a piece adds an extra field
        RequestBody strname1RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), strname1+","+strg1+","+strage1+","+strr1+","+n1);
        RequestBody strname2RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), strname2+","+strg2+","+strage2+","+strr2+","+n2);
        RequestBody strname3RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), strname3+","+strg3+","+strage3+","+strr3+","+n3);
        RequestBody strname4RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), strname4+","+strg4+","+strage4+","+strr4+","+n4);
        RequestBody strname5RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), strname5+","+strg5+","+strage5+","+strr5+","+n5);
        // The sixth member uses the same layout; a slot whose strings are empty and whose codes
        // are 0 still sends a part, ",0,,0,".
        RequestBody strname6RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), strname6+","+strg6+","+strage6+","+strr6+","+n6);

        // String.valueOf on a double gives its plain text form, for example 26.85 becomes "26.85"
        // and 0.0 becomes "0.0".
        RequestBody latitudeRequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(latitude));

        RequestBody longitudeRequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(longitude));


        // Unlike the image parts, the text parts below are created with no null check, so each
        // String value passed to them must be non-null for the request to be built.
        RequestBody strmilk_production_date = RequestBody.create(MediaType.parse("multipart/form-data"), milk_production_date);
        RequestBody strmilk_production = RequestBody.create(MediaType.parse("multipart/form-data"), mill_production);
        // house_hold_consumption is already a String, so this call resolves to
        // String.valueOf(Object) and a null value is sent as the text "null" instead of reaching
        // RequestBody.create as null.
        RequestBody strhouse_hold_consumption = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(house_hold_consumption));
        RequestBody strmarket_surplus = RequestBody.create(MediaType.parse("multipart/form-data"), market_surplus);
        RequestBody strdesi_cow = RequestBody.create(MediaType.parse("multipart/form-data"), desi_cow);
        RequestBody strcross_bread = RequestBody.create(MediaType.parse("multipart/form-data"), cross_bread);
        RequestBody strbuffalo = RequestBody.create(MediaType.parse("multipart/form-data"), buffalo);
        RequestBody strtotal = RequestBody.create(MediaType.parse("multipart/form-data"), total);



        RequestBody stradmission_fee = RequestBody.create(MediaType.parse("multipart/form-data"), admisson_fee);

        RequestBody strshare_quantity = RequestBody.create(MediaType.parse("multipart/form-data"), share_quantity);

        RequestBody strreceived_amount = RequestBody.create(MediaType.parse("multipart/form-data"), recived_amount);

        // The payment mode code strcashId is sent as decimal text, for example 2 becomes "2".
        RequestBody strFMode = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(strcashId));
        
        RequestBody strFBankIFSC_Code = RequestBody.create(MediaType.parse("multipart/form-data"), strFifsc);

        RequestBody strFBankName = RequestBody.create(MediaType.parse("multipart/form-data"), fbank_name);

        RequestBody strFBankBranch = RequestBody.create(MediaType.parse("multipart/form-data"), fbranch_name);

        RequestBody strFRecieptNo = RequestBody.create(MediaType.parse("multipart/form-data"), recipt_no);

        RequestBody strFRecieptdate = RequestBody.create(MediaType.parse("multipart/form-data"), recipt_date);

        RequestBody strFAmount = RequestBody.create(MediaType.parse("multipart/form-data"), amount);

        RequestBody strFTransctionId = RequestBody.create(MediaType.parse("multipart/form-data"), strtransectionID);

        // At the call site this slot is filled from the form's payment status.
        RequestBody strFStatus = RequestBody.create(MediaType.parse("multipart/form-data"), strupiRecived);

        RequestBody strshg_member = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(strshgid));
        RequestBody strmilk_producer = RequestBody.create(MediaType.parse("multipart/form-data"), milk_producer);
        RequestBody strmcc_name1 = RequestBody.create(MediaType.parse("multipart/form-data"), strmcc_name);
        RequestBody strmcc_code1 = RequestBody.create(MediaType.parse("multipart/form-data"), strmcc_code);

        RequestBody strmpp_name1 = RequestBody.create(MediaType.parse("multipart/form-data"), strmpp_name);
        RequestBody strmpp_code1 = RequestBody.create(MediaType.parse("multipart/form-data"), strmpp_code);

        RequestBody strpooling_point_code = RequestBody.create(MediaType.parse("multipart/form-data"), pooling_point_code);

        RequestBody straadhar_no = RequestBody.create(MediaType.parse("multipart/form-data"), aadharCard_No);


        RequestBody strnominee_name = RequestBody.create(MediaType.parse("multipart/form-data"), nominee_name);
        // The nominee relation is an int code and is sent as decimal text.
        RequestBody nominee_relationship = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(strrelation));
        RequestBody strnominee_address = RequestBody.create(MediaType.parse("multipart/form-data"), nominee_address);
        RequestBody strguardian = RequestBody.create(MediaType.parse("multipart/form-data"), guardian_name);
        RequestBody nominee_dob = RequestBody.create(MediaType.parse("multipart/form-data"), nominee_DOB);

        
        RequestBody stracc_holder_name = RequestBody.create(MediaType.parse("multipart/form-data"), account_holder_name);

        RequestBody strself_declare = RequestBody.create(MediaType.parse("multipart/form-data"), self_declare);

        RequestBody strbank_acc_no = RequestBody.create(MediaType.parse("multipart/form-data"), account_no);

        RequestBody strbank_ifsc_code = RequestBody.create(MediaType.parse("multipart/form-data"), IFSC_code);

        RequestBody strbank_name = RequestBody.create(MediaType.parse("multipart/form-data"), bank_name);

        RequestBody strbank_branch_name = RequestBody.create(MediaType.parse("multipart/form-data"), bank_branch_name);
        RequestBody strhouse_no = RequestBody.create(MediaType.parse("multipart/form-data"), house_no);
        
        RequestBody strhamlet = RequestBody.create(MediaType.parse("multipart/form-data"), hamlet);
        RequestBody strvillage = RequestBody.create(MediaType.parse("multipart/form-data"), village);
        RequestBody strpost_office = RequestBody.create(MediaType.parse("multipart/form-data"), post_office);


        RequestBody strtehsil = RequestBody.create(MediaType.parse("multipart/form-data"), tehsil);

        RequestBody strdistrict = RequestBody.create(MediaType.parse("multipart/form-data"), district);

        RequestBody strstate = RequestBody.create(MediaType.parse("multipart/form-data"), state);

        RequestBody strpincode = RequestBody.create(MediaType.parse("multipart/form-data"), pincode);

        RequestBody strmobile = RequestBody.create(MediaType.parse("multipart/form-data"), mobile_no);

        RequestBody strlandline = RequestBody.create(MediaType.parse("multipart/form-data"), landline_no);

        RequestBody stremail = RequestBody.create(MediaType.parse("multipart/form-data"), email);
        // The token travels as an ordinary multipart text part, not as a header, and an empty
        // token is sent as an empty part.
        RequestBody api_token1 = RequestBody.create(MediaType.parse("multipart/form-data"), api_token);
        RequestBody strfarmer_name = RequestBody.create(MediaType.parse("multipart/form-data"), farmer_name);
        // strhusband is an int code and is sent as decimal text, like strgen, strcastid and
        // streduId below.
        RequestBody strhusband_or_father = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(strhusband));
        RequestBody strfather_name = RequestBody.create(MediaType.parse("multipart/form-data"), father_husband_name);
        RequestBody strgenden = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(strgen));
        RequestBody strdate_birth = RequestBody.create(MediaType.parse("multipart/form-data"), farmer_DOB);
        RequestBody strcast = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(strcastid));
        RequestBody streducation = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(streduId));

        // syncData takes its parts by position and nearly all are RequestBody, so swapping two
        // arguments still compiles and sends values under the wrong fields
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The order here is the order syncData declares: identity and address, bank, nominee, milk
        // collection, membership and payment fields, then the six image parts, the milk figures,
        // the six family members and finally the coordinates.
        Call<String> call=apiInterface.syncData(
                      api_token1,//data
                      strfarmer_name,//data
                      strhusband_or_father,//data
                      strfather_name,//data
                      strgenden,//data
                      strdate_birth,//data
                      strcast,//data
                      streducation,//data
                      strhouse_no,//data
                      strhamlet,//data
                      strvillage,//data
                      strpost_office,//data
                      strtehsil,//data
                      strdistrict,//data
                      strstate,//data
                      strpincode,//data
                      strmobile,//data
                      strlandline,//data
                      stremail,//data
                      stracc_holder_name,//data
                      strself_declare,//data
                      strbank_acc_no,//data
                      strbank_ifsc_code,//data
                      strbank_name,//data
                      strbank_branch_name,//data
                      strnominee_name,//data
                      nominee_relationship,//data
                      strnominee_address,//data
                      strguardian,//data
                      nominee_dob,//data
                      strmilk_producer,//data
                      strmcc_name1,//data
                      strmcc_code1,//data
                      strmpp_name1,//data
                      strmpp_code1,//data
                      strpooling_point_code,//data
                      straadhar_no,//data
                      stradmission_fee,//data
                      strshare_quantity,//data
                      strreceived_amount,//data
                      strFMode,//data
                      strFBankIFSC_Code,//data
                      strFBankName,//data
                      strFBankBranch,//data
                      strFRecieptNo,//data
                      strFRecieptdate,//data
                      strFAmount,//data
                      strFTransctionId,//data
                      strFStatus,//data
                      strshg_member,//data
                      farmerAadharFrontFile,//img
                      farmerAadharBackFile,//img
                      farmerPassbook,//img
                      farmerPicFile,//img
                      farmerSignature,//img
                      paymentReceipt,//img
                      strmilk_production_date,
                      strdesi_cow,
                      strcross_bread,
                      strbuffalo,
                      strtotal,
                      strmilk_production,
                      strhouse_hold_consumption,
                      strmarket_surplus,
                      strname1RequestBody,
                      strname2RequestBody,
                      strname3RequestBody,
                      strname4RequestBody,
                      strname5RequestBody,
                      strname6RequestBody,
                      latitudeRequestBody,
                      longitudeRequestBody
                );
        // enqueue returns at once, so the loop in onHandleIntent sends each pending form without
        // waiting for the responses to earlier forms.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx response, or a 2xx response with an empty body, falls through without
                // a log or a change, leaving the row unsynced.
                if (response.isSuccessful()){
                    if (!response.body().isEmpty()){
                        Log.d(TAG, "onResponse: "+response.body() );
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only the text "1" counts as accepted; getString turns a numeric
                            // value into text, so both {"status":1} and {"status":"1"} succeed.
                            if (jsonObject.getString("status").equals("1")) {
                                Log.d(TAG, "onHandleIntent: succes");
                                // The database is fetched again here instead of reusing the one
                                // from onHandleIntent, and the DAO is stored in the shared field
                                // that the update thread reads.
                                database = FormDatabse.getInstance(getApplicationContext());
                                formDao=database.Dao();
                                // Room must not be accessed on the main thread
                                new Thread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // id is the captured parameter of ApiSyncform, so
                                                // each callback marks only the row of the form it
                                                // uploaded as synced
                                                formDao.updateSyncStatusToTrue(id);
                                            }
                                        }
                                ).start();


                            }
                            else {
                                // A status of "0" and any other value are only logged, so in both
                                // cases the row keeps sync_status false and is retried on the next
                                // run.
                                if (jsonObject.getString("status").equals("0")) {
                                    Log.d(TAG, "onHandleIntent: no");

                                }
                                else {
                                    Log.d(TAG, "onHandleIntent: failed");


                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object, or has no "status" key, ends up
                            // here and leaves the form unsynced, as a failed status does
                            Log.d(TAG, "onHandleIntent: failed");
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and errors raised while writing the request body end up here; the
                // form stays unsynced and is sent again on the next run.
                Log.d(TAG, "onFailure: "+t.getMessage());
            }
        });
    }
}
