/*
 * Connects CancelOfficeFragment's @BindView fields and @OnClick methods to the inflated layout,
 * and is created by ButterKnife.bind in onCreateView. The constructor finds each view by id, casts
 * it to the field's declared type and gives location, attached, delete_attach and submit click
 * listeners that call the fragment's handlers. unbind nulls every field and removes those
 * listeners, and it can run only once.
 */
package com.dradevo.sce.CancelOffice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradevo.sce.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CancelOfficeFragment_ViewBinding implements Unbinder
{
    /**
     * Holds the fragment until unbind; a null value marks the binding as cleared.
     */
    private CancelOfficeFragment target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View view2131755192;
    private View view2131755280;
    private View view2131755281;
    private View view2131755282;

    @UiThread
    public CancelOfficeFragment_ViewBinding(final CancelOfficeFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted description goes into the error message.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.cardViewError = Utils.findRequiredViewAsType(source, R.id.card_view_error, "field 'cardViewError'", CardView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        // A view that is both a field and a click target is looked up once, cast for the field and
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onLocationClicked'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
        view2131755192 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onLocationClicked();
            }
        });
        target.fedexContainer = Utils.findRequiredView(source, R.id.address_container, "field 'fedexContainer'");
        target.mandatoryFieldsContainer = Utils.findRequiredView(source, R.id.mandatory_fields_container, "field 'mandatoryFieldsContainer'");
        target.branchName = Utils.findRequiredViewAsType(source, R.id.branch_name, "field 'branchName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attached, "field 'attached' and method 'onAttachmentClicked'");
        target.attached = Utils.castView(view, R.id.attached, "field 'attached'", TextView.class);
        view2131755280 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onAttachmentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_attach, "field 'deleteAttach' and method 'onDeleteAttachclicked'");
        target.deleteAttach = Utils.castView(view, R.id.delete_attach, "field 'deleteAttach'", ImageView.class);
        view2131755281 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onDeleteAttachclicked();
            }
        });
        target.zakatLabel = Utils.findRequiredViewAsType(source, R.id.zakat_label, "field 'zakatLabel'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view2131755282 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onSubmitClicked();
            }
        });
        target.recipientName = Utils.findRequiredViewAsType(source, R.id.recipient_name, "field 'recipientName'", EditText.class);
        target.recipientId = Utils.findRequiredViewAsType(source, R.id.recipient_id, "field 'recipientId'", EditText.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.fedexAddress = Utils.findRequiredViewAsType(source, R.id.fedex_address, "field 'fedexAddress'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CancelOfficeFragment target = this.target;
        // A second unbind fails fast instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment stop holding views from the destroyed layout.
        target.loading = null;
        target.cardViewError = null;
        target.noData = null;
        target.container = null;
        target.location = null;
        target.fedexContainer = null;
        target.mandatoryFieldsContainer = null;
        target.branchName = null;
        target.attached = null;
        target.deleteAttach = null;
        target.zakatLabel = null;
        target.toolbar = null;
        target.submit = null;
        target.recipientName = null;
        target.recipientId = null;
        target.phoneNum = null;
        target.email = null;
        target.fedexAddress = null;

        // Removing the listeners breaks the link from the old views back to the fragment.
        view2131755192.setOnClickListener(null);
        view2131755192 = null;
        view2131755280.setOnClickListener(null);
        view2131755280 = null;
        view2131755281.setOnClickListener(null);
        view2131755281 = null;
        view2131755282.setOnClickListener(null);
        view2131755282 = null;
    }
}
