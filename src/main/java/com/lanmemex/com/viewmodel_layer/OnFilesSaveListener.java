/*
 * Callback pair reporting a file upload's success or failure.
 */
package com.lanmemex.com.viewmodel_layer;

public interface OnFilesSaveListener {
    void onFileUpload();
    void onFailure();
}
