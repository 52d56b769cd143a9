/*
 * Holds a list of SocialModel entries in one field that is read and replaced whole; it stays null
 * until set.
 */
package com.dradevo.sce.models.Social;

import java.util.List;

public class SocialStateObject {

    private List<SocialModel> socialModels;

    public List<SocialModel> getSocialModels() {
        return socialModels;
    }

    public void setSocialModels(List<SocialModel> socialModels) {
        this.socialModels = socialModels;
    }
}
