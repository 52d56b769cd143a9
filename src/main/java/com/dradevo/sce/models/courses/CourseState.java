/*
 * Each field has a plain getter and setter with no checks, so any field never set reads back as
 * null. The class is neither Serializable nor annotated for Gson, so it lives only in memory and
 * is not put into a Bundle or sent as a request body.
 */
package com.dradevo.sce.models.courses;

import com.dradevo.sce.models.districtModel.DistrictListModel;

/**
 * The course search form's entries, kept in the fragment state while the results are shown:
 * StartDate/EndDate are the labels shown, DateStart/DateEnd the "d-M-yyyy" values sent.
 */
public class CourseState {
    /**
     * The city id sits apart from cityName, and setting one never updates the other. Callers must
     * set both together to keep them matching.
     */
    private String cityId;
    private String searchWord;
    /**
     * The shown labels and the sent values are separate pairs. When a date is picked, both of its
     * fields need setting, or the form and the search will disagree.
     */
    private String startDate;
    private String endDate;
    private String dateStart;
    private String dateEnd;
    private String cityName;
    /**
     * These are held as whole lookup objects rather than ids, so the chosen gender's and
     * district's names and ids are both at hand when the form is refilled.
     */
    private GenderModel currentGenderModel;
    private DistrictListModel districtListModel;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public GenderModel getCurrentGenderModel() {
        return currentGenderModel;
    }

    public void setCurrentGenderModel(GenderModel currentGenderModel) {
        this.currentGenderModel = currentGenderModel;
    }

    public DistrictListModel getDistrictListModel() {
        return districtListModel;
    }

    public void setDistrictListModel(DistrictListModel districtListModel) {
        this.districtListModel = districtListModel;
    }
}
