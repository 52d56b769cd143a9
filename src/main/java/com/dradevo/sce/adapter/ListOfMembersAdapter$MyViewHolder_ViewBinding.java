/*
 * Binds the committee member holder's title and description TextViews by id, throwing if the row
 * layout lacks either one. unbind nulls both once. A second call throws, because the target is
 * already gone.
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
 * Fills the ListOfMembersAdapter holder's fields from its item view.
 */
public class ListOfMembersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListOfMembersAdapter.MyViewHolder target;

  @UiThread
  public ListOfMembersAdapter$MyViewHolder_ViewBinding(ListOfMembersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both views are required, so the shared about_list_item layout must keep both ids.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfMembersAdapter.MyViewHolder target = this.target;
    // A null target means the bindings were already released, and unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
