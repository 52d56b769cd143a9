/*
 * Requests one page of results for a language, token and page size.
 */
package com.dradevo.sce.Courses.bills.presenter;

public interface IBillsCoursesPresenter {
    void onGetBillsCourses(String lang,String accessToken,int pageNum, int pageSize);
}
