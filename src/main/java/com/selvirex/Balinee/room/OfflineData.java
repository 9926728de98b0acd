/*
 * Carries one location entry as seven name and code pairs, for district, village, hamlet, MCC,
 * MPP, state and tehsil, plus an int id. Both value-taking constructors fill every field at once,
 * with the shorter one passing 0 as id to the longer one. The no-argument form leaves everything
 * to the setters. Names and codes are plain Strings with no lookup or check between them.
 */
package com.selvirex.Balinee.room;

/**
 * One location entry of offline_table. id stays 0 unless the entry is read back through getAllData.
 */
public class OfflineData {
    /**
     * Only the 15-argument constructor sets id.
     */
    private int id;

    /**
     * Each location level is held as a separate name field and code field, and either may be null.
     */
    private String districtName;
    private String districtCode;
    private String villageName;
    private String villageCode;
    private String hamletName;
    private String hamletCode;
    private String mccName;
    private String mccCode;
    private String mppName;
    private String mppCode;
    private String stateName;
    private String stateCode;
    private String tehsilName;
    private String tehsilCode;

    /**
     * Leaves every String null and id at 0 until the setters fill them.
     */
    public OfflineData() {
    }

    /**
     * Arguments go name then code for each level, in the order district, village, hamlet, MCC,
     * MPP, state, tehsil. All fourteen are Strings, so swapping two of them still compiles and
     * quietly stores, say, a name in a code field.
     */
    public OfflineData(int id, String districtName, String districtCode, String villageName, String villageCode, String hamletName, String hamletCode, String mccName, String mccCode, String mppName, String mppCode, String stateName, String stateCode, String tehsilName, String tehsilCode) {
        this.id = id;
        this.districtName = districtName;
        this.districtCode = districtCode;
        this.villageName = villageName;
        this.villageCode = villageCode;
        this.hamletName = hamletName;
        this.hamletCode = hamletCode;
        this.mccName = mccName;
        this.mccCode = mccCode;
        this.mppName = mppName;
        this.mppCode = mppCode;
        this.stateName = stateName;
        this.stateCode = stateCode;
        this.tehsilName = tehsilName;
        this.tehsilCode = tehsilCode;
    }

    /**
     * Leaves id at 0. The table assigns its own id on insert.
     */
    public OfflineData(String districtName, String districtCode, String villageName, String villageCode, String hamletName, String hamletCode, String mccName, String mccCode, String mppName, String mppCode, String stateName, String stateCode, String tehsilName, String tehsilCode) {
        // Passes the fourteen values through in the same order, so this list must stay in step
        // with the longer constructor's parameters.
        this(0, districtName, districtCode, villageName, villageCode, hamletName, hamletCode, mccName, mccCode, mppName, mppCode, stateName, stateCode, tehsilName, tehsilCode);
    }

    /**
     * Setting a name never updates its code, and the reverse also holds. A caller changing the
     * village must set both villageName and villageCode to keep the pair consistent.
     */
    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getHamletName() {
        return hamletName;
    }

    public void setHamletName(String hamletName) {
        this.hamletName = hamletName;
    }

    public String getHamletCode() {
        return hamletCode;
    }

    public void setHamletCode(String hamletCode) {
        this.hamletCode = hamletCode;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public String getMccCode() {
        return mccCode;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public String getMppName() {
        return mppName;
    }

    public void setMppName(String mppName) {
        this.mppName = mppName;
    }

    public String getMppCode() {
        return mppCode;
    }

    public void setMppCode(String mppCode) {
        this.mppCode = mppCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }

    public String getTehsilCode() {
        return tehsilCode;
    }

    public void setTehsilCode(String tehsilCode) {
        this.tehsilCode = tehsilCode;
    }
}
