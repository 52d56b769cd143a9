/*
 * Connects the two buttons of AttachmentDialog's layout to its click methods using ButterKnife,
 * and undoes that wiring in unbind.
 */
package com.dradevo.sce.CustomViews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;

public class AttachmentDialog_ViewBinding implements Unbinder {
  private AttachmentDialog target;

  private View studioView;
  private View filesView;

  @UiThread
  public AttachmentDialog_ViewBinding(final AttachmentDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id; the text names the method for that error.
    view = Utils.findRequiredView(source, R.id.studio, "method 'onStudioClicked'");
    studioView = view;
    // The debouncing listener ignores a second tap that comes in right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.files, "method 'onFilesClicked'");
    filesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws; clearing the listeners and references lets the views and dialog be
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    studioView.setOnClickListener(null);
    studioView = null;
    filesView.setOnClickListener(null);
    filesView = null;
  }
}
