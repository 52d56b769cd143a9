// Stand-in for org.sufficientlysecure.htmltextview.HtmlHttpImageGetter (html-textview library, served by no
// registry here).
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches each img of the HTML over HTTP into the text: the drawable starts empty, and once the picture
 * has been fetched off the main thread it shows it at its own size and the text view is laid out again.
 * A picture that can't be fetched stays empty.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView textView;

    public HtmlHttpImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, new ColorDrawable(Color.TRANSPARENT));
        drawable.setBounds(0, 0, 0, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                // A relative src makes new URL throw and stays empty; unlike the library, this
                // stub takes no base URL to resolve it.
                try (InputStream in = new URL(source).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), bitmap));
                        drawable.setLevel(1);
                        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        textView.setText(textView.getText());
                    }
                });
            }
        }).start();
        return drawable;
    }
}
