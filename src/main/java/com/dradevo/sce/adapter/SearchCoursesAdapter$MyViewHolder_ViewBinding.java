/*
 * Binds nine TextViews of a course result row into SearchCoursesAdapter.MyViewHolder.
 * ButterKnife.bind in the holder's constructor reaches the constructor, which finds each view by
 * id below the row view and stores it. unbind is the reverse and may run once.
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
 * Fills the course result row holder's fields from search_courses_item.
 */
public class SearchCoursesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchCoursesAdapter.MyViewHolder target;

  @UiThread
  public SearchCoursesAdapter$MyViewHolder_ViewBinding(SearchCoursesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the row layout or is
    // not a TextView, so all nine ids must be present.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date_value, "field 'endDate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceForNonSaudi = Utils.findRequiredViewAsType(source, R.id.price_for_non_saudi_value, "field 'priceForNonSaudi'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    // details is read as a TextView here, and the adapter hangs its click listener on it.
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCoursesAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, a repeated unbind throws.
    this.target = null;

    target.courseName = null;
    target.city = null;
    target.startDate = null;
    target.endDate = null;
    target.address = null;
    target.price = null;
    target.priceForNonSaudi = null;
    target.gender = null;
    target.details = null;
  }
}
