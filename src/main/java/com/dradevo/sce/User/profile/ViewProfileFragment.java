/*
 * Loads the member profile through ProfilePresenter when the view is created, fills the name,
 * membership number, contact and photo views, and then shows the edit button. The tab id from the
 * arguments goes with each push, so the edit screen and the login screen open on the tab this
 * profile belongs to. Failures arrive as code strings: "400" shows the no-connection toast and
 * other text is shown as is.
 */
package com.dradevo.sce.User.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.User.profile.ProfilePresenter.IProfilePresenter;
import com.dradevo.sce.User.profile.ProfilePresenter.IProfileView;
import com.dradevo.sce.User.profile.ProfilePresenter.ProfilePresenter;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.UserProfile.UserProfileModel;
import com.dradevo.sce.updateProfile.UpdateProfileFragment;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows the logged-in member's profile and caches its email and phone for the edit screen, which
 * it opens on the same tab. An expired token (401) drops the cached token and shows login instead.
 */
public class ViewProfileFragment extends BaseFragment implements IProfileView {

    @BindView(R.id.user_profile)
    CircleImageView userProfile;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.membership_number)
    TextView membershipNumber;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.edit_profile)
    View editProfile;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    /**
     * Argument key for the tab id; getInstance writes it and onViewCreated reads it.
     */
    private static final String TAB_ID = "tab_id";
    private String tabId;
    /**
     * Null until the profile loads; the edit screen receives whatever is here at tap time.
     */
    private String photoUrl;

    public static ViewProfileFragment getInstance(String tabId) {
        ViewProfileFragment viewProfileFragment = new ViewProfileFragment();
        Bundle args = new Bundle();
        args.putString(TAB_ID, tabId);
        viewProfileFragment.setArguments(args);
        return viewProfileFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are set only by getInstance, so the fragment must be created through it.
        tabId = getArguments().getString(TAB_ID);
        if (isNetworkAvailable()) {
            IProfilePresenter iProfilePresenter = new ProfilePresenter(this);
            // The request uses the cached access token; the answer arrives later through
            // onGetUserProfileSuccess or onGetUserFail.
            iProfilePresenter.getUserProfile(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
        } else {
            // No request is made offline, so the spinner is hidden here instead of in a callback.
            loading.setVisibility(View.GONE);
            showToast(getString(R.string.check_internet));
        }
    }

    @Override
    public void onGetUserProfileSuccess(UserProfileModel userProfileModel) {
        // The reply can arrive after the fragment has left its activity; isAdded() keeps it from
        // touching views or a null context then.
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            CacheUtils.getInstance(getContext()).cacheUserProfile(userProfileModel);
            CacheUtils.getInstance(getContext()).cacheEmail(userProfileModel.getEmail());
            CacheUtils.getInstance(getContext()).cachePhoneNum(userProfileModel.getMobile());
            // Kept for onEditProfileClicked, which hands it to UpdateProfileFragment.
            photoUrl = userProfileModel.getPhotoUrl();
            name.setText(userProfileModel.getFullName());
            // The number is inserted into the account_membership_no string format.
            membershipNumber.setText(getString(R.string.account_membership_no, userProfileModel.getMembershipNumber()));
            email.setText(userProfileModel.getEmail());
            phoneNum.setText(userProfileModel.getMobile());
            Picasso.with(getContext()).load(photoUrl).into(userProfile);
            // Made visible only once the data and photoUrl are in place.
            editProfile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetUserFail(String message) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            if ("401".equals(message)) {
                // Like the screens that find no token: this screen gives way to login on its tab.
                CacheUtils.getInstance(getContext()).removeOldToken();
                // The profile is removed from the tab's stack before login is pushed on the same
                // tab id.
                getMainActivity().popFragmentWithoutReplacing();
                FragmentState loginFragment = new FragmentState(LoginFragment.newInstance(tabId, false, false, 0), null);
                getMainActivity().pushFragments(tabId, loginFragment, true);
            } else if ("400".equals(message)) {
                showToast(getString(R.string.check_internet));
            } else {
                // Any other text, such as a server message, is shown as is.
                showToast(message);
            }
        }
    }

    @Override
    public void onUpdatePhotoSuccess(String s) {
    }

    @Override
    public void onUpdatePhotoFailed(String s) {
    }

    @OnClick(R.id.edit_profile)
    void onEditProfileClicked() {
        // The edit screen is pushed on this profile's tab, with the photo URL loaded earlier.
        FragmentState fragmentState = new FragmentState(UpdateProfileFragment.getInstance(photoUrl, tabId), null);
        getMainActivity().pushFragments(tabId, fragmentState, true);
    }
}
