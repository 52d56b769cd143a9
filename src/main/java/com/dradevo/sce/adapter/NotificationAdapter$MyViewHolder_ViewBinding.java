/*
 * Reached through ButterKnife.bind from the NotificationAdapter holder's constructor. The
 * constructor looks up notification_title and notification_text under the row view and stores them
 * in the holder, and unbind runs once afterwards.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

/**
 * Fills the title and text fields of a notification row, and clears them again on unbind.
 */
public class NotificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.MyViewHolder target;

  @UiThread
  public NotificationAdapter$MyViewHolder_ViewBinding(NotificationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view there that is not a TextView, throws at bind time with the quoted
    // field name.
    target.title = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
  }
}
