/*
 * Helpers shared by fragments: reaching the host activity, short toasts, a connectivity check,
 * hiding the keyboard, and a back-press hook. The toast and network helpers fall back to the
 * application object when getContext is null. That way they still have a Context after the
 * fragment is detached.
 */
package com.dradevo.sce.Base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dradevo.sce.Main.MainActivity;

/**
 * Base of every screen pushed on MainActivity's tab stacks.
 */
public class BaseFragment extends Fragment {

    public MainActivity getMainActivity() {
        // Null when the fragment is detached or hosted by another activity, so callers must check
        // the result.
        return getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
    }

    public void showToast(String message) {
        // When the fragment is detached, the application instance supplies the Context for the
        // toast.
        Context context = getContext() != null ? getContext() : com.dradevo.sce.SceApplication.getInstance();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkAvailable() {
        Context context = getContext() != null ? getContext() : com.dradevo.sce.SceApplication.getInstance();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null with no active network; only a network reported as
        // connected counts as available.
        return info != null && info.isConnected();
    }

    public void hideSoftKeyboard() {
        // A detached fragment has no activity to ask for the focused view, so this does nothing.
        if (getActivity() == null) {
            return;
        }
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * @return true when the screen handled back itself; false lets MainActivity pop its stack
     */
    public boolean onBackPressed() {
        return false;
    }
}
