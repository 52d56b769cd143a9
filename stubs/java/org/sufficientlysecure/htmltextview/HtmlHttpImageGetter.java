// Stand-in for org.sufficientlysecure.htmltextview.HtmlHttpImageGetter (html-textview library, served by no
// registry here).
package org.sufficientlysecure.htmltextview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * The real one fetches each img over HTTP into the text. Remote images can't be fetched here, so every
 * image is an empty, transparent drawable: the text shows without its pictures.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    public HtmlHttpImageGetter(TextView textView) {
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable empty = new ColorDrawable(Color.TRANSPARENT);
        empty.setBounds(0, 0, 0, 0);
        return empty;
    }
}
