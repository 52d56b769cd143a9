/*
 * Lets a signed-in user change their email, phone number and profile photo, and sends the changes
 * through the update-profile presenter. Edits collect in one UpdateProfileData object. Every text
 * change and picked photo also stores that object in the main activity's current fragment state.
 * onCreate reads it back from there, and onViewCreated shows it in place of the cached values.
 * Without a token, the fragment hands over to a login fragment. Saving validates the input, then
 * sends the profile and, when a photo was picked, a Base64 JPEG upload. The callbacks hide the
 * spinner and report the message; on profile success they also cache the new values and go back.
 */
package com.dradevo.sce.updateProfile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dradevo.sce.Base.BaseFragment;
import com.dradevo.sce.FragmentState;
import com.dradevo.sce.Main.MainActivity;
import com.dradevo.sce.R;
import com.dradevo.sce.User.login.LoginFragment;
import com.dradevo.sce.Utils.cache.CacheUtils;
import com.dradevo.sce.models.UserProfile.UpdatePhotoBody;
import com.dradevo.sce.models.UserProfile.UpdateProfileData;
import com.dradevo.sce.updateProfile.presenter.IUpdateProfilePresenter;
import com.dradevo.sce.updateProfile.presenter.IUpdateProfileView;
import com.dradevo.sce.updateProfile.presenter.UpdateProfilePresenter;
import com.dradevo.sce.updateProfile.updatePassword.UpdatePasswordFragment;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UpdateProfileFragment extends BaseFragment implements IUpdateProfileView {
    @BindView(R.id.user_profile)
    CircleImageView userProfile;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.save)
    ImageView save;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.myToolbar)
    Toolbar toolbar;
    private static final String TAB_ID = "tab_id";
    private static final String PHOTO_URL = "photo_url";
    /**
     * Set by either text watcher and gates the profile request in onSaveClicked. The setText calls
     * in onViewCreated already fire the watchers, so it becomes true as soon as the fields are
     * filled.
     */
    private boolean isEmailOrPhoneChanged;
    /**
     * String.matches needs the whole input to match: 05 plus eight digits, ten digits in all, e.g.
     * 0512345678.
     */
    private final String ksaPhoneRegex = "^05\\d{8}";
    /**
     * 966 plus nine digits, twelve digits in all, e.g. 966512345678; a leading plus sign fails
     * both patterns.
     */
    private final String ksaPhoneRegex2 = "^966\\d{9}";
    private String photoUrl;
    private String tabId; //this is used to start UpdatePasswordFragment
    private IUpdateProfilePresenter iUpdateProfilePresenter;
    /**
     * These request codes tell the gallery result and the permission result apart in their
     * callbacks.
     */
    private static final int PICK_IMAGE = 22;
    private static final int GALLERY_PERMISSION = 21;
    /**
     * Holds the unsaved edits and the picked bitmap; the same instance goes into fragment state so
     * it outlives view recreation.
     */
    private UpdateProfileData updateProfileData;
    private Bitmap bmp;
    public UpdateProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values as arguments; onViewCreated reads them back from there, so the fragment
     * expects to be created through this method.
     */
    public static UpdateProfileFragment getInstance(String photoUrl, String tabId) {
        UpdateProfileFragment updateProfileFragment = new UpdateProfileFragment();
        Bundle args = new Bundle();
        args.putString(PHOTO_URL, photoUrl);
        args.putString(TAB_ID, tabId);
        updateProfileFragment.setArguments(args);
        return updateProfileFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores edits only when the stored object is an UpdateProfileData, and keeps any
        // instance this fragment already holds.
        if (getMainActivity().getCurrentFragmentStat().getObject() instanceof UpdateProfileData) {
            UpdateProfileData model = (UpdateProfileData) getMainActivity().getCurrentFragmentStat().getObject();
            if (model != null) {
                if (updateProfileData == null) {
                    updateProfileData = model;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        photoUrl = bundle.getString(PHOTO_URL);
        tabId = bundle.getString(TAB_ID);
        // Without a token, the fragment calls popFragmentWithoutReplacing, pushes a login fragment
        // onto tab tabId, and never creates a presenter.
        if (CacheUtils.getInstance(getContext()).getToken() != null) {
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftKeyboard();
                    getActivity().onBackPressed();
                }
            });

            // The presenter is created only in this branch, so save and its callbacks assume the
            // signed-in path ran.
            iUpdateProfilePresenter = new UpdateProfilePresenter(this);

            // Saved edits take priority over cached values; a picked bitmap is shown when present,
            // otherwise the photo is loaded from photoUrl.
            if (updateProfileData != null) {
                email.setText(updateProfileData.getEmail());
                phoneNum.setText(updateProfileData.getPhoneNum());
                if (updateProfileData.getImage() != null) {
                    userProfile.setImageBitmap(updateProfileData.getImage());
                } else {
                    Picasso.with(getContext())
                            .load(photoUrl)
                            .into(userProfile);
                }
            } else {
                email.setText(CacheUtils.getInstance(getContext()).getEmail());
                phoneNum.setText(CacheUtils.getInstance(getContext()).getPhoneNumber());
                Picasso.with(getContext())
                        .load(photoUrl)
                        .into(userProfile);
            }
        } else {
            ((MainActivity) getActivity()).popFragmentWithoutReplacing();
            FragmentState loginFragment = new FragmentState(LoginFragment.newInstance(Integer.toString(R.id.tab_user), false, false, 0), null);
            ((MainActivity) getActivity()).pushFragments(tabId, loginFragment, true);
        }
    }


    @OnClick(R.id.user_profile)
    void onPhotoClicked() {
        // A network connection is needed first. Only READ_EXTERNAL_STORAGE is checked, but both
        // storage permissions are requested, and the answer arrives in onRequestPermissionsResult.
        if (isNetworkAvailable()) {
            try {
                int permissionCheck = ActivityCompat.checkSelfPermission(getContext(),
                        android.Manifest.permission.READ_EXTERNAL_STORAGE);

                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, GALLERY_PERMISSION);
                } else {
                    pickImage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(getString(R.string.check_internet));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        //if permission granted we will browse the gallery
        if (requestCode == GALLERY_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only grantResults[0], the read permission, decides whether the gallery opens; the
            // network is checked again before it does.
            if (isNetworkAvailable()) {
                pickImage();
            } else {
                showToast(getString(R.string.check_internet));
            }
        } else {
            //if permission denied, we will show message here we can add dialog if required
            showToast("permission denied");
        }
    }

    /**
     * Decodes only the bounds, so no pixel memory is used, and reads uri.getPath() as a file path.
     * Returns true only when both sides are at least 300 pixels: 300x300 passes, 300x299 fails. A
     * failed decode leaves both sizes at -1, which also returns false.
     */
    private boolean getIMGSize(Uri uri) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(uri.getPath()).getAbsolutePath(), op);
        int height = op.outHeight;
        int width = op.outWidth;
        if(width < 300 || height  < 300){
            return  false;
        }else{
            return  true;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // First stage: a picked gallery image goes to the crop screen, which is started with this
        // fragment so its result comes back to this method.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri imageUri= data.getData();
            CropImage.activity(imageUri).start(getContext(), this);
        }

        // Second stage: the cropped file is checked for dimensions and byte size, then decoded and
        // shown.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                 Uri resultUri = result.getUri();


                // A crop under 300 pixels on either side stops here with a toast.
                if(!getIMGSize(resultUri)){
                    showToast("not supported dimensions");
                }else {

                    InputStream inputStream = null;
                    try {
                        inputStream = getContext().getContentResolver().openInputStream(resultUri);
                        // available() estimates the readable bytes; more than 1,000,000 stops the
                        // pick with the file-size message and leaves the previous image in place.
                        if (inputStream.available() > 1000000) {
                            showToast(getString(R.string.file_size));
                            return;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        // The bitmap is stored in both bmp and updateProfileData; save uploads
                        // updateProfileData's.
                        bmp = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), resultUri);
                        userProfile.setImageBitmap(bmp);
                        // Creating the data object here lets a photo be saved even when no text
                        // changed; storing it in fragment state keeps the pick across recreation.
                        if (updateProfileData == null) {
                            updateProfileData = new UpdateProfileData();
                        }
                        updateProfileData.setImage(bmp);
                        MainActivity mainActivity = getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.getCurrentFragmentStat().setObject(updateProfileData);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }

    }

    /**
     * Compresses at JPEG quality 10 of 100 to keep the upload small, then Base64-encodes with the
     * DEFAULT flags, which break the output into lines.
     */
    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        byte[] b = baos.toByteArray();
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encImage;
    }

    private void pickImage() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, PICK_IMAGE);
    }

    @Override
    public void onUpdatePhotoSuccess(String msg) {
        // Re-enables the save button that onSaveClicked disabled for the upload.
        save.setEnabled(true);
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            // Invalidating photoUrl drops Picasso's cached copy, so the next load of that URL
            // fetches the new photo.
            Picasso.with(getContext())
                    .invalidate(photoUrl);
            showToast(msg);
        }
    }

    @Override
    public void onUpdatePhotoFailed(String errorMsg) {
        save.setEnabled(true);
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            // An error message of exactly "400" is shown as the check-internet text; any other
            // message is shown as given.
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
        }
        // Reloads the stored photo from photoUrl, replacing the picked bitmap the view was
        // showing.
        Picasso.with(getContext())
                .load(photoUrl)
                .into(userProfile);
    }

    @Override
    public void onUpdateProfile(String msg) {
        if (isAdded()) {
            loading.setVisibility(View.GONE);
            showToast(msg);
            // Caches the values just sent, so the next no-change check in onSaveClicked compares
            // against them.
            CacheUtils.getInstance(getContext()).cachePhoneNum(phoneNum.getText().toString());
            CacheUtils.getInstance(getContext()).cacheEmail(email.getText().toString());
            ((MainActivity) getActivity()).onBackPressed();
        }
    }

    @Override
    public void onUpdateProfileFailed(String errorMsg) {
        if (isAdded()) {
            if ("400".equals(errorMsg)) {
                showToast(getString(R.string.check_internet));
            } else {
                showToast(errorMsg);
            }
            loading.setVisibility(View.GONE);
        }
    }


    /*********this method called when user click on save button*************/
    @OnClick(R.id.save)
    void onSaveClicked() {
        hideSoftKeyboard();
        // No-change test: the email is compared after trimming, the phone as typed, and no image
        // may be picked. For example, adding only a trailing space to the email counts as no
        // change.
        if (email.getText().toString().trim().equals(CacheUtils.getInstance(getContext()).getEmail().trim())
                && phoneNum.getText().toString().equals(CacheUtils.getInstance(getContext()).getPhoneNumber())
                && updateProfileData.getImage() == null) {
            showToast(getString(R.string.no_changes));
        } else {
            // The profile request and the photo upload are independent; one click can send both,
            // and each reports through its own callback.
            if (isEmailOrPhoneChanged) {
                // The email is validated trimmed but sent untrimmed; the phone must fully match
                // one of the two patterns.
                if (!isValidEmail(email.getText().toString().trim())) {
                    showToast(getString(R.string.invalid_email_format));
                } else if (!isValidPhoneNumber(phoneNum.getText().toString())) {
                    showToast(getString(R.string.mobile_num_error));
                } else {
                    loading.setVisibility(View.VISIBLE);
                    iUpdateProfilePresenter.updateProfile(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), phoneNum.getText().toString(), email.getText().toString());
                }
            }
            if (updateProfileData != null) {
                if (updateProfileData.getImage() != null) {
                    // Encodes updateProfileData's image, which is also there after restoring state
                    // without a new pick.
                    String base = encodeImage(updateProfileData.getImage());
                    UpdatePhotoBody updatePhotoBody = new UpdatePhotoBody();
                    updatePhotoBody.setPhotoeExtension("jpg");
                    updatePhotoBody.setPhoto(base);
                    // Save stays disabled until onUpdatePhotoSuccess or onUpdatePhotoFailed
                    // re-enables it.
                    save.setEnabled(false);
                    iUpdateProfilePresenter.updatePhoto(MainActivity.getLanguage(), CacheUtils.getInstance(getContext()).getToken().getAccessToken(), updatePhotoBody);
                }
            }
        }
    }

    /**
     * Validates the email address format.
     *
     * @param target the {@link CharSequence} value to validate
     * @return {@code true} if the email address is in correct format, {@code false} otherwise
     */


    public boolean isValidEmail(CharSequence target) {
        return (target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    /**
     * Accepts a number only when it fully matches ksaPhoneRegex or ksaPhoneRegex2.
     */
    private boolean isValidPhoneNumber(String phone_no_st) {
        if (phone_no_st.matches(ksaPhoneRegex) || phone_no_st.matches(ksaPhoneRegex2)) {
            return true;
        } else {
            return false;
        }
    }

    @OnTextChanged(R.id.email)
    void onTextChanged() {
        // Mirrors the email into updateProfileData and stores it in fragment state, so onCreate
        // can restore the edit when the fragment is recreated.
        isEmailOrPhoneChanged = true;
        if (updateProfileData == null) {
            updateProfileData = new UpdateProfileData();
        }
        updateProfileData.setEmail(email.getText().toString());
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.getCurrentFragmentStat().setObject(updateProfileData);
        }
    }

    @OnTextChanged(R.id.phone_num)
    void onPhoneTextChanged() {
        // Works like onTextChanged, but for the phone field.
        isEmailOrPhoneChanged = true;
        if (updateProfileData == null) {
            updateProfileData = new UpdateProfileData();
        }
        updateProfileData.setPhoneNum(phoneNum.getText().toString());
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.getCurrentFragmentStat().setObject(updateProfileData);
        }
    }

    @OnClick(R.id.change_password)
    void onChangePasswordClicked() {
        hideSoftKeyboard();
        // Opens the password screen on the same tab, tabId, on top of this fragment.
        FragmentState fragmentState = new FragmentState(UpdatePasswordFragment.getInstance(tabId), null);
        ((MainActivity) getActivity()).pushFragments(tabId, fragmentState, true);
    }
}
