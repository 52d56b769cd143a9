/*
 * Contract for requesting the social account list in a given language.
 */
package com.dradevo.sce.SocialAcounts.presenter;

public interface ISocialPresenter {

    void getSocialAccounts(String Language);
}
