package com.lanmemex.com.customObjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of the app's parcelable models, chosen by kind: 21 rebuilds a ChatGroups card in
 * the order ChatGroups.writeToParcel writes it.
 */
public final class ChatGroupsCreator implements Parcelable.Creator<ChatGroups> {
    public final int kind;

    public ChatGroupsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ChatGroups createFromParcel(Parcel parcel) {
        ChatGroups group = new ChatGroups();
        group.mergedLogId = parcel.readInt();
        group.arrivalId = parcel.readInt();
        group.serviceType = parcel.readString();
        group.flightType = parcel.readString();
        group.departure_id = parcel.readString();
        group.gmrpk = parcel.readInt();
        group.delay_id_assigned = parcel.readByte() == 0 ? null : parcel.readInt();
        group.flightIcon = parcel.readString();
        group.airline = parcel.readString();
        group.rotation = parcel.readString();
        group.regidValue = parcel.readString();
        group.flightNameArrival = parcel.readString();
        group.flightNameDeparture = parcel.readString();
        group.ealType = parcel.readString();
        group.flightSource = parcel.readString();
        group.flightDestination = parcel.readString();
        group.via = parcel.readString();
        group.aircraftStateIcon = parcel.readString();
        group.aircraftState = parcel.readString();
        group.flightDepartStateIcon = parcel.readString();
        group.flightDepartState = parcel.readString();
        group.bay = parcel.readString();
        group.bayColor = parcel.readInt();
        group.belt = parcel.readString();
        group.beltColor = parcel.readInt();
        group.gate = parcel.readString();
        group.gateColor = parcel.readInt();
        group.etaFormat = parcel.readString();
        group.etaFull = parcel.readString();
        group.etdFormat = parcel.readString();
        group.etdFull = parcel.readString();
        group.onblockFormat = parcel.readString();
        group.onblockFull = parcel.readString();
        group.offblockFormat = parcel.readString();
        group.atdFormat = parcel.readString();
        group.offblockFull = parcel.readString();
        group.changeRibbonVisible = parcel.readInt();
        group.tobtFormat = parcel.readString();
        group.pobtFormat = parcel.readString();
        group.bayDeparture = parcel.readString();
        group.tobtFull = parcel.readString();
        group.cobtFormat = parcel.readString();
        group.cobtFull = parcel.readString();
        group.firstbagFormat = parcel.readString();
        group.firstbagFull = parcel.readString();
        group.lastbagFormat = parcel.readString();
        group.lastbagFull = parcel.readString();
        group.alertValue = parcel.readString();
        group.alertRegionColor = parcel.readInt();
        group.alertImageVisibility = parcel.readInt();
        group.flagValue = parcel.readString();
        group.flagIcon = parcel.readString();
        group.isFlightMarked = parcel.readByte() != 0;
        group.bodyType = parcel.readString();
        group.staFormat = parcel.readString();
        group.ataFormat = parcel.readString();
        group.staFull = parcel.readString();
        group.ataFull = parcel.readString();
        group.stdFormat = parcel.readString();
        group.stdFull = parcel.readString();
        group.totalValue = parcel.readString();
        group.uniqueValue = parcel.readString();
        group.predOnblockFormat = parcel.readString();
        group.predOnblockFull = parcel.readString();
        group.predLandingFormat = parcel.readString();
        group.predLandingFull = parcel.readString();
        group.landingFormat = parcel.readString();
        group.landingFull = parcel.readString();
        group.airborneFormat = parcel.readString();
        group.airborneFull = parcel.readString();
        group.metarDecodedValue = parcel.readString();
        group.metarDecodedVisibility = parcel.readInt();
        group.airlineIata = parcel.readString();
        group.aircraftType = parcel.readString();
        group.arrivalServiceType = parcel.readString();
        group.departureServiceType = parcel.readString();
        group.onblDaysCount = parcel.readInt();
        group.ofblDaysCount = parcel.readInt();
        group.bayLatlng = parcel.readString();
        group.split_flight = parcel.readByte() != 0;
        group.flightRoutingKey = parcel.readString();
        group.departureTime = parcel.readString();
        group.stdDaysCount = parcel.readString();
        group.staDaysCount = parcel.readString();
        group.paxArrival = parcel.readString();
        group.paxDep = parcel.readString();
        group.transitPax = parcel.readString();
        group.bagLoadArr = parcel.readString();
        group.bagLoadDep = parcel.readString();
        group.CargoLoad = parcel.readString();
        group.trc_status = parcel.readString();
        group.isTrcSplit = parcel.readByte() != 0;
        group.hasParkingTag = parcel.readByte() != 0;
        group.delayCode = parcel.createStringArrayList();
        group.rhStateColor = parcel.readInt();
        group.rhState = parcel.readString();
        group.cargoWt = parcel.readString();
        group.cargoPieces = parcel.readString();
        group.categoryKeys = parcel.createStringArrayList();
        group.taskCount = parcel.readString();
        group.countdown_mins = parcel.readInt();
        group.markedComment = parcel.readString();
        group.markedRemarks = parcel.readString();
        byte ardt = parcel.readByte();
        group.ardt = ardt == 0 ? null : ardt == 1;
        return group;
    }

    @Override
    public ChatGroups[] newArray(int size) {
        return new ChatGroups[size];
    }
}
