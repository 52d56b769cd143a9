/*
 * Declares the requests a search screen makes for its district, city and gender lists.
 */
package com.dradevo.sce.Courses.search.presenter;

public interface ISearchCoursesPresenter {

    void getCitesList(String lang, String districtID);

    void getDistrictList(String lang);

    void getGenders(String lang);
}
