/*
 * Turns a picked Uri into a file-system path and turns files or bitmaps into Base64 text. getPath
 * picks a strategy from the Uri's scheme and, for document Uris, from its authority. Content
 * lookups go through getDataColumn, which reads the MediaStore DATA column of the first matching
 * row. When no path is found, getPath returns the Uri's own text. getStringFile accepts that text
 * too, since a "content:" prefix makes it read through the content resolver rather than the file
 * system.
 */
package com.dradevo.sce.Utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * File helpers for attachments: the file-system path of a picked Uri and Base64 of a file or of
 * an image.
 */
public class FileUtils {

    /**
     * The path of a gallery, document-picker or file Uri; the Uri's own text when none is known.
     */
    public static String getPath(Context context, Uri uri) {
        String path = null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids are split on ':', e.g. "primary:DCIM/a.jpg" gives ["primary",
            // "DCIM/a.jpg"]. The external-storage branch appends the last piece to the external
            // storage root, and the volume piece is not consulted.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                path = Environment.getExternalStorageDirectory() + "/" + split[split.length - 1];
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The last id piece is parsed as a numeric download id; a non-numeric id throws
                // NumberFormatException out of getPath, because this call is outside
                // getDataColumn's try.
                path = getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(split[split.length - 1])), null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The id's type prefix picks the media table: image, video and audio get their own
                // tables, and any other prefix uses the external files table.
                Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");
                // split[1] is the row id, so "video:7" queries the video table for _id=7.
                path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        }
        // Unknown authorities, unknown schemes and lookups that found nothing all fall back to the
        // Uri's text rather than null.
        return path != null ? path : uri.toString();
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        String path = null;
        Cursor cursor = null;
        try {
            // Only the DATA column is requested. A null cursor, such as from a provider that
            // answers nothing, leaves path null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read. getColumnIndexOrThrow throws when the provider has
                // no DATA column, and the catch below turns that into a null result.
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            // Any query failure is logged and swallowed, so the caller sees null and getPath falls
            // back to the Uri text.
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released whether the read succeeded, found
            // nothing or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Base64 of the file's bytes; a content Uri's text is read through the content resolver. Null
     * when it can't be read.
     */
    public static String getStringFile(Context context, String path) {
        try {
            // A "content:" prefix is opened through the content resolver and anything else as a
            // file path. A null path throws inside the try and yields null.
            InputStream in = path.startsWith("content:") ? context.getContentResolver().openInputStream(Uri.parse(path))
                    : new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, and each pass copies only the n bytes
            // actually read from the 8 KB buffer.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Base64.DEFAULT wraps the output with line breaks every 76 characters.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64 of the bitmap compressed as JPEG at quality 10, as the profile photo is sent.
     */
    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality runs from 0 to 100, so 10 trades most image detail for a small payload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
