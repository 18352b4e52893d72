package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to every view on this turnaround screen, so callers need no repeated
 * view lookups. Each EditText is paired with a TextView of the same name plus "Tv". The one
 * exception is holdOpen, whose label is holdsOpenTv.
 */
public final class AiraisaTrunaroundActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText LIRCaptainFinal;

  @NonNull
  public final TextView LIRCaptainFinalTv;

  @NonNull
  public final EditText LIRCaptainInitial;

  @NonNull
  public final TextView LIRCaptainInitialTv;

  @NonNull
  public final EditText aerobridgeAligned;

  @NonNull
  public final TextView aerobridgeAlignedTv;

  @NonNull
  public final EditText aerobridgeRemoved;

  @NonNull
  public final TextView aerobridgeRemovedTv;

  @NonNull
  public final EditText baggageLoadingEnd;

  @NonNull
  public final TextView baggageLoadingEndTv;

  @NonNull
  public final EditText boardingGateClose;

  @NonNull
  public final TextView boardingGateCloseTv;

  @NonNull
  public final EditText boardingGateOpen;

  @NonNull
  public final TextView boardingGateOpenTv;

  @NonNull
  public final EditText cabinCleaningStaff;

  @NonNull
  public final TextView cabinCleaningStaffTv;

  @NonNull
  public final EditText cabinCleaningTruck;

  @NonNull
  public final TextView cabinCleaningTruckTv;

  @NonNull
  public final EditText cateringTruckAligned;

  @NonNull
  public final TextView cateringTruckAlignedTv;

  @NonNull
  public final EditText cateringTruckRemoved;

  @NonNull
  public final TextView cateringTruckRemovedTv;

  @NonNull
  public final EditText chocksOff;

  @NonNull
  public final TextView chocksOffTv;

  @NonNull
  public final EditText chocksOn;

  @NonNull
  public final TextView chocksOnTv;

  @NonNull
  public final EditText doorClosed;

  @NonNull
  public final TextView doorClosedTv;

  @NonNull
  public final EditText doorOpen;

  @NonNull
  public final TextView doorOpenTv;

  @NonNull
  public final EditText engineerWalkaround;

  @NonNull
  public final TextView engineerWalkaroundTv;

  @NonNull
  public final EditText fuelingTruckAtBay;

  @NonNull
  public final TextView fuelingTruckAtBayTv;

  @NonNull
  public final EditText guestBoardFirst;

  @NonNull
  public final TextView guestBoardFirstTv;

  @NonNull
  public final EditText guestBoardLast;

  @NonNull
  public final TextView guestBoardLastTv;

  @NonNull
  public final EditText guestDisembarkFirst;

  @NonNull
  public final TextView guestDisembarkFirstTv;

  @NonNull
  public final EditText guestDisembarkLast;

  @NonNull
  public final TextView guestDisembarkLastTv;

  @NonNull
  public final EditText holdClose;

  @NonNull
  public final TextView holdCloseTv;

  @NonNull
  public final EditText holdOpen;

  @NonNull
  public final TextView holdsOpenTv;

  @NonNull
  public final EditText loadingStart;

  @NonNull
  public final TextView loadingStartTv;

  @NonNull
  public final EditText offloadingEnd;

  @NonNull
  public final TextView offloadingEndTv;

  @NonNull
  public final EditText offloadingStart;

  @NonNull
  public final TextView offloadingStartTv;

  @NonNull
  public final EditText pushbackEnd;

  @NonNull
  public final TextView pushbackEndTv;

  @NonNull
  public final EditText pushbackStart;

  @NonNull
  public final TextView pushbackStartTv;

  /**
   * signatureHint has no EditText partner, unlike the fields around it.
   */
  @NonNull
  public final TextView signatureHint;

  @NonNull
  public final EditText stepLadderAligned;

  @NonNull
  public final TextView stepLadderAlignedTv;

  @NonNull
  public final EditText stepLadderRemoved;

  @NonNull
  public final TextView stepLadderRemovedTv;

  @NonNull
  public final EditText techFuelLog;

  @NonNull
  public final TextView techFuelLogTv;

  @NonNull
  public final EditText tickerRelease;

  @NonNull
  public final TextView tickerReleaseTv;

  @NonNull
  public final EditText toiletServiceAtBay;

  @NonNull
  public final TextView toiletServiceAtBayTv;

  /**
   * turnAroundImagesRecyclerView and turnAroundSings are separate RecyclerViews. Each shows
   * nothing until it has its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView turnAroundImagesRecyclerView;

  @NonNull
  public final RecyclerView turnAroundSings;

  /**
   * turnSignatureButton is typed as a TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView turnSignatureButton;

  @NonNull
  public final EditText waterServiceAtBay;

  @NonNull
  public final TextView waterServiceAtBayTv;

  /**
   * Arguments are positional, and dozens of them share the EditText or TextView type. Swapping two
   * of the same type still compiles but binds the wrong view, so keep the order matched to the
   * fields. Every argument is marked non-null and is stored as given, without checks.
   */
  public AiraisaTrunaroundActivityLayoutBinding(@NonNull ScrollView rootView,
      @NonNull EditText LIRCaptainFinal, @NonNull TextView LIRCaptainFinalTv,
      @NonNull EditText LIRCaptainInitial, @NonNull TextView LIRCaptainInitialTv,
      @NonNull EditText aerobridgeAligned, @NonNull TextView aerobridgeAlignedTv,
      @NonNull EditText aerobridgeRemoved, @NonNull TextView aerobridgeRemovedTv,
      @NonNull EditText baggageLoadingEnd, @NonNull TextView baggageLoadingEndTv,
      @NonNull EditText boardingGateClose, @NonNull TextView boardingGateCloseTv,
      @NonNull EditText boardingGateOpen, @NonNull TextView boardingGateOpenTv,
      @NonNull EditText cabinCleaningStaff, @NonNull TextView cabinCleaningStaffTv,
      @NonNull EditText cabinCleaningTruck, @NonNull TextView cabinCleaningTruckTv,
      @NonNull EditText cateringTruckAligned, @NonNull TextView cateringTruckAlignedTv,
      @NonNull EditText cateringTruckRemoved, @NonNull TextView cateringTruckRemovedTv,
      @NonNull EditText chocksOff, @NonNull TextView chocksOffTv, @NonNull EditText chocksOn,
      @NonNull TextView chocksOnTv, @NonNull EditText doorClosed, @NonNull TextView doorClosedTv,
      @NonNull EditText doorOpen, @NonNull TextView doorOpenTv,
      @NonNull EditText engineerWalkaround, @NonNull TextView engineerWalkaroundTv,
      @NonNull EditText fuelingTruckAtBay, @NonNull TextView fuelingTruckAtBayTv,
      @NonNull EditText guestBoardFirst, @NonNull TextView guestBoardFirstTv,
      @NonNull EditText guestBoardLast, @NonNull TextView guestBoardLastTv,
      @NonNull EditText guestDisembarkFirst, @NonNull TextView guestDisembarkFirstTv,
      @NonNull EditText guestDisembarkLast, @NonNull TextView guestDisembarkLastTv,
      @NonNull EditText holdClose, @NonNull TextView holdCloseTv, @NonNull EditText holdOpen,
      @NonNull TextView holdsOpenTv, @NonNull EditText loadingStart,
      @NonNull TextView loadingStartTv, @NonNull EditText offloadingEnd,
      @NonNull TextView offloadingEndTv, @NonNull EditText offloadingStart,
      @NonNull TextView offloadingStartTv, @NonNull EditText pushbackEnd,
      @NonNull TextView pushbackEndTv, @NonNull EditText pushbackStart,
      @NonNull TextView pushbackStartTv, @NonNull TextView signatureHint,
      @NonNull EditText stepLadderAligned, @NonNull TextView stepLadderAlignedTv,
      @NonNull EditText stepLadderRemoved, @NonNull TextView stepLadderRemovedTv,
      @NonNull EditText techFuelLog, @NonNull TextView techFuelLogTv,
      @NonNull EditText tickerRelease, @NonNull TextView tickerReleaseTv,
      @NonNull EditText toiletServiceAtBay, @NonNull TextView toiletServiceAtBayTv,
      @NonNull RecyclerView turnAroundImagesRecyclerView,
      @NonNull RecyclerView turnAroundSings, @NonNull TextView turnSignatureButton,
      @NonNull EditText waterServiceAtBay, @NonNull TextView waterServiceAtBayTv) {
    // Each final field must be assigned exactly once here. A new field needs both a parameter and
    // an assignment, or the class will not compile.
    this.rootView = rootView;
    this.LIRCaptainFinal = LIRCaptainFinal;
    this.LIRCaptainFinalTv = LIRCaptainFinalTv;
    this.LIRCaptainInitial = LIRCaptainInitial;
    this.LIRCaptainInitialTv = LIRCaptainInitialTv;
    this.aerobridgeAligned = aerobridgeAligned;
    this.aerobridgeAlignedTv = aerobridgeAlignedTv;
    this.aerobridgeRemoved = aerobridgeRemoved;
    this.aerobridgeRemovedTv = aerobridgeRemovedTv;
    this.baggageLoadingEnd = baggageLoadingEnd;
    this.baggageLoadingEndTv = baggageLoadingEndTv;
    this.boardingGateClose = boardingGateClose;
    this.boardingGateCloseTv = boardingGateCloseTv;
    this.boardingGateOpen = boardingGateOpen;
    this.boardingGateOpenTv = boardingGateOpenTv;
    this.cabinCleaningStaff = cabinCleaningStaff;
    this.cabinCleaningStaffTv = cabinCleaningStaffTv;
    this.cabinCleaningTruck = cabinCleaningTruck;
    this.cabinCleaningTruckTv = cabinCleaningTruckTv;
    this.cateringTruckAligned = cateringTruckAligned;
    this.cateringTruckAlignedTv = cateringTruckAlignedTv;
    this.cateringTruckRemoved = cateringTruckRemoved;
    this.cateringTruckRemovedTv = cateringTruckRemovedTv;
    this.chocksOff = chocksOff;
    this.chocksOffTv = chocksOffTv;
    this.chocksOn = chocksOn;
    this.chocksOnTv = chocksOnTv;
    this.doorClosed = doorClosed;
    this.doorClosedTv = doorClosedTv;
    this.doorOpen = doorOpen;
    this.doorOpenTv = doorOpenTv;
    this.engineerWalkaround = engineerWalkaround;
    this.engineerWalkaroundTv = engineerWalkaroundTv;
    this.fuelingTruckAtBay = fuelingTruckAtBay;
    this.fuelingTruckAtBayTv = fuelingTruckAtBayTv;
    this.guestBoardFirst = guestBoardFirst;
    this.guestBoardFirstTv = guestBoardFirstTv;
    this.guestBoardLast = guestBoardLast;
    this.guestBoardLastTv = guestBoardLastTv;
    this.guestDisembarkFirst = guestDisembarkFirst;
    this.guestDisembarkFirstTv = guestDisembarkFirstTv;
    this.guestDisembarkLast = guestDisembarkLast;
    this.guestDisembarkLastTv = guestDisembarkLastTv;
    this.holdClose = holdClose;
    this.holdCloseTv = holdCloseTv;
    // The label for holdOpen is stored as holdsOpenTv, not holdOpenTv, so code searching for the
    // usual name will miss it.
    this.holdOpen = holdOpen;
    this.holdsOpenTv = holdsOpenTv;
    this.loadingStart = loadingStart;
    this.loadingStartTv = loadingStartTv;
    this.offloadingEnd = offloadingEnd;
    this.offloadingEndTv = offloadingEndTv;
    this.offloadingStart = offloadingStart;
    this.offloadingStartTv = offloadingStartTv;
    this.pushbackEnd = pushbackEnd;
    this.pushbackEndTv = pushbackEndTv;
    this.pushbackStart = pushbackStart;
    this.pushbackStartTv = pushbackStartTv;
    this.signatureHint = signatureHint;
    this.stepLadderAligned = stepLadderAligned;
    this.stepLadderAlignedTv = stepLadderAlignedTv;
    this.stepLadderRemoved = stepLadderRemoved;
    this.stepLadderRemovedTv = stepLadderRemovedTv;
    this.techFuelLog = techFuelLog;
    this.techFuelLogTv = techFuelLogTv;
    this.tickerRelease = tickerRelease;
    this.tickerReleaseTv = tickerReleaseTv;
    this.toiletServiceAtBay = toiletServiceAtBay;
    this.toiletServiceAtBayTv = toiletServiceAtBayTv;
    this.turnAroundImagesRecyclerView = turnAroundImagesRecyclerView;
    this.turnAroundSings = turnAroundSings;
    this.turnSignatureButton = turnSignatureButton;
    this.waterServiceAtBay = waterServiceAtBay;
    this.waterServiceAtBayTv = waterServiceAtBayTv;
  }

  /**
   * Always returns the ScrollView passed to the constructor. The binding holds no other state.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
