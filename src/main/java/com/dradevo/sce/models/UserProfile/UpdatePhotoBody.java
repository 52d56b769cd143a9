/*
 * Carries a photo string and its extension under PascalCase JSON keys. It has no constructor, so
 * both fields start null and are filled through the setters.
 */
package com.dradevo.sce.models.UserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePhotoBody {

    @SerializedName("Photo")
    @Expose
    private String photo;

    public String getPhotoeExtension() {
        return photoeExtension;
    }

    public void setPhotoeExtension(String photoeExtension) {
        this.photoeExtension = photoeExtension;
    }

    /**
     * The JSON key is spelled "PhotoeExtension" exactly, and the accessor names follow it.
     * Renaming the field leaves the key unchanged, but editing this annotation text changes what
     * is sent.
     */
    @SerializedName("PhotoeExtension")
    @Expose
    private String photoeExtension;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
