/*
 * Shows a form that either cancels an office or requests its closure, depending on the isCancel
 * argument, and sends it through the presenter. getInstance packs the arguments. onViewCreated
 * reads them, creates a CancelOfficePresenter with this fragment as its view, and asks whether the
 * request is allowed. The presenter answers through the ICancelOfficeView callbacks below. A
 * positive answer reveals the form and loads the receipt places that fill the AlertDialogList.
 * Picking a place in onclcik switches which input section is visible, and onSubmitClicked
 * validates the inputs for that mode and place before sending a body built by initModelBody.
 * Attachments go through AttachmentDialog, a storage permission check, a picker activity and
 * onActivityResult, which stores the encoded file in attachedFile.
 */
package com.dradevo.sce.CancelOffice;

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
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.CancelOffice.presenter.CancelOfficePresenter;
import com.dradevo.sce.CancelOffice.presenter.ICancelOfficePresenter;
import com.dradevo.sce.CancelOffice.presenter.ICancelOfficeView;
import com.dradevo.sce.CustomViews.AlertDialogList;
import com.dradevo.sce.CustomViews.AttachmentDialog;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.Utils.DialogListKind;
import com.dradevo.sce.Utils.FileUtils;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.CancelOffice.CanCancelModel;
import com.dradevo.sce.models.CancelOffice.CancelOfficeBody;
import com.dradevo.sce.models.CancelOffice.PlaceReceiptLicenseModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the click listener for the places list and as the target for
 * the attachment dialog's two choices.
 */
public class CancelOfficeFragment extends BaseFragment implements ICancelOfficeView, AlertDialogList.OnCLicked, AttachmentDialog.OnAttachmentClicked
{


    /**
     * Argument keys written by getInstance and read back in onViewCreated; both sides must use the
     * same constants.
     */
    private static final String OFFICE_ID = "office_id";
    private static final String OFFICE_NAME = "office_name";
    private static final String IS_CANCEL = "is_cancel";
    private static final String OFFICE_TYPE = "office_type";

    /**
     * Chooses between cancel and closure mode: it sets the labels, which presenter calls run,
     * whether an attachment is required and whether the zakah fields go into the body.
     */
    private boolean isCancel;
    private String officeId;
    private String officeName;
    private String officeType;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.card_view_error)
    CardView cardViewError;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.address_container)
    View fedexContainer;
    @BindView(R.id.mandatory_fields_container)
    View mandatoryFieldsContainer;
    @BindView(R.id.branch_name)
    TextView branchName;
    @BindView(R.id.attached)
    TextView attached;
    @BindView(R.id.delete_attach)
    ImageView deleteAttach;
    @BindView(R.id.zakat_label)
    TextView zakatLabel;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.recipient_name)
    EditText recipientName;
    @BindView(R.id.recipient_id)
    EditText recipientId;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.fedex_address)
    EditText fedexAddress;
    private ICancelOfficePresenter iCancelOfficePresenter;
    /**
     * Starts empty so onLocationClicked can tell that the places have not been loaded yet;
     * onGetPlaceReceiptSuccess replaces it with the presenter's list.
     */
    ArrayList<PlaceReceiptLicenseModel> placeReceiptLicenseModel = new ArrayList<>();
    private AlertDialogList alertDialogList;
    /**
     * Stays null until a place is picked in the dialog; submit refuses while it is null, and
     * initModelBody dereferences it, so it runs only after that check.
     */
    PlaceReceiptLicenseModel selectedPlace;
    String selectedPlaceId;

    /**
     * Request codes 21 and 23 route permission results and 22 and 24 route picker results; each
     * must differ from the others so the two result handlers can tell them apart.
     */
    private final static int GALLERY_PERMISSION = 21;
    private static final int PICK_IMAGE = 22;
    private Bitmap bmb;
    private static final int FILE_PERMISSION = 23;
    private static final int PICK_FILE = 24;
    /**
     * Null means nothing is attached. Cancel-mode submit requires it, and the delete button resets
     * it. extension is set to "JPEG" or "pdf" next to it.
     */
    private String attachedFile;
    private String extension;
    AttachmentDialog attachmentDialog;
    /**
     * Used with String.matches, so the whole input must be "05" followed by exactly eight digits:
     * "0551234567" passes, while "055123456" (nine characters) and "5551234567" fail.
     */
    private final String ksaPhoneRegex = "^05\\d{8}";

    /**
     * Passes the values through the argument Bundle instead of fields, so onViewCreated can read
     * them from getArguments.
     */
    public static CancelOfficeFragment getInstance(String officeId, String officeName, boolean isCancel, String officeType)
    {
        CancelOfficeFragment cancelOfficeFragment = new CancelOfficeFragment();
        Bundle args = new Bundle();
        args.putString(OFFICE_ID, officeId);
        args.putString(OFFICE_NAME, officeName);
        args.putBoolean(IS_CANCEL, isCancel);
        args.putString(OFFICE_TYPE, officeType);
        cancelOfficeFragment.setArguments(args);
        return cancelOfficeFragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_cancel_office, container, false);
        // Binding before returning fills every view field before onViewCreated touches them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was built through getInstance; otherwise args is null and the reads
        // below fail.
        Bundle args = getArguments();
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideSoftKeyboard();
                getActivity().onBackPressed();
            }
        });
        officeId = args.getString(OFFICE_ID);
        officeName = args.getString(OFFICE_NAME);
        isCancel = args.getBoolean(IS_CANCEL);
        officeType = args.getString(OFFICE_TYPE);
        // Created before the mode branch below, because both branches call it straight away.
        iCancelOfficePresenter = new CancelOfficePresenter(this);


        // Cancel mode shows the attachment control and zakat label; closure mode hides both, so no
        // file can be attached there.
        if (isCancel)
        {
            attached.setVisibility(View.VISIBLE);
            zakatLabel.setVisibility(View.VISIBLE);
            submit.setText(getString(R.string.cancel_office));

            if (isNetworkAvailable())
            {
                // The access token comes from the cached login; the answer arrives asynchronously
                // through the callbacks.
                iCancelOfficePresenter.onCanCancelRequest(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), officeId);

            }
            else
            {
                // Offline, the error card replaces the form and nothing here retries, so the user
                // has to reopen the screen.
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                loading.hide();
            }
        }
        else
        {
            attached.setVisibility(View.GONE);
            zakatLabel.setVisibility(View.GONE);
            submit.setText(getString(R.string.request_to_close));
            if (isNetworkAvailable())
            {
                iCancelOfficePresenter.onCanStopRequest(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), officeId);
            }
            else
            {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setText(getString(R.string.check_internet));
                loading.hide();
            }
        }

        branchName.setText(officeName);
    }


    @OnClick(R.id.submit)
    void onSubmitClicked()
    {
        // Validation depends on the mode and on the picked place. The place whose value is
        // "961110003" needs only fedexAddress; every other place needs the four recipient fields
        // and a valid phone number.
        if (isCancel)
        {
            if (selectedPlace == null)
            {
                showToast(getString(R.string.mandatory_field_error));
            }
            else
            {


                // getValue is turned into a String before the comparison, so it matches the same
                // text checked in onclcik.
                if (String.valueOf(selectedPlace.getValue()).equals("961110003"))
                {
                    if (TextUtils.isEmpty(fedexAddress.getText().toString()) || attachedFile == null)
                    {
                        showToast(getString(R.string.mandatory_field_error));
                        return;

                    }

                }
                else
                {
                    // In cancel mode an attachment is required for every place. The phone format
                    // is checked only after all fields are non-empty, so the user sees the
                    // missing-field message first.
                    if (TextUtils.isEmpty(recipientName.getText().toString()) || TextUtils.isEmpty(recipientId.getText().toString())
                            || TextUtils.isEmpty(email.getText().toString()) || TextUtils.isEmpty(phoneNum.getText().toString())
                            || attachedFile == null)
                    {
                        showToast(getString(R.string.mandatory_field_error));
                        return;

                    }
                    else if (!isValidPhoneNumber(phoneNum.getText().toString()))
                    {
                        showToast(getString(R.string.phone_num_error));
                        return;

                    }

                }


                if (isNetworkAvailable())
                {
                    // The loader stays visible until onCancelOfficeSuccess or onCancelOfficeFail
                    // hides it.
                    loading.setVisibility(View.VISIBLE);
                    iCancelOfficePresenter.onCancelOffice(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken()
                            .getAccessToken(), initModelBody());
                }
                else
                {
                    showToast(getString(R.string.check_internet));
                }
            }
        }
        else
        {
            // Closure mode applies the same rules as above, except that no attachment is required.
            if (selectedPlace == null)
            {
                showToast(getString(R.string.mandatory_field_error));
            }
            else
            {


                if (String.valueOf(selectedPlace.getValue()).equals("961110003"))
                {
                    if (TextUtils.isEmpty(fedexAddress.getText().toString()))
                    {
                        showToast(getString(R.string.mandatory_field_error));
                        return;

                    }

                }
                else
                {
                    if (TextUtils.isEmpty(recipientName.getText().toString()) || TextUtils.isEmpty(recipientId.getText().toString())
                            || TextUtils.isEmpty(email.getText().toString()) || TextUtils.isEmpty(phoneNum.getText().toString())
                            )
                    {
                        showToast(getString(R.string.mandatory_field_error));
                        return;

                    }
                    else if (!isValidPhoneNumber(phoneNum.getText().toString()))
                    {
                        showToast(getString(R.string.phone_num_error));
                        return;

                    }

                }
                if (isNetworkAvailable())
                {
                    loading.setVisibility(View.VISIBLE);
                    // Uses the same body builder as cancel mode; only the presenter method
                    // differs.
                    iCancelOfficePresenter.onStopOffice(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken()
                            .getAccessToken(), initModelBody());
                }
                else
                {
                    showToast(getString(R.string.check_internet));
                }

            }
        }
    }

    /**
     * Copies every input whichever place was picked, so the text of the hidden section is also
     * sent, possibly empty. The zakah file and extension are added only in cancel mode.
     */
    private CancelOfficeBody initModelBody()
    {
        CancelOfficeBody cancelOfficeBody = new CancelOfficeBody();
        cancelOfficeBody.setFedexAddress(fedexAddress.getText().toString());
        cancelOfficeBody.setOfficeId(officeId);
        cancelOfficeBody.setOfficeTypeId(officeType);
        cancelOfficeBody.setPlaceReceiptLicense(String.valueOf(selectedPlace.getValue()));
        cancelOfficeBody.setRecipientsEmail(email.getText().toString());
        cancelOfficeBody.setRecipientsId(recipientId.getText().toString());
        cancelOfficeBody.setRecipientsMobile(phoneNum.getText().toString());
        cancelOfficeBody.setRecipientsName(recipientName.getText().toString());

        if (isCancel)
        {
            cancelOfficeBody.setZakahFile(attachedFile);
            cancelOfficeBody.setZakahFileExtension(extension);
        }

        return cancelOfficeBody;
    }

    @Override
    public void onCanCancelRequestSuccess(CanCancelModel canCancelModel)
    {
        // Presenter callbacks can arrive after the fragment is detached, and then getString and
        // view updates would fail, so each callback checks isAdded first.
        if (isAdded())
        {


            loading.hide();

            // If the request is allowed, the form is revealed and the places are fetched;
            // otherwise the server's reason is shown in the error card with an info icon.
            if (canCancelModel.getCanRequest())
            {
                container.setVisibility(View.VISIBLE);
                iCancelOfficePresenter.onGetPlaceReceipt(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());
            }

            else
            {
                cardViewError.setVisibility(View.VISIBLE);
                noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_error, 0, 0);
                noData.setText(canCancelModel.getReason());


            }
        }

    }


    @Override
    public void onCanCancelRequestFailed(String msg)
    {
        if (isAdded())
        {
            cardViewError.setVisibility(View.VISIBLE);
            noData.setText(getString(R.string.check_internet));
            loading.hide();
            // A message of "400" is replaced by the connection message; any other text is shown as
            // received.
            if ("400".equals(msg))
            {
                showToast(getString(R.string.check_internet));
            }
            else
            {
                showToast(msg);

            }
        }
    }


    @Override
    public void onGetPlaceReceiptSuccess(List<PlaceReceiptLicenseModel> placeReceiptLicenseModel)
    {
        // The presenter's list is cast to ArrayList, so it must be one. A fresh dialog over the
        // new list replaces any earlier one, so later taps on location show the loaded places.
        this.placeReceiptLicenseModel = (ArrayList<PlaceReceiptLicenseModel>) placeReceiptLicenseModel;
        alertDialogList = AlertDialogList.getInstance(this.placeReceiptLicenseModel, DialogListKind.PLACES, this, "");


    }

    @Override
    public void onGetPlaceReceiptFailed(String msg)
    {

    }

    @Override
    public void onCancelOfficeSuccess(String msg)
    {
        if (isAdded())
        {
            loading.hide();
            showToast(msg);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCancelOfficeFail(String msg)
    {
        if (isAdded())
        {
            loading.hide();
            // Only the "400" case also rewrites the error card text; other failures just show the
            // message as a toast.
            if ("400".equals(msg))
            {
                showToast(getString(R.string.check_internet));
                noData.setText(getString(R.string.check_internet));

            }
            else
            {
                showToast(msg);
            }
        }
    }

    @Override
    public void onclcik(Object item, DialogListKind kind)
    {
        // kind is not checked, because the only list built with this fragment as listener is
        // DialogListKind.PLACES.
        this.selectedPlace = (PlaceReceiptLicenseModel) item;
        this.selectedPlaceId = String.valueOf(((PlaceReceiptLicenseModel) item).getValue());

        location.setText(((PlaceReceiptLicenseModel) item).getLabel());


        // Shows the section that onSubmitClicked validates for this place, so the visible fields
        // always match the required ones.
        if (selectedPlaceId.equals("961110003"))
        {
            fedexContainer.setVisibility(View.VISIBLE);
            mandatoryFieldsContainer.setVisibility(View.GONE);
        }
        else
        {
            fedexContainer.setVisibility(View.GONE);
            mandatoryFieldsContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.location)
    void onLocationClicked()
    {
        if (!isNetworkAvailable())
        {
            showToast(getString(R.string.check_internet));
        }
        else
        {
            // If the places are not loaded yet, they are requested. The dialog below is still
            // shown at once over the current list, and the success callback later swaps in a new
            // dialog.
            if (placeReceiptLicenseModel.isEmpty())
            {
                iCancelOfficePresenter.onGetPlaceReceipt(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken());

            }

            if (alertDialogList == null)
            {

                alertDialogList = AlertDialogList.getInstance(placeReceiptLicenseModel, DialogListKind.PLACES, this, "");
            }

            // Skips showing the dialog again if it is already attached, for example after a
            // repeated tap.
            if (!alertDialogList.isAdded())
            {
                alertDialogList.show(getActivity().getFragmentManager(), "places");

            }
        }
    }


    @OnClick(R.id.attached)
    void onAttachmentClicked()
    {

        // A new dialog on each tap; the reference is kept so onActivityResult can dismiss it once
        // a file is chosen.
        attachmentDialog = AttachmentDialog.getInstance(this);
        attachmentDialog.show(getChildFragmentManager(), "attachment dialog");

    }


    @OnClick(R.id.delete_attach)
    void onDeleteAttachclicked()
    {
        // Puts the label back to its empty state and clears attachedFile, so cancel-mode submit
        // again reports a missing attachment.
        this.attached.setText("");
        attached.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_attached, 0);
        deleteAttach.setVisibility(View.GONE);
        attachedFile = null;
    }

    @Override
    public void onAttachImageClicked()
    {
        // Only read access is checked, but read and write are both requested. GALLERY_PERMISSION
        // tells onRequestPermissionsResult to carry on with pickImage, and exceptions are only
        // printed.
        try
        {
            // check storage permission
            if (ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                // if permission not granted
                // request permission from user
                String[] permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

                requestPermissions(permissions, GALLERY_PERMISSION
                );
            }// if permission already granted
            else
            {
                pickImage();
            }


        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void onAttachFileClicked()
    {
        try
        {
            // check storage permission
            if (ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                // if permission not granted
                // request permission from user
                String[] permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };

                // Same flow as the image path, but FILE_PERMISSION makes the permission result
                // continue with attachFile.
                requestPermissions(permissions, FILE_PERMISSION
                );
            }// if permission already granted
            else
            {
                attachFile();
            }


        }
        catch (Exception e)
        {
            e.printStackTrace();

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only the first result, the read permission, is checked. Any other outcome, including an
        // empty result array from an interrupted request, shows "permission denied".
        if (requestCode == GALLERY_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            pickImage();

        }

        else if (requestCode == FILE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            attachFile();

        }

        else
        {
            Toast.makeText(getContext(), "permission denied",
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The image branch runs only on RESULT_OK with a non-null URI; a cancelled picker falls
        // through both branches and changes nothing.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            try
            {
                // available() gives the byte count as reported by the stream. With 1,200,000 the
                // image is rejected; with exactly 1,000,000 it is accepted. If opening or reading
                // fails, the error is printed and processing continues.
                int available = getContext().getContentResolver().openInputStream(data.getData()).available();

                if (available > 1000000)
                {
                    showToast(getString(R.string.file_size));
                    return;
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            if (attachmentDialog != null)
            {
                // dismissAllowingStateLoss does not throw if the activity state was already saved,
                // which can happen while the picker is in front.
                attachmentDialog.dismissAllowingStateLoss();
            }
            Uri uri = data.getData();
            File f = new File(uri + "");


            try
            {
                // If decoding fails, a "not supported" toast is shown and the previous attachment,
                // if any, is kept.
                bmb = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);

            }
            catch (IOException e)
            {
                e.printStackTrace();
                showToast(getString(R.string.not_supported));
                return;
            }

            // Images are always reported as JPEG, whatever format the picked file had.
            extension = "JPEG";

            attachedFile = FileUtils.encodeImage(bmb);
            attached.setText(f.getName());
            attached.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_picture, 0, 0, 0);
            deleteAttach.setVisibility(View.VISIBLE);
        }
        else if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
        {
            if (attachmentDialog != null)
            {
                attachmentDialog.dismissAllowingStateLoss();
            }


            // Unlike the image branch, the dialog is dismissed before the size check, so a
            // too-large file still closes it.
            Uri uri = data.getData();
            try
            {
                int available = getContext().getContentResolver().openInputStream(data.getData()).available();

                if (available > 1000000)
                {
                    showToast(getString(R.string.file_size));
                    return;
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            String path = FileUtils.getPath(getActivity(), uri);

            // Takes the text after the last dot: "/storage/docs/form.PDF" gives "PDF", which
            // passes the case-insensitive check. A path with no dot compares the whole path.
            String fileExtension = path.substring(path.lastIndexOf('.') + 1);

            if (fileExtension.equalsIgnoreCase("pdf"))
            {
                attachedFile = FileUtils.getStringFile(getContext(), path);

                // The label shows the file name after the last slash.
                attached.setText(path.substring(path.lastIndexOf('/') + 1));
                attached.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_pdf, 0, 0, 0);
                deleteAttach.setVisibility(View.VISIBLE);

                extension = "pdf";
            }

            else

            {
                // A file that is not a PDF is rejected and any earlier attachment stays in place.
                showToast(getString(R.string.not_pdf));
            }


        }
    }


    private void attachFile()
    {
        // Any openable document type can be picked; onActivityResult filters for PDF afterwards.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        // Filter to only show results that can be "opened", such as
        // a file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Show all documents available via installed storage providers
        intent.setType("*/*");

        startActivityForResult(intent, PICK_FILE);
    }

    private void pickImage()
    {
        // Picks from the shared image store; the result comes back under PICK_IMAGE.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, PICK_IMAGE);

    }
    /**
     * Returns true only when the whole input matches ksaPhoneRegex; a partial match is not enough.
     */
    private boolean isValidPhoneNumber(String phone_no_st)
    {

        if (phone_no_st.matches(ksaPhoneRegex))
        {
            return true;
        }
        return false;
    }

}
