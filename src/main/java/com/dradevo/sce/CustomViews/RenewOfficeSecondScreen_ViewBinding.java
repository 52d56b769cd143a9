/*
 * Looks up each view field of RenewOfficeSecondScreen by id inside a source view and assigns it,
 * then clears them all again on unbind. The constructor does every lookup eagerly, so a layout
 * that lacks one of these ids, or holds one with another view type, fails at construction rather
 * than on first use. The instance keeps the bound target until unbind, which may run only once.
 * After that the target's view fields are null and the binding no longer refers to the target.
 * Both constructors and unbind are meant for the UI thread.
 */
package com.dradevo.sce.CustomViews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class RenewOfficeSecondScreen_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind uses it as its already-cleared flag.
   */
  private RenewOfficeSecondScreen target;

  @UiThread
  public RenewOfficeSecondScreen_ViewBinding(RenewOfficeSecondScreen target) {
    // The target is itself the view searched, so every id is resolved within the target's own
    // subtree.
    this(target, target);
  }

  @UiThread
  public RenewOfficeSecondScreen_ViewBinding(RenewOfficeSecondScreen target, View source) {
    // Stored before any lookup, so if a lookup below throws, the fields assigned before it stay
    // set on the target.
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent under source or the view found
    // is not of the given class. The quoted field name only feeds that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbarSecond, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
    target.branchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branchName'", TextView.class);
    target.engLabel = Utils.findRequiredViewAsType(source, R.id.eng_label, "field 'engLabel'", TextView.class);
    // recipientName and recipientId here are read by RenewOfficeView.getOfficeBody as membership
    // numbers, not as a name or an id. They are sent as the first and second numbers, or
    // recipientName alone is sent as the civil number for two office types.
    target.recipientName = Utils.findRequiredViewAsType(source, R.id.recipient_name, "field 'recipientName'", EditText.class);
    target.firstEngContainer = Utils.findRequiredViewAsType(source, R.id.first_eng_container, "field 'firstEngContainer'", LinearLayout.class);
    target.managerContainer = Utils.findRequiredViewAsType(source, R.id.manager_container, "field 'managerContainer'", LinearLayout.class);
    target.secondEngLabel = Utils.findRequiredViewAsType(source, R.id.second_eng_label, "field 'secondEngLabel'", TextView.class);
    target.recipientId = Utils.findRequiredViewAsType(source, R.id.recipient_id, "field 'recipientId'", EditText.class);
    target.secondEngContainer = Utils.findRequiredViewAsType(source, R.id.second_eng_container, "field 'secondEngContainer'", LinearLayout.class);
    // Ids such as first_label, branch_name, recipient_id and container also appear in
    // RenewOfficeView's bindings. Because these lookups are scoped to source, they resolve to the
    // views inside this screen.
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.first_label, "field 'firstLabel'", TextView.class);
    // The attachment text ids from _first_attached to _fourth_attached, and _fourth_label, carry a
    // leading underscore, unlike the first_attached ids bound by RenewOfficeView. From
    // fifth_attached onward the underscore is dropped again.
    target.FirstAttached = Utils.findRequiredViewAsType(source, R.id._first_attached, "field 'FirstAttached'", TextView.class);
    target.deleteFirstAttach = Utils.findRequiredViewAsType(source, R.id.delete_first_attach, "field 'deleteFirstAttach'", ImageView.class);
    target.secondLabel = Utils.findRequiredViewAsType(source, R.id.second_label, "field 'secondLabel'", TextView.class);
    target.secondAttached = Utils.findRequiredViewAsType(source, R.id._second_attached, "field 'secondAttached'", TextView.class);
    target.deleteSecondAttach = Utils.findRequiredViewAsType(source, R.id.delete_second_attach, "field 'deleteSecondAttach'", ImageView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.third_label, "field 'thirdLabel'", TextView.class);
    target.thirdAttached = Utils.findRequiredViewAsType(source, R.id._third_attached, "field 'thirdAttached'", TextView.class);
    target.deleteThirdAttach = Utils.findRequiredViewAsType(source, R.id.delete_third_attach, "field 'deleteThirdAttach'", ImageView.class);
    target.fourthLabel = Utils.findRequiredViewAsType(source, R.id._fourth_label, "field 'fourthLabel'", TextView.class);
    target.fourthAttached = Utils.findRequiredViewAsType(source, R.id._fourth_attached, "field 'fourthAttached'", TextView.class);
    target.deleteFourthAttach = Utils.findRequiredViewAsType(source, R.id.delete_fourth_attach, "field 'deleteFourthAttach'", ImageView.class);
    target.fifthLabel = Utils.findRequiredViewAsType(source, R.id.fifth_label, "field 'fifthLabel'", TextView.class);
    target.fifthAttached = Utils.findRequiredViewAsType(source, R.id.fifth_attached, "field 'fifthAttached'", TextView.class);
    target.deleteFifthAttach = Utils.findRequiredViewAsType(source, R.id.delete_fifth_attach, "field 'deleteFifthAttach'", ImageView.class);
    target.sixthLabel = Utils.findRequiredViewAsType(source, R.id.sixth_label, "field 'sixthLabel'", TextView.class);
    target.sixthAttached = Utils.findRequiredViewAsType(source, R.id.sixth_attached, "field 'sixthAttached'", TextView.class);
    target.deleteSixthAttach = Utils.findRequiredViewAsType(source, R.id.delete_sixth_attach, "field 'deleteSixthAttach'", ImageView.class);
    target.seventhLabel = Utils.findRequiredViewAsType(source, R.id.seventh_label, "field 'seventhLabel'", TextView.class);
    target.seventhAttached = Utils.findRequiredViewAsType(source, R.id.seventh_attached, "field 'seventhAttached'", TextView.class);
    target.deleteSeventhAttach = Utils.findRequiredViewAsType(source, R.id.delete_seventh_attach, "field 'deleteSeventhAttach'", ImageView.class);
    target.eightLabel = Utils.findRequiredViewAsType(source, R.id.eight_label, "field 'eightLabel'", TextView.class);
    target.eightAttached = Utils.findRequiredViewAsType(source, R.id.eight_attached, "field 'eightAttached'", TextView.class);
    target.deleteEightAttach = Utils.findRequiredViewAsType(source, R.id.delete_eight_attach, "field 'deleteEightAttach'", ImageView.class);
    target.ninthLabel = Utils.findRequiredViewAsType(source, R.id.ninth_label, "field 'ninthLabel'", TextView.class);
    target.ninthAttached = Utils.findRequiredViewAsType(source, R.id.ninth_attached, "field 'ninthAttached'", TextView.class);
    target.deleteNinthAttach = Utils.findRequiredViewAsType(source, R.id.delete_ninth_attach, "field 'deleteNinthAttach'", ImageView.class);
    // The field is named submit, but it is bound to submit_period, the id RenewOfficeFragment
    // clicks. The row containers below carry the ids of the fragment's slots 5 to 13.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit_period, "field 'submit'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // Each container field is offset by four from its id. firstAttachedContainer takes
    // fifth_attached_container_second_screen, sixthAttachedContainer takes
    // tenth_attached_container, and ninthAttachedContainer takes thirteenth. Only the first of
    // these ids carries the _second_screen suffix.
    target.firstAttachedContainer = Utils.findRequiredViewAsType(source, R.id.fifth_attached_container_second_screen, "field 'firstAttachedContainer'", LinearLayout.class);
    target.secondAttachedContainer = Utils.findRequiredViewAsType(source, R.id.sixth_attached_container, "field 'secondAttachedContainer'", LinearLayout.class);
    target.thirdAttachedContainer = Utils.findRequiredViewAsType(source, R.id.seventh_attached_container, "field 'thirdAttachedContainer'", LinearLayout.class);
    target.fourthAttachedContainer = Utils.findRequiredViewAsType(source, R.id.eight_attached_container, "field 'fourthAttachedContainer'", LinearLayout.class);
    target.fifthAttachedContainer = Utils.findRequiredViewAsType(source, R.id.ninth_attached_container, "field 'fifthAttachedContainer'", LinearLayout.class);
    target.sixthAttachedContainer = Utils.findRequiredViewAsType(source, R.id.tenth_attached_container, "field 'sixthAttachedContainer'", LinearLayout.class);
    target.seventhAttachedContainer = Utils.findRequiredViewAsType(source, R.id.eleventh_attached_container, "field 'seventhAttachedContainer'", LinearLayout.class);
    target.eightAttachedContainer = Utils.findRequiredViewAsType(source, R.id.twelveth_attached_container, "field 'eightAttachedContainer'", LinearLayout.class);
    target.ninthAttachedContainer = Utils.findRequiredViewAsType(source, R.id.thirteenth_attached_container, "field 'ninthAttachedContainer'", LinearLayout.class);
    // managerId is read by getOfficeBody only when the office type is outside three listed types
    // and at least two branches share the manager.
    target.managerId = Utils.findRequiredViewAsType(source, R.id.manager_id, "field 'managerId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewOfficeSecondScreen target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; from here on the binding counts as unbound and keeps no reference to the
    // screen.
    this.target = null;

    // Nulling every field releases the screen's hold on these views, so code that reads them after
    // unbind gets null.
    target.toolbar = null;
    target.loading = null;
    target.noData = null;
    target.cardViewError = null;
    target.branchName = null;
    target.engLabel = null;
    target.recipientName = null;
    target.firstEngContainer = null;
    target.managerContainer = null;
    target.secondEngLabel = null;
    target.recipientId = null;
    target.secondEngContainer = null;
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
    target.fifthLabel = null;
    target.fifthAttached = null;
    target.deleteFifthAttach = null;
    target.sixthLabel = null;
    target.sixthAttached = null;
    target.deleteSixthAttach = null;
    target.seventhLabel = null;
    target.seventhAttached = null;
    target.deleteSeventhAttach = null;
    target.eightLabel = null;
    target.eightAttached = null;
    target.deleteEightAttach = null;
    target.ninthLabel = null;
    target.ninthAttached = null;
    target.deleteNinthAttach = null;
    target.submit = null;
    target.container = null;
    target.firstAttachedContainer = null;
    target.secondAttachedContainer = null;
    target.thirdAttachedContainer = null;
    target.fourthAttachedContainer = null;
    target.fifthAttachedContainer = null;
    target.sixthAttachedContainer = null;
    target.seventhAttachedContainer = null;
    target.eightAttachedContainer = null;
    target.ninthAttachedContainer = null;
    target.managerId = null;
  }
}
