/*
 * Lets the user pick a membership level from a list dialog and submit an upgrade request for it.
 * onViewCreated requests the available levels through MembershipLevelsPresenter. When they arrive,
 * the AlertDialogList is built; tapping the level field shows it, and the dialog's onclcik
 * callback stores the chosen name and id. Saving needs that id and a network: it sends the id in a
 * MemberShipBody through UpgradeMembershipPresenter and locks the save button until a success or
 * failure callback unlocks it. Success closes the screen through the activity's back handling.
 */
package com.dradevo.sce.UpgradeMembership;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.CustomViews.AlertDialogList;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.UpgradeMembership.presenter.IMembershipLevelsPresenter;
import com.dradevo.sce.UpgradeMembership.presenter.IMembershipLevelsView;
import com.dradevo.sce.UpgradeMembership.presenter.IUpgradeMembershipPresenter;
import com.dradevo.sce.UpgradeMembership.presenter.IUpgradeMembershipView;
import com.dradevo.sce.UpgradeMembership.presenter.MembershipLevelsPresenter;
import com.dradevo.sce.UpgradeMembership.presenter.UpgradeMembershipPresenter;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.membershipModel.MemberShipBody;
import com.dradevo.sce.models.membershipModel.MemberShipLevelsModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class UpgradeMembershipFragment extends BaseFragment implements IMembershipLevelsView, IUpgradeMembershipView,
        AlertDialogList.OnCLicked{


    @BindView(R.id.save)
    ImageView save;

    @BindView(R.id.myToolbar)
    Toolbar toolbar;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.degree_level)
    TextView degreeLevel;



    private AlertDialogList alertDialogListDegrees;

    private IMembershipLevelsPresenter iMembershipLevelsPresenter;
    private IUpgradeMembershipPresenter iUpgradeMembershipPresenter;

    /**
     * Levels last received from the server; starts empty and non-null before any reply.
     */
    private ArrayList<MemberShipLevelsModel> memberShipLevelsModels = new ArrayList<>();

    /**
     * Id of the level chosen in the dialog; it stays null until a choice is made, and saving is
     * refused while it is null.
     */
    private String levelId;


    public static UpgradeMembershipFragment getInstance() {
        UpgradeMembershipFragment upgradeMembershipFragment = new UpgradeMembershipFragment();
        return upgradeMembershipFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_upgrade_membership, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow hides the keyboard first, then leaves through the activity's back
        // handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });

        iMembershipLevelsPresenter = new MembershipLevelsPresenter(this);
        iMembershipLevelsPresenter.onRequestMembershipLevels(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());


    }

    @Override
    public void onGetMembershipLevelsSuccess(List<MemberShipLevelsModel> memberShipLevelsModel) {
        // The received list replaces the field and is the list the dialog displays; a dialog is
        // built only for a non-null list, replacing any earlier one.
        memberShipLevelsModels = (ArrayList<MemberShipLevelsModel>) memberShipLevelsModel;
        if (memberShipLevelsModel != null) {
            alertDialogListDegrees =
                    AlertDialogList.getInstance(
                            memberShipLevelsModels,
                            DialogListKind.DEGREES, this, "");
        }
    }

    @Override
    public void onGetMembershipLevelsFailed(String errorMsg) {

    }

    @Override
    public void onUpgradeMembershipSuccess(String msg) {
        if (isAdded()) {
            save.setClickable(true);
            loading.setVisibility(View.GONE);
            showToast(msg);
            // The toast is shown before leaving, so the message stays visible while the screen
            // closes.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onUpgradeMembershipFailed(String error) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            save.setClickable(true);
            // "400" is the connectivity marker and is shown as the localized no-internet text;
            // other messages are shown as received.
            if ("400".equals(error)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(error);
            }
        }
    }


    /**
     * Only DEGREES selections are handled; the item is cast to MemberShipLevelsModel, matching the
     * list the dialog was built from.
     */
    @Override
    public void onclcik(Object item, DialogListKind kind) {
        if (kind == DialogListKind.DEGREES) {
            if (isAdded()) {
                degreeLevel.setText(((MemberShipLevelsModel) item).getName());
                levelId = ((MemberShipLevelsModel) item).getId();
            }
        }
    }


    @OnClick(R.id.degree_level)
    void onDegreeClicked() {
        // Being offline blocks the tap only when no levels were received; with levels already
        // held, the dialog opens without a network.
        if (!isNetworkAvailable() && (memberShipLevelsModels == null || memberShipLevelsModels.isEmpty())) {
            showToast(getString(R.string.check_internet));
        } else {
            // Before the levels arrive, the field still holds its initial empty list, so a tap
            // while online builds a dialog with no entries; the success callback later replaces it
            // with a full one.
            if (alertDialogListDegrees == null && memberShipLevelsModels != null) {
                alertDialogListDegrees =
                        AlertDialogList.getInstance(
                                memberShipLevelsModels,
                                DialogListKind.DEGREES, this, "");
            }

            // The isAdded check stops a second tap from showing the same dialog instance again
            // while it is open; it is shown on the activity's FragmentManager.
            if (alertDialogListDegrees != null && !alertDialogListDegrees.isAdded()) {
                alertDialogListDegrees.show(getActivity().getFragmentManager(), "dialog_district");
            }

        }
    }

    @OnClick(R.id.save)
    void onSaveClicked() {
        hideSoftKeyboard();
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.check_internet));
        } else if (levelId!=null) {
            // Each save creates a new presenter. After sending, the button is made unclickable so
            // a repeat tap cannot send a duplicate request until a callback restores it.
            iUpgradeMembershipPresenter = new UpgradeMembershipPresenter(this);
            MemberShipBody memberShipBody= new MemberShipBody();
            memberShipBody.setMembershipLevelId(levelId);
            iUpgradeMembershipPresenter.requestMembershipUpgrade(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(),memberShipBody);
            loading.setVisibility(View.VISIBLE);
            save.setClickable(false);
        } else {
            showToast(getString(R.string.mandatory_field_error));
        }
    }





}
