/*
 * Sends five office requests (can-cancel check, place receipt list, cancel, can-stop check, stop)
 * through the shared Retrofit API from SceApplication and turns each outcome into one call on the
 * view given to the constructor. All five use the same three-way response handling and the same
 * failure mapping, and differ only in which view callbacks they use. The stop pair reuse the
 * cancel callbacks: onCanStopRequest reports through the can-cancel pair and onStopOffice through
 * the cancel-office pair. No state besides the view reference is kept, so requests can overlap and
 * their callbacks arrive in the order the responses complete.
 */
package com.dradevo.sce.CancelOffice.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.CancelOffice.CanCancelModel;
import com.dradevo.sce.models.CancelOffice.CancelOfficeBody;
import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the office cancel and stop flows: each call is enqueued asynchronously and reports
 * back to the view through exactly one success or failure callback.
 */
public class CancelOfficePresenter implements ICancelOfficePresenter {
    /**
     * Receives every result; it is set only in the constructor and stays referenced until each
     * pending callback has fired.
     */
    private ICancelOfficeView iCancelOfficeView;

    public CancelOfficePresenter(ICancelOfficeView iCancelOfficeView) {
        this.iCancelOfficeView = iCancelOfficeView;
    }

    @Override
    public void onCanCancelRequest(String lang, String token, String officeId) {

        // The language, token and id go to the API unchecked; enqueue returns at once and the
        // result arrives in exactly one of the two callbacks below.
        SceApplication.getRetrofitMethods().canCancelOffice(lang, token, officeId).enqueue(new Callback<CanCancelModel>() {
            @Override
            public void onResponse(Call<CanCancelModel> call, Response<CanCancelModel> response) {
                // Only HTTP 200 counts as success. Any other code ends in the failure callback: an
                // unsuccessful response normally carries an error body, while other 2xx codes such
                // as 204 have a null errorBody in Retrofit and fall through to the last branch
                // with the status message.
                if (response.code() == 200) {
                    iCancelOfficeView.onCanCancelRequestSuccess(response.body());
                } else if (response.errorBody() != null) {
                    // The server error body is expected to be JSON with a "Message" field; if it
                    // is not, or the field is missing, the HTTP status message is passed on
                    // instead.
                    JSONObject jObjError = null;
                    try {
                        // string() consumes the error body, so it can be read only once. For
                        // example, a body of {"Message":"Not allowed"} sends "Not allowed" to the
                        // view. An HTML page makes the JSONObject constructor throw, and the catch
                        // sends the HTTP status text such as "Bad Request" instead.
                        jObjError = new JSONObject(response.errorBody().string());
                        iCancelOfficeView.onCanCancelRequestFailed(jObjError.getString("Message"));
                    } catch (Exception e) {

                        e.printStackTrace();
                        iCancelOfficeView.onCanCancelRequestFailed(response.message());
                    }
                } else {
                    iCancelOfficeView.onCanCancelRequestFailed(response.message());
                }

            }

            @Override
            public void onFailure(Call<CanCancelModel> call, Throwable t) {
                // Failure with no HTTP response. The network-down and timeout texts are checked
                // only when the throwable has a cause, and a match is reported as the fixed string
                // "400" rather than a message. A timeout with no cause skips the check, so its raw
                // message, possibly null, is passed on.
                if (t.getCause() != null) {
                    // getCause().getMessage() and getMessage() may be null, so they are read
                    // through String.valueOf before contains().
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        iCancelOfficeView.onCanCancelRequestFailed("400");
                    else
                        iCancelOfficeView.onCanCancelRequestFailed(t.getMessage());
                } else {
                    iCancelOfficeView.onCanCancelRequestFailed(t.getMessage());
                }
            }
        });
    }

    @Override
    public void onGetPlaceReceipt(String lang, String token) {

        // Same handling as onCanCancelRequest, except that a 200 body is delivered as the list to
        // onGetPlaceReceiptSuccess.
        SceApplication.getRetrofitMethods().placeReceipt(lang, token).enqueue(new Callback<List<PlaceReceiptLicenseModel>>() {
            @Override
            public void onResponse(Call<List<PlaceReceiptLicenseModel>> call, Response<List<PlaceReceiptLicenseModel>> response) {
                if (response.code() == 200) {
                    iCancelOfficeView.onGetPlaceReceiptSuccess(response.body());
                } else if (response.errorBody() != null) {
                    JSONObject jObjError = null;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        iCancelOfficeView.onGetPlaceReceiptFailed(jObjError.getString("Message"));
                    } catch (Exception e) {

                        e.printStackTrace();
                        iCancelOfficeView.onGetPlaceReceiptFailed(response.message());
                    }
                } else {
                    iCancelOfficeView.onGetPlaceReceiptFailed(response.message());
                }

            }

            @Override
            public void onFailure(Call<List<PlaceReceiptLicenseModel>> call, Throwable t) {
                // Same mapping as the can-cancel failure: a network-down or timeout text with a
                // cause gives "400", and anything else gives the throwable's message.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        iCancelOfficeView.onGetPlaceReceiptFailed("400");
                    else
                        iCancelOfficeView.onGetPlaceReceiptFailed(t.getMessage());
                } else {
                    iCancelOfficeView.onGetPlaceReceiptFailed(t.getMessage());
                }
            }
        });
    }

    @Override
    public void onCancelOffice(String lang, String token, CancelOfficeBody cancelOfficeBody) {

        // The body object is sent as given, and a 200 response body is read as a plain String and
        // handed to onCancelOfficeSuccess.
        SceApplication.getRetrofitMethods().cancelOffice(lang, token, cancelOfficeBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    iCancelOfficeView.onCancelOfficeSuccess(response.body());
                } else if (response.errorBody() != null) {
                    JSONObject jObjError = null;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        iCancelOfficeView.onCancelOfficeFail(jObjError.getString("Message"));
                    } catch (Exception e) {

                        e.printStackTrace();
                        iCancelOfficeView.onCancelOfficeFail(response.message());
                    }
                } else {
                    iCancelOfficeView.onCancelOfficeFail(response.message());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        iCancelOfficeView.onCancelOfficeFail("400");
                    else
                        iCancelOfficeView.onCancelOfficeFail(t.getMessage());
                } else {
                    iCancelOfficeView.onCancelOfficeFail(t.getMessage());
                }
            }
        });
    }

    @Override
    public void onCanStopRequest(String lang, String token, String officeId) {
        // Calls the can-stop endpoint but reports through the can-cancel callbacks, so a view that
        // starts both checks gets no sign from the callback of which one answered.
        SceApplication.getRetrofitMethods().canStopOffice(lang, token, officeId).enqueue(new Callback<CanCancelModel>() {
            @Override
            public void onResponse(Call<CanCancelModel> call, Response<CanCancelModel> response) {
                if (response.code() == 200) {
                    iCancelOfficeView.onCanCancelRequestSuccess(response.body());
                } else if (response.errorBody() != null) {
                    JSONObject jObjError = null;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        iCancelOfficeView.onCanCancelRequestFailed(jObjError.getString("Message"));
                    } catch (Exception e) {

                        e.printStackTrace();
                        iCancelOfficeView.onCanCancelRequestFailed(response.message());
                    }
                } else {
                    iCancelOfficeView.onCanCancelRequestFailed(response.message());
                }

            }

            @Override
            public void onFailure(Call<CanCancelModel> call, Throwable t) {
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        iCancelOfficeView.onCanCancelRequestFailed("400");
                    else
                        iCancelOfficeView.onCanCancelRequestFailed(t.getMessage());
                } else {
                    iCancelOfficeView.onCanCancelRequestFailed(t.getMessage());
                }
            }
        });
    }

    @Override
    public void onStopOffice(String lang, String token, CancelOfficeBody cancelOfficeBody) {
        // Success and every failure are reported through the cancel-office callbacks.
        SceApplication.getRetrofitMethods().stopOffice(lang, token, cancelOfficeBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    iCancelOfficeView.onCancelOfficeSuccess(response.body());
                } else if (response.errorBody() != null) {
                    JSONObject jObjError = null;
                    try {
                        jObjError = new JSONObject(response.errorBody().string());
                        iCancelOfficeView.onCancelOfficeFail(jObjError.getString("Message"));
                    } catch (Exception e) {

                        e.printStackTrace();
                        iCancelOfficeView.onCancelOfficeFail(response.message());
                    }
                } else {
                    iCancelOfficeView.onCancelOfficeFail(response.message());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout") || String.valueOf(t.getMessage()).contains("timed out"))
                        iCancelOfficeView.onCancelOfficeFail("400");
                    else
                        iCancelOfficeView.onCancelOfficeFail(t.getMessage());
                } else {
                    iCancelOfficeView.onCancelOfficeFail(t.getMessage());
                }
            }
        });
    }
}
