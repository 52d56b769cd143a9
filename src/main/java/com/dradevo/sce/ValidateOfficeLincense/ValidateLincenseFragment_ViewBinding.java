/*
 * Wires the fragment's fields and click handlers to the inflated layout: the constructor finds
 * each view by id, casts it into the matching field and attaches debounced click listeners that
 * call onOfficeCategoryClicked and onSearchClicked. unbind reverses this once; it clears the
 * fields and listeners and throws if called a second time.
 */
package com.dradevo.sce.ValidateOfficeLincense;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ValidateLincenseFragment_ViewBinding implements Unbinder {
  private ValidateLincenseFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131755199;

  private View view2131755371;

  @UiThread
  public ValidateLincenseFragment_ViewBinding(final ValidateLincenseFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the officeCategory field and its click handler, so a missing view is
    // reported with both names.
    view = Utils.findRequiredView(source, R.id.office_category, "field 'officeCategory' and method 'onOfficeCategoryClicked'");
    target.officeCategory = Utils.castView(view, R.id.office_category, "field 'officeCategory'", TextView.class);
    view2131755199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficeCategoryClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.licenseNumber = Utils.findRequiredViewAsType(source, R.id.license_number, "field 'licenseNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearchClicked'");
    view2131755371 = view;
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
    ValidateLincenseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.toolbar = null;
    target.officeCategory = null;
    target.loading = null;
    target.licenseNumber = null;

    // Removing the listeners drops the references to the fragment held by the anonymous listener
    // classes.
    view2131755199.setOnClickListener(null);
    view2131755199 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
  }
}
