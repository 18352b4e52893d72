/*
 * Holds one shared, lazily created store for the current equipment, equipment types and bays, and
 * publishes them through LiveData for observers. Each insert method clears its internal list,
 * copies the new items in, rebuilds any derived data, and then sets the matching LiveData. Each
 * LiveData is always given the same collection object, so observers see a changed reference's
 * contents rather than a new object.
 */
package com.lanmemex.com.modelLayer;

import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.Bay;
import com.lanmemex.com.customObjects.Equipment;
import com.lanmemex.com.customObjects.EquipmentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EquipmentData {
    private List<Equipment> currentEquipList =  new ArrayList<>();
    private List<EquipmentType> equipTypeList = new ArrayList<>();
    private List<String> equipNames = new ArrayList<>();
    /**
     * Maps each equipType value to the equipment of that type, in input order; it is rebuilt from
     * scratch on every insertEquipList call.
     */
    private HashMap<String,List<Equipment>> currentEquipTypeMap = new HashMap<>();
    private List<Bay> bayList = new ArrayList<>();
    private MutableLiveData currentEquipMapLiveData = new MutableLiveData();
    private MutableLiveData equipNamesLiveData = new MutableLiveData();
    private MutableLiveData bayLiveData = new MutableLiveData();

    private static EquipmentData ourInstance;

    public static EquipmentData getInstance() {
        if(ourInstance == null){
            ourInstance = new EquipmentData();
        }
        return ourInstance;
    }

    /**
     * Seeding the three LiveData with the empty collections lets observers receive a value before
     * any insert happens.
     */
    private EquipmentData() {
        updateMapLiveData();
        updateEquipNameLiveData();
        updateBayLiveData();
    }

    //for List of current equipments
    public void insertEquipList(List<Equipment> equipmentList){
        currentEquipList.clear();
        currentEquipList.addAll(equipmentList);
        currentEquipTypeMap.clear();
        for(Equipment equipmentobj : currentEquipList){
            String equipType = equipmentobj.equipType;
            // Example: types A, B, A produce {A: [e1, e3], B: [e2]}; only the first item of a type
            // creates its list.
            if(currentEquipTypeMap.get(equipType) != null){
                currentEquipTypeMap.get(equipType).add(equipmentobj);
            } else{
                List<Equipment> tempList = new ArrayList<>();
                tempList.add(equipmentobj);
                // This also publishes the map, so setValue runs once per new type plus once more
                // after the loop.
                insertEquipTypeList(equipType,tempList);
            }
        }
        updateMapLiveData();
    }

    //for Map, will help in dictionary search
    private void insertEquipTypeList(String equipType,List<Equipment> equipments){
        currentEquipTypeMap.put(equipType,equipments);
        updateMapLiveData();
    }

    //insert equipment type list and its names
    public void insertEquipmentList(List<EquipmentType> equipmentTypes){
        equipTypeList.clear();
        equipTypeList.addAll(equipmentTypes);
        equipNames.clear();
        for(EquipmentType equipType : equipTypeList){
            // Names are added in type order, so a name's index matches its EquipmentType in
            // equipTypeList.
            equipNames.add(equipType.equipName);
        }
        updateEquipNameLiveData();
    }

    //get equipments list
    public List<Equipment> getCurrentEquipList(){
        return currentEquipList;
    }

    //get equipment names list
    public MutableLiveData getEquipNamesLiveData(){
        return equipNamesLiveData;
    }

    //get current equipments dictionary
    public MutableLiveData getCurrentEquipMapLiveData(){
        return currentEquipMapLiveData;
    }

    //get equip type obj for selected tab
    public EquipmentType getEquipforSelectIndex(int selectedTabIndex){
        // With three types, index 3 or higher returns null instead of throwing.
        if(selectedTabIndex < equipTypeList.size()){
            return equipTypeList.get(selectedTabIndex);
        }
        return null;
    }

    private void updateEquipNameLiveData(){
        equipNamesLiveData.setValue(equipNames);
    }

    private void updateMapLiveData(){
        currentEquipMapLiveData.setValue(currentEquipTypeMap);
    }

    //insert bay list
    public void insertBayList(List<Bay> baysList){
        bayList.clear();
        bayList.addAll(baysList);
        updateBayLiveData();
    }

    //get bay's live data
    public MutableLiveData getBayLiveData(){
        return bayLiveData;
    }

    private void updateBayLiveData(){
        bayLiveData.setValue(bayList);
    }
}
