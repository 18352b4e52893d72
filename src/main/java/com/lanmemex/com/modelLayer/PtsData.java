/*
 * Holds per-merged-id planning state in one shared instance: a mixed, ordered list of PtsGroup and
 * PtsActivityNew objects, late-alert counts, sets of unique pts codes, alert objects and task
 * counts. Each map has a MutableLiveData that is re-set with the same map reference after a
 * change, so observers always receive the live map. Bulk loads merge whole entries in with putAll.
 * Socket events insert or replace a single activity, or a group together with its activities,
 * inside an already loaded list. They then recompute that merged id's alert count and republish
 * the list, alert and unique-code data.
 */
package com.lanmemex.com.modelLayer;

import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.AlertObj;
import com.lanmemex.com.customObjects.PtsActivityNew;
import com.lanmemex.com.customObjects.PtsGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PtsData {

    /**
     * Each value mixes PtsGroup and PtsActivityNew entries; positions follow ptsGroupSort and
     * ptsSort, found by linear scans.
     */
    private final HashMap<Integer, List<Object>> ptsObjectList = new HashMap<>();
    private final HashMap<Integer, Integer> ptsAlertCount = new HashMap<>();
    private final HashMap<Integer, Set<String>> uniquePtsCode = new HashMap<>();
    private final HashMap<Integer, List<AlertObj>> alertsValue = new HashMap<>();
    private final HashMap<Integer, Integer> taskCount = new HashMap<>();
    private final MutableLiveData ptsListLiveData = new MutableLiveData();
    private final MutableLiveData alertCountLiveData = new MutableLiveData();
    private final MutableLiveData uniquePtsLiveData = new MutableLiveData();
    private final MutableLiveData alertsValueLiveData = new MutableLiveData();
    private final MutableLiveData taskCountLiveData = new MutableLiveData();
    private static PtsData mInstance;

    public static synchronized PtsData getInstance() {
        if (mInstance == null)
            mInstance = new PtsData();

        return mInstance;
    }

    /**
     * Swaps in a fresh instance with new maps and new LiveData objects; observers still attached
     * to the old instance's LiveData receive nothing further.
     */
    public synchronized void clearPtsData() {
        mInstance = new PtsData();
    }

    /**
     * Publishes four of the empty maps at once; alertsValueLiveData gets a value only on the first
     * updateAlertsValue call.
     */
    private PtsData() {
        updateUniqPtsLiveData();
        updateAlertCountLiveData();
        updatePtsListLiveData();
        updateTaskCountLive();
    }


    /**
     * Activities in existingList whose associatedGroupId equals the group's groupId are dropped,
     * and then every PtsActivityNew in incomingList is appended at the end of the list.
     */
    private void replaceActivitiesGivenGroup(List<Object> incomingList, List<Object> existingList, PtsGroup ptsGrp) {

        List<Integer> allObjsNeedRemove = new ArrayList<>();
        for (int i = 0; i < existingList.size(); i++) {
            if (existingList.get(i) instanceof PtsActivityNew) {
                if (((PtsActivityNew) existingList.get(i)).associatedGroupId == ptsGrp.groupId) {
                    allObjsNeedRemove.add(i);
                }
            }
        }

        // remove by index, from the back so earlier indices stay valid
        for (int k = allObjsNeedRemove.size() - 1; k >= 0; k--) {
            existingList.remove((int) allObjsNeedRemove.get(k));
        }



        // now insert all objects in db list corresponding to group
        for (Object object : incomingList) {
            // Appended without regard to ptsSort, and incoming activities are not checked against
            // the group id.
            if (object instanceof PtsActivityNew)
                existingList.add(object);
        }
    }



    /**
     * Counts how many of the start and end colours equal LATE_COLOR, so the result is 0, 1 or 2;
     * for example, a late start with an on-time end gives 1.
     */
    private int isActivityNotAlert(PtsActivityNew pe) {
        int alertCount = 0;

        if (pe.startTimeColor == pe.LATE_COLOR)
            alertCount += 1;

        if (pe.endTimeColor == pe.LATE_COLOR)
            alertCount += 1;

        return alertCount;
    }

    /**
     * putAll replaces the whole list for each incoming key; it does not append to an existing
     * list.
     */
    public void updateAlertsValue(HashMap<Integer, List<AlertObj>> newAlertMapVal) {
        alertsValue.putAll(newAlertMapVal);
        updateAlertsValueLiveData();
    }

    public void updateUniquePtsMap(HashMap<Integer, Set<String>> newUnique) {
        uniquePtsCode.putAll(newUnique);
        updateUniqPtsLiveData();
    }

    public void updateAlertCountMap(HashMap<Integer, Integer> newMap) {
        ptsAlertCount.putAll(newMap);
        updateAlertCountLiveData();
    }

    public void updatePtsListMap(HashMap<Integer, List<Object>> newData) {
        ptsObjectList.putAll(newData);
        updatePtsListLiveData();
    }

    public void updateTaskCountMap(HashMap<Integer, Integer> newTaskCount) {
        taskCount.putAll(newTaskCount);
        updateTaskCountLive();
    }

    private void updateAlertsValueLiveData() {
        alertsValueLiveData.setValue(alertsValue);
    }

    private void updateAlertCountLiveData() {
        alertCountLiveData.setValue(ptsAlertCount);
    }

    private void updateUniqPtsLiveData() {
        uniquePtsLiveData.setValue(uniquePtsCode);
    }

    private void updatePtsListLiveData() {
        ptsListLiveData.setValue(ptsObjectList);
    }

    public MutableLiveData getAlertCountLiveData() {
        return alertCountLiveData;
    }

    public MutableLiveData getUniquePtsLiveData() {
        return uniquePtsLiveData;
    }

    public MutableLiveData getAlertsValueLiveData() {
        return alertsValueLiveData;
    }

    public MutableLiveData getPtsListLiveData() {
        return ptsListLiveData;
    }

    /**
     * Returns the count of distinct codes as text, e.g. a set of three codes gives "3", or "-"
     * when nothing is stored for this id.
     */
    public String getUniqueForMergedId(int mergedId) {

        Set<String> uniqueSet = uniquePtsCode.get(mergedId);

        if (uniqueSet == null)
            return "-";
        else
            return String.valueOf(uniqueSet.size());
    }

    /**
     * Falls back to 0 for ids that have never had a count stored.
     */
    public int getAlertForMergedId(int mergedId) {
        Integer existingAlertCount = ptsAlertCount.get(mergedId);
        return existingAlertCount == null ? 0 : existingAlertCount;
    }

    /**
     * Returns the stored map itself, so changes made by callers bypass the LiveData.
     */
    public HashMap<Integer, List<AlertObj>> getAlertsValue() {
        return alertsValue;
    }

    public List<AlertObj> getAlertsValueForMergedId(int mergedId) {
        return alertsValue.get(mergedId);
    }

    /**
     * True both when the key is absent and when it maps to null; socket events are ignored for
     * such ids.
     */
    public boolean isMergedNotPresent(int mergedId) {

        return !ptsObjectList.containsKey(mergedId) ||
                ptsObjectList.get(mergedId) == null;
    }

    /**
     * Returns the first activity with a matching postUniqueId, or null when none matches or the
     * list is missing or empty.
     */
    public PtsActivityNew getPtsForId(int mergedId, int postUniqueId) {
        List<Object> currentObjects = ptsObjectList.get(mergedId);
        if (currentObjects == null || currentObjects.size() <= 0) {
            return null;
        }

        PtsActivityNew replacePtsObj = null;
        for (Object obj : currentObjects) {
            if (obj instanceof PtsActivityNew && ((PtsActivityNew) obj).postUniqueId == postUniqueId) {
                replacePtsObj = (PtsActivityNew) obj;
                break;
            }
        }

        return replacePtsObj;
    }

    /**
     * Removes every activity with this post id, not just the first. The alert count is recomputed
     * from what remains, then the unique set is replaced by the codes of the remaining ungrouped
     * activities.
     */
    public void removePtsFromList(int mergedId, int postUniqueId) {
        List<Object> currentObjects = ptsObjectList.get(mergedId);

        // Only ungrouped activities (associatedGroupId -1) that survive the removal contribute
        // codes here.
        HashSet<String> newUniqueSet = new HashSet<>();

        if (currentObjects == null)
            return;

        Iterator<Object> ptsIter = currentObjects.iterator();
        PtsActivityNew pe;

        while (ptsIter.hasNext()) {
            Object next = ptsIter.next();
            // Groups are kept untouched and contribute no code.
            if (!(next instanceof PtsActivityNew))
                continue;
            pe = (PtsActivityNew) next;
            if (pe.postUniqueId == postUniqueId)
                ptsIter.remove();
            else if (pe.associatedGroupId == -1)
                newUniqueSet.add(pe.ptsCode);
        }

        // Remove deleted pts code from unique list
        updateAlertUnique(currentObjects, mergedId);
        // updateAlertUnique has just added the remaining codes into the stored set, which can
        // still contain the removed code. Replacing that set with the freshly built one is what
        // drops the removed code. This requires a set to already be stored for mergedId whenever
        // ungrouped activities remain.
        HashMap<Integer, Set<String>> newUniqueData = new HashMap<>();
        newUniqueData.put(mergedId, newUniqueSet);
        updateUniquePtsMap(newUniqueData);

        // Re-publishes the unique set a second time, along with the alert count and the list.
        updateAllLiveData();

    }

    public void addSocketPtsEvent(PtsActivityNew data) {

        // Events for an id of -1, or for an id whose list has not been loaded, are dropped.
        if (data.mergedId == -1 || ptsObjectList.get(data.mergedId) == null)
            return;

        List<Object> ptsData = ptsObjectList.get(data.mergedId);

        if (ptsData == null)
            return;

        addToList(data, ptsData);
        updateAlertUnique(ptsData, data.mergedId);
        updateAllLiveData();
    }

    public void addSocketPtsEvent(List<Object> socketData) {

        // socketData must be non-empty, and its first element must be the PtsGroup; any further
        // PtsActivityNew elements are that group's activities.
        if (socketData.get(0) instanceof PtsGroup && !isMergedNotPresent(((PtsGroup)(socketData.get(0))).mergedId)) {

            List<Object> ptsData = ptsObjectList.get(((PtsGroup)(socketData.get(0))).mergedId);

            if (ptsData == null)
                return;

            // now insert group
            addToList((PtsGroup)socketData.get(0), ptsData);

            // now get number of alerts and unique pts code
            updateAlertUnique(ptsData, ((PtsGroup)socketData.get(0)).mergedId);

            // replace the activities of this group
            replaceActivitiesGivenGroup(socketData, ptsData, (PtsGroup)socketData.get(0));

            // Republishes the list after the activities have been swapped in. The alert count was
            // computed earlier, but it counts only ungrouped activities.
            updateAllLiveData();

        }

    }

    /**
     * Returns either an existing activity to replace, an Integer insert index, -1 for append, or
     * null when a NullPointerException occurs. In the null case, addToList discards the event.
     */
    private Object getIndexOrPtsEvent(PtsActivityNew ptsActivityNew, List<Object> existingList) {

        int minIndex = 0;
        try {
            // Only activities in the same group are compared. An existing activity with the same
            // postUniqueId is returned so that it is replaced in place.
            for (int i = 0; i < existingList.size(); i++) {
                Object currentObject = existingList.get(i);
                if (currentObject instanceof PtsActivityNew) {

                    PtsActivityNew existingEvent = (PtsActivityNew) currentObject;
                    if (existingEvent.associatedGroupId == ptsActivityNew.associatedGroupId) {
                        // first check post id
                        if (existingEvent.postUniqueId == ptsActivityNew.postUniqueId) {
                            return existingEvent;
                        }
                        // check if equip and pts name same
                        else if (existingEvent.equipName.equals(ptsActivityNew.equipName) &&
                                existingEvent.ptsActivityName.equals(ptsActivityNew.ptsActivityName) &&
                                existingEvent.postUniqueId == ptsActivityNew.postUniqueId) {

                            return existingEvent;

                        }
                        // check if pts code is equal
                        else if (existingEvent.ptsCode.equals(ptsActivityNew.ptsCode) &&
                                (existingEvent.equipName.equals(ptsActivityNew.equipName) || ptsActivityNew.equipId.contains("MOBILE"))) {

                            if (existingEvent.sourcePriority != null && !existingEvent.sourcePriority.isEmpty()) {
                                for (String priorities : existingEvent.sourcePriority) {

                                }
                            }
                        }
                    }
                }
            }

            // Finds the list index of the first same-group activity whose ptsSort is at least the
            // new one. For example, same-group sorts 10, 20, 30 at indices 0, 1, 2 and a new sort
            // of 15 give index 1, so the event lands before the 20.
            for (int i = 0; i < existingList.size(); i++) {
                Object currentObject = existingList.get(i);
                if (currentObject instanceof PtsActivityNew) {

                    PtsActivityNew existingEvent = (PtsActivityNew) currentObject;

                    if (existingEvent.associatedGroupId == ptsActivityNew.associatedGroupId &&
                            existingEvent.ptsSort >= ptsActivityNew.ptsSort) {
                        minIndex = i;
                        return minIndex;
                    }
                }


            }

            // No same-group activity sorts at or after the new one, e.g. a new sort of 40 in the
            // example above, so the caller appends.
            minIndex = -1;
            return minIndex;

        } catch (NullPointerException e) {
            // A null field reached while comparing ends the scan, and the event is then not
            // inserted.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scans every group: a group with an equal ptsGroupCode is returned for replacement, and
     * otherwise the index of the first group whose ptsGroupSort is at least the new one is
     * returned. The scan continues past that index, so a code match later in the list still wins
     * over an insert position.
     */
    private Object getIndexOrPtsGroup(PtsGroup ptsGroup, List<Object> existingList) {

        int indexToInsert = -1;
        try {
            for (int i = 0; i < existingList.size(); i++) {
                Object currentObj = existingList.get(i);

                if (currentObj instanceof  PtsGroup) {
                    PtsGroup currentGroup = (PtsGroup) currentObj;
                    if (currentGroup.ptsGroupCode.equals(ptsGroup.ptsGroupCode))
                        return currentGroup;
                    if (indexToInsert == -1 && currentGroup.ptsGroupSort >= ptsGroup.ptsGroupSort)
                        indexToInsert = i;
                }
            }
        }
        catch (NullPointerException e) {
            // On a NullPointerException the insert index found so far, possibly -1, is still
            // returned.
            e.printStackTrace();
        }

        return indexToInsert;
    }

    private void replaceOrigPtsEvent(PtsActivityNew newPtsEvent, List<Object> originalList, PtsActivityNew origPtsEvent) {
        // Removing the old entry and inserting at its former index keeps the replacement in the
        // same position. indexOf and remove both match by equals.
        int origPtsIndex = originalList.indexOf(origPtsEvent);

        originalList.remove(origPtsEvent);
        originalList.add(origPtsIndex, newPtsEvent);
    }

    private void replaceOrigPtsGroup(PtsGroup newPtsGroup, List<Object> originalList, PtsGroup origPtsEvent) {
        int origPtsIndex = originalList.indexOf(origPtsEvent);

        originalList.remove(origPtsEvent);
        originalList.add(origPtsIndex, newPtsGroup);
    }

    private void addToList(PtsActivityNew ptsEvent, List<Object> originalList) {
        // A null result means the lookup failed, and the event is skipped.
        Object whereToInsert = getIndexOrPtsEvent(ptsEvent, originalList);

        if (whereToInsert == null)
            return;

        if (whereToInsert instanceof PtsActivityNew) {
            replaceOrigPtsEvent(ptsEvent, originalList, (PtsActivityNew) whereToInsert);
        }
        else if (whereToInsert instanceof Integer) {
            // -1 means the event sorts after every same-group activity, so it goes to the end of
            // the list.
            if ((Integer)whereToInsert == -1)
                originalList.add(ptsEvent);
            else
                originalList.add((Integer) whereToInsert, ptsEvent);
        }
    }

    /**
     * Overwrites, rather than adds to, the stored alert count for mergedId, and adds codes into
     * the stored unique set in place.
     */
    private void updateAlertUnique(List<Object> existingPtsList, int mergedId) {

        // Must be non-null whenever the list holds an ungrouped activity, because
        // updateAlertsAndUniquePts adds to this set directly.
        Set<String> uniqueList = uniquePtsCode.get(mergedId);

        int alertCount = 0;
        alertCount = updateAlertsAndUniquePts(existingPtsList, uniqueList);

        ptsAlertCount.put(mergedId, alertCount);
    }

    private void addToList(PtsGroup ptsEvent, List<Object> originalList) {

        Object whereToInsert = getIndexOrPtsGroup(ptsEvent, originalList);

        if (whereToInsert instanceof PtsGroup) {
            replaceOrigPtsGroup(ptsEvent, originalList, (PtsGroup) whereToInsert);
        }
        else if (whereToInsert instanceof Integer) {
            if ((Integer)whereToInsert == -1)
                originalList.add(ptsEvent);
            else
                originalList.add((Integer) whereToInsert, ptsEvent);
        }
    }

    /**
     * Only ungrouped activities (associatedGroupId -1) count. For example, one with both times
     * late plus one with only the start late gives 2 + 1 = 3.
     */
    private int updateAlertsAndUniquePts(List<Object> existingPtsList, Set<String> uniqueList) {
        int alertCount = 0;
        for (Object entry : existingPtsList) {
            if (entry instanceof PtsActivityNew) {
                PtsActivityNew pe = (PtsActivityNew) entry;
                if (pe.associatedGroupId == -1){

                    alertCount += isActivityNotAlert(pe);

                    uniqueList.add(pe.ptsCode);
                }
            }

        }
        return alertCount;
    }

    private void updateTaskCountLive() {
        taskCountLiveData.setValue(taskCount);
    }

    public MutableLiveData getTaskCountLive() {
        return taskCountLiveData;
    }

    /**
     * Task counts and alert values are not re-published here.
     */
    private void updateAllLiveData() {

        updateAlertCountLiveData();
        updateUniqPtsLiveData();
        updatePtsListLiveData();

    }

}
