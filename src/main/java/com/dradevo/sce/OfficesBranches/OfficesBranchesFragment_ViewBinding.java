/*
 * Gives OfficesBranchesFragment six view fields: empty-data text, loader, error card, list, title
 * and toolbar. They come from the fragment's root view and are cleared on unbind. The fragment may
 * use these fields only between construction and unbind; afterwards each is null.
 */
package com.dradevo.sce.OfficesBranches;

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

public class OfficesBranchesFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; null marks the binding as already cleared.
   */
  private OfficesBranchesFragment target;

  @UiThread
  public OfficesBranchesFragment_ViewBinding(OfficesBranchesFragment target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing or wrongly typed id throws
    // IllegalStateException naming its field, and the fields after it stay unset.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficesBranchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.loading = null;
    target.cardViewError = null;
    target.recyclerView = null;
    target.title = null;
    target.toolbar = null;
  }
}
