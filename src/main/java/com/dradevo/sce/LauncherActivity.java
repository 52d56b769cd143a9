package com.dradevo.sce;

import android.app.Activity;
import android.os.Bundle;

import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.tutorial.TutorialActivity;

/**
 * Entry point without a layout: the first launch opens the tutorial, every later one the main
 * screen.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheUtils cacheUtils = CacheUtils.getInstance(this);
        // The flag is cleared before the tutorial starts, so it shows only once even if the user
        // leaves it early.
        if (cacheUtils.getIsFirstLunch()) {
            cacheUtils.setIsFirstLunch(false);
            TutorialActivity.start(this);
        } else {
            MainActivity.start(this);
        }
        // Finishing here keeps back from returning to this screen, which has no layout.
        finish();
    }
}
