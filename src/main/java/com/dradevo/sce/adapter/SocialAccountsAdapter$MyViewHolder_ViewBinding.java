/*
 * Binds the title and description TextViews of one social account row into
 * SocialAccountsAdapter.MyViewHolder when ButterKnife.bind runs in the holder's constructor.
 * unbind clears them and works only once.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

/**
 * Fills the SocialAccountsAdapter holder's fields from its item view.
 */
public class SocialAccountsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SocialAccountsAdapter.MyViewHolder target;

  @UiThread
  public SocialAccountsAdapter$MyViewHolder_ViewBinding(SocialAccountsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Both ids must exist as TextViews in the row, or the lookup throws naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialAccountsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
