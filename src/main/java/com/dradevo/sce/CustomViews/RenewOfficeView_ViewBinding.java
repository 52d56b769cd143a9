/*
 * Binds each widget field of a RenewOfficeView to the view with the matching id in a layout
 * hierarchy, and later releases those references. The constructor looks up every id under a root
 * view, casts each match to the field's declared type and stores it on the target. unbind() then
 * sets the same fields back to null and forgets the target. The two calls are a strict pair:
 * binding happens once, at construction, and unbinding works only once after that.
 */
package com.dradevo.sce.CustomViews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RenewOfficeView_ViewBinding implements Unbinder {
  /**
   * The view whose fields get filled; it stays set until unbind(), and null afterwards means the
   * bindings are already cleared.
   */
  private RenewOfficeView target;

  /**
   * Passes the target as its own source, so every id is searched inside the target's own view
   * hierarchy; this needs the target's child views to exist already.
   */
  @UiThread
  public RenewOfficeView_ViewBinding(RenewOfficeView target) {
    this(target, target);
  }

  /**
   * The source is the root searched for every id, while the target only receives the results, so
   * the two may be different views.
   */
  @UiThread
  public RenewOfficeView_ViewBinding(RenewOfficeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not of the given
    // class; the quoted field description appears in that error, for example "field 'toolbar'"
    // when R.id.myToolbar is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.recipientName = Utils.findRequiredViewAsType(source, R.id.recipient_name, "field 'recipientName'", EditText.class);
    target.recipientId = Utils.findRequiredViewAsType(source, R.id.recipient_id, "field 'recipientId'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.fedexAddress = Utils.findRequiredViewAsType(source, R.id.fedex_address, "field 'fedexAddress'", EditText.class);
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.first_label, "field 'firstLabel'", TextView.class);
    target.FirstAttached = Utils.findRequiredViewAsType(source, R.id.first_attached, "field 'FirstAttached'", TextView.class);
    target.deleteFirstAttach = Utils.findRequiredViewAsType(source, R.id.delete_first_attach, "field 'deleteFirstAttach'", ImageView.class);
    target.secondLabel = Utils.findRequiredViewAsType(source, R.id.second_label, "field 'secondLabel'", TextView.class);
    target.secondAttached = Utils.findRequiredViewAsType(source, R.id.second_attached, "field 'secondAttached'", TextView.class);
    target.deleteSecondAttach = Utils.findRequiredViewAsType(source, R.id.delete_second_attach, "field 'deleteSecondAttach'", ImageView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.third_label, "field 'thirdLabel'", TextView.class);
    target.thirdAttached = Utils.findRequiredViewAsType(source, R.id.third_attached, "field 'thirdAttached'", TextView.class);
    target.deleteThirdAttach = Utils.findRequiredViewAsType(source, R.id.delete_third_attach, "field 'deleteThirdAttach'", ImageView.class);
    target.fourthLabel = Utils.findRequiredViewAsType(source, R.id.fourth_label, "field 'fourthLabel'", TextView.class);
    target.fourthAttached = Utils.findRequiredViewAsType(source, R.id.fourth_attached, "field 'fourthAttached'", TextView.class);
    target.deleteFourthAttach = Utils.findRequiredViewAsType(source, R.id.delete_fourth_attach, "field 'deleteFourthAttach'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    // This field is looked up without a class, so it is stored as a plain View and never cast.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // The field name and the id differ here: fedexContainer receives the view with id
    // address_container.
    target.fedexContainer = Utils.findRequiredView(source, R.id.address_container, "field 'fedexContainer'");
    target.mandatoryFieldsContainer = Utils.findRequiredView(source, R.id.mandatory_fields_container, "field 'mandatoryFieldsContainer'");
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branchName'", TextView.class);
    target.engLabel = Utils.findRequiredViewAsType(source, R.id.eng_label, "field 'engLabel'", TextView.class);
    target.firstEngContainer = Utils.findRequiredViewAsType(source, R.id.first_eng_container, "field 'firstEngContainer'", LinearLayout.class);
    target.secondEngLabel = Utils.findRequiredViewAsType(source, R.id.second_eng_label, "field 'secondEngLabel'", TextView.class);
    target.secondEngContainer = Utils.findRequiredViewAsType(source, R.id.second_eng_container, "field 'secondEngContainer'", LinearLayout.class);
    target.thirdContainer = Utils.findRequiredViewAsType(source, R.id.third_container, "field 'thirdContainer'", LinearLayout.class);
    target.fourthContainer = Utils.findRequiredViewAsType(source, R.id.fourth_container, "field 'fourthContainer'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // nestedScrollView is bound to the id content, so the layout must put a NestedScrollView under
    // that id or the cast fails.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.content, "field 'nestedScrollView'", NestedScrollView.class);
    // The view at second_view must be the custom RenewOfficeSecondScreen class itself, otherwise
    // binding throws before the constructor finishes.
    target.renewOfficeSecondScreen = Utils.findRequiredViewAsType(source, R.id.second_view, "field 'renewOfficeSecondScreen'", RenewOfficeSecondScreen.class);
  }

  /**
   * Marked CallSuper, so any override must call this method for the fields to be cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RenewOfficeView target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind() call fails at the check above.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the target stops referencing its
    // views; reading any of them after unbinding yields null.
    target.toolbar = null;
    target.duration = null;
    target.recipientName = null;
    target.recipientId = null;
    target.phoneNum = null;
    target.email = null;
    target.fedexAddress = null;
    target.firstLabel = null;
    target.FirstAttached = null;
    target.deleteFirstAttach = null;
    target.secondLabel = null;
    target.secondAttached = null;
    target.deleteSecondAttach = null;
    target.thirdLabel = null;
    target.thirdAttached = null;
    target.deleteThirdAttach = null;
    target.fourthLabel = null;
    target.fourthAttached = null;
    target.deleteFourthAttach = null;
    target.submit = null;
    target.loading = null;
    target.cardViewError = null;
    target.noData = null;
    target.container = null;
    target.location = null;
    target.fedexContainer = null;
    target.mandatoryFieldsContainer = null;
    target.branchName = null;
    target.engLabel = null;
    target.firstEngContainer = null;
    target.secondEngLabel = null;
    target.secondEngContainer = null;
    target.thirdContainer = null;
    target.fourthContainer = null;
    target.appBarLayout = null;
    target.nestedScrollView = null;
    target.renewOfficeSecondScreen = null;
  }
}
