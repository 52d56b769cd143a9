/*
 * Fills the seven view fields of a company row holder from its row layout, and clears those fields
 * again on unbind. The constructor sets every field, and unbind nulls the same fields, so one
 * instance serves one holder and can be unbound once.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class OfficesServicesAdapter$MySecondHolder_ViewBinding implements Unbinder {
  private OfficesServicesAdapter.MySecondHolder target;

  @UiThread
  public OfficesServicesAdapter$MySecondHolder_ViewBinding(OfficesServicesAdapter.MySecondHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and throws IllegalStateException, naming
    // the quoted field, when the view is missing or is not a TextView. A layout that lacks any of
    // these ids therefore fails while the holder is being built.
    target.officeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'officeName'", TextView.class);
    target.officeCategory = Utils.findRequiredViewAsType(source, R.id.office_category_value, "field 'officeCategory'", TextView.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.license_number_value, "field 'licenseNumber'", TextView.class);
    target.officeStatus = Utils.findRequiredViewAsType(source, R.id.office_status_value, "field 'officeStatus'", TextView.class);
    target.officeExpiration = Utils.findRequiredViewAsType(source, R.id.expiration_date_value, "field 'officeExpiration'", TextView.class);
    target.numOfBranches = Utils.findRequiredViewAsType(source, R.id.num_of_branches_value, "field 'numOfBranches'", TextView.class);
    // Only branches is looked up as a plain View, so any kind of view under that id is accepted.
    target.branches = Utils.findRequiredView(source, R.id.branches, "field 'branches'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficesServicesAdapter.MySecondHolder target = this.target;
    // A second call throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeName = null;
    target.officeCategory = null;
    target.licenseNumber = null;
    target.officeStatus = null;
    target.officeExpiration = null;
    target.numOfBranches = null;
    target.branches = null;
  }
}
