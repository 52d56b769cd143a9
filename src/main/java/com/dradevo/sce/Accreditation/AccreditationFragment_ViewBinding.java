/*
 * Connects AccreditationFragment's annotated fields to views in its inflated layout, and later
 * lets them go. The constructor looks up four views by id inside source and writes each one
 * straight into the fragment, so the fragment can use them only after this object is built. unbind
 * nulls those fields and drops the fragment reference, so it can be called once.
 */
package com.dradevo.sce.Accreditation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

/**
 * Binds the toolbar, title, pager and tabs of AccreditationFragment.
 */
public class AccreditationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings are already gone.
   */
  private AccreditationFragment target;

  @UiThread
  public AccreditationFragment_ViewBinding(AccreditationFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing or the view has
    // another class, so a layout mismatch fails at binding time instead of showing up as a null
    // later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccreditationFragment target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
