/*
 * Connects UpgradeMembershipFragment's annotated fields and click handlers to views found by id in
 * the source view. The constructor fills four fields and attaches click listeners to the save
 * button and the level field. unbind clears all of them and may be called only once.
 */
package com.dradevo.sce.UpgradeMembership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class UpgradeMembershipFragment_ViewBinding implements Unbinder {
  private UpgradeMembershipFragment target;

  private View saveView;
  private View degreeLevelView;

  @UiThread
  public UpgradeMembershipFragment_ViewBinding(final UpgradeMembershipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a description naming the field and the
    // method, so a layout without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    saveView = view;
    // DebouncingOnClickListener forwards clicks to doClick while suppressing rapid repeats, and
    // doClick calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.degree_level, "field 'degreeLevel' and method 'onDegreeClicked'");
    target.degreeLevel = Utils.castView(view, R.id.degree_level, "field 'degreeLevel'", TextView.class);
    degreeLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDegreeClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  /**
   * Clearing target first makes a second unbind throw. The stored views are kept until now so
   * their listeners can be removed, after which the views no longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpgradeMembershipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.toolbar = null;
    target.degreeLevel = null;
    target.loading = null;

    saveView.setOnClickListener(null);
    saveView = null;
    degreeLevelView.setOnClickListener(null);
    degreeLevelView = null;
  }
}
