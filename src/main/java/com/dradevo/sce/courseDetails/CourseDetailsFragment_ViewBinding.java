/*
 * Connects CourseDetailsFragment's bound fields to views in its inflated layout and routes clicks
 * on the register button to onRegisterClicked. The constructor looks up each view by id. unbind
 * later nulls the same fields and removes the click listener, so neither side keeps the other
 * alive.
 */
package com.dradevo.sce.courseDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CourseDetailsFragment_ViewBinding implements Unbinder {
  private CourseDetailsFragment target;

  /**
   * Holds the register button so unbind can detach its listener.
   */
  private View view2131755296;

  @UiThread
  public CourseDetailsFragment_ViewBinding(final CourseDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'startDate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expiration_date, "field 'expirationDate'", TextView.class);
    target.priceForNonSaudi = Utils.findRequiredViewAsType(source, R.id.price_for_non_saudi_value, "field 'priceForNonSaudi'", TextView.class);
    target.coursePlaceValue = Utils.findRequiredViewAsType(source, R.id.course_place, "field 'coursePlaceValue'", HtmlTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.courseDesc = Utils.findRequiredViewAsType(source, R.id.course_desc, "field 'courseDesc'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.register_for_course, "method 'onRegisterClicked'");
    view2131755296 = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, which damps fast repeated taps on register.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseName = null;
    target.startDate = null;
    target.price = null;
    target.expirationDate = null;
    target.priceForNonSaudi = null;
    target.coursePlaceValue = null;
    target.toolbar = null;
    target.loading = null;
    target.courseDesc = null;

    // Clearing the listener drops the anonymous class's hold on the fragment.
    view2131755296.setOnClickListener(null);
    view2131755296 = null;
  }
}
