/*
 * Connects the fragment's annotated view fields to views found in the inflated layout and routes
 * dropdown clicks to onKindDropdownClicked. It is built by the ButterKnife.bind call in
 * onCreateView, and unbind undoes every link it made.
 */
package com.dradevo.sce.engineeringOffices.services;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class OfficesServicesFragment_ViewBinding implements Unbinder {
  private OfficesServicesFragment target;

  /**
   * Keeps the dropdown view itself so unbind can remove its click listener after the fragment's
   * fields are cleared.
   */
  private View view2131755319;

  @UiThread
  public OfficesServicesFragment_ViewBinding(final OfficesServicesFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.kind = Utils.findRequiredViewAsType(source, R.id.kind, "field 'kind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kind_dropdown, "field 'kindDropdown' and method 'onKindDropdownClicked'");
    target.kindDropdown = Utils.castView(view, R.id.kind_dropdown, "field 'kindDropdown'", TextView.class);
    view2131755319 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap opens the
    // dropdown dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKindDropdownClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficesServicesFragment target = this.target;
    // The target is nulled first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.loading = null;
    target.cardViewError = null;
    target.kind = null;
    target.kindDropdown = null;

    view2131755319.setOnClickListener(null);
    view2131755319 = null;
  }
}
