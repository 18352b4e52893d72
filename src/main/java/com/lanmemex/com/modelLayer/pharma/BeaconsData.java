/*
 * Tracks a catalogue of beacons keyed by address, together with which ones the user has selected,
 * in one lazily created instance. setBeaconsMapData loads beacons and fills a name-to-address
 * lookup. markBeaconAsNearby puts an unselected beacon's name on a display list, and selectBeacon
 * looks a beacon up by name and moves it between that list and the selected map. Names resolve
 * only after setBeaconsMapData has loaded them. The display list is published with setValue, so
 * any method that changes it must run on the main thread.
 */
package com.lanmemex.com.modelLayer.pharma;

import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.BeaconObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class BeaconsData {
    public static BeaconsData mInstance;
    private final MutableLiveData beaconsMapLiveData;
    private final HashMap<String, BeaconObj> beaconObjHashMap;
    /**
     * Holds beacon names, not addresses; addToDisplayBeaconsData keeps each name at most once.
     */
    private final List<String> displayBeaconsData;
    private final MutableLiveData displayBeaconsLiveData;
    private final HashMap<String, String> beaconNameAddressMapping;
    /**
     * Maps address to name for each beacon the user has picked.
     */
    private final HashMap<String, String> selectedBeacons;
    private BeaconsData() {
        beaconsMapLiveData = new MutableLiveData();
        beaconObjHashMap = new HashMap<>();
        displayBeaconsData = new ArrayList<>();
        displayBeaconsLiveData = new MutableLiveData();
        beaconNameAddressMapping = new HashMap<>();
        selectedBeacons = new HashMap<>();
    }
    /**
     * Publishes only when the name is new, so a repeated sighting of the same beacon does not
     * notify observers again.
     */
    private void addToDisplayBeaconsData(String beaconKey) {
        BeaconObj beaconObject = beaconObjHashMap.get(beaconKey);
        if (beaconObject == null) {
            return;
        }
        String beaconName = beaconObject.beacon_name;
        if (!displayBeaconsData.contains(beaconName)) {
            displayBeaconsData.add(beaconName);
            updateDisplayBeaconsLiveData();
        }
    }

    public static synchronized BeaconsData getInstance() {
        if (mInstance == null) mInstance = new BeaconsData();
        return mInstance;
    }
    private void updateBeaconsLiveData() {
        beaconsMapLiveData.postValue(beaconObjHashMap);
    }
    private void updateBeaconsNameToAddressMapping() {
        // Entries are only added here, never removed. When two keys carry the same name, the
        // address from whichever key the HashMap iterates last wins.
        for (String beaconKey: beaconObjHashMap.keySet()) {
            BeaconObj beaconObj = beaconObjHashMap.get(beaconKey);
            if (beaconObj != null) {
                beaconNameAddressMapping.put(beaconObj.beacon_name, beaconObj.beacon_address);
            }
        }
    }
    private void updateDisplayBeaconsLiveData() {
        // setValue throws when it is called off the main thread.
        displayBeaconsLiveData.setValue(displayBeaconsData);
    }

    public void addSelectedBeacons(String beaconAddress) {
        try {
            // An unknown address makes requireNonNull throw; the exception is printed and nothing
            // is stored. Unlike selectBeacon, this neither sets isSelected nor removes the name
            // from the display list.
            selectedBeacons.put(beaconAddress, Objects.requireNonNull(beaconObjHashMap.get(beaconAddress)).beacon_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void clearData() {
        beaconObjHashMap.clear();
        displayBeaconsData.clear();
        beaconNameAddressMapping.clear();
        selectedBeacons.clear();
        updateBeaconsLiveData();
        updateDisplayBeaconsLiveData();
    }
    public String getAddressFromName(String beaconName) {
        return beaconNameAddressMapping.get(beaconName);
    }
    public MutableLiveData getBeaconsMapLiveData() {
        return beaconsMapLiveData;
    }
    public MutableLiveData<List<String>> getDisplayBeaconsLiveData() {
        return displayBeaconsLiveData;
    }
    public HashMap<String, String> getSelectedBeacons() {
        return selectedBeacons;
    }

    /**
     * Returns false when neither form of the address is known; otherwise it returns true even if
     * the name was already on display.
     */
    public boolean markBeaconAsNearby(String beaconAddress) {
        BeaconObj beaconObj = beaconObjHashMap.get(beaconAddress);
        if (beaconObj == null) {
            // Falls back to the address without colons: "AA:BB:CC" is retried as "AABBCC".
            beaconObj = beaconObjHashMap.get(beaconAddress.replace(":", ""));
        }
        if (beaconObj == null) {
            return false;
        }
        // Stores the same object under the address as given too, so later lookups with the colon
        // form hit directly and both keys share one BeaconObj.
        beaconObjHashMap.put(beaconAddress, beaconObj);
        // Selected beacons stay off the display list.
        if (!beaconObj.isSelected) {
            addToDisplayBeaconsData(beaconAddress);
        }
        updateBeaconsLiveData();
        return true;
    }

    public void removeSelectedBeacon(String beaconAddress) {
        selectedBeacons.remove(beaconAddress);
    }
    /**
     * Toggles selection. An unknown name yields a null address, which finds no beacon and returns
     * false.
     */
    public boolean selectBeacon(String beaconName) {
        String beaconAddress = beaconNameAddressMapping.get(beaconName);
        BeaconObj beaconObj = beaconObjHashMap.get(beaconAddress);
        if (beaconObj == null) {
            return false;
        }
        if (!beaconObj.isSelected) {
            beaconObj.isSelected = true;
            selectedBeacons.put(beaconAddress, beaconName);
            displayBeaconsData.remove(beaconName);
        } else if (beaconObj.isSelected) {
            beaconObj.isSelected = false;
            // Re-adds the name only if it is missing, and may already publish the list once before
            // the publish below.
            addToDisplayBeaconsData(beaconAddress);
            selectedBeacons.remove(beaconAddress);
        }
        updateDisplayBeaconsLiveData();
        beaconObjHashMap.put(beaconAddress, beaconObj);
        updateBeaconsLiveData();
        return true;
    }
    /**
     * Only sets the flag; it leaves selectedBeacons, the display list and both LiveData objects
     * untouched.
     */
    public boolean setBeaconSelected(String beaconAddress) {
        BeaconObj beaconObj = beaconObjHashMap.get(beaconAddress);
        if (beaconObj == null) {
            return false;
        }
        beaconObj.isSelected = true;
        return true;
    }
    public void setBeaconsMapData(HashMap<String, BeaconObj> beaconsMap) {
        // Merges the new beacons: objects under existing keys are replaced, and keys not in
        // beaconsMap are kept.
        beaconObjHashMap.putAll(beaconsMap);
        updateBeaconsNameToAddressMapping();
        updateBeaconsLiveData();
    }

    /** The beacons known so far, keyed by address (an address seen nearby may add a second key). */
    public HashMap<String, BeaconObj> getDevicesMap() {
        return beaconObjHashMap;
    }

    /**
     * Releases a selected beacon by its name, putting it back in the display list. A name that is
     * unknown or not selected changes nothing and returns false.
     */
    public boolean unselectBeacon(String beaconName) {
        BeaconObj beaconObj = beaconObjHashMap.get(beaconNameAddressMapping.get(beaconName));
        if (beaconObj == null || !beaconObj.isSelected) {
            return false;
        }
        // The check above guarantees the beacon is selected, so the toggle in selectBeacon takes
        // its unselect branch.
        return selectBeacon(beaconName);
    }
}
