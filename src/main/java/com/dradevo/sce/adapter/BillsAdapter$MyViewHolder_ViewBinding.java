/*
 * Connects the six TextView fields of a BillsAdapter row holder to views in the row layout, and
 * later releases them. The constructor runs when ButterKnife.bind is called on the holder and
 * finds each view by id under the given source view. unbind clears the fields and may be called
 * only once per binding.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class BillsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BillsAdapter.MyViewHolder target;

  @UiThread
  public BillsAdapter$MyViewHolder_ViewBinding(BillsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView. The quoted field name appears in that error message, so a layout mismatch shows up
    // as soon as a row is created.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_value, "field 'orderNumber'", TextView.class);
    target.creationDateValue = Utils.findRequiredViewAsType(source, R.id.creation_date_value, "field 'creationDateValue'", TextView.class);
    target.paymentOptionValue = Utils.findRequiredViewAsType(source, R.id.payment_option_value, "field 'paymentOptionValue'", TextView.class);
    target.receiptValue = Utils.findRequiredViewAsType(source, R.id.receipt_value_value, "field 'receiptValue'", TextView.class);
    target.paymentDateValue = Utils.findRequiredViewAsType(source, R.id.payment_date_value, "field 'paymentDateValue'", TextView.class);
    target.paymentStatusValue = Utils.findRequiredViewAsType(source, R.id.payment_status_value, "field 'paymentStatusValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.creationDateValue = null;
    target.paymentOptionValue = null;
    target.receiptValue = null;
    target.paymentDateValue = null;
    target.paymentStatusValue = null;
  }
}
