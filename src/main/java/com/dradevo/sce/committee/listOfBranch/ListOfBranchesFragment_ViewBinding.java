/*
 * Binds the chapters list fragment's loader, recycler view, error card and no-data text to views
 * found by id in its layout. It uses the same four ids as the councils list. Binding fails at once
 * when one of them is absent or has another type, and unbind releases the four fields and then
 * refuses to run again.
 */
package com.dradevo.sce.committee.listOfBranch;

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

public class ListOfBranchesFragment_ViewBinding implements Unbinder {
  private ListOfBranchesFragment target;

  @UiThread
  public ListOfBranchesFragment_ViewBinding(ListOfBranchesFragment target, View source) {
    this.target = target;

    // The string argument names the field in the exception message if this lookup fails.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfBranchesFragment target = this.target;
    // target also serves as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.recyclerView = null;
    target.cardViewError = null;
    target.noData = null;
  }
}
