/*
 * Implements the printing presenter on top of the Retrofit service from SceApplication and reports
 * back through the single IPrintingView given to the constructor. The printing request, district
 * list and city list are asynchronous enqueue calls, so their results come later through the view
 * callbacks. Phone validation is synchronous and answers before validatePhoneNumber returns. Only
 * the printing request reports failures; the list loaders notify the view on HTTP 200 and are
 * otherwise silent.
 */
package com.dradevo.sce.PrintingRequest.presenter;

import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.citiesModel.CiteisListModel;
import com.dradevo.sce.models.districtModel.DistrictListModel;
import com.dradevo.sce.models.printing.PrintingBody;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrintingPresenter implements IPrintingPresenter {


    private IPrintingView iPrintingView;
    /**
     * String.matches needs the whole input to match, so this accepts exactly ten digits starting
     * with 05: "0512345678" passes, while "512345678" or "+966512345678" fail.
     */
    private final String ksaPhoneRegex = "^05\\d{8}";

    public PrintingPresenter(IPrintingView iPrintingView) {
        this.iPrintingView = iPrintingView;
    }

    @Override
    public void onRequestPrinting(String language, String token, PrintingBody printingBody) {

        Call<String> printingCall = SceApplication.getRetrofitMethods().requestPrinting(language, token, printingBody);
        printingCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only exactly 200 counts as success; any other code, including other 2xx codes
                // such as 201, goes to the failure branch.
                if (response.code() == 200) {
                    iPrintingView.onPrintingRequestSuccess(response.body());
                } else {
                    // With no error body, the view gets the HTTP status message, which can be
                    // empty.
                    if (response.errorBody() != null) {
                        try {
                            // The error body is read as a string once and parsed as a JSON object.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            // Reads the "Message" key; if the body is not JSON or lacks it, the
                            // exception is caught and the view gets the HTTP status message.
                            iPrintingView.onPrintingRequestFail(jObjError.getString("Message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            iPrintingView.onPrintingRequestFail(response.message());
                        }
                    } else {
                        iPrintingView.onPrintingRequestFail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network-level failure. The text is inspected only when the throwable has a
                // cause; String.valueOf turns a null message into "null" so contains() cannot
                // throw.
                if (t.getCause() != null) {
                    if (String.valueOf(t.getCause().getMessage()).contains("Network is unreachable") || String.valueOf(t.getMessage()).contains("timeout")||String.valueOf(t.getMessage()).contains("timed out")) {
                        // Unreachable network or a timeout is reported as the literal string "400"
                        // instead of the exception text, so the view can tell connectivity
                        // problems from server messages.
                        iPrintingView.onPrintingRequestFail("400");
                    } else {
                        iPrintingView.onPrintingRequestFail(t.getMessage());
                    }
                } else {
                    // Without a cause the raw message is passed through, and it may be null.
                    iPrintingView.onPrintingRequestFail(t.getMessage());
                }
            }
        });



    }

    @Override
    public void validatePhoneNumber(String phoneNum) {
        iPrintingView.isValidKSANumber(isValidPhoneNumber(phoneNum));
    }

    @Override
    public void getDistrictList(String language) {
        Call<List<DistrictListModel>> districtCall = SceApplication.getRetrofitMethods().getDistrictList(language);
        districtCall.enqueue(new Callback<List<DistrictListModel>>() {
            @Override
            public void onResponse(Call<List<DistrictListModel>> call, Response<List<DistrictListModel>> response) {
                // Non-200 responses are dropped, so the view is never called and keeps whatever
                // list it already had.
                if (response.code() == 200) {
                    iPrintingView.onGetDistrictSuccess(response.body());
                }
            }

            // Transport failures are ignored, so the view gets no callback at all.
            @Override
            public void onFailure(Call<List<DistrictListModel>> call, Throwable t) {
            }
        });

    }

    @Override
    public void getCitesList(String language, String districtID) {
        Call<List<CiteisListModel>> citiesCall = SceApplication.getRetrofitMethods().getCitiesList(language, districtID);
        citiesCall.enqueue(new Callback<List<CiteisListModel>>() {
            @Override
            public void onResponse(Call<List<CiteisListModel>> call, Response<List<CiteisListModel>> response) {
                // As with districts, only a 200 response reaches the view, and the city list is
                // requested for a single districtID.
                if (response.code() == 200) {
                    iPrintingView.onGetCitiesSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<CiteisListModel>> call, Throwable t) {
            }
        });

    }


    /**
     * A null phoneNumber throws NullPointerException at matches(); an empty string simply fails
     * the pattern.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        boolean isValid = false;


        if (phoneNumber.matches(ksaPhoneRegex)) {
            isValid = true;
        }
        return isValid;
    }


}
