/*
 * Binds the eight views of one registration row into a MyCoursesAdapter.MyViewHolder and releases
 * them again. ButterKnife.bind in the holder's constructor reaches the constructor here, which
 * looks each view up by id under the given source view and stores it in the matching holder field.
 * unbind must come after it and at most once.
 */
package com.dradevo.sce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

/**
 * Fills the registered course row holder's fields from my_courses_item.
 */
public class MyCoursesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCoursesAdapter.MyViewHolder target;

  @UiThread
  public MyCoursesAdapter$MyViewHolder_ViewBinding(MyCoursesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the row or the view
    // has another type, so the layout must carry all eight ids.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.creation, "field 'creationDate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date_value, "field 'endDate'", TextView.class);
    target.expirationDate = Utils.findRequiredViewAsType(source, R.id.expiration_date, "field 'expirationDate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursesAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseName = null;
    target.creationDate = null;
    target.address = null;
    target.startDate = null;
    target.endDate = null;
    target.expirationDate = null;
    target.price = null;
    target.rate = null;
  }
}
