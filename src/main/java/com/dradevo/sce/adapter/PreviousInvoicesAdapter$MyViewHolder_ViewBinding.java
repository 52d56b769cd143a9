/*
 * Fills the five TextView fields of an invoice row holder from its layout, and nulls them again on
 * unbind. Each instance serves one holder and can be unbound only once.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class PreviousInvoicesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PreviousInvoicesAdapter.MyViewHolder target;

  @UiThread
  public PreviousInvoicesAdapter$MyViewHolder_ViewBinding(PreviousInvoicesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // under source or the view is not a TextView, so the layout must contain all five ids.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.creation, "field 'creationDate'", TextView.class);
    target.paymentNumber = Utils.findRequiredViewAsType(source, R.id.payment_number, "field 'paymentNumber'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expiration_date, "field 'expirationDate'", TextView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'paymentStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousInvoicesAdapter.MyViewHolder target = this.target;
    // The reference is dropped before the fields are cleared, so a second unbind throws at the
    // check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseName = null;
    target.creationDate = null;
    target.paymentNumber = null;
    target.expirationDate = null;
    target.paymentStatus = null;
  }
}
