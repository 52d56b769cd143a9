/*
 * Binds the update-profile fragment to its inflated layout: it finds each required view by id,
 * stores typed references on the fragment, and routes clicks and text edits to the fragment's
 * handler methods. The constructor keeps its own reference to every view that gets a listener, so
 * that unbind can detach those listeners later. After unbind, the fragment's bound fields are
 * null, and a second unbind call throws because the target has already been cleared.
 */
package com.dradevo.sce.updateProfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it stays set until unbind runs, and null means the bindings are gone.
   */
  private UpdateProfileFragment target;

  /**
   * These view references exist only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View userProfileView;
  private View emailView;
  /**
   * The watcher instance is kept because removeTextChangedListener must receive the same object
   * that was added.
   */
  private TextWatcher emailTextWatcher;
  private View phoneNumView;
  private TextWatcher phoneNumTextWatcher;
  private View saveView;
  private View changePasswordView;

  @UiThread
  public UpdateProfileFragment_ViewBinding(final UpdateProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.user_profile, "field 'userProfile' and method 'onPhotoClicked'");
    target.userProfile = Utils.castView(view, R.id.user_profile, "field 'userProfile'", CircleImageView.class);
    userProfileView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the photo flow
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onTextChanged'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", EditText.class);
    emailView = view;
    // Only onTextChanged forwards to the fragment, once per edit such as each keystroke; the other
    // two callbacks do nothing.
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_num, "field 'phoneNum' and method 'onPhoneTextChanged'");
    target.phoneNum = Utils.castView(view, R.id.phone_num, "field 'phoneNum'", EditText.class);
    phoneNumView = view;
    phoneNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // This view is bound only to a click method and has no field on the fragment, so only the
    // local reference is kept.
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onChangePasswordClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails at the check above
    // instead of touching null views.
    this.target = null;

    target.userProfile = null;
    target.loading = null;
    target.toolbar = null;
    target.email = null;
    target.phoneNum = null;
    target.save = null;

    // Listeners are detached so the views no longer hold the anonymous classes that reference the
    // fragment.
    userProfileView.setOnClickListener(null);
    userProfileView = null;
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    ((TextView) phoneNumView).removeTextChangedListener(phoneNumTextWatcher);
    phoneNumTextWatcher = null;
    phoneNumView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
