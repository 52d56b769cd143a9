/*
 * Binds the arbitrator holder's name, degree and specialization TextViews from its row view. All
 * three lookups are required, so a row layout missing any of them throws at construction. unbind
 * nulls the three fields once; a repeat call throws.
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
 * Fills the arbitrator row holder's fields.
 */
public class ArbitrationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ArbitrationAdapter.MyViewHolder target;

  @UiThread
  public ArbitrationAdapter$MyViewHolder_ViewBinding(ArbitrationAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", TextView.class);
    // Each lookup also checks the view's type, so a non-TextView under one of these ids fails
    // here.
    target.specialization = Utils.findRequiredViewAsType(source, R.id.specialization, "field 'specialization'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArbitrationAdapter.MyViewHolder target = this.target;
    // A null target marks bindings already cleared; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.degree = null;
    target.specialization = null;
  }
}
