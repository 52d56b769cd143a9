/*
 * Wraps a list of StatisticsModel entries in one field that is read and replaced whole; it stays
 * null until the setter assigns one.
 */
package com.dradevo.sce.models.StatisticsModel;

import java.util.List;

public class StatisticsStateObject {

    private List<StatisticsModel> statisticsModels;

    public List<StatisticsModel> getStatisticsModels() {
        return statisticsModels;
    }

    public void setStatisticsModels(List<StatisticsModel> statisticsModels) {
        this.statisticsModels = statisticsModels;
    }
}
