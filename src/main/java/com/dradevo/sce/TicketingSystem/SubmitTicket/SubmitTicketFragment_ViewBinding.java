/*
 * Connects SubmitTicketFragment's fields to the views in its layout and routes clicks on the
 * ticket-type and submit views to its handlers. The constructor looks up each required view and
 * fails if one is missing. It stores the two clickable views so unbind can later detach their
 * listeners and null every field it set.
 */
package com.dradevo.sce.TicketingSystem.SubmitTicket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SubmitTicketFragment_ViewBinding implements Unbinder {
  private SubmitTicketFragment target;

  /**
   * Clickable ticket-type view, kept so unbind can clear its listener.
   */
  private View view2131755383;

  /**
   * Clickable submit view, kept for the same reason.
   */
  private View view2131755282;

  @UiThread
  public SubmitTicketFragment_ViewBinding(final SubmitTicketFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ticket_types, "field 'ticketTypes' and method 'onTicketsTypeClicked'");
    target.ticketTypes = Utils.castView(view, R.id.ticket_types, "field 'ticketTypes'", TextView.class);
    view2131755383 = view;
    // The debouncing listener drops further clicks until the main thread has handled this one, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketsTypeClicked();
      }
    });
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'ticketTitle'", EditText.class);
    target.ticketDescription = Utils.findRequiredViewAsType(source, R.id.ticket_description, "field 'ticketDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitTicketFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketTypes = null;
    target.ticketTitle = null;
    target.ticketDescription = null;
    target.submit = null;
    target.loading = null;

    view2131755383.setOnClickListener(null);
    view2131755383 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
  }
}
