/*
 * Connects the six TextView fields of a CouncilListAdapter row holder to the views with matching
 * ids in the row layout, and nulls them again on unbind. The constructor runs through
 * ButterKnife.bind in the holder, and unbind may run once per binding.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class CouncilListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouncilListAdapter.MyViewHolder target;

  @UiThread
  public CouncilListAdapter$MyViewHolder_ViewBinding(CouncilListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView, and
    // names the field in the message. A layout change therefore surfaces when the row is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.members = Utils.findRequiredViewAsType(source, R.id.members_value, "field 'members'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date_value, "field 'endDate'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'startDate'", TextView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.district_value, "field 'district'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city_value, "field 'city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouncilListAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.members = null;
    target.endDate = null;
    target.startDate = null;
    target.district = null;
    target.city = null;
  }
}
