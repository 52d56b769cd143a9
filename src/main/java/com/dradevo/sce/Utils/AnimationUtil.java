/*
 * Starts slide animations on an image view, using animation resources loaded with the given
 * context. Each method loads the resource whose name states the opposite direction to its own
 * name.
 */
package com.dradevo.sce.Utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dradevo.sce.R;

public class AnimationUtil {
    public static void animateLeftToRight(ImageView imageView, Context context) {
        Animation animSlide = AnimationUtils.loadAnimation(context, R.anim.slide_right_to_left);
        imageView.startAnimation(animSlide);
    }

    public static void animateRightToLeft(ImageView imageView, Context context) {
        Animation animSlide = AnimationUtils.loadAnimation(context, R.anim.slide_left_to_right);
        imageView.startAnimation(animSlide);
    }
}
