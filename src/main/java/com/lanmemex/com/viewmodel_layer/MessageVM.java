/*
 * Holds loading state for a messaging screen and receives NetworkManager callbacks. Its only
 * reaction is to clear the loading flag when a reply with the broadcast-msg request code succeeds;
 * failure callbacks change nothing.
 */
package com.lanmemex.com.viewmodel_layer;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import com.lanmemex.com.util.PrefService;

import coil3.util.MimeTypeMap;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.modelLayer.ChatData;
import com.lanmemex.com.services.NetworkManager;

public final class MessageVM extends AndroidViewModel implements I_NetworkResponse {
    public final String TAG = "MessageVM";
    public final ChatData chatData;
    public final NetworkManager networkManager;
    /**
     * Starts false; nothing in this class sets it to true.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> statusCodeLiveData = new MutableLiveData<>();
    public final PrefService prefService;


    public MessageVM(@NonNull Application application) {
        super(application);
        chatData = ChatData.getInstance();
        prefService = PrefService.getInstance(getApplication());
        loadingLiveData.setValue(false);
        networkManager = new NetworkManager(getApplication(), this);
    }


    @Override
    public final void getNetworkSuccessResponse(String Result, String response, String requestCode) {
        // Every successful reply is passed to MimeTypeMap.printLargeLog before the request code is
        // checked.
        MimeTypeMap.printLargeLog(response);
        if ("AviLeap/broadcast-msg".equals(requestCode)){
            loadingLiveData.setValue(false);
        }
    }

    @Override
    public final void getNetworkFailResponse(String Result, VolleyError error, String requestCode) {
    }
}
