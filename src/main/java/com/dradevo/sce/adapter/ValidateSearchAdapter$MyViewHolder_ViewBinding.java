/*
 * Binds the six TextView fields of a ValidateSearchAdapter.MyViewHolder to the row views with
 * matching ids, and nulls them again on unbind. Every lookup is required, so a row layout lacking
 * any of the six ids fails at construction. Unbind works once per instance.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class ValidateSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Unbind sets this to null, and a second unbind call then throws.
   */
  private ValidateSearchAdapter.MyViewHolder target;

  @UiThread
  public ValidateSearchAdapter$MyViewHolder_ViewBinding(ValidateSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the view passed as source and must be a TextView, or construction
    // throws with the quoted field name.
    target.officeCategory = Utils.findRequiredViewAsType(source, R.id.office_category, "field 'officeCategory'", TextView.class);
    target.officeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'officeName'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expiration_date, "field 'expirationDate'", TextView.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.license_number, "field 'licenseNumber'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidateSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all six references releases the holder's hold on the row views once the binding
    // ends.
    target.officeCategory = null;
    target.officeName = null;
    target.city = null;
    target.expirationDate = null;
    target.licenseNumber = null;
    target.ownerName = null;
  }
}
