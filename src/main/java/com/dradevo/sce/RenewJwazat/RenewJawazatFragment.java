/*
 * Lets the user submit a Jawazat update. Users whose cached identity type is "iqama" pick a Hijri
 * expiration date, and everyone else types a visa number. onViewCreated hides the input that does
 * not apply, onDateSet fills both the shown and the submitted date, and onSaveClicked validates
 * the relevant input and hands an UpdateJawazatRequestModel to RenewJawazatPresenter. While a
 * request is pending the loading indicator shows and save cannot be clicked; the view callbacks
 * undo this, and success also navigates back.
 */
package com.dradevo.sce.RenewJwazat;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dradevo.sce.RenewJwazat.presenter.IRenewJawazatPresenter;
import com.dradevo.sce.RenewJwazat.presenter.RenewJawazatPresenter;
import com.dradevo.sce.RenewJwazat.view.IRenewJawazatView;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.UpdateJawazatRequest.UpdateJawazatRequestModel;
import com.wang.avi.AVLoadingIndicatorView;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import java.util.Calendar;

public class RenewJawazatFragment extends BaseFragment implements IRenewJawazatView, HijriDatePickerDialog.OnDateSetListener {

    /**
     * Argument key shared by getInstance and onViewCreated.
     */
    private static String TAB_ID = "tab_id";
    @BindView(R.id.save)
    ImageView save;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.visa_number)
    EditText visaNumber;
    @BindView(R.id.iqama_container)
    View iqamaContainer;
    @BindView(R.id.visa_container)
    View visaContainer;
    /**
     * exDate holds the numeric date that is submitted and is set only in onDateSet, while the date
     * TextView shows a month-name form of the same date.
     */
    private String exDate, getTabId;
    private IRenewJawazatPresenter iRenewJawazatPresenter;

    /**
     * Factory that stores tabId under TAB_ID in the arguments, so onViewCreated can read it back
     * even after the fragment is recreated.
     */
    public static RenewJawazatFragment getInstance(String tabId) {
        RenewJawazatFragment renewJawazatFragment = new RenewJawazatFragment();
        Bundle arg = new Bundle();
        arg.putString(TAB_ID, tabId);
        renewJawazatFragment.setArguments(arg);
        return renewJawazatFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renew_jawazat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The identity type decides which input is visible. onSaveClicked repeats the same check
        // to choose what to validate, so the two checks must stay in step.
        if (CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("iqama")) {
            visaContainer.setVisibility(View.GONE);
        } else {
            iqamaContainer.setVisibility(View.GONE);
        }


        iRenewJawazatPresenter = new RenewJawazatPresenter(this);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });
        Bundle bundle = getArguments();
        getTabId = bundle.getString(TAB_ID);

        visaNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Warns on every change once the text reaches 10 characters but does not block
                // input, so typing a 10th and then an 11th character shows the toast twice.
                if (charSequence.length() >= 10) {
                    showToast(getString(R.string.max_num_validate));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @OnClick(R.id.date)
    void onDateClicked() {
        // Opens the picker on today's Umm al-Qura date. Calendar.MONTH is zero-based, which is why
        // onDateSet adds one.
        UmmalquraCalendar now = new UmmalquraCalendar();
        HijriDatePickerDialog dpd = HijriDatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );


        dpd.show(getFragmentManager(), "HijriDatePickerDialog");
    }

    @OnClick(R.id.save)
    void onSaveClicked() {
        hideSoftKeyboard();
        UpdateJawazatRequestModel updateJawazatRequestModel;
        // Iqama users need a picked date. The check reads the TextView, which onDateSet sets
        // together with exDate.
        if (CacheUtils.getInstance(getContext()).getToken().getIdentityType().equals("iqama")) {
            //iqama
            if (date.getText().toString().isEmpty()) {
                showToast(getString(R.string.enter_expiration_date));
                return;
            }
            // exDate fills the first argument and the second is empty; the visa branch does the
            // reverse.
            updateJawazatRequestModel = new UpdateJawazatRequestModel(exDate, "");

        } else {
            //visaNumber
            if (visaNumber.getText().toString().isEmpty()) {
                showToast(getString(R.string.enter_visa_number));
                return;
            }
            updateJawazatRequestModel = new UpdateJawazatRequestModel(
                    "", visaNumber.getText().toString());


        }

        //send to api
        if (isNetworkAvailable()) {
            iRenewJawazatPresenter.submitUpdateJawazatRequest(MainActivity.getLanguage(),
                    CacheUtils.getInstance(getContext()).getToken().getAccessToken(),
                    updateJawazatRequestModel);
            loading.setVisibility(View.VISIBLE);
            save.setClickable(false);
        } else
            showToast(getString(R.string.check_internet));

    }


    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // For example, day 15 of zero-based month 8 gives an exDate starting "15 - 9 - " followed
        // by the year, while the label uses the ninth entry of hijri_monthes in place of the
        // number.
        exDate = dayOfMonth + " - " + (monthOfYear + 1) + " - " + year;
        date.setText(dayOfMonth + " - " + getContext().getResources()
                .getStringArray(R.array.hijri_monthes)[monthOfYear] + " - " + year);

    }

    @Override
    public void onSubmitUpdateJawazatSuccess(String msg) {
        // Callbacks can arrive after the fragment is detached; isAdded then skips the UI work and
        // the back navigation.
        if (isAdded()) {
            save.setClickable(true);
            loading.setVisibility(View.GONE);
            showToast(msg);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onSubmitUpdateJawazatFail(String error) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            save.setClickable(true);
            // "400" is treated as a connectivity marker and shown as the check-internet message;
            // any other text is shown as is.
            if ("400".equals(error)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(error);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // state is intentionally not saved
    }
}
