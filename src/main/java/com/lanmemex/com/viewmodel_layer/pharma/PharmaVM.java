/*
 * Requests the beacon status list as soon as the view model is created and exposes form fields,
 * loading state and user messages as LiveData. Responses return through the two NetworkManager
 * callbacks and are told apart by endpoint string. A beacons-status success hands the raw body to
 * AsycBeaconStatusParser on the thread pool, with this view model as its listener. A
 * package-details success posts a confirmation message.
 */
package com.lanmemex.com.viewmodel_layer.pharma;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import coil3.decode.ImageSourceKt;

import com.android.volley.VolleyError;
import com.lanmemex.com.Interfaces.I_NetworkResponse;
import com.lanmemex.com.asyncClasses.pharma.AsycBeaconStatusParser;
import com.lanmemex.com.modelLayer.pharma.BeaconsData;
import com.lanmemex.com.services.NetworkManager;

import java.util.HashMap;

/**
 * view-model for the Pharma beacon operations
 * It handles all the network calls here.
 * also, it handles the beacons here.
 */

public final class PharmaVM extends AndroidViewModel implements I_NetworkResponse {
    public final NetworkManager networkManager;
    public final MutableLiveData<String> awbNumber,
            tempRangeString;
    public final MutableLiveData<Integer> numOfPieces,minTemp,maxTemp;
    public final MutableLiveData<Boolean> isLocationOn,isLoading;
    public final MutableLiveData<String> message;
    public final BeaconsData beaconsData;
    public PharmaVM(Application application) {
        super(application);
         networkManager = new NetworkManager(application,this);
         awbNumber = new MutableLiveData<>();
         numOfPieces = new MutableLiveData<>();
         minTemp = new MutableLiveData<>();
         maxTemp = new MutableLiveData<>();
         new MutableLiveData<>();
         new MutableLiveData<>();
         tempRangeString = new MutableLiveData<>();
         isLocationOn = new MutableLiveData<>();
         isLoading = new MutableLiveData<>();
         message = new MutableLiveData<>();
         minTemp.setValue(0);
         maxTemp.setValue(1);
        // Each new instance sends one beacon status request from its constructor, before
        // beaconsData is assigned.
        hitBeaconStatusAPI();
        beaconsData = BeaconsData.getInstance();
    }

    @Override
    public final void getNetworkSuccessResponse(String request_type, String response, String endpoint) {
        if(endpoint.equals("pharma-cargo/beacons-status")){
            setIsLoading(false);
            AsycBeaconStatusParser asycCAUploadParser = new AsycBeaconStatusParser();
            asycCAUploadParser.listener = this;
            asycCAUploadParser.beaconObjMap = new HashMap<>();
            // The parser gets a fresh empty map for each response, and THREAD_POOL_EXECUTOR lets
            // it run alongside other AsyncTasks instead of on the serial default executor.
            asycCAUploadParser.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,response);
        }else if(endpoint.equals("pharma-cargo/package-details")){
            setIsLoading(false);
            message.setValue("Successfully submitted");
        }
    }

    @Override
    public final void getNetworkFailResponse(String request_type, VolleyError error, String endpoint) {
        // Both endpoints report the same generic message; failures for any other endpoint are
        // ignored, leaving isLoading as it was.
        if(endpoint.equals("pharma-cargo/beacons-status")){
            message.setValue("Something went wrong");
            setIsLoading(false);
        }else if(endpoint.equals("pharma-cargo/package-details")){
            setIsLoading(false);
            message.setValue("Something went wrong");
        }
    }

    public final void hitBeaconStatusAPI(){

        // Set true here and cleared by whichever callback handles the beacons-status endpoint.
        setIsLoading(true);
        StringBuilder requestParams = new StringBuilder();
        requestParams.append(ImageSourceKt.BASE_URL);
        requestParams.append("pharma-cargo/beacons-status");
        String completeURl = requestParams.toString();
        // The last argument is the endpoint tag the callbacks compare, so it must match their
        // strings exactly; "beacon_status" is passed as the request type.
        networkManager.Volley_JsonObjectRequest(completeURl,null,null,"beacon_status","pharma-cargo/beacons-status");
    }

    public final void setIsLoading(boolean isLoading){
        this.isLoading.setValue(isLoading);
    }

}
