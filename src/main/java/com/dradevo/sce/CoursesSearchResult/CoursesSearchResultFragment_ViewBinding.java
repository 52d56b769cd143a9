/*
 * Binds the search results screen's error card, list, no-data text, loading indicator and toolbar
 * into CoursesSearchResultFragment. The constructor performs every lookup under source in one
 * pass. unbind takes them all back along with the fragment reference. The binding holds no other
 * state, so its life is exactly from construction to its single unbind.
 */
package com.dradevo.sce.CoursesSearchResult;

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
 * Assigns the search results screen's views and clears them on unbind.
 */
public class CoursesSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set once here and nulled only by unbind.
   */
  private CoursesSearchResultFragment target;

  @UiThread
  public CoursesSearchResultFragment_ViewBinding(CoursesSearchResultFragment target, View source) {
    this.target = target;

    // Missing ids or views of the wrong class throw immediately with the quoted field name, so the
    // layout must contain all five.
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesSearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this binding refers to no fragment, so a repeat unbind throws at the check
    // above.
    this.target = null;

    target.cardViewError = null;
    target.recyclerView = null;
    target.noData = null;
    target.loading = null;
    // The toolbar is nulled like the rest; the fragment must not use any of these fields between
    // unbind and a new binding.
    target.toolbar = null;
  }
}
