/*
 * Connects BillsCoursesFragment to its layout. Five views go into its fields, and taps on the
 * login button call the fragment's goToLogin. The button is kept in logInView only so unbind can
 * detach its listener. After unbind, the fragment's fields, the stored button and the fragment
 * reference are all null, and a second unbind throws.
 */
package com.dradevo.sce.Courses.bills;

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

/**
 * Assigns the list, loading, error card and login prompt views, wires the login button, and
 * undoes both on unbind.
 */
public class BillsCoursesFragment_ViewBinding implements Unbinder {
  private BillsCoursesFragment target;

  /**
   * Held only for unbind, since the fragment has no field for the login button.
   */
  private View logInView;

  @UiThread
  public BillsCoursesFragment_ViewBinding(final BillsCoursesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    // Plain findRequiredView with no class check, because this field is typed as a View.
    target.pleaseLoginContainer = Utils.findRequiredView(source, R.id.please_login_container, "field 'pleaseLoginContainer'");
    // The description names the method, so if the button is missing the error points at goToLogin.
    view = Utils.findRequiredView(source, R.id.log_in, "method 'goToLogin'");
    logInView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls goToLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This captures the final constructor parameter, not the field, so clicks would still
        // reach the fragment after this.target is nulled; unbind removes the listener for that
        // reason.
        target.goToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillsCoursesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loading = null;
    target.noData = null;
    target.cardViewError = null;
    target.pleaseLoginContainer = null;

    // Detaching the listener releases the anonymous class's hold on the fragment.
    logInView.setOnClickListener(null);
    logInView = null;
  }
}
