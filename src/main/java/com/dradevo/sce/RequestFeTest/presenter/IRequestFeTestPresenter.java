package com.dradevo.sce.RequestFeTest.presenter;

public interface IRequestFeTestPresenter {
    /**
     * requestId chooses the endpoint: "NCEESFE" picks FE, anything else picks PE.
     */
    void requestFeTest(String lang, String token, String requestId);
}
