/*
 * Declares the two calls a course-search screen uses: start a paged search, and report a failure
 * message.
 */
package com.dradevo.sce.CoursesSearchResult.presenter;

import com.dradevo.sce.models.courses.SearchCoursesBody;

public interface ISearchResultPresenter {
    void onSearchForCourses(String lang, SearchCoursesBody searchCoursesBody, int pageNum, int pageSize);

    void onSearchResultFailed(String msg);


}
