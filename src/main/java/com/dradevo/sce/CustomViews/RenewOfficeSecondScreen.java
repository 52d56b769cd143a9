/*
 * A compound layout that inflates the renewal form's second page into itself and binds its views
 * with ButterKnife. The caller passes the office type and branch count to attachViewsToScreen,
 * which decides how many attachment rows and membership fields are visible and sets the matching
 * flag. The validate methods later check only the fields still visible, so attachViewsToScreen
 * must run first. The toolbar, the attached text views and the flags are public for the code that
 * hosts this view.
 */
package com.dradevo.sce.CustomViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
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
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Second screen of the renewal form: the engineers' membership numbers, the manager's number and
 * up to nine more attachments (rows 1 to 9 are the renew screen's slots 5 to 13). Which of them
 * the office needs is set by attachViewsToScreen, which also sets exactly one send* flag.
 */
public class RenewOfficeSecondScreen extends RelativeLayout {

  /**
   * Public, unlike most bound views here; initView gives it the back icon.
   */
  @BindView(R.id.myToolbarSecond) public Toolbar toolbar;
  @BindView(R.id.loading) AVLoadingIndicatorView loading;
  @BindView(R.id.no_data) TextView noData;
  @BindView(R.id.card_view_error) CardView cardViewError;
  @BindView(R.id.branch_name) TextView branchName;
  @BindView(R.id.eng_label) TextView engLabel;
  @BindView(R.id.recipient_name) EditText recipientName;
  @BindView(R.id.first_eng_container) LinearLayout firstEngContainer;
  @BindView(R.id.manager_container) LinearLayout managerContainer;
  @BindView(R.id.second_eng_label) TextView secondEngLabel;
  @BindView(R.id.recipient_id) EditText recipientId;
  @BindView(R.id.second_eng_container) LinearLayout secondEngContainer;
  @BindView(R.id.first_label) TextView firstLabel;
  @BindView(R.id._first_attached) public TextView FirstAttached;
  @BindView(R.id.delete_first_attach) ImageView deleteFirstAttach;
  @BindView(R.id.second_label) TextView secondLabel;
  @BindView(R.id._second_attached) public TextView secondAttached;
  @BindView(R.id.delete_second_attach) ImageView deleteSecondAttach;
  @BindView(R.id.third_label) TextView thirdLabel;
  @BindView(R.id._third_attached) public TextView thirdAttached;
  @BindView(R.id.delete_third_attach) ImageView deleteThirdAttach;
  @BindView(R.id._fourth_label) TextView fourthLabel;
  @BindView(R.id._fourth_attached) public TextView fourthAttached;
  @BindView(R.id.delete_fourth_attach) ImageView deleteFourthAttach;
  @BindView(R.id.fifth_label) TextView fifthLabel;
  @BindView(R.id.fifth_attached) public TextView fifthAttached;
  @BindView(R.id.delete_fifth_attach) ImageView deleteFifthAttach;
  @BindView(R.id.sixth_label) TextView sixthLabel;
  @BindView(R.id.sixth_attached) public TextView sixthAttached;
  @BindView(R.id.delete_sixth_attach) ImageView deleteSixthAttach;
  @BindView(R.id.seventh_label) TextView seventhLabel;
  @BindView(R.id.seventh_attached) public TextView seventhAttached;
  @BindView(R.id.delete_seventh_attach) ImageView deleteSeventhAttach;
  @BindView(R.id.eight_label) TextView eightLabel;
  @BindView(R.id.eight_attached) public TextView eightAttached;
  @BindView(R.id.delete_eight_attach) ImageView deleteEightAttach;
  @BindView(R.id.ninth_label) TextView ninthLabel;
  @BindView(R.id.ninth_attached) public TextView ninthAttached;
  @BindView(R.id.delete_ninth_attach) ImageView deleteNinthAttach;
  @BindView(R.id.submit_period) TextView submit;
  @BindView(R.id.container) LinearLayout container;
  /**
   * Container fields are offset from their ids: firstAttachedContainer binds the fifth id and so
   * on, up to ninthAttachedContainer on the thirteenth.
   */
  @BindView(R.id.fifth_attached_container_second_screen) LinearLayout firstAttachedContainer;
  @BindView(R.id.sixth_attached_container) LinearLayout secondAttachedContainer;
  @BindView(R.id.seventh_attached_container) LinearLayout thirdAttachedContainer;
  @BindView(R.id.eight_attached_container) LinearLayout fourthAttachedContainer;
  @BindView(R.id.ninth_attached_container) LinearLayout fifthAttachedContainer;
  @BindView(R.id.tenth_attached_container) LinearLayout sixthAttachedContainer;
  @BindView(R.id.eleventh_attached_container) LinearLayout seventhAttachedContainer;
  @BindView(R.id.twelveth_attached_container) LinearLayout eightAttachedContainer;
  @BindView(R.id.thirteenth_attached_container) LinearLayout ninthAttachedContainer;
  @BindView(R.id.manager_id) EditText managerId;

  /**
   * All false until attachViewsToScreen runs; after each call exactly one is true.
   */
  public boolean sendOneAttach, sendThreeAttach, sendFourAttach, sendFiveAttach, sendSixAttach, SendNineAttach;

  public RenewOfficeSecondScreen(Context context) {
    super(context);
    // Every constructor inflates and binds, so the fields are ready whichever constructor the
    // layout inflater or other code uses.
    initView();
  }

  public RenewOfficeSecondScreen(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public RenewOfficeSecondScreen(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // With attachToRoot true, inflate returns this view itself, so ButterKnife searches the tree
    // just added as its children.
    View v = LayoutInflater.from(getContext()).inflate(R.layout.renew_office_second_screen, this, true);
    ButterKnife.bind(this, v);
    toolbar.setNavigationIcon(R.drawable.ic_back);
  }

  /**
   * Shows the fields and attachment rows the office type needs: soil and concrete testing nine
   * rows, materials testing six, soil and foundation testing five (these three labs give one
   * civil engineer's number, the soil and concrete lab two engineers' numbers), safety
   * consultancy four, another office whose manager runs two or more branches three, else one.
   * The manager's number is asked where RenewOfficeView.getOfficeBody sends it.
   */
  public void attachViewsToScreen(String officeTypeId, Integer branchesWithSameManager, String durationValue) {
    // officeTypeId must be non-null, since equals is called on it; civil holds for
    // fa7s_5arasana_mawad and fa7s_torba_asasat, and lab adds fa7s_torba_5arasana.
    boolean civil = officeTypeId.equals(RenewIDs.fa7s_5arasana_mawad) || officeTypeId.equals(RenewIDs.fa7s_torba_asasat);
    boolean lab = civil || officeTypeId.equals(RenewIDs.fa7s_torba_5arasana);
    // A null branch count counts as fewer than two, and the null check comes before the
    // comparison, so it never unboxes null; labs never get the manager field.
    boolean manager = !lab && branchesWithSameManager != null && branchesWithSameManager >= 2;
    // Type checks come before the manager case. For example, estesharat_salama gives 4 rows
    // whatever the count. Another type with a count of 3 gives manager true and 3 rows, and the
    // same type with null or 1 gives 1.
    int rows = officeTypeId.equals(RenewIDs.fa7s_torba_5arasana) ? 9 : officeTypeId.equals(RenewIDs.fa7s_5arasana_mawad) ? 6
        : officeTypeId.equals(RenewIDs.fa7s_torba_asasat) ? 5 : officeTypeId.equals(RenewIDs.estesharat_salama) ? 4 : manager ? 3 : 1;
    // rows is always 9, 6, 5, 4, 3 or 1, so each assignment resets a flag left from an earlier
    // call and exactly one ends true.
    sendOneAttach = rows == 1;
    sendThreeAttach = rows == 3;
    sendFourAttach = rows == 4;
    sendFiveAttach = rows == 5;
    sendSixAttach = rows == 6;
    SendNineAttach = rows == 9;
    // Listed in display order, so index i is row i+1 and the first rows entries show; with rows 5
    // the first five are visible and the last four are GONE.
    LinearLayout[] containers = {firstAttachedContainer, secondAttachedContainer, thirdAttachedContainer,
        fourthAttachedContainer, fifthAttachedContainer, sixthAttachedContainer, seventhAttachedContainer,
        eightAttachedContainer, ninthAttachedContainer};
    for (int i = 0; i < containers.length; i++) {
      containers[i].setVisibility(i < rows ? VISIBLE : GONE);
    }
    // Offices in the civil pair get the civil-engineer label on the first field; every other type
    // gets the first-membership label.
    engLabel.setText(civil ? R.string.renew_civil_membership : R.string.renew_first_membership);
    // Traced per case: rows 1 hides both engineer fields; 6 or 5 (civil) shows only the first; 9,
    // 4 and 3 show both.
    firstEngContainer.setVisibility(rows > 1 ? VISIBLE : GONE);
    secondEngContainer.setVisibility(rows > 1 && !civil ? VISIBLE : GONE);
    // Follows manager directly, so it can only be VISIBLE for non-lab offices with two or more
    // branches.
    managerContainer.setVisibility(manager ? VISIBLE : GONE);
  }

  /**
   * A hidden container counts as filled, so fields the office type does not ask for never block
   * validation; any non-zero length passes.
   */
  private static boolean filled(View container, EditText field) {
    return container.getVisibility() != VISIBLE || field.getText().length() > 0;
  }

  /**
   * True when every membership field shown is filled.
   */
  private boolean validateShownFields() {
    // Each field is checked against the container passed with it. With rows 6 only recipientName
    // must be non-empty, and with rows 1 every container is hidden, so this returns true.
    return filled(firstEngContainer, recipientName) && filled(secondEngContainer, recipientId)
        && filled(managerContainer, managerId);
  }

  /**
   * All three validators delegate to the same check, so the visible containers alone decide the
   * result, whatever the row count.
   */
  public boolean validateThree() {
    return validateShownFields();
  }

  public boolean validateFourViews() {
    return validateShownFields();
  }

  public boolean validateNineViews() {
    return validateShownFields();
  }
}
