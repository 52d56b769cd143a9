/*
 * Callbacks a statistics screen implements to receive the loaded statistics list or an error
 * message.
 */
package com.dradevo.sce.Statistics.presenter;

import com.dradevo.sce.models.StatisticsModel.StatisticsModel;

import java.util.List;

public interface IStatisticsView {
	public void onGetAdminListSuccess(
			List<StatisticsModel> statisticsModelList);

	public void onGetAdminListFail(String errorMessage);
}
