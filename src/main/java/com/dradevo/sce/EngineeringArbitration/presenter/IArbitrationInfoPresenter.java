/*
 * Contract to start loading arbitration info for a language code and an access token.
 */
package com.dradevo.sce.EngineeringArbitration.presenter;

public interface IArbitrationInfoPresenter {

    void getArbitrationInfo(String lang,String token);

}
