/*
 * Holds one shared list of delay codes and an index of them by logId, published through a LiveData
 * that has a value from construction on. addList swaps a new batch into the same list and rebuilds
 * the index. The getters hand out copies, so callers cannot change either.
 */
package com.lanmemex.com.modelLayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.DelayCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelayCodeData {

    private List<DelayCodes> delayCodeList = new ArrayList<>();
    private static DelayCodeData ourInstance;
    private MutableLiveData<List<DelayCodes>> delayLiveData = new MutableLiveData<>();
    private Map<Integer,DelayCodes> delayCodesMap = new HashMap<>();

    public static synchronized DelayCodeData getInstance() {
        if (ourInstance == null) {
            ourInstance = new DelayCodeData();
        }
        return ourInstance;
    }


    private void updateLiveData(){
        delayLiveData.setValue(delayCodeList);
    }

    private DelayCodeData() {
        updateLiveData();
    }

    public LiveData getDelayLiveData() {
        return delayLiveData;
    }

    public void addList(List<DelayCodes> delayCodeList){
        this.delayCodeList.clear();
        this.delayCodeList.addAll(delayCodeList);
        delayCodesMap.clear();
        for(DelayCodes delayCodes: this.delayCodeList){
            // A repeated logId keeps the last code in the map, while the list keeps every entry.
            delayCodesMap.put(delayCodes.logId, delayCodes);
        }
        updateLiveData();
    }

    public List<DelayCodes> getDelayCodeList() {
        return new ArrayList<>(delayCodeList);
    }

    public HashMap<Integer,DelayCodes> getDelayMap(){
        return new HashMap<>(delayCodesMap);
    }


}
