/*
 * Runs a two-step office renewal form. It asks the presenter whether the office can be renewed and
 * for the list of receipt places, lets the user choose a place, a duration and file attachments,
 * then submits the request and uploads each attachment against the request id that comes back.
 * Click handlers call IRenewOfficePresenter, and its answers return through the IRenewOfficeView
 * callbacks. A file is chosen by slot click, then AttachmentDialog, then a permission check, then
 * the gallery or document picker, then onActivityResult and onResult; the requestCode field
 * carries the slot through those steps. isNextAvailable decides whether submit sends the request
 * at once or first opens the second screen of extra attachments, and numberOfAttaches counts the
 * uploads still waiting so the screen closes only after the last one answers.
 */
package com.dradevo.sce.RenewOffice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.CustomViews.AlertDialogList;
import com.dradevo.sce.CustomViews.AttachmentDialog;
import com.dradevo.sce.CustomViews.Loading;
import com.dradevo.sce.CustomViews.RenewOfficeView;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.RenewOffice.presenter.IRenewOfficePresenter;
import com.dradevo.sce.RenewOffice.presenter.IRenewOfficeView;
import com.dradevo.sce.RenewOffice.presenter.RenewOfficePresenter;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.Utils.FileUtils;
import com.dradevo.sce.Utils.RenewIDs;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;
import com.dradevo.sce.models.renewOffice.CanRenewModel;
import com.dradevo.sce.models.renewOffice.RenewOfficeSavingState;
import com.dradevo.sce.models.renewOffice.RenewalPeriod;
import com.dradevo.sce.models.renewOffice.UploadAttachedBody;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RenewOfficeFragment extends BaseFragment implements RenewOfficeView.OnClicked , IRenewOfficeView, AlertDialogList.OnCLicked, AttachmentDialog.OnAttachmentClicked
{

    /**
     * Starts empty rather than null, so onLocationClicked can call isEmpty before the first place
     * list arrives; onGetPlaceReceiptSuccess replaces it.
     */
    ArrayList<PlaceReceiptLicenseModel> placeReceiptLicenseModel = new ArrayList<>();
    /**
     * Default instance used until onCheckCanRenewSuccess stores the server answer;
     * onDurationClicked and getRequestCode read whatever is here at the time.
     */
    CanRenewModel canRenewModel = new CanRenewModel();
    public static final String OFFICE_TYPE_ID = "office_type_id";
    public static final String OFFICE_ID = "office_id";
    @BindView(R.id.renew_office)
    RenewOfficeView renewOfficeView;
    /**
     * Read from the fragment arguments in onViewCreated; officeTypeId picks the submit-or-next
     * behaviour and officeId goes into every renewal call.
     */
    String officeTypeId, officeId;
    IRenewOfficePresenter iRenewOfficePresenter;
    /**
     * Dialogs are built once the place list or the can-renew answer arrives, and rebuilt lazily by
     * the click handlers if they are still null.
     */
    private AlertDialogList alertDialogList, durationAlertDialog;
    /**
     * Holds the most recently decoded image; each image pick overwrites it before it is encoded.
     */
    private Bitmap bmb;
    PlaceReceiptLicenseModel selectedPlace;
    Loading loading;
    RenewalPeriod selectedDuration;
    /**
     * Starts as an empty string so the equals checks against the special place id are safe before
     * any place is chosen.
     */
    String selectedPlaceId = "";
    /**
     * Counts uploads still waiting for an answer; onRenewOfficeSuccess sets it to the number of
     * uploadAttach calls it is about to make, and each upload callback subtracts one.
     */
    int numberOfAttaches;
    /**
     * True when submit should open the second screen of extra attachments before the request is
     * sent; set in onViewCreated, onCheckCanRenewSuccess and onclcik.
     */
    boolean isNextAvailable;
    /**
     * One content, extension and name triple per attachment slot: slots first to fourth belong to
     * the first screen, fifth to thirteenth to the second screen. Content is null until onResult
     * accepts a file for that slot.
     */
    String firstAttach, firstAttachEx, firstAttachName, secondAttach, secondAttachEx, secondAttachName,
            thirdAttach, thirdAttachEx, thirdAttachName, fourthAttach, fourthAttachEx, fourthAttachName, fifthAttach,
            fifthAttachEx, fifthAttachName, sixthAttach, sixthAttachEx, sixthAttachName, seventhAttach,
            seventhAttachEx, seventhAttachName, eightAttach, eightAttachEx, eightAttachName, ninthAttach,
            ninthAttachEx, ninthAttachName, tenAttach, tenAttachEx, tenAttachName, elevenAttach, elevenAttachEx, elevenAttachName,
    twelveAttach, twelveAttachEx, twelveAttachName, thirteenAttach, thirteenAttachEx, thirteenAttachName;

    /**
     * The IntentKeys value of the slot being filled, kept between the slot click, the permission
     * request and the picker launch.
     */
    private int requestCode;
    /**
     * These codes come back only through onRequestPermissionsResult, so sharing values with
     * IntentKeys, which come back through onActivityResult, does not mix them up.
     */
    private static final int GALLERY_PERMISSION = 21, FILE_PERMISSION = 23;
    RenewOfficeSavingState renewOfficeSavingState;
    AttachmentDialog attachmentDialog;
    /**
     * 1 while the first screen shows, 2 while the second attachment screen shows; onBackPressed
     * uses it to step back within the form.
     */
    int attachedView = 1;


    public RenewOfficeFragment()
    {
        // Required empty public constructor
    }

    /**
     * The two ids are stored as arguments so they are still there if the system recreates the
     * fragment; onViewCreated reads them back under the same keys.
     */
    public static RenewOfficeFragment getInstance(String officeId, String officeTypeId)
    {
        RenewOfficeFragment renewOfficeFragment = new RenewOfficeFragment();
        Bundle args = new Bundle();
        args.putString(OFFICE_TYPE_ID, officeTypeId);
        args.putString(OFFICE_ID, officeId);
        renewOfficeFragment.setArguments(args);

        return renewOfficeFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Picks up a saved form state only when the activity's current fragment state holds a
        // RenewOfficeSavingState; anything else is ignored.
        if (getMainActivity().getCurrentFragmentStat().getObject()instanceof RenewOfficeSavingState)
        {
            RenewOfficeSavingState model=(RenewOfficeSavingState)getMainActivity().getCurrentFragmentStat().getObject();
            if(model!=null)
            {
                renewOfficeSavingState=model;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean back=true;
        // On the second screen a back press returns to the first screen and is reported as handled
        // (true), so the fragment stays open; on the first screen the base class decides.
        if(attachedView==2)
        {
        renewOfficeView.showFirstView();
        renewOfficeView.showContainer();
        attachedView=1;
         return back;
        }
        else {
            return super.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view= inflater.inflate(R.layout.fragment_renew_office, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        renewOfficeView.initCallbacks(this);

        // Arguments must have been set through getInstance; both ids can be null if they were left
        // out.
        Bundle bundle=getArguments();
        loading = new Loading();
        officeTypeId= bundle.getString(OFFICE_TYPE_ID);
        officeId= bundle.getString(OFFICE_ID);
        iRenewOfficePresenter=new RenewOfficePresenter(this);
        // Both requests go out together; without network only the error card shows and no dialog
        // data is loaded.
        if(isNetworkAvailable()) {
            iRenewOfficePresenter.canRenewOffice(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), officeId);
            iRenewOfficePresenter.onGetPlaceReceipt(MainActivity.getLanguage(),
                    CacheUtils.getInstance(getContext()).getToken().getAccessToken());
        }
        else {
            renewOfficeView.showErrorCard();
        }
        //to know whether the button shows next or submit
        if (officeTypeId != null) {
            // These four office types always use the second screen; every other type keeps
            // "submit" until onCheckCanRenewSuccess or a duration choice changes it.
            if(officeTypeId.equals(RenewIDs.fa7s_torba_5arasana) ||officeTypeId.equals(RenewIDs.estesharat_salama) ||
                    officeTypeId.equals(RenewIDs.fa7s_5arasana_mawad) ||officeTypeId.equals(RenewIDs.fa7s_torba_asasat )  )
            {
                renewOfficeView.setSubmitText(getString(R.string.next));
                isNextAvailable=true;
            }
            else {
                renewOfficeView.setSubmitText(getString(R.string.submit));
                isNextAvailable=false;
            }

        }
        // The second screen's toolbar arrow goes through the activity's back handling, which
        // reaches onBackPressed here and returns to the first screen.
        renewOfficeView.renewOfficeSecondScreen.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onToolbarClicked() {
        hideSoftKeyboard();
        getActivity().onBackPressed();
    }

    @Override
    public void onGetPlaceReceiptSuccess(List<PlaceReceiptLicenseModel> placeReceiptLicenseModel) {
        // The presenter has to pass an ArrayList, because the cast throws otherwise.
        this.placeReceiptLicenseModel= (ArrayList<PlaceReceiptLicenseModel>) placeReceiptLicenseModel;
        // Rebuilding the dialog here means the next place click shows the freshly loaded list,
        // even if an older dialog was created from an empty one.
        alertDialogList = AlertDialogList.getInstance(this.placeReceiptLicenseModel, DialogListKind.PLACES, this,"");

    }

    @Override
    public void onGetPlaceReceiptFailed(String msg) {

    }

    @Override
    public void onCheckCanRenewSuccess(CanRenewModel canRenewModel)
    {
        // A late answer after the screen was left is dropped.
        if (!isAdded())
            return;
        // Hides the view's own loading indicator, which stays up until the can-renew answer comes
        // back.
        renewOfficeView.loading.hide();
        // When renewal is not allowed, the form is hidden and the server's reason is shown in the
        // error card.
        if(canRenewModel.getCanRequest())
        {
            renewOfficeView.showContainer();
        }else
        {
            renewOfficeView.hideContainer();
            renewOfficeView.showErrorCard(canRenewModel.getReason());

        }
        this.canRenewModel=canRenewModel;
        // The duration dialog is rebuilt from the new renewal periods every time this answer
        // arrives, so onDurationClicked always shows the latest list.
        durationAlertDialog = AlertDialogList.getInstance(this.canRenewModel.getRenewalPeriod(), DialogListKind.DURATION, this, officeId);
        // For the other office types the branch count decides: for example 2 or 3 branches with
        // the same manager give "next" and the second screen, 0 or 1 give "submit".
        if( !officeTypeId.equals(RenewIDs.fa7s_torba_5arasana)&& !officeTypeId.equals(RenewIDs.fa7s_5arasana_mawad) &&
                !officeTypeId.equals(RenewIDs.fa7s_torba_asasat) && !officeTypeId.equals(RenewIDs.estesharat_salama))
        {
            if (canRenewModel.getBranchesWithSameManager() >= 2)
            {
                renewOfficeView.setSubmitText(getString(R.string.next));
                isNextAvailable = true;
            } else
                {
                renewOfficeView.setSubmitText(getString(R.string.submit));
                isNextAvailable = false;
            }
        }
    }

    @Override
    public void onCheckCanRenewFailed(String msg)
    {
        renewOfficeView.showErrorCard();
    }

    private UploadAttachedBody uploadFiles(String attach,String attachEx, String attachName,String requestID)
    {
        // The request id ties each uploaded file to the renewal request created by
        // onRenewOfficeFail's counterpart, onRenewOfficeSuccess.
        UploadAttachedBody uploadAttachedBody=new UploadAttachedBody();
        uploadAttachedBody.setFileByte(attach);
        // Images are re-encoded as JPEG by onResult, so only a PDF keeps its own extension.
        uploadAttachedBody.setFileExtension(attachEx.equalsIgnoreCase("pdf") ? attachEx : "JPEG");
        uploadAttachedBody.setFileName(attachName);
        uploadAttachedBody.setRequestId(requestID);
        return uploadAttachedBody;
    }
    @Override
    public void onRenewOfficeSuccess(String requestID)
    {
        Log.v("requestId", requestID);
        renewOfficeView.loading.hide();
        // The first four attachments are always uploaded, so the count starts at 4 and each
        // second-screen branch below raises it to 4 plus the files it sends.
        numberOfAttaches = 4;
        iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                getToken().getAccessToken(), uploadFiles(firstAttach, firstAttachEx, firstAttachName, requestID));
        iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                getToken().getAccessToken(), uploadFiles(secondAttach, secondAttachEx, secondAttachName, requestID));
        iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                getToken().getAccessToken(), uploadFiles(thirdAttach, thirdAttachEx, thirdAttachName, requestID));
        iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                getToken().getAccessToken(), uploadFiles(fourthAttach, fourthAttachEx, fourthAttachName, requestID));

        // The flags on the second screen are tested in the same order as in onSubmitSecondScreen,
        // so the files uploaded are the same ones that were validated there.
        if (isNextAvailable)
        {
            numberOfAttaches = 5;
            // One extra file: 4 + 1 = 5 uploads.
            if (renewOfficeView.renewOfficeSecondScreen.sendOneAttach)
            {
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(fifthAttach, fifthAttachEx, fifthAttachName, requestID));
            } else if (renewOfficeView.renewOfficeSecondScreen.sendThreeAttach)
            {
                // Three extra files: 4 + 3 = 7, matching the three calls below.
                numberOfAttaches = 7;
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(fifthAttach, fifthAttachEx, fifthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(sixthAttach, sixthAttachEx, sixthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(seventhAttach, seventhAttachEx, seventhAttachName, requestID));

            } else if (renewOfficeView.renewOfficeSecondScreen.sendFourAttach)
            {
                // Four extra files: 4 + 4 = 8.
                numberOfAttaches = 8;

                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(fifthAttach, fifthAttachEx, fifthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(sixthAttach, sixthAttachEx, sixthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(seventhAttach, seventhAttachEx, seventhAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(eightAttach, eightAttachEx, eightAttachName, requestID));

            } else if (renewOfficeView.renewOfficeSecondScreen.sendFiveAttach)
            {
                // Five extra files: 4 + 5 = 9.
                numberOfAttaches = 9;
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(fifthAttach, fifthAttachEx, fifthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(sixthAttach, sixthAttachEx, sixthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(seventhAttach, seventhAttachEx, seventhAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(eightAttach, eightAttachEx, eightAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(ninthAttach, ninthAttachEx, ninthAttachName, requestID));


            } else if (renewOfficeView.renewOfficeSecondScreen.sendSixAttach)
            {
                // Six extra files: 4 + 6 = 10.
                numberOfAttaches = 10;
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(fifthAttach, fifthAttachEx, fifthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(sixthAttach, sixthAttachEx, sixthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(seventhAttach, seventhAttachEx, seventhAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(eightAttach, eightAttachEx, eightAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(ninthAttach, ninthAttachEx, ninthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(tenAttach, tenAttachEx, tenAttachName, requestID));
            } else if (renewOfficeView.renewOfficeSecondScreen.SendNineAttach)
            {
                // Nine extra files, slots fifth to thirteenth: 4 + 9 = 13.
                numberOfAttaches = 13;
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(fifthAttach, fifthAttachEx, fifthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(sixthAttach, sixthAttachEx, sixthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(seventhAttach, seventhAttachEx, seventhAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(eightAttach, eightAttachEx, eightAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(ninthAttach, ninthAttachEx, ninthAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(tenAttach, tenAttachEx, tenAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(elevenAttach, elevenAttachEx, elevenAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(twelveAttach, twelveAttachEx, twelveAttachName, requestID));
                iRenewOfficePresenter.uploadAttach(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).
                        getToken().getAccessToken(), uploadFiles(thirteenAttach, thirteenAttachEx, thirteenAttachName, requestID));
            }
        }
    }
    @Override
    public void onRenewOfficeFail(String msg)
    {
        // Closes the loading dialog opened in getRequestCode; no uploads start because no request
        // id came back.
        loading.dismiss();
        showToast(msg);
    }

    @Override
    public void onUploadSuccess(String msg)
    {
        // Uploads run at the same time and may answer in any order; only the answer that brings
        // the count to 0 finishes the flow.
        numberOfAttaches--;
        if(numberOfAttaches == 0)
        {
            loading.dismiss();
            getActivity().onBackPressed();
            // With isNextAvailable the second screen is showing, and onBackPressed first steps
            // back to the first screen, so a second press is needed to leave the form.
            if(isNextAvailable)
            {
                getActivity().onBackPressed();
            }
            showToast(msg);
        }
    }

    @Override
    public void onUploadFail(String msg)
    {
        // Each failed upload shows its own message; when the last one answers, the loading dialog
        // closes but the form stays open.
        showToast(msg);
        numberOfAttaches--;
        if(numberOfAttaches == 0)
        {
            loading.dismiss();
        }
    }

    @OnClick(R.id.location)
    void onLocationClicked()
    {
        if(!isNetworkAvailable())
        {
            showToast(getString(R.string.check_internet));
        }else
        {
            // An empty list starts a fresh fetch, but the dialog below still opens with the
            // current list; onGetPlaceReceiptSuccess then replaces the dialog for the next click.
            if (placeReceiptLicenseModel.isEmpty())
            {
                iRenewOfficePresenter.onGetPlaceReceipt(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getContext()).getToken().getAccessToken());

            }
            if (alertDialogList == null)
                alertDialogList = AlertDialogList.getInstance(placeReceiptLicenseModel, DialogListKind.PLACES, this,"");

            // The isAdded check keeps a second tap from showing the same dialog twice.
            if (!alertDialogList.isAdded())
                alertDialogList.show(getActivity().getFragmentManager(), "places");
        }

    }

    @OnClick(R.id.duration)
    void onDurationClicked()
    {
        if(!isNetworkAvailable())
        {
            showToast(getString(R.string.check_internet));
        }else
        {
            // Same pattern as places: an empty period list asks for the can-renew answer again,
            // and onCheckCanRenewSuccess rebuilds the dialog when it arrives.
            if (canRenewModel.getRenewalPeriod().isEmpty())
            {
                iRenewOfficePresenter.canRenewOffice(MainActivity.getLanguage(),
                        CacheUtils.getInstance(getContext()).getToken().getAccessToken(), officeId);

            }
            if (durationAlertDialog == null)
                durationAlertDialog = AlertDialogList.getInstance(canRenewModel.getRenewalPeriod(),
                        DialogListKind.DURATION, this, officeId);

            if (!durationAlertDialog.isAdded())
                durationAlertDialog.show(getActivity().getFragmentManager(), "duration");
        }
    }

    /**
     * Returns true only if every argument is non-null and non-empty, stopping at the first gap.
     * For example (a, "", c) gives false at the second item; with no arguments the loop never runs
     * and the result is true.
     */
    boolean validateAttached(String... attaches)
    {
        boolean validate = true;
        for(String item : attaches)
        {
            if(item != null && !item.isEmpty())
            {
                validate = true;
            }
            else
            {
                validate = false;
                break;
            }
        }
        return validate;
    }

    @OnClick(R.id.submit_next_renew)
    void onSubmitOrNextClicked()
    {
        // Needs the first four attachments, the view's field checks (which depend on whether the
        // special place is chosen) and a chosen duration; selectedDuration being non-null is what
        // lets getRequestCode read its value.
        if(validateAttached(firstAttach, secondAttach, thirdAttach, fourthAttach) && renewOfficeView.validateEditTexts(selectedPlaceId.equals("961110003")) && selectedDuration != null)
        {
            // The special place skips the email and phone format checks; every other place must
            // pass both before going on.
            if(!selectedPlaceId.equals("961110003"))
            {
                if (!renewOfficeView.isValidEmail())
                {
                    showToast(getString(R.string.invalid_email_format));
                    return;
                }
                if (!renewOfficeView.isValidPhoneNumber())
                {
                    showToast(getString(R.string.phone_num_error));
                    return;
                }
            }
            // On "next" nothing is sent yet: the second screen is set up for this office type,
            // branch count and chosen duration value, and its own submit button leads to
            // onSubmitSecondScreen.
            if(isNextAvailable)
            {
                attachedView=2;
                renewOfficeView.hideContainer();
                renewOfficeView.showSecondView();
                renewOfficeView.renewOfficeSecondScreen.attachViewsToScreen(officeTypeId, canRenewModel.getBranchesWithSameManager(), String.valueOf(selectedDuration.getValue()));
            }else
            {
                // On "submit" the request is sent straight away and only the four first-screen
                // attachments will be uploaded.
                getRequestCode();
            }
        }else
        {
            showToast(getString(R.string.mandatory_field_error));
        }
    }

    @OnClick(R.id.submit_period)
    void onSubmitSecondScreen(){

        // Only one of these flags is expected to be set by attachViewsToScreen; if none is set,
        // pressing the button does nothing.
        if (renewOfficeView.renewOfficeSecondScreen.sendOneAttach){
            if (validateAttached(fifthAttach)){
                getRequestCode();
            } else {
                showToast(getString(R.string.mandatory_field_error));
            }
        } else if (renewOfficeView.renewOfficeSecondScreen.sendThreeAttach){
            // The three-, four- and nine-file cases also run the second screen's own field checks;
            // the one-, five- and six-file cases check only the attachments.
            if (validateAttached(fifthAttach, sixthAttach, seventhAttach) && renewOfficeView.renewOfficeSecondScreen.validateThree()){
                getRequestCode();
            } else {
                showToast(getString(R.string.mandatory_field_error));
            }
        } else if (renewOfficeView.renewOfficeSecondScreen.sendFourAttach){
            if (validateAttached(fifthAttach, sixthAttach, seventhAttach, eightAttach) && renewOfficeView.renewOfficeSecondScreen.validateFourViews()){
                getRequestCode();
            } else {
                showToast(getString(R.string.mandatory_field_error));
            }
        } else if (renewOfficeView.renewOfficeSecondScreen.sendFiveAttach){
            if (validateAttached(fifthAttach, sixthAttach, seventhAttach, eightAttach, ninthAttach)){
                getRequestCode();
            } else {
                showToast(getString(R.string.mandatory_field_error));
            }
        } else if (renewOfficeView.renewOfficeSecondScreen.sendSixAttach){
            if (validateAttached(fifthAttach, sixthAttach, seventhAttach, eightAttach, ninthAttach, tenAttach)){
                getRequestCode();
            } else {
                showToast(getString(R.string.mandatory_field_error));
            }
        } else if (renewOfficeView.renewOfficeSecondScreen.SendNineAttach){
            if (validateAttached(fifthAttach, sixthAttach, seventhAttach, eightAttach, ninthAttach, tenAttach, elevenAttach, twelveAttach, thirteenAttach) && renewOfficeView.renewOfficeSecondScreen.validateNineViews()){
                getRequestCode();
            } else {
                showToast(getString(R.string.mandatory_field_error));
            }
        }
    }

    /**
     * Sends the renewal request itself; the answer comes back through onRenewOfficeSuccess, which
     * starts the uploads, or onRenewOfficeFail.
     */
    private void getRequestCode()
    {
        if(isNetworkAvailable())
        {
            // The isAdded check keeps a repeated tap from adding the loading dialog twice.
            if (!loading.isAdded())
                loading.show(getFragmentManager(), "loading");
            // The body is built from the view's fields plus the chosen duration value, the
            // can-renew answer and the chosen place id.
            iRenewOfficePresenter.onRenewOffice(MainActivity.getLanguage(),
                    CacheUtils.getInstance(getContext()).getToken().getAccessToken(), renewOfficeView.
                    getOfficeBody(officeId, officeTypeId, selectedDuration.getValue().toString(), canRenewModel,selectedPlaceId));
        }else
        {
            showToast(getString(R.string.check_internet));
        }

    }
    @Override
    public void onclcik(Object item, DialogListKind kind)
    {
        if(kind == DialogListKind.DURATION)
        {
            // The chosen period is kept for getRequestCode and for setting up the second screen.
            selectedDuration = ((RenewalPeriod) item);
            renewOfficeView.setSelectedDuration(((RenewalPeriod) item).getLabel());
            // The order of these checks matters. For this office type, 2 or more branches always
            // means "next", whatever duration is chosen. Only with fewer branches does the value
            // one_year_id switch the button to "submit".
            if(officeTypeId.equals(RenewIDs.estesharat_handaseya) && canRenewModel.getBranchesWithSameManager() >= 2 )
            {
                renewOfficeView.setSubmitText(getString(R.string.next));
                isNextAvailable=true;
            }
            else if(((RenewalPeriod) item).getValue() == RenewIDs.one_year_id && officeTypeId.equals(RenewIDs.estesharat_handaseya))
            {
                renewOfficeView.setSubmitText(getString(R.string.submit));
                isNextAvailable=false;
            }
            else if(officeTypeId.equals(RenewIDs.estesharat_handaseya))
            {
                renewOfficeView.setSubmitText(getString(R.string.next));
                isNextAvailable=true;
            }


        }else if(kind == DialogListKind.PLACES)
        {

            // The place id is kept as a string so that validateEditTexts and the email and phone
            // checks can compare it with the special place id.
            selectedPlace = ((PlaceReceiptLicenseModel) item);
            selectedPlaceId = String.valueOf(((PlaceReceiptLicenseModel) item).getValue());
            renewOfficeView.setSelectedLocation(((PlaceReceiptLicenseModel) item).getLabel());
            // The special place swaps the city options for its other set of options; any other
            // place shows the city options.
            if(selectedPlaceId.equals("961110003"))
            {
                renewOfficeView.showFedexOptions();
            }else
            {
                renewOfficeView.showCitiesOptions();
            }

        }
    }

    @OnClick(R.id.first_attached_container)
    void onFirstAttachedClicked()
    {
        // Each slot handler only records its IntentKeys code and opens the picker dialog; the code
        // later routes the picked file back to the same slot in onActivityResult.
        initAttachedDialog(IntentKeys.pickLicenseDataImage);
    }

    @OnClick(R.id.second_attached_container)
    void secondAttached()
    {
        initAttachedDialog(IntentKeys.pickCivilImage);
    }

    @OnClick(R.id.third_attached_container)
    void thirdAttached()
    {
        initAttachedDialog(IntentKeys.pickZakatImage);
    }

    @OnClick(R.id.fourth_attached_container)
    void fourthAttached()
    {
        initAttachedDialog(IntentKeys.pickRentContractImage);
    }

    /**
     * From here on, the slots belong to the second screen; the fifth slot fills the second
     * screen's first label, and so on up to the thirteenth slot in its ninth label.
     */
    @OnClick(R.id.fifth_attached_container_second_screen)
    void fifthAttached()
    {
        initAttachedDialog(IntentKeys.pickLaborOfficeLatestImage);
    }

    @OnClick(R.id.sixth_attached_container)
    void sixthAttached()
    {
        initAttachedDialog(IntentKeys.pickSocialInsuranceImage);
    }

    @OnClick(R.id.seventh_attached_container)
    void seventhAttached()
    {
        initAttachedDialog(IntentKeys.pickCivilStatusImage);
    }

    @OnClick(R.id.eight_attached_container)
    void eightAttached()
    {
        initAttachedDialog(IntentKeys.pickCertificateInGeologyImage);
    }

    @OnClick(R.id.ninth_attached_container)
    void ninthAttached()
    {
        initAttachedDialog(IntentKeys.pickExperienceInGeologyImage);
    }

    @OnClick(R.id.tenth_attached_container)
    void tenAttached()
    {
        initAttachedDialog(IntentKeys.pickCertificateInChemicalImage);
    }

    @OnClick(R.id.eleventh_attached_container)
    void elevenAttached()
    {
        initAttachedDialog(IntentKeys.chemicalExperienceImage);
    }

    @OnClick(R.id.twelveth_attached_container)
    void twelveAttached()
    {
        initAttachedDialog(IntentKeys.printoutOfEmployeesImage);
    }

    @OnClick(R.id.thirteenth_attached_container)
    void thirteenAttached()
    {
        initAttachedDialog(IntentKeys.insuranceForWorkersImage);
    }

    /**
     * Each call makes a new dialog; the slot's code has to be stored before the dialog opens,
     * because the dialog's callbacks read only the field.
     */
    void initAttachedDialog(int requestCode)
    {
        this.requestCode = requestCode;
        attachmentDialog = AttachmentDialog.getInstance(this);
        attachmentDialog.show(getChildFragmentManager(), "attachment dialog");
    }

    private void attachFile(int requestCode){
        // The document picker accepts any type; onResult then keeps only pdf, png, jpg and jpeg by
        // extension.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Asks the picker to offer only files stored on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.setType("*/*");
        startActivityForResult(intent, requestCode);
    }

    private void pickImage(int requestCode){
        // Limits the pick to images in the shared media store.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, requestCode);
    }

    @Override
    public void onAttachImageClicked() {
        try {
            // Only read access is checked, but read and write are both requested; once granted,
            // onRequestPermissionsResult opens the picker with the saved slot code.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, GALLERY_PERMISSION);
            } else {
                // The slot code comes from the field set in initAttachedDialog, so it returns to
                // onActivityResult under that slot.
                pickImage(requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachFileClicked() {
        try {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Same flow as image picking, but under FILE_PERMISSION so the granted result
                // opens the document picker instead.
                requestPermissions(permissions, FILE_PERMISSION);
            } else {
                attachFile(requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs the slot's code, a successful result and a returned URI; a cancelled
        // pick leaves the slot's fields untouched.
        if(requestCode == IntentKeys.pickLicenseDataImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null )
        {
            // onResult puts the file name in the slot's label before it returns, and the next two
            // lines read extension and name back from that label.
            firstAttach = onResult(data, renewOfficeView.FirstAttached);
            // Text after the last dot, for example "scan.pdf" gives "pdf"; with no dot lastIndexOf
            // returns -1, so the whole label is taken.
            firstAttachEx = (renewOfficeView.FirstAttached.getText().toString()).substring(renewOfficeView.FirstAttached.getText().toString().lastIndexOf('.') + 1);
            // The label has no slash after onResult, so -1 + 1 = 0 and the whole label, for
            // example "scan.pdf", becomes the name.
            firstAttachName = (renewOfficeView.FirstAttached.getText().toString()).substring(renewOfficeView.FirstAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.pickCivilImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            secondAttach = onResult(data, renewOfficeView.secondAttached);
            secondAttachEx = (renewOfficeView.secondAttached.getText().toString()).substring(renewOfficeView.secondAttached.getText().toString().lastIndexOf('.') + 1);
            secondAttachName = (renewOfficeView.secondAttached.getText().toString()).substring(renewOfficeView.secondAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.pickZakatImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            thirdAttach = onResult(data, renewOfficeView.thirdAttached);
            thirdAttachEx = (renewOfficeView.thirdAttached.getText().toString()).substring(renewOfficeView.thirdAttached.getText().toString().lastIndexOf('.') + 1);
            thirdAttachName = (renewOfficeView.thirdAttached.getText().toString()).substring(renewOfficeView.thirdAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.pickRentContractImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            fourthAttach = onResult(data, renewOfficeView.fourthAttached);
            fourthAttachEx = (renewOfficeView.fourthAttached.getText().toString()).substring(renewOfficeView.fourthAttached.getText().toString().lastIndexOf('.') + 1);
            fourthAttachName = (renewOfficeView.fourthAttached.getText().toString()).substring(renewOfficeView.fourthAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.pickLaborOfficeLatestImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            // The fifth slot reads from the second screen's labels; the same three steps as the
            // first slot apply to every slot below.
            fifthAttach = onResult(data, renewOfficeView.renewOfficeSecondScreen.FirstAttached);
            fifthAttachEx = (renewOfficeView.renewOfficeSecondScreen.FirstAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.FirstAttached.getText().toString().lastIndexOf('.') + 1);
            fifthAttachName = (renewOfficeView.renewOfficeSecondScreen.FirstAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.FirstAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.pickSocialInsuranceImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            sixthAttach = onResult(data, renewOfficeView.renewOfficeSecondScreen.secondAttached);
            sixthAttachEx = (renewOfficeView.renewOfficeSecondScreen.secondAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.secondAttached.getText().toString().lastIndexOf('.') + 1);
            sixthAttachName = (renewOfficeView.renewOfficeSecondScreen.secondAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.secondAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.pickCivilStatusImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            seventhAttach = onResult(data, renewOfficeView.renewOfficeSecondScreen.thirdAttached);
            seventhAttachEx = (renewOfficeView.renewOfficeSecondScreen.thirdAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.thirdAttached.getText().toString().lastIndexOf('.') + 1);
            seventhAttachName = (renewOfficeView.renewOfficeSecondScreen.thirdAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.thirdAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.pickCertificateInGeologyImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            eightAttach = onResult(data, renewOfficeView.renewOfficeSecondScreen.fourthAttached);
            eightAttachEx = (renewOfficeView.renewOfficeSecondScreen.fourthAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.fourthAttached.getText().toString().lastIndexOf('.') + 1);
            eightAttachName = (renewOfficeView.renewOfficeSecondScreen.fourthAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.fourthAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.pickExperienceInGeologyImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            ninthAttach = onResult(data, renewOfficeView.renewOfficeSecondScreen.fifthAttached);
            ninthAttachEx = (renewOfficeView.renewOfficeSecondScreen.fifthAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.fifthAttached.getText().toString().lastIndexOf('.') + 1);
            ninthAttachName = (renewOfficeView.renewOfficeSecondScreen.fifthAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.fifthAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.pickCertificateInChemicalImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            tenAttach = onResult(data, renewOfficeView.renewOfficeSecondScreen.sixthAttached);
            tenAttachEx = (renewOfficeView.renewOfficeSecondScreen.sixthAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.sixthAttached.getText().toString().lastIndexOf('.') + 1);
            tenAttachName = (renewOfficeView.renewOfficeSecondScreen.sixthAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.sixthAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.chemicalExperienceImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            elevenAttach = onResult(data, renewOfficeView.renewOfficeSecondScreen.seventhAttached);
            elevenAttachEx = (renewOfficeView.renewOfficeSecondScreen.seventhAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.seventhAttached.getText().toString().lastIndexOf('.') + 1);
            elevenAttachName = (renewOfficeView.renewOfficeSecondScreen.seventhAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.seventhAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.printoutOfEmployeesImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            twelveAttach = onResult(data, renewOfficeView.renewOfficeSecondScreen.eightAttached);
            twelveAttachEx = (renewOfficeView.renewOfficeSecondScreen.eightAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.eightAttached.getText().toString().lastIndexOf('.') + 1);
            twelveAttachName = (renewOfficeView.renewOfficeSecondScreen.eightAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.eightAttached.getText().toString().lastIndexOf('/') + 1);
        }
        else if(requestCode == IntentKeys.insuranceForWorkersImage && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            thirteenAttach = onResult(data, renewOfficeView.renewOfficeSecondScreen.ninthAttached);
            thirteenAttachEx = (renewOfficeView.renewOfficeSecondScreen.ninthAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.ninthAttached.getText().toString().lastIndexOf('.') + 1);
            thirteenAttachName = (renewOfficeView.renewOfficeSecondScreen.ninthAttached.getText().toString()).substring(renewOfficeView.renewOfficeSecondScreen.ninthAttached.getText().toString().lastIndexOf('/') + 1);
        }
    }

    /**
     * Returns the encoded file content, or null if the file is too large, its type is not
     * supported or the image can't be decoded. On null the label is left unchanged, so the slot
     * still fails validateAttached.
     */
    private String onResult(final Intent data, TextView imageTextView){
        String attachedImage = null;
        // The picker dialog is closed first; the state-loss variant is used because this runs
        // right after coming back from another activity.
        if(attachmentDialog != null){
            attachmentDialog.dismissAllowingStateLoss();
        }
        Uri uri = data.getData();
        // The extension tests below run on this path, not on the URI, and the file label shows the
        // part after its last slash.
        String uriString= FileUtils.getPath(getActivity(),uri);

        Log.v("schemaRes",uri.getScheme());
        int size=0;
        try
        {
            // available() is used as the file size; if the stream can't be opened the exception is
            // only logged and size stays 0, so the size check passes.
            size=getContext().getContentResolver().openInputStream(uri).available();
            // The limit is 1,000,000 bytes: a 1,200,000-byte file is refused with a toast, and
            // 999,999 bytes is allowed.
            if(size> 1000000)
            {
                showToast(getString(R.string.file_size));
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.v("schemaRes",""+size);
        // The extension test ignores case, so "PDF" and "pdf" both match; a PDF is read as raw
        // file content.
        if (uriString.substring(uriString.lastIndexOf('.')+1).equalsIgnoreCase("pdf")){
            imageTextView.setText((uriString.substring(uriString.lastIndexOf('/')+1)));
            imageTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pdf, 0, 0, 0);
            attachedImage =  FileUtils.getStringFile(getContext(), uriString);
        } else if(uriString.substring(uriString.lastIndexOf('.')+1).equalsIgnoreCase("png")||
                uriString.substring(uriString.lastIndexOf('.')+1).equalsIgnoreCase("JPEG")||
                uriString.substring(uriString.lastIndexOf('.')+1).equalsIgnoreCase("jpg")
                )  {
            try {
                // png, jpg and jpeg (any case) images are decoded to a Bitmap and then re-encoded,
                // which is why uploadFiles labels them all JPEG.
                bmb = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                showToast(getString(R.string.not_supported));
                return null;
            }

            imageTextView.setText((uriString.substring(uriString.lastIndexOf('/') + 1)));
            imageTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_picture,0,0,0);
            attachedImage = FileUtils.encodeImage(bmb);
        } else {
            // Any other extension is refused and null is returned with the label unchanged.
            showToast(getString(R.string.not_supported));
        }
        return attachedImage;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Only the first grant result is checked, which is the read permission in both request
        // arrays.
        if (requestCode == GALLERY_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            // The slot code comes from the field, because the requestCode parameter here holds the
            // permission code.
            pickImage(this.requestCode);
        } else if (requestCode == FILE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            attachFile(this.requestCode);
        } else {
            Toast.makeText(getContext(), "permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Odd values from 1 to 25, one per attachment slot, each used as the activity request code
     * that routes the picked file to its slot in onActivityResult.
     */
    interface IntentKeys{
        int pickLicenseDataImage = 1;
        int pickCivilImage = 3;
        int pickZakatImage = 5;
        int pickRentContractImage = 7;
        int pickLaborOfficeLatestImage = 9;
        int pickSocialInsuranceImage = 11;
        int pickCivilStatusImage = 13;
        int pickCertificateInGeologyImage = 15;
        int pickExperienceInGeologyImage = 17;
        int pickCertificateInChemicalImage = 19;
        int chemicalExperienceImage = 21;
        int printoutOfEmployeesImage = 23;
        int insuranceForWorkersImage = 25;
    }
}
