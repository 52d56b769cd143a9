/*
 * Connects EngineeringArbitrationFragment to the views of its inflated layout, then later lets go
 * of them. The constructor looks up each required id under source and writes the typed view
 * straight into a fragment field. unbind nulls those same nine fields and drops the fragment
 * reference. The two must pair: one construction, then at most one unbind.
 */
package com.dradevo.sce.EngineeringArbitration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the toolbar, info container, loader, error card and info fields of EngineeringArbitrationFragment.
 */
public class EngineeringArbitrationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private EngineeringArbitrationFragment target;

  @UiThread
  public EngineeringArbitrationFragment_ViewBinding(EngineeringArbitrationFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent under
    // source or its view has another type, so a layout missing any of these views fails here
    // rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineeringArbitrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected once the fragment's view is destroyed, even while
    // the fragment object itself lives on, as a fragment does on the back stack.
    target.toolbar = null;
    target.container = null;
    target.loading = null;
    target.cardViewError = null;
    target.noData = null;
    target.degree = null;
    target.startDate = null;
    target.endDate = null;
    target.name = null;
  }
}
