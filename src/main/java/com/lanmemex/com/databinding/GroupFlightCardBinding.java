/*
 * Maps the group_flight_card layout onto typed fields: a CardView root and 51 child views (text,
 * image, progress bar, layout and plain views). The inflate overloads build the tree and pass its
 * root to bind. bind looks up every child by id in a fixed order and constructs the binding only
 * when all of them are found; otherwise it throws a NullPointerException naming the first id it
 * could not find. The constructor only stores what it is given, so in this class bind is where
 * presence and view types are checked.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, and the object holds no other state, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class GroupFlightCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView alertCount;

  /**
   * Declared as plain View, like the other separator fields, so the matching id may belong to any
   * view class without a cast failure in bind.
   */
  @NonNull
  public final View ataSeperator;

  @NonNull
  public final ProgressBar countProgress;

  @NonNull
  public final TextView countValue;

  @NonNull
  public final RelativeLayout counterLayout;

  @NonNull
  public final TextView dayIndication;

  @NonNull
  public final TextView etdDayIndication;

  @NonNull
  public final View fligtIconSeperator;

  @NonNull
  public final View fligtTimesSeperator;

  @NonNull
  public final ImageView imageAttach;

  @NonNull
  public final ImageView imageDelay;

  @NonNull
  public final ImageView imageList;

  @NonNull
  public final ImageView imageMail;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageNotify;

  @NonNull
  public final ImageView imageProfileIcon;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final ImageView ivTrcReport;

  @NonNull
  public final ProgressBar negativeProgressBar;

  @NonNull
  public final ConstraintLayout paxCL;

  @NonNull
  public final View paxSeparator;

  @NonNull
  public final ImageView pobtInfo;

  @NonNull
  public final ProgressBar positiveProgressBar;

  @NonNull
  public final TextView readyToDepart;

  @NonNull
  public final TextView stdDayIndication;

  @NonNull
  public final TextView textArrivalRegId;

  @NonNull
  public final TextView textAta;

  @NonNull
  public final TextView textAtd;

  @NonNull
  public final TextView textBaggValue;

  @NonNull
  public final TextView textBayValue;

  @NonNull
  public final TextView textBelt;

  @NonNull
  public final TextView textCargoValue;

  @NonNull
  public final TextView textDepartureRegId;

  @NonNull
  public final TextView textDestination;

  @NonNull
  public final TextView textEta;

  @NonNull
  public final TextView textEtd;

  @NonNull
  public final TextView textFlightDeparture;

  @NonNull
  public final TextView textFlightIcon;

  @NonNull
  public final TextView textFlightName;

  @NonNull
  public final TextView textGate;

  @NonNull
  public final TextView textLand;

  @NonNull
  public final TextView textOnb;

  @NonNull
  public final TextView textPaxValue;

  @NonNull
  public final TextView textPobtValue;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textSta;

  @NonNull
  public final TextView textStd;

  @NonNull
  public final TextView textTobtValue;

  @NonNull
  public final TextView textTxPaxValue;

  @NonNull
  public final TextView textVia;

  @NonNull
  public final TextView timeCount;

  /**
   * Stores each argument as given, with no null check and no test that the views belong to
   * rootView; bind is the caller that guarantees both. Parameter order matches field order.
   */
  public GroupFlightCardBinding(@NonNull CardView rootView, @NonNull TextView alertCount,
      @NonNull View ataSeperator, @NonNull ProgressBar countProgress, @NonNull TextView countValue,
      @NonNull RelativeLayout counterLayout, @NonNull TextView dayIndication,
      @NonNull TextView etdDayIndication, @NonNull View fligtIconSeperator,
      @NonNull View fligtTimesSeperator, @NonNull ImageView imageAttach,
      @NonNull ImageView imageDelay, @NonNull ImageView imageList, @NonNull ImageView imageMail,
      @NonNull ImageView imageMenu, @NonNull ImageView imageNotify,
      @NonNull ImageView imageProfileIcon, @NonNull ImageView imageSave,
      @NonNull ImageView ivTrcReport, @NonNull ProgressBar negativeProgressBar,
      @NonNull ConstraintLayout paxCL, @NonNull View paxSeparator, @NonNull ImageView pobtInfo,
      @NonNull ProgressBar positiveProgressBar, @NonNull TextView readyToDepart,
      @NonNull TextView stdDayIndication, @NonNull TextView textArrivalRegId,
      @NonNull TextView textAta, @NonNull TextView textAtd, @NonNull TextView textBaggValue,
      @NonNull TextView textBayValue, @NonNull TextView textBelt, @NonNull TextView textCargoValue,
      @NonNull TextView textDepartureRegId, @NonNull TextView textDestination,
      @NonNull TextView textEta, @NonNull TextView textEtd, @NonNull TextView textFlightDeparture,
      @NonNull TextView textFlightIcon, @NonNull TextView textFlightName,
      @NonNull TextView textGate, @NonNull TextView textLand, @NonNull TextView textOnb,
      @NonNull TextView textPaxValue, @NonNull TextView textPobtValue,
      @NonNull TextView textSource, @NonNull TextView textSta, @NonNull TextView textStd,
      @NonNull TextView textTobtValue, @NonNull TextView textTxPaxValue, @NonNull TextView textVia,
      @NonNull TextView timeCount) {
    this.rootView = rootView;
    this.alertCount = alertCount;
    this.ataSeperator = ataSeperator;
    this.countProgress = countProgress;
    this.countValue = countValue;
    this.counterLayout = counterLayout;
    this.dayIndication = dayIndication;
    this.etdDayIndication = etdDayIndication;
    this.fligtIconSeperator = fligtIconSeperator;
    this.fligtTimesSeperator = fligtTimesSeperator;
    this.imageAttach = imageAttach;
    this.imageDelay = imageDelay;
    this.imageList = imageList;
    this.imageMail = imageMail;
    this.imageMenu = imageMenu;
    this.imageNotify = imageNotify;
    this.imageProfileIcon = imageProfileIcon;
    this.imageSave = imageSave;
    this.ivTrcReport = ivTrcReport;
    this.negativeProgressBar = negativeProgressBar;
    this.paxCL = paxCL;
    this.paxSeparator = paxSeparator;
    this.pobtInfo = pobtInfo;
    this.positiveProgressBar = positiveProgressBar;
    this.readyToDepart = readyToDepart;
    this.stdDayIndication = stdDayIndication;
    this.textArrivalRegId = textArrivalRegId;
    this.textAta = textAta;
    this.textAtd = textAtd;
    this.textBaggValue = textBaggValue;
    this.textBayValue = textBayValue;
    this.textBelt = textBelt;
    this.textCargoValue = textCargoValue;
    this.textDepartureRegId = textDepartureRegId;
    this.textDestination = textDestination;
    this.textEta = textEta;
    this.textEtd = textEtd;
    this.textFlightDeparture = textFlightDeparture;
    this.textFlightIcon = textFlightIcon;
    this.textFlightName = textFlightName;
    this.textGate = textGate;
    this.textLand = textLand;
    this.textOnb = textOnb;
    this.textPaxValue = textPaxValue;
    this.textPobtValue = textPobtValue;
    this.textSource = textSource;
    this.textSta = textSta;
    this.textStd = textStd;
    this.textTobtValue = textTobtValue;
    this.textTxPaxValue = textTxPaxValue;
    this.textVia = textVia;
    this.timeCount = timeCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same CardView held in rootView, typed as View for the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static GroupFlightCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFlightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the addView below is the
    // only attach step and happens before bind. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.group_flight_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFlightCardBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // A break missingId jumps past the return to the code after this block, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.alertCount;
      // findChildViewById is generic, so the declared type acts as the cast: a view with this id
      // but another class throws ClassCastException here instead of yielding null.
      TextView alertCount = ViewBindings.findChildViewById(rootView, id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.ataSeperator;
      // Looked up as plain View, so any view class carrying this id is accepted; the same holds
      // for fligtIconSeperator, fligtTimesSeperator and paxSeparator.
      View ataSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ataSeperator == null) {
        break missingId;
      }

      id = R.id.countProgress;
      // countProgress, negativeProgressBar and positiveProgressBar must each resolve to a
      // ProgressBar or a subclass.
      ProgressBar countProgress = ViewBindings.findChildViewById(rootView, id);
      if (countProgress == null) {
        break missingId;
      }

      id = R.id.countValue;
      TextView countValue = ViewBindings.findChildViewById(rootView, id);
      if (countValue == null) {
        break missingId;
      }

      // Lookups run in ASCII order of the id names, with uppercase before lowercase, which is why
      // countValue precedes counterLayout. The reported id is therefore the first absent one in
      // that order.
      id = R.id.counterLayout;
      // counterLayout must be a RelativeLayout for the implied cast to succeed.
      RelativeLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.dayIndication;
      TextView dayIndication = ViewBindings.findChildViewById(rootView, id);
      if (dayIndication == null) {
        break missingId;
      }

      id = R.id.etdDayIndication;
      TextView etdDayIndication = ViewBindings.findChildViewById(rootView, id);
      if (etdDayIndication == null) {
        break missingId;
      }

      id = R.id.fligtIconSeperator;
      View fligtIconSeperator = ViewBindings.findChildViewById(rootView, id);
      if (fligtIconSeperator == null) {
        break missingId;
      }

      id = R.id.fligtTimesSeperator;
      View fligtTimesSeperator = ViewBindings.findChildViewById(rootView, id);
      if (fligtTimesSeperator == null) {
        break missingId;
      }

      id = R.id.imageAttach;
      // The imageAttach to ivTrcReport lookups, and pobtInfo later in its alphabetical place, all
      // require an ImageView.
      ImageView imageAttach = ViewBindings.findChildViewById(rootView, id);
      if (imageAttach == null) {
        break missingId;
      }

      id = R.id.imageDelay;
      ImageView imageDelay = ViewBindings.findChildViewById(rootView, id);
      if (imageDelay == null) {
        break missingId;
      }

      id = R.id.imageList;
      ImageView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.imageMail;
      ImageView imageMail = ViewBindings.findChildViewById(rootView, id);
      if (imageMail == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.imageNotify;
      ImageView imageNotify = ViewBindings.findChildViewById(rootView, id);
      if (imageNotify == null) {
        break missingId;
      }

      id = R.id.imageProfileIcon;
      ImageView imageProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileIcon == null) {
        break missingId;
      }

      id = R.id.imageSave;
      ImageView imageSave = ViewBindings.findChildViewById(rootView, id);
      if (imageSave == null) {
        break missingId;
      }

      id = R.id.ivTrcReport;
      ImageView ivTrcReport = ViewBindings.findChildViewById(rootView, id);
      if (ivTrcReport == null) {
        break missingId;
      }

      id = R.id.negativeProgressBar;
      ProgressBar negativeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (negativeProgressBar == null) {
        break missingId;
      }

      id = R.id.paxCL;
      // paxCL must be a ConstraintLayout; its own children are not bound by this class.
      ConstraintLayout paxCL = ViewBindings.findChildViewById(rootView, id);
      if (paxCL == null) {
        break missingId;
      }

      id = R.id.paxSeparator;
      View paxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paxSeparator == null) {
        break missingId;
      }

      id = R.id.pobtInfo;
      ImageView pobtInfo = ViewBindings.findChildViewById(rootView, id);
      if (pobtInfo == null) {
        break missingId;
      }

      id = R.id.positiveProgressBar;
      ProgressBar positiveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (positiveProgressBar == null) {
        break missingId;
      }

      id = R.id.readyToDepart;
      TextView readyToDepart = ViewBindings.findChildViewById(rootView, id);
      if (readyToDepart == null) {
        break missingId;
      }

      id = R.id.stdDayIndication;
      TextView stdDayIndication = ViewBindings.findChildViewById(rootView, id);
      if (stdDayIndication == null) {
        break missingId;
      }

      id = R.id.textArrivalRegId;
      // Every lookup from textArrivalRegId to timeCount expects a TextView. With textGate and
      // timeCount both absent, the message names textGate, because it is checked first.
      TextView textArrivalRegId = ViewBindings.findChildViewById(rootView, id);
      if (textArrivalRegId == null) {
        break missingId;
      }

      id = R.id.textAta;
      TextView textAta = ViewBindings.findChildViewById(rootView, id);
      if (textAta == null) {
        break missingId;
      }

      id = R.id.textAtd;
      TextView textAtd = ViewBindings.findChildViewById(rootView, id);
      if (textAtd == null) {
        break missingId;
      }

      id = R.id.textBaggValue;
      TextView textBaggValue = ViewBindings.findChildViewById(rootView, id);
      if (textBaggValue == null) {
        break missingId;
      }

      id = R.id.textBayValue;
      TextView textBayValue = ViewBindings.findChildViewById(rootView, id);
      if (textBayValue == null) {
        break missingId;
      }

      id = R.id.textBelt;
      TextView textBelt = ViewBindings.findChildViewById(rootView, id);
      if (textBelt == null) {
        break missingId;
      }

      id = R.id.textCargoValue;
      TextView textCargoValue = ViewBindings.findChildViewById(rootView, id);
      if (textCargoValue == null) {
        break missingId;
      }

      id = R.id.textDepartureRegId;
      TextView textDepartureRegId = ViewBindings.findChildViewById(rootView, id);
      if (textDepartureRegId == null) {
        break missingId;
      }

      id = R.id.textDestination;
      TextView textDestination = ViewBindings.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      id = R.id.textEta;
      TextView textEta = ViewBindings.findChildViewById(rootView, id);
      if (textEta == null) {
        break missingId;
      }

      id = R.id.textEtd;
      TextView textEtd = ViewBindings.findChildViewById(rootView, id);
      if (textEtd == null) {
        break missingId;
      }

      id = R.id.textFlightDeparture;
      TextView textFlightDeparture = ViewBindings.findChildViewById(rootView, id);
      if (textFlightDeparture == null) {
        break missingId;
      }

      id = R.id.textFlightIcon;
      TextView textFlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (textFlightIcon == null) {
        break missingId;
      }

      id = R.id.textFlightName;
      TextView textFlightName = ViewBindings.findChildViewById(rootView, id);
      if (textFlightName == null) {
        break missingId;
      }

      id = R.id.textGate;
      TextView textGate = ViewBindings.findChildViewById(rootView, id);
      if (textGate == null) {
        break missingId;
      }

      id = R.id.textLand;
      TextView textLand = ViewBindings.findChildViewById(rootView, id);
      if (textLand == null) {
        break missingId;
      }

      id = R.id.textOnb;
      TextView textOnb = ViewBindings.findChildViewById(rootView, id);
      if (textOnb == null) {
        break missingId;
      }

      id = R.id.textPaxValue;
      TextView textPaxValue = ViewBindings.findChildViewById(rootView, id);
      if (textPaxValue == null) {
        break missingId;
      }

      id = R.id.textPobtValue;
      TextView textPobtValue = ViewBindings.findChildViewById(rootView, id);
      if (textPobtValue == null) {
        break missingId;
      }

      id = R.id.textSource;
      TextView textSource = ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.textSta;
      TextView textSta = ViewBindings.findChildViewById(rootView, id);
      if (textSta == null) {
        break missingId;
      }

      id = R.id.textStd;
      TextView textStd = ViewBindings.findChildViewById(rootView, id);
      if (textStd == null) {
        break missingId;
      }

      id = R.id.textTobtValue;
      TextView textTobtValue = ViewBindings.findChildViewById(rootView, id);
      if (textTobtValue == null) {
        break missingId;
      }

      id = R.id.textTxPaxValue;
      TextView textTxPaxValue = ViewBindings.findChildViewById(rootView, id);
      if (textTxPaxValue == null) {
        break missingId;
      }

      id = R.id.textVia;
      TextView textVia = ViewBindings.findChildViewById(rootView, id);
      if (textVia == null) {
        break missingId;
      }

      id = R.id.timeCount;
      TextView timeCount = ViewBindings.findChildViewById(rootView, id);
      if (timeCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Since most of them share the type
      // TextView, swapping two would still compile and would bind the wrong views.
      return new GroupFlightCardBinding((CardView) rootView, alertCount, ataSeperator, countProgress, countValue, counterLayout, dayIndication, etdDayIndication, fligtIconSeperator, fligtTimesSeperator, imageAttach, imageDelay, imageList, imageMail, imageMenu, imageNotify, imageProfileIcon, imageSave, ivTrcReport, negativeProgressBar, paxCL, paxSeparator, pobtInfo, positiveProgressBar, readyToDepart, stdDayIndication, textArrivalRegId, textAta, textAtd, textBaggValue, textBayValue, textBelt, textCargoValue, textDepartureRegId, textDestination, textEta, textEtd, textFlightDeparture, textFlightIcon, textFlightName, textGate, textLand, textOnb, textPaxValue, textPobtValue, textSource, textSta, textStd, textTobtValue, textTxPaxValue, textVia, timeCount);
    }
    // Turns the numeric id into its full name, such as com.lanmemex.com:id/textGate, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so a binding made by bind has no null
    // child fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
