/*
 * Loads the statistics list over Retrofit and passes the outcome to an IStatisticsView.
 * getStatisticsList enqueues an asynchronous call with the language from MainActivity. Its
 * callback hands a 200 body to onGetAdminListSuccess. Every other reply or transport failure
 * becomes one text for onGetAdminListFail, with connectivity errors reduced to the string "400".
 */
package com.dradevo.sce.Statistics.presenter;

import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.models.StatisticsModel.StatisticsModel;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatisticsPresenter implements IStatisticsPresenter {
	/**
	 * Set once by the constructor; every callback below reports to this view.
	 */
	private IStatisticsView statisticsView;

	public StatisticsPresenter(IStatisticsView statisticsView) {
		this.statisticsView = statisticsView;
	}

	@Override
	public void getStatisticsList() {
		SceApplication.getRetrofitMethods().getStatisticsModel(MainActivity.getLanguage())
				.enqueue(new Callback<ArrayList<StatisticsModel>>() {
					@Override
					public void onResponse(
							Call<ArrayList<StatisticsModel>> call,
							Response<ArrayList<StatisticsModel>> response) {
						// Only status 200 counts as success; a 201, for example, carries no
						// Retrofit error body and falls to the last branch, reported by its status
						// message.
						if (response.code() == 200) {
							statisticsView.onGetAdminListSuccess(response.body());
						} else if (response.errorBody() != null) {
							try {
								// The error body is expected to be JSON with a "Message" field; if
								// it is not, the view gets the status message instead.
								JSONObject jObjError = new JSONObject(response
										.errorBody().string());
								statisticsView.onGetAdminListFail(jObjError
										.getString("Message"));
							} catch (Exception e) {
								e.printStackTrace();
								statisticsView.onGetAdminListFail(response.message());
							}
						} else {
							statisticsView.onGetAdminListFail(response.message());
						}
					}

					@Override
					public void onFailure(
							Call<ArrayList<StatisticsModel>> call, Throwable t) {
						// The unreachable-network test reads the cause's message while the timeout
						// tests read t's own, and String.valueOf turns a null message into "null"
						// so contains never throws.
						if (t.getCause() != null) {
							// connectivity problems are reported to the view as "400"
							if (String.valueOf(t.getCause().getMessage())
									.contains("Network is unreachable")
									|| String.valueOf(t.getMessage()).contains("timeout")
									|| String.valueOf(t.getMessage()).contains("timed out")) {
								statisticsView
										.onGetAdminListFail("400");
							} else {
								statisticsView
										.onGetAdminListFail(t.getMessage());
							}
						} else {
							statisticsView
									.onGetAdminListFail(t.getMessage());
						}
					}
				});

	}
}
