/*
 * Acts as the gallery in tests. It is a content provider registered under the authority "gallery"
 * that serves one magenta PNG. serve must run first: it writes the picture to a temp file,
 * registers the provider and returns its uri. The provider then reads the file through the static
 * fields. openFile opens that file for any uri. query answers with a single row that holds either
 * the file path or only the file name, depending on paths.
 */
package com.dorlarex.textOnPhoto;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Plays the gallery app in tests: it serves one picture that the test writes. */
public class Gallery extends ContentProvider {
    /**
     * These fields are static because Robolectric creates the provider instance itself, so the
     * test and the provider share state only through statics.
     */
    static File picture;
    /** False makes the gallery answer queries without a file path column. */
    static boolean paths;

    /** Writes a width x height picture and returns the uri under which the gallery serves it. */
    public static Uri serve(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        // Resetting this here keeps a false value from an earlier test out of the next serve.
        paths = true;
        picture = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        return Uri.parse("content://gallery/picture");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The uri and its path are ignored, so every uri under the authority opens the current
        // picture.
        return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The requested projection is ignored, and the cursor always has exactly one column and
        // one row.
        MatrixCursor cursor = new MatrixCursor(new String[]{paths ? MediaStore.Images.Media.DATA : OpenableColumns.DISPLAY_NAME});
        cursor.addRow(new Object[]{paths ? picture.getPath() : picture.getName()});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
