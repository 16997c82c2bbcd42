/*
 * Static helpers for loading images: closing a stream or cursor while ignoring errors, reading a
 * file's EXIF orientation as degrees, and resolving a file or content Uri to a local File.
 */
package com.selvolor.theme.nevio.core.wallpaper.crop;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

final class CropUtils {

    /**
     * Any exception or error from close is swallowed, which suits cleanup paths; null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Maps the EXIF Orientation tag to degrees. A null file, a read failure, a missing tag or a
     * flipped or transposed orientation all give 0.
     */
    public static int getExifRotation(File file) {
        if (file == null) {
            return 0;
        }
        try {
            switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", 0)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * File Uris become a File straight from their path. Content Uris are queried, and the path is
     * read from the first row. Null comes back for a null Uri, another scheme, an empty cursor, a
     * missing column, an empty value or a SecurityException.
     */
    public static File getFileFromUri(ContentResolver contentResolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = new String[]{"_data", "_display_name"};
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(uri, projection, null, null, null);
                int columnIndex;
                if (cursor != null && cursor.moveToFirst()) {
                    // For this gallery provider the display name column is read in place of the
                    // data column.
                    if (uri.toString().startsWith("content://com.google.android.gallery3d")) {
                        columnIndex = cursor.getColumnIndex("_display_name");
                    } else {
                        columnIndex = cursor.getColumnIndex("_data");
                    }
                    if (columnIndex != -1) {
                        String path = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (cursor != null) {
                                cursor.close();
                            }
                            return file;
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (SecurityException e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable th) {
                // Any other failure closes the cursor and is then rethrown.
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return null;
    }
}
