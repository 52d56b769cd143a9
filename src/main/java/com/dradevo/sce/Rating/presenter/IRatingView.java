/*
 * Callbacks that report a course rating's outcome as message or error text.
 */
package com.dradevo.sce.Rating.presenter;

public interface IRatingView
{
	void onRateCourseSuccess(String msg);
	void onRateCourseFail(String error);
}
