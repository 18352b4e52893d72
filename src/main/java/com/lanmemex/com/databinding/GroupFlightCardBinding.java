package com.lanmemex.com.databinding;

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
 * Holds the views of one flight card, rooted at a CardView. It only stores the references it is
 * given and inflates or looks up nothing itself, so every view passed in must come from the same
 * inflated card.
 */
public final class GroupFlightCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView alertCount;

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
    // The fields are final, so a view is never replaced after construction and a new card needs a
    // new binding.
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

  /**
   * Returns the CardView typed as View; read rootView directly when CardView methods are needed.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
