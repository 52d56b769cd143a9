/*
 * Keeps the renewal form's selections and its eligibility answer in one object. The object is
 * written with Java serialization, not Gson, which is why it carries no JSON annotations. Callers
 * fill in the parts through the setters and read them back after restoring.
 */
package com.dradevo.sce.models.renewOffice;

import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;

import java.io.Serializable;

/**
 * Snapshot of the renewal form, kept so that it can be restored later. The referenced
 * RenewalPeriod, CanRenewModel and PlaceReceiptLicenseModel objects are serializable too, so the
 * whole snapshot can be written.
 */
public class RenewOfficeSavingState implements Serializable {

     /**
      * The fields are package-private, so other classes in this package can read or write them
      * without the accessors. Writing fails with NotSerializableException if any object they
      * reference is not Serializable.
      */
     String officeTypeId;
     String officeId;
     RenewalPeriod renewalPeriod;
     CanRenewModel canRenewModel;
     /**
      * A primitive boolean, so it is false in a new snapshot until setNextAvailable(true) is
      * called. The setter's name drops the "is" prefix.
      */
     boolean isNextAvailable;
    PlaceReceiptLicenseModel selectedPlace;

    public RenewalPeriod getRenewalPeriod() {
        return renewalPeriod;
    }

    public void setRenewalPeriod(RenewalPeriod renewalPeriod) {
        this.renewalPeriod = renewalPeriod;
    }

    public CanRenewModel getCanRenewModel() {
        return canRenewModel;
    }

    public void setCanRenewModel(CanRenewModel canRenewModel) {
        this.canRenewModel = canRenewModel;
    }

    public String getOfficeTypeId() {
        return officeTypeId;
    }

    public void setOfficeTypeId(String officeTypeId) {
        this.officeTypeId = officeTypeId;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public boolean isNextAvailable() {
        return isNextAvailable;
    }

    public void setNextAvailable(boolean nextAvailable) {
        isNextAvailable = nextAvailable;
    }

    public PlaceReceiptLicenseModel getSelectedPlace() {
        return selectedPlace;
    }

    public void setSelectedPlace(PlaceReceiptLicenseModel selectedPlace) {
        this.selectedPlace = selectedPlace;
    }
}
