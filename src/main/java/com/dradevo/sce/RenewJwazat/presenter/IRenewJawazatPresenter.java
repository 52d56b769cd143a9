/*
 * Declares one call that submits an UpdateJawazatRequestModel together with a language and access
 * token.
 */
package com.dradevo.sce.RenewJwazat.presenter;

import com.dradevo.sce.models.UpdateJawazatRequest.UpdateJawazatRequestModel;

public interface IRenewJawazatPresenter {

    void submitUpdateJawazatRequest(String lang,String Token,UpdateJawazatRequestModel updateJawazatRequestModel);
}
