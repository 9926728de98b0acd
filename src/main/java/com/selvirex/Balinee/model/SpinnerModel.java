package com.selvirex.Balinee.model;

/**
 * One MCC or MPP choice of a spinner: its code and its name.
 */
public class SpinnerModel {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
