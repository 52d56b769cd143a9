/*
 * Lets a user ask for a password-reset email and, once signed in, replaces itself with the screen
 * it was opened from. getInstance stores the opening tab id, a courses-screen flag, an e-services
 * flag and a tab position, and onViewCreated reads them back. If a token is already cached when
 * the view is created, or a UserProfileModel event arrives while started, the fragment pops
 * itself. It then pushes the profile, courses, course details or services screen according to
 * those values. The reset button validates the email, disables itself and calls
 * RestorePasswordPresenter, whose callbacks re-enable it.
 */
package com.dradevo.sce.restorePassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Courses.CousesFragment;
import com.dradevo.sce.Eservices.ServicesFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.User.profile.ViewProfileFragment;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.courseDetails.CourseDetailsFragment;
import com.dradevo.sce.models.UserProfile.UserProfileModel;
import com.dradevo.sce.models.restorePassword.RestorePasswordModel;
import com.dradevo.sce.restorePassword.presenter.IRestorePasswordPresenter;
import com.dradevo.sce.restorePassword.presenter.IRestorePasswordView;
import com.dradevo.sce.restorePassword.presenter.RestorePasswordPresenter;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RestorePasswordFragment extends BaseFragment implements IRestorePasswordView {

    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.restore_password)
    TextView restorePassword;
    private IRestorePasswordPresenter iRestorePasswordPresenter;
    /**
     * Argument keys written by getInstance and read back in onViewCreated.
     */
    private static String TAB_ID = "tab_id";
    private String getTabId;
    private static String IS_COURSES_SCREEN = "is_courses_screen";
    private boolean isCoursesScreen;
    private static final String IS_E_SERVICES = "is_e_services";
    private static final String TAB_POSITION = "tab_position";
    private boolean isEServices;
    private int tabPosition;


    /**
     * Arguments must be built through this factory, because onViewCreated uses the tab id without
     * a null check.
     */
    public static RestorePasswordFragment getInstance(String tabId, boolean isCoursesScreen, boolean isEServices, int tabPosition) {
        RestorePasswordFragment restorePasswordFragment = new RestorePasswordFragment();
        Bundle arg = new Bundle();
        arg.putString(TAB_ID, tabId);
        arg.putBoolean(IS_COURSES_SCREEN, isCoursesScreen);
        arg.putInt(TAB_POSITION,tabPosition);
        arg.putBoolean(IS_E_SERVICES, isEServices);
        restorePasswordFragment.setArguments(arg);
        return restorePasswordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_restore_passwrod, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        getTabId = bundle.getString(TAB_ID);
        isCoursesScreen = bundle.getBoolean(IS_COURSES_SCREEN);
        isEServices = bundle.getBoolean(IS_E_SERVICES);
        // A missing tab position defaults to 0.
        tabPosition = bundle.getInt(TAB_POSITION, 0);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });
        // A cached token means the user is signed in, so the reset screen is skipped.
        if (CacheUtils.getInstance(getContext()).getToken() != null) {
            ((MainActivity) getActivity()).popFragmentWithoutReplacing();
            // User tab goes to the profile; home tab with isCoursesScreen goes to courses at
            // tabPosition; home tab with neither flag goes to course details; anything else goes
            // to services. Example: home tab, isCoursesScreen false, isEServices true falls
            // through to ServicesFragment on the home tab.
            if (getTabId.equals(Integer.toString(R.id.tab_user))) {

                FragmentState fragmentState = new FragmentState(ViewProfileFragment.getInstance(getTabId),null);

                ((MainActivity) getActivity()).pushFragments(getTabId,
                                fragmentState,
                        true);
            } else if (getTabId.equals(Integer.toString(R.id.tab_home)) && isCoursesScreen) {

                FragmentState fragmentState = new FragmentState(CousesFragment.getInstance(tabPosition),null);

                ((MainActivity) getActivity()).pushFragments(getTabId,
                        fragmentState,
                        true);
            } else if (getTabId.equals(Integer.toString(R.id.tab_home)) && !isCoursesScreen && !isEServices) {
                FragmentState fragmentState = new FragmentState(CourseDetailsFragment.getInstance(),null);
                ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home),
                                fragmentState,
                        true);
            } else {

                FragmentState fragmentState = new FragmentState(ServicesFragment.getInstance(getTabId),null);

                ((MainActivity) getActivity()).pushFragments(getTabId,
                        fragmentState,
                        true);
            }
        }
        // The presenter is created here, before any click can reach onRestorePasswordClicked,
        // which uses it.
        iRestorePasswordPresenter = new RestorePasswordPresenter(this);
    }

    @OnClick(R.id.restore_password)
    void onRestorePasswordClicked() {
        hideSoftKeyboard();
        if (isNetworkAvailable()) {
            // The address is trimmed before validation and before sending; an empty field fails
            // the pattern and only shows a toast.
            if (!isValidEmail(email.getText().toString().trim())) {
                showToast(getString(R.string.invalid_email_format));
            } else {
                // Disabling the button blocks repeat requests until either callback re-enables it.
                restorePassword.setEnabled(false);
                RestorePasswordModel passwordModel = new RestorePasswordModel();
                passwordModel.setEmail(email.getText().toString().trim());
                iRestorePasswordPresenter.restorePassword(passwordModel);
                loading.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(getString(R.string.check_internet));
        }
    }

    /**
     * Null gives false; otherwise the platform email pattern must match the whole text.
     */
    public boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;

        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onRestorePasswordSuccess(String msg) {
        // isAdded() skips callbacks that arrive after the fragment has left its activity.
        if (isAdded()) {
            hideSoftKeyboard();
            restorePassword.setEnabled(true);
            loading.setVisibility(View.GONE);
            // The message argument is not shown; a fixed success string follows the back
            // navigation.
            getActivity().onBackPressed();
            showToast(getString(R.string.restore_password_success));
        }
    }

    @Override
    public void onRestorePasswordFailed(String errorMsg) {
        if (isAdded()) {
            restorePassword.setEnabled(true);
            loading.setVisibility(View.GONE);
            showToast(errorMsg);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so profile events sent while stopped are not
        // received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A UserProfileModel event signals a sign-in and routes by the same tab and flag values as
     * onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserProfileModel event) {
        ((MainActivity) getActivity()).popFragmentWithoutReplacing();
        if (getTabId.equals(Integer.toString(R.id.tab_user))) {

            FragmentState fragmentState = new FragmentState(ViewProfileFragment.getInstance(getTabId),null);

            ((MainActivity) getActivity()).pushFragments(getTabId,
                            fragmentState,
                    true);
        } else if (getTabId.equals(Integer.toString(R.id.tab_home)) && isCoursesScreen) {
        ((MainActivity) getActivity()).popFragmentWithoutReplacing();

        FragmentState fragmentState = new FragmentState(CousesFragment.getInstance(tabPosition),null);

        ((MainActivity) getActivity()).pushFragments(getTabId,
                fragmentState,
                true);
    } else if (getTabId.equals(Integer.toString(R.id.tab_home)) && !isCoursesScreen && !isEServices) {
            FragmentState fragmentState = new FragmentState(CourseDetailsFragment.getInstance(),null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_home),
                            fragmentState,
                    true);
        } else {

            FragmentState fragmentState = new FragmentState(ServicesFragment.getInstance(getTabId),null);

            ((MainActivity) getActivity()).pushFragments(getTabId,
                            fragmentState,
                    true);
        }
    }
}
