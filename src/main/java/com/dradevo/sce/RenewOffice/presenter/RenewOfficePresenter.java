/*
 * Four asynchronous requests, built the same way: take the shared Retrofit interface from
 * SceApplication, enqueue the call, and map both outcomes onto the matching success or failure
 * callback. The two private helpers hold the message rules that all four share, so a change there
 * alters every failure text. The requests are independent; nothing here orders them or tracks
 * which are pending.
 */
package com.dradevo.sce.RenewOffice.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;
import com.dradevo.sce.models.renewOffice.CanRenewModel;
import com.dradevo.sce.models.renewOffice.RenewOfficeBody;
import com.dradevo.sce.models.renewOffice.UploadAttachedBody;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the office renewal. Status 200 is success; otherwise the error body's "Message"
 * (or the status text) is passed on, and "400" for no network or a timeout. Every call ends in
 * exactly one callback, as the renew screen counts the upload answers.
 */
public class RenewOfficePresenter implements IRenewOfficePresenter {
    /**
     * Receives all eight callbacks; it is set once in the constructor and never reassigned.
     */
    private IRenewOfficeView iRenewOfficeView;

    public RenewOfficePresenter(IRenewOfficeView iRenewOfficeView) {
        this.iRenewOfficeView = iRenewOfficeView;
    }

    /**
     * Reads the error body as JSON and returns its Message field. On a 2xx other than 200,
     * errorBody() is null; that NullPointerException is caught like a parse error, and the status
     * text is returned instead.
     */
    private static String errorMessage(Response<?> response) {
        try {
            return new JSONObject(response.errorBody().string()).getString("Message");
        } catch (Exception e) {
            return response.message();
        }
    }

    /**
     * t's message is computed once with String.valueOf, so a null becomes "null" and the contains
     * checks cannot throw. The && covers the whole or-group, so without a cause even a timeout is
     * returned raw. With a cause, an unreachable-network cause or a timeout in t's own message
     * gives "400". The raw return may be null.
     */
    private static String failureMessage(Throwable t) {
        String message = String.valueOf(t.getMessage());
        if (t.getCause() != null && (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable")
                || message.contains("timeout") || message.contains("timed out")))
            return "400";
        return t.getMessage();
    }

    @Override
    public void canRenewOffice(String lang, String token, String officeId) {
        SceApplication.getRetrofitMethods().canRenew(lang, token, officeId).enqueue(new Callback<CanRenewModel>() {
            @Override
            public void onResponse(Call<CanRenewModel> call, Response<CanRenewModel> response) {
                // Only exactly 200 is success, so a 201 or 204 reply goes to the failed callback
                // through errorMessage.
                if (response.code() == 200)
                    iRenewOfficeView.onCheckCanRenewSuccess(response.body());
                else
                    iRenewOfficeView.onCheckCanRenewFailed(errorMessage(response));
            }

            @Override
            public void onFailure(Call<CanRenewModel> call, Throwable t) {
                // Transport failures such as no network or a timeout land here instead of in
                // onResponse; with no HTTP status, failureMessage decides the text.
                iRenewOfficeView.onCheckCanRenewFailed(failureMessage(t));
            }
        });
    }

    @Override
    public void onGetPlaceReceipt(String lang, String token) {
        SceApplication.getRetrofitMethods().placeReceipt(lang, token).enqueue(new Callback<List<PlaceReceiptLicenseModel>>() {
            @Override
            public void onResponse(Call<List<PlaceReceiptLicenseModel>> call, Response<List<PlaceReceiptLicenseModel>> response) {
                if (response.code() == 200)
                    iRenewOfficeView.onGetPlaceReceiptSuccess(response.body());
                else
                    iRenewOfficeView.onGetPlaceReceiptFailed(errorMessage(response));
            }

            @Override
            public void onFailure(Call<List<PlaceReceiptLicenseModel>> call, Throwable t) {
                iRenewOfficeView.onGetPlaceReceiptFailed(failureMessage(t));
            }
        });
    }

    @Override
    public void onRenewOffice(String lang, String token, RenewOfficeBody renewOfficeBody) {
        SceApplication.getRetrofitMethods().renewOffice(lang, token, renewOfficeBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Same mapping as canRenewOffice; only the body type differs, a String here.
                if (response.code() == 200)
                    iRenewOfficeView.onRenewOfficeSuccess(response.body());
                else
                    iRenewOfficeView.onRenewOfficeFail(errorMessage(response));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                iRenewOfficeView.onRenewOfficeFail(failureMessage(t));
            }
        });
    }

    @Override
    public void uploadAttach(String lang, String token, UploadAttachedBody uploadAttachedBody) {
        // Each upload is its own call with its own single callback. Several uploads enqueued
        // together give one callback each, in whatever order their answers arrive.
        SceApplication.getRetrofitMethods().uploadAttachment(lang, token, uploadAttachedBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200)
                    iRenewOfficeView.onUploadSuccess(response.body());
                else
                    iRenewOfficeView.onUploadFail(errorMessage(response));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                iRenewOfficeView.onUploadFail(failureMessage(t));
            }
        });
    }
}
