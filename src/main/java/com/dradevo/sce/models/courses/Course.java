/*
 * Describes one course as read from JSON with PascalCase keys. It implements Serializable, so an
 * instance can also be passed through Java object serialization. Every field is a String except
 * the Boolean evaluation flag, so dates and prices are kept as received text. Each field has a
 * plain getter and setter and no logic.
 */
package com.dradevo.sce.models.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Course implements Serializable {

    @Expose
    @SerializedName("CourseID")
    private String courseId;
    @SerializedName("AddressWithHTML")
    private String AddressWithHTML;
    /**
     * The field name starts with a capital letter, so its setter assigns "Description =
     * description" without "this". The two names differ only in case, and no shadowing occurs.
     */
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("CourseStartDate")
    private String courseStartDate;
    @Expose
    @SerializedName("CourseEndDate")
    private String courseEndDate;
    @Expose
    @SerializedName("Address")
    private String address;
    /**
     * Prices are kept as Strings, so any arithmetic or comparison needs parsing first. The Saudi
     * and non-Saudi prices arrive as two separate keys.
     */
    @Expose
    @SerializedName("SaudiPrice")
    private String saudiPrice;
    @Expose
    @SerializedName("NonSaudiPrice")
    private String nonSaudiPrice;
    @Expose
    @SerializedName("GenderType")
    private String genderType;
    @Expose
    @SerializedName("Title")
    private String title;
    /**
     * Boxed Boolean: when "CanBeEvaluated" is absent from the JSON this stays null. Unboxing it
     * directly into a boolean would then throw a NullPointerException.
     */
    @Expose
    @SerializedName("CanBeEvaluated")
    private Boolean canBeEvaluated;

    public String getAddressWithHTML() {
        return AddressWithHTML;
    }

    /**
     * Assigns to the capitalized field AddressWithHTML. The parameter name differs in case, so no
     * "this" qualifier is needed.
     */
    public void setAddressWithHTML(String addressWithHTML) {
        AddressWithHTML = addressWithHTML;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public void setCourseStartDate(String courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public String getCourseEndDate() {
        return courseEndDate;
    }

    public void setCourseEndDate(String courseEndDate) {
        this.courseEndDate = courseEndDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSaudiPrice() {
        return saudiPrice;
    }

    public void setSaudiPrice(String saudiPrice) {
        this.saudiPrice = saudiPrice;
    }

    public String getNonSaudiPrice() {
        return nonSaudiPrice;
    }

    public void setNonSaudiPrice(String nonSaudiPrice) {
        this.nonSaudiPrice = nonSaudiPrice;
    }

    public String getGenderType() {
        return genderType;
    }

    public void setGenderType(String genderType) {
        this.genderType = genderType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getCanBeEvaluated() {
        return canBeEvaluated;
    }

    public void setCanBeEvaluated(Boolean canBeEvaluated) {
        this.canBeEvaluated = canBeEvaluated;
    }
}
