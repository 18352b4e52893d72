/*
 * Binds the ongoing_group layout: a CardView root whose tree holds many labelled text values,
 * icons, separators, frames and two progress bars. inflate produces the tree and bind resolves
 * every child by id in one long chain. bind constructs the binding only when all of them are
 * found; the first absent id ends the chain with an exception naming it. Four of the found views
 * are not kept as views. Instead, each is wrapped by a bind call on another binding type, made
 * inside the chain, so those nested checks run interleaved with this layout's own.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmemex.com.services.zbc;

public final class OngoingGroupBinding implements ViewBinding {
  /**
   * The same object bind received, cast to CardView; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Holds a MetadataRepo built from the view at alert_layout, not that view itself; this class
   * keeps no direct field for the raw view.
   */
  @NonNull
  public final MetadataRepo alertLayout;

  /**
   * A second, separate MetadataRepo built from the view at alert_layout_departed, independent of
   * alertLayout.
   */
  @NonNull
  public final MetadataRepo alertLayoutDeparted;

  /**
   * A CardView child distinct from rootView even though both have the same class. The lookup never
   * examines rootView itself, so it cannot return the root.
   */
  @NonNull
  public final CardView cardDelayCode;

  /**
   * bind requires a RelativeLayout at this id; a different container class fails the assignment
   * cast with ClassCastException.
   */
  @NonNull
  public final RelativeLayout counterLayout;

  /**
   * One of several FrameLayout fields. Each is checked for existence and class only, and bind sets
   * no listeners or visibility on it.
   */
  @NonNull
  public final FrameLayout flagclickRegion;

  /**
   * Typed as plain View, like the other separator fields, so any view class at the id passes bind
   * and only View methods are available without a cast.
   */
  @NonNull
  public final View fligtIconGateSeperator;

  /**
   * frameAlerts and frameAlertsDeparted are found separately from the two alert bindings; bind
   * creates no link between a frame and a binding.
   */
  @NonNull
  public final FrameLayout frameAlerts;

  @NonNull
  public final FrameLayout frameAlertsDeparted;

  /**
   * frameTaskCompleted and frameTaskCompletedDeparted are resolved independently of the task
   * bindings, in the same way as the alert frames.
   */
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

  /**
   * ImageView fields from imageCapture through ivTrcReport are checked only for existence and
   * ImageView class. bind sets no drawable or handler on any of them.
   */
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

  /**
   * A ConstraintLayout found like any leaf view. Views nested inside it are still resolved
   * straight from rootView, because each lookup searches whole subtrees under the root's children.
   */
  @NonNull
  public final ConstraintLayout layoutDepartedGroup;

  @NonNull
  public final ImageView lockFlightInfo;

  /**
   * negativeProgressBar and positiveProgressBar are separate ProgressBar lookups; bind sets no
   * progress, maximum or visibility on either.
   */
  @NonNull
  public final ProgressBar negativeProgressBar;

  /**
   * A ConstraintLayout found under rootView by R.id.parentView. It is not rootView, which is the
   * CardView, and not a parent of it.
   */
  @NonNull
  public final ConstraintLayout parentView;

  /**
   * paxCL and paxSeparator are independent lookups; bind does not check that the separator sits
   * inside paxCL.
   */
  @NonNull
  public final ConstraintLayout paxCL;

  @NonNull
  public final View paxSeparator;

  @NonNull
  public final ProgressBar positiveProgressBar;

  /**
   * Holds the object returned by zbc.bind for the view at task_layout; taskLayoutDeparted below
   * holds another, built from task_layout_departed.
   */
  @NonNull
  public final zbc taskLayout;

  @NonNull
  public final zbc taskLayoutDeparted;

  /**
   * TextView fields from here through timeCount are looked up in this order in bind, and each must
   * exist. bind leaves their text as the layout defines it.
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

  /**
   * unLockFrame is the last lookup in bind, so a layout missing only this view still runs every
   * earlier search, including the nested binds, before failing.
   */
  @NonNull
  public final FrameLayout unLockFrame;

  /**
   * Takes every reference positionally, in field order. Many neighbouring parameters share the
   * type TextView or ImageView, so a reordered argument in bind compiles but wires the wrong view.
   * The constructor checks nothing and assigns what it is given.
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
    // The assignments mirror the parameter list one to one. Adding a field needs a parameter, an
    // assignment here, a lookup in bind and a matching argument in bind's return, all in the same
    // position.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OngoingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the card's layout_* attributes are lost until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OngoingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the return value as the new CardView. An attaching
    // inflater would return parent instead, and bind's searches and final cast would target the
    // wrong view.
    View root = inflater.inflate(R.layout.ongoing_group, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OngoingGroupBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      // alert_layout is fetched as a plain View so that the null check runs before
      // MetadataRepo.bind receives it.
      id = R.id.alert_layout;
      View alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }
      // This nested bind runs before the lookups that follow. An exception it throws leaves this
      // method unchanged, and this method's resource-name message is never built for it.
      MetadataRepo binding_alertLayout = MetadataRepo.bind(alertLayout);

      id = R.id.alert_layout_departed;
      View alertLayoutDeparted = ViewBindings.findChildViewById(rootView, id);
      if (alertLayoutDeparted == null) {
        break missingId;
      }
      // A separate MetadataRepo.bind call gets the view found at alert_layout_departed, not
      // rootView, as its starting point.
      MetadataRepo binding_alertLayoutDeparted = MetadataRepo.bind(alertLayoutDeparted);

      id = R.id.cardDelayCode;
      CardView cardDelayCode = ViewBindings.findChildViewById(rootView, id);
      if (cardDelayCode == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      RelativeLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      // From here to framelayoutMetarRegion the lookups expect FrameLayout. The assignment casts
      // each result, so a view of another class throws ClassCastException instead of the
      // missing-view exception.
      id = R.id.flagclickRegion;
      FrameLayout flagclickRegion = ViewBindings.findChildViewById(rootView, id);
      if (flagclickRegion == null) {
        break missingId;
      }

      // Separator lookups assign to View, so they impose no subclass; only their presence is
      // checked.
      id = R.id.fligtIconGateSeperator;
      View fligtIconGateSeperator = ViewBindings.findChildViewById(rootView, id);
      if (fligtIconGateSeperator == null) {
        break missingId;
      }

      id = R.id.frameAlerts;
      FrameLayout frameAlerts = ViewBindings.findChildViewById(rootView, id);
      if (frameAlerts == null) {
        break missingId;
      }

      id = R.id.frameAlertsDeparted;
      FrameLayout frameAlertsDeparted = ViewBindings.findChildViewById(rootView, id);
      if (frameAlertsDeparted == null) {
        break missingId;
      }

      id = R.id.frameTaskCompleted;
      FrameLayout frameTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (frameTaskCompleted == null) {
        break missingId;
      }

      id = R.id.frameTaskCompletedDeparted;
      FrameLayout frameTaskCompletedDeparted = ViewBindings.findChildViewById(rootView, id);
      if (frameTaskCompletedDeparted == null) {
        break missingId;
      }

      id = R.id.framelayoutMetarRegion;
      FrameLayout framelayoutMetarRegion = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutMetarRegion == null) {
        break missingId;
      }

      id = R.id.gateEtaSeperator;
      View gateEtaSeperator = ViewBindings.findChildViewById(rootView, id);
      if (gateEtaSeperator == null) {
        break missingId;
      }

      id = R.id.gateFirstbagSeperator;
      View gateFirstbagSeperator = ViewBindings.findChildViewById(rootView, id);
      if (gateFirstbagSeperator == null) {
        break missingId;
      }

      // The ImageView run starts here and continues to ivTrcReport. If one of them is absent, the
      // views after it are never searched.
      id = R.id.imageCapture;
      ImageView imageCapture = ViewBindings.findChildViewById(rootView, id);
      if (imageCapture == null) {
        break missingId;
      }

      id = R.id.imageChangeRibbon;
      ImageView imageChangeRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imageChangeRibbon == null) {
        break missingId;
      }

      id = R.id.imageDelayCode;
      ImageView imageDelayCode = ViewBindings.findChildViewById(rootView, id);
      if (imageDelayCode == null) {
        break missingId;
      }

      id = R.id.imageEditMenu;
      ImageView imageEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageEditMenu == null) {
        break missingId;
      }

      id = R.id.imageFlagIcon;
      ImageView imageFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFlagIcon == null) {
        break missingId;
      }

      id = R.id.imageFlightIcon;
      ImageView imageFlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFlightIcon == null) {
        break missingId;
      }

      id = R.id.imageMetarIcon;
      ImageView imageMetarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMetarIcon == null) {
        break missingId;
      }

      id = R.id.imageMoreinfo;
      ImageView imageMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreinfo == null) {
        break missingId;
      }

      id = R.id.imageRh;
      ImageView imageRh = ViewBindings.findChildViewById(rootView, id);
      if (imageRh == null) {
        break missingId;
      }

      id = R.id.imageTaap;
      ImageView imageTaap = ViewBindings.findChildViewById(rootView, id);
      if (imageTaap == null) {
        break missingId;
      }

      id = R.id.imageTrackingStatus;
      ImageView imageTrackingStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageTrackingStatus == null) {
        break missingId;
      }

      id = R.id.imageViewStatusIcon;
      ImageView imageViewStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivTrcReport;
      ImageView ivTrcReport = ViewBindings.findChildViewById(rootView, id);
      if (ivTrcReport == null) {
        break missingId;
      }

      id = R.id.lastbagAlertSeperator;
      View lastbagAlertSeperator = ViewBindings.findChildViewById(rootView, id);
      if (lastbagAlertSeperator == null) {
        break missingId;
      }

      // If an id occurs more than once under rootView, the lookup returns the first match in child
      // order. A duplicate inside this group could therefore be shadowed by an earlier one.
      id = R.id.layoutDepartedGroup;
      ConstraintLayout layoutDepartedGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartedGroup == null) {
        break missingId;
      }

      id = R.id.lockFlightInfo;
      ImageView lockFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (lockFlightInfo == null) {
        break missingId;
      }

      id = R.id.negativeProgressBar;
      ProgressBar negativeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (negativeProgressBar == null) {
        break missingId;
      }

      // Searching starts at rootView's children, so this finds the child ConstraintLayout with
      // this id, never the CardView root.
      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.paxCL;
      ConstraintLayout paxCL = ViewBindings.findChildViewById(rootView, id);
      if (paxCL == null) {
        break missingId;
      }

      id = R.id.paxSeparator;
      View paxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paxSeparator == null) {
        break missingId;
      }

      id = R.id.positiveProgressBar;
      ProgressBar positiveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (positiveProgressBar == null) {
        break missingId;
      }

      // task_layout uses the same two steps as the alert pair: find the raw View, check it for
      // null, then wrap it.
      id = R.id.task_layout;
      View taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }
      // Anything thrown inside zbc.bind propagates out of this method uncaught, ahead of the
      // remaining lookups.
      zbc binding_taskLayout = zbc.bind(taskLayout);

      id = R.id.task_layout_departed;
      View taskLayoutDeparted = ViewBindings.findChildViewById(rootView, id);
      if (taskLayoutDeparted == null) {
        break missingId;
      }
      // task_layout_departed gets its own zbc.bind call on its own view, so the two task bindings
      // are separate objects.
      zbc binding_taskLayoutDeparted = zbc.bind(taskLayoutDeparted);

      // The TextView run begins. For example, with textGate absent, the searches from
      // textArbnForDepLabel through textFlightName succeed, and the exception reads "Missing
      // required view with ID: <package>:id/textGate".
      id = R.id.textArbnForDepLabel;
      TextView textArbnForDepLabel = ViewBindings.findChildViewById(rootView, id);
      if (textArbnForDepLabel == null) {
        break missingId;
      }

      id = R.id.textArbnForDepValue;
      TextView textArbnForDepValue = ViewBindings.findChildViewById(rootView, id);
      if (textArbnForDepValue == null) {
        break missingId;
      }

      id = R.id.textArrivalRegId;
      TextView textArrivalRegId = ViewBindings.findChildViewById(rootView, id);
      if (textArrivalRegId == null) {
        break missingId;
      }

      id = R.id.textAtaLabel;
      TextView textAtaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAtaLabel == null) {
        break missingId;
      }

      id = R.id.textAtaValue;
      TextView textAtaValue = ViewBindings.findChildViewById(rootView, id);
      if (textAtaValue == null) {
        break missingId;
      }

      id = R.id.textAtdLabel;
      TextView textAtdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textAtdLabel == null) {
        break missingId;
      }

      id = R.id.textAtdValue;
      TextView textAtdValue = ViewBindings.findChildViewById(rootView, id);
      if (textAtdValue == null) {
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

      id = R.id.textCobtLabel;
      TextView textCobtLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCobtLabel == null) {
        break missingId;
      }

      id = R.id.textCobtValue;
      TextView textCobtValue = ViewBindings.findChildViewById(rootView, id);
      if (textCobtValue == null) {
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

      // textEta and textEtaLabel are looked up under separate ids and both must exist.
      id = R.id.textEta;
      TextView textEta = ViewBindings.findChildViewById(rootView, id);
      if (textEta == null) {
        break missingId;
      }

      id = R.id.textEtaLabel;
      TextView textEtaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textEtaLabel == null) {
        break missingId;
      }

      id = R.id.textEtdLabel;
      TextView textEtdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textEtdLabel == null) {
        break missingId;
      }

      id = R.id.textEtdValue;
      TextView textEtdValue = ViewBindings.findChildViewById(rootView, id);
      if (textEtdValue == null) {
        break missingId;
      }

      id = R.id.textFirstbagLabel;
      TextView textFirstbagLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFirstbagLabel == null) {
        break missingId;
      }

      id = R.id.textFirstbagValue;
      TextView textFirstbagValue = ViewBindings.findChildViewById(rootView, id);
      if (textFirstbagValue == null) {
        break missingId;
      }

      id = R.id.textFlagValue;
      TextView textFlagValue = ViewBindings.findChildViewById(rootView, id);
      if (textFlagValue == null) {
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

      id = R.id.textLastbagLabel;
      TextView textLastbagLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLastbagLabel == null) {
        break missingId;
      }

      id = R.id.textLastbagValue;
      TextView textLastbagValue = ViewBindings.findChildViewById(rootView, id);
      if (textLastbagValue == null) {
        break missingId;
      }

      id = R.id.textMetarDecoded;
      TextView textMetarDecoded = ViewBindings.findChildViewById(rootView, id);
      if (textMetarDecoded == null) {
        break missingId;
      }

      id = R.id.textOfblForDepLabel;
      TextView textOfblForDepLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOfblForDepLabel == null) {
        break missingId;
      }

      id = R.id.textOfblForDepValue;
      TextView textOfblForDepValue = ViewBindings.findChildViewById(rootView, id);
      if (textOfblForDepValue == null) {
        break missingId;
      }

      id = R.id.textParkingLabel;
      TextView textParkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textParkingLabel == null) {
        break missingId;
      }

      // The three textPastDays lookups are independent. A missing textPastDaysOnblDeparture stops
      // the chain before textPastDaysOnblOngoing is searched.
      id = R.id.textPastDaysEtd;
      TextView textPastDaysEtd = ViewBindings.findChildViewById(rootView, id);
      if (textPastDaysEtd == null) {
        break missingId;
      }

      id = R.id.textPastDaysOnblDeparture;
      TextView textPastDaysOnblDeparture = ViewBindings.findChildViewById(rootView, id);
      if (textPastDaysOnblDeparture == null) {
        break missingId;
      }

      id = R.id.textPastDaysOnblOngoing;
      TextView textPastDaysOnblOngoing = ViewBindings.findChildViewById(rootView, id);
      if (textPastDaysOnblOngoing == null) {
        break missingId;
      }

      id = R.id.textPaxValue;
      TextView textPaxValue = ViewBindings.findChildViewById(rootView, id);
      if (textPaxValue == null) {
        break missingId;
      }

      id = R.id.textSource;
      TextView textSource = ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.textStatusValue;
      TextView textStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textStatusValue == null) {
        break missingId;
      }

      id = R.id.textTobtLabel;
      TextView textTobtLabel = ViewBindings.findChildViewById(rootView, id);
      if (textTobtLabel == null) {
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

      // Last check before construction. Reaching the line after this block's null test means every
      // field below has a non-null value.
      id = R.id.unLockFrame;
      FrameLayout unLockFrame = ViewBindings.findChildViewById(rootView, id);
      if (unLockFrame == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The four wrapped objects go in
      // as the binding_ locals, not the raw views found earlier. The root's CardView cast happens
      // only now, after every lookup.
      return new OngoingGroupBinding((CardView) rootView, binding_alertLayout, binding_alertLayoutDeparted, cardDelayCode, counterLayout, flagclickRegion, fligtIconGateSeperator, frameAlerts, frameAlertsDeparted, frameTaskCompleted, frameTaskCompletedDeparted, framelayoutMetarRegion, gateEtaSeperator, gateFirstbagSeperator, imageCapture, imageChangeRibbon, imageDelayCode, imageEditMenu, imageFlagIcon, imageFlightIcon, imageMetarIcon, imageMoreinfo, imageRh, imageTaap, imageTrackingStatus, imageViewStatusIcon, ivTrcReport, lastbagAlertSeperator, layoutDepartedGroup, lockFlightInfo, negativeProgressBar, parentView, paxCL, paxSeparator, positiveProgressBar, binding_taskLayout, binding_taskLayoutDeparted, textArbnForDepLabel, textArbnForDepValue, textArrivalRegId, textAtaLabel, textAtaValue, textAtdLabel, textAtdValue, textBaggValue, textBayValue, textBelt, textCargoValue, textCobtLabel, textCobtValue, textDepartureRegId, textDestination, textEta, textEtaLabel, textEtdLabel, textEtdValue, textFirstbagLabel, textFirstbagValue, textFlagValue, textFlightDeparture, textFlightIcon, textFlightName, textGate, textLastbagLabel, textLastbagValue, textMetarDecoded, textOfblForDepLabel, textOfblForDepValue, textParkingLabel, textPastDaysEtd, textPastDaysOnblDeparture, textPastDaysOnblOngoing, textPaxValue, textSource, textStatusValue, textTobtLabel, textTobtValue, textTxPaxValue, textVia, timeCount, unLockFrame);
    }
    // Reached only through a break, when id still holds the value assigned just before the failed
    // search. getResourceName renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
