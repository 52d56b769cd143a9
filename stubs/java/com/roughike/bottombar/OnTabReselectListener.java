// Stand-in for com.roughike.bottombar.OnTabReselectListener (BottomBar library, served by no registry here).
package com.roughike.bottombar;

import android.support.annotation.IdRes;

/**
 * Told when the current tab is selected again.
 */
public interface OnTabReselectListener {
    void onTabReSelected(@IdRes int tabId);
}
