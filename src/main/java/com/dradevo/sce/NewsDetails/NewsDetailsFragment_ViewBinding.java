/*
 * Gives NewsDetailsFragment its toolbar, title, date, HTML body and image views from the
 * fragment's root view, and unbind sets each of those fields back to null. The binding keeps the
 * fragment only so that unbind can reach it.
 */
package com.dradevo.sce.NewsDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  private NewsDetailsFragment target;

  @UiThread
  public NewsDetailsFragment_ViewBinding(NewsDetailsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // In the layout, news_details must be an HtmlTextView, not a plain TextView, or this typed
    // lookup throws.
    target.newsDetails = Utils.findRequiredViewAsType(source, R.id.news_details, "field 'newsDetails'", HtmlTextView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsFragment target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.date = null;
    target.newsDetails = null;
    target.newsImage = null;
  }
}
