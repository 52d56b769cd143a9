/*
 * Connects FeTestRequestedFragment to its inflated layout. The constructor finds each view by id
 * under the source root and stores it in the matching fragment field. unbind later clears those
 * fields so the fragment no longer holds the views.
 */
package com.dradevo.sce.RequestFeTest;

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

public class FeTestRequestedFragment_ViewBinding implements Unbinder {
  private FeTestRequestedFragment target;

  @UiThread
  public FeTestRequestedFragment_ViewBinding(FeTestRequestedFragment target, View source) {
    this.target = target;

    // Each lookup checks that the id exists under source and has the given type; the quoted field
    // name appears in the error raised when it does not.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.requestSuccess = Utils.findRequiredViewAsType(source, R.id.request_success, "field 'requestSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeTestRequestedFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cardView = null;
    target.loading = null;
    target.requestSuccess = null;
  }
}
