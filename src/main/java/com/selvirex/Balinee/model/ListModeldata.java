/*
 * Holds one list row as nineteen private String fields, each with a getter and setter that store
 * and return the value untouched. Nothing is parsed, validated or derived, so callers that filter
 * by status or sort by date work on the raw text.
 */
package com.selvirex.Balinee.model;

/**
 * One row of the submitted, approved or rejected form lists.
 */
public class ListModeldata {
    /**
     * id is a String here, so text order applies: "10" sorts before "9" unless the caller converts
     * it first.
     */
    private String id;
    private String aadhar_no;
    private String farmer_name;
    private String village;
    private String post_office;
    /**
     * Kept as a String, which preserves any leading zeros that a number type would drop.
     */
    private String pincode;
    private String form_no;
    /**
     * img holds a string only; nothing here loads or checks what it points to.
     */
    private String img;
    private String remark;
    /**
     * created_at and updated_at are independent text values, and a setter call on one leaves the
     * other unchanged.
     */
    private String created_at;
    private String updated_at;
    /**
     * Stored as text with no format check, so an empty string and null remain distinct values.
     */
    private String utr_number;
    /**
     * status and form_status are separate fields, and neither is computed from the four approval
     * fields below.
     */
    private String status;
    private String member_code;
    /**
     * The four approval statuses sit side by side with no ordering or consistency rule between
     * them. For example, final_approval_status can be set while ao_approval_status is still null.
     */
    private String ao_approval_status;
    private String lo_approval_status;
    private String fo_approval_status;
    private String final_approval_status;
    private String form_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAadhar_no() {
        return aadhar_no;
    }

    public void setAadhar_no(String aadhar_no) {
        this.aadhar_no = aadhar_no;
    }

    public String getFarmer_name() {
        return farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        this.farmer_name = farmer_name;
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

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getForm_no() {
        return form_no;
    }

    public void setForm_no(String form_no) {
        this.form_no = form_no;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUtr_number() {
        return utr_number;
    }

    public void setUtr_number(String utr_number) {
        this.utr_number = utr_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMember_code() {
        return member_code;
    }

    public void setMember_code(String member_code) {
        this.member_code = member_code;
    }

    public String getAo_approval_status() {
        return ao_approval_status;
    }

    public void setAo_approval_status(String ao_approval_status) {
        this.ao_approval_status = ao_approval_status;
    }

    public String getLo_approval_status() {
        return lo_approval_status;
    }

    public void setLo_approval_status(String lo_approval_status) {
        this.lo_approval_status = lo_approval_status;
    }

    public String getFo_approval_status() {
        return fo_approval_status;
    }

    public void setFo_approval_status(String fo_approval_status) {
        this.fo_approval_status = fo_approval_status;
    }

    public String getFinal_approval_status() {
        return final_approval_status;
    }

    public void setFinal_approval_status(String final_approval_status) {
        this.final_approval_status = final_approval_status;
    }

    public String getForm_status() {
        return form_status;
    }

    public void setForm_status(String form_status) {
        this.form_status = form_status;
    }
}
