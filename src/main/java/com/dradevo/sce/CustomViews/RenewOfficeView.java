/*
 * A custom RelativeLayout that inflates its own layout into itself, binds its child views and
 * drives a two-step renewal form. The first step is the app bar and scroll content, and the second
 * is the embedded RenewOfficeSecondScreen; showFirstView and showSecondView swap between them by
 * visibility. Callers switch between the courier address field and the recipient fields, check
 * input with the validate and isValid methods, and then call getOfficeBody. That method reads text
 * from both steps into a RenewOfficeBody. Toolbar back presses go to the OnClicked handler set
 * through initCallbacks.
 */
package com.dradevo.sce.CustomViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.R;
import com.dradevo.sce.Utils.RenewIDs;
import com.dradevo.sce.models.renewOffice.CanRenewModel;
import com.dradevo.sce.models.renewOffice.RenewOfficeBody;
import com.wang.avi.AVLoadingIndicatorView;

public class RenewOfficeView extends RelativeLayout {

  /**
   * Used with String.matches, so the whole string must be 05 followed by exactly eight digits. For
   * example, 0512345678 passes, while 051234567 and 05123456789 fail.
   */
  private final String ksaPhoneRegex = "^05\\d{8}";
  LayoutInflater mInflater;
  @BindView(R.id.myToolbar) Toolbar toolbar;
  @BindView(R.id.loading) public AVLoadingIndicatorView loading;
  @BindView(R.id.no_data) TextView noData;
  @BindView(R.id.card_view_error) CardView cardViewError;
  @BindView(R.id.mandatory_fields_container) View mandatoryFieldsContainer;
  @BindView(R.id.submit) TextView submit;
  @BindView(R.id.email) EditText email;
  @BindView(R.id.recipient_id) EditText recipientId;
  @BindView(R.id.phone_num) EditText phoneNum;
  @BindView(R.id.recipient_name) EditText recipientName;
  @BindView(R.id.address_container) View fedexContainer;
  @BindView(R.id.fedex_address) EditText fedexAddress;
  @BindView(R.id.appbar) AppBarLayout appBarLayout;
  @BindView(R.id.duration) TextView duration;
  @BindView(R.id.location) TextView location;
  @BindView(R.id.content) NestedScrollView nestedScrollView;
  @BindView(R.id.second_view) public RenewOfficeSecondScreen renewOfficeSecondScreen;
  @BindView(R.id.first_label) TextView firstLabel;
  @BindView(R.id.second_label) TextView secondLabel;
  @BindView(R.id.third_label) TextView thirdLabel;
  @BindView(R.id.fourth_label) TextView fourthLabel;
  @BindView(R.id.first_attached) public TextView FirstAttached;
  @BindView(R.id.second_attached) public TextView secondAttached;
  @BindView(R.id.third_attached) public TextView thirdAttached;
  @BindView(R.id.fourth_attached) public TextView fourthAttached;
  @BindView(R.id.container) View container;
  @BindView(R.id.branch_name) TextView branchName;
  @BindView(R.id.eng_label) TextView engLabel;
  @BindView(R.id.first_eng_container) LinearLayout firstEngContainer;
  @BindView(R.id.second_eng_label) TextView secondEngLabel;
  @BindView(R.id.second_eng_container) LinearLayout secondEngContainer;
  @BindView(R.id.third_container) LinearLayout thirdContainer;
  @BindView(R.id.fourth_container) LinearLayout fourthContainer;
  @BindView(R.id.delete_first_attach) ImageView deleteFirstAttach;
  @BindView(R.id.delete_second_attach) ImageView deleteSecondAttach;
  @BindView(R.id.delete_third_attach) ImageView deleteThirdAttach;
  @BindView(R.id.delete_fourth_attach) ImageView deleteFourthAttach;
  private OnClicked onClicked;

  public RenewOfficeView(Context context) {
    super(context);
    initView();
  }

  public RenewOfficeView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public RenewOfficeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {

    mInflater = LayoutInflater.from(this.getContext());
    // With attachToRoot true, the layout's children are added to this view and the call returns
    // this view, so v is this view itself.
    View v = mInflater.inflate(R.layout.renew_office_custom_view, this, true);
    ButterKnife.bind(this, v);

    // The view starts on the first step; the second step stays hidden until showSecondView runs.
    renewOfficeSecondScreen.setVisibility(View.GONE);

    toolbar.setNavigationIcon(R.drawable.ic_back);

    toolbar.setNavigationOnClickListener (new OnClickListener() {
      @Override
      public void onClick(View v) {
        // onClicked is read at click time, so initCallbacks must have run before the user can tap
        // the navigation icon.
        onClicked.onToolbarClicked();
      }
    });

  }

  /**
   * Only the app bar, the scroll content and the second screen change here. The error card, the
   * container and the loading indicator keep their current state.
   */
  public void showSecondView(){
    appBarLayout.setVisibility(View.GONE);
    nestedScrollView.setVisibility(View.GONE);
    renewOfficeSecondScreen.setVisibility(View.VISIBLE);

  }

  public void showFirstView(){
    appBarLayout.setVisibility(View.VISIBLE);
    nestedScrollView.setVisibility(View.VISIBLE);
    renewOfficeSecondScreen.setVisibility(View.GONE);
  }

  public void initCallbacks(OnClicked onClicked) {
    this.onClicked = onClicked;
  }

  /**
   * Unlike the String overload below, this one also hides the loading indicator and always shows
   * the connection message.
   */
  public void showErrorCard() {
    cardViewError.setVisibility(VISIBLE);
    noData.setText(getContext().getString(R.string.check_internet));
    loading.hide();
  }

  public void setSelectedLocation(String selectedLocation) {
    location.setText(selectedLocation);
  }

  /**
   * The two containers are shown one at a time. But getOfficeBody picks its fields from placeId
   * and validateEditTexts picks them from its flag, so callers must keep all three consistent.
   */
  public void showFedexOptions() {
    fedexContainer.setVisibility(View.VISIBLE);
    mandatoryFieldsContainer.setVisibility(View.GONE);
  }

  public void showCitiesOptions() {
    fedexContainer.setVisibility(View.GONE);
    mandatoryFieldsContainer.setVisibility(View.VISIBLE);
  }

  public void showContainer() {
    container.setVisibility(VISIBLE);
  }

  public void hideContainer() {
    container.setVisibility(GONE);
  }

  public void setSelectedDuration(String selectedDuration) {
    duration.setText(selectedDuration);
  }

  public void setSubmitText(String msg) {
    submit.setText(msg);
  }

  public void showErrorCard(String msg) {
    cardViewError.setVisibility(VISIBLE);
    noData.setText(msg);
  }

  /**
   * Stops at the first empty field and returns false. Views that are not TextViews are skipped, so
   * with no views, or only non-text views, the result is true. EditText is a TextView subclass, so
   * both branches apply the same length test.
   */
  private boolean viewsValidation(View... views) {

    boolean allValid = false;
    for (View view : views) {
      if (view instanceof EditText) {
        if (((EditText) view).getText().length() < 1) {
          return allValid;
        }
      }
      else if (view instanceof TextView) {
        if (((TextView) view).getText().length() < 1) {
          return allValid;
        }
      }
    }
    allValid = true;
    return allValid;
  }

  /**
   * Checks only the four attachment texts of the first step; the second screen's attachment views
   * are not examined here.
   */
  public boolean validateAttachedViews(){
    return viewsValidation(FirstAttached,
        secondAttached,
        thirdAttached,
        fourthAttached);
  }

  /**
   * In the courier case only the address must be non-empty. Otherwise all four recipient fields
   * must be non-empty, and format checks are left to isValidEmail and isValidPhoneNumber.
   */
  public boolean validateEditTexts(boolean isFedex) {
    if (isFedex)
      return viewsValidation(fedexAddress);
    else
      return viewsValidation(recipientName,
      recipientId,
      phoneNum,
      email);
  }

  public RenewOfficeBody getOfficeBody(String officeId,
      String officeTypeId,
      String renewalPeriod,
      CanRenewModel canRenewModel,
      String placeId) {
    RenewOfficeBody renewOfficeBody = new RenewOfficeBody();
    renewOfficeBody.setOfficeId(officeId);
    renewOfficeBody.setOfficeTypeId(officeTypeId);
    renewOfficeBody.setRenewalPeriod(renewalPeriod);

    // placeId must be non-null. The one literal value selects the courier address, and any other
    // value sends the recipient name, id, mobile and email instead. Both paths record placeId.
    if (!placeId.equals("961110003")) {
      renewOfficeBody.setRecipientsName(recipientName.getText().toString());
      renewOfficeBody.setRecipientsId(recipientId.getText().toString());
      renewOfficeBody.setRecipientsMobile(phoneNum.getText().toString());
      renewOfficeBody.setRecipientsEmail(email.getText().toString());
      renewOfficeBody.setPlaceReceiptLicense(placeId);
    }
    else {
      renewOfficeBody.setFedexAddress(fedexAddress.getText().toString());
      renewOfficeBody.setPlaceReceiptLicense(placeId);

    }

    // For the two listed office types, the second screen's recipientName is sent as the civil
    // membership number. For every other type, recipientName and recipientId become the first and
    // second membership numbers.
    if (!officeTypeId.equals(RenewIDs.fa7s_5arasana_mawad)
        && !officeTypeId.equals(RenewIDs.fa7s_torba_asasat)) {
      renewOfficeBody.setFirstMembershipNumber(renewOfficeSecondScreen.recipientName.getText()
          .toString());
      renewOfficeBody.setSecondMembershipNumber(renewOfficeSecondScreen.recipientId.getText()
          .toString());
    }
    else {
      renewOfficeBody.setCivilMembershipNumber(
          renewOfficeSecondScreen.recipientName.getText().toString());
    }

    // The manager number is added only when the type is outside these three and at least two
    // branches share the manager; a count of 1 leaves it unset. canRenewModel is dereferenced only
    // after all three type checks pass.
    if (!officeTypeId.equals(RenewIDs.fa7s_torba_5arasana) &&
        !officeTypeId.equals(RenewIDs.fa7s_5arasana_mawad) &&
        !officeTypeId.equals(RenewIDs.fa7s_torba_asasat) &&
        canRenewModel.getBranchesWithSameManager() >= 2) {

      renewOfficeBody.setManagerMembershipNumber(renewOfficeSecondScreen.managerId.getText()
          .toString());
    }
    return renewOfficeBody;
  }

  /**
   * matches() requires the whole text to fit the pattern, so leading or trailing spaces make it
   * fail.
   */
  public boolean isValidEmail() {
    return Patterns.EMAIL_ADDRESS.matcher(email.getText()
        .toString()).matches();
  }

  public boolean isValidPhoneNumber() {
    return phoneNum.getText().toString().matches(ksaPhoneRegex);
  }

    public interface OnClicked {

    /**
     * Called from the toolbar navigation listener set up in initView.
     */
    void onToolbarClicked();
  }

}
