/*
 * Maps one request entry from JSON: a request id, a course name with start and end dates, creation
 * and expiry dates, an address, a price, and whether evaluation applies. Every value is a string
 * except the evaluation flag, and the class has no logic beyond getters and setters.
 */
package com.dradevo.sce.models.MyRequests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request {
    @Expose
    @SerializedName("request_id")
    private String requestId;

    @Expose
    @SerializedName("course_name")
    private String courseName;

    /**
     * All date fields are raw strings that are neither parsed nor checked for order, so a start
     * date after an end date passes through unchanged.
     */
    @Expose
    @SerializedName("created_date")
    private String createdDate;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("course_start_date")
    private String courseStartDate;

    @Expose
    @SerializedName("course_end_date")
    private String courseEndDate;

    @Expose
    @SerializedName("expire_date")
    private String expireDate;

    /**
     * The price is a string, so any arithmetic needs parsing first, and a non-numeric value is
     * kept exactly as received.
     */
    @Expose
    @SerializedName("price")
    private String price;

    /**
     * This field is boxed, so an absent evaluation_applicable key leaves it null, and unboxing
     * that null into a primitive boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("evaluation_applicable")
    private Boolean evaluationApplicable;

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public void setCourseStartDate(String courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public Boolean getEvaluationApplicable() {
        return evaluationApplicable;
    }

    public void setEvaluationApplicable(Boolean evaluationApplicable) {
        this.evaluationApplicable = evaluationApplicable;
    }

    public String getCourseEndDate() {
        return courseEndDate;
    }

    public void setCourseEndDate(String courseEndDate) {
        this.courseEndDate = courseEndDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
