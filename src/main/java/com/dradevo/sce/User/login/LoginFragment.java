/*
 * A login screen shown inside one of MainActivity's tabs, which replaces itself with the screen
 * the user was heading to once a token exists. The tab id, courses flag, e-services flag and tab
 * position passed to newInstance decide that target screen. If a token is already cached, the swap
 * happens at once in onViewCreated; otherwise the user submits credentials and LoginPresenter
 * reports back through onGetTokenSuccess or onGetTokenFail. The same navigation also runs for a
 * LoginModel posted on the EventBus. When the app is in the background at that moment, it is
 * deferred through the isLogin flag until onResume.
 */
package com.dradevo.sce.User.login;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Courses.CousesFragment;
import com.dradevo.sce.CustomViews.CustomDialogClass;
import com.dradevo.sce.CustomViews.FingerprintDialog;
import com.dradevo.sce.Eservices.ServicesFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.Notifications.NotificationsFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.User.login.presenter.ILoginPresenter;
import com.dradevo.sce.User.login.presenter.ILoginView;
import com.dradevo.sce.User.login.presenter.LoginPresenter;
import com.dradevo.sce.User.profile.ViewProfileFragment;
import com.dradevo.sce.Utils.MyLifecycleHandler;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.courseDetails.CourseDetailsFragment;
import com.dradevo.sce.models.UserModel.LoginModel;
import com.dradevo.sce.models.UserModel.UserCredentials;
import com.dradevo.sce.models.UserProfile.UserProfileModel;
import com.dradevo.sce.restorePassword.RestorePasswordFragment;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment implements ILoginView, CustomDialogClass.OnDialogClicked {

    @BindView(R.id.username)
    EditText username;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.login)
    TextView login;

    @BindView(R.id.myToolbar)
    Toolbar toolbar;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.please_login_container)
    View PleaseLoginView;

    @BindView(R.id.login_container)
    View loginContainer;

    /**
     * Tab id as a string of an R.id value; compared against Integer.toString(R.id.tab_...) to pick
     * the post-login screen. It must be non-null, since equals() is called on it directly.
     */
    private String getTabId;
    private boolean isCoursesScreen;
    private int tabPosition;
    private static final String IS_E_SERVICES = "is_e_services";

    private static final String TAB_POSITION = "tab_position";

    private static  String TAB_ID = "tab_id";
    private static  String IS_COURSES_SCREEN = "is_courses_screen";

    ILoginPresenter iLoginPresenter;
    private KeyguardManager keyguardManager;
    private FingerprintManager fingerprintManager;
    /**
     * Set when login finished while the app was in the background; onResume then performs the
     * pending navigation and clears it.
     */
    private boolean isLogin;
    private boolean isEServices;

    /**
     * Callers must create the fragment through this factory, because onViewCreated reads all four
     * arguments from the bundle and would throw with no arguments set.
     */
    public static LoginFragment newInstance(String tabId, boolean isCoursesScreen, boolean isEServices, int tabPosition ) {
        LoginFragment userFragment = new LoginFragment();
        Bundle arg = new Bundle();
        arg.putString(TAB_ID, tabId);
        arg.putBoolean(IS_COURSES_SCREEN,isCoursesScreen);
        arg.putInt(TAB_POSITION,tabPosition);
        arg.putBoolean(IS_E_SERVICES,isEServices);
        userFragment.setArguments(arg);
        return userFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });

        // The presenter is created before any click can reach doLoginAndGetToken, which calls it.
        iLoginPresenter = new LoginPresenter(this);

        Bundle bundle = getArguments();
        getTabId = bundle.getString(TAB_ID);
        isCoursesScreen = bundle.getBoolean(IS_COURSES_SCREEN);
        isEServices  = bundle.getBoolean(IS_E_SERVICES);
        tabPosition = bundle.getInt(TAB_POSITION,0);

        // On the home tab outside the courses screen, a "please login" prompt is shown first and
        // the form stays invisible until goToLogin swaps them.
        if(getTabId.equals(Integer.toString(R.id.tab_home)) && !isCoursesScreen) {
            PleaseLoginView.setVisibility(View.VISIBLE);
            loginContainer.setVisibility(View.INVISIBLE);
        }

        // A cached token means the user is already logged in. The fragment pops itself and pushes
        // the target right away, so the form is never used.
        if (CacheUtils.getInstance(getContext()).getToken() != null) {
            ((MainActivity) getActivity()).popFragmentWithoutReplacing();
            if (getTabId.equals(Integer.toString(R.id.tab_user))) {
                FragmentState fragment = new FragmentState(ViewProfileFragment.getInstance(getTabId), null);
                ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);

            } else if (getTabId.equals(Integer.toString(R.id.tab_home)) && isCoursesScreen) {

                FragmentState fragment = new FragmentState(CousesFragment.getInstance(tabPosition), null);
                ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);

            } else if (getTabId.equals(Integer.toString(R.id.tab_home)) && !isCoursesScreen && !isEServices) {
                FragmentState fragment = new FragmentState(CourseDetailsFragment.getInstance(), null);
                ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home), fragment, true);
            } else if (getTabId.equals(Integer.toString(R.id.tab_notification))) {
                FragmentState notificationFragment = new FragmentState(NotificationsFragment.newInstance(), null);
                ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_notification), notificationFragment, true);

            } else {
                // Any tab not matched above, including the home tab with e-services set, opens the
                // services screen.
                FragmentState fragment = new FragmentState(ServicesFragment.getInstance(getTabId), null);
                ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);

            }
        }else {

            // FingerprintManager exists from API 23 (M). The dialog is offered only when
            // credentials are cached, hardware and enrolled fingerprints exist, the lock screen is
            // secure, and the user opted in earlier.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // for check fingerprint support

                if (CacheUtils.getInstance(getContext()).getUserCredentials() != null) {
                    keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
                    fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);

                    if (fingerprintManager.isHardwareDetected()) {
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            if (!keyguardManager.isKeyguardSecure()) {
                                // enable security in your device to use fingerprint
                                showToast("Please enable lockscreen security in your device's Settings");
                            } else {

                                // The opt-in flag is a nullable Boolean; checking null first keeps
                                // auto-unboxing from throwing when the user was never asked.
                                if (CacheUtils.getInstance(getContext()).isAcceptToUseFingerprint() != null) {
                                    if (CacheUtils.getInstance(getContext()).isAcceptToUseFingerprint()) {
                                        FingerprintDialog fingerprintDialog = new FingerprintDialog();
                                        fingerprintDialog.show(getFragmentManager(), "fingerprint");
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Validates input in order: the trimmed username, then the untrimmed password, so a password
     * made only of spaces is still accepted.
     */
    @OnClick({R.id.login})
    void doLoginAndGetToken() {
        hideSoftKeyboard();
        if (username.getText().toString().trim().isEmpty()) {
            showToast(getString(R.string.enter_username));
        } else if (password.getText().toString().isEmpty()) {
            showToast(getString(R.string.enter_password));

        } else {
            // The fields are made unfocusable rather than disabled, which keeps the text visible
            // while the request runs. Only onGetTokenFail makes them editable again.
            disableEditText(username);
            disableEditText(password);
            iLoginPresenter.getUserToken(username.getText().toString().trim(), password.getText().toString());
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetTokenSuccess(LoginModel loginModel) {
        loading.setVisibility(View.GONE);
        // The token is cached before any navigation, so the screens pushed next and a later
        // onViewCreated see the user as logged in.
        CacheUtils.getInstance(getContext()).cacheToken(loginModel);
        FirebaseInstanceId.getInstance().getToken();
        UserCredentials userCredentials = new UserCredentials();
        // Credentials are read from the fields, which still hold the submitted values because only
        // the failure path clears the password.
        userCredentials.setPassword(password.getText().toString());
        userCredentials.setUserName(username.getText().toString());
        CacheUtils.getInstance(getContext()).cacheUserCredentials(userCredentials);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // for check fingerprint support

            // isAdded() guards getActivity(), since the response can arrive after the fragment has
            // been detached.
            if (CacheUtils.getInstance(getContext()).getUserCredentials() != null && isAdded()) {
                keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
                fingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);

                if (fingerprintManager.isHardwareDetected()) {
                    if (fingerprintManager.hasEnrolledFingerprints()) {
                        if (!keyguardManager.isKeyguardSecure()) {
                            // enable security in your device to use fingerprint
                            showToast("Please enable lockscreen security in your device's Settings");

                        } else {

                            // The opt-in dialog appears when the user was never asked or
                            // previously declined, so a user who cancelled is asked again after
                            // the next successful login. The dialog reports back to onOkClicked or
                            // onCancelClicked.
                            if (CacheUtils.getInstance(getContext()).isAcceptToUseFingerprint() == null || !CacheUtils.getInstance(getContext()).isAcceptToUseFingerprint()) {
                                CustomDialogClass customDialogClass = new CustomDialogClass(getActivity(), "Do you want to use your fingerprint to login ?", this, true);
                                customDialogClass.show();
                            }


                        }
                    }
                }
            }
        }


        // Fragment transactions are performed only while the app is in the foreground. Otherwise
        // the navigation waits for onResume via isLogin.
        if (MyLifecycleHandler.isApplicationInForeground()) {
            if (isAdded()) {
                ((MainActivity) getActivity()).popFragmentWithoutReplacing();
                if(getTabId.equals(Integer.toString(R.id.tab_user))){
                    FragmentState fragment = new FragmentState(ViewProfileFragment.getInstance(getTabId), null);
                    ((MainActivity)getActivity()).pushFragments(getTabId,fragment,true);

                } else if(getTabId.equals(Integer.toString(R.id.tab_home)) && isCoursesScreen){
                    ((MainActivity) getActivity()).popFragmentWithoutReplacing();
                    FragmentState fragment = new FragmentState(CousesFragment.getInstance(tabPosition), null);
                    ((MainActivity)getActivity()).pushFragments(getTabId,fragment,true);

                } else if(getTabId.equals(Integer.toString(R.id.tab_home)) && !isCoursesScreen && !isEServices){
                    ((MainActivity) getActivity()).popFragmentWithoutReplacing();
                    FragmentState fragment = new FragmentState(CourseDetailsFragment.getInstance(), null);

                    ((MainActivity)getActivity()).pushFragments(Integer.toString(R.id.tab_home),fragment,true);
                }else if (getTabId.equals(Integer.toString(R.id.tab_notification))) {
                    FragmentState notificationFragment = new FragmentState(NotificationsFragment.newInstance(), null);
                    ((MainActivity)getActivity()).pushFragments(Integer.toString(R.id.tab_notification), notificationFragment,true);
                }

                else {
                    FragmentState fragment = new FragmentState(ServicesFragment.getInstance(getTabId), null);
                    ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);
                }
            }else {
                // In the foreground but detached from the activity, no navigation is possible
                // here, so an empty UserProfileModel is posted on the EventBus instead.
                EventBus.getDefault().post(new UserProfileModel());
            }

        } else {
            isLogin = true;
        }
    }

    @Override
    public void onGetTokenFail(String error) {
        // Views are touched only while the fragment is attached, because a late failure callback
        // could otherwise reach detached views.
        if (isAdded()) {
            enableEditText(password);
            enableEditText(username);
            password.setText("");
            // "400" is the marker MembershipLevelsPresenter-style error handlers emit for an
            // unreachable network or a timeout, and it is shown as the localized check-internet
            // text.
            if("400".equals(error)) {
                showToast(getString(R.string.check_internet));
            }else {
                showToast(error);
            }
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSendFCMSuccess(String msg) {
        Log.v("successFCMToken", msg);
    }


    /**
     * Stops focus and hides the cursor without changing the enabled state or clearing the text;
     * enableEditText reverses exactly these three settings.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
    }

    private void enableEditText(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setCursorVisible(true);
    }

    /**
     * Replaces the "please login" prompt shown for the home tab with the actual login form.
     */
    @OnClick(R.id.mLogin)
    void goToLogin(){
        PleaseLoginView.setVisibility(View.GONE);
        loginContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so LoginModel events reach this fragment only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Delivered on the main thread, so the fragment transactions below run on the UI thread. It
     * repeats the success navigation for a token obtained outside the form, but does not cache
     * credentials or offer the fingerprint prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginModel loginModel) {
        CacheUtils.getInstance(getContext()).cacheToken(loginModel);
        FirebaseInstanceId.getInstance().getToken();
        if (MyLifecycleHandler.isApplicationInForeground()) {
            ((MainActivity) getActivity()).popFragmentWithoutReplacing();
            if(getTabId.equals(Integer.toString(R.id.tab_user))){
                FragmentState fragment = new FragmentState(ViewProfileFragment.getInstance(getTabId), null);
                ((MainActivity)getActivity()).pushFragments(getTabId,fragment,true);

            } else if(getTabId.equals(Integer.toString(R.id.tab_home)) && isCoursesScreen){
                ((MainActivity) getActivity()).popFragmentWithoutReplacing();
                FragmentState fragment = new FragmentState(CousesFragment.getInstance(tabPosition), null);
                ((MainActivity)getActivity()).pushFragments(getTabId,fragment,true);

            } else if(getTabId.equals(Integer.toString(R.id.tab_home)) && !isCoursesScreen && !isEServices){
                ((MainActivity) getActivity()).popFragmentWithoutReplacing();
                FragmentState fragment = new FragmentState(CourseDetailsFragment.getInstance(), null);
                ((MainActivity)getActivity()).pushFragments(Integer.toString(R.id.tab_home),fragment,true);
            }else if (getTabId.equals(Integer.toString(R.id.tab_notification))) {
                FragmentState notificationFragment = new FragmentState(NotificationsFragment.newInstance(), null);
                ((MainActivity)getActivity()).pushFragments(Integer.toString(R.id.tab_notification), notificationFragment,true);
            } else {
                FragmentState fragment = new FragmentState(ServicesFragment.getInstance(getTabId), null);
                ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);
            }
        } else {
            isLogin = true;
        }

    }

    /**
     * Caches the credentials currently in the fields and records consent, which makes
     * onViewCreated offer the fingerprint dialog on later visits.
     */
    @Override
    public void onOkClicked() {
        UserCredentials userCredentials = new UserCredentials();
        userCredentials.setPassword(password.getText().toString());
        userCredentials.setUserName(username.getText().toString());
        CacheUtils.getInstance(getContext()).cacheUserCredentials(userCredentials);
        CacheUtils.getInstance(getContext()).setIsAcceptToUseFingerprint(true);

    }

    /**
     * Stores false, which suppresses the dialog in onViewCreated but still lets onGetTokenSuccess
     * ask again.
     */
    @Override
    public void onCancelClicked() {
        CacheUtils.getInstance(getContext()).setIsAcceptToUseFingerprint(false);
    }

    @OnClick(R.id.Forget_password)
    void onForgetPasswordClicked(){
        hideSoftKeyboard();
        // The same routing arguments are passed on to the restore-password screen.
        FragmentState fragment = new FragmentState(RestorePasswordFragment.getInstance(getTabId, isCoursesScreen,isEServices,tabPosition), null);
        ((MainActivity)getActivity()).pushFragments(getTabId,fragment,true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes a login that finished in the background. The branches mirror
        // onGetTokenSuccess, and the flag is cleared afterwards so a later resume does not
        // navigate twice.
        if (isLogin) {
            ((MainActivity) getActivity()).popFragmentWithoutReplacing();
            if(getTabId.equals(Integer.toString(R.id.tab_user))){
                FragmentState fragment = new FragmentState(ViewProfileFragment.getInstance(getTabId), null);
                ((MainActivity)getActivity()).pushFragments(getTabId,fragment,true);

            } else if(getTabId.equals(Integer.toString(R.id.tab_home)) && isCoursesScreen){
                ((MainActivity) getActivity()).popFragmentWithoutReplacing();
                FragmentState fragment = new FragmentState(CousesFragment.getInstance(tabPosition), null);
                ((MainActivity)getActivity()).pushFragments(getTabId,fragment,true);

            } else if(getTabId.equals(Integer.toString(R.id.tab_home)) && !isCoursesScreen && !isEServices){
                ((MainActivity) getActivity()).popFragmentWithoutReplacing();
                FragmentState fragment = new FragmentState(CourseDetailsFragment.getInstance(), null);
                ((MainActivity)getActivity()).pushFragments(Integer.toString(R.id.tab_home),fragment,true);
            }else if (getTabId.equals(Integer.toString(R.id.tab_notification))) {
                FragmentState notificationFragment = new FragmentState(NotificationsFragment.newInstance(), null);
                ((MainActivity)getActivity()).pushFragments(Integer.toString(R.id.tab_notification), notificationFragment,true);
            } else {
                FragmentState fragment = new FragmentState(ServicesFragment.getInstance(getTabId), null);
                ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);
            }

            isLogin = false;
        }
    }
}
