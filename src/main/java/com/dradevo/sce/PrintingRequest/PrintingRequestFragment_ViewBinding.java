/*
 * Wires the printing form layout into PrintingRequestFragment. It looks up seven views, casts each
 * into its field, and looks up the save view. It attaches debounced listeners that call
 * onDistrictClicked, onCityClicked and onSaveClicked. The three clickable views are kept here so
 * that unbind can remove their listeners. unbind clears target first, so a second call throws.
 */
package com.dradevo.sce.PrintingRequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class PrintingRequestFragment_ViewBinding implements Unbinder {
  private PrintingRequestFragment target;

  /**
   * The district, city and save views, kept only so that unbind can detach their click listeners.
   */
  private View view2131755323;

  private View view2131755324;

  private View view2131755283;

  @UiThread
  public PrintingRequestFragment_ViewBinding(final PrintingRequestFragment target, View source) {
    this.target = target;

    View view;
    target.arabicName = Utils.findRequiredViewAsType(source, R.id.arabic_name, "field 'arabicName'", EditText.class);
    target.englishName = Utils.findRequiredViewAsType(source, R.id.english_name, "field 'englishName'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    // This one lookup serves both the field and the click method. Its description names both, so a
    // missing view reports the two uses together.
    view = Utils.findRequiredView(source, R.id.area_of_reception, "field 'areaOfReception' and method 'onDistrictClicked'");
    target.areaOfReception = Utils.castView(view, R.id.area_of_reception, "field 'areaOfReception'", TextView.class);
    view2131755323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistrictClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_of_reception, "field 'cityOfReception' and method 'onCityClicked'");
    target.cityOfReception = Utils.castView(view, R.id.city_of_reception, "field 'cityOfReception'", TextView.class);
    view2131755324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    // The save view has no field in the fragment and is bound only for its click. The lookup still
    // throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClicked'");
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintingRequestFragment target = this.target;
    // A null target means unbind already ran, so this second call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arabicName = null;
    target.englishName = null;
    target.phoneNum = null;
    target.areaOfReception = null;
    target.cityOfReception = null;
    target.address = null;
    target.toolbar = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, so the
    // views no longer keep it reachable.
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
    view2131755324.setOnClickListener(null);
    view2131755324 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
