/*
 * Binds the engineer search fragment's toolbar and id input, and routes taps on the search button
 * to onSearchClicked(). unbind() nulls the two fields and removes the listener. The button is kept
 * in its own field for that step, since the fragment has no field for it.
 */
package com.dradevo.sce.SearchForEngineer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class SearchForEngineerFragment_ViewBinding implements Unbinder {
  private SearchForEngineerFragment target;

  private View view2131755501;

  @UiThread
  public SearchForEngineerFragment_ViewBinding(final SearchForEngineerFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.idField = Utils.findRequiredViewAsType(source, R.id.id_field, "field 'idField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onSearchClicked'");
    view2131755501 = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not call onSearchClicked() twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForEngineerFragment target = this.target;
    // Calling unbind() twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.idField = null;

    view2131755501.setOnClickListener(null);
    view2131755501 = null;
  }
}
