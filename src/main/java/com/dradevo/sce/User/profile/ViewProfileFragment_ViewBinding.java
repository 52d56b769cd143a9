/*
 * Connects ViewProfileFragment's fields to the views in a source view and routes taps on the
 * edit-profile view to onEditProfileClicked. unbind() later undoes all of it. The constructor runs
 * once per fragment view. Each field is looked up by id and cast to its declared type, and a
 * missing or mistyped view throws at once. unbind() nulls the target first, then every field, then
 * detaches the click listener, so it can succeed only once.
 */
package com.dradevo.sce.User.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewProfileFragment_ViewBinding implements Unbinder {
  private ViewProfileFragment target;

  /**
   * Kept apart from target.editProfile so unbind can still reach the view to remove its listener
   * after the target's fields are nulled.
   */
  private View editProfileView;

  @UiThread
  public ViewProfileFragment_ViewBinding(final ViewProfileFragment target, View source) {
    this.target = target;

    View view;
    target.userProfile = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'userProfile'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.membershipNumber = Utils.findRequiredViewAsType(source, R.id.membership_number, "field 'membershipNumber'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'editProfile' and method 'onEditProfileClicked'");
    target.editProfile = view;
    editProfileView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled, so a quick double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewProfileFragment target = this.target;
    // A null target means unbind already ran; a second call fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfile = null;
    target.name = null;
    target.membershipNumber = null;
    target.email = null;
    target.phoneNum = null;
    target.editProfile = null;
    target.loading = null;

    // Uses the saved view, because target.editProfile was nulled just above.
    editProfileView.setOnClickListener(null);
    editProfileView = null;
  }
}
