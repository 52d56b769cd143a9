/*
 * Contract for requesting membership levels for a language and auth token.
 */
package com.dradevo.sce.UpgradeMembership.presenter;

public interface IMembershipLevelsPresenter {
    void onRequestMembershipLevels(String lang, String token);

}
