/*
 * Binds the five TextViews of an OfficesBillsAdapter row by id from the row view, and nulls them
 * on unbind. The five are request number and type, payment status, receipt number and amount. Each
 * lookup is required and typed, so a row layout missing one of these ids fails when the holder is
 * built. unbind works once, because the cleared target makes a second call throw.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class OfficesBillsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private OfficesBillsAdapter.MyViewHolder target;

  @UiThread
  public OfficesBillsAdapter$MyViewHolder_ViewBinding(OfficesBillsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.requestNum = Utils.findRequiredViewAsType(source, R.id.request_number_value, "field 'requestNum'", TextView.class);
    target.requestType = Utils.findRequiredViewAsType(source, R.id.request_type_value, "field 'requestType'", TextView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_status_value, "field 'paymentStatus'", TextView.class);
    target.receiptNum = Utils.findRequiredViewAsType(source, R.id.receipt_number_value, "field 'receiptNum'", TextView.class);
    target.amountOfReceipt = Utils.findRequiredViewAsType(source, R.id.amount_of_receipt_value, "field 'amountOfReceipt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficesBillsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestNum = null;
    target.requestType = null;
    target.paymentStatus = null;
    target.receiptNum = null;
    target.amountOfReceipt = null;
  }
}
