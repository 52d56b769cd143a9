/*
 * Connects InquiresFragment's toolbar field and four menu views to its click handlers, and undoes
 * that wiring in unbind. The constructor must run after the fragment's layout is inflated, because
 * each required lookup needs the view to exist; unbind may be called only once.
 */
package com.dradevo.sce.InquiresList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class InquiresFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private InquiresFragment target;

  /**
   * The clicked views are kept so that unbind can detach each listener it set.
   */
  private View validateOfficeView;
  private View searchOfficeView;
  private View searchForEngineerView;
  private View arbitratorsListView;

  @UiThread
  public InquiresFragment_ViewBinding(final InquiresFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.validate_office, "method 'onValidateOfficeClicked'");
    validateOfficeView = view;
    // The debouncing listener drops taps that arrive before the first one has been processed, so a
    // quick double tap does not push two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateOfficeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_office, "method 'onSearchOfficeClicked'");
    searchOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchOfficeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_for_engineer, "method 'onSearchForEngineerClicked'");
    searchForEngineerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchForEngineerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.arbitrators_list, "method 'onArbitratorsClicked'");
    arbitratorsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArbitratorsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiresFragment target = this.target;
    // A second call throws instead of working on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listeners releases the anonymous classes that refer to the fragment, so the
    // views no longer keep it alive.
    validateOfficeView.setOnClickListener(null);
    validateOfficeView = null;
    searchOfficeView.setOnClickListener(null);
    searchOfficeView = null;
    searchForEngineerView.setOnClickListener(null);
    searchForEngineerView = null;
    arbitratorsListView.setOnClickListener(null);
    arbitratorsListView = null;
  }
}
