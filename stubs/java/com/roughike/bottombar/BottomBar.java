// Stand-in for com.roughike.bottombar.BottomBar (BottomBar library, served by no registry here):
// only the members the app calls, with the selection behaviour MainActivity relies on.
package com.roughike.bottombar;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A horizontal bar whose tabs are its child views (declared in XML); a tab's id is the child's id.
 * Position 0 is selected at start. Selecting another position calls onTabSelected, the current one
 * onTabReSelected; the current position changes only after the listener returns. A tap does the same.
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;
    private int current;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The tabs here are the bar's own child views; the library builds its tabs from the XML
        // resource named by bb_tabXmlResource.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        markSelected();
    }

    /** Stores the listener and at once tells it the current tab, if there are tabs. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
        if (listener != null && getChildCount() > 0) {
            listener.onTabSelected(getChildAt(current).getId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= getChildCount()) {
            throw new IndexOutOfBoundsException("Can't select tab at position " + position + ", there are " + getChildCount() + " tabs");
        }
        int id = getChildAt(position).getId();
        if (position != current) {
            if (selectListener != null) {
                selectListener.onTabSelected(id);
            }
        } else if (reselectListener != null) {
            reselectListener.onTabReSelected(id);
        }
        current = position;
        markSelected();
    }

    @Override
    public void onClick(View tab) {
        selectTabAtPosition(indexOfChild(tab));
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == current);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("position", current);
        return state;
    }

    /** Selects the saved tab again (onTabSelected fires if it is not the current one). */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        int position = bundle.getInt("position");
        if (position != current && position < getChildCount()) {
            selectTabAtPosition(position);
        }
    }
}
