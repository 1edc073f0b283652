/*
 * Names and finds PNGs under the public Pictures directory. getNewFile picks a free timestamped
 * name for a new save, and getNewestFile finds the latest file by comparing a sortable string key
 * for each file.
 */
package com.dorlarex.textOnPhoto.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Picture files in a folder of the device's pictures storage. */
public class FileUtil {

    private static File folder(String folder) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
    }

    /** A not yet used "IMG_time[_n].png" in pictures/folder, creating the folder; null if it can't. */
    public static File getNewFile(Context context, String folder) {
        File dir = folder(folder);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        String name = "IMG_" + System.currentTimeMillis();
        File file = new File(dir, name + ".png");
        // A name already used within the same millisecond gets a suffix: if IMG_1000.png exists
        // the next is IMG_1000_1.png, then _2, and so on.
        for (int i = 1; file.exists(); i++) file = new File(dir, name + "_" + i + ".png");
        return file;
    }

    /** The last written file in pictures/folder, or null if there is none. */
    public static File getNewestFile(String folder) {
        File newest = null;
        File[] files = folder(folder).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isFile() && (newest == null || key(files[i]).compareTo(key(newest)) > 0)) newest = files[i];
        }
        return newest;
    }

    // Time written, then name length and name, so that "_10" comes after "_9" within a millisecond.
    private static String key(File f) {
        // Zero-padding to 20 digits makes string order match the numeric order of the times.
        return String.format("%020d%04d%s", f.lastModified(), f.getName().length(), f.getName());
    }
}
