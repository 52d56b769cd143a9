/*
 * Binds the login fragment's fields and routes three taps: the login button to
 * doLoginAndGetToken(), the mLogin view to goToLogin() and the Forget_password view to
 * onForgetPasswordClicked(). Each clicked view is also held in a private field so unbind() can
 * remove its listener; the fragment's own fields are nulled there too.
 */
package com.dradevo.sce.User.login;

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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The login view doubles as the fragment's login field; this copy is kept only to detach its
   * listener.
   */
  private View loginView;

  private View mLoginView;

  private View forgetPasswordView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // Looked up once as a plain View, then cast for the field and reused as the click target.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'doLoginAndGetToken'");
    // castView throws if the view at this id is not a TextView.
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLoginAndGetToken();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    // These two are plain Views, so no type cast is checked.
    target.PleaseLoginView = Utils.findRequiredView(source, R.id.please_login_container, "field 'PleaseLoginView'");
    target.loginContainer = Utils.findRequiredView(source, R.id.login_container, "field 'loginContainer'");
    // goToLogin and onForgetPasswordClicked have no fragment field; the private fields here are
    // the only references kept.
    view = Utils.findRequiredView(source, R.id.mLogin, "method 'goToLogin'");
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.Forget_password, "method 'onForgetPasswordClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.login = null;
    target.toolbar = null;
    target.loading = null;
    target.PleaseLoginView = null;
    target.loginContainer = null;

    // Setting the listeners to null releases the anonymous classes, which hold the fragment as
    // target.
    loginView.setOnClickListener(null);
    loginView = null;
    mLoginView.setOnClickListener(null);
    mLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
