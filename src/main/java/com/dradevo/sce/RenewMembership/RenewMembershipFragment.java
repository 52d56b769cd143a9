/*
 * Shows a membership renewal form whose visible field depends on the identity type in the cached
 * token: "iqama" shows a Hijri expiry date, "nid" shows a Hijri birthday, and any other type shows
 * a visa number. The user picks a duration of one to three years from a popup. Save then checks
 * the visible field and the duration, builds a RenewMembershipModel and hands it to the presenter
 * with the language and access token. The presenter answers through the IRenewMembershipView
 * callbacks, which hide the loading indicator and re-enable save, and success also goes back. The
 * date pickers and the duration popup write exDate, birthdate and duDate, which save reads later.
 */
package com.dradevo.sce.RenewMembership;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.RenewMembership.presenter.IRenewMembershipPresenter;
import com.dradevo.sce.RenewMembership.presenter.RenewMembershipPresenter;
import com.dradevo.sce.RenewMembership.view.IRenewMembershipView;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.RenewMembershipRequest.RenewMembershipModel;
import com.wang.avi.AVLoadingIndicatorView;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import java.util.Calendar;

public class RenewMembershipFragment extends BaseFragment implements IRenewMembershipView {

    /**
     * Bundle key under which getInstance stores the tab id.
     */
    private static String TAB_ID="tab_id";
    private String getTabId;
    @BindView(R.id.save)
    ImageView save;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    /**
     * Created in onViewCreated with this fragment as its view, so save clicks rely on the view
     * having been created first.
     */
    private IRenewMembershipPresenter iRenewMembershipPresenter;
    /**
     * Hijri expiry date as "day - month - year" with a 1-based month number, set by the date
     * picker and sent only for the iqama identity type; null until a date is picked.
     */
    private String exDate;
    @BindView(R.id.visa_number)
    EditText visaNumber;
    @BindView(R.id.iqama_container)
    View iqamaContainer;
    @BindView(R.id.visa_container)
    View visaContainer;
    @BindView(R.id.birthday_container)
    View birthdayContainer;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.main_content)
    View mainContent;
    /**
     * Chosen duration in years: 0 means nothing has been chosen and blocks save, and the popup
     * sets 1, 2 or 3.
     */
    private int duDate=0;
    /**
     * Hijri birthday in the same "day - month - year" form as exDate, sent only for the nid
     * identity type.
     */
    private String birthdate;
    /**
     * Puts the tab id into the arguments bundle, which Android keeps when it recreates the
     * fragment, unlike a constructor argument.
     */
    public static RenewMembershipFragment getInstance(String tabId) {

        RenewMembershipFragment renewMembershipFragment = new RenewMembershipFragment();
        Bundle arg = new Bundle();
        arg.putString(TAB_ID, tabId);
        renewMembershipFragment.setArguments(arg);
        return renewMembershipFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_renew_membership, container, false);
        // Fills the @BindView fields and wires the @OnClick handlers for this inflated layout;
        // those fields are null before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Picks which input block is visible from the cached token's identity type and wires the back
     * arrow. The same three-way split on "iqama", "nid" and everything else is repeated in
     * onSaveClicked, so the two must change together.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iRenewMembershipPresenter=new RenewMembershipPresenter(this);

        if(CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("iqama")){
            visaContainer.setVisibility(View.GONE);
            birthdayContainer.setVisibility(View.GONE);
        }else  if(CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("nid")){
            iqamaContainer.setVisibility(View.GONE);
            visaContainer.setVisibility(View.GONE);
        }else {
            birthdayContainer.setVisibility(View.GONE);
            iqamaContainer.setVisibility(View.GONE);
            // Only for the visa case, a toast appears on each change once the text reaches 10
            // characters; the text itself is not cut, so longer input still reaches save.
            visaNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(s.length() >= 10)
                    {
                        showToast(getString(R.string.max_num_validate));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before going back so it does not stay open over the previous
                // screen.
                hideSoftKeyboard();
               getActivity().onBackPressed();
            }
        });
    }

    /**
     * Opens custom_popup as a dialog with one-, two- and three-year choices; each choice sets the
     * label and duDate, then dismisses the dialog. The isAdded check skips getString once the
     * fragment is detached, but the dialog still closes.
     */
    @OnClick(R.id.duration)
    void onSpinnerClicked()
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = this.getLayoutInflater(this.getArguments());
        View dialogView = inflater.inflate(R.layout.custom_popup, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        dialogView.findViewById(R.id.one_year).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAdded()) {
                    duration.setText(getString(R.string.one_year));
                    duDate=1;
                }
                alertDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.two_years).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAdded()) {
                    duration.setText(getString(R.string.two_years));
                    duDate=2;
                }
                alertDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.three_years).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAdded()) {
                    duration.setText(getString(R.string.three_years));
                    duDate=3;
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * Checks only the field shown for the current identity type plus duDate, then builds the model
     * with the other fields as empty strings. Example: identity "nid", birthday picked as day 5,
     * monthOfYear 2, year 1440, and two years chosen gives RenewMembershipModel(2, "", "", "5 - 3
     * - 1440").
     */
    @OnClick(R.id.save)
    void onSaveClicked()
    {
        hideSoftKeyboard();
        RenewMembershipModel renewMembershipModel;
        if(CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("iqama")){
            // This reads the displayed label, not exDate; the picker callback sets both together,
            // so a non-empty label means exDate is set.
            if(date.getText().toString().isEmpty()||duDate==0)
            {
                showToast(getString(R.string.mandatory_field_error));
                return;
            }
            renewMembershipModel=new RenewMembershipModel(duDate,exDate,"","");
        }else  if(CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("nid")){
            if(birthday.getText().toString().isEmpty()||duDate==0)
            {
                showToast(getString(R.string.mandatory_field_error));
                return;
            }
            renewMembershipModel=new RenewMembershipModel(duDate,"","",birthdate);
        }else {
            if(visaNumber.getText().toString().isEmpty()||duDate==0)
            {
                showToast(getString(R.string.mandatory_field_error));
                return;
            }
            renewMembershipModel=new RenewMembershipModel(duDate,"",visaNumber.getText().toString(),"");
        }




        // Save is disabled and the spinner shown once the request is handed off, so further taps
        // are ignored until a callback re-enables save; with no connection nothing is sent and
        // save stays enabled.
        if(isNetworkAvailable()) {

            iRenewMembershipPresenter.submitRenewMembershipRequest(MainActivity.getLanguage(),CacheUtils.getInstance(getContext()).getToken().getAccessToken(),renewMembershipModel);
            save.setClickable(false);
            loading.setVisibility(View.VISIBLE);
        }else {

            showToast(getString(R.string.check_internet));
        }
    }

    /**
     * Runs when the presenter reports success; the isAdded guard skips all UI work if the fragment
     * was detached during the request. Otherwise it restores save, hides the spinner, shows the
     * server message and goes back.
     */
    @Override
    public void onSubmitRenewMembershipSuccess(String msg) {


        if (isAdded()) {
            save.setClickable(true);
            loading.setVisibility(View.GONE);
            showToast(msg);
            getActivity().onBackPressed();
            }

    }

    /**
     * Restores the same UI state as success but stays on the form. An error string of exactly
     * "400" is shown as the check-internet message, and any other string is shown as is.
     */
    @Override
    public void onSubmitRenewMembershipFail(String error) {


        if (isAdded()) {
            loading.setVisibility(View.GONE);
            save.setClickable(true);
            if ("400".equals(error)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(error);
            }
        }
    }

    /**
     * Opens a Hijri date picker starting at today's Umm al-Qura date. The date is stored twice:
     * exDate keeps a numeric month for the request, while the label uses the name from
     * hijri_monthes, indexed by the 0-based monthOfYear. Example: day 12, monthOfYear 8, year 1445
     * gives exDate "12 - 9 - 1445" and a label with the array's ninth name.
     */
    @OnClick(R.id.date)
    void onDateClicked()
    {
        UmmalquraCalendar now = new UmmalquraCalendar();
        HijriDatePickerDialog dpd = HijriDatePickerDialog.newInstance(new HijriDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        if(isAdded()) {
                            exDate = String.valueOf(dayOfMonth) + " - " + String.valueOf(monthOfYear + 1) + " - " + String.valueOf(year);
                            date.setText(String.valueOf(dayOfMonth) + " - " + getContext().getResources().getStringArray(R.array.hijri_monthes)[monthOfYear] + " - " + String.valueOf(year));
                        }
                    }

                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)


        );
        dpd.show(getFragmentManager(), "HijriDatePickerDialog");
    }
    /**
     * Works like onDateClicked but fills birthdate and the birthday label, used for the nid
     * identity type.
     */
    @OnClick(R.id.birthday)
    void onBirthDateClicked()
    {
        UmmalquraCalendar now = new UmmalquraCalendar();
        HijriDatePickerDialog dpd = HijriDatePickerDialog.newInstance(new HijriDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        if(isAdded()) {
                            birthdate = String.valueOf(dayOfMonth) + " - " + String.valueOf(monthOfYear + 1) + " - " + String.valueOf(year);
                            birthday.setText(String.valueOf(dayOfMonth) + " - " + getContext().getResources().getStringArray(R.array.hijri_monthes)[monthOfYear] + " - " + String.valueOf(year));
                        }
                    }

                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)


        );
        dpd.show(getFragmentManager(), "HijriDatePickerDialog");
    }

    /**
     * The body is empty, so exDate, birthdate and duDate are not written to the saved-state
     * bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
