/*
 * Connects RenewMembershipFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it. For save, date, birthday and duration
 * it also installs a DebouncingOnClickListener that calls the matching fragment handler. Those
 * four views are kept in fields so that unbind can remove their listeners. unbind nulls every
 * bound field and listener and may run only once per binding.
 */
package com.dradevo.sce.RenewMembership;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RenewMembershipFragment_ViewBinding implements Unbinder {
    private RenewMembershipFragment target;

    /**
     * Clicked views held only so that unbind can clear their listeners; null after unbind.
     */
    private View view2131755283;

    private View view2131755316;

    private View view2131755356;

    private View view2131755359;

    /**
     * findRequiredView throws, with the given description, if an id is missing from source, so
     * every listed id must exist in the layout; the description names the field and handler that
     * need it.
     */
    @UiThread
    public RenewMembershipFragment_ViewBinding(final RenewMembershipFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
        view2131755283 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onSaveClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onDateClicked'");
        target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
        view2131755316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClicked();
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.visaNumber = Utils.findRequiredViewAsType(source, R.id.visa_number, "field 'visaNumber'", EditText.class);
        target.iqamaContainer = Utils.findRequiredView(source, R.id.iqama_container, "field 'iqamaContainer'");
        target.visaContainer = Utils.findRequiredView(source, R.id.visa_container, "field 'visaContainer'");
        target.birthdayContainer = Utils.findRequiredView(source, R.id.birthday_container, "field 'birthdayContainer'");
        view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onBirthDateClicked'");
        target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
        view2131755356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBirthDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.duration, "field 'duration' and method 'onSpinnerClicked'");
        target.duration = Utils.castView(view, R.id.duration, "field 'duration'", TextView.class);
        view2131755359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpinnerClicked();
            }
        });
        target.mainContent = Utils.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RenewMembershipFragment target = this.target;
        // Because target is cleared right after this check, any second unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.save = null;
        target.toolbar = null;
        target.date = null;
        target.loading = null;
        target.visaNumber = null;
        target.iqamaContainer = null;
        target.visaContainer = null;
        target.birthdayContainer = null;
        target.birthday = null;
        target.duration = null;
        target.mainContent = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // hold on to it.
        view2131755283.setOnClickListener(null);
        view2131755283 = null;
        view2131755316.setOnClickListener(null);
        view2131755316 = null;
        view2131755356.setOnClickListener(null);
        view2131755356 = null;
        view2131755359.setOnClickListener(null);
        view2131755359 = null;
    }
}
