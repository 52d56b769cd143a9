/*
 * Connects the four request TextView fields of an OfficesRequestsAdapter.MyViewHolder to views
 * found by id under a row view, and nulls them again when unbound.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class OfficesRequestsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfficesRequestsAdapter.MyViewHolder target;

  @UiThread
  public OfficesRequestsAdapter$MyViewHolder_ViewBinding(OfficesRequestsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if its id is missing under source,
    // so all four ids must exist in the row layout.
    target.requestNum = Utils.findRequiredViewAsType(source, R.id.request_number_value, "field 'requestNum'", TextView.class);
    target.requestStatus = Utils.findRequiredViewAsType(source, R.id.request_status_value, "field 'requestStatus'", TextView.class);
    target.requestType = Utils.findRequiredViewAsType(source, R.id.request_type_value, "field 'requestType'", TextView.class);
    target.requestDate = Utils.findRequiredViewAsType(source, R.id.request_date_value, "field 'requestDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficesRequestsAdapter.MyViewHolder target = this.target;
    // Because the first call clears target, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestNum = null;
    target.requestStatus = null;
    target.requestType = null;
    target.requestDate = null;
  }
}
