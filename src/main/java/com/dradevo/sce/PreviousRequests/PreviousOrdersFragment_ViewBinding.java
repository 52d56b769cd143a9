/*
 * Binds the views of the previous-orders layout to the fragment's fields and routes taps on the
 * add view to onAddClicked. The constructor looks up each required view under the given root and
 * casts it to its field's type. ButterKnife's Utils throws if a view is missing or has the wrong
 * type. The add view is also kept here so that unbind can detach its listener. unbind may run only
 * once per binding.
 */
package com.dradevo.sce.PreviousRequests;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PreviousOrdersFragment_ViewBinding implements Unbinder {
  private PreviousOrdersFragment target;

  /**
   * Holds the add view so that unbind can remove its click listener after the fragment's fields
   * are cleared.
   */
  private View view2131755052;

  @UiThread
  public PreviousOrdersFragment_ViewBinding(final PreviousOrdersFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131755052 = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another, so a
    // quick double tap calls onAddClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousOrdersFragment target = this.target;
    // target also serves as the bound flag. The first unbind sets it to null, so a second call
    // throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.loading = null;
    target.cardViewError = null;
    target.toolbar = null;
    target.add = null;
    target.title = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the add view
    // no longer keeps the fragment reachable.
    view2131755052.setOnClickListener(null);
    view2131755052 = null;
  }
}
