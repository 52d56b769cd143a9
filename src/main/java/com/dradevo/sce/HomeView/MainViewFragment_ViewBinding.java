package com.dradevo.sce.HomeView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

/**
 * Binds MainViewFragment's four tile ImageViews from the inflated layout and wires each one's
 * clicks to the matching fragment handler. unbind undoes all of this. unbind may run only once: it
 * clears the fragment's fields and detaches the listeners, so the views no longer reach the
 * fragment.
 */
public class MainViewFragment_ViewBinding implements Unbinder {
  private MainViewFragment target;

  /**
   * Keeps the clicked view so unbind can still clear its listener after the fragment's fields are
   * nulled.
   */
  private View view2131755302;

  private View view2131755304;

  private View view2131755306;

  private View view2131755305;

  @UiThread
  public MainViewFragment_ViewBinding(final MainViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and the description string names the
    // field and method in that error. castView likewise throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.aboutOrganization, "field 'aboutOrganizationIV' and method 'addAboutOrganization'");
    target.aboutOrganizationIV = Utils.castView(view, R.id.aboutOrganization, "field 'aboutOrganizationIV'", ImageView.class);
    view2131755302 = view;
    // The debouncing listener ignores a click arriving right after another has been handled, so a
    // quick double tap does not push the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAboutOrganization();
      }
    });
    view = Utils.findRequiredView(source, R.id.queries, "field 'queriesIV' and method 'onQueriesClicked'");
    target.queriesIV = Utils.castView(view, R.id.queries, "field 'queriesIV'", ImageView.class);
    view2131755304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueriesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.courses, "field 'coursesIV' and method 'onCoursesClicked'");
    target.coursesIV = Utils.castView(view, R.id.courses, "field 'coursesIV'", ImageView.class);
    view2131755306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoursesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.electronicServices, "field 'electronicServicesIV' and method 'addProfileOrServices'");
    target.electronicServicesIV = Utils.castView(view, R.id.electronicServices, "field 'electronicServicesIV'", ImageView.class);
    view2131755305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProfileOrServices();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainViewFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutOrganizationIV = null;
    target.queriesIV = null;
    target.coursesIV = null;
    target.electronicServicesIV = null;

    // Listeners are removed through the saved views, since the fragment's fields were nulled just
    // above.
    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
    view2131755305.setOnClickListener(null);
    view2131755305 = null;
  }
}
