/*
 * Binds the e-service holder's title TextView by id and clears it in unbind. A missing view throws
 * when the holder is built, and a second unbind throws.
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
 * Fills the e-service row holder's title.
 */
public class EServicesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EServicesAdapter.MyViewHolder target;

  @UiThread
  public EServicesAdapter$MyViewHolder_ViewBinding(EServicesAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Fails immediately if membership_title_item has no TextView with id title.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EServicesAdapter.MyViewHolder target = this.target;
    // The already-cleared check makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
