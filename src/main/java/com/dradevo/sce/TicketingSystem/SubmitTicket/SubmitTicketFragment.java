/*
 * Screen for opening a support ticket: the user picks a case type from a dialog list, types a
 * title and description, and submits. On view creation it builds a SubmitTicketPresenter and
 * requests the case types at once. The presenter answers through onGetCasesTypesSuccess,
 * onSubmitSuccess or onSubmitFailed. The chosen type lives in caseId, which onclcik sets and a
 * successful submit clears. The submit button is disabled while a submit request is in flight.
 */
package com.dradevo.sce.TicketingSystem.SubmitTicket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.CustomViews.AlertDialogList;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.TicketingSystem.SubmitTicket.presenter.ISubmitTicketPresenter;
import com.dradevo.sce.TicketingSystem.SubmitTicket.presenter.ISubmitTicketView;
import com.dradevo.sce.TicketingSystem.SubmitTicket.presenter.SubmitTicketPresenter;
import com.dradevo.sce.TicketingSystem.TicketingSystemFragment;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.CasesType.CasesTypeModel;
import com.dradevo.sce.models.TicketsList.SubmitNewTicketModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SubmitTicketFragment extends BaseFragment implements ISubmitTicketView, AlertDialogList.OnCLicked {


    @BindView(R.id.ticket_types)
    TextView ticketTypes;
    @BindView(R.id.ticket_title)
    EditText ticketTitle;
    @BindView(R.id.ticket_description)
    EditText ticketDescription;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Starts empty rather than null, so the emptiness checks in onTicketsTypeClicked work before
     * the first reply arrives; onGetCasesTypesSuccess replaces it wholesale.
     */
    private ArrayList<CasesTypeModel> casesTypeModels = new ArrayList<>();
    private ISubmitTicketPresenter iSubmitTicketPresenter;
    private AlertDialogList alertDialogCases;
    /**
     * Decimal text of the chosen case type's value, or null while none is picked; onSubmitClicked
     * refuses to send while it is null.
     */
    private String caseId;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    public static SubmitTicketFragment getInstance() {

        SubmitTicketFragment submitTicketFragment = new SubmitTicketFragment();
        return submitTicketFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_sumbit_ticket, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must exist before either click handler runs, since both call it.
        iSubmitTicketPresenter = new SubmitTicketPresenter(this);

        iSubmitTicketPresenter.onGetCasesTypes(MainActivity.getLanguage(),
                CacheUtils.getInstance(getContext()).getToken().getAccessToken());


    }

    @Override
    public void onSubmitSuccess(String msg) {


        // Like a failure, a reply that arrives after the fragment is detached touches nothing.
        if (isAdded()) {
            submit.setEnabled(true);
            loading.hide();
            showToast(getString(R.string.requested_success));
            ticketDescription.setText("");
            ticketTitle.setText("");
            ticketTypes.setText("");
            // Clearing caseId along with the text fields means the next ticket needs a type picked
            // again; the server's msg itself is not shown.
            caseId = null;
            ((TicketingSystemFragment) getParentFragment()).setPosition();
        }
    }

    @Override
    public void onSubmitFailed(String errorMsg) {

        if (isAdded()) {
            submit.setEnabled(true);
            loading.hide();
            // The presenter sends "400" for unreachable networks and timeouts, so it becomes the
            // connectivity message; a server Message of exactly "400" shows the same.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
        }
    }

    @Override
    public void onGetCasesTypesSuccess(List<CasesTypeModel> casesTypeModels) {
        // The new list replaces the old one and a fresh dialog is built on it, so later openings
        // show the loaded types.
        this.casesTypeModels = (ArrayList<CasesTypeModel>) casesTypeModels;
        alertDialogCases = AlertDialogList.getInstance
                (this.casesTypeModels, DialogListKind.CASES_TYPE, this, "");
    }

    @Override
    public void onclcik(Object item, DialogListKind kind) {
        ticketTypes.setText(((CasesTypeModel) item).getLabel());
        // A value of 3, for example, is stored as "3"; kind is not checked, so item must be a
        // CasesTypeModel.
        caseId = Integer.toString(((CasesTypeModel) item).getValue());

    }


    @OnClick(R.id.ticket_types)
    void onTicketsTypeClicked() {


        // Reads as network available, or a non-empty list already held: offline with types loaded
        // still opens the dialog, offline with none shows the connectivity toast.
        if (isNetworkAvailable() || casesTypeModels != null && !casesTypeModels.isEmpty()) {

            // The request is asynchronous, so the dialog below opens with the list held now; the
            // reply then builds a new dialog for later clicks.
            if (casesTypeModels.isEmpty()) {
                iSubmitTicketPresenter.onGetCasesTypes(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getContext()).getToken().getAccessToken());
            }

            if (alertDialogCases == null) {
                alertDialogCases = AlertDialogList.getInstance
                        (casesTypeModels, DialogListKind.CASES_TYPE, this, "");
            }

            // Skips a dialog that is already added, since showing it a second time would fail.
            if (!alertDialogCases.isAdded()) {

                alertDialogCases.show(getActivity().getFragmentManager(), "dialog_types");
            }


        } else {
            showToast(getString(R.string.check_internet));
        }

    }


    @OnClick(R.id.submit)
    void onSubmitClicked() {

        hideSoftKeyboard();
        // All three fields are required; whitespace-only text counts as filled because only
        // emptiness is tested.
        if (caseId != null && !ticketTitle.getText().toString().isEmpty() && !ticketDescription.getText().toString().isEmpty()) {

            SubmitNewTicketModel submitNewTicketModel =
                    new SubmitNewTicketModel();
            submitNewTicketModel.setType(caseId);
            submitNewTicketModel.setTitle(ticketTitle.getText().toString());
            submitNewTicketModel.setDiscription(ticketDescription.getText().toString());

            // Validation runs before the network check, so missing fields are reported even
            // offline.
            if (isNetworkAvailable()) {
                // Disabling blocks a second submit until onSubmitSuccess or onSubmitFailed enables
                // the button again.
                submit.setEnabled(false);
                loading.setVisibility(View.VISIBLE);
                iSubmitTicketPresenter.onSubmitNewTicket
                        (MainActivity.getLanguage(),
                                CacheUtils.getInstance(getContext()).getToken().getAccessToken(),
                                submitNewTicketModel);
            } else {
                showToast(getString(R.string.check_internet));
            }

        } else {
            showToast(getString(R.string.mandatory_field_error));
        }
    }
}
