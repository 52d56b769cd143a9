/*
 * Callbacks through which the social presenter delivers the account list or an error message.
 */
package com.dradevo.sce.SocialAcounts.view;

import com.dradevo.sce.models.Social.SocialModel;

import java.util.List;

public interface ISocialView {

    void onGetSocialMediaSuccess(List<SocialModel> socialModels);

    void onGetSocialFail(String msg);

}
