/*
 * Binds the request row's three text views and delete icon into PreviousOrdersAdapter.MyViewHolder
 * when ButterKnife.bind runs in the holder's constructor. unbind later clears all four fields and
 * may be called only once.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

/**
 * Fills the request row holder's fields and delete icon.
 */
public class PreviousOrdersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PreviousOrdersAdapter.MyViewHolder target;

  @UiThread
  public PreviousOrdersAdapter$MyViewHolder_ViewBinding(PreviousOrdersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.requestNumber = Utils.findRequiredViewAsType(source, R.id.request_number_value, "field 'requestNumber'", TextView.class);
    target.requestDate = Utils.findRequiredViewAsType(source, R.id.request_date_value, "field 'requestDate'", TextView.class);
    target.requestStatus = Utils.findRequiredViewAsType(source, R.id.request_status_value, "field 'requestStatus'", TextView.class);
    // The delete view must be an ImageView; any other type, or an absent id, makes the lookup
    // throw with the named field.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousOrdersAdapter.MyViewHolder target = this.target;
    // Setting target to null marks the binding spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestNumber = null;
    target.requestDate = null;
    target.requestStatus = null;
    target.delete = null;
  }
}
