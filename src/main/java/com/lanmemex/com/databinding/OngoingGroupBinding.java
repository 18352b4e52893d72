package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.MetadataRepo;
import androidx.viewbinding.ViewBinding;

import com.lanmemex.com.services.zbc;

/**
 * Holds references to the many views of one card layout whose root is a CardView. Every field is
 * public, final and assigned exactly once in the constructor. The views they point to stay
 * mutable, so callers change text and visibility through these fields directly.
 */
public final class OngoingGroupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Declared as MetadataRepo rather than a View subclass, as is alertLayoutDeparted; View members
   * are not reachable through these fields without a cast.
   */
  @NonNull
  public final MetadataRepo alertLayout;

  @NonNull
  public final MetadataRepo alertLayoutDeparted;

  /**
   * cardDelayCode is a CardView distinct from rootView; changing it leaves the outer card
   * untouched.
   */
  @NonNull
  public final CardView cardDelayCode;

  @NonNull
  public final RelativeLayout counterLayout;

  @NonNull
  public final FrameLayout flagclickRegion;

  /**
   * The separator fields here, lastbagAlertSeperator and paxSeparator are typed as plain View, so
   * only View members are reachable through them.
   */
  @NonNull
  public final View fligtIconGateSeperator;

  /**
   * Each alert and task-completed frame has a separate Departed counterpart, and so do alertLayout
   * and taskLayout. Updating one view never changes its counterpart.
   */
  @NonNull
  public final FrameLayout frameAlerts;

  @NonNull
  public final FrameLayout frameAlertsDeparted;

  @NonNull
  public final FrameLayout frameTaskCompleted;

  @NonNull
  public final FrameLayout frameTaskCompletedDeparted;

  @NonNull
  public final FrameLayout framelayoutMetarRegion;

  @NonNull
  public final View gateEtaSeperator;

  @NonNull
  public final View gateFirstbagSeperator;

  @NonNull
  public final ImageView imageCapture;

  @NonNull
  public final ImageView imageChangeRibbon;

  @NonNull
  public final ImageView imageDelayCode;

  @NonNull
  public final ImageView imageEditMenu;

  @NonNull
  public final ImageView imageFlagIcon;

  @NonNull
  public final ImageView imageFlightIcon;

  @NonNull
  public final ImageView imageMetarIcon;

  @NonNull
  public final ImageView imageMoreinfo;

  @NonNull
  public final ImageView imageRh;

  @NonNull
  public final ImageView imageTaap;

  @NonNull
  public final ImageView imageTrackingStatus;

  @NonNull
  public final ImageView imageViewStatusIcon;

  @NonNull
  public final ImageView ivTrcReport;

  @NonNull
  public final View lastbagAlertSeperator;

  @NonNull
  public final ConstraintLayout layoutDepartedGroup;

  @NonNull
  public final ImageView lockFlightInfo;

  /**
   * negativeProgressBar and positiveProgressBar are separate bars; this class holds no logic, so
   * which one shows is decided by callers.
   */
  @NonNull
  public final ProgressBar negativeProgressBar;

  /**
   * parentView is a ConstraintLayout separate from rootView; getRoot returns the CardView, not
   * this.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ConstraintLayout paxCL;

  @NonNull
  public final View paxSeparator;

  @NonNull
  public final ProgressBar positiveProgressBar;

  /**
   * Typed zbc, like taskLayoutDeparted; only members of that type are reachable through these
   * fields.
   */
  @NonNull
  public final zbc taskLayout;

  @NonNull
  public final zbc taskLayoutDeparted;

  /**
   * Label and value views come in pairs, such as textAtaLabel with textAtaValue or textCobtLabel
   * with textCobtValue. Hiding a value does not hide its label.
   */
  @NonNull
  public final TextView textArbnForDepLabel;

  @NonNull
  public final TextView textArbnForDepValue;

  @NonNull
  public final TextView textArrivalRegId;

  @NonNull
  public final TextView textAtaLabel;

  @NonNull
  public final TextView textAtaValue;

  @NonNull
  public final TextView textAtdLabel;

  @NonNull
  public final TextView textAtdValue;

  @NonNull
  public final TextView textBaggValue;

  @NonNull
  public final TextView textBayValue;

  @NonNull
  public final TextView textBelt;

  @NonNull
  public final TextView textCargoValue;

  @NonNull
  public final TextView textCobtLabel;

  @NonNull
  public final TextView textCobtValue;

  @NonNull
  public final TextView textDepartureRegId;

  @NonNull
  public final TextView textDestination;

  @NonNull
  public final TextView textEta;

  @NonNull
  public final TextView textEtaLabel;

  @NonNull
  public final TextView textEtdLabel;

  @NonNull
  public final TextView textEtdValue;

  @NonNull
  public final TextView textFirstbagLabel;

  @NonNull
  public final TextView textFirstbagValue;

  @NonNull
  public final TextView textFlagValue;

  @NonNull
  public final TextView textFlightDeparture;

  @NonNull
  public final TextView textFlightIcon;

  @NonNull
  public final TextView textFlightName;

  @NonNull
  public final TextView textGate;

  @NonNull
  public final TextView textLastbagLabel;

  @NonNull
  public final TextView textLastbagValue;

  @NonNull
  public final TextView textMetarDecoded;

  @NonNull
  public final TextView textOfblForDepLabel;

  @NonNull
  public final TextView textOfblForDepValue;

  @NonNull
  public final TextView textParkingLabel;

  @NonNull
  public final TextView textPastDaysEtd;

  @NonNull
  public final TextView textPastDaysOnblDeparture;

  @NonNull
  public final TextView textPastDaysOnblOngoing;

  @NonNull
  public final TextView textPaxValue;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textStatusValue;

  @NonNull
  public final TextView textTobtLabel;

  @NonNull
  public final TextView textTobtValue;

  @NonNull
  public final TextView textTxPaxValue;

  @NonNull
  public final TextView textVia;

  @NonNull
  public final TextView timeCount;

  @NonNull
  public final FrameLayout unLockFrame;

  /**
   * The parameter list mirrors the field order and has long runs of the same type (ImageView,
   * TextView). Swapping two neighbours compiles and silently binds the wrong view, so any view
   * added or removed must go in at the same position in both the parameters and the assignments.
   */
  public OngoingGroupBinding(@NonNull CardView rootView, @NonNull MetadataRepo alertLayout,
      @NonNull MetadataRepo alertLayoutDeparted, @NonNull CardView cardDelayCode,
      @NonNull RelativeLayout counterLayout, @NonNull FrameLayout flagclickRegion,
      @NonNull View fligtIconGateSeperator, @NonNull FrameLayout frameAlerts,
      @NonNull FrameLayout frameAlertsDeparted, @NonNull FrameLayout frameTaskCompleted,
      @NonNull FrameLayout frameTaskCompletedDeparted,
      @NonNull FrameLayout framelayoutMetarRegion, @NonNull View gateEtaSeperator,
      @NonNull View gateFirstbagSeperator, @NonNull ImageView imageCapture,
      @NonNull ImageView imageChangeRibbon, @NonNull ImageView imageDelayCode,
      @NonNull ImageView imageEditMenu, @NonNull ImageView imageFlagIcon,
      @NonNull ImageView imageFlightIcon, @NonNull ImageView imageMetarIcon,
      @NonNull ImageView imageMoreinfo, @NonNull ImageView imageRh, @NonNull ImageView imageTaap,
      @NonNull ImageView imageTrackingStatus, @NonNull ImageView imageViewStatusIcon,
      @NonNull ImageView ivTrcReport, @NonNull View lastbagAlertSeperator,
      @NonNull ConstraintLayout layoutDepartedGroup, @NonNull ImageView lockFlightInfo,
      @NonNull ProgressBar negativeProgressBar, @NonNull ConstraintLayout parentView,
      @NonNull ConstraintLayout paxCL, @NonNull View paxSeparator,
      @NonNull ProgressBar positiveProgressBar, @NonNull zbc taskLayout,
      @NonNull zbc taskLayoutDeparted, @NonNull TextView textArbnForDepLabel,
      @NonNull TextView textArbnForDepValue, @NonNull TextView textArrivalRegId,
      @NonNull TextView textAtaLabel, @NonNull TextView textAtaValue, @NonNull TextView textAtdLabel,
      @NonNull TextView textAtdValue, @NonNull TextView textBaggValue,
      @NonNull TextView textBayValue, @NonNull TextView textBelt, @NonNull TextView textCargoValue,
      @NonNull TextView textCobtLabel, @NonNull TextView textCobtValue,
      @NonNull TextView textDepartureRegId, @NonNull TextView textDestination,
      @NonNull TextView textEta, @NonNull TextView textEtaLabel, @NonNull TextView textEtdLabel,
      @NonNull TextView textEtdValue, @NonNull TextView textFirstbagLabel,
      @NonNull TextView textFirstbagValue, @NonNull TextView textFlagValue,
      @NonNull TextView textFlightDeparture, @NonNull TextView textFlightIcon,
      @NonNull TextView textFlightName, @NonNull TextView textGate,
      @NonNull TextView textLastbagLabel, @NonNull TextView textLastbagValue,
      @NonNull TextView textMetarDecoded, @NonNull TextView textOfblForDepLabel,
      @NonNull TextView textOfblForDepValue, @NonNull TextView textParkingLabel,
      @NonNull TextView textPastDaysEtd, @NonNull TextView textPastDaysOnblDeparture,
      @NonNull TextView textPastDaysOnblOngoing, @NonNull TextView textPaxValue,
      @NonNull TextView textSource, @NonNull TextView textStatusValue,
      @NonNull TextView textTobtLabel, @NonNull TextView textTobtValue,
      @NonNull TextView textTxPaxValue, @NonNull TextView textVia, @NonNull TextView timeCount,
      @NonNull FrameLayout unLockFrame) {
    // Arguments are stored without null checks; a null passed here surfaces only when a caller
    // dereferences the field.
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alertLayoutDeparted = alertLayoutDeparted;
    this.cardDelayCode = cardDelayCode;
    this.counterLayout = counterLayout;
    this.flagclickRegion = flagclickRegion;
    this.fligtIconGateSeperator = fligtIconGateSeperator;
    this.frameAlerts = frameAlerts;
    this.frameAlertsDeparted = frameAlertsDeparted;
    this.frameTaskCompleted = frameTaskCompleted;
    this.frameTaskCompletedDeparted = frameTaskCompletedDeparted;
    this.framelayoutMetarRegion = framelayoutMetarRegion;
    this.gateEtaSeperator = gateEtaSeperator;
    this.gateFirstbagSeperator = gateFirstbagSeperator;
    this.imageCapture = imageCapture;
    this.imageChangeRibbon = imageChangeRibbon;
    this.imageDelayCode = imageDelayCode;
    this.imageEditMenu = imageEditMenu;
    this.imageFlagIcon = imageFlagIcon;
    this.imageFlightIcon = imageFlightIcon;
    this.imageMetarIcon = imageMetarIcon;
    this.imageMoreinfo = imageMoreinfo;
    this.imageRh = imageRh;
    this.imageTaap = imageTaap;
    this.imageTrackingStatus = imageTrackingStatus;
    this.imageViewStatusIcon = imageViewStatusIcon;
    this.ivTrcReport = ivTrcReport;
    this.lastbagAlertSeperator = lastbagAlertSeperator;
    this.layoutDepartedGroup = layoutDepartedGroup;
    this.lockFlightInfo = lockFlightInfo;
    this.negativeProgressBar = negativeProgressBar;
    this.parentView = parentView;
    this.paxCL = paxCL;
    this.paxSeparator = paxSeparator;
    this.positiveProgressBar = positiveProgressBar;
    this.taskLayout = taskLayout;
    this.taskLayoutDeparted = taskLayoutDeparted;
    this.textArbnForDepLabel = textArbnForDepLabel;
    this.textArbnForDepValue = textArbnForDepValue;
    this.textArrivalRegId = textArrivalRegId;
    this.textAtaLabel = textAtaLabel;
    this.textAtaValue = textAtaValue;
    this.textAtdLabel = textAtdLabel;
    this.textAtdValue = textAtdValue;
    this.textBaggValue = textBaggValue;
    this.textBayValue = textBayValue;
    this.textBelt = textBelt;
    this.textCargoValue = textCargoValue;
    this.textCobtLabel = textCobtLabel;
    this.textCobtValue = textCobtValue;
    this.textDepartureRegId = textDepartureRegId;
    this.textDestination = textDestination;
    this.textEta = textEta;
    this.textEtaLabel = textEtaLabel;
    this.textEtdLabel = textEtdLabel;
    this.textEtdValue = textEtdValue;
    this.textFirstbagLabel = textFirstbagLabel;
    this.textFirstbagValue = textFirstbagValue;
    this.textFlagValue = textFlagValue;
    this.textFlightDeparture = textFlightDeparture;
    this.textFlightIcon = textFlightIcon;
    this.textFlightName = textFlightName;
    this.textGate = textGate;
    this.textLastbagLabel = textLastbagLabel;
    this.textLastbagValue = textLastbagValue;
    this.textMetarDecoded = textMetarDecoded;
    this.textOfblForDepLabel = textOfblForDepLabel;
    this.textOfblForDepValue = textOfblForDepValue;
    this.textParkingLabel = textParkingLabel;
    this.textPastDaysEtd = textPastDaysEtd;
    this.textPastDaysOnblDeparture = textPastDaysOnblDeparture;
    this.textPastDaysOnblOngoing = textPastDaysOnblOngoing;
    this.textPaxValue = textPaxValue;
    this.textSource = textSource;
    this.textStatusValue = textStatusValue;
    this.textTobtLabel = textTobtLabel;
    this.textTobtValue = textTobtValue;
    this.textTxPaxValue = textTxPaxValue;
    this.textVia = textVia;
    this.timeCount = timeCount;
    this.unLockFrame = unLockFrame;
  }

  /**
   * Returns the outer CardView; parentView is not the root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
