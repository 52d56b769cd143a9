/*
 * Holds one rating submission for a training request as a Gson-mapped body, with each score sent
 * under its snake_case JSON key. The float setters turn a half-step star value into the 0-10 score
 * before storing it, so a score setter followed by its getter yields the converted score, not the
 * value passed in. When Gson parses JSON it fills the fields by reflection, so scores read that
 * way skip the conversion.
 */
package com.dradevo.sce.models.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingBody {


    /**
     * Returns the id that ties these scores to a training request; Gson matches the field by its
     * training_requestid name, not by where it is declared.
     */
    public String getTrainingRequestid() {
        return trainingRequestid;
    }

    public void setTrainingRequestid(String trainingRequestid) {
        this.trainingRequestid = trainingRequestid;
    }

    @SerializedName("training_requestid")
    @Expose
    private String trainingRequestid;

    /**
     * Each float score below is 0 until set. mapRatingsValues also returns 0 for an unrecognised
     * star value, so an unset score and an invalid one look the same in the body.
     */
    @SerializedName("overall_knowledge")
    @Expose
    private float overallKnowledge;
    @SerializedName("file_quality")
    @Expose
    private float fileQuality;
    @SerializedName("on_schedule")
    @Expose
    private float onSchedule;
    @SerializedName("meansused_for_illustration")
    @Expose
    private float meansusedForIllustration;
    @SerializedName("course_feasibility")
    @Expose
    private float courseFeasibility;
    @SerializedName("speech_skills")
    @Expose
    private float speechSkills;
    @SerializedName("preparation_for_the_course")
    @Expose
    private float preparationForTheCourse;
    @SerializedName("accuracy_in_time")
    @Expose
    private float accuracyInTime;
    @SerializedName("healthy_institute")
    @Expose
    private float healthyInstitute;
    @SerializedName("fresh_information")
    @Expose
    private float freshInformation;
    @SerializedName("managearguments")
    @Expose
    private float managearguments;
    @SerializedName("needed_means")
    @Expose
    private float neededMeans;
    @SerializedName("roomcapacity")
    @Expose
    private float roomcapacity;
    /**
     * The two free-text fields are stored as given, with no mapping. A null value stays null and,
     * under Gson's default settings, is left out of the serialized JSON.
     */
    @SerializedName("suggestion")
    @Expose
    private String suggestion;
    @SerializedName("notes")
    @Expose
    private String notes;


    public void setCourseFeasibility(Integer courseFeasibility) {
        this.courseFeasibility =  courseFeasibility;
    }

    public float getOverallKnowledge() {
        return overallKnowledge;
    }

    /**
     * Stores the converted score, so passing a value that is already converted converts it again:
     * setOverallKnowledge(4) stores 8, but a later setOverallKnowledge(8) stores 0.
     */
    public void setOverallKnowledge(float overallKnowledge) {
        this. overallKnowledge =  mapRatingsValues(overallKnowledge);
    }

    public float getFileQuality() {
        return fileQuality;
    }

    public void setFileQuality(float fileQuality) {
        this.fileQuality = mapRatingsValues(fileQuality);
    }

    public float getOnSchedule() {
        return onSchedule;
    }

    public void setOnSchedule(float onSchedule) {
        this.onSchedule = mapRatingsValues(onSchedule);
    }

    public float getMeansusedForIllustration() {
        return meansusedForIllustration;
    }

    public void setMeansusedForIllustration(float meansusedForIllustration) {
        this.meansusedForIllustration =mapRatingsValues(meansusedForIllustration);
    }

    public float getCourseFeasibility() {
        return courseFeasibility;
    }

    public void setCourseFeasibility(float courseFeasibility) {
        this.courseFeasibility =mapRatingsValues(courseFeasibility);
    }

    public float getSpeechSkills() {
        return speechSkills;
    }

    public void setSpeechSkills(float speechSkills) {
        this.speechSkills =mapRatingsValues(speechSkills);
    }

    public float getPreparationForTheCourse() {
        return preparationForTheCourse;
    }

    public void setPreparationForTheCourse(float preparationForTheCourse) {
        this.preparationForTheCourse =mapRatingsValues( preparationForTheCourse);
    }

    public float getAccuracyInTime() {
        return accuracyInTime;
    }

    public void setAccuracyInTime(float accuracyInTime) {
        this.accuracyInTime = mapRatingsValues(accuracyInTime);
    }

    public float getHealthyInstitute() {
        return healthyInstitute;
    }

    public void setHealthyInstitute(float healthyInstitute) {
        this.healthyInstitute = mapRatingsValues(healthyInstitute);
    }

    public float getFreshInformation() {
        return freshInformation;
    }

    public void setFreshInformation(float freshInformation) {
        this.freshInformation = mapRatingsValues(freshInformation);
    }

    public float getManagearguments() {
        return managearguments;
    }

    public void setManagearguments(float managearguments) {
        this.managearguments = mapRatingsValues(managearguments);
    }

    public float getNeededMeans() {
        return neededMeans;
    }

    public void setNeededMeans(float neededMeans) {
        this.neededMeans = mapRatingsValues(neededMeans);
    }

    public float getRoomcapacity() {
        return roomcapacity;
    }

    public void setRoomcapacity(float roomcapacity) {
        this.roomcapacity = mapRatingsValues(roomcapacity);
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }



    // Maps a 0.5-5 star rating onto the 0-10 scale
    public float mapRatingsValues(float rating){
         // The comparisons are exact, which works because every listed step from 0.5 to 5 can be
         // held exactly in a float. Each whole star and the half star just below it share a score.
         // For example, 3.5 and 4 both give 8, while 2.7, 0 and 6 match no branch and give 0.
         float  lastRating;
        if (rating ==.5||rating ==1f)
            lastRating=2;
        else if (rating ==1.5||rating ==2f)
            lastRating=4;
        else if (rating ==2.5||rating ==3f)
            lastRating=6;
        else if (rating ==3.5||rating ==4f)
            lastRating=8;
        else if (rating ==4.5||rating ==5f)
            lastRating=10;
        else lastRating=0;
        return  lastRating;
    }
}
