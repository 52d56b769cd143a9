/*
 * ButterKnife binding for RatingCourseFragment. The constructor looks up each view the fragment
 * annotates by id, stores it in the matching field, and routes clicks on the evaluate view to
 * onEvaluateClicked. unbind reverses this by nulling those fields and detaching the click
 * listener, so the fragment stops holding views from a destroyed layout. Binding is single-use:
 * after unbind clears target, a second unbind throws.
 */
package com.dradevo.sce.Rating;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RatingCourseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to detect a repeated call.
   */
  private RatingCourseFragment target;

  /**
   * Kept so unbind can remove the click listener, which captures target.
   */
  private View evaluateView;

  @UiThread
  public RatingCourseFragment_ViewBinding(final RatingCourseFragment target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail with an exception instead of returning null when an id is
    // missing from the layout. The quoted description names the field for that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.firstRate = Utils.findRequiredViewAsType(source, R.id.first_rate, "field 'firstRate'", RatingBar.class);
    target.secondRate = Utils.findRequiredViewAsType(source, R.id.second_rate, "field 'secondRate'", RatingBar.class);
    target.rateThree = Utils.findRequiredViewAsType(source, R.id.rate_three, "field 'rateThree'", RatingBar.class);
    target.rateFour = Utils.findRequiredViewAsType(source, R.id.rate_four, "field 'rateFour'", RatingBar.class);
    target.rateFive = Utils.findRequiredViewAsType(source, R.id.rate_five, "field 'rateFive'", RatingBar.class);
    target.rateSix = Utils.findRequiredViewAsType(source, R.id.rate_six, "field 'rateSix'", RatingBar.class);
    target.rateSeven = Utils.findRequiredViewAsType(source, R.id.rate_seven, "field 'rateSeven'", RatingBar.class);
    target.rateEight = Utils.findRequiredViewAsType(source, R.id.rate_eight, "field 'rateEight'", RatingBar.class);
    target.rateNine = Utils.findRequiredViewAsType(source, R.id.rate_nine, "field 'rateNine'", RatingBar.class);
    target.rateTen = Utils.findRequiredViewAsType(source, R.id.rate_ten, "field 'rateTen'", RatingBar.class);
    target.rateEleven = Utils.findRequiredViewAsType(source, R.id.rate_eleven, "field 'rateEleven'", RatingBar.class);
    target.rateTwelve = Utils.findRequiredViewAsType(source, R.id.rate_twelve, "field 'rateTwelve'", RatingBar.class);
    // The evaluate view is fetched untyped first because the same view is both cast into the field
    // and given the click listener. Its description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.evaluate, "field 'evaluate' and method 'onEvaluateClicked'");
    target.evaluate = Utils.castView(view, R.id.evaluate, "field 'evaluate'", TextView.class);
    evaluateView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onEvaluateClicked, which
    // supports the fragment's own button disabling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvaluateClicked();
      }
    });
    // The remaining lookups follow the same pattern. The order among them does not matter, because
    // none depends on another.
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.valueOne = Utils.findRequiredViewAsType(source, R.id.value_one, "field 'valueOne'", TextView.class);
    target.valueTwo = Utils.findRequiredViewAsType(source, R.id.value_two, "field 'valueTwo'", TextView.class);
    target.valueThree = Utils.findRequiredViewAsType(source, R.id.value_three, "field 'valueThree'", TextView.class);
    target.valueFour = Utils.findRequiredViewAsType(source, R.id.value_four, "field 'valueFour'", TextView.class);
    target.valueFive = Utils.findRequiredViewAsType(source, R.id.value_five, "field 'valueFive'", TextView.class);
    target.valueSix = Utils.findRequiredViewAsType(source, R.id.value_six, "field 'valueSix'", TextView.class);
    target.valueSeven = Utils.findRequiredViewAsType(source, R.id.value_seven, "field 'valueSeven'", TextView.class);
    target.valueEight = Utils.findRequiredViewAsType(source, R.id.value_eight, "field 'valueEight'", TextView.class);
    target.valueNine = Utils.findRequiredViewAsType(source, R.id.value_nine, "field 'valueNine'", TextView.class);
    target.valueTen = Utils.findRequiredViewAsType(source, R.id.value_ten, "field 'valueTen'", TextView.class);
    target.valueEleven = Utils.findRequiredViewAsType(source, R.id.value_eleven, "field 'valueEleven'", TextView.class);
    target.valueTwelve = Utils.findRequiredViewAsType(source, R.id.value_twelve, "field 'valueTwelve'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingCourseFragment target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding is already marked as released while the fields
    // below are nulled.
    this.target = null;

    // After these assignments any fragment code that touches a bound field throws
    // NullPointerException, so the fragment must not use its views after unbinding.
    target.toolbar = null;
    target.firstRate = null;
    target.secondRate = null;
    target.rateThree = null;
    target.rateFour = null;
    target.rateFive = null;
    target.rateSix = null;
    target.rateSeven = null;
    target.rateEight = null;
    target.rateNine = null;
    target.rateTen = null;
    target.rateEleven = null;
    target.rateTwelve = null;
    target.evaluate = null;
    target.notes = null;
    target.suggestion = null;
    target.loading = null;
    target.valueOne = null;
    target.valueTwo = null;
    target.valueThree = null;
    target.valueFour = null;
    target.valueFive = null;
    target.valueSix = null;
    target.valueSeven = null;
    target.valueEight = null;
    target.valueNine = null;
    target.valueTen = null;
    target.valueEleven = null;
    target.valueTwelve = null;

    // Removing the listener breaks the reference from the view back to the fragment through the
    // anonymous click class.
    evaluateView.setOnClickListener(null);
    evaluateView = null;
  }
}
