/*
 * Holds one animal record as private fields, each reached through plain accessor methods that
 * store and return values as given, with no parsing, checks or defaults. Every value except the
 * int id is a String, so dates, ages, counts and yes/no answers keep whatever text form the caller
 * set, and a null stays null.
 */
package com.selvirex.Balinee.model;

/**
 * One animal of the all-submitted-animal list; the lists show and filter these values.
 */
public class AnimalModel {
    /**
     * Starts at 0 and changes only through setId.
     */
    private int id;
    private String member_aadhar;
    private String status;
    /**
     * created_at, animalRegistrationDate and updatedAt are three separate strings: setting one
     * never fills or adjusts the others, and no date format is enforced on any of them.
     */
    private String created_at;
    private String animalRegistrationDate;
    private String animalType;
    private String animalTypeBreed;
    private String age;
    /**
     * virtual_tag_number and animalTagNo are independent fields, so a record may carry one tag,
     * both, or neither.
     */
    private String virtual_tag_number;
    private String animalCategory;
    /**
     * milkProduction, lactationCount and monthOfPregnancy are text, not numbers. Code that sums,
     * compares or filters them must parse them itself and handle null or empty text; compared as
     * strings, "10" sorts before "9".
     */
    private String milkProduction;
    private String lactationCount;
    /**
     * isPregnant is also a String rather than a boolean, so whoever reads it has to match it as
     * text.
     */
    private String isPregnant;
    private String monthOfPregnancy;
    private String animalTagNo;
    private String updatedAt;
    /**
     * Both photo values are plain strings; this class neither checks nor loads what they refer to.
     */
    private String photoWithAnimalTag;
    private String photoOfAnimal;

    public void setId(int id) {
        this.id = id;
    }

    public String getMember_aadhar() {
        return member_aadhar;
    }

    public void setMember_aadhar(String member_aadhar) {
        this.member_aadhar = member_aadhar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getAnimalRegistrationDate() {
        return animalRegistrationDate;
    }

    public void setAnimalRegistrationDate(String animalRegistrationDate) {
        this.animalRegistrationDate = animalRegistrationDate;
    }

    public String getAnimalType() {
        return animalType;
    }

    public void setAnimalType(String animalType) {
        this.animalType = animalType;
    }

    public String getAnimalTypeBreed() {
        return animalTypeBreed;
    }

    public void setAnimalTypeBreed(String animalTypeBreed) {
        this.animalTypeBreed = animalTypeBreed;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getVirtual_tag_number() {
        return virtual_tag_number;
    }

    public void setVirtual_tag_number(String virtual_tag_number) {
        this.virtual_tag_number = virtual_tag_number;
    }

    public String getAnimalCategory() {
        return animalCategory;
    }

    public void setAnimalCategory(String animalCategory) {
        this.animalCategory = animalCategory;
    }

    public String getMilkProduction() {
        return milkProduction;
    }

    public void setMilkProduction(String milkProduction) {
        this.milkProduction = milkProduction;
    }

    public String getLactationCount() {
        return lactationCount;
    }

    public void setLactationCount(String lactationCount) {
        this.lactationCount = lactationCount;
    }

    public String getIsPregnant() {
        return isPregnant;
    }

    public void setIsPregnant(String isPregnant) {
        this.isPregnant = isPregnant;
    }

    public String getMonthOfPregnancy() {
        return monthOfPregnancy;
    }

    public void setMonthOfPregnancy(String monthOfPregnancy) {
        this.monthOfPregnancy = monthOfPregnancy;
    }

    public String getAnimalTagNo() {
        return animalTagNo;
    }

    public void setAnimalTagNo(String animalTagNo) {
        this.animalTagNo = animalTagNo;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getPhotoWithAnimalTag() {
        return photoWithAnimalTag;
    }

    public void setPhotoWithAnimalTag(String photoWithAnimalTag) {
        this.photoWithAnimalTag = photoWithAnimalTag;
    }

    public String getPhotoOfAnimal() {
        return photoOfAnimal;
    }

    public void setPhotoOfAnimal(String photoOfAnimal) {
        this.photoOfAnimal = photoOfAnimal;
    }
}
