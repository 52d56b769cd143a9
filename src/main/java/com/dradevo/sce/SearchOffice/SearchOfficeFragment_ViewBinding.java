/*
 * Connects SearchOfficeFragment's annotated fields and click handlers to views in the inflated
 * layout, and undoes this in unbind. The constructor finds each required view by id and casts it
 * to the field's type. For a clickable view it keeps the view in a field and sets a debouncing
 * listener that calls the matching fragment method. unbind works only once: it nulls the
 * fragment's view fields and detaches the listeners, and a second call throws
 * IllegalStateException.
 */
package com.dradevo.sce.SearchOffice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class SearchOfficeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a repeated call.
   */
  private SearchOfficeFragment target;

  private View view2131755379;

  private View view2131755199;

  private View view2131755381;

  private View view2131755375;

  private View view2131755371;

  @UiThread
  public SearchOfficeFragment_ViewBinding(final SearchOfficeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text describes the binding and is used in the error raised when the id is absent
    // from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.choose_district, "field 'districtName' and method 'onDistrictClicked'");
    target.districtName = Utils.castView(view, R.id.choose_district, "field 'districtName'", TextView.class);
    view2131755379 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistrictClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.office_category, "field 'officeCategory' and method 'onOfficeCategoryClicked'");
    target.officeCategory = Utils.castView(view, R.id.office_category, "field 'officeCategory'", TextView.class);
    view2131755199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficeCategoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_city, "field 'cityName' and method 'onCityClicked'");
    target.cityName = Utils.castView(view, R.id.choose_city, "field 'cityName'", TextView.class);
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.general_search, "field 'generalSearch' and method 'onGeneralSearchClicked'");
    target.generalSearch = Utils.castView(view, R.id.general_search, "field 'generalSearch'", TextView.class);
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneralSearchClicked();
      }
    });
    // These views take no click handler, so only the field is set.
    target.LicenseNumberOrOfficeName = Utils.findRequiredViewAsType(source, R.id.license_number_or_office_name, "field 'LicenseNumberOrOfficeName'", EditText.class);
    target.searchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'searchHint'", TextView.class);
    target.districtContainer = Utils.findRequiredViewAsType(source, R.id.district_container, "field 'districtContainer'", CardView.class);
    target.cityContainer = Utils.findRequiredViewAsType(source, R.id.city_container, "field 'cityContainer'", CardView.class);
    target.officeContainer = Utils.findRequiredViewAsType(source, R.id.office_container, "field 'officeContainer'", CardView.class);
    // The search button has no field, and the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearchClicked'");
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOfficeFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.districtName = null;
    target.officeCategory = null;
    target.cityName = null;
    target.generalSearch = null;
    target.LicenseNumberOrOfficeName = null;
    target.searchHint = null;
    target.districtContainer = null;
    target.cityContainer = null;
    target.officeContainer = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755199.setOnClickListener(null);
    view2131755199 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
  }
}
