/*
 * Holds one MPP row: its id, code, name and the code of the MCC it belongs to. DBHelperMPP fills
 * instances either through setters or the four-argument constructor, and reads the three strings
 * back through the getters when inserting.
 */
package com.selvirex.Balinee.room;

public class OfflineDataMpp {
    private int id;
    private String mpp_code;

    private String mpp_name;

    private String mcc_code;

    public OfflineDataMpp() {
    }

    /**
     * The parameter order here, with the MPP code before the name and the MCC code last, is what
     * getAllMPP relies on when it passes the cursor values by position.
     */
    public OfflineDataMpp(int id, String mpp_code, String mpp_name, String mcc_code) {
        this.id = id;
        this.mpp_code = mpp_code;
        this.mpp_name = mpp_name;
        this.mcc_code = mcc_code;
    }

    /**
     * id stays at 0 here; insertMPPdb does not store it, so SQLite supplies the key.
     */
    public OfflineDataMpp(String mpp_code, String mpp_name, String mcc_code) {
        this.mpp_code = mpp_code;
        this.mpp_name = mpp_name;
        this.mcc_code = mcc_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMpp_code() {
        return mpp_code;
    }

    public void setMpp_code(String mpp_code) {
        this.mpp_code = mpp_code;
    }

    public String getMpp_name() {
        return mpp_name;
    }

    public void setMpp_name(String mpp_name) {
        this.mpp_name = mpp_name;
    }

    public String getMcc_code() {
        return mcc_code;
    }

    public void setMcc_code(String mcc_code) {
        this.mcc_code = mcc_code;
    }
}
