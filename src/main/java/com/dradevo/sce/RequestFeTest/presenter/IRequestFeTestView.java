/*
 * Callbacks through which the presenter reports the request outcome to the screen.
 */
package com.dradevo.sce.RequestFeTest.presenter;

public interface IRequestFeTestView {
    void onRequestedSuccess(String msg);

    void onRequestFailed(String msg);
}
