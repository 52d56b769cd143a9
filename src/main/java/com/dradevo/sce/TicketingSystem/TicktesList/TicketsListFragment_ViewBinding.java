/*
 * Binds the tickets list fragment's list, no-data text, error card and loading indicator, and
 * nulls them in unbind(). There is no toolbar binding; the root must contain all four ids.
 */
package com.dradevo.sce.TicketingSystem.TicktesList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TicketsListFragment_ViewBinding implements Unbinder {
  private TicketsListFragment target;

  @UiThread
  public TicketsListFragment_ViewBinding(TicketsListFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, with the quoted field name in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a repeated unbind() throws instead of nulling again.
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.cardViewError = null;
    target.loading = null;
  }
}
