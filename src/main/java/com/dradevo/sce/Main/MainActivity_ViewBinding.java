/*
 * Fills two MainActivity fields from the activity's view tree, and keeps a reference to the
 * activity only until unbind.
 */
package com.dradevo.sce.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.roughike.bottombar.BottomBar;

/**
 * Binds the activity's bottom bar and load-more progress view, and unbind clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so this must run after setContentView; before
    // that the ids are not in the tree and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
    target.loadMoreProgress = Utils.findRequiredView(source, R.id.load_more_progress, "field 'loadMoreProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.loadMoreProgress = null;
  }
}
