/*
 * Lets the user confirm a convert-to-engineer request and reports its outcome. Tapping save opens
 * a confirmation dialog with this fragment as its listener. The dialog's OK callback checks
 * connectivity, shows the spinner and hands the current language and cached access token to the
 * presenter. The presenter is built in onViewCreated with this fragment as its view and answers
 * through onConvertSuccess or onConvertFail. Both callbacks hide the spinner and toast the
 * message, and success also navigates back.
 */
package com.dradevo.sce.convertToEngineer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.CustomViews.CustomDialogClass;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.wang.avi.AVLoadingIndicatorView;

public class ConvertToEngineerFragment extends BaseFragment implements IConvertPresenter.ConvertView, CustomDialogClass.OnDialogClicked {

    @BindView(R.id.save)
    ImageView save;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    IConvertPresenter iConvertPresenter;
    /**
     * Held so onOkClicked can hide the same dialog instance that onSaveClicked last showed.
     */
    CustomDialogClass customDialogClass;

    public ConvertToEngineerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_convert_to_engineer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before save can be tapped, since onOkClicked calls it without a null check.
        iConvertPresenter = new ConvertPresenter(this);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
    }

    @OnClick(R.id.save)
    void onSaveClicked() {
        customDialogClass = new CustomDialogClass(getActivity(), getString(R.string.convert_confirm), ConvertToEngineerFragment.this, true);
        customDialogClass.show();
    }

    @Override
    public void onConvertSuccess(String msg) {
        loading.hide();
        // isAdded guards getActivity and showToast because the presenter may answer after the
        // fragment has been detached.
        if (isAdded()) {
            showToast(msg);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onConvertFail(String msg) {
        loading.hide();
        if (isAdded()) {
            // A message of exactly "400" is shown as the connectivity string, not as raw text.
            if ("400".equals(msg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(msg);
            }
        }
    }

    @Override
    public void onOkClicked() {
        customDialogClass.hide();
        // Offline taps send nothing and leave the spinner hidden.
        if (isNetworkAvailable()) {
            loading.setVisibility(View.VISIBLE);
            // The access token is read from the cache at each click rather than stored in the
            // fragment.
            iConvertPresenter.onConvertRequest(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
        } else {
            showToast(getString(R.string.check_internet));
        }
    }

    @Override
    public void onCancelClicked() {

    }
}
