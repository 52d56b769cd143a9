/*
 * Connects RenewOfficeFragment to its layout: the form view goes into a field, and seventeen
 * clickable views each get a listener that calls one no-argument method on the fragment. Each
 * clicked view is also kept in its own field, so unbind can detach exactly that listener and drop
 * the reference. unbind may run only once after the constructor; a second call throws. All clicks
 * pass through debouncing listeners, so a burst of taps reaches the fragment as a single call.
 */
package com.dradevo.sce.RenewOffice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.CustomViews.RenewOfficeView;
import com.dradevo.sce.R;

/**
 * Binds RenewOfficeFragment's form view and its clicks. The clicked ids lie inside the form's
 * two screens, so they are looked up through the whole fragment view.
 */
public class RenewOfficeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose field and methods are bound; unbind nulls it, which is how a second unbind
   * is detected.
   */
  private RenewOfficeFragment target;

  /**
   * Each of these fields holds one clicked view, set by the constructor in declaration order, one
   * per bound method, so unbind can remove the listener it added.
   */
  private View view2131755401;
  private View view2131755402;
  private View view2131755403;
  private View view2131755404;
  private View view2131755405;
  private View view2131755406;
  private View view2131755407;
  private View view2131755408;
  private View view2131755409;
  private View view2131755410;
  private View view2131755411;
  private View view2131755412;
  private View view2131755413;
  private View view2131755414;
  private View view2131755415;
  private View view2131755416;
  private View view2131755417;

  @UiThread
  public RenewOfficeFragment_ViewBinding(final RenewOfficeFragment target, View source) {
    this.target = target;

    // Reused for each lookup; its value is copied into the matching field before the next lookup
    // overwrites it.
    View view;
    // renewOfficeView must be a RenewOfficeView; a missing id or another type throws
    // IllegalStateException.
    target.renewOfficeView = Utils.findRequiredViewAsType(source, R.id.renew_office, "field 'renewOfficeView'", RenewOfficeView.class);
    // findRequiredView throws if any of these ids is missing from source, quoting the method name
    // in its message. So every view of both form screens must already be in the tree when binding
    // runs.
    view = Utils.findRequiredView(source, R.id.location, "method 'onLocationClicked'");
    view2131755401 = view;
    // DebouncingOnClickListener shuts off every such listener after a click until a posted
    // runnable turns them back on. So a double tap, or two taps in one frame, calls only one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.duration, "method 'onDurationClicked'");
    view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDurationClicked();
      }
    });
    // The clicked view p0 is never passed on, so each fragment handler knows its view only by
    // which method is called.
    view = Utils.findRequiredView(source, R.id.submit_next_renew, "method 'onSubmitOrNextClicked'");
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitOrNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_period, "method 'onSubmitSecondScreen'");
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitSecondScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_attached_container, "method 'onFirstAttachedClicked'");
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstAttachedClicked();
      }
    });
    // The method names bound from here on are used as they stand; renaming one in the fragment
    // means changing the call in its listener here too.
    view = Utils.findRequiredView(source, R.id.second_attached_container, "method 'secondAttached'");
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.third_attached_container, "method 'thirdAttached'");
    view2131755407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_attached_container, "method 'fourthAttached'");
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fourthAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.fifth_attached_container_second_screen, "method 'fifthAttached'");
    view2131755409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fifthAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.sixth_attached_container, "method 'sixthAttached'");
    view2131755410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sixthAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.seventh_attached_container, "method 'seventhAttached'");
    view2131755411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seventhAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.eight_attached_container, "method 'eightAttached'");
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eightAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.ninth_attached_container, "method 'ninthAttached'");
    view2131755413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ninthAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.tenth_attached_container, "method 'tenAttached'");
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tenAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.eleventh_attached_container, "method 'elevenAttached'");
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.elevenAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.twelveth_attached_container, "method 'twelveAttached'");
    view2131755416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twelveAttached();
      }
    });
    view = Utils.findRequiredView(source, R.id.thirteenth_attached_container, "method 'thirteenAttached'");
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirteenAttached();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewOfficeFragment target = this.target;
    // Throws on a second call before anything is touched, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here until a new binding is made, the fragment sees renewOfficeView as null.
    target.renewOfficeView = null;

    // Each listener is removed before its field is cleared, since the listener holds the fragment
    // and would keep it reachable from the view. The field is then nulled so this binding no
    // longer holds the view.
    view2131755401.setOnClickListener(null);
    view2131755401 = null;
    view2131755402.setOnClickListener(null);
    view2131755402 = null;
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
    view2131755406.setOnClickListener(null);
    view2131755406 = null;
    view2131755407.setOnClickListener(null);
    view2131755407 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755409.setOnClickListener(null);
    view2131755409 = null;
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
    view2131755411.setOnClickListener(null);
    view2131755411 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755413.setOnClickListener(null);
    view2131755413 = null;
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    // Every field is non-null here: the constructor either set all seventeen or threw, which
    // leaves no binding to unbind.
    view2131755417.setOnClickListener(null);
    view2131755417 = null;
  }
}
