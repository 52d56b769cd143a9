/*
 * Shared base for activities; it adds one helper that closes the on-screen keyboard for whichever
 * view currently has focus.
 */
package com.dradevo.sce.Base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {

    public void hideSoftKeyboard() {
        // With nothing focused there is no window token to pass, so the keyboard is left alone.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
