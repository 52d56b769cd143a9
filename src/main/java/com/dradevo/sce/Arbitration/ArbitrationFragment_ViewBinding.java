/*
 * Puts ArbitrationFragment's toolbar, loading indicator, error card, no-data text and list into
 * its fields when the layout is ready, and removes them on unbind. State flows one way: views
 * found under source go into the fragment, and the fragment reference is kept only so unbind can
 * reach those fields again. Calling unbind twice throws.
 */
package com.dradevo.sce.Arbitration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the toolbar, loader, error card and list of ArbitrationFragment.
 */
public class ArbitrationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private ArbitrationFragment target;

  @UiThread
  public ArbitrationFragment_ViewBinding(ArbitrationFragment target, View source) {
    this.target = target;

    // All five ids must exist in source with the stated classes, or construction throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArbitrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.loading = null;
    target.cardViewError = null;
    target.noData = null;
    target.recyclerView = null;
  }
}
