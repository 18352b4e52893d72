/*
 * Holds one flight turnaround record as public, mutable fields: arrival and departure identity,
 * scheduled and actual times, bay, belt and gate assignments with their colours, loads, alerts and
 * tasks. The numbered constructor fills display placeholders such as "-" and View.GONE, while the
 * no-arg constructor leaves everything at Java defaults. Callers update fields through setters or
 * directly, copy a selected subset from another record with clone, and read derived values such as
 * task and alert counts or a flight number without its airline prefix. writeToParcel flattens most
 * fields into one fixed sequence for CREATOR to read back.
 */
package com.lanmemex.com.customObjects;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.lanmemex.com.helperClasses.ApplicationColors;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Setters do no validation or formatting and store the given value as is, sometimes into a field
 * whose name differs from the setter's, as noted at each such setter.
 */
public final class ChatGroups implements Parcelable {
    /**
     * ChatGroupsCreator(21) rebuilds instances, so it must read values in exactly the order and types
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ChatGroups> CREATOR = new ChatGroupsCreator(21);

    /**
     * Identifier passed to the numbered constructor and the first int written to the parcel; clone
     * overwrites it with the source record's value.
     */
    public int mergedLogId;
    public int arrivalId;
    /**
     * Kept as a String while arrivalId is an int; clone copies both.
     */
    public String departure_id;
    public String serviceType;
    public String flightType;
    public String trc_status;
    /**
     * Set by setTrc_Split and parcelled as one byte, but clone does not copy it.
     */
    public boolean isTrcSplit;
    public int gmrpk;
    /**
     * Raw list stored through setDelay_code_assigned and shared by reference in clone;
     * writeToParcel does not write it, so it cannot be restored from a parcel.
     */
    public ArrayList delay_code_assigned;
    /**
     * Boxed so that null can stand for no id; writeToParcel encodes that case with a presence
     * byte.
     */
    public Integer delay_id_assigned;
    /**
     * Neither written to the parcel nor copied by clone.
     */
    public JSONObject turnaroundOperations;
    /**
     * Set by setSplit_flight and parcelled as one byte; clone does not copy it.
     */
    public boolean split_flight;

    //+ Card Heading Data
    public Boolean isExpand;
    public String flightIcon;
    public String airline;
    public String rotation;
    public String regidValue;
    //- Card Heading Data

    //+ For Arrival
    public String flightNameArrival;
    /**
     * Read through getFlightNameDeparture; nothing in this class derives airlineIata from it,
     * unlike flightNameArrival.
     */
    public String flightNameDeparture;
    public String ealType;


    public String flightSource;
    public String flightDestination;
    public String via;
    public String aircraftStateIcon;
    public String aircraftState;

    public String flightDepartStateIcon;
    public String flightDepartState;
    //- For Arrival


    //+ For Turnaround Values
    public String bay;
    /**
     * Colour int from ApplicationColors, TEXT_BLACK_COLOR from the numbered constructor; beltColor
     * and gateColor follow the same pattern.
     */
    public int bayColor;
    public String belt;
    public int beltColor;
    public String gate;
    public int gateColor;

    public String etaFormat;
    public String etdFormat;
    //unformatted Full String
    public String etaFull;
    public String etdFull;
    public String onblockFull;
    public String offblockFull;

    /**
     * Display on-block time, written by setAtaValue rather than by a setter named after it.
     */
    public String onblockFormat;
    /**
     * Written by setAtdValue; atdFormat is a separate field with its own "-" default.
     */
    public String offblockFormat;
    /**
     * Holds a View visibility constant; setChangeRibbonVisible stores View.GONE every time it
     * runs.
     */
    public int changeRibbonVisible;
    public String tobtFormat;
    public String bayDeparture;
    public String tobtFull;
    public String cobtFormat;
    public String cobtFull;

    public String firstbagFormat;
    public String firstbagFull;

    public String lastbagFormat;
    public String lastbagFull;
    public String predOnblockFull;
    public String predLandingFull;
    public String landingFull;
    public String airborneFull;

    /**
     * Must be the "-/-" placeholder or a plain integer string, because getAlertCount passes
     * anything else to Integer.parseInt.
     */
    public String alertValue;
    public int alertRegionColor;
    /**
     * View visibility constant, View.GONE from the numbered constructor.
     */
    public int alertImageVisibility;

    public String flagValue;
    public String flagIcon;
    public boolean isFlightMarked;
    //- For Turnaround Values

    //For departure Values
    public String bodyType;
    public String pobtFormat;
    /**
     * Kept as a string, unlike the int onblDaysCount and ofblDaysCount.
     */
    public String stdDaysCount;
    public String staDaysCount;

    /**
     * Written by setDepartureTime and parcelled, but not copied by clone.
     */
    public String departureTime;

    public String staFormat;
    public String staFull;
    public String ataFormat;
    public String ataFull;
    public String stdFormat;
    public String stdFull;
    public String atdFormat;

    /**
     * "-" marks an unknown total; getTaskcompletedValue places it after uniqueValue.
     */
    public String totalValue;
    /**
     * Must be "-" or a decimal integer string, as getUniqueCount requires.
     */
    public String uniqueValue;

    public String predOnblockFormat;
    public String predLandingFormat;
    public String landingFormat;
    public String airborneFormat;

    public String metarDecodedValue;
    /**
     * View visibility constant that goes with metarDecodedValue; setMetarDecodedValue does not
     * change it.
     */
    public int metarDecodedVisibility;

    /**
     * Derived by setFlightNameArrival from the arrival flight number and copied by clone.
     */
    public String airlineIata;
    public String aircraftType;
    public String arrivalServiceType;
    public String departureServiceType;
    public int onblDaysCount;
    public int ofblDaysCount;
    /**
     * Set through setCountdown_mins and written near the end of the parcel; clone leaves it
     * unchanged.
     */
    public int countdown_mins;

    public String bayLatlng;
    public boolean hasParkingTag;
    public String flightRoutingKey;

    public String paxArrival;
    public String paxDep;
    public String transitPax;
    public String bagLoadArr;
    public String bagLoadDep;
    public String CargoLoad;

    /**
     * The numbered constructor gives each instance a fresh empty list; clone replaces it with the
     * source record's list itself.
     */
    public ArrayList delayCode;
    public int rhStateColor;
    public String rhState;
    public String cargoWt;
    public String cargoPieces;
    /**
     * Parcelled with writeStringList, so elements must be Strings; clone does not copy it.
     */
    public ArrayList categoryKeys;
    /**
     * Count kept as a string, "0" from the numbered constructor.
     */
    public String taskCount;
    public String markedRemarks;
    public String markedComment;

    /**
     * Three states, null, true or false, all kept through the tri-state parcel byte.
     */
    public Boolean ardt;

    // Card defaults are only applied here; the no-arg constructor leaves fields unset
    public ChatGroups(int mergedLogId) {
        arrivalId = 0;
        serviceType = "";
        isExpand = false;
        delay_code_assigned = null;
        delay_id_assigned = null;
        flightIcon = "logo";
        rotation = "";
        regidValue = "";
        flightNameArrival = "-";
        flightNameDeparture = "-";
        flightSource = "";
        flightDestination = "";
        via = "-";
        aircraftStateIcon = "";
        aircraftState = "";
        flightDepartStateIcon = "";
        flightDepartState = "";
        bay = "-";
        bayColor = ApplicationColors.TEXT_BLACK_COLOR;
        belt = "-";
        beltColor = ApplicationColors.TEXT_BLACK_COLOR;
        gate = "-";
        gateColor = ApplicationColors.TEXT_BLACK_COLOR;
        etaFormat = "-";
        etdFormat = "-";
        onblockFormat = "-";
        offblockFormat = "-";
        atdFormat = "-";
        changeRibbonVisible = View.GONE;
        tobtFormat = "-";
        bayDeparture = "-";
        cobtFormat = "-";
        pobtFormat = "-";
        firstbagFormat = "-";
        lastbagFormat = "-";
        alertValue = "-/-";
        alertRegionColor = ApplicationColors.LIGHT_BLUE;
        alertImageVisibility = View.GONE;
        flagValue = "";
        flagIcon = "ic_flag_empty";
        isFlightMarked = false;
        bodyType = "";
        staFormat = "-";
        ataFormat = "-";
        stdFormat = "-";
        totalValue = "-";
        uniqueValue = "-";
        predOnblockFormat = "-";
        predLandingFormat = "-";
        landingFormat = "-";
        airborneFormat = "-";
        metarDecodedValue = "";
        metarDecodedVisibility = View.GONE;
        airlineIata = "";
        aircraftType = "";
        arrivalServiceType = "";
        departureServiceType = "";
        onblDaysCount = 0;
        ofblDaysCount = 0;
        bayLatlng = "";
        flightRoutingKey = "-";
        paxArrival = "-";
        paxDep = "-";
        transitPax = "-";
        bagLoadArr = "-";
        bagLoadDep = "-";
        CargoLoad = "-";
        // Each instance built here gets its own empty list, so writeStringList has a list to
        // write.
        delayCode = new ArrayList<>();
        rhStateColor = ApplicationColors.BLACK_COLOR;
        // rhState starts null even though its colour has a value; Parcel.writeString accepts null.
        rhState = null;
        cargoWt = "-";
        cargoPieces = "-";
        categoryKeys = new ArrayList<>();
        taskCount = "0";
        this.mergedLogId = mergedLogId;
    }

    /**
     * Leaves reference fields null, ints 0 and booleans false, so getUniqueCount and getAlertCount
     * throw NullPointerException at equals until uniqueValue and alertValue are set, and
     * getTaskcompletedValue returns "null/null".
     */
    public ChatGroups() {}

    /**
     * Overwrites this instance with values from logData and returns nothing; it overloads the name
     * of Object.clone without being related to it. Lists are shared by reference, so later changes
     * to delayCode or delay_code_assigned show in both records. Fields not assigned here, such as
     * serviceType, flightType, bodyType, bayDeparture, categoryKeys, countdown_mins, split_flight
     * and hasParkingTag, keep this instance's own values. A null logData throws
     * NullPointerException at the first read.
     */
    public final void clone(ChatGroups logData) {
        paxArrival = logData.paxArrival;
        paxDep = logData.paxDep;
        bagLoadArr = logData.bagLoadArr;
        bagLoadDep = logData.bagLoadDep;
        transitPax = logData.transitPax;
        CargoLoad = logData.CargoLoad;
        trc_status = logData.trc_status;

        this.mergedLogId = logData.mergedLogId;
        this.arrivalId = logData.arrivalId;
        this.departure_id = logData.departure_id;
        this.delay_code_assigned = logData.delay_code_assigned;
        this.delay_id_assigned = logData.delay_id_assigned;

        this.flightIcon = logData.flightIcon;
        this.airline = logData.airline;
        this.regidValue = logData.regidValue;
        this.gmrpk = logData.gmrpk;

        this.flightNameArrival = logData.flightNameArrival;
        this.flightNameDeparture = logData.flightNameDeparture;

        this.flightSource = logData.flightSource;
        this.flightDestination = logData.flightDestination;
        this.via = logData.via;
        this.aircraftStateIcon = logData.aircraftStateIcon;
        this.aircraftState = logData.aircraftState;
        this.flightDepartStateIcon = logData.flightDepartStateIcon;
        this.flightDepartState = logData.flightDepartState;

        this.bay = logData.bay;
        this.bayColor = logData.bayColor;
        this.belt = logData.belt;
        this.beltColor = logData.beltColor;
        this.gate = logData.gate;
        this.gateColor = logData.gateColor;
        this.etaFormat = logData.etaFormat;
        this.etaFull = logData.etaFull;
        this.etdFormat = logData.etdFormat;
        this.etdFull = logData.etdFull;
        this.onblockFormat = logData.onblockFormat;
        this.onblockFull = logData.onblockFull;
        this.offblockFormat = logData.offblockFormat;
        this.atdFormat = logData.atdFormat;
        this.offblockFull = logData.offblockFull;
        this.changeRibbonVisible = logData.changeRibbonVisible;
        this.tobtFormat = logData.tobtFormat;
        this.pobtFormat = logData.pobtFormat;

        this.tobtFull = logData.tobtFull;
        this.cobtFormat = logData.cobtFormat;
        this.cobtFull = logData.cobtFull;
        this.firstbagFormat = logData.firstbagFormat;
        this.firstbagFull = logData.firstbagFull;
        this.lastbagFormat = logData.lastbagFormat;
        this.lastbagFull = logData.lastbagFull;

        this.alertValue = logData.alertValue;
        this.alertRegionColor = logData.alertRegionColor;
        this.alertImageVisibility = logData.alertImageVisibility;
        this.flagValue = logData.flagValue;
        this.flagIcon = logData.flagIcon;
        this.isFlightMarked = logData.isFlightMarked;

        this.staFormat = logData.staFormat;
        this.ataFormat = logData.ataFormat;
        this.staFull = logData.staFull;
        this.ataFull = logData.ataFull;
        this.stdFormat = logData.stdFormat;
        this.stdFull = logData.stdFull;

        this.totalValue = logData.totalValue;
        this.uniqueValue = logData.uniqueValue;

        this.predOnblockFormat = logData.predOnblockFormat;
        this.predOnblockFull = logData.predOnblockFull;
        this.predLandingFormat = logData.predLandingFormat;
        this.predLandingFull = logData.predLandingFull;

        this.landingFormat = logData.landingFormat;
        this.landingFull = logData.landingFull;

        this.airborneFormat = logData.airborneFormat;
        this.airborneFull = logData.airborneFull;

        this.metarDecodedValue = logData.metarDecodedValue;
        this.metarDecodedVisibility = logData.metarDecodedVisibility;

        this.airlineIata = logData.airlineIata;
        this.aircraftType = logData.aircraftType;

        this.delayCode = logData.delayCode;
        this.rhStateColor = logData.rhStateColor;
        this.rhState = logData.rhState;

        this.taskCount = logData.taskCount;
    }

    public final String getEtdValue() {
        return etdFormat;
    }

    /**
     * Writes the display field etdFormat; setEtdFull writes etdFull separately.
     */
    public final void setEtdValue(String etdValue) {
        this.etdFormat = etdValue;
    }

    public final void setOfblDaysCount(int ofblDaysCount) {
        this.ofblDaysCount = ofblDaysCount;
    }

    public final String getFlightDepartState() {
        return flightDepartState;
    }

    public final String getFlightIcon() {
        return flightIcon;
    }

    public final String getAircraftState() {
        return aircraftState;
    }

    public final String getAirborne() {
        return airborneFormat;
    }

    public final String getStaDaysCount() {
        return staDaysCount;
    }

    public final String getStdDaysCount() {
        return stdDaysCount;
    }

    public final String getFlagValue() {
        return flagValue;
    }

    public final int getMergedLogId() {
        return mergedLogId;
    }

    public final void setCountdown_mins(int countdown) {
        this.countdown_mins = countdown;
    }

    public final int getBayColor() {
        return bayColor;
    }

    public final int getBeltColor() {
        return beltColor;
    }

    public final int getGateColor() {
        return gateColor;
    }

    public final int getAlertRegionColor() { return alertRegionColor; }

    //+ getTasks
    public final String getTaskcompletedValue() {
        // For example, uniqueValue "3" and totalValue "5" give "3/5"; the constructor defaults
        // give "-/-".
        return uniqueValue + "/" + totalValue;
    }

    /**
     * Returns 0 for the "-" placeholder. Otherwise Integer.valueOf throws NumberFormatException on
     * text that is not a decimal integer, and a null uniqueValue throws NullPointerException at
     * equals.
     */
    public final Integer getUniqueCount() {
        if (uniqueValue.equals("-")) {
            return 0;
        } else return Integer.valueOf(uniqueValue);
    }

    /**
     * Only the exact "-/-" placeholder maps to 0. A value such as "4" gives 4, while any other
     * text containing a slash makes parseInt throw NumberFormatException.
     */
    public final Integer getAlertCount() {
        if (alertValue.equals("-/-")) {
            return 0;
        } else return Integer.parseInt(alertValue);
    }

    /**
     * With hasSpace true, returns the stored name unchanged. Otherwise returns the second
     * space-separated token, so "AI 101" gives "101", and a name with no space, or a null name,
     * comes back as is. The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public final String getFlightNameArrival(Boolean hasSpace) {
        if (hasSpace) {
            return flightNameArrival;
        } else if (flightNameArrival != null && flightNameArrival.contains(" ")) {
            return flightNameArrival.split(" ")[1];
        } else return flightNameArrival;
    }


    /**
     * Applies the same rule as getFlightNameArrival. Any exception, such as a null name or a name
     * whose only space is at the end so that split yields one token, is printed and the stored
     * name is returned.
     */
    public final String getFlightNameDeparture(boolean hasSpace) {
        try {
            if (hasSpace) {
                return flightNameDeparture;
            } else {
                if (flightNameDeparture.contains(" ")) {
                    return flightNameDeparture.split(" ")[1];
                }else return flightNameDeparture;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return flightNameDeparture;
        }
    }

    public final void setTrc_status(String trc_status) {
        this.trc_status = trc_status;
    }

    public final void setParkingTag(boolean hasParkingTag) {
        this.hasParkingTag = hasParkingTag;
    }

    public final void setSplit_flight(boolean split_flight) {
        this.split_flight = split_flight;
    }

    public final void setTrc_Split(boolean isTrcSplit) {
        this.isTrcSplit = isTrcSplit;
    }

    public final void setAirborneFull(String airborneSplitTime) {
        this.airborneFull = airborneSplitTime;
    }

    public final void setDelay_code_assigned(ArrayList delay_code_assigned) {
        this.delay_code_assigned = delay_code_assigned;
    }

    public final void setDelay_id_assigned(Integer delay_id_assigned) {
        this.delay_id_assigned = delay_id_assigned;
    }

    /**
     * Writes onblockFormat; ataFormat keeps its old value.
     */
    public final void setAtaValue(String value) {
        this.onblockFormat = value;
    }

    /**
     * Writes offblockFormat; atdFormat keeps its old value.
     */
    public final void setAtdValue(String value) {
        this.offblockFormat = value;
    }

    public final void setBayValue(String value) {
        this.bay = value;
    }

    public final void setBeltValue(String value) {
        this.belt = value;
    }

    public final void setGateValue(String value) {
        this.gate = value;
    }

    public final void setEtaValue(String value) {
        this.etaFormat = value;

    }

    public final void setEtaFull(String etaValue) {
        this.etaFull = etaValue;
    }

    public final void setEtdFull(String etdValue) {
        this.etdFull = etdValue;
    }

    public final void setOnblockFull(String onBlockTime) {
        this.onblockFull = onBlockTime;
    }

    public final void setOffblockFull(String offBlockTime) {
        this.offblockFull = offBlockTime;
    }

    public final void setFirstbagValue(String value) {
        this.firstbagFormat = value;
    }

    public final void setLastbagValue(String value) {
        this.lastbagFormat = value;
    }

    public final void setTobtValue(String value) {
        this.tobtFormat = value;
    }

    public final void setLanding(String landing) {
        this.landingFormat = landing;
    }

    public final void setLandingFull(String landing) {
        this.landingFull = landing;
    }

    public final void setPobtValue(String value) {
        this.pobtFormat = value;
    }

    public final void setBayDeparture(String value) {
        this.bayDeparture = value;
    }

    public final void setCobtValue(String value) {
        this.cobtFormat = value;
    }

    public final void setStdDaysCount(String stdDaysCount) {
        this.stdDaysCount = stdDaysCount;
    }

    public final void setStaDaysCount(String staDaysCount) {
        this.staDaysCount = staDaysCount;
    }

    public final void setOnblDaysCount(int onblDaysCount) {
        this.onblDaysCount = onblDaysCount;
    }

    public final String getAlertValue() {
        return alertValue;
    }

    /**
     * Takes no argument and always stores View.GONE.
     */
    public final void setChangeRibbonVisible() {
        this.changeRibbonVisible = View.GONE;
    }

    public final int getAlertImageVisibility() {
        return alertImageVisibility;
    }

    public final void setSta(String status) {
        this.staFormat = status;
    }

    /**
     * Stores a fixed message and leaves metarDecodedVisibility unchanged.
     */
    public final void setMetarDecodedValue() { this.metarDecodedValue = "Destination un-available"; }

    public final void setStaFull(String staValue) {
        this.staFull = staValue;
    }

    public final void setArdt(Boolean ardt) {
        this.ardt = ardt;
    }

    public final void setStd(String value) {
        this.stdFormat = value;
    }

    public final void setStdFull(String stdValue) {
        this.stdFull = stdValue;
    }


    public final void setAirborne(String status) {
        this.airborneFormat = status;
    }

    public final void setDepartureServiceType(String value) {
        this.departureServiceType = value;
    }

    public final void setDestinationValue(String departureValue) {
        this.flightDestination = departureValue;
    }

    /**
     * Also derives airlineIata: the first token when the number contains a space ("AI 101" gives
     * "AI"), otherwise the first two characters ("6E123" gives "6E"). A null argument throws
     * NullPointerException, and a value with no space that is shorter than two characters makes
     * substring throw.
     */
    public final void setFlightNameArrival(String arrivalNumber) {
        this.flightNameArrival = arrivalNumber;
        if (arrivalNumber.contains(" ")) {
            this.airlineIata = arrivalNumber.split(" ")[0];
        } else this.airlineIata = arrivalNumber.substring(0, 2);
    }

    public final void setVia(String viaValue) {
        this.via = viaValue;
    }

    /**
     * Stores into regidValue; the separate airline field is left untouched despite the parameter
     * name.
     */
    public final void setRegidValue(String airline) {
        this.regidValue = airline;
    }

    public final void setBayrotation(String rotation) {
        this.rotation = rotation;
    }

    public final void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public final void setArrivalServiceType(String value) {
        this.arrivalServiceType = value;
    }

    public final void setBayLatlng(String value) {
        this.bayLatlng = value;
    }

    public final void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public final void setTurnaroundOperations(JSONObject json) {
        this.turnaroundOperations = json;
    }

    /**
     * Stores into ealType even though the parameter is named atdValue.
     */
    public final void setEalType(String atdValue) {
        this.ealType=atdValue;
    }

    /**
     * Writes fields in a sequence that differs from their declaration order; for example,
     * offblockFormat, atdFormat and then offblockFull. Adding or moving a field here means
     * changing ChatGroupsCreator at the same position. isExpand, delay_code_assigned,
     * turnaroundOperations and ais_group_id are not written, so a rebuilt instance cannot get them
     * from the parcel. Booleans go out as single bytes, 1 or 0.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mergedLogId);
        parcel.writeInt(arrivalId);
        parcel.writeString(serviceType);
        parcel.writeString(flightType);
        parcel.writeString(departure_id);
        parcel.writeInt(gmrpk);
        // presence flag followed by the value
        if (delay_id_assigned == null) {
            parcel.writeByte((byte) 0);
        } else {
            // For example, an id of 7 goes out as byte 1 followed by int 7, while null writes only
            // byte 0, so the reader must check the byte before reading an int.
            parcel.writeByte((byte) 1);
            parcel.writeInt(delay_id_assigned);
        }
        parcel.writeString(flightIcon);
        parcel.writeString(airline);
        parcel.writeString(rotation);
        parcel.writeString(regidValue);
        parcel.writeString(flightNameArrival);
        parcel.writeString(flightNameDeparture);
        parcel.writeString(ealType);
        parcel.writeString(flightSource);
        parcel.writeString(flightDestination);
        parcel.writeString(via);
        parcel.writeString(aircraftStateIcon);
        parcel.writeString(aircraftState);
        parcel.writeString(flightDepartStateIcon);
        parcel.writeString(flightDepartState);
        parcel.writeString(bay);
        parcel.writeInt(bayColor);
        parcel.writeString(belt);
        parcel.writeInt(beltColor);
        parcel.writeString(gate);
        parcel.writeInt(gateColor);
        parcel.writeString(etaFormat);
        parcel.writeString(etaFull);
        parcel.writeString(etdFormat);
        parcel.writeString(etdFull);
        parcel.writeString(onblockFormat);
        parcel.writeString(onblockFull);
        parcel.writeString(offblockFormat);
        parcel.writeString(atdFormat);
        parcel.writeString(offblockFull);
        parcel.writeInt(changeRibbonVisible);
        parcel.writeString(tobtFormat);
        parcel.writeString(pobtFormat);
        parcel.writeString(bayDeparture);
        parcel.writeString(tobtFull);
        parcel.writeString(cobtFormat);
        parcel.writeString(cobtFull);
        parcel.writeString(firstbagFormat);
        parcel.writeString(firstbagFull);
        parcel.writeString(lastbagFormat);
        parcel.writeString(lastbagFull);
        parcel.writeString(alertValue);
        parcel.writeInt(alertRegionColor);
        parcel.writeInt(alertImageVisibility);
        parcel.writeString(flagValue);
        parcel.writeString(flagIcon);
        parcel.writeByte((byte) (isFlightMarked ? 1 : 0));
        parcel.writeString(bodyType);
        parcel.writeString(staFormat);
        parcel.writeString(ataFormat);
        parcel.writeString(staFull);
        parcel.writeString(ataFull);
        parcel.writeString(stdFormat);
        parcel.writeString(stdFull);
        parcel.writeString(totalValue);
        parcel.writeString(uniqueValue);
        parcel.writeString(predOnblockFormat);
        parcel.writeString(predOnblockFull);
        parcel.writeString(predLandingFormat);
        parcel.writeString(predLandingFull);
        parcel.writeString(landingFormat);
        parcel.writeString(landingFull);
        parcel.writeString(airborneFormat);
        parcel.writeString(airborneFull);
        parcel.writeString(metarDecodedValue);
        parcel.writeInt(metarDecodedVisibility);
        parcel.writeString(airlineIata);
        parcel.writeString(aircraftType);
        parcel.writeString(arrivalServiceType);
        parcel.writeString(departureServiceType);
        parcel.writeInt(onblDaysCount);
        parcel.writeInt(ofblDaysCount);
        parcel.writeString(bayLatlng);
        parcel.writeByte((byte) (split_flight ? 1 : 0));
        parcel.writeString(flightRoutingKey);
        parcel.writeString(departureTime);
        parcel.writeString(stdDaysCount);
        parcel.writeString(staDaysCount);
        parcel.writeString(paxArrival);
        parcel.writeString(paxDep);
        parcel.writeString(transitPax);
        parcel.writeString(bagLoadArr);
        parcel.writeString(bagLoadDep);
        parcel.writeString(CargoLoad);
        parcel.writeString(trc_status);
        parcel.writeByte((byte) (isTrcSplit ? 1 : 0));
        parcel.writeByte((byte) (hasParkingTag ? 1 : 0));
        // writeStringList receives the raw list unchecked, so each element must be a String.
        parcel.writeStringList(delayCode);
        parcel.writeInt(rhStateColor);
        parcel.writeString(rhState);
        parcel.writeString(cargoWt);
        parcel.writeString(cargoPieces);
        parcel.writeStringList(categoryKeys);
        parcel.writeString(taskCount);
        parcel.writeInt(countdown_mins);
        parcel.writeString(markedComment);
        parcel.writeString(markedRemarks);
        // 0 = null, 1 = true, 2 = false
        if (ardt == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) (ardt ? 1 : 2));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /** Ground-handler group id sent with delay codes; null when the flight has none. */
    public String ais_group_id;
}
