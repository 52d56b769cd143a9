/*
 * Contract for a presenter that starts loading the statistics list.
 */
package com.dradevo.sce.Statistics.presenter;

public interface IStatisticsPresenter {

	public void getStatisticsList();

}
