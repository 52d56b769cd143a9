/*
 * Wires TutorialActivity's layout views into its fields and routes clicks on the skip view to
 * onSkipClicked, then undoes all of it on unbind. Each lookup throws if the id is missing or the
 * view has the wrong type.
 */
package com.dradevo.sce.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View skipView;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.firstPage = Utils.findRequiredViewAsType(source, R.id.first_page, "field 'firstPage'", ImageView.class);
    target.secondPage = Utils.findRequiredViewAsType(source, R.id.second_page, "field 'secondPage'", ImageView.class);
    target.thirdPage = Utils.findRequiredViewAsType(source, R.id.third_page, "field 'thirdPage'", ImageView.class);
    target.fourthPage = Utils.findRequiredViewAsType(source, R.id.fourth_page, "field 'fourthPage'", ImageView.class);
    target.fifthPage = Utils.findRequiredViewAsType(source, R.id.fifth_page, "field 'fifthPage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkipClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    // The skip view is kept so that unbind can detach its click listener after the target's fields
    // are cleared.
    skipView = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so onSkipClicked is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.firstPage = null;
    target.secondPage = null;
    target.thirdPage = null;
    target.fourthPage = null;
    target.fifthPage = null;
    target.skip = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
