/*
 * Describes the app's HTTP API to Retrofit, which generates the implementation. Each method maps
 * to one POST and returns an unexecuted Call whose response body arrives as a raw String for the
 * caller to parse. Lookups and checks send url-encoded form fields. The member add, update and
 * sync calls and the animal upload send multipart bodies that mix text parts with file parts.
 * Every method except login sends an api_token value, and a Call does nothing until execute or
 * enqueue is called.
 */
package com.selvirex.Balinee.util;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit.create turns this interface into a proxy, and the Retrofit instance behind it must have
 * a converter that can produce String, or the first call of any method fails. The paths have no
 * leading slash, so each is appended to the base URL's own path segments. A leading slash would
 * resolve against the host root and drop those segments. Retrofit also rejects a base URL that
 * does not end in a slash. Each returned Call runs at most once, so a retry needs clone().
 */
public interface ApiInterface {

    /**
     * Sends the credentials as form fields, and the first argument goes out under the key email
     * whatever it holds. This is the only method without api_token. Retrofit omits a field whose
     * value is null instead of sending it empty, so a null device_details simply disappears from
     * the body.
     */
    @FormUrlEncoded
    @POST("login")
    Call<String> login(@Field("email") String strUserName,
                       @Field("password") String password,
                       @Field("device_id") String device_id,
                       @Field("app_version") String app_version,
                       @Field("device_details") String device_details
    );

    /**
     * Sends the Aadhaar number under the key strAadharNo. For a 2xx status the reply text is in
     * body(); for any other status Retrofit leaves body() null and puts the text in errorBody(),
     * so callers must check the response before parsing.
     */
    @FormUrlEncoded
    @POST("check-adhar")
    Call<String> checkAadhar(@Field("api_token") String apiKey,
                             @Field("strAadharNo") String strAadharNo
    );

    /**
     * Only the token is sent, so the request itself carries nothing that filters which rejected
     * members come back.
     */
    @FormUrlEncoded
    @POST("reject-member-list")
    Call<String> getRejectfarmerlist(@Field("api_token") String apiKey
    );

    /**
     * Both codes travel as form fields next to the token. Passing null for either drops that key
     * from the body altogether rather than sending it with an empty value.
     */
    @FormUrlEncoded
    @POST("get-all")
    Call<String> getAll(@Field("api_token") String apiKey,
                        @Field("mcc_code") String mcc_code,
                        @Field("mpp_code") String mpp_code
    );

    /**
     * Takes only the token; the reply is the animal-type list as raw text.
     */
    @FormUrlEncoded
    @POST("get-animal-type")
    Call<String> getAnimal(@Field("api_token") String apiKey
    );

    /**
     * The animal_type field narrows the breed list; its value is sent exactly as given, with only
     * form url-encoding applied, so spaces become plus signs on the wire.
     */
    @FormUrlEncoded
    @POST("get-animal-breed")
    Call<String> getBreed(@Field("api_token") String apiKey,
                          @Field("animal_type")String animal_type
    );

    /**
     * Token-only request for the approved form list, parsed by the caller from the returned
     * String.
     */
    @FormUrlEncoded
    @POST("get-approved-form-list")
    Call<String> getApprovedForm(@Field("api_token") String apiKey
    );

    /**
     * Posts the account number to check-passbook under the key account_number; the verdict is raw
     * text to be read by the caller.
     */
    @FormUrlEncoded
    @POST("check-passbook")
    Call<String> getAccountValidate(@Field("api_token") String apiKey,
                                    @Field("account_number") String account_number
    );

    /**
     * Token-only request for the member list; getRejectfarmerlist and getApprovedForm have the
     * same shape but post to other paths.
     */
    @FormUrlEncoded
    @POST("member-list")
    Call<String> getfarmerlist(@Field("api_token") String apiKey
    );

    /**
     * Posts an id to sync-member-list-byid. The id is a String, so a numeric id must be converted
     * by the caller, for example 42 sent as "42".
     */
    @FormUrlEncoded
    @POST("sync-member-list-byid")
    Call<String> getSaveFormList(@Field("api_token") String apiKey,
                                 @Field("id") String id
    );

    /**
     * Same field names as getSaveFormList but posted to member-list-byid, so the two requests
     * differ only in their path.
     */
    @FormUrlEncoded
    @POST("member-list-byid")
    Call<String> getfarmerdataByID(@Field("api_token") String apiKey,
                                   @Field("id") String id
    );

    /**
     * Sends an mcc_code to get-mpp, so this list is requested for one code the caller must already
     * hold.
     */
    @FormUrlEncoded
    @POST("get-mpp")
    Call<String> getmpplist(@Field("api_token") String apiKey,
                            @Field("mcc_code") String mcc_code
    );

    /**
     * Token-only request to get-mcc; its reply is raw text like every other method here.
     */
    @FormUrlEncoded
    @POST("get-mcc")
    Call<String> getMcclist(@Field("api_token") String apiKey
    );

    /**
     * Uses the same path and the same field names as checkAadhar, so for equal arguments both
     * methods produce the same request.
     */
    @FormUrlEncoded
    @POST("check-adhar")
    Call<String> getAadharValidate(@Field("api_token") String apiKey,
                                   @Field("strAadharNo") String strAadharNo
    );

    /**
     * Builds a multipart/form-data body whose parts appear in parameter order. Each text value is
     * a RequestBody sent under the quoted name, with its own media type in the part header. The
     * six file parameters are MultipartBody.Part objects without a name in the annotation, so each
     * must carry its own form name and filename. A null text or file argument is skipped, so an
     * absent attachment can be passed as null. Because every text parameter has the same type,
     * swapping two arguments still compiles but sends each value under the other's name.
     */
    @Multipart
    @POST("add-member")
    Call<String> sendFromdata(
            @Part("api_token") RequestBody apiKey,
            @Part("strApplicantName") RequestBody strApplicantName,
            @Part("strfather_husbandName") RequestBody strfather_husbandName,
            @Part("strGender") RequestBody strGender,
            @Part("differenceyear") RequestBody differenceyear,
            @Part("strCast") RequestBody strCast,
            @Part("strEducation") RequestBody strEducation,
            @Part("strHouseNo") RequestBody strHouseNo,
            @Part("strHemlet") RequestBody strHemlet,
            @Part("strVillage") RequestBody strVillage,
            @Part("strPostOffice") RequestBody strPostOffice,
            @Part("strTeshsil") RequestBody strTeshsil,
            @Part("strDistrict") RequestBody strDistrict,
            @Part("strState") RequestBody strState,
            @Part("strPinCode") RequestBody strPinCode,
            @Part("strMobileNo") RequestBody strMobileNo,
            @Part("strLandlineNo") RequestBody strLandlineNo,
            @Part("email") RequestBody Email,
            @Part("account_holder_name") RequestBody account_holder_name,
            @Part("self_declare") RequestBody self_declare,
            @Part("s_account_number") RequestBody s_account_number,
            @Part("ifsc_code") RequestBody ifsc_code,
            @Part("bank_name") RequestBody bank_name,
            @Part("branch_name") RequestBody branch_name,
            @Part("strNomineeName") RequestBody strNomineeName,
            @Part("strApplicant") RequestBody strApplicant,
            @Part("strNomineeAddress") RequestBody strNomineeAddress,
            @Part("strGuardianName") RequestBody strGuardianName,
            @Part("strAge") RequestBody strAge,
            @Part("strDOB") RequestBody strDOB,
            @Part("strMilProducerName") RequestBody strMilProducerName,
            @Part("strBMCName") RequestBody strBMCName,
            @Part("strmcc_code") RequestBody strmcc_code,
            @Part("strMPPName") RequestBody strMPPName,
            @Part("strmpp_code") RequestBody strmpp_code,
            @Part("strRevenueVillName") RequestBody strRevenueVillName,
            @Part("strRevenueVillCode") RequestBody strRevenueVillCode,
            @Part("strVtehsil") RequestBody strVtehsil,
            @Part("strVdistrict") RequestBody strVdistrict,
            @Part("strPoolPointCode") RequestBody strPoolPointCode,
            @Part("strAadharNo") RequestBody strAadharNo,
            @Part("strAdmissionFee") RequestBody strAdmissionFee,
            @Part("strShareQuantity") RequestBody strShareQuantity,
            @Part("strReceivedAmount") RequestBody strReceivedAmount,
            @Part("strCash_DD") RequestBody strCash_DD,
            @Part("fee_ifsc") RequestBody fee_ifsc,
            @Part("strFBankName") RequestBody strFBankName,
            @Part("strFBranchName") RequestBody strFBranchName,
            @Part("strReceiptNo") RequestBody strReceiptNo,
            @Part("strReceiptDate") RequestBody strReceiptDate,
            @Part("strFAmount") RequestBody strFAmount,
            @Part("transaction_id") RequestBody transaction_id,
            @Part("payment_status") RequestBody payment_status,
            @Part("strSHGMember") RequestBody strSHGMember,

            @Part MultipartBody.Part aadharFront,
            @Part MultipartBody.Part aadharBack,
            @Part MultipartBody.Part panCardAttch,
            @Part MultipartBody.Part passbookAttch,
            @Part MultipartBody.Part ratCardAttchment,
            @Part MultipartBody.Part feesAttachment,
            @Part("strMilkProductdate") RequestBody strMilkProductdate,
            @Part("desiCow") RequestBody desiCow,
            @Part("crossBred") RequestBody crossBred,
            @Part("buffalo") RequestBody buffalo,
            @Part("total") RequestBody total,
            @Part("MilkProduction") RequestBody milkProduction,
            @Part("HouseHoldConsumption") RequestBody houseHoldConsumption,
            @Part("MarketableSurplus") RequestBody marketableSurplus,
            @Part("strRelation1") RequestBody strRelation1,
            @Part("strRelation2") RequestBody strRelation2,
            @Part("strRelation3") RequestBody strRelation3,
            @Part("strRelation4") RequestBody strRelation4,
            @Part("strRelation5") RequestBody strRelation5,
            @Part("strRelation6") RequestBody strRelation6,
            @Part("lat") RequestBody lat,
            @Part("longit") RequestBody longit


    );

    /**
     * Sends the same parts in the same order as sendFromdata, but posts them to add-sync-member
     * instead of add-member. A caller can therefore pass the same values to either method and only
     * the target path changes. The same rules hold for null parts, part order and the named file
     * parts.
     */
    @Multipart
    @POST("add-sync-member")
    Call<String> sendSaveFromdata(
            @Part("api_token") RequestBody apiKey,
            @Part("strApplicantName") RequestBody strApplicantName,
            @Part("strfather_husbandName") RequestBody strfather_husbandName,
            @Part("strGender") RequestBody strGender,
            @Part("differenceyear") RequestBody differenceyear,
            @Part("strCast") RequestBody strCast,
            @Part("strEducation") RequestBody strEducation,
            @Part("strHouseNo") RequestBody strHouseNo,
            @Part("strHemlet") RequestBody strHemlet,
            @Part("strVillage") RequestBody strVillage,
            @Part("strPostOffice") RequestBody strPostOffice,
            @Part("strTeshsil") RequestBody strTeshsil,
            @Part("strDistrict") RequestBody strDistrict,
            @Part("strState") RequestBody strState,
            @Part("strPinCode") RequestBody strPinCode,
            @Part("strMobileNo") RequestBody strMobileNo,
            @Part("strLandlineNo") RequestBody strLandlineNo,
            @Part("email") RequestBody Email,
            @Part("account_holder_name") RequestBody account_holder_name,
            @Part("self_declare") RequestBody self_declare,
            @Part("s_account_number") RequestBody s_account_number,
            @Part("ifsc_code") RequestBody ifsc_code,
            @Part("bank_name") RequestBody bank_name,
            @Part("branch_name") RequestBody branch_name,
            @Part("strNomineeName") RequestBody strNomineeName,
            @Part("strApplicant") RequestBody strApplicant,
            @Part("strNomineeAddress") RequestBody strNomineeAddress,
            @Part("strGuardianName") RequestBody strGuardianName,
            @Part("strAge") RequestBody strAge,
            @Part("strDOB") RequestBody strDOB,
            @Part("strMilProducerName") RequestBody strMilProducerName,
            @Part("strBMCName") RequestBody strBMCName,
            @Part("strmcc_code") RequestBody strmcc_code,
            @Part("strMPPName") RequestBody strMPPName,
            @Part("strmpp_code") RequestBody strmpp_code,
            @Part("strRevenueVillName") RequestBody strRevenueVillName,
            @Part("strRevenueVillCode") RequestBody strRevenueVillCode,
            @Part("strVtehsil") RequestBody strVtehsil,
            @Part("strVdistrict") RequestBody strVdistrict,
            @Part("strPoolPointCode") RequestBody strPoolPointCode,
            @Part("strAadharNo") RequestBody strAadharNo,
            @Part("strAdmissionFee") RequestBody strAdmissionFee,
            @Part("strShareQuantity") RequestBody strShareQuantity,
            @Part("strReceivedAmount") RequestBody strReceivedAmount,
            @Part("strCash_DD") RequestBody strCash_DD,
            @Part("fee_ifsc") RequestBody fee_ifsc,
            @Part("strFBankName") RequestBody strFBankName,
            @Part("strFBranchName") RequestBody strFBranchName,
            @Part("strReceiptNo") RequestBody strReceiptNo,
            @Part("strReceiptDate") RequestBody strReceiptDate,
            @Part("strFAmount") RequestBody strFAmount,
            @Part("transaction_id") RequestBody transaction_id,
            @Part("payment_status") RequestBody payment_status,
            @Part("strSHGMember") RequestBody strSHGMember,

            @Part MultipartBody.Part aadharFront,
            @Part MultipartBody.Part aadharBack,
            @Part MultipartBody.Part panCardAttch,
            @Part MultipartBody.Part passbookAttch,
            @Part MultipartBody.Part ratCardAttchment,
            @Part MultipartBody.Part feesAttachment,
            @Part("strMilkProductdate") RequestBody strMilkProductdate,
            @Part("desiCow") RequestBody desiCow,
            @Part("crossBred") RequestBody crossBred,
            @Part("buffalo") RequestBody buffalo,
            @Part("total") RequestBody total,
            @Part("MilkProduction") RequestBody milkProduction,
            @Part("HouseHoldConsumption") RequestBody houseHoldConsumption,
            @Part("MarketableSurplus") RequestBody marketableSurplus,
            @Part("strRelation1") RequestBody strRelation1,
            @Part("strRelation2") RequestBody strRelation2,
            @Part("strRelation3") RequestBody strRelation3,
            @Part("strRelation4") RequestBody strRelation4,
            @Part("strRelation5") RequestBody strRelation5,
            @Part("strRelation6") RequestBody strRelation6,
            @Part("lat") RequestBody lat,
            @Part("longit") RequestBody longit


    );
    /**
     * Posts to update-member and adds form_id and strFormNo right after api_token; every later
     * part matches sendFromdata in name and order. Its path and parameter list are the same as
     * updateForm's, so both build the same request for equal arguments. Any attachment passed as
     * null is left out of the body.
     */
    @Multipart
    @POST("update-member")
    Call<String> updateForm1(
            @Part("api_token") RequestBody apiKey,
            @Part("form_id") RequestBody form_id,
            @Part("strFormNo") RequestBody strFormNo,
            @Part("strApplicantName") RequestBody strApplicantName,
            @Part("strfather_husbandName") RequestBody strfather_husbandName,
            @Part("strGender") RequestBody strGender,
            @Part("differenceyear") RequestBody differenceyear,
            @Part("strCast") RequestBody strCast,
            @Part("strEducation") RequestBody strEducation,
            @Part("strHouseNo") RequestBody strHouseNo,
            @Part("strHemlet") RequestBody strHemlet,
            @Part("strVillage") RequestBody strVillage,
            @Part("strPostOffice") RequestBody strPostOffice,
            @Part("strTeshsil") RequestBody strTeshsil,
            @Part("strDistrict") RequestBody strDistrict,
            @Part("strState") RequestBody strState,
            @Part("strPinCode") RequestBody strPinCode,
            @Part("strMobileNo") RequestBody strMobileNo,
            @Part("strLandlineNo") RequestBody strLandlineNo,
            @Part("email") RequestBody Email,
            @Part("account_holder_name") RequestBody account_holder_name,
            @Part("self_declare") RequestBody self_declare,
            @Part("s_account_number") RequestBody s_account_number,
            @Part("ifsc_code") RequestBody ifsc_code,
            @Part("bank_name") RequestBody bank_name,
            @Part("branch_name") RequestBody branch_name,
            @Part("strNomineeName") RequestBody strNomineeName,
            @Part("strApplicant") RequestBody strApplicant,
            @Part("strNomineeAddress") RequestBody strNomineeAddress,
            @Part("strGuardianName") RequestBody strGuardianName,
            @Part("strAge") RequestBody strAge,
            @Part("strDOB") RequestBody strDOB,
            @Part("strMilProducerName") RequestBody strMilProducerName,
            @Part("strBMCName") RequestBody strBMCName,
            @Part("strmcc_code") RequestBody strmcc_code,
            @Part("strMPPName") RequestBody strMPPName,
            @Part("strmpp_code") RequestBody strmpp_code,
            @Part("strRevenueVillName") RequestBody strRevenueVillName,
            @Part("strRevenueVillCode") RequestBody strRevenueVillCode,
            @Part("strVtehsil") RequestBody strVtehsil,
            @Part("strVdistrict") RequestBody strVdistrict,
            @Part("strPoolPointCode") RequestBody strPoolPointCode,
            @Part("strAadharNo") RequestBody strAadharNo,
            @Part("strAdmissionFee") RequestBody strAdmissionFee,
            @Part("strShareQuantity") RequestBody strShareQuantity,
            @Part("strReceivedAmount") RequestBody strReceivedAmount,
            @Part("strCash_DD") RequestBody strCash_DD,
            @Part("fee_ifsc") RequestBody fee_ifsc,
            @Part("strFBankName") RequestBody strFBankName,
            @Part("strFBranchName") RequestBody strFBranchName,
            @Part("strReceiptNo") RequestBody strReceiptNo,
            @Part("strReceiptDate") RequestBody strReceiptDate,
            @Part("strFAmount") RequestBody strFAmount,
            @Part("transaction_id") RequestBody transaction_id,
            @Part("payment_status") RequestBody payment_status,
            @Part("strSHGMember") RequestBody strSHGMember,

            @Part MultipartBody.Part aadharFront,
            @Part MultipartBody.Part aadharBack,
            @Part MultipartBody.Part panCardAttch,
            @Part MultipartBody.Part passbookAttch,
            @Part MultipartBody.Part ratCardAttchment,
            @Part MultipartBody.Part feesAttachment,
            @Part("strMilkProductdate") RequestBody strMilkProductdate,
            @Part("desiCow") RequestBody desiCow,
            @Part("crossBred") RequestBody crossBred,
            @Part("buffalo") RequestBody buffalo,
            @Part("total") RequestBody total,
            @Part("MilkProduction") RequestBody milkProduction,
            @Part("HouseHoldConsumption") RequestBody houseHoldConsumption,
            @Part("MarketableSurplus") RequestBody marketableSurplus,
            @Part("strRelation1") RequestBody strRelation1,
            @Part("strRelation2") RequestBody strRelation2,
            @Part("strRelation3") RequestBody strRelation3,
            @Part("strRelation4") RequestBody strRelation4,
            @Part("strRelation5") RequestBody strRelation5,
            @Part("strRelation6") RequestBody strRelation6,
            @Part("lat") RequestBody lat,
            @Part("longit") RequestBody longit


    );

    /**
     * Same path and parts as updateForm1: form_id and strFormNo follow the token, then the member
     * fields, six file parts and the production and relation values. A null argument, text or
     * file, adds no part, so an update can leave any attachment out by passing null.
     */
    @Multipart
    @POST("update-member")
    Call<String> updateForm(
            @Part("api_token") RequestBody apiKey,
            @Part("form_id") RequestBody form_id,
            @Part("strFormNo") RequestBody strFormNo,
            @Part("strApplicantName") RequestBody strApplicantName,
            @Part("strfather_husbandName") RequestBody strfather_husbandName,
            @Part("strGender") RequestBody strGender,
            @Part("differenceyear") RequestBody differenceyear,
            @Part("strCast") RequestBody strCast,
            @Part("strEducation") RequestBody strEducation,
            @Part("strHouseNo") RequestBody strHouseNo,
            @Part("strHemlet") RequestBody strHemlet,
            @Part("strVillage") RequestBody strVillage,
            @Part("strPostOffice") RequestBody strPostOffice,
            @Part("strTeshsil") RequestBody strTeshsil,
            @Part("strDistrict") RequestBody strDistrict,
            @Part("strState") RequestBody strState,
            @Part("strPinCode") RequestBody strPinCode,
            @Part("strMobileNo") RequestBody strMobileNo,
            @Part("strLandlineNo") RequestBody strLandlineNo,
            @Part("email") RequestBody Email,
            @Part("account_holder_name") RequestBody account_holder_name,
            @Part("self_declare") RequestBody self_declare,
            @Part("s_account_number") RequestBody s_account_number,
            @Part("ifsc_code") RequestBody ifsc_code,
            @Part("bank_name") RequestBody bank_name,
            @Part("branch_name") RequestBody branch_name,
            @Part("strNomineeName") RequestBody strNomineeName,
            @Part("strApplicant") RequestBody strApplicant,
            @Part("strNomineeAddress") RequestBody strNomineeAddress,
            @Part("strGuardianName") RequestBody strGuardianName,
            @Part("strAge") RequestBody strAge,
            @Part("strDOB") RequestBody strDOB,
            @Part("strMilProducerName") RequestBody strMilProducerName,
            @Part("strBMCName") RequestBody strBMCName,
            @Part("strmcc_code") RequestBody strmcc_code,
            @Part("strMPPName") RequestBody strMPPName,
            @Part("strmpp_code") RequestBody strmpp_code,
            @Part("strRevenueVillName") RequestBody strRevenueVillName,
            @Part("strRevenueVillCode") RequestBody strRevenueVillCode,
            @Part("strVtehsil") RequestBody strVtehsil,
            @Part("strVdistrict") RequestBody strVdistrict,
            @Part("strPoolPointCode") RequestBody strPoolPointCode,
            @Part("strAadharNo") RequestBody strAadharNo,
            @Part("strAdmissionFee") RequestBody strAdmissionFee,
            @Part("strShareQuantity") RequestBody strShareQuantity,
            @Part("strReceivedAmount") RequestBody strReceivedAmount,
            @Part("strCash_DD") RequestBody strCash_DD,
            @Part("fee_ifsc") RequestBody fee_ifsc,
            @Part("strFBankName") RequestBody strFBankName,
            @Part("strFBranchName") RequestBody strFBranchName,
            @Part("strReceiptNo") RequestBody strReceiptNo,
            @Part("strReceiptDate") RequestBody strReceiptDate,
            @Part("strFAmount") RequestBody strFAmount,
            @Part("transaction_id") RequestBody transaction_id,
            @Part("payment_status") RequestBody payment_status,
            @Part("strSHGMember") RequestBody strSHGMember,

            @Part MultipartBody.Part aadharFront,
            @Part MultipartBody.Part aadharBack,
            @Part MultipartBody.Part panCardAttch,
            @Part MultipartBody.Part passbookAttch,
            @Part MultipartBody.Part ratCardAttchment,
            @Part MultipartBody.Part feesAttachment,
            @Part("strMilkProductdate") RequestBody strMilkProductdate,
            @Part("desiCow") RequestBody desiCow,
            @Part("crossBred") RequestBody crossBred,
            @Part("buffalo") RequestBody buffalo,
            @Part("total") RequestBody total,
            @Part("MilkProduction") RequestBody milkProduction,
            @Part("HouseHoldConsumption") RequestBody houseHoldConsumption,
            @Part("MarketableSurplus") RequestBody marketableSurplus,
            @Part("strRelation1") RequestBody strRelation1,
            @Part("strRelation2") RequestBody strRelation2,
            @Part("strRelation3") RequestBody strRelation3,
            @Part("strRelation4") RequestBody strRelation4,
            @Part("strRelation5") RequestBody strRelation5,
            @Part("strRelation6") RequestBody strRelation6,
            @Part("lat") RequestBody lat,
            @Part("longit") RequestBody longit


    );

    /**
     * Posts to sync-member with a part list that differs from sendFromdata. It adds
     * husband_or_father after the applicant name and moves strDOB up after strGender. It sends no
     * differenceyear, strRevenueVillName, strRevenueVillCode, strVtehsil or strVdistrict. Callers
     * built for the add or update methods therefore cannot pass their arguments here unchanged:
     * each value must be moved to the matching position.
     */
    @Multipart
    @POST("sync-member")
    Call<String> syncData(
            @Part("api_token") RequestBody apiKey,
            @Part("strApplicantName") RequestBody strApplicantName,
            @Part("husband_or_father") RequestBody husband_or_father,
            @Part("strfather_husbandName") RequestBody strfather_husbandName,
            @Part("strGender") RequestBody strGender,
            @Part("strDOB") RequestBody strDOB,
            @Part("strCast") RequestBody strCast,
            @Part("strEducation") RequestBody strEducation,
            @Part("strHouseNo") RequestBody strHouseNo,
            @Part("strHemlet") RequestBody strHemlet,
            @Part("strVillage") RequestBody strVillage,
            @Part("strPostOffice") RequestBody strPostOffice,
            @Part("strTeshsil") RequestBody strTeshsil,
            @Part("strDistrict") RequestBody strDistrict,
            @Part("strState") RequestBody strState,
            @Part("strPinCode") RequestBody strPinCode,
            @Part("strMobileNo") RequestBody strMobileNo,
            @Part("strLandlineNo") RequestBody strLandlineNo,
            @Part("email") RequestBody Email,
            @Part("account_holder_name") RequestBody account_holder_name,
            @Part("self_declare") RequestBody self_declare,
            @Part("s_account_number") RequestBody s_account_number,
            @Part("ifsc_code") RequestBody ifsc_code,
            @Part("bank_name") RequestBody bank_name,
            @Part("branch_name") RequestBody branch_name,
            @Part("strNomineeName") RequestBody strNomineeName,
            @Part("strApplicant") RequestBody strApplicant,
            @Part("strNomineeAddress") RequestBody strNomineeAddress,
            @Part("strGuardianName") RequestBody strGuardianName,
            @Part("strAge") RequestBody strAge,
            @Part("strMilProducerName") RequestBody strMilProducerName,
            @Part("strBMCName") RequestBody strBMCName,
            @Part("strmcc_code") RequestBody strmcc_code,
            @Part("strMPPName") RequestBody strMPPName,
            @Part("strmpp_code") RequestBody strmpp_code,
            @Part("strPoolPointCode") RequestBody strPoolPointCode,
            @Part("strAadharNo") RequestBody strAadharNo,
            @Part("strAdmissionFee") RequestBody strAdmissionFee,
            @Part("strShareQuantity") RequestBody strShareQuantity,
            @Part("strReceivedAmount") RequestBody strReceivedAmount,
            @Part("strCash_DD") RequestBody strCash_DD,
            @Part("fee_ifsc") RequestBody fee_ifsc,
            @Part("strFBankName") RequestBody strFBankName,
            @Part("strFBranchName") RequestBody strFBranchName,
            @Part("strReceiptNo") RequestBody strReceiptNo,
            @Part("strReceiptDate") RequestBody strReceiptDate,
            @Part("strFAmount") RequestBody strFAmount,
            @Part("transaction_id") RequestBody transaction_id,
            @Part("payment_status") RequestBody payment_status,
            @Part("strSHGMember") RequestBody strSHGMember,

            @Part MultipartBody.Part aadharFront,
            @Part MultipartBody.Part aadharBack,
            @Part MultipartBody.Part panCardAttch,
            @Part MultipartBody.Part passbookAttch,
            @Part MultipartBody.Part ratCardAttchment,
            @Part MultipartBody.Part feesAttachment,
            @Part("strMilkProductdate") RequestBody strMilkProductdate,
            @Part("desiCow") RequestBody desiCow,
            @Part("crossBred") RequestBody crossBred,
            @Part("buffalo") RequestBody buffalo,
            @Part("total") RequestBody total,
            @Part("MilkProduction") RequestBody milkProduction,
            @Part("HouseHoldConsumption") RequestBody houseHoldConsumption,
            @Part("MarketableSurplus") RequestBody marketableSurplus,
            @Part("strRelation1") RequestBody strRelation1,
            @Part("strRelation2") RequestBody strRelation2,
            @Part("strRelation3") RequestBody strRelation3,
            @Part("strRelation4") RequestBody strRelation4,
            @Part("strRelation5") RequestBody strRelation5,
            @Part("strRelation6") RequestBody strRelation6,
            @Part("lat") RequestBody lat,
            @Part("longit") RequestBody longit


    );

    /**
     * Token-only request to get-master-data; this and the two following methods share one shape
     * and differ only in the path.
     */
    @FormUrlEncoded
    @POST("get-master-data")
    Call<String> syncMasterData(
            @Field("api_token") String apiKey
    );
    /**
     * Token-only request to get-mcc-master, answered as raw text.
     */
    @FormUrlEncoded
    @POST("get-mcc-master")
    Call<String> syncMccMasterData(
            @Field("api_token") String apiKey
    );
    /**
     * Token-only request to get-mpp-master, answered as raw text.
     */
    @FormUrlEncoded
    @POST("get-mpp-master")
    Call<String> syncMppMasterData(
            @Field("api_token") String apiKey
    );


    /**
     * The parameter strAadharNo is sent under the part name code, and animalDataList goes out as
     * one text part whose format is set by the RequestBody the caller builds. Each element of
     * imageList and then of photoList becomes its own part, in list order, and each must carry its
     * own name. A null list adds nothing, and null elements are skipped.
     */
    @Multipart
    @POST("add-animal")
    Call<String> SaveCattleData(
            @Part("api_token") RequestBody apiKey,
            @Part("code") RequestBody strAadharNo,
            @Part("animalDataList") RequestBody animalDataList,
            @Part List<MultipartBody.Part> imageList,
             @Part List<MultipartBody.Part> photoList

    );

    /**
     * Sends the tag number under the key strTagNo to get-animal-by-tag.
     */
    @FormUrlEncoded
    @POST("get-animal-by-tag")
    Call<String> checkTagNo(@Field("api_token") String apiKey,
                         @Field("strTagNo") String strTagNo
    );

    /**
     * Posts to update-animal with the Aadhaar number, the tag and a status string. The status is
     * sent as given; this interface places no limit on its values.
     */
    @FormUrlEncoded
    @POST("update-animal")
    Call<String> deactiveTag(@Field("api_token") String apiKey,
                             @Field("strAadharNo") String strAadharNo,
                            @Field("strAnimalTag") String strAnimalTag,
                            @Field("strAnimalTagStatus") String strAnimalTagStatus
    );

    /**
     * Lists submitted animals for the Aadhaar number sent as strAadharNo.
     */
    @FormUrlEncoded
    @POST("all-submitted-animal")
    Call<String> getAnimalList(@Field("api_token") String apiKey,
                             @Field("strAadharNo") String strAadharNo
    );
    /**
     * Sends the value under utr_no to check-utr-no; the verdict comes back as raw text.
     */
    @FormUrlEncoded
    @POST("check-utr-no")
    Call<String> checkUtri(@Field("api_token") String apiKey,
                             @Field("utr_no") String utr_no
    );
    /**
     * Sends strUniqueNo to check-member-by-code and returns the server's text unparsed.
     */
    @FormUrlEncoded
    @POST("check-member-by-code")
    Call<String> checkMembercode(@Field("api_token") String apiKey,
                             @Field("strUniqueNo") String strUniqueNo
    );
    /**
     * Token-only request to get-count-form-list; any count must be parsed from the returned
     * String.
     */
    @FormUrlEncoded
    @POST("get-count-form-list")
    Call<String> gettotalformcount(@Field("api_token") String apiKey
    );
    /**
     * Posts to get-rejected-form-list, a different path from getRejectfarmerlist's
     * reject-member-list, and sends app_version alongside the token.
     */
    @FormUrlEncoded
    @POST("get-rejected-form-list")
    Call<String> getnotification(@Field("api_token") String apiKey,
                                 @Field("app_version") String app_version
    );
}
