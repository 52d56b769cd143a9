/*
 * Binds the radio button and the separator of an OfficeListDialogAdapter row from the row view,
 * and nulls them on unbind. The separator is fetched as a plain View with no type check, while the
 * radio button must be an AppCompatRadioButton. unbind may run only once, since a second call
 * finds the target cleared and throws.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class OfficeListDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfficeListDialogAdapter.MyViewHolder target;

  @UiThread
  public OfficeListDialogAdapter$MyViewHolder_ViewBinding(OfficeListDialogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.officeCategoryItem = Utils.findRequiredViewAsType(source, R.id.office_category_item, "field 'officeCategoryItem'", AppCompatRadioButton.class);
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeListDialogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeCategoryItem = null;
    target.seperator = null;
  }
}
