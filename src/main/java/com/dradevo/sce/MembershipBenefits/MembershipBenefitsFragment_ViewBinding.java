/*
 * Gives MembershipBenefitsFragment its five view fields: loader, error card, empty-data text, list
 * and toolbar. They are taken from the fragment's root view and cleared on unbind. The fragment
 * may read these fields only between the two calls; after unbind each is null.
 */
package com.dradevo.sce.MembershipBenefits;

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

public class MembershipBenefitsFragment_ViewBinding implements Unbinder {
  /**
   * It is null after unbind, and that is the only guard against unbinding twice.
   */
  private MembershipBenefitsFragment target;

  @UiThread
  public MembershipBenefitsFragment_ViewBinding(MembershipBenefitsFragment target, View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another type, makes this constructor throw
    // IllegalStateException with the quoted field name.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipBenefitsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.cardViewError = null;
    target.noData = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
