// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android-Image-Cropper library, served by no
// registry here). The real one lets the user move the crop window; this one crops at once.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image in the intent's data to its centred square, writes it as JPEG to the cache dir and
 * finishes with RESULT_OK and the file's Uri, or with the error result code and the exception.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            Bitmap image;
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            try {
                image = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (image == null) {
                throw new IOException("Not an image: " + getIntent().getData());
            }
            int side = Math.min(image.getWidth(), image.getHeight());
            Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
            File file = new File(getCacheDir(), "cropped.jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, result.setData(Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result.putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }
}
