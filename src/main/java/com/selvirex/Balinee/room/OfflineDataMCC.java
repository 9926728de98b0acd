/*
 * Holds one MCC row as an id with a code and name. DBHelperMCC builds these through the
 * three-argument constructor and reads the code and name back when inserting.
 */
package com.selvirex.Balinee.room;

public class OfflineDataMCC {
    private int id;

    private String mcc_code;
    private String mcc_name;

    public OfflineDataMCC() {
    }

    public OfflineDataMCC(int id, String mcc_code, String mcc_name) {
        this.id = id;
        this.mcc_code = mcc_code;
        this.mcc_name = mcc_name;
    }

    /**
     * Leaves id at 0; insertMccData never writes id, so the database assigns the real one.
     */
    public OfflineDataMCC(String mcc_code, String mcc_name) {
        this.mcc_code = mcc_code;
        this.mcc_name = mcc_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMcc_code() {
        return mcc_code;
    }

    public void setMcc_code(String mcc_code) {
        this.mcc_code = mcc_code;
    }

    public String getMcc_name() {
        return mcc_name;
    }

    public void setMcc_name(String mcc_name) {
        this.mcc_name = mcc_name;
    }
}
