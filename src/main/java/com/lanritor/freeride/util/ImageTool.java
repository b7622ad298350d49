/*
 * Turns a picked image Uri into a file path, reading the media store's DATA column when the Uri is
 * a content Uri rather than a file Uri.
 */
package com.lanritor.freeride.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ImageTool {

    /**
     * The file path behind a picked image: a file URI, a media content URI, or a document URI
     * from the media or external storage provider.
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        // Document Uris are tested first because their id must be split before any lookup.
        if (DocumentsContract.isDocumentUri(context, imageUri)) {
            // An id such as "primary:DCIM/a.jpg" splits at the colon and only split[1] is used,
            // giving the external storage directory plus "/DCIM/a.jpg".
            String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
            if ("com.android.externalstorage.documents".equals(imageUri.getAuthority())) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                // A media id such as "image:42" becomes the query _ID=? with "42".
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(imageUri.getScheme())) {
            return getDataColumn(context, imageUri, null, null);
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        // Any other document authority or scheme gives null.
        return null;
    }

    /**
     * Yields the DATA value of the first matching row, or null when the query returns no cursor or
     * no rows; the finally block closes the cursor on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
