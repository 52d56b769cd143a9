/*
 * Sets the ticketing fragment's toolbar, title, pager and tab layout from the root view and clears
 * the four fields in unbind(). Only fields are bound here; no clicks are routed.
 */
package com.dradevo.sce.TicketingSystem;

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

public class TicketingSystemFragment_ViewBinding implements Unbinder {
  private TicketingSystemFragment target;

  @UiThread
  public TicketingSystemFragment_ViewBinding(TicketingSystemFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if any of the four ids is missing from the layout or has a
    // different view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketingSystemFragment target = this.target;
    // A second unbind() throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
