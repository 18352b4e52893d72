/*
 * Keeps one shared list of FlightOperatorObj and mirrors it through a LiveData, with
 * initialListFilled recording whether a full list has been supplied since the last clear. Updates
 * use postValue, so they can come from any thread and reach observers later on the main thread.
 */
package com.lanmemex.com.modelLayer;

import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.FlightOperatorObj;

import java.util.ArrayList;
import java.util.List;

public class FlightOperatorData {
    private static FlightOperatorData mInstance;
    private final MutableLiveData flightOperatorLiveData;
    private List<FlightOperatorObj> flightOperatorList;
    private boolean initialListFilled;

    private FlightOperatorData() {
        flightOperatorList = new ArrayList<>();
        flightOperatorLiveData = new MutableLiveData();
    }

    public static synchronized FlightOperatorData getInstance() {
        if (mInstance == null)
            mInstance = new FlightOperatorData();
        return mInstance;
    }

    private void updateLiveData() {
        flightOperatorLiveData.postValue(flightOperatorList);
    }

    /**
     * Appends to whichever list is current and leaves initialListFilled unchanged.
     */
    public void addToOperatorList(List<FlightOperatorObj> flightOperatorList) {
        this.flightOperatorList.addAll(flightOperatorList);
        updateLiveData();
    }

    public void clearAllData() {
        this.flightOperatorList.clear();
        this.initialListFilled = false;
        updateLiveData();
    }

    public MutableLiveData getFlightOperatorLiveData() {
        return flightOperatorLiveData;
    }

    public boolean isInitialListFilled() {
        return initialListFilled;
    }

    public void setInitialListFilled(boolean initialListFilled) {
        this.initialListFilled = initialListFilled;
    }

    /**
     * Stores the caller's list itself, so later addToOperatorList and clearAllData modify that
     * same object.
     */
    public void setOperatorList(List<FlightOperatorObj> flightOperatorList) {
        this.flightOperatorList = flightOperatorList;
        this.initialListFilled = true;
        updateLiveData();
    }

}
