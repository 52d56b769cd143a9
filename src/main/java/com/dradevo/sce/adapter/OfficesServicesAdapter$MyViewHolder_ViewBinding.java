/*
 * Fills the ten TextView fields of an office row holder from its layout, and clears them again on
 * unbind. The constructor and unbind touch the same fields, and unbind drops its own reference to
 * the holder first, so each instance can be unbound only once.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class OfficesServicesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfficesServicesAdapter.MyViewHolder target;

  @UiThread
  public OfficesServicesAdapter$MyViewHolder_ViewBinding(OfficesServicesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name when the id is missing
    // under source or the view found is not a TextView.
    target.officeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'officeName'", TextView.class);
    target.officeCategory = Utils.findRequiredViewAsType(source, R.id.office_category_value, "field 'officeCategory'", TextView.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.license_number_value, "field 'licenseNumber'", TextView.class);
    target.officeStatus = Utils.findRequiredViewAsType(source, R.id.office_status_value, "field 'officeStatus'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city_value, "field 'city'", TextView.class);
    target.director = Utils.findRequiredViewAsType(source, R.id.director_value, "field 'director'", TextView.class);
    // The office row reads its expiry label from office_expiration_value, while the company row
    // binds the same field name from expiration_date_value, so the two layouts cannot be swapped.
    target.officeExpiration = Utils.findRequiredViewAsType(source, R.id.office_expiration_value, "field 'officeExpiration'", TextView.class);
    // The two request actions and the branches button are bound as TextViews like the labels, so
    // their ids must name TextViews or TextView subclasses in the layout.
    target.stopRequest = Utils.findRequiredViewAsType(source, R.id.stop_request, "field 'stopRequest'", TextView.class);
    target.cancelRequest = Utils.findRequiredViewAsType(source, R.id.cancel_request, "field 'cancelRequest'", TextView.class);
    target.showBranches = Utils.findRequiredViewAsType(source, R.id.show_branches, "field 'showBranches'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficesServicesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a repeated call fails at the check above
    // instead of running the resets again.
    this.target = null;

    target.officeName = null;
    target.officeCategory = null;
    target.licenseNumber = null;
    target.officeStatus = null;
    target.city = null;
    target.director = null;
    target.officeExpiration = null;
    target.stopRequest = null;
    target.cancelRequest = null;
    target.showBranches = null;
  }
}
