/*
 * Connects BranchesFragment's @BindView fields to views in its inflated layout and clears them
 * again. The constructor looks up each id under the given root view and assigns it, with
 * findRequiredViewAsType throwing if a view is missing or has the wrong type; unbind sets every
 * field back to null.
 */
package com.dradevo.sce.Branches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BranchesFragment_ViewBinding implements Unbinder {
  private BranchesFragment target;

  @UiThread
  public BranchesFragment_ViewBinding(BranchesFragment target, View source) {
    this.target = target;

    // The fields are written directly from this class, so they cannot be private in the fragment.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchesFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noData = null;
    target.loading = null;
    target.cardViewError = null;
    target.expandableListView = null;
    target.cardView = null;
  }
}
