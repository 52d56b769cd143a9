/*
 * Offers two attachment choices, image and file, and forwards each tap to a static listener given
 * to getInstance. It can also run its own gallery pick. Once a granted result arrives for its
 * permission request, it launches the system image picker, decodes the chosen image into a bitmap
 * and keeps its name. It then tells the parent fragment through a dismiss callback, so the parent
 * can read getAttachedImage and fileName.
 */
package com.dradevo.sce.CustomViews;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradevo.sce.R;

import java.io.File;
import java.io.IOException;

public class AttachmentDialog extends DialogFragment {

    /**
     * Request codes that tie the picker result and the permission result back to this dialog.
     */
    private static final int PICK_IMAGE = 22;
    private static final int GALLERY_PERMISSION = 21;
    /**
     * Static, so the listener from the latest getInstance call serves every instance.
     */
    private static OnAttachmentClicked onAttachmentClicked;

   public interface OnAttachmentClicked {
        void onAttachImageClicked();

        void onAttachFileClicked();
    }

    Bitmap bitmap;
    String fileName;
    public static AttachmentDialog getInstance(OnAttachmentClicked onAttachmentClicked) {


        AttachmentDialog.onAttachmentClicked = onAttachmentClicked;
        return new AttachmentDialog();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.attachment_dialog, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Both buttons only forward to the listener; the dialog does not close itself here.
     */
    @OnClick(R.id.studio)
    void onStudioClicked() {
        onAttachmentClicked.onAttachImageClicked();
    }

    @OnClick(R.id.files)
    void onFilesClicked() {
        onAttachmentClicked.onAttachFileClicked();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code, or a denial, shows the toast.
        if (requestCode == GALLERY_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        } else {
            Toast.makeText(getContext(), "permission denied", Toast.LENGTH_SHORT).show();
        }
    }


    private void pickImage() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null &&
                data.getData() != null) {
            Uri uri = data.getData();
            File f = new File(uri + "");
            fileName = f.getName();
            try {
                // On an IOException the stack trace is logged, the parent is not notified, and the
                // bitmap keeps its earlier value, which is null before any pick.
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);

                // notify the parent fragment that the image has been picked
                DialogInterface picked = new DialogInterface() {

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void dismiss() {
                        // Only a parent fragment implementing OnDismissListener hears about the
                        // pick, and it receives this anonymous object rather than the fragment.
                        Fragment callback = getParentFragment();
                        if (callback instanceof DialogInterface.OnDismissListener) {
                            ((OnDismissListener) callback).onDismiss(this);
                        }
                    }

                };
                // The object goes first to this fragment's own DialogFragment onDismiss handling,
                // then its dismiss notifies the parent.
                onDismiss(picked);
                picked.dismiss();

            } catch (IOException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Null until an image has been picked and decoded.
     */
    public Bitmap getAttachedImage() {
        return bitmap;
    }

    public String fileName() {
        return fileName;
    }
}
