/*
 * Wires UpdatePasswordFragment's views and save button. The constructor looks up each id in the
 * root view, stores five views in the fragment's fields and routes save clicks to onSaveClicked().
 * unbind() nulls those fields and detaches the click listener.
 */
package com.dradevo.sce.updateProfile.updatePassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  private UpdatePasswordFragment target;

  /**
   * The save button is kept here, not in the fragment, so unbind() can still reach it to remove
   * its listener.
   */
  private View saveView;

  @UiThread
  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
    target.newPasswordConfirmation = Utils.findRequiredViewAsType(source, R.id.new_password_confirmation, "field 'newPasswordConfirmation'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClicked'");
    saveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one. A fast double tap therefore does not call onSaveClicked() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() throw at the check above instead of clearing
    // twice.
    this.target = null;

    target.loading = null;
    target.newPassword = null;
    target.oldPassword = null;
    target.newPasswordConfirmation = null;
    target.toolbar = null;

    // Removing the listener stops a late click from calling onSaveClicked() on a fragment whose
    // view fields are now null.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
