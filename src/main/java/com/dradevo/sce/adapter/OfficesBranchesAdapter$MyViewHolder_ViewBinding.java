/*
 * Connects the six TextView fields of an OfficesBranchesAdapter.MyViewHolder to the child views of
 * one row and later disconnects them. The constructor looks up each view by id under the given
 * source view and stores it in the holder. unbind nulls the same fields and the stored target, so
 * it works once per binding.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class OfficesBranchesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfficesBranchesAdapter.MyViewHolder target;

  @UiThread
  public OfficesBranchesAdapter$MyViewHolder_ViewBinding(OfficesBranchesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is not found under source,
    // so the row layout must contain all six ids.
    target.officeName = Utils.findRequiredViewAsType(source, R.id.office_name, "field 'officeName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status_value, "field 'status'", TextView.class);
    target.licenceNumber = Utils.findRequiredViewAsType(source, R.id.license_number_value, "field 'licenceNumber'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city_value, "field 'city'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expiration_date_value, "field 'expirationDate'", TextView.class);
    target.renewBranch = Utils.findRequiredViewAsType(source, R.id.renew_branch, "field 'renewBranch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficesBranchesAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeName = null;
    target.status = null;
    target.licenceNumber = null;
    target.city = null;
    target.expirationDate = null;
    target.renewBranch = null;
  }
}
