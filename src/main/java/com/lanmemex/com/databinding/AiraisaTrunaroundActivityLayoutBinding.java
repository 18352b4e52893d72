/*
 * Holds typed references to the id-bearing views of one layout, so callers read and fill its
 * fields without their own findViewById calls. A caller gets an instance from inflate, which
 * builds the tree from the layout resource and passes the root to bind, or calls bind directly on
 * a tree it already has. bind looks up each required id in a fixed sequence. It then either hands
 * all the views to the constructor or throws an exception naming the first id it could not find,
 * so a returned binding never holds a null field. getRoot returns the top ScrollView, which the
 * caller attaches to a window or parent.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Immutable holder: every field is final and set once by the constructor, and bind is the only
 * shown caller of that constructor. Adding a view to the layout therefore needs four edits kept in
 * the same order: a field, a constructor parameter, an assignment and a lookup in bind.
 */
public final class AiraisaTrunaroundActivityLayoutBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it receives to ScrollView, so the layout's root element
   * must be a ScrollView, or bind fails with ClassCastException even after every child lookup has
   * passed.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Most entries come in pairs: an EditText and a TextView whose name is the same stem plus Tv.
   * Each is looked up by its own id of the same name, so renaming one half of a pair in the layout
   * breaks bind for that half only.
   */
  @NonNull
  public final EditText LIRCaptainFinal;

  /**
   * Paired label for LIRCaptainFinal. Like every field here it is required, and a layout without
   * it makes bind throw.
   */
  @NonNull
  public final TextView LIRCaptainFinalTv;

  @NonNull
  public final EditText LIRCaptainInitial;

  @NonNull
  public final TextView LIRCaptainInitialTv;

  /**
   * Each pair is stored independently. Nothing in this class connects an EditText to its Tv
   * partner, so any link between their contents is up to the caller.
   */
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

  /**
   * chocksOff and chocksOn are stored as two separate EditText/TextView pairs with separate ids.
   * Their order here follows the alphabetical order of the names, not any order of use.
   */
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

  /**
   * holdOpen's partner TextView is held under holdsOpenTv, which is not the holdOpen stem plus Tv.
   * bind looks it up as R.id.holdsOpenTv, so the layout id must carry that exact spelling.
   */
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
   * signatureHint has no EditText partner. It is a plain TextView and is as required as the pairs
   * are.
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
   * The two RecyclerViews are only stored here. A RecyclerView with no layout manager or adapter
   * shows nothing, so the caller must set both before the lists appear.
   */
  @NonNull
  public final RecyclerView turnAroundImagesRecyclerView;

  /**
   * turnAroundSings is used exactly as named: field, parameter and id all share this spelling, and
   * changing one without the others breaks either compilation or bind.
   */
  @NonNull
  public final RecyclerView turnAroundSings;

  /**
   * A TextView, not a Button, so any click behaviour comes from a listener the caller sets on it.
   */
  @NonNull
  public final TextView turnSignatureButton;

  @NonNull
  public final EditText waterServiceAtBay;

  @NonNull
  public final TextView waterServiceAtBayTv;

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
    // Plain field stores in parameter order. The views themselves are not touched, so constructing
    // a binding changes nothing in the tree.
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
   * Returns the ScrollView stored at construction, the same object on every call. It is the view
   * to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. Without a parent to build layout params from, LayoutInflater drops
   * the root element's layout_ attributes, and the caller must attach getRoot itself.
   */
  @NonNull
  public static AiraisaTrunaroundActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. attachToParent true needs a non-null parent, because addView
   * is then called on it.
   */
  @NonNull
  public static AiraisaTrunaroundActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot false lets LayoutInflater build layout params
    // that suit the parent's type, yet still return the new root. With true it would return the
    // parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.airaisa_trunaround_activity_layout, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated ScrollView rather than
    // at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id makes bind throw here, so a layout edit that drops or renames an id fails at
    // inflation rather than later when a field is used.
    return bind(root);
  }

  /**
   * Finds every required id below rootView and returns a binding only if all of them exist. It
   * works on any tree whose ids and root type match, whether that tree came from inflate or was
   * inflated elsewhere.
   */
  @NonNull
  public static AiraisaTrunaroundActivityLayoutBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the id that was not
    // found. The return inside is reached only when all lookups succeed, so the code after the
    // block runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so the error path reports the lookup that just failed
      // and not an earlier one.
      id = R.id.LIRCaptainFinal;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when it finds no match. A view of another type under this id
      // fails the assignment with ClassCastException instead of yielding null.
      EditText LIRCaptainFinal = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in one fixed sequence. If chocksOff and doorOpen were both absent, chocksOff
      // is checked first, so the exception names chocksOff and doorOpen is never reached.
      if (LIRCaptainFinal == null) {
        break missingId;
      }

      // Same check for the partner TextView. An EditText that is present with its label missing
      // still fails the whole bind.
      id = R.id.LIRCaptainFinalTv;
      TextView LIRCaptainFinalTv = ViewBindings.findChildViewById(rootView, id);
      if (LIRCaptainFinalTv == null) {
        break missingId;
      }

      id = R.id.LIRCaptainInitial;
      EditText LIRCaptainInitial = ViewBindings.findChildViewById(rootView, id);
      if (LIRCaptainInitial == null) {
        break missingId;
      }

      id = R.id.LIRCaptainInitialTv;
      TextView LIRCaptainInitialTv = ViewBindings.findChildViewById(rootView, id);
      if (LIRCaptainInitialTv == null) {
        break missingId;
      }

      // Names that start in capitals, such as LIRCaptainFinal, come before the lowercase ones,
      // following the alphabetical order of the field list.
      id = R.id.aerobridgeAligned;
      EditText aerobridgeAligned = ViewBindings.findChildViewById(rootView, id);
      if (aerobridgeAligned == null) {
        break missingId;
      }

      id = R.id.aerobridgeAlignedTv;
      TextView aerobridgeAlignedTv = ViewBindings.findChildViewById(rootView, id);
      if (aerobridgeAlignedTv == null) {
        break missingId;
      }

      id = R.id.aerobridgeRemoved;
      EditText aerobridgeRemoved = ViewBindings.findChildViewById(rootView, id);
      if (aerobridgeRemoved == null) {
        break missingId;
      }

      id = R.id.aerobridgeRemovedTv;
      TextView aerobridgeRemovedTv = ViewBindings.findChildViewById(rootView, id);
      if (aerobridgeRemovedTv == null) {
        break missingId;
      }

      id = R.id.baggageLoadingEnd;
      EditText baggageLoadingEnd = ViewBindings.findChildViewById(rootView, id);
      if (baggageLoadingEnd == null) {
        break missingId;
      }

      id = R.id.baggageLoadingEndTv;
      TextView baggageLoadingEndTv = ViewBindings.findChildViewById(rootView, id);
      if (baggageLoadingEndTv == null) {
        break missingId;
      }

      id = R.id.boardingGateClose;
      EditText boardingGateClose = ViewBindings.findChildViewById(rootView, id);
      if (boardingGateClose == null) {
        break missingId;
      }

      id = R.id.boardingGateCloseTv;
      TextView boardingGateCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (boardingGateCloseTv == null) {
        break missingId;
      }

      id = R.id.boardingGateOpen;
      EditText boardingGateOpen = ViewBindings.findChildViewById(rootView, id);
      if (boardingGateOpen == null) {
        break missingId;
      }

      id = R.id.boardingGateOpenTv;
      TextView boardingGateOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (boardingGateOpenTv == null) {
        break missingId;
      }

      id = R.id.cabinCleaningStaff;
      EditText cabinCleaningStaff = ViewBindings.findChildViewById(rootView, id);
      if (cabinCleaningStaff == null) {
        break missingId;
      }

      id = R.id.cabinCleaningStaffTv;
      TextView cabinCleaningStaffTv = ViewBindings.findChildViewById(rootView, id);
      if (cabinCleaningStaffTv == null) {
        break missingId;
      }

      id = R.id.cabinCleaningTruck;
      EditText cabinCleaningTruck = ViewBindings.findChildViewById(rootView, id);
      if (cabinCleaningTruck == null) {
        break missingId;
      }

      id = R.id.cabinCleaningTruckTv;
      TextView cabinCleaningTruckTv = ViewBindings.findChildViewById(rootView, id);
      if (cabinCleaningTruckTv == null) {
        break missingId;
      }

      id = R.id.cateringTruckAligned;
      EditText cateringTruckAligned = ViewBindings.findChildViewById(rootView, id);
      if (cateringTruckAligned == null) {
        break missingId;
      }

      id = R.id.cateringTruckAlignedTv;
      TextView cateringTruckAlignedTv = ViewBindings.findChildViewById(rootView, id);
      if (cateringTruckAlignedTv == null) {
        break missingId;
      }

      id = R.id.cateringTruckRemoved;
      EditText cateringTruckRemoved = ViewBindings.findChildViewById(rootView, id);
      if (cateringTruckRemoved == null) {
        break missingId;
      }

      id = R.id.cateringTruckRemovedTv;
      TextView cateringTruckRemovedTv = ViewBindings.findChildViewById(rootView, id);
      if (cateringTruckRemovedTv == null) {
        break missingId;
      }

      id = R.id.chocksOff;
      EditText chocksOff = ViewBindings.findChildViewById(rootView, id);
      if (chocksOff == null) {
        break missingId;
      }

      id = R.id.chocksOffTv;
      TextView chocksOffTv = ViewBindings.findChildViewById(rootView, id);
      if (chocksOffTv == null) {
        break missingId;
      }

      // Duplicate ids are not detected. If the layout used R.id.chocksOn twice, the first match in
      // child order would be bound and the other ignored.
      id = R.id.chocksOn;
      EditText chocksOn = ViewBindings.findChildViewById(rootView, id);
      if (chocksOn == null) {
        break missingId;
      }

      id = R.id.chocksOnTv;
      TextView chocksOnTv = ViewBindings.findChildViewById(rootView, id);
      if (chocksOnTv == null) {
        break missingId;
      }

      id = R.id.doorClosed;
      EditText doorClosed = ViewBindings.findChildViewById(rootView, id);
      if (doorClosed == null) {
        break missingId;
      }

      id = R.id.doorClosedTv;
      TextView doorClosedTv = ViewBindings.findChildViewById(rootView, id);
      if (doorClosedTv == null) {
        break missingId;
      }

      id = R.id.doorOpen;
      EditText doorOpen = ViewBindings.findChildViewById(rootView, id);
      if (doorOpen == null) {
        break missingId;
      }

      id = R.id.doorOpenTv;
      TextView doorOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (doorOpenTv == null) {
        break missingId;
      }

      id = R.id.engineerWalkaround;
      EditText engineerWalkaround = ViewBindings.findChildViewById(rootView, id);
      if (engineerWalkaround == null) {
        break missingId;
      }

      id = R.id.engineerWalkaroundTv;
      TextView engineerWalkaroundTv = ViewBindings.findChildViewById(rootView, id);
      if (engineerWalkaroundTv == null) {
        break missingId;
      }

      id = R.id.fuelingTruckAtBay;
      EditText fuelingTruckAtBay = ViewBindings.findChildViewById(rootView, id);
      if (fuelingTruckAtBay == null) {
        break missingId;
      }

      id = R.id.fuelingTruckAtBayTv;
      TextView fuelingTruckAtBayTv = ViewBindings.findChildViewById(rootView, id);
      if (fuelingTruckAtBayTv == null) {
        break missingId;
      }

      id = R.id.guestBoardFirst;
      EditText guestBoardFirst = ViewBindings.findChildViewById(rootView, id);
      if (guestBoardFirst == null) {
        break missingId;
      }

      id = R.id.guestBoardFirstTv;
      TextView guestBoardFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (guestBoardFirstTv == null) {
        break missingId;
      }

      id = R.id.guestBoardLast;
      EditText guestBoardLast = ViewBindings.findChildViewById(rootView, id);
      if (guestBoardLast == null) {
        break missingId;
      }

      id = R.id.guestBoardLastTv;
      TextView guestBoardLastTv = ViewBindings.findChildViewById(rootView, id);
      if (guestBoardLastTv == null) {
        break missingId;
      }

      id = R.id.guestDisembarkFirst;
      EditText guestDisembarkFirst = ViewBindings.findChildViewById(rootView, id);
      if (guestDisembarkFirst == null) {
        break missingId;
      }

      id = R.id.guestDisembarkFirstTv;
      TextView guestDisembarkFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (guestDisembarkFirstTv == null) {
        break missingId;
      }

      id = R.id.guestDisembarkLast;
      EditText guestDisembarkLast = ViewBindings.findChildViewById(rootView, id);
      if (guestDisembarkLast == null) {
        break missingId;
      }

      id = R.id.guestDisembarkLastTv;
      TextView guestDisembarkLastTv = ViewBindings.findChildViewById(rootView, id);
      if (guestDisembarkLastTv == null) {
        break missingId;
      }

      id = R.id.holdClose;
      EditText holdClose = ViewBindings.findChildViewById(rootView, id);
      if (holdClose == null) {
        break missingId;
      }

      id = R.id.holdCloseTv;
      TextView holdCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (holdCloseTv == null) {
        break missingId;
      }

      id = R.id.holdOpen;
      EditText holdOpen = ViewBindings.findChildViewById(rootView, id);
      if (holdOpen == null) {
        break missingId;
      }

      // Looks up R.id.holdsOpenTv, matching the field name rather than a holdOpenTv built from the
      // holdOpen stem.
      id = R.id.holdsOpenTv;
      TextView holdsOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (holdsOpenTv == null) {
        break missingId;
      }

      id = R.id.loadingStart;
      EditText loadingStart = ViewBindings.findChildViewById(rootView, id);
      if (loadingStart == null) {
        break missingId;
      }

      id = R.id.loadingStartTv;
      TextView loadingStartTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingStartTv == null) {
        break missingId;
      }

      id = R.id.offloadingEnd;
      EditText offloadingEnd = ViewBindings.findChildViewById(rootView, id);
      if (offloadingEnd == null) {
        break missingId;
      }

      id = R.id.offloadingEndTv;
      TextView offloadingEndTv = ViewBindings.findChildViewById(rootView, id);
      if (offloadingEndTv == null) {
        break missingId;
      }

      id = R.id.offloadingStart;
      EditText offloadingStart = ViewBindings.findChildViewById(rootView, id);
      if (offloadingStart == null) {
        break missingId;
      }

      id = R.id.offloadingStartTv;
      TextView offloadingStartTv = ViewBindings.findChildViewById(rootView, id);
      if (offloadingStartTv == null) {
        break missingId;
      }

      id = R.id.pushbackEnd;
      EditText pushbackEnd = ViewBindings.findChildViewById(rootView, id);
      if (pushbackEnd == null) {
        break missingId;
      }

      id = R.id.pushbackEndTv;
      TextView pushbackEndTv = ViewBindings.findChildViewById(rootView, id);
      if (pushbackEndTv == null) {
        break missingId;
      }

      id = R.id.pushbackStart;
      EditText pushbackStart = ViewBindings.findChildViewById(rootView, id);
      if (pushbackStart == null) {
        break missingId;
      }

      id = R.id.pushbackStartTv;
      TextView pushbackStartTv = ViewBindings.findChildViewById(rootView, id);
      if (pushbackStartTv == null) {
        break missingId;
      }

      // R.id.signatureHint is one shared id value that other bindings also look up. Because the
      // search stays below rootView, views with that id in other trees do not interfere.
      id = R.id.signatureHint;
      TextView signatureHint = ViewBindings.findChildViewById(rootView, id);
      if (signatureHint == null) {
        break missingId;
      }

      id = R.id.stepLadderAligned;
      EditText stepLadderAligned = ViewBindings.findChildViewById(rootView, id);
      if (stepLadderAligned == null) {
        break missingId;
      }

      id = R.id.stepLadderAlignedTv;
      TextView stepLadderAlignedTv = ViewBindings.findChildViewById(rootView, id);
      if (stepLadderAlignedTv == null) {
        break missingId;
      }

      id = R.id.stepLadderRemoved;
      EditText stepLadderRemoved = ViewBindings.findChildViewById(rootView, id);
      if (stepLadderRemoved == null) {
        break missingId;
      }

      id = R.id.stepLadderRemovedTv;
      TextView stepLadderRemovedTv = ViewBindings.findChildViewById(rootView, id);
      if (stepLadderRemovedTv == null) {
        break missingId;
      }

      id = R.id.techFuelLog;
      EditText techFuelLog = ViewBindings.findChildViewById(rootView, id);
      if (techFuelLog == null) {
        break missingId;
      }

      id = R.id.techFuelLogTv;
      TextView techFuelLogTv = ViewBindings.findChildViewById(rootView, id);
      if (techFuelLogTv == null) {
        break missingId;
      }

      id = R.id.tickerRelease;
      EditText tickerRelease = ViewBindings.findChildViewById(rootView, id);
      if (tickerRelease == null) {
        break missingId;
      }

      id = R.id.tickerReleaseTv;
      TextView tickerReleaseTv = ViewBindings.findChildViewById(rootView, id);
      if (tickerReleaseTv == null) {
        break missingId;
      }

      id = R.id.toiletServiceAtBay;
      EditText toiletServiceAtBay = ViewBindings.findChildViewById(rootView, id);
      if (toiletServiceAtBay == null) {
        break missingId;
      }

      id = R.id.toiletServiceAtBayTv;
      TextView toiletServiceAtBayTv = ViewBindings.findChildViewById(rootView, id);
      if (toiletServiceAtBayTv == null) {
        break missingId;
      }

      // The RecyclerView is returned as found. bind sets no adapter, layout manager or listener on
      // it.
      id = R.id.turnAroundImagesRecyclerView;
      RecyclerView turnAroundImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (turnAroundImagesRecyclerView == null) {
        break missingId;
      }

      // turnAroundSings is checked with the same null rule as the text fields. A list-less layout
      // fails bind rather than producing a binding with a null list.
      id = R.id.turnAroundSings;
      RecyclerView turnAroundSings = ViewBindings.findChildViewById(rootView, id);
      if (turnAroundSings == null) {
        break missingId;
      }

      // Checked near the end of the sequence, so when several ids are missing it is reported only
      // if no earlier one is.
      id = R.id.turnSignatureButton;
      TextView turnSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (turnSignatureButton == null) {
        break missingId;
      }

      id = R.id.waterServiceAtBay;
      EditText waterServiceAtBay = ViewBindings.findChildViewById(rootView, id);
      if (waterServiceAtBay == null) {
        break missingId;
      }

      // Last lookup. When it succeeds, control falls through to the constructor call below.
      id = R.id.waterServiceAtBayTv;
      TextView waterServiceAtBayTv = ViewBindings.findChildViewById(rootView, id);
      if (waterServiceAtBayTv == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has passed. The arguments follow the
      // constructor's parameter order, and that order is the only link between each local view and
      // its field.
      return new AiraisaTrunaroundActivityLayoutBinding((ScrollView) rootView, LIRCaptainFinal, LIRCaptainFinalTv, LIRCaptainInitial, LIRCaptainInitialTv, aerobridgeAligned, aerobridgeAlignedTv, aerobridgeRemoved, aerobridgeRemovedTv, baggageLoadingEnd, baggageLoadingEndTv, boardingGateClose, boardingGateCloseTv, boardingGateOpen, boardingGateOpenTv, cabinCleaningStaff, cabinCleaningStaffTv, cabinCleaningTruck, cabinCleaningTruckTv, cateringTruckAligned, cateringTruckAlignedTv, cateringTruckRemoved, cateringTruckRemovedTv, chocksOff, chocksOffTv, chocksOn, chocksOnTv, doorClosed, doorClosedTv, doorOpen, doorOpenTv, engineerWalkaround, engineerWalkaroundTv, fuelingTruckAtBay, fuelingTruckAtBayTv, guestBoardFirst, guestBoardFirstTv, guestBoardLast, guestBoardLastTv, guestDisembarkFirst, guestDisembarkFirstTv, guestDisembarkLast, guestDisembarkLastTv, holdClose, holdCloseTv, holdOpen, holdsOpenTv, loadingStart, loadingStartTv, offloadingEnd, offloadingEndTv, offloadingStart, offloadingStartTv, pushbackEnd, pushbackEndTv, pushbackStart, pushbackStartTv, signatureHint, stepLadderAligned, stepLadderAlignedTv, stepLadderRemoved, stepLadderRemovedTv, techFuelLog, techFuelLogTv, tickerRelease, tickerReleaseTv, toiletServiceAtBay, toiletServiceAtBayTv, turnAroundImagesRecyclerView, turnAroundSings, turnSignatureButton, waterServiceAtBay, waterServiceAtBayTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/chocksOff, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the id name and never caught here, so a mismatched layout surfaces as a crash at
    // inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
