/*
 * Holds one draft member form as a single Room entity, so that a partly filled form can be saved
 * to running_form_table and loaded again later. Every form value is a field, and each field
 * becomes one column. Room reads and writes private fields through the matching getters and
 * setters, and reaches the package-private farmer_Age directly. Rows are built with the
 * no-argument constructor and then filled through the setters. Nothing here checks, converts or
 * derives values: what a caller sets is what gets stored, and a field that is never set stays
 * null, or 0, 0.0 or false for the primitive fields.
 */
package com.selvirex.Balinee.draft_form_database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One draft (running) member form, a row of running_form_table. Fields and accessors carry the
 * form names; three columns have longer names in the table.
 */
@Entity(tableName = "running_form_table")
public class FormModelRunning {
    /**
     * Because of autoGenerate, Room treats an id of 0 on insert as unset and gives the new row the
     * next rowid. A form built with new and never given an id is therefore always inserted as a
     * new row and never overwrites an earlier draft.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The image fields from farmer_pic down to payment_slip_img are plain text columns. This class
     * never opens, checks or converts what they hold, so whatever string a screen sets is saved as
     * it is.
     */
    private String farmer_pic;
    private String aadhar_cardFront;
    private String aadhar_cardBack;
    private String bank_Passbook;
    private String farmer_sign;
    @ColumnInfo(name = "farmer_thumb_impression_in_running_form_table")
    private String farmer_thumb;
    private String payment_slip_img;
    /**
     * Stored under adhar_card_number_in_running_form_table, spelled that way. Queries that filter
     * by this number must use that column name, because the field name is not a column.
     */
    @ColumnInfo(name = "adhar_card_number_in_running_form_table")
    private String aadharCard_No;
    private String farmer_name;
    private String father_husband_name;
    /**
     * Kept as text with no date parsing, so any format a screen writes is stored unchanged. The
     * separate farmerage column further down is not derived from this value here.
     */
    private String farmer_DOB;
    // Never read or written by the screens; only the DAO copies it to and from the row.
    String farmer_Age;
    private String house_no;
    private String hamlet;
    private String village;
    private String post_office;
    private String tehsil;
    private String district;
    private String state;
    private String pincode;
    private String mobile_no;
    private String landline_no;
    private String email;
    /**
     * Every milk and cattle figure is a String, so Room stores text and sorts it as text in
     * queries, where "10" comes before "9". No sum or check links total to desi_cow, cross_bread
     * and buffalo in this class.
     */
    private String milk_production_date;
    private String desi_cow;
    private String cross_bread;
    private String buffalo;
    private String total;
    private String mill_production;
    private String house_hold_consumption;
    private String market_surplus;
    /**
     * Bank details that a screen enters. These are independent columns: nothing here keeps them in
     * line with the strFifsc, fbank_name and fbranch_name group below.
     */
    private String account_holder_name;
    private String self_declare;
    private String account_no;
    private String IFSC_code;
    private String bank_name;
    private String bank_branch_name;
    /**
     * Nominee and guardian values are stored as they are given, and nominee_DOB is text like
     * farmer_DOB.
     */
    private String nominee_name;
    private String nominee_address;
    private String guardian_name;
    private String nominee_DOB;
    private String milk_producer;
    private String pooling_point_code;
    /**
     * Fee, share and payment amounts are all text. A caller that needs numbers must parse them
     * itself and handle a null or empty value for a draft saved before these steps were filled.
     */
    private String admisson_fee;
    private String share_quantity;
    private String recived_amount;
    private String transectionId;
    private String payment_status;
    /**
     * A second set of IFSC, bank and branch columns. It is read and written only through its own
     * accessors and is never copied to or from IFSC_code, bank_name or bank_branch_name.
     */
    private String strFifsc;
    private String fbank_name;
    private String fbranch_name;
    private String recipt_no;
    private String recipt_date;
    private String amount;
    /**
     * n1 to n6 start six parallel slot groups, followed by strname, strage, strg and strr, each
     * numbered 1 to 6. Slot k of one group is meant to be read with slot k of the others, and an
     * unused slot stays null.
     */
    private String n1;
    private String n2;
    private String n3;
    private String n4;
    private String n5;
    private String n6;
    private String strname1;
    private String strname2;
    private String strname3;
    private String strname4;
    private String strname5;
    private String strname6;
    private String strage1;
    /**
     * Slot 2 of this group is spelled strag2 in the field, the column and both accessors. Code
     * that builds names from the strage prefix and an index must use this spelling for slot 2.
     */
    private String strag2;
    private String strage3;
    private String strage4;
    private String strage5;
    private String strage6;
    private String strg1;
    private String strg2;
    private String strg3;
    private String strg4;
    private String strg5;
    private String strg6;
    private String strhusband;
    private String strr1;
    private String strr2;
    private String strr3;
    private String strr4;
    private String strr5;
    private String strr6;
    private String strrelation;
    private String strgen;
    private String strcastid;
    private String strcardid;
    private String streduId;
    private String strcashId;
    private String strshgid;
    /**
     * latitude and longitude are primitive doubles, so Room makes them NOT NULL REAL columns. A
     * draft saved without a location stores 0.0, which cannot be told apart from a real 0.0
     * reading.
     */
    private double latitude;
    private double longitude;
    /**
     * MCC and MPP names and codes are kept side by side as text. Nothing here checks that a name
     * matches its code.
     */
    private String strmcc_name;
    private String strmcc_code;
    private String strmpp_name;
    private String strmpp_code;
    /**
     * farmerage and farmer_Age are two separate columns. This one has accessors that screens can
     * use, while farmer_Age is handled only through direct field access.
     */
    private String farmerage;
    private String revenue_village_name;
    private String revenue_village_code;
    /**
     * Vdistrict and Vstate are columns of their own, apart from district and state, and the
     * leading capital letter stays in the column names.
     */
    private String Vdistrict;
    private String Vstate;
    /**
     * Stored in sync_status_in_running_form_table as an INTEGER, 1 or 0. A new form starts as
     * false until setSync_status(true) is called.
     */
    @ColumnInfo(name = "sync_status_in_running_form_table")
    private boolean sync_status;

    /**
     * Room needs a constructor it can call. With no arguments it creates an empty object and then
     * fills each column through the setters or by direct field access, so removing this
     * constructor, or adding only constructors with arguments, would stop Room from building rows.
     */
    public FormModelRunning() {
    }

    /**
     * On a form loaded from the table this returns the stored row id. On a form created with new
     * it stays 0 until setId is called, and Room does not write the generated id back into the
     * object on insert.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored string unchanged, and null when no picture value was ever set.
     */
    public String getFarmer_pic() {
        return farmer_pic;
    }

    public void setFarmer_pic(String farmer_pic) {
        this.farmer_pic = farmer_pic;
    }

    public String getAadhar_cardFront() {
        return aadhar_cardFront;
    }

    public void setAadhar_cardFront(String aadhar_cardFront) {
        this.aadhar_cardFront = aadhar_cardFront;
    }

    public String getAadhar_cardBack() {
        return aadhar_cardBack;
    }

    public void setAadhar_cardBack(String aadhar_cardBack) {
        this.aadhar_cardBack = aadhar_cardBack;
    }

    public String getBank_Passbook() {
        return bank_Passbook;
    }

    public void setBank_Passbook(String bank_Passbook) {
        this.bank_Passbook = bank_Passbook;
    }

    public String getFarmer_sign() {
        return farmer_sign;
    }

    public void setFarmer_sign(String farmer_sign) {
        this.farmer_sign = farmer_sign;
    }

    /**
     * Reads the value that the table keeps under farmer_thumb_impression_in_running_form_table.
     */
    public String getFarmer_thumb() {
        return farmer_thumb;
    }

    /**
     * Room calls this while reading a row, so the value comes from the longer column name, not
     * from a column called farmer_thumb.
     */
    public void setFarmer_thumb(String farmer_thumb) {
        this.farmer_thumb = farmer_thumb;
    }

    public String getPayment_slip_img() {
        return payment_slip_img;
    }

    public void setPayment_slip_img(String payment_slip_img) {
        this.payment_slip_img = payment_slip_img;
    }

    /**
     * Returns the value stored in adhar_card_number_in_running_form_table, or null for a draft
     * that has not reached that field yet.
     */
    public String getAadharCard_No() {
        return aadharCard_No;
    }

    public void setAadharCard_No(String aadharCard_No) {
        this.aadharCard_No = aadharCard_No;
    }

    public String getFarmer_name() {
        return farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        this.farmer_name = farmer_name;
    }

    public String getFather_husband_name() {
        return father_husband_name;
    }

    public void setFather_husband_name(String father_husband_name) {
        this.father_husband_name = father_husband_name;
    }

    public String getFarmer_DOB() {
        return farmer_DOB;
    }

    public void setFarmer_DOB(String farmer_DOB) {
        this.farmer_DOB = farmer_DOB;
    }

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getHamlet() {
        return hamlet;
    }

    public void setHamlet(String hamlet) {
        this.hamlet = hamlet;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getPost_office() {
        return post_office;
    }

    public void setPost_office(String post_office) {
        this.post_office = post_office;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getLandline_no() {
        return landline_no;
    }

    public void setLandline_no(String landline_no) {
        this.landline_no = landline_no;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMilk_production_date() {
        return milk_production_date;
    }

    public void setMilk_production_date(String milk_production_date) {
        this.milk_production_date = milk_production_date;
    }

    public String getDesi_cow() {
        return desi_cow;
    }

    public void setDesi_cow(String desi_cow) {
        this.desi_cow = desi_cow;
    }

    public String getCross_bread() {
        return cross_bread;
    }

    public void setCross_bread(String cross_bread) {
        this.cross_bread = cross_bread;
    }

    public String getBuffalo() {
        return buffalo;
    }

    public void setBuffalo(String buffalo) {
        this.buffalo = buffalo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMill_production() {
        return mill_production;
    }

    public void setMill_production(String mill_production) {
        this.mill_production = mill_production;
    }

    public String getHouse_hold_consumption() {
        return house_hold_consumption;
    }

    public void setHouse_hold_consumption(String house_hold_consumption) {
        this.house_hold_consumption = house_hold_consumption;
    }

    public String getMarket_surplus() {
        return market_surplus;
    }

    public void setMarket_surplus(String market_surplus) {
        this.market_surplus = market_surplus;
    }

    public String getAccount_holder_name() {
        return account_holder_name;
    }

    public void setAccount_holder_name(String account_holder_name) {
        this.account_holder_name = account_holder_name;
    }

    public String getSelf_declare() {
        return self_declare;
    }

    public void setSelf_declare(String self_declare) {
        this.self_declare = self_declare;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getIFSC_code() {
        return IFSC_code;
    }

    public void setIFSC_code(String IFSC_code) {
        this.IFSC_code = IFSC_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_branch_name() {
        return bank_branch_name;
    }

    public void setBank_branch_name(String bank_branch_name) {
        this.bank_branch_name = bank_branch_name;
    }

    public String getNominee_name() {
        return nominee_name;
    }

    public void setNominee_name(String nominee_name) {
        this.nominee_name = nominee_name;
    }

    public String getNominee_address() {
        return nominee_address;
    }

    public void setNominee_address(String nominee_address) {
        this.nominee_address = nominee_address;
    }

    public String getGuardian_name() {
        return guardian_name;
    }

    public void setGuardian_name(String guardian_name) {
        this.guardian_name = guardian_name;
    }

    public String getNominee_DOB() {
        return nominee_DOB;
    }

    public void setNominee_DOB(String nominee_DOB) {
        this.nominee_DOB = nominee_DOB;
    }

    public String getMilk_producer() {
        return milk_producer;
    }

    public void setMilk_producer(String milk_producer) {
        this.milk_producer = milk_producer;
    }

    public String getPooling_point_code() {
        return pooling_point_code;
    }

    public void setPooling_point_code(String pooling_point_code) {
        this.pooling_point_code = pooling_point_code;
    }

    public String getAdmisson_fee() {
        return admisson_fee;
    }

    public void setAdmisson_fee(String admisson_fee) {
        this.admisson_fee = admisson_fee;
    }

    public String getShare_quantity() {
        return share_quantity;
    }

    public void setShare_quantity(String share_quantity) {
        this.share_quantity = share_quantity;
    }

    public String getRecived_amount() {
        return recived_amount;
    }

    public void setRecived_amount(String recived_amount) {
        this.recived_amount = recived_amount;
    }

    public String getTransectionId() {
        return transectionId;
    }

    public void setTransectionId(String transectionId) {
        this.transectionId = transectionId;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    /**
     * Reads the second IFSC column, which has no link to getIFSC_code.
     */
    public String getStrFifsc() {
        return strFifsc;
    }

    public void setStrFifsc(String strFifsc) {
        this.strFifsc = strFifsc;
    }

    public String getFbank_name() {
        return fbank_name;
    }

    public void setFbank_name(String fbank_name) {
        this.fbank_name = fbank_name;
    }

    public String getFbranch_name() {
        return fbranch_name;
    }

    public void setFbranch_name(String fbranch_name) {
        this.fbranch_name = fbranch_name;
    }

    public String getRecipt_no() {
        return recipt_no;
    }

    public void setRecipt_no(String recipt_no) {
        this.recipt_no = recipt_no;
    }

    public String getRecipt_date() {
        return recipt_date;
    }

    public void setRecipt_date(String recipt_date) {
        this.recipt_date = recipt_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Each numbered getter returns only its own slot, so a caller that wants all six must call the
     * getters for 1 to 6 one by one.
     */
    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    public String getN4() {
        return n4;
    }

    public void setN4(String n4) {
        this.n4 = n4;
    }

    public String getN5() {
        return n5;
    }

    public void setN5(String n5) {
        this.n5 = n5;
    }

    public String getN6() {
        return n6;
    }

    public void setN6(String n6) {
        this.n6 = n6;
    }

    public String getStrname1() {
        return strname1;
    }

    public void setStrname1(String strname1) {
        this.strname1 = strname1;
    }

    public String getStrname2() {
        return strname2;
    }

    public void setStrname2(String strname2) {
        this.strname2 = strname2;
    }

    public String getStrname3() {
        return strname3;
    }

    public void setStrname3(String strname3) {
        this.strname3 = strname3;
    }

    public String getStrname4() {
        return strname4;
    }

    public void setStrname4(String strname4) {
        this.strname4 = strname4;
    }

    public String getStrname5() {
        return strname5;
    }

    public void setStrname5(String strname5) {
        this.strname5 = strname5;
    }

    public String getStrname6() {
        return strname6;
    }

    public void setStrname6(String strname6) {
        this.strname6 = strname6;
    }

    public String getStrage1() {
        return strage1;
    }

    public void setStrage1(String strage1) {
        this.strage1 = strage1;
    }

    /**
     * Room matches this accessor to the field strag2, so the column is named strag2 as well.
     */
    public String getStrag2() {
        return strag2;
    }

    public void setStrag2(String strag2) {
        this.strag2 = strag2;
    }

    public String getStrage3() {
        return strage3;
    }

    public void setStrage3(String strage3) {
        this.strage3 = strage3;
    }

    public String getStrage4() {
        return strage4;
    }

    public void setStrage4(String strage4) {
        this.strage4 = strage4;
    }

    public String getStrage5() {
        return strage5;
    }

    public void setStrage5(String strage5) {
        this.strage5 = strage5;
    }

    public String getStrage6() {
        return strage6;
    }

    public void setStrage6(String strage6) {
        this.strage6 = strage6;
    }

    public String getStrg1() {
        return strg1;
    }

    public void setStrg1(String strg1) {
        this.strg1 = strg1;
    }

    public String getStrg2() {
        return strg2;
    }

    public void setStrg2(String strg2) {
        this.strg2 = strg2;
    }

    public String getStrg3() {
        return strg3;
    }

    public void setStrg3(String strg3) {
        this.strg3 = strg3;
    }

    public String getStrg4() {
        return strg4;
    }

    public void setStrg4(String strg4) {
        this.strg4 = strg4;
    }

    public String getStrg5() {
        return strg5;
    }

    public void setStrg5(String strg5) {
        this.strg5 = strg5;
    }

    public String getStrg6() {
        return strg6;
    }

    public void setStrg6(String strg6) {
        this.strg6 = strg6;
    }

    /**
     * strhusband and strrelation are single columns, not part of the numbered slot groups.
     */
    public String getStrhusband() {
        return strhusband;
    }

    public void setStrhusband(String strhusband) {
        this.strhusband = strhusband;
    }

    public String getStrr1() {
        return strr1;
    }

    public void setStrr1(String strr1) {
        this.strr1 = strr1;
    }

    public String getStrr2() {
        return strr2;
    }

    public void setStrr2(String strr2) {
        this.strr2 = strr2;
    }

    public String getStrr3() {
        return strr3;
    }

    public void setStrr3(String strr3) {
        this.strr3 = strr3;
    }

    public String getStrr4() {
        return strr4;
    }

    public void setStrr4(String strr4) {
        this.strr4 = strr4;
    }

    public String getStrr5() {
        return strr5;
    }

    public void setStrr5(String strr5) {
        this.strr5 = strr5;
    }

    public String getStrr6() {
        return strr6;
    }

    public void setStrr6(String strr6) {
        this.strr6 = strr6;
    }

    public String getStrrelation() {
        return strrelation;
    }

    public void setStrrelation(String strrelation) {
        this.strrelation = strrelation;
    }

    public String getStrgen() {
        return strgen;
    }

    public void setStrgen(String strgen) {
        this.strgen = strgen;
    }

    public String getStrcastid() {
        return strcastid;
    }

    public void setStrcastid(String strcastid) {
        this.strcastid = strcastid;
    }

    public String getStrcardid() {
        return strcardid;
    }

    public void setStrcardid(String strcardid) {
        this.strcardid = strcardid;
    }

    public String getStreduId() {
        return streduId;
    }

    public void setStreduId(String streduId) {
        this.streduId = streduId;
    }

    public String getStrcashId() {
        return strcashId;
    }

    public void setStrcashId(String strcashId) {
        this.strcashId = strcashId;
    }

    public String getStrshgid() {
        return strshgid;
    }

    public void setStrshgid(String strshgid) {
        this.strshgid = strshgid;
    }

    /**
     * Returns 0.0 when no latitude was ever set, because the field is a primitive with no null
     * state.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Same rule as getLatitude: 0.0 both for an unset value and for a stored zero.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getStrmcc_name() {
        return strmcc_name;
    }

    public void setStrmcc_name(String strmcc_name) {
        this.strmcc_name = strmcc_name;
    }

    public String getStrmcc_code() {
        return strmcc_code;
    }

    public void setStrmcc_code(String strmcc_code) {
        this.strmcc_code = strmcc_code;
    }

    public String getStrmpp_name() {
        return strmpp_name;
    }

    public void setStrmpp_name(String strmpp_name) {
        this.strmpp_name = strmpp_name;
    }

    public String getStrmpp_code() {
        return strmpp_code;
    }

    public void setStrmpp_code(String strmpp_code) {
        this.strmpp_code = strmpp_code;
    }

    /**
     * Reads the farmerage column only. The farmer_Age field is a separate column and is not
     * consulted.
     */
    public String getFarmerage() {
        return farmerage;
    }

    public void setFarmerage(String farmerage) {
        this.farmerage = farmerage;
    }

    public String getRevenue_village_name() {
        return revenue_village_name;
    }

    public void setRevenue_village_name(String revenue_village_name) {
        this.revenue_village_name = revenue_village_name;
    }

    public String getRevenue_village_code() {
        return revenue_village_code;
    }

    public void setRevenue_village_code(String revenue_village_code) {
        this.revenue_village_code = revenue_village_code;
    }

    public String getVdistrict() {
        return Vdistrict;
    }

    public void setVdistrict(String Vdistrict) {
        this.Vdistrict = Vdistrict;
    }

    /**
     * Reads the Vstate column, which is stored apart from the state value returned by getState.
     */
    public String getVstate() {
        return Vstate;
    }

    public void setVstate(String Vstate) {
        this.Vstate = Vstate;
    }

    /**
     * Room accepts an is-prefixed getter for a boolean field, so this name is enough for it to
     * read sync_status. It returns false for any form whose flag was never set.
     */
    public boolean isSync_status() {
        return sync_status;
    }

    /**
     * Changing the flag on an object affects the table only when that object is later passed to an
     * insert or update, and the update must keep the same id to reach the same row.
     */
    public void setSync_status(boolean sync_status) {
        this.sync_status = sync_status;
    }
}
