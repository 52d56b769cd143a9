/*
 * Binds the fragment's annotated fields to views of its inflated layout by id. It also routes
 * clicks on save, date, birthday and degree level to the matching handler methods. unbind reverses
 * this by nulling every bound field and detaching the four click listeners, so the fragment must
 * not use those fields afterwards. findRequiredView throws if an id is missing from the layout, so
 * the layout and these fields must change together.
 */
package com.dradevo.sce.RenewAndPromotionMembership;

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

public class RenewAndPromotionMembershipFragment_ViewBinding implements Unbinder
{
	private RenewAndPromotionMembershipFragment target;

	/**
	 * The clickable views are kept only so unbind can remove their listeners.
	 */
	private View view2131755283;

	private View view2131755316;

	private View view2131755356;

	private View view2131755168;

	@UiThread
	public RenewAndPromotionMembershipFragment_ViewBinding(final RenewAndPromotionMembershipFragment target, View source)
	{
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClicked'");
		target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
		view2131755283 = view;
		// DebouncingOnClickListener suppresses a burst of rapid taps so the handler runs once per
		// tap burst.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onSaveClicked();
			}
		});
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
		view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onDateClicked'");
		target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
		view2131755316 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onDateClicked();
			}
		});
		target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
		target.visaNumber = Utils.findRequiredViewAsType(source, R.id.visa_number, "field 'visaNumber'", EditText.class);
		// Containers are bound as plain View because the fragment only toggles their visibility.
		target.iqamaContainer = Utils.findRequiredView(source, R.id.iqama_container, "field 'iqamaContainer'");
		target.visaContainer = Utils.findRequiredView(source, R.id.visa_container, "field 'visaContainer'");
		target.birthdayContainer = Utils.findRequiredView(source, R.id.birthday_container, "field 'birthdayContainer'");
		view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onBirthDateClicked'");
		target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
		view2131755356 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onBirthDateClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.degree_level, "field 'degreeLevel' and method 'onDegreeClicked'");
		target.degreeLevel = Utils.castView(view, R.id.degree_level, "field 'degreeLevel'", TextView.class);
		view2131755168 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onDegreeClicked();
			}
		});
		target.mainContent = Utils.findRequiredView(source, R.id.main_content, "field 'mainContent'");
	}

	@Override
	@CallSuper
	public void unbind()
	{
		RenewAndPromotionMembershipFragment target = this.target;
		// Clearing target first makes a second unbind call throw instead of nulling fields twice.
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
		target.degreeLevel = null;
		target.mainContent = null;

		// Removing the listeners drops the anonymous classes' references to the fragment, so it is
		// no longer reachable from the views.
		view2131755283.setOnClickListener(null);
		view2131755283 = null;
		view2131755316.setOnClickListener(null);
		view2131755316 = null;
		view2131755356.setOnClickListener(null);
		view2131755356 = null;
		view2131755168.setOnClickListener(null);
		view2131755168 = null;
	}
}
