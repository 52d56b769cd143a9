// Stand-in for com.roughike.bottombar.OnTabSelectListener (BottomBar library, served by no registry here).
package com.roughike.bottombar;

import android.support.annotation.IdRes;

/**
 * Told when a tab other than the current one is selected.
 */
public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
