/*
 * Binds AccreditationServicesFragment's recycler view, error card, no-data text and loading
 * indicator to views found in the layout passed as source, and releases them on unbind. The
 * binding's only state is the fragment reference. The constructor fills the fields in one pass;
 * unbind reads the reference into a local, clears it, then nulls the same four fields.
 */
package com.dradevo.sce.Accreditation.accreditation_services;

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

/**
 * Binds the list, error card and loader of AccreditationServicesFragment.
 */
public class AccreditationServicesFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment's fields; null once unbind has run.
   */
  private AccreditationServicesFragment target;

  @UiThread
  public AccreditationServicesFragment_ViewBinding(AccreditationServicesFragment target, View source) {
    this.target = target;

    // Lookups are searched under source, not the whole window; a missing id or a view of the wrong
    // class throws at once.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccreditationServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent: any later unbind throws IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.cardViewError = null;
    target.noData = null;
    target.loading = null;
  }
}
