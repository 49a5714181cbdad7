package com.belnovel.common;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Keeps record images in the app's private files until they are uploaded.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Writes the bitmap as a PNG under a new name in the app's files directory.
     *
     * @return the file, or null if it could not be written
     */
    public static File saveBitmapToPrivateStorage(Context context, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), UUID.randomUUID() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            BelnovelLog.e(e);
            return null;
        }
    }
}
