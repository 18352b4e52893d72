package com.lanmemex.com.helperClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a camera photo (already downsampled and stamped) to a new JPEG in the app's pictures
 * folder and hands the file to the callbacks. A write failure throws IOException and the
 * callbacks are not called.
 */
public class PhotoSaver {

    private final Context context;
    private final PhotoSaverCallbacks callbacks;

    public PhotoSaver(Context context, PhotoSaverCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public void saveBitmap(Bitmap bitmap) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = File.createTempFile("IMG_", ".jpg", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Could not encode the photo");
            }
        }
        callbacks.onImageSaved(file);
    }
}
