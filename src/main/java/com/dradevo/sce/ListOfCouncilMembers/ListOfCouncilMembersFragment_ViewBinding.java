/*
 * Fills ListOfCouncilMembersFragment's five view fields from the inflated layout and clears them
 * again in unbind.
 */
package com.dradevo.sce.ListOfCouncilMembers;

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

public class ListOfCouncilMembersFragment_ViewBinding implements Unbinder {
  private ListOfCouncilMembersFragment target;

  @UiThread
  public ListOfCouncilMembersFragment_ViewBinding(ListOfCouncilMembersFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfCouncilMembersFragment target = this.target;
    // A second unbind throws; after the first one the fragment's view fields are null, so
    // callbacks that touch them must not run after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.loading = null;
    target.cardViewError = null;
    target.toolbar = null;
  }
}
