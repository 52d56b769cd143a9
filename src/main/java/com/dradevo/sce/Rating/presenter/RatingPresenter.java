/*
 * Sends a course rating through the app's shared Retrofit service and passes the outcome to an
 * IRatingView. The call is enqueued, so the view's success or failure method runs later from the
 * Retrofit callback, not during onRateCourse.
 */
package com.dradevo.sce.Rating.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.rating.RatingBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingPresenter implements IRatingPresenter
{
	private IRatingView iRatingView;

	public RatingPresenter(IRatingView iRatingView)
	{
		this.iRatingView = iRatingView;
	}

	@Override
	public void onRateCourse(String lang, String token, String courseId, RatingBody ratingBody)
	{
		SceApplication.getRetrofitMethods().rateCourseRequest(lang, token, courseId, ratingBody).enqueue(new Callback<String>()
		{
			@Override
			public void onResponse(Call<String> call, Response<String> response)
			{
				// Only status 200 counts as success; any other code, including other 2xx codes,
				// takes the error path.
				if (response.code() == 200)
				{
					iRatingView.onRateCourseSuccess(response.body());
				} else
				{
					try
					{
						// The error body should be JSON with a "Message" key; if it is not, or
						// cannot be read, the HTTP status message is reported instead.
						JSONObject jObjError = new JSONObject(response.errorBody().string());
						iRatingView.onRateCourseFail(jObjError.getString("Message"));
					} catch (JSONException e)
					{
						e.printStackTrace();
						iRatingView.onRateCourseFail(response.message());
					} catch (IOException e)
					{
						e.printStackTrace();
						iRatingView.onRateCourseFail(response.message());
					}
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t)
			{
				// Connectivity problems are reported as the literal "400" instead of exception
				// text. These are an unreachable network in the cause, or "timeout" or "timed out"
				// in the throwable's own message. String.valueOf turns a null message into "null",
				// so contains never runs on null. The timeout test sits inside the non-null-cause
				// branch, so a timeout without a cause reports t.getMessage() instead.
				if (t.getCause() != null)
				{
					if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") ||
							String.valueOf(t.getMessage()).contains("timeout") ||
							String.valueOf(t.getMessage()).contains("timed out"))
					{
						iRatingView.onRateCourseFail("400");
					} else
					{
						iRatingView.onRateCourseFail(t.getLocalizedMessage());
					}
				} else
				{
					iRatingView.onRateCourseFail(t.getMessage());
				}
			}
		});
	}
}
