/*
 * Holds one shared store of equipment grouped into per-type lists, along with bays, known
 * equipment types and a growing trail of locations. Each is published through a MutableLiveData
 * that has a value from construction on. insertEquipList rebuilds three linked indexes: id to
 * record, type to list, and id to index in that list. updateEquipList uses them to swap incoming
 * records into place, after copying over the stored fields the chosen mode keeps. Updates use
 * setValue, so they must run on the main thread.
 */
package com.lanmemex.com.modelLayer;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import coil3.util.MimeTypeMap;

import com.lanmemex.com.customObjects.Bay;
import com.lanmemex.com.customObjects.Equipment;
import com.lanmemex.com.customObjects.EquipmentType;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class EquipData {
    private static EquipData ourInstance;
    private List<Bay> bayList = new ArrayList<>();
    private HashMap<String, List<Equipment>> equipTypeHashMap = new HashMap<>();
    private HashMap<String, Equipment> equipmentIdHashMap = new HashMap<>();
    /**
     * Position of each equipment id within its type's list; it stays valid because updateEquipList
     * overwrites slots in place.
     */
    private HashMap <String , Integer> equipIdPositionHashMap=new HashMap<>();
    private MutableLiveData<HashMap<String, List<Equipment>>> equipTypeMapLiveData=new MutableLiveData<>();
    private MutableLiveData<List<Bay>> bayLiveData;
    private List<EquipmentType>possibleEquipTypeList=new ArrayList<>();
    private MutableLiveData<List<EquipmentType>> possibleEquipTypeLiveData;
    private List<LatLng>currentEquipLocList=new ArrayList<>();
    private MutableLiveData<List<LatLng>> currentEquipLocLiveData;

    public static synchronized EquipData getInstance() {
        if (ourInstance == null) {
            ourInstance = new EquipData();
        }
        return ourInstance;
    }

    /**
     * equipTypeMapLiveData already exists as a field initializer; the other three are created here
     * just before their first emit, which would otherwise hit a null field.
     */
    private EquipData() {
        updateEquipTypeLiveData();
        bayLiveData=new MutableLiveData<>();
        updateBayLiveData();
        possibleEquipTypeLiveData=new MutableLiveData<>();
        updatePossibleMapLiveData();
        currentEquipLocLiveData=new MutableLiveData<>();
        updateCurrentLocLiveData();
    }

    public void insertNewEquipType(List<EquipmentType>equipmentTypes){
        possibleEquipTypeList.clear();
        possibleEquipTypeList.addAll(equipmentTypes);
        updatePossibleMapLiveData();
    }

    /**
     * The list only grows, and each call re-emits the whole list.
     */
    public void appendCurrentLoc(LatLng latLng){
        currentEquipLocList.add(latLng);
        updateCurrentLocLiveData();
    }


    /**
     * Later getInstance calls get a fresh empty store. This object and any LiveData taken from it
     * keep their old data and see no updates made through getInstance.
     */
    public synchronized void clearEquipData(){
        ourInstance = new EquipData();
    }
    /**
     * Clearing all three indexes first restarts positions at 0 for each type; the LiveData fires
     * once, after the whole list is added.
     */
    public void insertEquipList(List<Equipment> equipList) {
        this.equipmentIdHashMap.clear();
        this.equipTypeHashMap.clear();
        this.equipIdPositionHashMap.clear();
        for (int i = 0; i < equipList.size(); i++)
            addNewEquipment(equipList.get(i));
        updateEquipTypeLiveData();
    }

    /**
     * An unknown type gives an empty list; a known one is copied, so callers cannot change the
     * stored list.
     */
    public List<Equipment> getEquipListForType(@NonNull String equipType) {
        List<Equipment> equipments = new ArrayList<>();
        if (equipTypeHashMap.get(equipType) != null) {
            List<Equipment> equipmentList = equipTypeHashMap.get(equipType);
            if (equipmentList != null)
                equipments.addAll(equipmentList);
        }

        return equipments;
    }

    /**
     * An incoming record replaces a stored one only when its id is known and the stored record has
     * a non-empty, indexed type; other records are ignored. The mode, trimmed and lower-cased,
     * decides which stored fields are copied onto the incoming record before it takes the old
     * slot.
     */
    public void updateEquipList(List<Equipment> equipments,@NonNull String mode) {

        for(Equipment equipment:equipments){
            Equipment oldEquipment = equipmentIdHashMap.get(equipment.equipId);

            if(oldEquipment == null)
                continue;

            // In states mode, equipment whose stored status reads engine off, in any letter case,
            // keeps its stored record unchanged.
            if(mode.toLowerCase().trim().equals("states")) {
                if (oldEquipment.equipStatus.toLowerCase().equals("engine off")){
                    continue;
                }
            }

            String equipType = oldEquipment.equipType;
            if (equipType == null || equipType.isEmpty()) {
                continue;
            }
            final List<Equipment> oldTypeList = equipTypeHashMap.get(equipType);
            Integer pong =equipIdPositionHashMap.get(oldEquipment.equipId);
            if (pong == null || oldTypeList == null || oldTypeList.size() <= 0) continue;
            int position = pong;


            // Java checks default only after states and socket fail to match, whatever its place
            // in the switch. Default keeps every listed stored field except serveStartTime and
            // serveEndTime. States keeps type, name, icon, location, coordinates, equipTime and
            // statusTime, so status, flight and progress come from the update. Socket keeps all
            // but location, coordinates and statusTime.
            switch (mode.toLowerCase().trim()){
                default:
                    equipment.equipId = oldEquipment.equipId;
                    equipment.equipType = oldEquipment.equipType;
                    equipment.equipName = oldEquipment.equipName;

                    equipment.equipStatus=oldEquipment.equipStatus;
                    equipment.equipTime = oldEquipment.equipTime;
                    equipment.statusColor = oldEquipment.statusColor;
                    equipment.flightEtd = oldEquipment.flightEtd;
                    equipment.flightAta = oldEquipment.flightAta;
                    equipment.flightNo = oldEquipment.flightNo;
                    equipment.flightMergedId = oldEquipment.flightMergedId;
                    equipment.ptsStartTime = oldEquipment.ptsStartTime;
                    equipment.ptsEndTime = oldEquipment.ptsEndTime;
                    equipment.servingProgress =oldEquipment.servingProgress;
                    equipment.equipLocation = oldEquipment.equipLocation;
                    equipment.statusVisibility = oldEquipment.statusVisibility;
                    equipment.servingVisibility = oldEquipment.servingVisibility;
                    equipment.equipLat = oldEquipment.equipLat;
                    equipment.equipLong = oldEquipment.equipLong;
                    equipment.equipIcon = oldEquipment.equipIcon;
                    equipment.statusTime= oldEquipment.statusTime;
                    break;

                case "states":
                    equipment.equipIcon= oldEquipment.equipIcon;
                    equipment.statusTime = oldEquipment.statusTime;
                    equipment.equipName=oldEquipment.equipName;
                    equipment.equipLocation=oldEquipment.equipLocation;
                    equipment.equipTime = oldEquipment.equipTime;
                    equipment.equipLong = oldEquipment.equipLong;
                    equipment.equipLat=oldEquipment.equipLat;
                    equipment.equipType=oldEquipment.equipType;

                    break;


                case "socket":
                    equipment.equipTime = oldEquipment.equipTime;
                    equipment.equipType = oldEquipment.equipType;
                    equipment.equipName = oldEquipment.equipName;
                    equipment.equipIcon=oldEquipment.equipIcon;
                    equipment.servingProgress = oldEquipment.servingProgress;
                    equipment.statusColor=oldEquipment.statusColor;
                    equipment.equipStatus=oldEquipment.equipStatus;
                    equipment.statusVisibility=oldEquipment.statusVisibility;
                    equipment.servingVisibility = oldEquipment.servingVisibility;
                    equipment.flightEtd=oldEquipment.flightEtd;
                    equipment.flightMergedId=oldEquipment.flightMergedId;
                    equipment.ptsEndTime=oldEquipment.ptsEndTime;
                    equipment.ptsStartTime=oldEquipment.ptsStartTime;
                    equipment.flightAta=oldEquipment.flightAta;
                    equipment.flightNo=oldEquipment.flightNo;
                    equipment.serveStartTime=oldEquipment.serveStartTime;
                    equipment.serveEndTime=oldEquipment.serveEndTime;

                    break;
            }

            // Every mode copies equipType from the stored record, so the record stays in its type
            // list and equipIdPositionHashMap needs no change.
            oldTypeList.set(position, equipment);

            // The merged record becomes the stored copy that the next update copies from.
            equipmentIdHashMap.put(equipment.equipId, equipment);
            if (mode.toLowerCase().equals("socket")) {
                incrementExistingTimes(equipment,oldTypeList);
            }

        }
        // Fires once per batch, even when every record was skipped.
        updateEquipTypeLiveData();
    }

    private void updateCurrentLocLiveData(){
        currentEquipLocLiveData.setValue(currentEquipLocList);
    }

    private void updatePossibleMapLiveData(){
        possibleEquipTypeLiveData.setValue(possibleEquipTypeList);
    }
    /**
     * For a serving record, servingProgress becomes the elapsed share of its serve window as a
     * whole percent. Now is read in epoch milliseconds, so the serve times must use that unit.
     * Example: start 1000, end 3000 and now 2000 give 1000 / 2000 * 100 = 50. The result is not
     * clamped, so a time past the end exceeds 100, and equal start and end give 0.
     */
    private void incrementExistingTimes(Equipment equipment, List<Equipment> oldTypeList) {
        if (equipment.equipStatus.equals("serving")) {
            double time = Calendar.getInstance().getTime().getTime();
            try {
               double serveStartTime = equipment.serveStartTime;
               equipment.servingProgress = equipment.serveEndTime == serveStartTime ? 0
                       : (int) ((time - serveStartTime) / (equipment.serveEndTime - serveStartTime) * 100.0);
            } catch (ArithmeticException e) {
                equipment.servingProgress = 0;
            }
        }

        // Then, for each record in the same type list whose status is exactly Engine Off, case
        // included, refreshes statusTime from the current time and statusTimeLong.
        for (Equipment equipment1 : oldTypeList) {
            if (equipment1.equipStatus.equals("Engine Off")){
                String statusTime = MimeTypeMap.getTimeDiffInStringForm(Calendar.getInstance().getTime().getTime(), equipment1.statusTimeLong);
                equipment1.statusTime = statusTime;
            }
        }
    }
    /**
     * A record's position is its type list's size minus one after it is added, so the third record
     * of a type gets 2. A repeated id is appended again, and both id indexes then point at the
     * later copy. A null type is grouped under the null key, which updateEquipList later skips.
     */
    private void addNewEquipment(Equipment equipment) {
        equipmentIdHashMap.put(equipment.equipId, equipment);
        String typeId = equipment.equipType;
        List<Equipment> equipListForType = equipTypeHashMap.get(typeId);
        if (equipListForType != null) {
            equipListForType.add(equipment);
            equipIdPositionHashMap.put(equipment.equipId,equipListForType.size()-1);
        } else {
            equipListForType = new ArrayList<>();
            equipListForType.add(equipment);
            equipIdPositionHashMap.put(equipment.equipId,0);
            equipTypeHashMap.put(typeId, equipListForType);
        }
    }

    private void updateEquipTypeLiveData() {
        equipTypeMapLiveData.setValue(equipTypeHashMap);
    }

    private void updateBayLiveData() {
        bayLiveData.setValue(bayList);
    }

    /**
     * Refills the same list so the LiveData keeps emitting one object.
     */
    public void insertNewBayList(List<Bay>newBayList) {
        bayList.clear();
        bayList.addAll(newBayList);
        updateBayLiveData();
    }

    public MutableLiveData<List<Bay>> getBayLiveData() {
        return bayLiveData;
    }
    public MutableLiveData<HashMap<String, List<Equipment>>> getEquipTypeMapLiveData() {
        return equipTypeMapLiveData;
    }
    public MutableLiveData<List<EquipmentType>> getPossibleEquipTypeList(){
        return possibleEquipTypeLiveData;
    }

    /**
     * Returns the index itself, not a copy, so changes made by callers affect the positions
     * updateEquipList relies on.
     */
    public HashMap<String,Integer>getEquipIdPositionHashMap(){
        return equipIdPositionHashMap;
    }

}
