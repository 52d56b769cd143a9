/*
 * Binds the five TextViews of a ListOfBranchesAdapter row by looking each one up by id in the row
 * view, and clears them again on unbind. The constructor must run first, with the inflated row as
 * source. unbind then works only once, because it nulls the stored target and a second call finds
 * null and throws.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class ListOfBranchesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ListOfBranchesAdapter.MyViewHolder target;

  @UiThread
  public ListOfBranchesAdapter$MyViewHolder_ViewBinding(ListOfBranchesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type makes the lookup fail
    // instead of leaving the field null, and the quoted text names the field in that failure.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.members = Utils.findRequiredViewAsType(source, R.id.members_value, "field 'members'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date_value, "field 'endDate'", TextView.class);
    target.kind = Utils.findRequiredViewAsType(source, R.id.kind_value, "field 'kind'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'startDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOfBranchesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.members = null;
    target.endDate = null;
    target.kind = null;
    target.startDate = null;
  }
}
