/*
 * Holds four in-memory partitions of ChatGroups keyed by mergedLogId (ongoing, departed, upcoming
 * and non-operational) behind one lazily created shared instance. Each partition keeps a List for
 * display order and a HashMap for lookup by id. Mutations edit those and then republish the same
 * List object through the partition's MutableLiveData so observers redraw. Separate count LiveData
 * carry totals that single inserts, removals and explicit set calls adjust, while bulk adds leave
 * them alone. The isPast flag, changed through setPast, zeroes the published ongoing and upcoming
 * counts, blocks single departed inserts and empties the departed partition.
 */
package com.lanmemex.com.modelLayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.customObjects.PtsActivityNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FlightData {
    private static FlightData mInstance;
    private List<ChatGroups> ongoingList;
    private List<ChatGroups> departedList;
    private List<ChatGroups> upcomingList;
    private List<ChatGroups> nonOperationalList;
    /**
     * Each map mirrors the list of the same partition by mergedLogId, and the lookups here trust
     * the map, so the two are edited together.
     */
    private HashMap<Integer, ChatGroups> ongoingMap;
    private HashMap<Integer, ChatGroups> departedMap;
    private HashMap<Integer, ChatGroups> upcomingMap;
    private HashMap<Integer, ChatGroups> nonOperationalMap;
    private MutableLiveData ongoingLiveData;
    private MutableLiveData departedLiveData;
    private MutableLiveData upcomingLiveData;
    private MutableLiveData nonOperationalLiveData;
    /**
     * These -1 defaults never survive construction, because countInit in the constructor sets all
     * four to 0.
     */
    private int ongoingCount = -1;
    private int upcomingCount = -1;
    private int departedCount = -1;
    private int nonOperationalCount = -1;
    /**
     * The count LiveData hold no value until the first increment, explicit set or setPast call
     * publishes one.
     */
    private MutableLiveData ongoingCountLive;
    private boolean isPast;
    private MutableLiveData upcomingCountLive;
    private MutableLiveData departedCountLive;
    private MutableLiveData nonOperationalCountLive;
    /**
     * departedPast is only stored and read back here, while ongoingPast also blocks
     * addSingleOngoingFlight.
     */
    private boolean departedPast = false;
    private boolean ongoingPast = false;


    /**
     * All lists, maps and LiveData must exist before any public method runs; the three init calls
     * touch separate fields.
     */
    private FlightData() {
        liveDataInit();
        mapInit();
        countInit();
    }

    /**
     * A key that maps to null counts as absent, so a true result means get will return a group.
     */
    private boolean checkPresenceOfId(int mergedId, HashMap<Integer, ChatGroups> hashMap) {
        return hashMap.containsKey(mergedId) &&
                hashMap.get(mergedId) != null;
    }

    private void countInit() {
        ongoingCount = 0;
        upcomingCount = 0;
        departedCount = 0;
        nonOperationalCount = 0;
        isPast = false;
        ongoingCountLive = new MutableLiveData();
        upcomingCountLive = new MutableLiveData();
        departedCountLive = new MutableLiveData();
        nonOperationalCountLive = new MutableLiveData();
    }

    public static synchronized FlightData getInstance() {
        if (mInstance == null)
            mInstance = new FlightData();
        return mInstance;
    }

    private void incrementDepartedCount(int i) {
        departedCount += i;
        updateDepartedCountLive();
    }

    private void incrementNonOperationalCount(int i) {
        nonOperationalCount += i;
        updateNonOperationalCountLive();
    }

    private void incrementOngoingCount(int i) {
        ongoingCount += i;
        updateOngoingCountLive();
    }

    private void incrementUpcomingCount(int i) {
        upcomingCount += i;
        updateUpcomingCountLive();
    }

    private void liveDataInit() {
        ongoingList = new ArrayList<>();
        departedList = new ArrayList<>();
        upcomingList = new ArrayList<>();
        nonOperationalList = new ArrayList<>();
        ongoingLiveData = new MutableLiveData();
        departedLiveData = new MutableLiveData();
        upcomingLiveData = new MutableLiveData();
        nonOperationalLiveData = new MutableLiveData();
        // Each LiveData is seeded with its own list object, and every later update republishes
        // that same reference. LiveData's setValue notifies observers even when the value is
        // unchanged, which is how in-place edits reach them. It must be called on the main thread.
        ongoingLiveData.setValue(ongoingList);
        upcomingLiveData.setValue(upcomingList);
        departedLiveData.setValue(departedList);
        nonOperationalLiveData.setValue(nonOperationalList);
    }

    private void mapInit() {
        upcomingMap = new HashMap<>();
        ongoingMap = new HashMap<>();
        departedMap = new HashMap<>();
        nonOperationalMap = new HashMap<>();
    }

    /**
     * Swaps the stored group for chatGroups at the same list position, so ordering is kept. It
     * does nothing when the id is not in the map or the stored object is no longer found in the
     * list.
     */
    private void replaceLandedGroup(ChatGroups chatGroups, List<ChatGroups> groups_list, HashMap<Integer, ChatGroups> groups_map) {
        ChatGroups temp = groups_map.get(chatGroups.mergedLogId);
        if (temp == null)
            return;
        int index = groups_list.indexOf(temp);
        if (index < 0)
            return;
        groups_list.set(index, chatGroups);
        groups_map.put(chatGroups.mergedLogId, chatGroups);
    }

    private void updateDepartedCountLive() {
        departedCountLive.setValue(departedCount);
    }

    private void updateDepartedList() {
        departedLiveData.setValue(departedList);
    }

    private void updateNonOperationalCountLive() {
        nonOperationalCountLive.setValue(nonOperationalCount);
    }

    /**
     * With ongoingCount 4 and isPast true, 0 is published while the stored 4 is kept, so
     * setPast(false) publishes 4 again.
     */
    private void updateOngoingCountLive() {
        // past days show no active flights
        ongoingCountLive.setValue(isPast ? 0 : ongoingCount);
    }

    private void updateUpcomingCountLive() {
        upcomingCountLive.setValue(isPast ? 0 : upcomingCount);
    }

    /**
     * Appends only groups whose id is not yet present, checking the map as it grows, so duplicates
     * inside groups are dropped too. For example, ids 5, 7, 5 with 7 already stored add one group
     * and return 1. The count LiveData is not touched, and the list is republished once after the
     * loop.
     */
    public int addMultipleDepartedFlight(List<ChatGroups> groups) {
        int count = 0;
        for (ChatGroups data : groups) {
            if (!checkPresenceOfId(data.mergedLogId, departedMap)) {
                departedList.add(data);
                departedMap.put(data.mergedLogId, data);
                count += 1;
            }
        }
        updateDepartedList();
        return count;
    }

    /**
     * Same dedup and return rule as addMultipleDepartedFlight, applied to the non-operational
     * partition.
     */
    public int addMultipleNonOperationalFlights(List<ChatGroups> groups) {
        int count = 0;
        for (ChatGroups data : groups) {
            if (!checkPresenceOfId(data.mergedLogId, nonOperationalMap)) {
                nonOperationalList.add(data);
                nonOperationalMap.put(data.mergedLogId, data);
                count += 1;
            }
        }
        updateNonOperationalList();
        return count;
    }

    public int addMultipleOngoingFlight(List<ChatGroups> groups) {
        int count = 0;
        for (ChatGroups data : groups) {
            if (!checkPresenceOfId(data.mergedLogId, ongoingMap)) {
                ongoingList.add(data);
                ongoingMap.put(data.mergedLogId, data);
                count++;
            }
        }
        updateOngoingList();
        return count;
    }

    public int addMultipleUpcomingFlight(List<ChatGroups> groups) {
        int count = 0;
        for (ChatGroups data : groups) {
            if (!checkPresenceOfId(data.mergedLogId, upcomingMap)) {
                upcomingList.add(data);
                upcomingMap.put(data.mergedLogId, data);
                count++;
            }
        }
        updateUpcomingList();
        return count;
    }

    /**
     * pos goes to List.add(int, E), which throws IndexOutOfBoundsException outside 0..size. The
     * insert is skipped when the id exists or isPast is set, but the list is republished in every
     * case.
     */
    public void addSingleDepartedFlight(ChatGroups data, int pos) {
        if (!checkPresenceOfId(data.mergedLogId, departedMap) &&
                !isPast) {
            departedList.add(pos, data);
            departedMap.put(data.mergedLogId, data);
            incrementDepartedCount(1);
        }
        updateDepartedList();
    }

    /**
     * Unlike the other single adds, this one never changes nonOperationalCount, which moves only
     * through updateNonOperationalCount.
     */
    public void addSingleNonOperationalFlight(ChatGroups data, int pos) {
        if (!checkPresenceOfId(data.mergedLogId, nonOperationalMap)) {
            nonOperationalList.add(pos, data);
            nonOperationalMap.put(data.mergedLogId, data);
        }
        updateNonOperationalList();
    }

    /**
     * Gated by ongoingPast rather than isPast; a successful insert raises ongoingCount by one.
     */
    public void addSingleOngoingFlight(ChatGroups data, int pos) {
        if (!checkPresenceOfId(data.mergedLogId, ongoingMap) &&
                !this.ongoingPast) {
            ongoingList.add(pos, data);
            ongoingMap.put(data.mergedLogId, data);
            incrementOngoingCount(1);
        }
        updateOngoingList();
    }

    /**
     * Has no past gate: upcoming inserts go in even while isPast is set, though the published
     * count still reads 0.
     */
    public void addSingleUpcomingFlight(ChatGroups data, int pos) {
        if (!checkPresenceOfId(data.mergedLogId, upcomingMap)) {
            upcomingList.add(pos, data);
            upcomingMap.put(data.mergedLogId, data);
            incrementUpcomingCount(1);
        }
        updateUpcomingList();
    }

    public boolean checkPresenceOfIdDeparted(int mergedId) {
        return checkPresenceOfId(mergedId, this.departedMap);
    }

    public boolean checkPresenceOfIdNonOperational(int mergedId) {
        return checkPresenceOfId(mergedId, this.nonOperationalMap);
    }

    public boolean checkPresenceOfIdOngoing(int mergedId) {
        return checkPresenceOfId(mergedId, this.ongoingMap);

    }

    public boolean checkPresenceOfIdUpcoming(int mergedId) {
        return checkPresenceOfId(mergedId, this.upcomingMap);
    }

    public void clearDepartedList() {
        departedList.clear();
        departedMap.clear();
        updateDepartedList();
    }

    /**
     * Replaces the shared instance rather than clearing this one. References already held to the
     * old object or its LiveData keep the old data and never see changes made through the new
     * instance.
     */
    public synchronized void clearFlightData() {
        mInstance = new FlightData();
    }

    public void clearNonOperationalList() {
        nonOperationalList.clear();
        nonOperationalMap.clear();
        updateNonOperationalList();
    }

    public void clearOngoingList() {
        ongoingList.clear();
        ongoingMap.clear();
        updateOngoingList();
    }

    public void clearUpcomingList() {
        upcomingList.clear();
        upcomingMap.clear();
        updateUpcomingList();
    }

    public ChatGroups getDepartFlightForMergedId(int id) {
        if (checkPresenceOfId(id, this.departedMap)) {
            return this.departedMap.get(id);
        }
        return null;
    }

    public MutableLiveData getDepartedCountLive() {
        return departedCountLive;
    }

    public MutableLiveData<ArrayList<ChatGroups>> getDepartedLiveData() {
        return departedLiveData;
    }

    public boolean getDepartedPast() {
        return departedPast;
    }

    /**
     * Searches ongoing, then departed, then non-operational, and returns the first hit; upcoming
     * groups are never returned.
     */
    public ChatGroups getLandedGroupForId(int id) {
        if (checkPresenceOfId(id, ongoingMap)) {
            return ongoingMap.get(id);
        }
        if (checkPresenceOfId(id, this.departedMap)) {
            return this.departedMap.get(id);
        }
        if (checkPresenceOfId(id, nonOperationalMap)) {
            return nonOperationalMap.get(id);
        }
        return null;
    }

    /**
     * Uses the same lookup order as getLandedGroupForId but yields the partition's list LiveData,
     * or null for upcoming or unknown ids.
     */
    public LiveData getLiveDataForMergedId(int id) {
        if (checkPresenceOfId(id, ongoingMap)) return ongoingLiveData;
        if (checkPresenceOfId(id, departedMap)) return departedLiveData;
        if (checkPresenceOfId(id, nonOperationalMap)) return nonOperationalLiveData;
        return null;
    }

    public MutableLiveData getNonOperationalCountLive() {
        return nonOperationalCountLive;
    }

    public ChatGroups getNonOperationalFlightForMergedId(int id) {
        if (checkPresenceOfId(id, this.nonOperationalMap)) {
            return this.nonOperationalMap.get(id);
        }
        return null;
    }

    public MutableLiveData<ArrayList<ChatGroups>> getNonOperationalLiveData() {
        return nonOperationalLiveData;
    }

    public MutableLiveData getOngoingCountLive() {
        return ongoingCountLive;
    }

    public ChatGroups getOngoingFlightForMergedId(int id) {
        if (checkPresenceOfId(id, ongoingMap)) {
            return ongoingMap.get(id);
        }
        return null;
    }

    public MutableLiveData<ArrayList<ChatGroups>> getOngoingLiveData() {
        return ongoingLiveData;
    }

    public boolean getOngoingPast() {
        return ongoingPast;
    }

    public MutableLiveData getUpcomingCountLive() {
        return upcomingCountLive;
    }

    public ChatGroups getUpcomingFlightForMergedId(int id) {
        if (checkPresenceOfId(id, upcomingMap)) {
            return upcomingMap.get(id);
        }
        return null;
    }

    /**
     * Gives the same result as getUpcomingFlightForMergedId.
     */
    public ChatGroups getUpcomingGroupForId(int id) {
        if (checkPresenceOfId(id, upcomingMap)) {
            return upcomingMap.get(id);
        }
        return null;
    }

    public MutableLiveData<ArrayList<ChatGroups>> getUpcomingLiveData() {
        return upcomingLiveData;
    }

    /**
     * Toggles the mark: a marked group becomes unmarked with the empty-flag icon and vice versa,
     * and any flag value is cleared. The list is republished even when the id is absent.
     */
    public void markOngoingFlight(int id) {
        if (this.checkPresenceOfId(id, ongoingMap)) {
            ChatGroups chatGroups = ongoingMap.get(id);
            if (chatGroups == null) {
                return;
            }

            boolean isMarked = chatGroups.isFlightMarked;
            chatGroups.flagIcon = isMarked ? "ic_flag_empty" : "ic_flag_marked";
            chatGroups.isFlightMarked = !isMarked;
            chatGroups.flagValue = "";
        }

        updateOngoingList();
    }

    /**
     * Removes the group from list and map and lowers ongoingCount by one. For example, a count of
     * 3 becomes 2, which is published as 0 while isPast is set.
     */
    public void removeOngoingFlight(int id) {
        if (checkPresenceOfId(id, ongoingMap)) {
            ChatGroups chatGroups = ongoingMap.get(id);
            ongoingList.remove(chatGroups);
            ongoingMap.remove(id);
            if (chatGroups == null)
                return;
            incrementOngoingCount(-1);
        }
        updateOngoingList();
    }

    public void removeUpcomingFlight(int id) {
        if (checkPresenceOfId(id, this.upcomingMap)) {
            ChatGroups chatGroups = upcomingMap.get(id);
            upcomingList.remove(chatGroups);
            upcomingMap.remove(id);
            if (chatGroups == null)
                return;
            incrementUpcomingCount(-1);
        }
        updateUpcomingList();
    }

    public void setDepartedPast(boolean departedPast) {
        this.departedPast = departedPast;
    }

    public void setOngoingPast(boolean ongoingPast) {
        this.ongoingPast = ongoingPast;
    }

    public boolean getPast() {
        return isPast;
    }

    /**
     * The flag is set first so the following count publishes see it: ongoing and upcoming go out
     * as 0, and departedCount goes out unchanged. The departed list and map are emptied and
     * republished for both true and false.
     */
    public void setPast(boolean past) {
        isPast = past;
        clearDepartedList();
        updateUpcomingCountLive();
        updateDepartedCountLive();
        updateOngoingCountLive();
        updateDepartedList();
    }

    /**
     * Acts only when the id is in departedMap and the stored object is still in departedList. temp
     * then takes the stored object's place in both, so later lookups return temp.
     */
    public void updateDelayDepartFlight(ChatGroups temp) {
        if (!this.checkPresenceOfId(temp.mergedLogId, this.departedMap)) {
            return;
        }
        ChatGroups chatGroups = this.departedMap.get(temp.mergedLogId);
        if (chatGroups == null) {
            return;
        }
        // keep the delay codes of the new group while copying the rest from the stored one
        ArrayList delay_code = temp.delay_code_assigned;
        temp.clone(chatGroups);
        temp.delay_code_assigned = delay_code;

        if (!this.departedList.contains(chatGroups)) {
            return;
        }
        int index = this.departedList.indexOf(chatGroups);
        this.departedList.set(index, temp);
        this.departedMap.put(temp.mergedLogId, temp);
        updateDepartedList();
    }

    /**
     * Routes by raw containsKey rather than checkPresenceOfId, trying ongoing, departed and
     * non-operational in that order and stopping at the first match; upcoming ids are ignored.
     */
    public void updateDelayLandedFlight(ChatGroups chatGroups) {
        if (this.ongoingMap.containsKey(chatGroups.mergedLogId)) {
            updateDelayOngoingFlight(chatGroups);
        } else if (this.departedMap.containsKey(chatGroups.mergedLogId)) {
            updateDelayDepartFlight(chatGroups);
        } else if (this.nonOperationalMap.containsKey(chatGroups.mergedLogId)) {
            updateDelayNonOperationalFlight(chatGroups);
        }
    }

    /**
     * Same steps as updateDelayDepartFlight: temp's delay codes are saved before clone and
     * restored after it, then temp replaces the stored group at its index in list and map.
     */
    public void updateDelayNonOperationalFlight(ChatGroups temp) {
        if (!this.checkPresenceOfId(temp.mergedLogId, this.nonOperationalMap)) {
            return;
        }
        ChatGroups chatGroups = this.nonOperationalMap.get(temp.mergedLogId);
        if (chatGroups == null) {
            return;
        }
        ArrayList delay_code = temp.delay_code_assigned;
        temp.clone(chatGroups);
        temp.delay_code_assigned = delay_code;

        if (!this.nonOperationalList.contains(chatGroups)) {
            return;
        }
        int index = this.nonOperationalList.indexOf(chatGroups);
        this.nonOperationalList.set(index, temp);
        this.nonOperationalMap.put(temp.mergedLogId, temp);
        updateNonOperationalList();
    }

    /**
     * Same steps as updateDelayDepartFlight, applied to the ongoing partition.
     */
    public void updateDelayOngoingFlight(ChatGroups temp) {
        if (!this.checkPresenceOfId(temp.mergedLogId, ongoingMap)) {
            return;
        }
        ChatGroups delay_group = ongoingMap.get(temp.mergedLogId);
        if (delay_group == null) {
            return;
        }

        ArrayList delay_code_assigned = temp.delay_code_assigned;
        temp.clone(delay_group);
        temp.delay_code_assigned = delay_code_assigned;

        if (!this.ongoingList.contains(delay_group)) {
            return;
        }
        int index = this.ongoingList.indexOf(delay_group);
        this.ongoingList.set(index, temp);
        this.ongoingMap.put(temp.mergedLogId, temp);
        updateOngoingList();
    }

    /**
     * Sets an absolute total, overriding whatever increments had built up.
     */
    public void updateDepartedCount(int count) {
        this.departedCount = count;
        updateDepartedCountLive();
    }

    /**
     * Replaces the stored group with temp at the same list position in the first of ongoing,
     * departed or non-operational that holds its id. Upcoming is not searched, and nothing changes
     * if the stored group is missing from its list.
     */
    public void updateMergedId(ChatGroups temp) {
        int merged_id = temp.mergedLogId;
        if (checkPresenceOfId(merged_id, ongoingMap)) {
            ChatGroups ongoing_temp = this.ongoingMap.get(merged_id);
            if (ongoing_temp == null) {
                return;
            }
            int index_ongoing = this.ongoingList.indexOf(ongoing_temp);
            if (index_ongoing == -1) {
                return;
            }
            this.ongoingList.set(index_ongoing, temp);
            this.ongoingMap.put(merged_id, temp);
            updateOngoingList();
        } else if (checkPresenceOfId(merged_id, departedMap)) {
            ChatGroups departed_temp = this.departedMap.get(merged_id);
            if (departed_temp == null) {
                return;
            }
            int index_departed = this.departedList.indexOf(departed_temp);
            if (index_departed == -1) {
                return;
            }
            this.departedList.set(index_departed, temp);
            this.departedMap.put(merged_id, temp);
            updateDepartedList();
        } else if (checkPresenceOfId(merged_id, nonOperationalMap)) {
            ChatGroups temp1 = this.nonOperationalMap.get(merged_id);
            if (temp1 == null) {
                return;
            }
            if (!this.nonOperationalList.contains(temp1)) {
                return;
            }
            int index = this.nonOperationalList.indexOf(temp1);
            this.nonOperationalList.set(index, temp);
            this.nonOperationalMap.put(merged_id, temp);
            updateNonOperationalList();
        }

    }


    /**
     * Sets an absolute total, as updateDepartedCount does.
     */
    public void updateNonOperationalCount(int count) {
        this.nonOperationalCount = count;
        updateNonOperationalCountLive();
    }

    /**
     * Copies only the three flag fields onto the stored group, which stays in place, so list
     * identity is unchanged.
     */
    public void updateNonOperationalFlag(ChatGroups temp) {
        if (!this.checkPresenceOfId(temp.mergedLogId, this.nonOperationalMap)) {
            return;
        }

        ChatGroups chatGroups = this.nonOperationalMap.get(temp.mergedLogId);
        if (chatGroups == null) {
            return;
        }

        chatGroups.isFlightMarked = temp.isFlightMarked;
        chatGroups.flagIcon = temp.flagIcon;
        chatGroups.flagValue = temp.flagValue;

        updateNonOperationalList();
    }

    public void updateNonOperationalList() {
        nonOperationalLiveData.setValue(nonOperationalList);
    }

    /**
     * Copies only the aircraft state and its icon onto the stored object, leaving list position
     * unchanged.
     */
    public void updateNonOperationalState(ChatGroups chatGroups) {
        if (!this.checkPresenceOfId(chatGroups.mergedLogId, this.nonOperationalMap)) {
            return;
        }
        ChatGroups nonOperational_temp = this.nonOperationalMap.get(chatGroups.mergedLogId);
        if (nonOperational_temp == null) {
            return;
        }

        nonOperational_temp.aircraftState = chatGroups.aircraftState;
        nonOperational_temp.aircraftStateIcon = chatGroups.aircraftStateIcon;

        updateNonOperationalList();
    }

    /**
     * source picks the partition: "ongoing", "departed", and any other string means
     * non-operational. ptsCode "ONB" fills onblock from the activity's actual start, and "OFB"
     * fills offblock from its actual end. Other codes change nothing but still republish, while an
     * unknown id returns before publishing.
     */
    public void updateOnblAndOfblForFlight(PtsActivityNew activity, String source) {
        ChatGroups temp = null;
        if (source.equals("ongoing")) {
            temp = getOngoingFlightForMergedId(activity.mergedId);
        } else if (source.equals(("departed"))) {
            temp = getDepartFlightForMergedId(activity.mergedId);
        } else {
            temp = getNonOperationalFlightForMergedId(activity.mergedId);
        }
        if (temp == null) {
            return;
        }
        if (activity.ptsCode.equals("ONB")) {
            temp.onblockFull = activity.actualStartTimeStamp;
            temp.onblockFormat = activity.actualStartFormat;
        } else if (activity.ptsCode.equals("OFB")) {
            temp.offblockFull = activity.actualEndTimeStamp;
            temp.offblockFormat = activity.actualEndFormat;
        }

        if (source.equals("ongoing")) {
            updateOngoingList();
        } else if (source.equals(("departed"))) {
            updateDepartedList();
        } else {
            updateNonOperationalList();
        }
    }

    /**
     * Sets an absolute total; while isPast is set, 0 is published instead.
     */
    public void updateOngoingCount(int count) {
        this.ongoingCount = count;
        updateOngoingCountLive();
    }

    public void updateOngoingFlag(ChatGroups temp) {
        if (!this.checkPresenceOfId(temp.mergedLogId, this.ongoingMap)) {
            return;
        }

        ChatGroups chatGroups = this.ongoingMap.get(temp.mergedLogId);
        if (chatGroups == null) {
            return;
        }

        chatGroups.isFlightMarked = temp.isFlightMarked;
        chatGroups.flagIcon = temp.flagIcon;
        chatGroups.flagValue = temp.flagValue;

        updateOngoingList();
    }

    public void updateOngoingList() {
        ongoingLiveData.setValue(ongoingList);
    }

    public void updateOngoingState(ChatGroups chatGroups) {
        if (!this.checkPresenceOfId(chatGroups.mergedLogId, this.ongoingMap)) {
            return;
        }
        ChatGroups ongoing_temp = this.ongoingMap.get(chatGroups.mergedLogId);
        if (ongoing_temp == null) {
            return;
        }

        ongoing_temp.aircraftState = chatGroups.aircraftState;
        ongoing_temp.aircraftStateIcon = chatGroups.aircraftStateIcon;

        updateOngoingList();
    }

    /**
     * Sets an absolute total; while isPast is set, 0 is published instead.
     */
    public void updateUpcomingCount(int count) {
        this.upcomingCount = count;
        updateUpcomingCountLive();
    }

    public void updateUpcomingFlag(ChatGroups temp) {
        if (!this.checkPresenceOfId(temp.mergedLogId, this.upcomingMap)) {
            return;
        }

        ChatGroups chatGroups = this.upcomingMap.get(temp.mergedLogId);
        if (chatGroups == null) {
            return;
        }

        chatGroups.isFlightMarked = temp.isFlightMarked;
        chatGroups.flagIcon = temp.flagIcon;
        chatGroups.flagValue = temp.flagValue;

        updateUpcomingList();
    }

    public void updateUpcomingList() {
        upcomingLiveData.setValue(upcomingList);
    }

    /**
     * Sets the predicted landing text on the stored upcoming group, and republishes even when the
     * id is absent.
     */
    public void updateUpcomingPredEta(int mergedId, String eta) {
        if (checkPresenceOfId(mergedId, upcomingMap)) {
            ChatGroups temp = upcomingMap.get(mergedId);
            if (temp != null) {
                temp.predLandingFormat = eta;
            }
        }
        updateUpcomingList();
    }

    public void updateUpcomingState(ChatGroups chatGroups) {
        // only groups without a merged id are matched by arrival flight name
        if (chatGroups.mergedLogId != -1 || chatGroups.flightNameArrival == null) {
            return;
        }
        // Only the first upcoming group whose arrival name matches receives the state and icon;
        // later matches are untouched.
        ChatGroups ongoing_temp = null;
        Iterator<ChatGroups> iterator = this.upcomingList.iterator();
        while (iterator.hasNext()) {
            ChatGroups temp = iterator.next();
            if (temp.flightNameArrival.equals(chatGroups.flightNameArrival)) {
                ongoing_temp = temp;
                break;
            }
        }
        if (ongoing_temp == null) {
            return;
        }

        ongoing_temp.aircraftState = chatGroups.aircraftState;
        ongoing_temp.aircraftStateIcon = chatGroups.aircraftStateIcon;

        updateUpcomingList();
    }

    /**
     * Finds the first upcoming group matching both names and delegates to the id-based removal, so
     * the upcoming count drops by one. When nothing matches, nothing changes and nothing is
     * republished.
     */
    public void removeUpcomingFlight(String arrivalName, String departureName) {
        ChatGroups requiredGroup = null;
        for (ChatGroups temp : upcomingList) {
            if (temp.flightNameArrival.equals(arrivalName) && temp.flightNameDeparture.equals(departureName)) {
                requiredGroup = temp;
                break;
            }
        }
        if (requiredGroup != null) {
            removeUpcomingFlight(requiredGroup.mergedLogId);
        }
    }

    /**
     * The three checks are independent rather than else-if, so a group present in several
     * partitions is replaced in each. instanceof on a missing entry is false, which matches the
     * null check used for non-operational.
     */
    public void replaceLandedGroup(ChatGroups chatGroups) {
        if (this.ongoingMap.get(chatGroups.mergedLogId) instanceof ChatGroups) {
            replaceLandedGroup(chatGroups, this.ongoingList, this.ongoingMap);
            updateOngoingList();
        }
        if (this.departedMap.get(chatGroups.mergedLogId) instanceof ChatGroups) {
            replaceLandedGroup(chatGroups, this.departedList, this.departedMap);
            updateDepartedList();
        }
        if (this.nonOperationalMap.get(chatGroups.mergedLogId) != null) {
            replaceLandedGroup(chatGroups, this.nonOperationalList, this.nonOperationalMap);
            updateNonOperationalList();
        }
    }
}
