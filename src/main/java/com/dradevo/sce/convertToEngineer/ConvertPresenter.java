/*
 * Sends the classification-conversion call asynchronously through the shared Retrofit methods and
 * turns each outcome into one callback on the view. A 200 response passes the raw body string to
 * onConvertSuccess. Any other code tries to read a Message field from the JSON error body and
 * falls back to the HTTP reason phrase.
 */
package com.dradevo.sce.convertToEngineer;

import com.dradevo.sce.SceApplication;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the convert-classification request and reports to the view; "400" means a network or
 * timeout problem.
 */
public class ConvertPresenter implements IConvertPresenter {

    private ConvertView convertView;

    public ConvertPresenter(ConvertView convertView) {
        this.convertView = convertView;
    }

    @Override
    public void onConvertRequest(String languageKey, String accessToken) {
        // enqueue returns at once and the callbacks run later, on Android on the main thread, so
        // the view must still be able to take them when the response arrives.
        SceApplication.getRetrofitMethods().convertClassification(languageKey, accessToken).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    convertView.onConvertSuccess(response.body());
                } else if (response.errorBody() != null) {
                    try {
                        // Example: an error body whose Message is "Already converted" gives
                        // onConvertFail("Already converted"). A body that is not JSON, or that
                        // lacks Message, throws and drops to response.message().
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        convertView.onConvertFail(jObjError.getString("Message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        convertView.onConvertFail(response.message());
                    }
                } else {
                    convertView.onConvertFail(response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only a throwable with a cause is checked here. String.valueOf turns a null
                // message into "null", so contains never throws. A timeout that has no cause
                // therefore reaches onConvertFail with its own message instead of "400".
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out")) {
                        convertView.onConvertFail("400");
                    } else {
                        convertView.onConvertFail(t.getMessage());
                    }
                } else {
                    convertView.onConvertFail(t.getMessage());
                }
            }
        });
    }
}
