/*
 * Keeps an app-wide in-memory store of mixed-type values under string keys, held by one lazily
 * created instance. Every put, remove or clear republishes the whole map through LiveData, so
 * observers receive the same map object each time and read its current contents rather than a
 * snapshot. Typed getters return a value only when its runtime type matches the getter, and
 * otherwise return a fixed fallback.
 */
package com.lanmemex.com.modelLayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TemporaryData {

    /**
     * Fallbacks for a missing key or a type mismatch; a stored -1 or false cannot be told apart
     * from "absent".
     */
    private static final int    DEFAULT_INTEGER = -1;
    private static final long   DEFAULT_LONG = -1;
    private static final float  DEFAULT_FLOAT = -1;
    private static final boolean DEFAULT_BOOLEAN = false;
    private static final String DEFAULT_STRING = "N/A";
    private static final Object DEFAULT_OBJECT = 0;

    /**
     * Writing to this public map directly skips updateLiveData, so observers are not told about
     * such changes.
     */
    public HashMap<String, Object> temporaryStorage;
    private static TemporaryData ourInstance;
    private MutableLiveData mTempLiveData;

    /**
     * Synchronized so that two threads racing on the first call still share one instance; the map
     * itself has no locking.
     */
    public static synchronized TemporaryData getInstance(){
        if (ourInstance == null){
            ourInstance = new TemporaryData();
        }

        return ourInstance;
    }

    private TemporaryData(){
        temporaryStorage = new HashMap<>();
        mTempLiveData = new MutableLiveData();

        // setValue must run on the main thread, so the first getInstance call has to happen there.
        mTempLiveData.setValue(temporaryStorage);
    }

    private void updateLiveData(){
        // postValue may be called from any thread; several posts made before the main thread
        // handles them reach observers as one delivery.
        mTempLiveData.postValue(temporaryStorage);
    }

    public void clearApplicationData(){
        temporaryStorage.clear();
        updateLiveData();
    }


    public Boolean getBooleanValue(String key) {
        // The match is on the exact boxed type: after putValue("k", 5) the value is an Integer, so
        // getLongValue("k") returns -1, not 5.
        if(temporaryStorage.containsKey(key) && temporaryStorage.get(key) instanceof Boolean){
            return (Boolean) temporaryStorage.get(key);
        }

        return DEFAULT_BOOLEAN;
    }

    public Float getFloatValue(String key) {
        if(temporaryStorage.containsKey(key) && temporaryStorage.get(key) instanceof Float){
            return (Float) temporaryStorage.get(key);
        }

        // The int constant -1 is widened to -1.0f and boxed as a Float.
        return DEFAULT_FLOAT;
    }

    public Integer getIntValue(String key) {
        if(temporaryStorage.containsKey(key) && temporaryStorage.get(key) instanceof Integer){
            return (Integer) temporaryStorage.get(key);
        }

        return DEFAULT_INTEGER;
    }

    public JSONArray getJsonArrayValue(String key) {
        if(temporaryStorage.containsKey(key) && temporaryStorage.get(key) instanceof JSONArray){
            return (JSONArray) temporaryStorage.get(key);
        }

        return null;
    }

    public JSONObject getJsonObjectValue(String key) {
        if(temporaryStorage.containsKey(key) && temporaryStorage.get(key) instanceof JSONObject){
            return (JSONObject) temporaryStorage.get(key);
        }

        return null;
    }

    public Long getLongValue(String key) {
        if(temporaryStorage.containsKey(key) && temporaryStorage.get(key) instanceof Long){
            return (Long) temporaryStorage.get(key);
        }

        return DEFAULT_LONG;
    }

    public String getStringValue(String key) {
        if(temporaryStorage.containsKey(key) && temporaryStorage.get(key) instanceof String){
            return (String) temporaryStorage.get(key);
        }

        return DEFAULT_STRING;
    }

    /**
     * Returns the raw value of any type, the only way to read back the HashMap overload of
     * putValue; gives null for an absent key.
     */
    public Object getSuggestedData(String key){
        if(temporaryStorage.containsKey(key)){
            return temporaryStorage.get(key);
        }

        return null;
    }

    /**
     * Raw type: observers must cast the delivered value to the HashMap themselves.
     */
    public LiveData getTempLiveData() {
        return mTempLiveData;
    }


    public void putValue(String key, String value){
        temporaryStorage.put(key, value);
        updateLiveData();
    }

    public void removeKey(String key){
        temporaryStorage.remove(key);
        updateLiveData();
    }


    /**
     * Stored boxed as Integer, so only getIntValue reads it back as a number.
     */
    public void putValue(String key, int value){
        temporaryStorage.put(key, value);
        updateLiveData();
    }

    public void putValue(String key, boolean value){
        temporaryStorage.put(key, value);
        updateLiveData();
    }

    public void putValue(String key, long value){
        temporaryStorage.put(key, value);
        updateLiveData();
    }

    public void putValue(String key, float value){
        temporaryStorage.put(key, value);
        updateLiveData();
    }

    public void putValue(String key, JSONObject value){
        temporaryStorage.put(key, value);
        updateLiveData();
    }

    public void putValue(String key, JSONArray value){
        temporaryStorage.put(key, value);
        updateLiveData();
    }

    public void putValue(String key, HashMap<Integer, List<Object>> value){
        temporaryStorage.put(key, value);
        updateLiveData();
    }
}
