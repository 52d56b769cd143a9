/*
 * Connects ConvertToEngineerFragment's save icon, toolbar and loader to the inflated layout and
 * routes taps on the save view to onSaveClicked. The save view is also kept in view2131755283, so
 * that unbind can detach its listener after clearing the fragment's fields.
 */
package com.dradevo.sce.convertToEngineer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the save button and its click handler, the toolbar and the loader of ConvertToEngineerFragment.
 */
public class ConvertToEngineerFragment_ViewBinding implements Unbinder {
  private ConvertToEngineerFragment target;

  private View view2131755283;

  @UiThread
  public ConvertToEngineerFragment_ViewBinding(final ConvertToEngineerFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched once without a type, so the same instance serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    view2131755283 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a fast double tap on save leads to one onSaveClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertToEngineerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.toolbar = null;
    target.loading = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which would
    // otherwise outlive unbind.
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
