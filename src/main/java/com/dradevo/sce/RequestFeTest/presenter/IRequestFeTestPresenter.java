package com.dradevo.sce.RequestFeTest.presenter;

public interface IRequestFeTestPresenter {
    /**
     * isFe chooses the endpoint: "NCEESFE" picks FE, anything else picks PE.
     */
    void requestFeTest(String lang, String token, String isFe);
}
