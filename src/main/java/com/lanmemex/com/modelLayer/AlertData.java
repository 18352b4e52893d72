/*
 * Holds one shared store of alerts grouped by a category string, plus the available severities and
 * a map of alert categories, each published through a MutableLiveData. appendNewAlerts merges a
 * batch into a category: it uses alertIdPosMap to overwrite alerts already present, appends the
 * rest, then republishes the whole map. Values are pushed with setValue, so every mutator must run
 * on the main thread. Observers receive the very map or list that later calls keep mutating.
 */
package com.lanmemex.com.modelLayer;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmemex.com.customObjects.Alert;
import com.lanmemex.com.customObjects.AlertCategory;
import com.lanmemex.com.customObjects.AlertSeverity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AlertData {

    private static AlertData mInstance;

    private HashMap<String, List<Alert>> alertTypeMap = new HashMap<>();

    private List<AlertSeverity> severitiesAvail = new ArrayList<>();
    /**
     * Maps an alert id to its index in a category list and to the alert; ids share one key space
     * across categories, so a stored position is checked before use.
     */
    private HashMap<Integer, Pair<Integer, Alert>> alertIdPosMap = new HashMap<>();
    private HashMap<String, List<AlertCategory>> alertTypeCatMap = new HashMap<>();
    private MutableLiveData<HashMap<String, List<Alert>>> alertTypesLiveData =
            new MutableLiveData<>();
    private MutableLiveData<List<AlertSeverity>> severitiesAvailLiveData =
            new MutableLiveData<>();
    private MutableLiveData<HashMap<String, List<AlertCategory>>> alertTypeCatLiveData =
            new MutableLiveData<>();


    /**
     * Nothing is emitted here, so each LiveData has no value until its first insert, append or
     * clear.
     */
    private AlertData() {

    }

    public LiveData getSeverityAvailLiveData() {
        return severitiesAvailLiveData;
    }

    private boolean checkPresenceOfId(int alertId) {
        return alertIdPosMap.get(alertId) != null;
    }

    public LiveData getAlertCatLiveData() {
        return alertTypeCatLiveData;
    }

    /**
     * Used only for a category with no list yet. It indexes each alert at its batch position and
     * stores a copy of the batch, so later edits to the caller's list do not reach the store.
     */
    private void addNewAlerts(String category, List<Alert> alerts) {
        for (int i = 0; i < alerts.size(); i++) {
            Alert alert = alerts.get(i);
            alertIdPosMap.put(alert.alertId, new Pair<>(i, alert));
        }
        List<Alert> newList = new ArrayList<>(alerts);
        alertTypeMap.put(category, newList);
    }

    public void appendNewAlerts(String category, List<Alert> newAlerts) {
        List<Alert> oldAlerts = alertTypeMap.get(category);
        if (oldAlerts != null) {
            replaceAlerts(newAlerts, oldAlerts);

        } else {
            addNewAlerts(category, newAlerts);
        }
        updateAlertType();
    }


    /**
     * An indexed alert is overwritten in place only when its position lies inside oldAlerts and
     * that slot still holds the same id; otherwise it is appended and indexed at the new last
     * slot. Example: stored ids [7, 9] and batch [9, 12] replace position 1 and append 12 at
     * position 2.
     */
    private void replaceAlerts(List<Alert> latestAlerts, List<Alert> oldAlerts) {
        for (int i = 0; i < latestAlerts.size(); i++) {
            Alert alert = latestAlerts.get(i);
            Pair<Integer, Alert> pair = alertIdPosMap.get(alert.alertId);
            int alertId = alert.alertId;
            if(pair!=null && pair.first!=null && pair.first < oldAlerts.size()
                    && oldAlerts.get(pair.first).alertId == alertId) {
                int pos = pair.first;
                oldAlerts.set(pos, alert);
                alertIdPosMap.put(alertId, new Pair<>(pos, alert));

            } else {
                oldAlerts.add(alert);
                alertIdPosMap.put(alertId, new Pair<>(oldAlerts.size() - 1, alert));

            }
        }
    }

    /**
     * Empties this instance in place. Its LiveData then emit the emptied values to current
     * observers.
     */
    public void clearAlertData() {
        alertTypeMap.clear();
        severitiesAvail.clear();
        alertIdPosMap.clear();
        alertTypeCatMap.clear();
        updateAlertTypeCat();
        updateAlertType();
        updateSeverityAvail();
    }


    public static synchronized AlertData getInstance() {
        if (mInstance == null) {
            mInstance = new AlertData();
        }
        return mInstance;
    }

    public LiveData getAlertTypesLiveData() {
        return alertTypesLiveData;
    }

    private void updateAlertType() {
        alertTypesLiveData.setValue(alertTypeMap);
    }

    private void updateAlertTypeCat() {
        alertTypeCatLiveData.setValue(alertTypeCatMap);
    }

    /**
     * Copies into the existing map so the LiveData keeps emitting the same object; later changes
     * to the argument are not picked up.
     */
    public void insertAlertCat(HashMap<String, List<AlertCategory>> alertTypeCatMap) {
        this.alertTypeCatMap.clear();
        this.alertTypeCatMap.putAll(alertTypeCatMap);
        updateAlertTypeCat();
    }

    public void insertSeverityAvail(List<AlertSeverity> severitiesAvail) {
        this.severitiesAvail.clear();
        this.severitiesAvail.addAll(severitiesAvail);
        updateSeverityAvail();
    }

    private void updateSeverityAvail() {
        severitiesAvailLiveData.setValue(severitiesAvail);
    }
}
