/*
 * Links SearchCoursesFragment's annotated fields to views in the inflated layout and sends their
 * clicks to the fragment's handler methods. The constructor looks up each id in the source view
 * and fails with a message that names the field when a required view is missing or has the wrong
 * type. Seven clickable views are kept here so that unbind can remove their listeners. Clicks go
 * through DebouncingOnClickListener, which ignores rapid repeat clicks. unbind clears every field
 * it set, and it may run only once.
 */
package com.dradevo.sce.Courses.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class SearchCoursesFragment_ViewBinding implements Unbinder {
    /**
     * The target is set to null by unbind, and that null marks the binding as already cleared.
     */
    private SearchCoursesFragment target;

    /**
     * These views are kept only so unbind can detach the listeners installed on them.
     */
    private View cityView;
    private View dateFromView;
    private View dateToView;
    private View genderView;
    private View searchView;
    private View viewAllCoursesView;
    private View districtView;

    @UiThread
    public SearchCoursesFragment_ViewBinding(final SearchCoursesFragment target, View source) {
        this.target = target;

         // searchWord only receives a field and gets no click handling.
         target.searchWord = Utils.findRequiredViewAsType(source, R.id.search_word, "field 'searchWord'", EditText.class);
        View view;
        // The description text is used in the exception message if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'onCityClicked'");
        // castView checks that the found view is a TextView before assigning it.
        target.selectCity = Utils.castView(view, R.id.select_city, "field 'selectCity'", TextView.class);
        cityView = view;
        // Each listener calls the fragment's handler through the captured target, so the handlers
        // run only while the binding is active.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.date_from, "field 'dateFrom' and method 'onDateFromClicked'");
        target.dateFrom = Utils.castView(view, R.id.date_from, "field 'dateFrom'", TextView.class);
        dateFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateFromClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.date_to, "field 'dateTo' and method 'onDateToClicked'");
        target.dateTo = Utils.castView(view, R.id.date_to, "field 'dateTo'", TextView.class);
        dateToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateToClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.gender, "field 'gender' and method 'onGenderClicked'");
        target.gender = Utils.castView(view, R.id.gender, "field 'gender'", TextView.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGenderClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onSearchClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_all_courses, "field 'viewAllCourses' and method 'onViewAllCoursesClicked'");
        target.viewAllCourses = Utils.castView(view, R.id.view_all_courses, "field 'viewAllCourses'", TextView.class);
        viewAllCoursesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewAllCoursesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_district, "field 'selectDistrict' and method 'onDistrictClicked'");
        target.selectDistrict = Utils.castView(view, R.id.select_district, "field 'selectDistrict'", TextView.class);
        districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDistrictClicked();
            }
        });

        // The placeholder is bound as a field only, and the fragment changes its drawables when a
        // district is picked.
        target.selectCityPlaceholder = Utils.findRequiredViewAsType(source, R.id.select_city_ph, "field 'selectCityPlaceholder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCoursesFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target field is cleared first, so any later unbind call fails the check above.
        this.target = null;

        // The fragment's view fields become null, so code that uses them after unbind would get
        // null.
        target.searchWord = null;
        target.selectCity = null;
        target.dateFrom = null;
        target.dateTo = null;
        target.gender = null;
        target.search = null;
        target.viewAllCourses = null;
        target.selectDistrict = null;
        target.selectCityPlaceholder = null;

        // Removing the listeners keeps the views from holding on to the fragment through these
        // anonymous classes.
        cityView.setOnClickListener(null);
        cityView = null;
        dateFromView.setOnClickListener(null);
        dateFromView = null;
        dateToView.setOnClickListener(null);
        dateToView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        viewAllCoursesView.setOnClickListener(null);
        viewAllCoursesView = null;
        districtView.setOnClickListener(null);
        districtView = null;
    }
}
