/*
 * Declares the one call that asks for a paged list of previous courses.
 */
package com.dradevo.sce.Courses.prevuies.presenter;

public interface IPreviousPresenter {

   void onGetPreviousCourses(String lang,String token,int page,int pageSize);
}
