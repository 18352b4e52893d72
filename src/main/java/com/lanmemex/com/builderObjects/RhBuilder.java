/*
 * Holds lists, a serial number, two flags, an arrival id and a message as public fields that
 * callers set and read directly. It has an empty constructor and one that fills a new instance
 * from an existing one.
 */
package com.lanmemex.com.builderObjects;

import java.util.ArrayList;

public final class RhBuilder {
    public ArrayList manualList;
    public ArrayList cargoList;
    public ArrayList arrCargoList;
    public ArrayList depCcargoList;
    public ArrayList automatedList;
    public ArrayList delayCodesList;
    public ArrayList roList;
    public ArrayList dmList;
    public String serialNumber;
    public ArrayList arrivalManualList;
    public ArrayList departureManualList;
    public ArrayList dmListArrival;
    public ArrayList dmListDeparture;
    public ArrayList rsListArrival;
    public ArrayList rsListDeparture;
    public boolean isRhFormValid;
    public boolean adsActivities;
    public int arrivalId;
    public String rhMessage;
    public ArrayList acList;


    /**
     * Leaves every list and string null, the flags false and arrivalId 0 until callers assign
     * them.
     */
    public RhBuilder(){

    }

    /**
     * Fields are assigned, not cloned: each list field of the new builder refers to a list object
     * of the source, so adding to one list shows in both builders.
     */
    public RhBuilder(RhBuilder rhBuilder){
        this.manualList = rhBuilder.manualList;
        this.cargoList = rhBuilder.departureManualList;
        this.arrCargoList= rhBuilder.depCcargoList;
        this.depCcargoList= rhBuilder.arrivalManualList;
        this.automatedList= rhBuilder.automatedList;
        this.delayCodesList= rhBuilder.delayCodesList;
        this.roList= rhBuilder.roList;
        this.dmList=rhBuilder.dmList;
        this.serialNumber = rhBuilder.serialNumber;
        this.arrivalManualList = rhBuilder.cargoList;
        this.departureManualList = rhBuilder.arrCargoList;
        this.dmListArrival = rhBuilder.dmListArrival;
        this.dmListDeparture = rhBuilder.dmListDeparture;
        this.rsListArrival = rhBuilder.rsListArrival;
        this.rsListDeparture = rhBuilder.rsListDeparture;
        this.isRhFormValid=rhBuilder.isRhFormValid;
        this.adsActivities=rhBuilder.adsActivities;
        this.arrivalId=rhBuilder.arrivalId;
        this.rhMessage=rhBuilder.rhMessage;
        this.acList=rhBuilder.acList;
    }
}
