/*
 * Wires the four TextView fields of a TicketsListAdapter.MyViewHolder to the views with matching
 * ids under a row view, and nulls them again on unbind. The constructor must run before the
 * holder's fields are read, and unbind may be called only once per instance.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class TicketsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Unbind sets it to null so that a second unbind call is detected.
   */
  private TicketsListAdapter.MyViewHolder target;

  @UiThread
  public TicketsListAdapter$MyViewHolder_ViewBinding(TicketsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view is not a TextView, an exception
    // naming the quoted field is thrown.
    target.title = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status_value, "field 'status'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'date'", TextView.class);
    target.ticketId = Utils.findRequiredViewAsType(source, R.id.ticket_id, "field 'ticketId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsListAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references leaves the holder with no pointers to the row's views.
    target.title = null;
    target.status = null;
    target.date = null;
    target.ticketId = null;
  }
}
