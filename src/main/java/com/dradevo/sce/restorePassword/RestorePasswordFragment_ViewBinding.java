/*
 * Binds RestorePasswordFragment's layout views into the fragment's fields and sends clicks on the
 * restore button to onRestorePasswordClicked. unbind reverses this and can run only once per
 * binding.
 */
package com.dradevo.sce.restorePassword;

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

public class RestorePasswordFragment_ViewBinding implements Unbinder {
  private RestorePasswordFragment target;

  private View restorePasswordView;

  @UiThread
  public RestorePasswordFragment_ViewBinding(final RestorePasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    View view = Utils.findRequiredView(source, R.id.restore_password, "field 'restorePassword' and method 'onRestorePasswordClicked'");
    target.restorePassword = Utils.castView(view, R.id.restore_password, "field 'restorePassword'", TextView.class);
    // The button is kept so unbind can remove its listener.
    restorePasswordView = view;
    // DebouncingOnClickListener ignores a further click that comes before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestorePasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestorePasswordFragment target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.toolbar = null;
    target.loading = null;
    target.restorePassword = null;

    // Detaching the listener drops the button's reference to the fragment.
    restorePasswordView.setOnClickListener(null);
    restorePasswordView = null;
  }
}
