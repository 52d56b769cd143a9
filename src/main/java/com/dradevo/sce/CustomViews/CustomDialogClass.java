/*
 * Shows a confirm dialog with a message and yes/no image buttons and reports the choice to a
 * callback. Yes can keep the dialog open when the callback switches it to a loading state with
 * showLoading; no always closes it.
 */
package com.dradevo.sce.CustomViews;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CustomDialogClass extends Dialog {

    private Activity activity;
    private TextView txtMsg;
    private ImageView yes, no;
    private String msg;
    private OnDialogClicked onDialogClicked;
    private AVLoadingIndicatorView loading;

    /**
     * Decides whether the back key can cancel the dialog.
     */
    private boolean isCancelable;

    public interface OnDialogClicked {
        void onOkClicked();

        void onCancelClicked();

    }

    public CustomDialogClass(Activity a, String msg, OnDialogClicked onDialogClicked, boolean isCancelable) {
        super(a);
        this.activity = a;
        this.msg = msg;
        this.onDialogClicked = onDialogClicked;
        this.isCancelable = isCancelable;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be removed before the content view is set; requestWindowFeature fails
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);

        if (isCancelable)
            setCancelable(true);
        else
            setCancelable(false);

        yes = (ImageView) findViewById(R.id.btn_yes);
        no = (ImageView) findViewById(R.id.btn_no);
        txtMsg = (TextView) findViewById(R.id.txt_msg);
        txtMsg.setText(msg);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The callback runs before the visibility check, so calling showLoading from it
                // keeps the dialog open.
                onDialogClicked.onOkClicked();
                // stay open while a loading indicator is shown
                if (loading.getVisibility() != View.VISIBLE)
                    dismiss();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No dismisses right after its callback, whatever the loading state.
                onDialogClicked.onCancelClicked();
                dismiss();
            }
        });
    }


    /**
     * Hides the message and both buttons and shows the indicator; call it only after the dialog is
     * shown, since the views are looked up in onCreate.
     */
    public void showLoading() {
        yes.setVisibility(View.GONE);
        no.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }
}
