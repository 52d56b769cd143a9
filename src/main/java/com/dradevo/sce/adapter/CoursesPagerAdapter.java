package com.dradevo.sce.adapter;

import android.support.v4.app.FragmentManager;

/**
 * The courses screen's tabs (search, registered courses, invoices): the same pages-with-titles
 * adapter as PagerAdapter.
 */
public class CoursesPagerAdapter extends PagerAdapter {

    /**
     * Adds nothing to PagerAdapter beyond passing the fragment manager through.
     */
    public CoursesPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
