/*
 * Starts the course-registration call for one course id through the shared Retrofit methods and
 * reports the result to a generic IBaseView. A 200 response hands the body string to onSuccess.
 * Any other code goes to onFail with the JSON error body's Message, or with the HTTP reason phrase
 * when the body is absent, unreadable or lacks that key. Transport failures also end in onFail.
 */
package com.dradevo.sce.courseDetails.presenter;

import com.dradevo.sce.Base.IBaseView;
import com.dradevo.sce.SceApplication;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the member for a course and reports the server's message to the view; failures of
 * the network or timeouts are reported as "400".
 */
public class RegisterCoursePresenter implements IRegisterCoursePresenter {
    private IBaseView iRegisterCourseView;

    public RegisterCoursePresenter(IBaseView iRegisterCourseView) {
        this.iRegisterCourseView = iRegisterCourseView;
    }

    @Override
    public void registerForCourse(String languageKey, String accessToken, String courseId) {
        // The call is enqueued, so registerForCourse returns before any callback runs; calling it
        // again before the first call completes sends a second request.
        SceApplication.getRetrofitMethods().registerForCourse(languageKey, accessToken, courseId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    iRegisterCourseView.onSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // errorBody().string() reads the body stream once; a JSON or IO exception
                        // lands in the catch and falls back to response.message().
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        iRegisterCourseView.onFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iRegisterCourseView.onFail(response.message());
                    }
                } else {
                    iRegisterCourseView.onFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failure without a cause always reports t.getMessage(), which may be null. When
                // there is a cause, a message containing "timed out", for example, gives the view
                // "400".
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout")
                            || String.valueOf(t.getMessage()).contains("timed out")) {
                        iRegisterCourseView.onFail("400");
                    } else {
                        iRegisterCourseView.onFail(t.getMessage());
                    }
                } else {
                    iRegisterCourseView.onFail(t.getMessage());
                }
            }
        });
    }
}
