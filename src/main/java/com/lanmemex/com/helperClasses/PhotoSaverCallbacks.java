/*
 * Receives the File an image was saved to via onImageSaved.
 */
package com.lanmemex.com.helperClasses;

import java.io.File;

public interface PhotoSaverCallbacks {
    void onImageSaved(File photoFile);
}
