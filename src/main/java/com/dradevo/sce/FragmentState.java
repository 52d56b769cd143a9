/*
 * Pairs a navigation fragment with an optional object that travels with it.
 * AboutOrganizationFragment stores an IsAnimatedModel here to skip its reveal. Both fields are
 * mutable and may be null.
 */
package com.dradevo.sce;

import android.support.v4.app.Fragment;

public class FragmentState {
    Fragment fragment;
    Object object;

    public FragmentState(Fragment fragment, Object object) {
        this.fragment = fragment;
        this.object = object;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
