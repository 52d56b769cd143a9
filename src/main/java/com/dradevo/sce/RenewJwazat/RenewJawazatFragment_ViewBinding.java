/*
 * Connects RenewJawazatFragment to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the fragment's matching field, and routes clicks on save and date to
 * onSaveClicked and onDateClicked. unbind reverses this by clearing the fields and the click
 * listeners, and it may be called only once.
 */
package com.dradevo.sce.RenewJwazat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RenewJawazatFragment_ViewBinding implements Unbinder {
  private RenewJawazatFragment target;

  private View saveView;
  private View dateView;

  @UiThread
  public RenewJawazatFragment_ViewBinding(final RenewJawazatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string when the id is absent, so a layout
    // missing any of these views throws at bind time.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    // Kept so that unbind can detach the listener once the fragment's fields are cleared.
    saveView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run onSaveClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onDateClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.visaNumber = Utils.findRequiredViewAsType(source, R.id.visa_number, "field 'visaNumber'", EditText.class);
    target.iqamaContainer = Utils.findRequiredView(source, R.id.iqama_container, "field 'iqamaContainer'");
    target.visaContainer = Utils.findRequiredView(source, R.id.visa_container, "field 'visaContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewJawazatFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.toolbar = null;
    target.date = null;
    target.loading = null;
    target.visaNumber = null;
    target.iqamaContainer = null;
    target.visaContainer = null;

    saveView.setOnClickListener(null);
    saveView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
