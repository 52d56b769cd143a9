/*
 * Assigns the five TextView fields of an EngineerSearchResultAdapter row holder from the inflated
 * row when ButterKnife.bind runs, and clears them on unbind. Each field name and id pair mirrors
 * the @BindView annotations in the holder.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class EngineerSearchResultAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EngineerSearchResultAdapter.MyViewHolder target;

  @UiThread
  public EngineerSearchResultAdapter$MyViewHolder_ViewBinding(
      EngineerSearchResultAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws at once, with the quoted field name in
    // the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.membershipStatus = Utils.findRequiredViewAsType(source, R.id.membership_status, "field 'membershipStatus'", TextView.class);
    target.membershipNumber = Utils.findRequiredViewAsType(source, R.id.membership_number, "field 'membershipNumber'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.membership_expiration_date, "field 'expirationDate'", TextView.class);
    target.membershipDegree = Utils.findRequiredViewAsType(source, R.id.membership_degree, "field 'membershipDegree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineerSearchResultAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a repeat call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.membershipStatus = null;
    target.membershipNumber = null;
    target.expirationDate = null;
    target.membershipDegree = null;
  }
}
