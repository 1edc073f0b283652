/*
 * Decodes a drawable resource or an image file into a small, downsampled bitmap by reading the
 * bounds first and then decoding with a sample size taken from them.
 */
package com.dorlarex.textOnPhoto.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class UtilitiesFunction {
    public static Bitmap getScaledBitmap(Resources res, int imgID) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, imgID, options);
        // Integer division against 60 pixels, and the smaller side wins: 1200x900 gives min(15,
        // 20) = 15, which the decoder rounds down to 8. Sides under 60 give 0, decoded at full
        // size.
        int scaleFactor = Math.min(options.outHeight / 60, options.outWidth / 60);
        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;
        return BitmapFactory.decodeResource(res, imgID, options);
    }


    public static Bitmap getScaledBitmap(File file) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Same scheme with a 50-pixel target, e.g. 1200x900 gives min(18, 24) = 18.
        int scaleFactor = Math.min(options.outHeight / 50, options.outWidth / 50);
        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
