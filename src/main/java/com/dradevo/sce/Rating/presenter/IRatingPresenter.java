/*
 * Contract for submitting a user's rating of a course to the server.
 */
package com.dradevo.sce.Rating.presenter;

import com.dradevo.sce.models.rating.RatingBody;

public interface IRatingPresenter
{
	void onRateCourse(String lang, String token, String courseId, RatingBody ratingBody);
}
