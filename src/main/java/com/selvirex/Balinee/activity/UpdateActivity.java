/*
 * Fills the shared member form from one server record and sends the edited form back as an update.
 * loadForm marks the form as server-backed, reads the "id" extra into id_2 and queues the fetch.
 * When the response arrives, showRecord copies each JSON key into its widget, keeps strFormNo and
 * the values as loaded, and ends by calling APPFatchMCC. submitCall later reads id_2 and
 * strFormNo, so it relies on a load that has finished. onSubmitted replaces the inherited step
 * after a successful send with a jump back to the list opened with type "reject".
 */
package com.selvirex.Balinee.activity;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selvirex.Balinee.util.ApiClient;
import com.selvirex.Balinee.util.ApiInterface;
import com.selvirex.Balinee.util.BaseUrl;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A rejected form in the member form. The String extra "id" is the server's record id: the record
 * is read from member-list-byid (the keys ViewSubmittedFormActivity reads), its pictures fetched to
 * files, and Submit sends the corrected form to update-member, then returns to the rejected list.
 */
public class UpdateActivity extends MainActivity {
    /**
     * id_2 holds the "id" extra and strFormNo the record's "form_no". submitCall sends both as
     * extra text parts, so strFormNo is still "" if the record never loaded.
     */
    String id_2, strFormNo = "";
    /**
     * Prefix joined to each picture path in the record: a path "x.jpg" becomes url + "x.jpg"
     * before it reaches showPicture.
     */
    String url = new BaseUrl().DevUrl;

    /**
     * Save Offline and Save Draft are hidden for a record fetched from the server. The other
     * inherited controls keep the state MainActivity gave them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("Update Form");
        btnSaveOffline.setVisibility(View.GONE);
        btnSaveDraft.setVisibility(View.GONE);
    }

    @Override
    protected void loadForm() {
        // Both flags are set before the request is queued, so they already hold when the response
        // starts filling the form.
        onServer = true;
        // The server keeps the pictures already sent; a picture not fetched again is left out.
        picturesRequired = false;
        id_2 = getIntent().getStringExtra("id");
        // With no "id" extra nothing is requested: a toast shows, the form stays empty and id_2
        // stays null.
        if (id_2 != null) {
            ApiFillData(id_2);
        } else {
            Toast.makeText(this, "Data In Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog can be closed neither by Back nor by a touch outside, so the form cannot be
     * edited while the record is in flight. Both callbacks dismiss it first.
     */
    private void ApiFillData(String id) {
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The request carries the inherited api_token together with the record id.
        Call<String> call = apiInterface.getfarmerdataByID(api_token, id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dialog.dismiss();
                // A failed HTTP status, a null body or an empty body only closes the dialog: no
                // toast appears and the form stays blank.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    Log.d(TAG, "onResponse: " + response.body());
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        // Status "1" fills the form from the "data" object. getJSONObject throws
                        // if "data" is missing or is not an object, which lands in the catch
                        // below. Any status other than "1" or "0" is ignored without a message.
                        if (obj.optString("status").equals("1")) {
                            showRecord(obj.getJSONObject("data"));
                        } else if (obj.optString("status").equals("0")) {
                            // The match is exact, leading space included: " Session Expired" logs
                            // out, while "Session Expired" without the space is only shown as a
                            // toast.
                            if (obj.optString("message").equals(" Session Expired")) {
                                logout();
                            } else {
                                Toast.makeText(UpdateActivity.this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        // Covers a body that is not JSON and a "data" value that is not an object.
                        // The form keeps whatever it showed before.
                        Toast.makeText(UpdateActivity.this, "Server Not Respond", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dialog.dismiss();
                // Network or conversion failure. The throwable's own message is shown as it is.
                Toast.makeText(UpdateActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads a key through optString, which gives "" for a missing key, and passes the result
     * through the inherited value().
     */
    private String s(JSONObject data, String key) {
        return value(data.optString(key));
    }

    private void showRecord(JSONObject data) {
        // Index i in this array is the picture slot handed to showPicture, so "pic_file" goes to
        // slot 3 and "payment_receipt" to slot 5. A key with an empty path is skipped and its slot
        // stays unset.
        String[] keys = {"aadhar_front_file", "aadhar_back_file", "passbook_file", "pic_file", "Signature", "payment_receipt"};
        for (int i = 0; i < 6; i++) {
            if (!s(data, keys[i]).isEmpty()) showPicture(i, url + s(data, keys[i]));
        }
        // submitCall sends this stored value, not the box's text, so an edit to editFormNo does
        // not change the number sent.
        strFormNo = s(data, "form_no");
        editFormNo.setText(strFormNo);
        editAadharCardNo.setText(s(data, "aadhar_card"));
        editApplicationName.setText(s(data, "applicant_name"));
        // Spinner fields pass the raw optString value to code() before select(), not the result of
        // s().
        select(sSpinner, code(clist, data.optString("husband_or_father")));
        editHusbnad_father.setText(s(data, "husband_or_father_name"));
        select(genderSpinner, code(genderlist, data.optString("gender")));
        editAge.setText(s(data, "dob"));
        select(castSpinner, code(castlist, data.optString("cast")));
        select(educationSpinner, code(educationlist, data.optString("education")));
        editMilkProducerName.setText(s(data, "milk_producer_name"));
        // The two-argument setText with false fills the field without running its filter, so no
        // suggestion list opens while the record is loaded; the hamlet field below does the same.
        editRevenueVillName.setText(s(data, "revanue_vill_name"), false);
        editRevenueVillCode.setText(s(data, "revanue_vill_code"));
        editPteshsil.setText(s(data, "tehsil_name"));
        editPdistrict.setText(s(data, "district_name"));
        editPoolingPointCode.setText(s(data, "pooling_point_code"));
        editHouse.setText(s(data, "house_no"));
        editHemlet.setText(s(data, "helmet"), false);
        editVillage.setText(s(data, "village"));
        editPostoffice.setText(s(data, "post_office"));
        editTeshsil.setText(s(data, "tehsil"));
        editDistrict.setText(s(data, "district"));
        editState.setText(s(data, "state"));
        editPincode.setText(s(data, "pincode"));
        editMobile.setText(s(data, "mobile_no"));
        editLandlineno.setText(s(data, "landline"));
        editEmail.setText(s(data, "email"));
        editMilkdateno.setText(s(data, "milk_product_date"));
        // Each herd row, "desiCow", "crossBred", "buffalo" and "total", goes to showMilk with its
        // own set of three views.
        showMilk(s(data, "desiCow"), h1, d1, m1);
        showMilk(s(data, "crossBred"), h2, d2, m2);
        showMilk(s(data, "buffalo"), h3, d3, m3);
        showMilk(s(data, "total"), h4, d4, m4);
        editMilkProduction.setText(s(data, "MilkProduction"));
        editHouseHoldConsumption.setText(s(data, "HouseHoldConsumption"));
        editMarketSurplus.setText(s(data, "MarketableSurplus"));
        // An empty "self_declare" becomes "No", so a record without it reads "Verify Name Status:
        // No".
        strdecleration = s(data, "self_declare").isEmpty() ? "No" : s(data, "self_declare");
        btnVerifiedName.setText("Verify Name Status: " + strdecleration);
        editAccountHolderName.setText(s(data, "account_holder_name"));
        // The account number fills both the number box and the re-entry box, so the two agree as
        // loaded.
        editAccountNo.setText(s(data, "s_account_number"));
        editReBankAccountNo.setText(s(data, "s_account_number"));
        editIfscCode.setText(s(data, "ifsc_code"));
        editBankName.setText(s(data, "bank_name"));
        editBranchName.setText(s(data, "branch_name"));
        // Keys relation1 to relation6 fill family rows 0 to 5.
        for (int i = 0; i < 6; i++) {
            showRelation(i, s(data, "relation" + (i + 1)));
        }
        editNomineeName.setText(s(data, "nominee_name"));
        select(relationSpinner, code(relationlist, data.optString("relation_with_application")));
        editNAddress.setText(s(data, "address"));
        editDoB.setText(s(data, "age"));
        editGardiansName.setText(s(data, "guardian_name"));
        editAdmissionFee.setText(s(data, "admission_fee"));
        editShareQuantity.setText(s(data, "share_quantity"));
        editReciveAmount.setText(s(data, "received_amount"));
        select(cashSpinner, code(cashlist, data.optString("cash_dd")));
        editFIfsc.setText(s(data, "fee_ifsc"));
        editFBankName.setText(s(data, "fee_bank_name"));
        editFBranchName.setText(s(data, "fee_branch_name"));
        editReciptNo.setText(s(data, "fee_receipt_no"));
        editReceiptdate.setText(s(data, "fee_receipt_date"));
        editFAmount.setText(s(data, "amount"));
        edittransId.setText(s(data, "transaction_id"));
        // Same default as the declaration: a missing "payment_status" becomes "No" in both
        // strupiRecived and the label.
        strupiRecived = s(data, "payment_status").isEmpty() ? "No" : s(data, "payment_status");
        paymentRecived_Txt.setText(strupiRecived);
        select(shgSpinner, code(sghlist, data.optString("shg_member")));
        // Server coordinates are used only while both inherited values are still exactly 0.0, so a
        // location already held is kept. optDouble falls back to 0.0 when "lat" or "long" is
        // missing or is not a number.
        if (latitude == 0.0 && longitude == 0.0) {
            latitude = data.optDouble("lat", 0.0);
            longitude = data.optDouble("long", 0.0);
        }
        // The values as they arrived are kept apart from the edit boxes, which the user can change
        // before submitting.
        loadedAadhar = s(data, "aadhar_card");
        loadedAccount = s(data, "s_account_number");
        loadedTransId = s(data, "transaction_id");
        // The four mcc and mpp strings are stored before APPFatchMCC runs as the last step of
        // filling.
        strmcc_code = s(data, "mcc_code");
        strmcc_name = s(data, "mcc_name");
        strmpp_code = s(data, "mpp_code");
        strmpp_name = s(data, "mpp_name");
        APPFatchMCC();
    }

    /**
     * One family row from "name,gender,age,relation,nominee"; the empty-row markers ",,," and
     * ", ,," leave the row empty.
     */
    private void showRelation(int i, String relation) {
        // For these two markers the row's widgets keep whatever they held before.
        if (relation.equals(",,,") || relation.equals(", ,,")) return;
        // The -1 limit keeps trailing empty fields: "Asha,,," gives four parts, "Asha", "", "" and
        // "". The name is set, and the gender, age and relation steps still run with empty text.
        String[] parts = relation.split(",", -1);
        editName[i].setText(parts[0]);
        if (parts.length > 1) select(gSpinner[i], code(genderlist, parts[1]));
        if (parts.length > 2) editAgeN[i].setText(parts[2]);
        if (parts.length > 3) select(rSpinner[i], code(relationlist, parts[3]));
        // The fifth field checks the row's radio button only when it is exactly "1".
        // "Asha,F,30,Wife,1" checks it, "Asha,F,30,Wife,0" unchecks it, and a value with only four
        // fields leaves it untouched.
        if (parts.length > 4) radioN[i].setChecked(parts[4].equals("1"));
    }

    @Override
    protected Call<String> submitCall(ApiInterface apiInterface, RequestBody[] p, MultipartBody.Part[] f) {
        // The record id and form number are wrapped as multipart/form-data text parts to sit
        // beside the inherited ones.
        RequestBody form_id = RequestBody.create(MediaType.parse("multipart/form-data"), id_2);
        RequestBody formNo = RequestBody.create(MediaType.parse("multipart/form-data"), strFormNo);
        // The order must match the parameters of updateForm: p[0] first, then the record id and
        // form number, then p[1] to p[53], the six file parts and p[54] to p[69], for 78 parts in
        // all.
        return apiInterface.updateForm(p[0], form_id, formNo, p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9],
                p[10], p[11], p[12], p[13], p[14], p[15], p[16], p[17], p[18], p[19],
                p[20], p[21], p[22], p[23], p[24], p[25], p[26], p[27], p[28], p[29],
                p[30], p[31], p[32], p[33], p[34], p[35], p[36], p[37], p[38], p[39],
                p[40], p[41], p[42], p[43], p[44], p[45], p[46], p[47], p[48], p[49],
                p[50], p[51], p[52], p[53], f[0], f[1], f[2], f[3], f[4], f[5],
                p[54], p[55], p[56], p[57], p[58], p[59], p[60], p[61], p[62], p[63],
                p[64], p[65], p[66], p[67], p[68], p[69]);
    }

    @Override
    protected void onSubmitted(JSONObject obj) {
        // super.onSubmitted is not called, so after a successful update only this toast and the
        // jump back run.
        Toast.makeText(this, obj.optString("message"), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, ListActivity.class);
        intent.putExtra("type", "reject");
        // With FLAG_ACTIVITY_CLEAR_TOP, a ListActivity already in the task is brought forward and
        // the screens above it are closed, instead of a second list being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
