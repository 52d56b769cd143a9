/*
 * Screen that lists a user's previous requests of one kind, lets the user delete one, and, when
 * allowed, starts a new request. The kind key from the arguments drives everything: it is sent
 * when fetching and deleting, it chooses what the add button opens, and for the two test kinds it
 * is sent with the confirmed test request. Deletes are optimistic: the row leaves the adapter
 * before the server answers and is put back from the saved row and position if the delete fails. A
 * successful test request reloads the list.
 */
package com.dradevo.sce.PreviousRequests;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dradevo.sce.CustomViews.CustomDialogClass;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.PreviousRequests.presenter.IPreviousPresenter;
import com.dradevo.sce.PreviousRequests.presenter.IPreviousView;
import com.dradevo.sce.PreviousRequests.presenter.PreviousPresenter;
import com.dradevo.sce.PrintingRequest.PrintingRequestFragment;
import com.dradevo.sce.R;
import com.dradevo.sce.RenewAndPromotionMembership.RenewAndPromotionMembershipFragment;
import com.dradevo.sce.RenewJwazat.RenewJawazatFragment;
import com.dradevo.sce.RenewMembership.RenewMembershipFragment;
import com.dradevo.sce.RequestFeTest.presenter.IRequestFeTestPresenter;
import com.dradevo.sce.RequestFeTest.presenter.IRequestFeTestView;
import com.dradevo.sce.RequestFeTest.presenter.RequestFeTestPresenter;
import com.dradevo.sce.UpgradeMembership.UpgradeMembershipFragment;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.adapter.PreviousOrdersAdapter;
import com.dradevo.sce.models.Previous.PreviousModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class PreviousOrdersFragment extends BaseFragment implements IPreviousView, IRequestFeTestView,
        CustomDialogClass.OnDialogClicked, PreviousOrdersAdapter.OnDeleteClicked {
    /**
     * Argument keys written by the getInstance overloads and read in onViewCreated.
     */
    private static final String ID = "id";
    private static final String TAB_ID = "tab_id";
    private static final String CAN_CREATE = "can_create";
    private static final String TITLE = "title";
    /**
     * Bound by ButterKnife in onCreateView; null before then.
     */
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    private RecyclerView.LayoutManager mLayoutManager;
    private PreviousOrdersAdapter previousOrdersAdapter;
    private IPreviousPresenter iPreviousPresenter;
    /**
     * Request kind key, such as "RenewMembership" or "NCEESFE", compared by exact string in
     * onAddClicked.
     */
    private String getId;
    /**
     * Stack key under which onAddClicked pushes the new-request screens; some of those screens
     * also receive it.
     */
    private String getTabId;
    private boolean canCreate;
    private IRequestFeTestPresenter iRequestFeTestPresenter;
    private String getTitle;
    /**
     * Row and index of the last delete started, kept so onDeleteFailed can reinsert that row where
     * it was.
     */
    private int position;
    private PreviousModel previousModel;

    public PreviousOrdersFragment() {
    }


    /**
     * Shorthand for the four-argument form with canCreate set to true, so the add button shows.
     */
    public static PreviousOrdersFragment getInstance(String id, String tabId, String title) {
        PreviousOrdersFragment previousOrdersFragment = new PreviousOrdersFragment();
        Bundle arg = new Bundle();
        arg.putString(ID, id);
        arg.putString(TAB_ID, tabId);
        arg.putBoolean(CAN_CREATE, true);
        arg.putString(TITLE, title);
        previousOrdersFragment.setArguments(arg);
        return previousOrdersFragment;
    }

    public static PreviousOrdersFragment getInstance(String id, String tabId, boolean canCreate, String title) {
        PreviousOrdersFragment previousOrdersFragment = new PreviousOrdersFragment();
        Bundle arg = new Bundle();
        arg.putString(ID, id);
        arg.putString(TAB_ID, tabId);
        arg.putBoolean(CAN_CREATE, canCreate);
        arg.putString(TITLE, title);
        previousOrdersFragment.setArguments(arg);
        return previousOrdersFragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prevuise_orders, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read here, after ButterKnife has bound the views in onCreateView, because
        // the title and add button are set from them.
        Bundle bundle = getArguments();
        getId = bundle.getString(ID);
        getTabId = bundle.getString(TAB_ID);
        // canCreate only controls whether the add button is visible.
        canCreate = bundle.getBoolean(CAN_CREATE);
        getTitle = bundle.getString(TITLE);
        title.setText(getTitle);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        if (canCreate) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
        // Two presenters call back into this fragment: one lists and deletes requests, the other
        // sends a test request.
        iRequestFeTestPresenter = new RequestFeTestPresenter(this);
        previousOrdersAdapter = new PreviousOrdersAdapter(getContext(), getId, this);
        iPreviousPresenter = new PreviousPresenter(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(previousOrdersAdapter);
        // Keeps up to 20 scrolled-off rows built so they can come back without rebinding.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // With no network nothing is requested, and the check-internet card shows.
        if (isNetworkAvailable()) {
            // A missing token shows the check-internet card rather than calling the server, and
            // hides the add button, since every request it leads to needs the token.
            if (CacheUtils.getInstance(getContext()).getToken() != null) {
                iPreviousPresenter.getPreviousRequests(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), getId);
            } else {
                add.setVisibility(View.GONE);
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                loading.hide();
            }
        } else {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
        }
    }

    @Override
    public void onGetPreviousListSuccess(List<PreviousModel> previousModels) {
        // Only the empty-list branch needs isAdded, because it calls getString, which requires an
        // attached fragment.
        loading.setVisibility(View.GONE);
        if (!previousModels.isEmpty()) {
            previousOrdersAdapter.insertItems(previousModels);
            cardViewError.setVisibility(View.GONE);
        } else if (isAdded()) {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.no_requests));
            noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
        }
    }

    @Override
    public void onGetPreviousListFail(String error) {
        // The card always reads check-internet here; only the toast differs, with "400" shown as
        // that same prompt and other text shown as received.
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            if ("400".equals(error)) {
                this.showToast(getString(R.string.check_internet));
            } else
                showToast(error);
        }
    }

    @OnClick(R.id.add)
    void onAddClicked() {
        // Any kind not matched below does nothing. The FE and PE test kinds only ask for
        // confirmation in a dialog; the request itself goes out from onOkClicked.
        if (getId.equals("UpdateJawazat")) {
            FragmentState fragment = new FragmentState(RenewJawazatFragment.getInstance(getTabId), null);
            ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);
        } else if (getId.equals("RenewMembership")) {
            FragmentState fragment = new FragmentState(RenewMembershipFragment.getInstance(getTabId), null);
            ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);
        } else if (getId.equals("NCEESFE")) {
            // The dialog reports back through this fragment's onOkClicked and onCancelClicked.
            final CustomDialogClass customDialogClass = new CustomDialogClass(getActivity(), getString(R.string.request_fe_test_conf), this, true);
            customDialogClass.show();
        } else if (getId.equals("NCEESPE")) {
            final CustomDialogClass customDialogClass = new CustomDialogClass(getActivity(), getString(R.string.request_pe_test_conf), this, true);
            customDialogClass.show();
        } else if (getId.equals("Printing")) {
            // The printing and classification forms take no arguments, unlike the jawazat and
            // membership renewals, which get the tab key.
            FragmentState fragment = new FragmentState(PrintingRequestFragment.getInstance(), null);
            ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);
        } else if (getId.equals("MembershipClassification")) {
            FragmentState fragment = new FragmentState(UpgradeMembershipFragment.getInstance(), null);
            ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);
        } else if (getId.equals("RenewAndPromoteMembership")) {
            FragmentState fragment = new FragmentState(RenewAndPromotionMembershipFragment.getInstance(), null);
            ((MainActivity) getActivity()).pushFragments(getTabId, fragment, true);
        }
    }

    @Override
    public void onRequestedSuccess(String msg) {
        if (isAdded()) {
            // Reloads the list so the new request appears, then confirms with a toast.
            iPreviousPresenter.getPreviousRequests(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), getId);
            this.showToast(getString(R.string.requested_success));
        }
    }

    @Override
    public void onRequestFailed(String msg) {
        if (isAdded()) {
            // "400" gets the check-internet prompt; any other text is shown as received.
            if ("400".equals(msg)) {
                this.showToast(getString(R.string.check_internet));
            } else
                showToast(msg);
        }

    }

    /**
     * The row was already removed from the adapter in onDelete, so success has nothing left to
     * update.
     */
    @Override
    public void onDeleteSuccess(String msg) {

    }

    @Override
    public void onDeleteFailed(String msg) {
        if (isAdded()) {
            // A failed delete shows a toast the same way a failed request does, then restores the
            // row.
            if ("400".equals(msg)) {
                this.showToast(getString(R.string.check_internet));
            } else
                showToast(msg);
            // Puts the optimistically removed row back at its old index. For example, deleting the
            // row at index 3 removes it at once, and a failed delete re-adds the same model at 3.
            previousOrdersAdapter.addItem(previousModel, position);

        }

    }

    @Override
    public void onOkClicked() {
        // Sends the request for the current kind, so the same call serves both the FE and the PE
        // confirmation.
        iRequestFeTestPresenter.requestFeTest(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), getId);
    }

    /**
     * Cancelling the confirmation sends nothing.
     */
    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onDelete(final PreviousModel previousModel,final int position) {
        // Saved even when offline, where nothing is removed or sent.
        this.position=position;
        this.previousModel=previousModel;
        if (isNetworkAvailable()) {
            // The anonymous listener captures the final parameters, so its own calls use the row
            // it was opened for, while the fields serve onDeleteFailed.
            final CustomDialogClass customDialogClass = new CustomDialogClass(getActivity(), getString(R.string.delete_confirmation), new CustomDialogClass.OnDialogClicked() {
                @Override
                public void onOkClicked() {
                    // Removed from the list before the request is sent, so the row disappears at
                    // once; onDeleteFailed restores it.
                    previousOrdersAdapter.deleteItem(position);
                    iPreviousPresenter.onDeleteRequest(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), getId, previousModel.getRequestNumber());

                }

                @Override
                public void onCancelClicked() {

                }
            }, true);
            customDialogClass.show();
        } else this.showToast(getString(R.string.check_internet));
    }
}
