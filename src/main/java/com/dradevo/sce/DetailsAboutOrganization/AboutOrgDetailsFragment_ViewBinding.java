/*
 * Connects AboutOrgDetailsFragment to seven views of its layout: toolbar, title, details text,
 * content card, loading indicator, no-data text and error card. The constructor looks each one up
 * under source and stores it in the fragment's field of the same name. unbind nulls those seven
 * fields and the fragment reference. The fragment may use the fields only between construction and
 * unbind, and unbind may run just once.
 */
package com.dradevo.sce.DetailsAboutOrganization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AboutOrgDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated call is detected.
   */
  private AboutOrgDetailsFragment target;

  @UiThread
  public AboutOrgDetailsFragment_ViewBinding(AboutOrgDetailsFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent from source or the
    // view's class does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.aboutOrganizationDetails = Utils.findRequiredViewAsType(source, R.id.about_organization_details, "field 'aboutOrganizationDetails'", TextView.class);
    // Two CardView fields are bound from different ids, card_view and card_view_error, so they
    // hold separate cards.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOrgDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means any later unbind throws at the check above
    // instead of clearing fields again.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.aboutOrganizationDetails = null;
    target.cardView = null;
    target.loading = null;
    target.noData = null;
    target.cardViewError = null;
  }
}
