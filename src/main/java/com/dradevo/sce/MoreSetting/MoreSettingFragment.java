/*
 * Settings screen offering share, rate, about and language choice, plus logout and a push
 * notification toggle for users with a cached token. Logout and the notification state go through
 * LogoutPresenter, and turning notifications back on also sends the current Firebase token through
 * LoginPresenter. The notification dialog's list is filled only after the server status arrives,
 * with the current state first, and both the toggle and its no-op check rely on that order.
 * Picking a language caches it, applies it app-wide and recreates the activity. A logout that
 * finishes while the app is in the background is deferred through isLogOut until onResume.
 */
package com.dradevo.sce.MoreSetting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.CustomViews.AlertDialogList;
import com.dradevo.sce.CustomViews.CustomDialogClass;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.MoreSetting.logoutPresenter.ILogoutPresenter;
import com.dradevo.sce.MoreSetting.logoutPresenter.ILogoutView;
import com.dradevo.sce.MoreSetting.logoutPresenter.LogoutPresenter;
import com.dradevo.sce.R;
import com.dradevo.sce.SceApplication;
import com.dradevo.sce.User.login.presenter.ILoginPresenter;
import com.dradevo.sce.User.login.presenter.ILoginView;
import com.dradevo.sce.User.login.presenter.LoginPresenter;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.Utils.MyLifecycleHandler;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.FCM.FCMModel;
import com.dradevo.sce.models.UserModel.LoginModel;
import com.dradevo.sce.models.language.LanguageModel;

import java.io.IOException;
import java.util.ArrayList;

public class MoreSettingFragment extends BaseFragment implements CustomDialogClass.OnDialogClicked,
        AlertDialogList.OnCLicked, ILogoutView, ILoginView {

    @BindView(R.id.logout)
    View logout;
    @BindView(R.id.notification)
    View notification;
    @BindView(R.id.current_lang)
    TextView currentLang;

    CustomDialogClass customDialogClass;
    private AlertDialogList languageDialog;
    private ILogoutPresenter iLogoutPresenter;
    ILoginPresenter iLoginPresenter;

    /**
     * Built once in onViewCreated with the current language first. Id "1" is English and "2" is
     * Arabic, as read by onclcik.
     */
    private ArrayList<LanguageModel> languageModels = new ArrayList<>();
    /**
     * Filled only by onGetStatusSuccess, so it stays empty until a status response arrives, for
     * example when offline at view creation.
     */
    private ArrayList<LanguageModel> notificationModels = new ArrayList<>();
    private AlertDialogList notificationDialog;
    /**
     * Set when logout succeeds while the app is in the background, so that onResume performs the
     * navigation home later.
     */
    boolean isLogOut;

    public static MoreSettingFragment newInstance() {
        MoreSettingFragment moreSettingFragment = new MoreSettingFragment();
        return moreSettingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_setting, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The logout and notification rows, and the logout presenter, exist only when a token is
        // cached. The current notification status is requested only when online.
        if (CacheUtils.getInstance(getContext()).getToken() != null) {
            logout.setVisibility(View.VISIBLE);
            notification.setVisibility(View.VISIBLE);
            iLogoutPresenter = new LogoutPresenter(this);
            if (isNetworkAvailable()) {
                iLogoutPresenter.getNotificationStatus(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getContext()).getToken().getAccessToken());
            }
        } else {
            logout.setVisibility(View.GONE);
            notification.setVisibility(View.GONE);
        }

        // Any language other than "en" puts Arabic first. The isEmpty guard stops a recreated view
        // from adding duplicates, because this list is a field that outlives the view.
        if (MainActivity.getLanguage().equals("en")) {
            if (languageModels.isEmpty()) {
                languageModels.add(new LanguageModel(getString(R.string.english), "1"));
                languageModels.add(new LanguageModel(getString(R.string.arabic), "2"));
            }

        } else {
            if (languageModels.isEmpty()) {
                languageModels.add(new LanguageModel(getString(R.string.arabic), "2"));
                languageModels.add(new LanguageModel(getString(R.string.english), "1"));
            }

        }
    }

    @OnClick(R.id.share)
    void onShareClicked() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://app-share.example/";
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.title_share));
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.title_share)));
    }


    @OnClick(R.id.logout)
    void onLogoutClicked() {
        if (isNetworkAvailable()) {
            // The connection is checked again in onOkClicked, since it can change while the
            // confirmation dialog is open.
            customDialogClass = new CustomDialogClass(getActivity(), getString(R.string.logout_msg), this, false);
            customDialogClass.show();
        } else {
            showToast(getString(R.string.check_internet));
        }
    }

    @OnClick(R.id.about_app)
    void onAboutAppClicked() {
        // Pushes the about screen onto the More tab's stack, keyed by the tab's resource id as a
        // string.
        FragmentState fragmentState = new FragmentState(new AboutAppFragment(), null);
        ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_more), fragmentState, true);
    }

    @Override
    public void onOkClicked() {

        // The logout request carries the access token and the current Firebase token. The dialog
        // shows its spinner until onLogoutSuccess or onLogoutFailed dismisses it.
        if (isNetworkAvailable()) {
            iLogoutPresenter.onLogout(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(),
                    FirebaseInstanceId.getInstance().getToken());
            customDialogClass.showLoading();
        } else {
            showToast(getString(R.string.check_internet));
        }
    }

    @Override
    public void onCancelClicked() {
    }

    @OnClick(R.id.choose_lang)
    void onChangeLangClicked() {

        // This fragment is passed as the listener, so the chosen language arrives in onclcik.
        languageDialog = AlertDialogList.getInstance(languageModels,
                DialogListKind.LANG, this, "");
        if (!languageDialog.isAdded()) {
            languageDialog.show(getActivity().getFragmentManager(), "dialog");
        }
    }

    @OnClick(R.id.notification)
    void onNotificationClicked() {
        // An inline listener is used here because onclcik on this fragment handles language
        // choices only.
        notificationDialog = AlertDialogList.getInstance(notificationModels,
                DialogListKind.NOTIFICATION, new AlertDialogList.OnCLicked() {
                    @Override
                    public void onclcik(Object item, DialogListKind kind) {
                        LanguageModel languageModel = (LanguageModel) item;
                        // Id "1" means on and "2" means off, matching the entries built in
                        // onGetStatusSuccess. Index 0 is the current state, so picking it changes
                        // nothing and sends no request.
                        if (languageModel.getLanguageId().equals(notificationModels.get(0).getLanguageId())) {
                            return;
                        }
                        // Picking the other entry sends the new state to the server. The local
                        // list changes only when onGetStatusSuccess is called back with
                        // isGetStatus false.
                        switch (languageModel.getLanguageId()) {
                            case "1":
                                iLogoutPresenter.changeNotificationStatus(MainActivity.getLanguage(),
                                        CacheUtils.getInstance(getContext()).getToken().getAccessToken(), true);
                                break;

                            case "2":
                                iLogoutPresenter.changeNotificationStatus(MainActivity.getLanguage(),
                                        CacheUtils.getInstance(getContext()).getToken().getAccessToken(), false);
                                break;
                        }

                    }
                }, "");
        if (!notificationDialog.isAdded())
            notificationDialog.show(getActivity().getFragmentManager(), "dialog");


    }

    @Override
    public void onclcik(Object item, DialogListKind kind) {
        LanguageModel languageModel = (LanguageModel) item;
        // Id "1" selects "en" and "2" selects "ar". The language is cached and applied only when
        // it differs from the current one, but the activity is recreated in every case.
        switch (languageModel.getLanguageId()) {
            case "1":
                if (!MainActivity.getLanguage().equals("en")) {
                    CacheUtils.getInstance(getContext()).cacheLang("en");
                    SceApplication.changeLang(getContext());
                }
                break;

            case "2":
                if (!MainActivity.getLanguage().equals("ar")) {
                    CacheUtils.getInstance(getContext()).cacheLang("ar");
                    SceApplication.changeLang(getContext());
                }
                break;
        }
        getActivity().recreate();


    }

    @OnClick(R.id.rate_app)
    void onRateClicked() {
        rateApp();
    }

    public void rateApp() {
        // Tries the store app's market scheme first. If no activity handles it,
        // ActivityNotFoundException triggers the fallback to the web page, using the same package
        // id.
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url,
                getContext().getPackageName())));
        // NO_HISTORY keeps the store out of this app's back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    @Override
    public void onLogoutSuccess(String msg) {
        // The cached token is cleared first. The Firebase instance id is then deleted on a
        // background thread, because deleteInstanceId does blocking I/O.
        CacheUtils.getInstance(getContext()).removeOldToken();
        logout.setVisibility(View.GONE);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Drop the instance id and its push tokens
                    FirebaseInstanceId.getInstance().deleteInstanceId();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();

        // Navigation home happens right away only when the app is in the foreground; otherwise
        // isLogOut defers it to onResume.
        if (MyLifecycleHandler.isApplicationInForeground()) {
            ((MainActivity) getActivity()).logoutAndBackToHome();
        } else {
            isLogOut = true;
        }

        customDialogClass.dismiss();
    }

    @Override
    public void onLogoutFailed(String errorMsg) {
        customDialogClass.dismiss();
        if (isAdded()) {
            // The "400" string from the presenter means a connectivity problem and maps to the
            // check-internet text.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
        }
    }

    @Override
    public void onGetStatusSuccess(boolean status, boolean isGetStatus) {

        if (isAdded()) {
            if (isGetStatus) {
                notificationModels.clear();
                CacheUtils.getInstance(getContext()).setNotificationState(status);
                if (status) {
                    notificationModels.add(0, new LanguageModel(getString(R.string.on), "1"));
                    notificationModels.add(1, new LanguageModel(getString(R.string.off), "2"));
                } else {
                    notificationModels.add(0, new LanguageModel(getString(R.string.off), "2"));
                    notificationModels.add(1, new LanguageModel(getString(R.string.on), "1"));
                }
            } else {
                // If the first entry was on, the list is flipped to off. The Firebase instance id
                // is then deleted on a background thread, as on logout.
                if (notificationModels.get(0).getLanguageId().equals("1")) {
                    notificationModels.set(0, new LanguageModel(getString(R.string.off), "2"));
                    notificationModels.set(1, new LanguageModel(getString(R.string.on), "1"));
                    CacheUtils.getInstance(getContext()).setNotificationState(false);

                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Drop the instance id and its push tokens
                                FirebaseInstanceId.getInstance().deleteInstanceId();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();

                } else {
                    // Switching to on caches the new state and re-sends the current Firebase
                    // token, if there is one, through a LoginPresenter whose callbacks come back
                    // to this fragment. The Apple token is sent blank.
                    notificationModels.set(0, new LanguageModel(getString(R.string.on), "1"));
                    notificationModels.set(1, new LanguageModel(getString(R.string.off), "2"));
                    CacheUtils.getInstance(getContext()).setNotificationState(true);
                    iLoginPresenter = new LoginPresenter(this);
                    if (FirebaseInstanceId.getInstance().getToken() != null) {
                        FCMModel fcmModel = new FCMModel();
                        fcmModel.setAppleToken("");
                        fcmModel.setFCMToken(FirebaseInstanceId.getInstance().getToken());
                        fcmModel.setMobileType(100010001);
                        iLoginPresenter.sendFirebaseTokenToServer(MainActivity.getLanguage(),
                                CacheUtils.getInstance(getContext()).getToken().getAccessToken(), fcmModel);
                    }
                }


            }
        }
    }

    @Override
    public void onGetStatusFail(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes a logout that succeeded while the app was in the background; clearing the flag
        // makes this run only once.
        if (isLogOut) {
            ((MainActivity) getActivity()).logoutAndBackToHome();
            isLogOut = false;
        }


    }

    @Override
    public void onGetTokenSuccess(LoginModel loginModel) {

    }

    @Override
    public void onGetTokenFail(String error) {

    }

    @Override
    public void onSendFCMSuccess(String msg) {

    }
}
