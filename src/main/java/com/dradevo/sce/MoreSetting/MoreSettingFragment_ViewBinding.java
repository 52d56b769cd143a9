/*
 * Connects a MoreSettingFragment to the views of its layout and sends their clicks to the
 * fragment's handler methods. The constructor looks up each required view by id in the source
 * view. It stores logout, notification and currentLang on the fragment, and gives each clickable
 * view a click listener that calls the matching fragment method. Each clickable view is also kept
 * in a field of this class so that unbind can detach its listener. unbind clears the fragment's
 * fields and these references, and it can succeed only once.
 */
package com.dradevo.sce.MoreSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class MoreSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private MoreSettingFragment target;

  private View logoutView;

  private View notificationView;

  private View shareView;

  private View aboutAppView;

  private View changeLangView;

  private View rateView;

  /**
   * Every view looked up here is required: if an id is missing from the layout, findRequiredView
   * fails with an error naming the field or method in the description text passed to it.
   */
  @UiThread
  public MoreSettingFragment_ViewBinding(final MoreSettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClicked'");
    target.logout = view;
    logoutView = view;
    // DebouncingOnClickListener drops repeated clicks that come too close together, so a quick
    // double tap calls onLogoutClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onNotificationClicked'");
    target.notification = view;
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClicked();
      }
    });
    // currentLang is only read by the fragment and has no click handler, so it gets no listener
    // and no view field in this class.
    target.currentLang = Utils.findRequiredViewAsType(source, R.id.current_lang, "field 'currentLang'", TextView.class);
    // share, about_app, choose_lang and rate_app bind only a click method, so no field on the
    // target is set for them; their views are kept here only so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_app, "method 'onAboutAppClicked'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_lang, "method 'onChangeLangClicked'");
    changeLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_app, "method 'onRateClicked'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSettingFragment target = this.target;
    // this.target acts as the bound flag: after the first unbind it is null, and any later call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds views from a layout
    // that has been torn down.
    target.logout = null;
    target.notification = null;
    target.currentLang = null;

    // Each anonymous listener refers to the fragment, so every stored view has its listener
    // removed before the reference is dropped.
    logoutView.setOnClickListener(null);
    logoutView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    changeLangView.setOnClickListener(null);
    changeLangView = null;
    rateView.setOnClickListener(null);
    rateView = null;
  }
}
