/*
 * Registers the user, by access token, for one course in a chosen language.
 */
package com.dradevo.sce.courseDetails.presenter;

public interface IRegisterCoursePresenter {
    void registerForCourse(String languageKey, String accessToken, String courseId);
}
