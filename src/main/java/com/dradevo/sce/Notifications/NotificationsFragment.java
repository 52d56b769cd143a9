/*
 * Lists the signed-in user's notifications in pages of 20 and opens the screen each notification
 * refers to when it is tapped. onViewCreated builds the presenter and adapter, then requests page
 * 1. Without an access token it instead replaces itself with the login screen on the notifications
 * tab, and with no network it shows the error card. A scroll listener asks for the next page when
 * the end of the list comes into view. onGetNotificationSuccess and onGetNotificationListFail
 * update the shared paging fields, the list and the error card. onItemClicked maps each action id
 * to a tab switch or to a fragment pushed on the notifications tab.
 */
package com.dradevo.sce.Notifications;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradevo.sce.Accreditation.AccreditationFragment;
import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.Courses.CousesFragment;
import com.dradevo.sce.CoursesSearchResult.CoursesSearchResultFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.Notifications.presenter.INotificationPresenter;
import com.dradevo.sce.Notifications.presenter.INotificationView;
import com.dradevo.sce.Notifications.presenter.NotificationPresenter;
import com.dradevo.sce.PreviousRequests.PreviousOrdersFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.RenewMembership.RenewMembershipFragment;
import com.dradevo.sce.TicketingSystem.TicketingSystemFragment;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.Utils.NotificationClickActionIDs;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.NotificationAdapter;
import com.dradevo.sce.models.Notification.NotificationMessage;
import com.dradevo.sce.models.Notification.NotificationModel;
import com.dradevo.sce.models.courses.SearchCoursesBody;
import com.wang.avi.AVLoadingIndicatorView;

public class NotificationsFragment extends BaseFragment implements
        INotificationView, NotificationAdapter.OnItemClicked {
    @BindView(R.id.no_data)
    TextView noData;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    private NotificationAdapter notificationAdapter;
    private INotificationPresenter notificationPresenter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Page number sent with the next request; it advances only after a full page of 20 arrives.
     */
    private int pageNum = 1;
    /**
     * Becomes true once a full page has come back, meaning more pages may exist; it starts false,
     * so no extra page is fetched before the first full page.
     */
    private boolean canLoadMore;
    /**
     * Gate for the scroll listener: true lets one request start. The listener clears it when it
     * reaches the end of the list, and only a full page sets it again.
     */
    private boolean isLoading = true;
    /**
     * Refilled from the layout manager on each downward scroll and used only for the end-of-list
     * check.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;


    public static NotificationsFragment newInstance() {
        NotificationsFragment notificationsFragment=new NotificationsFragment();
        return notificationsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and adapter are rebuilt whenever the view is created, so the new list
        // starts empty.
        notificationPresenter=new NotificationPresenter(this);
        notificationAdapter=new NotificationAdapter(getContext(),this);
        // a new view lists again from the first page
        pageNum = 1;
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(notificationAdapter);
        // Keeps up to 20 off-screen item views ready for reuse without rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        if(isNetworkAvailable()){
            // Both the cached token and its access token must be non-null; the token is read from
            // CacheUtils afresh on each use.
            if (CacheUtils.getInstance(getContext()).getToken()!=null
                    &&CacheUtils.getInstance(getContext()).getToken().getAccessToken()!=null){
                notificationPresenter.getNotifications(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getContext()).getToken().getAccessToken(),pageNum,20);
            }
            else {
                ((MainActivity)getActivity()).popFragmentWithoutReplacing();
                // This fragment has just been popped; a LoginFragment is pushed on the
                // notifications tab, built with that tab id as a string and the further arguments
                // false, false and 0.
                FragmentState loginFragment = new FragmentState(LoginFragment.newInstance(Integer.toString(R.id.tab_notification),false,false,0), null);
                ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_notification), loginFragment, true);
            }
        }
        else {
            // Offline, no request is sent. The scroll listener below is still attached, but
            // canLoadMore stays false, so scrolling never fetches a page.
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, where dy is positive, are checked.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // Example: 6 visible items, the first at position 14, and 20 items in total
                    // give 14 + 6 = 20 ≥ 20, so the end is reached. isLoading is cleared before
                    // canLoadMore is checked, so once no more pages exist the gate stays closed.
                    if (isLoading&&(visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        isLoading = false;
                        if (canLoadMore) {

                            // pageNum was already advanced when the previous full page arrived, so
                            // this asks for the page after it.
                            notificationPresenter.getNotifications(MainActivity.getLanguage(),
                                    CacheUtils.getInstance(getContext()).getToken().getAccessToken(),
                                    pageNum,20);
                            // The activity's load-more indicator is hidden again by either result
                            // callback.
                            getMainActivity().showLoadMoreProgress();
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onGetNotificationSuccess(NotificationModel notificationModel) {
        loading.hide();
        getMainActivity().hideLoadMoreProgress();
      if(notificationModel!=null&& notificationModel.getNotificationMessages()!=null) {
          // A full page of 20 advances pageNum and reopens the gate, while a shorter page leaves
          // isLoading false and ends paging. Example: 20 items on page 1 make pageNum 2; a later
          // page of 7 items changes nothing.
          if (notificationModel.getNotificationMessages().size() >= 20) {
              pageNum++;
              canLoadMore = true;
              isLoading = true;
          }
              // New items are added to the adapter after those already shown.
              notificationAdapter.insertItems(notificationModel.getNotificationMessages());
              cardViewError.setVisibility(View.GONE);
              // pageNum is checked after the possible increment, so the empty message appears only
              // when the very first page is empty; an empty later page adds nothing and shows no
              // message.
              if (notificationModel.getNotificationMessages().isEmpty()&&pageNum==1){
                  cardViewError.setVisibility(View.VISIBLE);
                  noData.setText(getString(R.string.no_notifications));
                  noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
              }
      }
      else if(isAdded()&&pageNum==1){
          cardViewError.setVisibility(View.VISIBLE);
          noData.setText(getString(R.string.no_notifications));
          noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
      }
    }

    @Override
    public void onGetNotificationListFail(String error) {
        loading.hide();
        getMainActivity().hideLoadMoreProgress();
        // An error is shown only while the list is still empty, so a failed later page leaves the
        // loaded items on screen. isLoading is not reset here, so after a failure scrolling
        // requests no more pages. A "400" error is shown as the check-internet text and any other
        // error as it stands.
        if (isAdded() && notificationAdapter.getItemCount() == 0) {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            if ("400".equals(error))
                showToast(getString(R.string.check_internet));
            else
                showToast(error);
        }
    }

    @Override
    public void onItemClicked(NotificationMessage notificationMessage) {
        // Action ids are compared in turn. The profile id switches to tab 2, and any id not listed
        // switches to tab 0. Most of the others push a fragment on the notifications tab, passing
        // the tab id as a string.
        if (notificationMessage.getActionID() == NotificationClickActionIDs.ProfilePage) {
              ((MainActivity)getActivity()).setCurrentTab(2);
        } else if (notificationMessage.getActionID() == NotificationClickActionIDs.TrainingCoursesList) {
              // A default-constructed SearchCoursesBody is passed as the search to the results
              // screen.
              FragmentState fragment = new FragmentState(CoursesSearchResultFragment.getInstance(new SearchCoursesBody()), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_notification), fragment, true);
        } else if (notificationMessage.getActionID() == NotificationClickActionIDs.TrainingInvoicesList) {
              // Invoice and request lists both open CousesFragment, with 2 here and 1 below;
              // String.valueOf and Integer.toString give the same tab-id text.
              FragmentState fragment = new FragmentState(CousesFragment.getInstance(2), null);
            ((MainActivity) getActivity()).pushFragments(String.valueOf(R.id.tab_notification), fragment, true);
        } else if (notificationMessage.getActionID() == NotificationClickActionIDs.TrainingRequestsList) {
             FragmentState fragment = new FragmentState(CousesFragment.getInstance(1), null);
            ((MainActivity) getActivity()).pushFragments(String.valueOf(R.id.tab_notification), fragment, true);
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.NceesFERequestsList) {
            // The previous-orders lists share PreviousOrdersFragment and differ only in the first
            // string; each one gets the accreditation-system title text.
            FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("NCEESFE", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
            ((MainActivity) getActivity()).pushFragments(String.valueOf(R.id.tab_notification), fragmentState, true);
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.NceesPERequestsList) {
            FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("NCEESPE", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
            ((MainActivity) getActivity()).pushFragments(String.valueOf(R.id.tab_notification), fragmentState, true);
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.PrintingRequestList) {
            FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("Printing", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
            ((MainActivity) getActivity()).pushFragments(String.valueOf(R.id.tab_notification), fragmentState, true);
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.RenewRequestsList) {
            FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("RenewMembership", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
            ((MainActivity) getActivity()).pushFragments(String.valueOf(R.id.tab_notification), fragmentState, true);
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.MembershipClassificationRequestsList) {
            FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("MembershipClassification", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
            ((MainActivity) getActivity()).pushFragments(String.valueOf(R.id.tab_notification), fragmentState, true);
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.UpdateJawazatRequestList) {
            FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("UpdateJawazat", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
            ((MainActivity) getActivity()).pushFragments(String.valueOf(R.id.tab_notification), fragmentState, true);
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.RenewMembershipClassificationRequestList) {
            FragmentState fragmentState = new FragmentState(PreviousOrdersFragment.getInstance("RenewAndPromoteMembership", String.valueOf(R.id.tab_notification), getString(R.string.accreditation_system)), null);
            ((MainActivity) getActivity()).pushFragments(String.valueOf(R.id.tab_notification), fragmentState, true);
        }  else  if (notificationMessage.getActionID() == NotificationClickActionIDs.ConvertRequestList ||notificationMessage.getActionID() == NotificationClickActionIDs.ConvertClassificationRequestList ) {
            // these actions open nothing
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.SupportTickets ) {
            // Support tickets open TicketingSystemFragment on this tab.
            FragmentState fragmentState = new FragmentState(TicketingSystemFragment.getInstance(), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_notification), fragmentState, true);
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.RenewRequest) {
            // A renew request opens RenewMembershipFragment with the notifications tab id.
            FragmentState fragment = new FragmentState(RenewMembershipFragment.getInstance(Integer.toString(R.id.tab_notification)), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_notification), fragment, true);
        } else  if (notificationMessage.getActionID() == NotificationClickActionIDs.Bills  ) {
            // Bills open AccreditationFragment with the notifications tab id.
            FragmentState fragmentState = new FragmentState(AccreditationFragment.getInstance(Integer.toString(R.id.tab_notification)), null);
            ((MainActivity) getActivity()).pushFragments(Integer.toString(R.id.tab_notification), fragmentState, true);
        } else  {
            ((MainActivity)getActivity()).setCurrentTab(0);
        }
    }
}
