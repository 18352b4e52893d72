/*
 * Wraps one inflated viewpager_card_item layout and hands its child views to callers as typed,
 * final fields, so callers don't have to call findViewById themselves. The static inflate method
 * is the entry point. It inflates the layout without attaching it, looks up each required child by
 * id in a fixed order, and passes them to the constructor only once every one is found. A missing
 * required child stops the lookup at once and ends in a NullPointerException that names that id,
 * so a half-filled binding is never returned. Some children are checked for presence only and get
 * no field, and exactly one guideline is optional.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/**
 * The only state is the view references set once in the constructor. Every field is public and
 * final, so holders of a binding read them directly but can't reassign them. Nothing here sets
 * text or progress values; callers do that through these references.
 */
public final class ViewpagerCardItemBinding implements ViewBinding {
  /**
   * The inflated layout's root. inflate casts it to ConstraintLayout, so the layout's top element
   * must be one, or that cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alertCount;

  /**
   * Typed as plain View because inflate takes whatever view has the id ata_seperator without a
   * cast, so its element type in the layout can change without breaking binding. The same holds
   * for fligtIconSeperator and fligtTimesSeperator.
   */
  @NonNull
  public final View ataSeperator;

  @NonNull
  public final CardView cardView;

  /**
   * One of three progress bars exposed here, along with negativeProgressBar and
   * positiveProgressBar. inflate requires all three and casts each to ProgressBar.
   */
  @NonNull
  public final ProgressBar countProgress;

  @NonNull
  public final TextView countValue;

  /**
   * The id counterLayout must name a RelativeLayout. Any other container type in the layout makes
   * the cast in inflate throw.
   */
  @NonNull
  public final RelativeLayout counterLayout;

  @NonNull
  public final TextView dayIndication;

  @NonNull
  public final TextView etdDayIndication;

  @NonNull
  public final TextView etdDayIndication1;

  /**
   * Must be a LinearLayout, as must paxCL. Changing either to another layout class means changing
   * both this field type and the cast in inflate.
   */
  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final View fligtIconSeperator;

  @NonNull
  public final View fligtTimesSeperator;

  /**
   * image_attach, image_mail, image_menu, image_notify, image_profile_icon, image_save,
   * ivTrcReport and taapForm all have to be ImageViews for the casts in inflate to succeed.
   */
  @NonNull
  public final ImageView imageAttach;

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
  public final LinearLayout paxCL;

  @NonNull
  public final ProgressBar positiveProgressBar;

  @NonNull
  public final TextView readyToDepart;

  @NonNull
  public final TextView stdDayIndication;

  @NonNull
  public final ImageView taapForm;

  @NonNull
  public final TextView textArrivalRegId;

  /**
   * The layout must also contain text_ataLabel for inflate to succeed, yet only this view gets a
   * field. The same pairing applies to textAtd, textBelt, textEta, textGate, textLand, textOnb,
   * textSta, textStd and textTobtValue with their label ids.
   */
  @NonNull
  public final TextView textAta;

  @NonNull
  public final TextView textAtd;

  @NonNull
  public final TextView textBaggValue;

  /**
   * This label is kept as a field, while text_bayLabel1 is required by inflate but not stored.
   * Both textBayValue and textBayValue1 are stored.
   */
  @NonNull
  public final TextView textBayLabel;

  @NonNull
  public final TextView textBayValue;

  @NonNull
  public final TextView textBayValue1;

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

  /**
   * This label is stored, while text_etdLabel1 must also exist in the layout but gets no field.
   */
  @NonNull
  public final TextView textEtdLabel;

  @NonNull
  public final TextView textEtdValue;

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

  /**
   * Bound from the id text_pobl_value. inflate also requires text_pobtLabel, which is looked up
   * under its own id and is not stored.
   */
  @NonNull
  public final TextView textPoblValue;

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
   * Stores each reference as given, with no lookup or null check of its own. The non-null
   * guarantee comes from inflate, which calls this only after every lookup succeeded. Most
   * parameters share the type TextView and sit next to each other, so reordering them here or at
   * the call in inflate still compiles but binds the wrong views. Keep both lists in the same
   * order.
   */
  public ViewpagerCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertCount, @NonNull View ataSeperator, @NonNull CardView cardView,
      @NonNull ProgressBar countProgress, @NonNull TextView countValue,
      @NonNull RelativeLayout counterLayout, @NonNull TextView dayIndication,
      @NonNull TextView etdDayIndication, @NonNull TextView etdDayIndication1,
      @NonNull LinearLayout expandLayout, @NonNull View fligtIconSeperator,
      @NonNull View fligtTimesSeperator, @NonNull ImageView imageAttach, @NonNull ImageView imageMail,
      @NonNull ImageView imageMenu, @NonNull ImageView imageNotify,
      @NonNull ImageView imageProfileIcon, @NonNull ImageView imageSave,
      @NonNull ImageView ivTrcReport, @NonNull ProgressBar negativeProgressBar,
      @NonNull LinearLayout paxCL, @NonNull ProgressBar positiveProgressBar,
      @NonNull TextView readyToDepart, @NonNull TextView stdDayIndication,
      @NonNull ImageView taapForm, @NonNull TextView textArrivalRegId, @NonNull TextView textAta,
      @NonNull TextView textAtd, @NonNull TextView textBaggValue, @NonNull TextView textBayLabel,
      @NonNull TextView textBayValue, @NonNull TextView textBayValue1, @NonNull TextView textBelt,
      @NonNull TextView textCargoValue, @NonNull TextView textDepartureRegId,
      @NonNull TextView textDestination, @NonNull TextView textEta, @NonNull TextView textEtd,
      @NonNull TextView textEtdLabel, @NonNull TextView textEtdValue,
      @NonNull TextView textFlightDeparture, @NonNull TextView textFlightIcon,
      @NonNull TextView textFlightName, @NonNull TextView textGate, @NonNull TextView textLand,
      @NonNull TextView textOnb, @NonNull TextView textPaxValue, @NonNull TextView textPoblValue,
      @NonNull TextView textSource, @NonNull TextView textSta, @NonNull TextView textStd,
      @NonNull TextView textTobtValue, @NonNull TextView textTxPaxValue, @NonNull TextView textVia,
      @NonNull TextView timeCount) {
    this.rootView = rootView;
    this.alertCount = alertCount;
    this.ataSeperator = ataSeperator;
    this.cardView = cardView;
    this.countProgress = countProgress;
    this.countValue = countValue;
    this.counterLayout = counterLayout;
    this.dayIndication = dayIndication;
    this.etdDayIndication = etdDayIndication;
    this.etdDayIndication1 = etdDayIndication1;
    this.expandLayout = expandLayout;
    this.fligtIconSeperator = fligtIconSeperator;
    this.fligtTimesSeperator = fligtTimesSeperator;
    this.imageAttach = imageAttach;
    this.imageMail = imageMail;
    this.imageMenu = imageMenu;
    this.imageNotify = imageNotify;
    this.imageProfileIcon = imageProfileIcon;
    this.imageSave = imageSave;
    this.ivTrcReport = ivTrcReport;
    this.negativeProgressBar = negativeProgressBar;
    this.paxCL = paxCL;
    this.positiveProgressBar = positiveProgressBar;
    this.readyToDepart = readyToDepart;
    this.stdDayIndication = stdDayIndication;
    this.taapForm = taapForm;
    this.textArrivalRegId = textArrivalRegId;
    this.textAta = textAta;
    this.textAtd = textAtd;
    this.textBaggValue = textBaggValue;
    this.textBayLabel = textBayLabel;
    this.textBayValue = textBayValue;
    this.textBayValue1 = textBayValue1;
    this.textBelt = textBelt;
    this.textCargoValue = textCargoValue;
    this.textDepartureRegId = textDepartureRegId;
    this.textDestination = textDestination;
    this.textEta = textEta;
    this.textEtd = textEtd;
    this.textEtdLabel = textEtdLabel;
    this.textEtdValue = textEtdValue;
    this.textFlightDeparture = textFlightDeparture;
    this.textFlightIcon = textFlightIcon;
    this.textFlightName = textFlightName;
    this.textGate = textGate;
    this.textLand = textLand;
    this.textOnb = textOnb;
    this.textPaxValue = textPaxValue;
    this.textPoblValue = textPoblValue;
    this.textSource = textSource;
    this.textSta = textSta;
    this.textStd = textStd;
    this.textTobtValue = textTobtValue;
    this.textTxPaxValue = textTxPaxValue;
    this.textVia = textVia;
    // Assigned last, matching its last place in the parameter list and in inflate's lookup order.
    this.timeCount = timeCount;
  }

  /**
   * Returns the view inflate produced. Because inflate passes false for attaching, that root is
   * not yet in any parent, and the caller must add it wherever it is to be shown.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null. When it is not, LayoutInflater uses it only to build layout parameters for
   * the root. When it is null, the root's layout_ attributes from the XML are not turned into
   * layout parameters.
   */
  @NonNull
  public static ViewpagerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new view detached, so the same parent can be used to create many
    // cards without adding any of them to it here.
    View rootView = inflater.inflate(R.layout.viewpager_card_item, parent, false);
    // Every required child view is looked up in turn; the first missing one aborts the binding.
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // error path below, where id still holds the id of the lookup that failed.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view currently being checked. The
      // error message built after the block relies on this.
      id = R.id.alertCount;
      // Each cast assumes the layout declares that type for the id, and a mismatch throws
      // ClassCastException. A missing view yields null, which the cast lets through to the null
      // check below.
      TextView alertCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.ata_seperator;
      View ataSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ataSeperator == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.count_progress;
      ProgressBar countProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (countProgress == null) {
        break missingId;
      }

      id = R.id.count_value;
      TextView countValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countValue == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      RelativeLayout counterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.dayIndication;
      TextView dayIndication = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayIndication == null) {
        break missingId;
      }

      id = R.id.etdDayIndication;
      TextView etdDayIndication = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etdDayIndication == null) {
        break missingId;
      }

      id = R.id.etdDayIndication1;
      TextView etdDayIndication1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etdDayIndication1 == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      LinearLayout expandLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.fligtIcon_seperator;
      View fligtIconSeperator = ViewBindings.findChildViewById(rootView, id);
      if (fligtIconSeperator == null) {
        break missingId;
      }

      id = R.id.fligtTimes_seperator;
      View fligtTimesSeperator = ViewBindings.findChildViewById(rootView, id);
      if (fligtTimesSeperator == null) {
        break missingId;
      }

      id = R.id.guide_count;
      // Guidelines are required too: guide_count and every guideline_ id except
      // guideline_startThreshold2 must be present, or inflation fails. None of them is kept as a
      // field.
      Guideline guideCount = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCount == null) {
        break missingId;
      }

      id = R.id.guideline_counter;
      Guideline guidelineCounter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineCounter == null) {
        break missingId;
      }

      id = R.id.guideline_endThreshold;
      Guideline guidelineEndThreshold = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndThreshold == null) {
        break missingId;
      }

      id = R.id.guideline_endThreshold3;
      Guideline guidelineEndThreshold3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndThreshold3 == null) {
        break missingId;
      }

      id = R.id.guideline_image;
      Guideline guidelineImage = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineImage == null) {
        break missingId;
      }

      id = R.id.guideline_mid;
      Guideline guidelineMid = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMid == null) {
        break missingId;
      }

      id = R.id.guideline_startThreshold;
      Guideline guidelineStartThreshold = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartThreshold == null) {
        break missingId;
      }

      // Optional view: looked up, but its absence is not an error.
      ViewBindings.findChildViewById(rootView, R.id.guideline_startThreshold2);

      // id is not updated for the optional lookup above, so until this line it still names
      // guideline_startThreshold. A layout without guideline_startThreshold2 passes straight on to
      // here.
      id = R.id.guideline_startThreshold3;
      Guideline guidelineStartThreshold3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartThreshold3 == null) {
        break missingId;
      }

      id = R.id.iconsCl;
      // iconsCl is checked for presence and type only, and no field keeps it. The same applies to
      // imageView2, parent1 and parent2 further down.
      ConstraintLayout iconsCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconsCl == null) {
        break missingId;
      }

      id = R.id.image_attach;
      ImageView imageAttach = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAttach == null) {
        break missingId;
      }

      id = R.id.image_mail;
      ImageView imageMail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMail == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_notify;
      ImageView imageNotify = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNotify == null) {
        break missingId;
      }

      id = R.id.image_profile_icon;
      ImageView imageProfileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageProfileIcon == null) {
        break missingId;
      }

      id = R.id.image_save;
      ImageView imageSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSave == null) {
        break missingId;
      }

      id = R.id.imageView2;
      // imageView2 must be an ImageView in the layout. Binding fails without it, even though the
      // binding exposes no field for it.
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivTrcReport;
      ImageView ivTrcReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrcReport == null) {
        break missingId;
      }

      id = R.id.negativeProgressBar;
      ProgressBar negativeProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (negativeProgressBar == null) {
        break missingId;
      }

      id = R.id.parent1;
      // Both parent1 and parent2 must be ConstraintLayouts. Their types matter here only for the
      // casts, since neither is passed to the constructor.
      ConstraintLayout parent1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parent1 == null) {
        break missingId;
      }

      id = R.id.parent2;
      ConstraintLayout parent2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parent2 == null) {
        break missingId;
      }

      id = R.id.paxCL;
      LinearLayout paxCL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paxCL == null) {
        break missingId;
      }

      id = R.id.positiveProgressBar;
      ProgressBar positiveProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (positiveProgressBar == null) {
        break missingId;
      }

      id = R.id.readyToDepart;
      TextView readyToDepart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readyToDepart == null) {
        break missingId;
      }

      id = R.id.stdDayIndication;
      TextView stdDayIndication = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stdDayIndication == null) {
        break missingId;
      }

      id = R.id.taapForm;
      ImageView taapForm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taapForm == null) {
        break missingId;
      }

      id = R.id.text_arrivalRegId;
      TextView textArrivalRegId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textArrivalRegId == null) {
        break missingId;
      }

      id = R.id.text_ata;
      TextView textAta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAta == null) {
        break missingId;
      }

      id = R.id.text_ataLabel;
      // From here on, values and their labels alternate in the sequence. A missing label fails the
      // binding exactly as a missing value does, so removing a label from the layout breaks
      // inflate even though nothing here reads it.
      TextView textAtaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAtaLabel == null) {
        break missingId;
      }

      id = R.id.text_atd;
      TextView textAtd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAtd == null) {
        break missingId;
      }

      id = R.id.text_atdLabel;
      TextView textAtdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAtdLabel == null) {
        break missingId;
      }

      id = R.id.textBaggValue;
      TextView textBaggValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBaggValue == null) {
        break missingId;
      }

      id = R.id.text_bayLabel;
      TextView textBayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBayLabel == null) {
        break missingId;
      }

      id = R.id.text_bayLabel1;
      TextView textBayLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBayLabel1 == null) {
        break missingId;
      }

      id = R.id.text_bayValue;
      TextView textBayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBayValue == null) {
        break missingId;
      }

      id = R.id.text_bayValue1;
      TextView textBayValue1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBayValue1 == null) {
        break missingId;
      }

      id = R.id.text_belt;
      TextView textBelt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBelt == null) {
        break missingId;
      }

      id = R.id.text_beltLabel;
      TextView textBeltLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBeltLabel == null) {
        break missingId;
      }

      id = R.id.textCargoValue;
      TextView textCargoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCargoValue == null) {
        break missingId;
      }

      id = R.id.text_departureRegId;
      TextView textDepartureRegId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDepartureRegId == null) {
        break missingId;
      }

      id = R.id.text_destination;
      TextView textDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      id = R.id.text_eta;
      TextView textEta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEta == null) {
        break missingId;
      }

      id = R.id.text_etaLabel;
      TextView textEtaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEtaLabel == null) {
        break missingId;
      }

      id = R.id.text_etd;
      TextView textEtd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEtd == null) {
        break missingId;
      }

      id = R.id.text_etdLabel;
      TextView textEtdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEtdLabel == null) {
        break missingId;
      }

      id = R.id.text_etdLabel1;
      TextView textEtdLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEtdLabel1 == null) {
        break missingId;
      }

      id = R.id.text_etdValue;
      TextView textEtdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEtdValue == null) {
        break missingId;
      }

      id = R.id.text_flightDeparture;
      TextView textFlightDeparture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFlightDeparture == null) {
        break missingId;
      }

      id = R.id.text_flightIcon;
      TextView textFlightIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFlightIcon == null) {
        break missingId;
      }

      id = R.id.text_flightName;
      TextView textFlightName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFlightName == null) {
        break missingId;
      }

      id = R.id.text_gate;
      TextView textGate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGate == null) {
        break missingId;
      }

      id = R.id.text_gateLabel;
      TextView textGateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGateLabel == null) {
        break missingId;
      }

      id = R.id.text_land;
      TextView textLand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLand == null) {
        break missingId;
      }

      id = R.id.text_landLabel;
      TextView textLandLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLandLabel == null) {
        break missingId;
      }

      id = R.id.text_onb;
      TextView textOnb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOnb == null) {
        break missingId;
      }

      id = R.id.text_onbLabel;
      TextView textOnbLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOnbLabel == null) {
        break missingId;
      }

      id = R.id.textPaxValue;
      TextView textPaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPaxValue == null) {
        break missingId;
      }

      id = R.id.text_pobl_value;
      TextView textPoblValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPoblValue == null) {
        break missingId;
      }

      id = R.id.text_pobtLabel;
      // The value and label ids differ in more than the suffix, text_pobl_value against
      // text_pobtLabel. Renaming one in the layout must be matched here separately.
      TextView textPobtLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPobtLabel == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_sta;
      TextView textSta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSta == null) {
        break missingId;
      }

      id = R.id.text_staLabel;
      TextView textStaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStaLabel == null) {
        break missingId;
      }

      id = R.id.text_std;
      TextView textStd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStd == null) {
        break missingId;
      }

      id = R.id.text_stdLabel;
      TextView textStdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStdLabel == null) {
        break missingId;
      }

      id = R.id.text_tobtLabel;
      TextView textTobtLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTobtLabel == null) {
        break missingId;
      }

      id = R.id.text_tobtValue;
      TextView textTobtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTobtValue == null) {
        break missingId;
      }

      id = R.id.textTxPaxValue;
      TextView textTxPaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTxPaxValue == null) {
        break missingId;
      }

      id = R.id.text_via;
      TextView textVia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVia == null) {
        break missingId;
      }

      id = R.id.timeCount;
      // This is the last lookup. Getting past its check means every required view was found, so
      // the constructor call below receives no nulls.
      TextView timeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all children were found. Views
      // fetched only for presence checks are dropped here and can be reached afterwards only by
      // searching the hierarchy under getRoot().
      return new ViewpagerCardItemBinding((ConstraintLayout) rootView, alertCount, ataSeperator,
          cardView, countProgress, countValue, counterLayout, dayIndication, etdDayIndication,
          etdDayIndication1, expandLayout, fligtIconSeperator, fligtTimesSeperator, imageAttach,
          imageMail, imageMenu, imageNotify, imageProfileIcon, imageSave, ivTrcReport,
          negativeProgressBar, paxCL, positiveProgressBar, readyToDepart, stdDayIndication,
          taapForm, textArrivalRegId, textAta, textAtd, textBaggValue, textBayLabel, textBayValue,
          textBayValue1, textBelt, textCargoValue, textDepartureRegId, textDestination, textEta,
          textEtd, textEtdLabel, textEtdValue, textFlightDeparture, textFlightIcon, textFlightName,
          textGate, textLand, textOnb, textPaxValue, textPoblValue, textSource, textSta, textStd,
          textTobtValue, textTxPaxValue, textVia, timeCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry. For example, if alertCount and ata_seperator exist but cardView does
    // not, id is R.id.cardView and the message ends in id/cardView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with missing
    // fields. A layout change that drops or renames a required id therefore fails on the first
    // inflate, reporting only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
