/*
 * Callbacks that receive the vision data or an error text, where "400" marks a connectivity
 * failure.
 */
package com.dradevo.sce.DetailsAboutOrganization.presenter;

import com.dradevo.sce.models.vision.VisionModel;

public interface IDetailsAboutView {

    void onGetVisionSuccess(VisionModel visionModel);

    void onGetVisionFail(String error);

}
