/*
 * Screen for changing the signed-in user's password. It is created through getInstance with a tab
 * id, and once its view exists it checks for a cached token. Without a token, it removes itself
 * and pushes the login screen onto that tab. Save checks the three fields locally against the
 * cached credentials and then asks the presenter to send the change. The presenter's callbacks
 * hide the spinner, and on success they cache the new password and go back.
 */
package com.dradevo.sce.updateProfile.updatePassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.UserModel.UserCredentials;
import com.dradevo.sce.updateProfile.updatePassword.presenter.IUpdatePasswordPresenter;
import com.dradevo.sce.updateProfile.updatePassword.presenter.IUpdatePasswordView;
import com.dradevo.sce.updateProfile.updatePassword.presenter.UpdatePasswordPresenter;
import com.wang.avi.AVLoadingIndicatorView;

public class UpdatePasswordFragment extends BaseFragment implements IUpdatePasswordView {

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.old_password)
    EditText oldPassword;
    @BindView(R.id.new_password_confirmation)
    EditText newPasswordConfirmation;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;

    /**
     * Argument key that carries the tab id from getInstance to onViewCreated.
     */
    private static final String TAB_ID = "tab_id";

    private IUpdatePasswordPresenter iUpdatePasswordPresenter;

    private String tabId;

    /**
     * The tab id goes into the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static UpdatePasswordFragment getInstance(String tabId) {
        UpdatePasswordFragment updatePasswordFragment = new UpdatePasswordFragment();

        Bundle args = new Bundle();
        args.putString(TAB_ID, tabId);
        updatePasswordFragment.setArguments(args);

        return updatePasswordFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_update_password, container, false);
        // Fills the @BindView fields; the returned unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabId = getArguments().getString(TAB_ID);

        // The presenter is created only when a token is cached, and onSaveClicked relies on it
        // being set.
        if (CacheUtils.getInstance(getContext()).getToken() != null) {
            iUpdatePasswordPresenter = new UpdatePasswordPresenter(this);
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftKeyboard();
                    getActivity().onBackPressed();
                }
            });
        } else {
            ((MainActivity) getActivity()).popFragmentWithoutReplacing();

            // The login screen gets the user tab's resource id as a string and is pushed onto the
            // tab this fragment was opened from.
            FragmentState loginFragment = new FragmentState(LoginFragment.newInstance(Integer.toString(R.id.tab_user), false,
                    false, 0), null);
            ((MainActivity) getActivity()).pushFragments(tabId, loginFragment, true);
        }
    }

    @Override
    public void onUpdatePasswordSuccess(String msg) {
        // The request may finish after the fragment is detached, when getContext and getActivity
        // would return null, so the result is ignored then.
        if (isAdded()) {

            showToast(msg);
            loading.setVisibility(View.GONE);

            UserCredentials userCredentials = new UserCredentials();
            // The confirmation field equals the new password once validation has passed. Caching
            // it makes the next old-password check compare against the new value.
            userCredentials.setPassword(newPasswordConfirmation.getText().toString());
            // The user name is copied from the credentials already cached, so only the password
            // changes.
            userCredentials.setUserName(CacheUtils.getInstance(getContext()).getUserCredentials().getUserName());

            CacheUtils.getInstance(getContext()).cacheUserCredentials(userCredentials);

            ((MainActivity) getActivity()).onBackPressed();
        }
    }

    @Override
    public void onUpdatePasswordFailed(String errorMsg) {

        if (isAdded()) {

            // "400" is the presenter's connectivity marker, so it is shown as the check-internet
            // message instead of a raw code.
            if ("400".equals(errorMsg)) {

                showToast(getString(R.string.check_internet));
            } else {

                showToast(errorMsg);
            }

            loading.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.save)
    void onSaveClicked() {

        hideSoftKeyboard();
        // All three fields must be non-empty before any other check runs.
        if (!oldPassword.getText().toString().isEmpty() && !newPassword.getText().toString().isEmpty() &&
                !newPasswordConfirmation.getText().toString().isEmpty()){

           // The old password is checked only against the locally cached password, without asking
           // the server.
           if(!oldPassword.getText().toString().equals(CacheUtils.getInstance(getContext()).getUserCredentials().getPassword())){

               showToast(getString(R.string.old_pass_validate));
           }

           else if (!newPasswordConfirmation.getText().toString().equals(newPassword.getText().toString())) {

                // Checks run in order: old password, then matching pair, then length. A mismatched
                // pair therefore reports the mismatch even when it is also too short.
                showToast(getString(R.string.new_pass_validate));
            }

            else if(newPassword.getText().toString().length() <6) {

                // The minimum is six characters: "abcde" (5) is rejected and "abcdef" (6) passes.
                showToast(getString(R.string.pass_validate));
            }
            else {

                // The spinner is shown only when a request is actually sent; without network, only
                // a toast appears.
                if (isNetworkAvailable()) {
                    loading.setVisibility(View.VISIBLE);

                    // The cached password is sent as the old value; it equals the typed old
                    // password because of the check above.
                    iUpdatePasswordPresenter.onUpdatePassword(MainActivity.getLanguage(),
                            CacheUtils.getInstance(getContext()).getToken().getAccessToken(),
                            CacheUtils.getInstance(getContext()).getUserCredentials().getPassword(),
                            newPassword.getText().toString());


                } else {

                    showToast(getString(R.string.check_internet));
                }
            }

        }
        else {

            // Shown when any of the three fields is empty.
            showToast(getString(R.string.mandatory_field_error));
        }

    }
}
