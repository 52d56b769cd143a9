/*
 * Binds the courses hub's tab layout, pager, title and toolbar into CousesFragment from its
 * inflated layout, and releases them on unbind. The constructor must run before the fragment uses
 * these fields. unbind both nulls them and forgets the fragment, which makes a second unbind
 * throw.
 */
package com.dradevo.sce.Courses;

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
 * Assigns the courses hub's tab bar, pager, title and toolbar, and clears them on unbind.
 */
public class CousesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses that to reject repeat calls.
   */
  private CousesFragment target;

  @UiThread
  public CousesFragment_ViewBinding(CousesFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is not
    // of the given class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CousesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what turns a second unbind into an exception.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
    target.toolbar = null;
  }
}
