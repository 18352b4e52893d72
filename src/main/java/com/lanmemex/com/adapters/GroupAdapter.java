/*
 * Binds ChatGroups flight items into a RecyclerView in one of two forms. When isList is set, each
 * item is a compact list row. Otherwise each item is a card whose layout depends on the dashboard
 * version in TemporaryData: version 4 uses GroupFlightCardBinding, and any other value uses
 * OngoingGroupBinding. The constructor fixes the flight type, the airline-icon mode and a label
 * table, which it picks by flight type and stored entity code. onCreateViewHolder refreshes the
 * entity, version, chat key and user id that binding reads, so it must run before any bind.
 * submitList replaces the items and, through compareItems, sends one-word payloads that the
 * payload bind applies before a full rebind.
 */
package com.lanmemex.com.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import com.lanmemex.com.util.MathUtils;
import com.lanmemex.com.databinding.MetadataRepo;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener;
import com.lanmemex.com.R;
import com.lanmemex.com.airaisa.permissions.ScreenPermissions;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.databinding.GroupFlightCardBinding;
import com.lanmemex.com.databinding.OngoingGroupBinding;
import com.lanmemex.com.helperClasses.Colors;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.util.ConstantsKt;
import com.lanmemex.com.services.zbc;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Keeps its items in listToShow, and every bind path and getItemCount read that list by position.
 * submitList and compareItems report each replacement to RecyclerView through notify calls, so
 * edits made to listToShow directly are not reported.
 */
public final class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as a Fragment because the constructor casts the I_RecyclerItemClickListener it
     * receives. Passing a listener that is not a Fragment throws ClassCastException at
     * construction.
     */
    public final Fragment listener;
    public final Context context;
    /**
     * Raw list whose elements every bind path and submitList cast to ChatGroups. Only submitList
     * fills it here, and its size is the item count.
     */
    public final ArrayList listToShow;
    /**
     * Fixed at construction, so every card in one adapter takes the same branch of each
     * FLIGHT_TYPE test. The values tested are "departed_type", "incoming_type", "ongoing_type" and
     * "nonOperational_type"; any other value falls to the default branches. Because of this, views
     * hidden by the incoming_type branch are not shown again by another branch of the same
     * adapter.
     */
    public final String FLIGHT_TYPE;
    /**
     * When this equals "airline_code", cards show the IATA code text. Any other value hides that
     * text (the older card shows the airline image instead) and passes true to
     * getFlightNameArrival and getFlightNameDeparture.
     */
    public final String AIRLINE_ICON;
    /**
     * Decides the single view type for every position, 1 for the list row and 2 for a card. It
     * also picks which branch of the payload overload runs. The adapter itself never changes it
     * after construction.
     */
    public boolean isList;
    /**
     * Labels for the four main time slots. Every constructor path sets them, which is why they can
     * be final. The card pairs labels with values by slot, not by name: for departed_type the slot
     * labelled EST_ARRIVAL_LABEL ("STA") holds staFormat, and the slot labelled ACT_ARRIVAL_LABEL
     * ("STD") holds stdFormat.
     */
    public final String EST_ARRIVAL_LABEL;
    public final String ACT_ARRIVAL_LABEL;
    public final String EST_DEPART_LABEL;
    public final String ACT_DEPART_LABEL;
    /**
     * TOBT_LABEL to ARBN_LABLE are assigned only on some constructor paths. incoming_type sets
     * none of them, and only departed_type sets OFBL_LABEL and ARBN_LABLE, so on other paths they
     * stay null when the card copies them into its label views.
     */
    public String TOBT_LABEL;
    public String COBT_LABEL;
    public String FIRSTBAG_LABEL;
    public String LASTBAG_LABEL;
    public String OFBL_LABEL;
    public String ARBN_LABLE;

    /**
     * Entity code read from the entityDetails shared preference. It is read once in the
     * constructor to pick the label table, and again in every onCreateViewHolder. Binding compares
     * it with "KUL", with "GAL" and with the entity constant in ConstantsKt.
     */
    public String entityDetails;
    /**
     * Shared TemporaryData instance. It supplies the dashboard version, chat key and resource id
     * read in onCreateViewHolder, and the permission lookups made during binding.
     */
    public final TemporaryData tempData = TemporaryData.getInstance();
    /**
     * Zero until the first onCreateViewHolder reads mobile_dashboard_version. Binding compares it
     * with 4 to decide whether to cast the holder to GroupCardViewHolderNew or to
     * GroupCardViewHolder, so it has to agree with the holders already created.
     */
    public int dashBroadVersion;
    /**
     * Read in onCreateViewHolder together with userid. Both are used only to hide the mail icon on
     * the version 4 card, when the key is the text "N/A" or the id is the text "null".
     */
    public String streamAPiKey;
    public String userid;


    /**
     * Derives the label table from two inputs, the stored entity code and the flight type.
     * Example: entity "KUL" with departed_type gives TOBT_LABEL "TOBT", COBT_LABEL "",
     * FIRSTBAG_LABEL "LAND", LASTBAG_LABEL "ATA" and OFBL_LABEL "ATD". Any other entity with
     * departed_type gives "POBT", "COBT", "LAND", "ONBL" and "OFBL" for the same fields.
     */
    public GroupAdapter(I_RecyclerItemClickListener listener, Context context, String flightType, boolean listFlag, String airlineIcon) {
        super();
        new TypedValue();
        listToShow = new ArrayList();
        this.listener = (Fragment) listener;
        this.context = context;
        isList = listFlag;
        FLIGHT_TYPE = flightType;
        AIRLINE_ICON = airlineIcon;
        //Get logged in user entity details
        SharedPreferences sp = context.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE);
        // A missing preference yields an empty string rather than null, so the equals test below
        // cannot throw and the user gets the second label table.
        entityDetails = sp.getString("entityDetails", "");

        if (entityDetails.equals("KUL")) {
            // Only departed_type and incoming_type have their own cases. ongoing_type,
            // nonOperational_type and any other value take the default labels.
            switch (flightType) {
                case "departed_type":
                    EST_ARRIVAL_LABEL = "STA";
                    ACT_ARRIVAL_LABEL = "STD";
                    EST_DEPART_LABEL = "ETA";
                    ACT_DEPART_LABEL = "ETD";
                    TOBT_LABEL = "TOBT";
                    // KUL departed cards show an empty COBT label, and the departed bind also
                    // hides the matching COBT value for this entity.
                    COBT_LABEL = "";
                    FIRSTBAG_LABEL = "LAND";
                    LASTBAG_LABEL = "ATA";
                    OFBL_LABEL = "ATD";
                    ARBN_LABLE = "ARBN";
                    break;
                // Sets only the four final time labels, because the incoming_type bind hides every
                // view the other labels would fill.
                case "incoming_type":
                    EST_ARRIVAL_LABEL = "STA";
                    ACT_ARRIVAL_LABEL = "ETA";
                    EST_DEPART_LABEL = "STD";
                    ACT_DEPART_LABEL = "ETD";
                    break;
                // For KUL, the default table puts "ATA" in the second extra slot and leaves the
                // last slot empty. For KUL, the ongoing bind blanks the cobt value shown in that
                // last slot.
                default:
                    EST_ARRIVAL_LABEL = "STA";
                    ACT_ARRIVAL_LABEL = "ETA";
                    EST_DEPART_LABEL = "STD";
                    ACT_DEPART_LABEL = "ETD";
                    TOBT_LABEL = "LAND";
                    COBT_LABEL = "ATA";
                    FIRSTBAG_LABEL = "TOBT";
                    LASTBAG_LABEL = "";
                    break;
            }

        } else {
            // others
            switch (flightType) {
                // Other entities keep both a COBT and an ONBL slot on departed cards, and the
                // departed bind leaves their COBT value visible.
                case "departed_type":
                    EST_ARRIVAL_LABEL = "STA";
                    ACT_ARRIVAL_LABEL = "STD";
                    EST_DEPART_LABEL = "ETA";
                    ACT_DEPART_LABEL = "ETD";
                    TOBT_LABEL = "POBT";
                    COBT_LABEL = "COBT";
                    FIRSTBAG_LABEL = "LAND";
                    LASTBAG_LABEL = "ONBL";
                    OFBL_LABEL = "OFBL";
                    ARBN_LABLE = "ARBN";
                    break;
                case "incoming_type":
                    EST_ARRIVAL_LABEL = "STA";
                    ACT_ARRIVAL_LABEL = "ETA";
                    EST_DEPART_LABEL = "STD";
                    ACT_DEPART_LABEL = "ETD";
                    break;
                // Default table for entities other than KUL: the four extra slots read LAND, ONBL,
                // POBT and COBT. The ongoing bind fills them with landingFormat, onblockFormat,
                // tobtFormat and cobtFormat in that order.
                default :
                    EST_ARRIVAL_LABEL = "STA";
                    ACT_ARRIVAL_LABEL = "ETA";
                    EST_DEPART_LABEL = "STD";
                    ACT_DEPART_LABEL = "ETD";
                    TOBT_LABEL = "LAND";
                    COBT_LABEL = "ONBL";
                    FIRSTBAG_LABEL = "POBT";
                    LASTBAG_LABEL = "COBT";
                    break;
            }
        }
    }

    /**
     * Refreshes the shared fields that binding reads, then picks the holder. It starts with a
     * GroupCardViewHolder, replaces it with a GroupCardViewHolderNew when the version is 4, and
     * replaces that with a GroupListViewHolder when viewType is 1. Each later match wins, so
     * viewType 1 with version 4 still yields the list holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Get logged in user entity details
        SharedPreferences sp = context.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", Context.MODE_PRIVATE);
        // The entity, version, chat key and user id are reread each time a holder is created. A
        // change to the stored values therefore reaches later binds only after RecyclerView
        // creates another holder.
        entityDetails = sp.getString("entityDetails", "");

        dashBroadVersion = tempData.getIntValue("mobile_dashboard_version");
        streamAPiKey = tempData.getStringValue("streamchat_api_key");
        userid = tempData.getStringValue("resource_id");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder vh;
        OngoingGroupBinding binding = OngoingGroupBinding.inflate(inflater, parent, false);
        vh = new GroupCardViewHolder(this, binding);
        if (dashBroadVersion == 4) {
            GroupFlightCardBinding flightBinding = GroupFlightCardBinding.inflate(inflater, parent, false);
            vh = new GroupCardViewHolderNew(this, flightBinding);
        }
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_group_list, parent, false);
            vh = new GroupListViewHolder(this, view);
        }
        return vh;
    }

    /**
     * Full bind for one position. Type 1 fills the list row. Type 2 fills the version 4 card, or
     * the older card for any other dashboard version. Holders are recycled, so most sections first
     * reset a view's visibility or color and then set it for this item, which clears what a
     * previous item left.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {

            // Cast ViewHolder to GroupListViewHolder
            GroupListViewHolder groupListViewHolder = (GroupListViewHolder) holder;

            // Get the item at the given position
            ChatGroups item = (ChatGroups) listToShow.get(position);

            // Set flight names and labels
            String flightArrivalSource = item.getFlightNameArrival(false) + " - ";
            // The arrival name carries a trailing " - " so the two TextViews read as "arrival -
            // departure". Both name getters receive false here, whatever AIRLINE_ICON holds.
            groupListViewHolder.text_flightNameArr.setText(flightArrivalSource);
            groupListViewHolder.text_flightNameDep.setText(item.getFlightNameDeparture(false));
            // Set time labels
            String textSta = item.staFormat; // STA
            groupListViewHolder.text_sta.setText(textSta);
            String textStd = item.stdFormat; // STD
            groupListViewHolder.text_std.setText(textStd);

            String iataCode = item.airlineIata;
            groupListViewHolder.text_airline_code.setText(iataCode);

            // Set counter layout visibility based on certain conditions
            ScreenPermissions.Companion screenPermissions = ScreenPermissions.Companion;
            // The countdown is handled only when ScreenPermissions grants the counter permission.
            // Without it, this block leaves counterLayout untouched.
            if (screenPermissions.getCounterPermission(tempData)) {
                // LONG TIME in minutes
                int timeDifferenceResult = (int) MathUtils.getTimeDifference(entityDetails, item.departureTime);
                // getTimeDifference receives the entity code and departureTime, and its result is
                // truncated to int. Exactly -31 hides the counter. Any other value shows it, first
                // with the plain number as text, so -12 shows "-12".
                if (timeDifferenceResult == -31) {
                    groupListViewHolder.counterLayout.setVisibility(View.GONE);
                } else {
                    groupListViewHolder.counterLayout.setVisibility(View.VISIBLE);
                    // Set timeCount
                    TextView timeCount = groupListViewHolder.timeCount;
                    String timeCountText = String.valueOf(timeDifferenceResult);
                    timeCount.setText(timeCountText);

                    // Positive differences get a "+" prefix and are capped in the text at "999+":
                    // 45 shows "+45" and 1200 shows "999+". The red bar is still animated to the
                    // full value, and ProgressBar clamps that value to its maximum.
                    if (timeDifferenceResult > 0) {
                        if (timeDifferenceResult <= 999) {
                            timeCount.setText("+" + timeDifferenceResult);
                        } else {
                            timeCount.setText("999+");
                        }
                        groupListViewHolder.positiveTimeProgress.setVisibility(View.GONE);
                        groupListViewHolder.negativeTimeProgress.setVisibility(View.VISIBLE);
                        timeCount.setTextColor(context.getColor(R.color.applicationAARed));
                        redAnimation(groupListViewHolder.negativeTimeProgress, timeDifferenceResult);
                    } else {
                        // Zero or negative differences fill the green bar with 30 minus the
                        // magnitude, so -12 gives 18 and 0 gives 30. Below -30 the target is
                        // negative (-40 gives -10), and ProgressBar clamps it to its minimum.
                        int diffTime = 30 - Math.abs(timeDifferenceResult);
                        groupListViewHolder.negativeTimeProgress.setVisibility(View.GONE);
                        groupListViewHolder.positiveTimeProgress.setVisibility(View.VISIBLE);
                        timeCount.setTextColor(context.getColor(R.color.greenColor));
                        greenAnimation(groupListViewHolder.positiveTimeProgress, diffTime);
                    }
                }
            }
            // Set arrival time label and type of text
            groupListViewHolder.text_arrival.setTextColor(groupListViewHolder.text_sta.getTextColors());
            // The arrival color was reset from text_sta just above because only the
            // predicted-landing case paints it red; without the reset, a recycled row would stay
            // red. The order is: on-block time if known (bold), else predicted landing if known
            // (red), else ETA. "-" marks an unknown time.
            if
            (item.onblockFormat.equals("-")) // CHECK FOR ONBLOCK
            {
                // Check ETA & PRED-Landing
                if (!item.predLandingFormat.equals("-")) {
                    // PRED-LANDING //
                    groupListViewHolder.text_arrival.setText(item.predLandingFormat);
                    groupListViewHolder.text_arrival.setTypeface(null, Typeface.NORMAL);
                    groupListViewHolder.text_arrival.setTextColor(Colors.RED_COLOR);
                } else {
                    // ELSE ETA //
                    groupListViewHolder.text_arrival.setText(item.etaFormat);
                    groupListViewHolder.text_arrival.setTypeface(null, Typeface.NORMAL);
                }
            } else {
                // ONBLOCK //
                groupListViewHolder.text_arrival.setText(item.onblockFormat);
                groupListViewHolder.text_arrival.setTypeface(null, Typeface.BOLD);
            }
            // Departure follows the same pattern, preferring off-block over ETD. The ETD case
            // restores text_sta's colors because the off-block case recolors the view.
            if (item.offblockFormat.equals("-")) {
                // Set text from etdFormat if offblockFormat is empty
                groupListViewHolder.text_departure.setText(item.etdFormat);
                groupListViewHolder.text_departure.setTypeface(null, Typeface.NORMAL);
                groupListViewHolder.text_departure.setTextColor(groupListViewHolder.text_sta.getTextColors());
            } else {
                groupListViewHolder.text_departure.setText(item.offblockFormat);
                groupListViewHolder.text_departure.setTypeface(null, Typeface.BOLD);
                // Only the exact text "On Time" gives green. Every other departure state,
                // including "-", gives red.
                groupListViewHolder.text_departure.setTextColor(item.flightDepartState.equals("On Time") ? Colors.GREEN_COLOR : Colors.RED_COLOR);
            }

            // Type of flight status
            if (FLIGHT_TYPE.equals("departed_type")) {
                // DEPARTED TYPE
                String flightStatus = "status_" + item.flightDepartStateIcon;
                // Get the resource ID for the drawable
                int resourceId = getDrawableResourceId(flightStatus);
                // The drawable name is "status_" plus the item's icon key, so a key "x" looks up
                // "status_x". Departed lists use flightDepartStateIcon and all others use
                // aircraftStateIcon.
                groupListViewHolder.image_flightStatus.setImageResource(resourceId);
            } else {
                // NON DEPARTED
                String arrivalStateIcon = "status_" + item.aircraftStateIcon;
                // Get the resource ID for the drawable
                int resourceId = getDrawableResourceId(arrivalStateIcon);
                groupListViewHolder.image_flightStatus.setImageResource(resourceId);
            }
            // Set text_operations
            groupListViewHolder.text_operations.setText(item.getTaskcompletedValue());

            // Set source and destination
            groupListViewHolder.text_source.setText(item.flightSource);
            String destination = item.flightDestination;
            groupListViewHolder.text_destination.setText(destination);

            // Set the departure state and its visibility
            String flightDepartureState = item.flightDepartState;
            groupListViewHolder.text_lateBy.setText(flightDepartureState);
            // The late-by text is always written but is hidden when the state is "-", so a
            // recycled row does not show a bare dash.
            int visibility = item.flightDepartState.equals("-") ? View.GONE : View.VISIBLE;
            // Apply the determined visibility to the view
            groupListViewHolder.text_lateBy.setVisibility(visibility);
        } else if (holder.getItemViewType() == 2){

            // Version 4 card. The constructor's label table is not used here: times go straight
            // into named views, and each section below resets and then sets its views for this
            // item.
            if (dashBroadVersion == 4) {

                View readyToDepartICon;
                GroupCardViewHolderNew groupCardViewHolderNew = (GroupCardViewHolderNew) holder;
                ChatGroups chatGroups = (ChatGroups) listToShow.get(position);

                GroupFlightCardBinding cardBinding = groupCardViewHolderNew.binding;

                // SET VIEWS //
                TextView textStaVal = cardBinding.textSta;
                TextView textStdVal = cardBinding.textStd;
                TextView textEtaVal = cardBinding.textEta;
                TextView textEtdVal = cardBinding.textEtd;
                TextView textAtaVal = cardBinding.textAta;
                TextView textAtdVal = cardBinding.textAtd;
                TextView textTobtVal = cardBinding.textTobtValue;
                TextView textPobtVal = cardBinding.textPobtValue;
                TextView textLandVal = cardBinding.textLand;
                TextView textOnbVal = cardBinding.textOnb;
                // Airline code
                TextView text_airline_code = cardBinding.textFlightIcon;

                TextView textFlightDepVal = cardBinding.textFlightDeparture;
                TextView textFlightArrVal = cardBinding.textFlightName;
                // Reg View
                TextView textRegidArrVal = cardBinding.textArrivalRegId;
                TextView textRegidDepVal = cardBinding.textDepartureRegId;
                ////////
                TextView textBayVal = cardBinding.textBayValue;
                TextView textGateVal = cardBinding.textGate;
                TextView textBeltVal = cardBinding.textBelt;
                //
                TextView textSourceVal = cardBinding.textSource;
                TextView textDestVal = cardBinding.textDestination;
                TextView textVia = cardBinding.textVia;
                // Counter Section
                ConstraintLayout paxCL = cardBinding.paxCL;
                readyToDepartICon = cardBinding.readyToDepart;
                // PAX
                TextView textPaxVal = cardBinding.textPaxValue;
                // Transit PAX
                TextView textTxpaxVal = cardBinding.textTxPaxValue;
                // Bagg
                TextView textBaggVal = cardBinding.textBaggValue;
                // Cargo
                TextView textCargoVal = cardBinding.textCargoValue;

                // STA, STD, ETA and ETD go to the views with the same names. The ATA view shows
                // landingFormat, which also appears in the LAND view, and the ATD view shows
                // offblockFormat.
                textStaVal.setText(chatGroups.staFormat);
                textStdVal.setText(chatGroups.stdFormat);
                textEtaVal.setText(chatGroups.etaFormat);
                textEtdVal.setText(chatGroups.etdFormat);
                textAtaVal.setText(chatGroups.landingFormat);
                textAtdVal.setText(chatGroups.offblockFormat);

                textTobtVal.setText(chatGroups.tobtFormat);
                textPobtVal.setText(chatGroups.pobtFormat);
                textLandVal.setText(chatGroups.landingFormat);
                textOnbVal.setText(chatGroups.onblockFormat);

                // GET Airline icon and IATA code//
                String airlineCode = chatGroups.airlineIata;
                text_airline_code.setText(airlineCode);

                // INVISIBLE rather than GONE keeps the code's space in the card when image mode is
                // chosen.
                text_airline_code.setVisibility(AIRLINE_ICON.equals("airline_code") ? View.VISIBLE : View.INVISIBLE);

                // Both name getters receive true unless AIRLINE_ICON is "airline_code", the same
                // rule the older card applies.
                String textFlightArrival = chatGroups.getFlightNameArrival(!AIRLINE_ICON.equals("airline_code"));
                String textFlightDeparture = chatGroups.getFlightNameDeparture(!AIRLINE_ICON.equals("airline_code"));
                textFlightArrVal.setText(textFlightArrival);
                textFlightDepVal.setText(textFlightDeparture);
                // SET REGISTRATION ID//
                String registrationId = "";
                // Builds "reg (type)" from the two fields. regidValue "R1" with aircraftType "T1"
                // gives "R1 (T1)". An empty type gives "R1", and an empty registration gives "
                // (T1)" with a leading space.
                if (!chatGroups.regidValue.isEmpty()) {
                    registrationId += chatGroups.regidValue;
                }
                if (!chatGroups.aircraftType.isEmpty()) {
                    registrationId = registrationId + " (" + chatGroups.aircraftType + ")";
                }

                // The arrival registration is set only when there is an arrival flight name. A "-"
                // arrival clears it.
                if (!chatGroups.flightNameArrival.equals("-")) {
                    textRegidArrVal.setText(registrationId);
                } else {
                    textRegidArrVal.setText("");
                }
                // The departure line follows the same rule, keyed on flightNameDeparture.
                if (!chatGroups.flightNameDeparture.equals("-")) {
                    textRegidDepVal.setText(registrationId);
                } else {
                    textRegidDepVal.setText("");
                }
                String bayArrival = chatGroups.bay;
                String bayDepart = chatGroups.bayDeparture;
                textBayVal.setText(bayArrival);
                // The bay shows the arrival bay alone unless the departure bay is known and
                // different. "12" with "14" gives "12/14", while "12" with "12", or "12" with "-",
                // gives "12".
                if (!bayDepart.equals(bayArrival) && !bayDepart.equals("-")) {
                    textBayVal.setText(bayArrival + "/" + bayDepart);
                }
                // Bay, gate and belt colors are int color values carried on the item, not resolved
                // from resources here.
                textBayVal.setTextColor(chatGroups.bayColor);
                textGateVal.setText((chatGroups.gate));
                textGateVal.setTextColor(chatGroups.gateColor);

                textBeltVal.setText((chatGroups.belt));
                textBeltVal.setTextColor(chatGroups.beltColor);


                textSourceVal.setText((chatGroups.flightSource));
                textDestVal.setText((chatGroups.flightDestination));
                textVia.setText((chatGroups.via));

                // PAX Detail View
                paxCL.setVisibility(View.GONE);

                // The pax section was hidden just above and is reopened further down only when
                // permitted. ardt is a Boolean: true shows the ready-to-depart icon, false hides
                // it, and null leaves the icon as it was.
                try {
                    Boolean readyToDepart = chatGroups.ardt;
                    if (readyToDepart != null){
                        if (readyToDepart) {
                            readyToDepartICon.setVisibility(View.VISIBLE);
                        } else {
                            readyToDepartICon.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                String dayIdication = chatGroups.staDaysCount;
                TextView dayIndicationTextView = cardBinding.dayIndication;
                // The STA day marker shows staDaysCount only when it is non-null and non-empty.
                // Otherwise the marker is hidden, so a recycled card does not keep another
                // flight's count.
                if (dayIdication != null && !dayIdication.isEmpty()) {
                    dayIndicationTextView.setText(chatGroups.staDaysCount);
                    dayIndicationTextView.setVisibility(View.VISIBLE);
                } else {
                    dayIndicationTextView.setVisibility(View.GONE);
                }

                //CHECK STD DAYS COUNT VALUE FOR INFORMING ETD OR STD TOOK A DAY LATER
                String stdDays = chatGroups.stdDaysCount;
                TextView etdDayIndicationTextView = cardBinding.etdDayIndication;
                TextView stdDayIndicationTextView = cardBinding.stdDayIndication;
                // A non-empty stdDaysCount goes next to ETD when an ETD is known, and next to STD
                // when ETD is "-"; the other marker is hidden. The else-if test is the negation of
                // the first, so one of the two branches always runs.
                if (stdDays != null && !stdDays.isEmpty()){
                    if (chatGroups.etdFormat.equals("-")){
                        stdDayIndicationTextView.setText(chatGroups.stdDaysCount);
                        stdDayIndicationTextView.setVisibility(View.VISIBLE);
                        etdDayIndicationTextView.setVisibility(View.GONE);
                    } else if (!chatGroups.etdFormat.equals("-")) {
                        etdDayIndicationTextView.setText(chatGroups.stdDaysCount);
                        etdDayIndicationTextView.setVisibility(View.VISIBLE);
                        stdDayIndicationTextView.setVisibility(View.GONE);
                    }

                } else {
                    etdDayIndicationTextView.setVisibility(View.GONE);
                    stdDayIndicationTextView.setVisibility(View.GONE);
                }

                // rhStateColor, an int color on the item, tints the list icon. The older card uses
                // the same value to tint its RH and TAAP icons.
                ColorStateList colorStateList = ColorStateList.valueOf(chatGroups.rhStateColor);
                cardBinding.imageList.setImageTintList(colorStateList);

                String flagIcon = chatGroups.flagIcon;
                ImageView imageView = cardBinding.imageSave;
                // Only the exact key "ic_flag_marked" shows the blue flag. Any other flagIcon
                // value shows the save icon here, although the older card resolves flagIcon as a
                // drawable name.
                if (flagIcon.equals("ic_flag_marked")){
                    imageView.setImageResource(R.drawable.flag_blue_64);
                } else {
                    imageView.setImageResource(R.drawable.save_64);
                }



                // ALERT VALUE
                int alertCount1 = chatGroups.getAlertCount();

                // Visibility comes from getAlertCount, but the text comes from alertValue. A count
                // of zero or less hides the badge whatever alertValue holds.
                if (alertCount1 > 0) {
                    groupCardViewHolderNew.binding.alertCount.setVisibility(View.VISIBLE);
                    groupCardViewHolderNew.binding.alertCount.setText(String.valueOf(chatGroups.alertValue));
                } else {
                    groupCardViewHolderNew.binding.alertCount.setVisibility(View.GONE);
                }

                // Departure or Ongoing flights
                if (!FLIGHT_TYPE.equals("nonOperational_type") && getPaxPermissions()) {
                        // getPaxPermissions returns true when the policy's "*" is Boolean true.
                        // Otherwise it requires TURNAROUND.MOBILE-VIEW-LOAD-INFO to be Boolean
                        // true. Example: {"*": false, "TURNAROUND": {"MOBILE-VIEW-LOAD-INFO":
                        // true}} gives true, while a string "true" gives false.
                        paxCL.setVisibility(View.VISIBLE);
                        String paxValue = chatGroups.paxDep;
                        if (paxValue.equals("-")) {
                            textPaxVal.setText("-");
                        } else {
                            textPaxVal.setText(paxValue);
                        }
                        // Transit PAX
                        String transitPaxValue = chatGroups.transitPax;
                        textTxpaxVal.setText(transitPaxValue);
                        // Baggage/LoadInformation//
                        String arrivalLoadInformation = chatGroups.bagLoadArr;
                        String depLoadInformation = chatGroups.bagLoadDep;
                        // Baggage shows "-" only when both sides are "-". Otherwise the two sides
                        // are joined, so "5" and "-" give "5/-".
                        if (arrivalLoadInformation.equals("-") && depLoadInformation.equals("-")) {
                            textBaggVal.setText("-");
                        } else {
                            String baggageInfo = arrivalLoadInformation + "/" + depLoadInformation;
                            textBaggVal.setText(baggageInfo);
                        }
                        // CARGO INFO
                        String cargoPiecesInfo = chatGroups.cargoWt;
                        String cargoInfo = chatGroups.cargoPieces;
                        // The text puts cargoPieces before cargoWt, so pieces "3" and weight "120"
                        // give "3/120". Note that the local cargoPiecesInfo actually holds
                        // cargoWt.
                        if (cargoPiecesInfo.equals("-") && cargoInfo.equals("-")) {
                            textCargoVal.setText("-");
                        } else {
                            String baggageInfo = cargoInfo + "/" + cargoPiecesInfo;
                            textCargoVal.setText(baggageInfo);
                        }


                }


                ScreenPermissions.Companion screenPermissions = ScreenPermissions.Companion;
                // Same countdown rules as the list row: -31 hides it, positive values turn red and
                // cap at "999+", and the rest go green toward 30 minus the magnitude. Here the
                // zero-or-negative case is tested first. The departed_type branch further down
                // hides this layout again.
                if (screenPermissions.getCounterPermission(tempData)) {
                    TextView timeCount;
                    ProgressBar negativeTimeProgress, positiveTimeProgress;
                    RelativeLayout counterLayout = cardBinding.counterLayout;
                    // LONG TIME in minutes
                    int timeDifferenceResult = (int) MathUtils.getTimeDifference(entityDetails, chatGroups.departureTime);
                    if (timeDifferenceResult == -31) {
                        counterLayout.setVisibility(View.GONE);
                    } else {
                        counterLayout.setVisibility(View.VISIBLE);
                        // Set timeCount
                        timeCount = cardBinding.timeCount;
                        String timeCountText = String.valueOf(timeDifferenceResult);
                        timeCount.setText(timeCountText);
                        negativeTimeProgress = cardBinding.negativeProgressBar;
                        positiveTimeProgress = cardBinding.positiveProgressBar;
                        // For example, -5 shows "-5" in green with the bar animated to 25.
                        if (timeDifferenceResult <= 0) {
                            int diffTime = 30 - Math.abs(timeDifferenceResult);
                            negativeTimeProgress.setVisibility(View.GONE);
                            positiveTimeProgress.setVisibility(View.VISIBLE);
                            timeCount.setTextColor(context.getColor(R.color.greenColor));
                            greenAnimation(positiveTimeProgress, diffTime);
                        } else {

                            if (timeDifferenceResult <= 999) {
                                timeCount.setText("+" + timeDifferenceResult);
                            } else {
                                timeCount.setText("999+");
                            }
                            positiveTimeProgress.setVisibility(View.GONE);
                            negativeTimeProgress.setVisibility(View.VISIBLE);
                            timeCount.setTextColor(context.getColor(R.color.applicationAARed));
                            redAnimation(negativeTimeProgress, timeDifferenceResult);
                        }
                    }
                }
                // Delay VIew
                ArrayList delayValues = chatGroups.delay_code_assigned;
                // Any assigned delay code shows the blue add icon. A null or empty list hides the
                // image.
                ImageView delayViewImg = cardBinding.imageDelay;
                if (delayValues != null && !delayValues.isEmpty()) {
                    delayViewImg.setVisibility(View.VISIBLE);
                    delayViewImg.setImageResource(R.drawable.ic_baseline_add_blue);


                } else {
                    delayViewImg.setVisibility(View.GONE);
                }

                ImageView imageMail = cardBinding.imageMail;
                // The mail icon hides when the chat key is the text "N/A" or the user id is the
                // text "null". "N/A".equals tolerates a null key.
                if ("N/A".equals(streamAPiKey) || userid.equals("null")) {
                    imageMail.setVisibility(View.GONE);
                } else {
                    imageMail.setVisibility(View.VISIBLE);
                }

        // Operation Value
        if (FLIGHT_TYPE.equals("incoming_type")) {
                    // Arrived-Task completion
                    cardBinding.imageList.setVisibility(View.GONE);
                } else if (FLIGHT_TYPE.equals("ongoing_type")) {
            // In the ongoing_type branch, this try also catches the NullPointerException from
            // unboxing a null ardt and the NumberFormatException from a non-numeric totalValue.
            // Either one skips the rest of the block, and the handler only prints the trace.
            try {
                    if (screenPermissions.getPobtHistoryPermission(tempData)) {
                        cardBinding.pobtInfo.setVisibility(View.VISIBLE);
                    }
                    // Departure-Task completion
                    if (chatGroups.ardt) {
                        readyToDepartICon.setVisibility(View.VISIBLE);
                        cardBinding.countProgress.setVisibility(View.GONE);
                        cardBinding.countValue.setVisibility(View.GONE);
                    } else {
                        readyToDepartICon.setVisibility(View.GONE);
                        cardBinding.countProgress.setVisibility(View.VISIBLE);
                        cardBinding.countValue.setVisibility(View.VISIBLE);
                        // totalValue, parsed as an int, becomes the bar's maximum and
                        // getUniqueCount the progress. The text reads, for example, "3/10" for 3
                        // of 10.
                        cardBinding.countProgress.setMax(Integer.parseInt(chatGroups.totalValue));
                        cardBinding.countProgress.setProgress(chatGroups.getUniqueCount());
                        String countText = chatGroups.getUniqueCount() + "/" + Integer.parseInt(chatGroups.totalValue);

                        cardBinding.countValue.setText(countText);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }


        } else if ("departed_type".equals(FLIGHT_TYPE)) {
            // Hide the counter values
                    cardBinding.counterLayout.setVisibility(View.GONE);
                    // Departure-Task completion
                    readyToDepartICon.setVisibility(View.GONE);
                    // Set the values
                    cardBinding.countProgress.setVisibility(View.VISIBLE);
                    // For departed_type, the counter shown above is hidden again and the ready
                    // icon cleared, so task progress always shows. This block has no try, so a
                    // non-numeric totalValue here propagates NumberFormatException out of the
                    // bind.
                    cardBinding.countValue.setVisibility(View.VISIBLE);
                    cardBinding.countProgress.setMax(Integer.parseInt(chatGroups.totalValue));
                    cardBinding.countProgress.setProgress(chatGroups.getUniqueCount());
                    String countText = chatGroups.getUniqueCount() + "/" + Integer.parseInt(chatGroups.totalValue);
                    cardBinding.countValue.setText(countText);
                    // As in ongoing_type, the POBT info icon is set VISIBLE under the POBT history
                    // permission and is not hidden otherwise.
                    if (screenPermissions.getPobtHistoryPermission(tempData)) {
                        cardBinding.pobtInfo.setVisibility(View.VISIBLE);
                    }
                }

        // Hide the attachment and apply the TRC form permission for the listed entities
        ImageView ivTrcReport = cardBinding.ivTrcReport;
        // For entities listed in the ConstantsKt entity constant, the attachment icon is hidden.
        // On ongoing and departed cards, the TRC icon then follows getTRCformPermissions. For
        // other entities, this block leaves both views untouched.
        if (ConstantsKt.AISATS_ENTITY.contains(entityDetails)) {
                    cardBinding.imageAttach.setVisibility(View.GONE);
                    if (FLIGHT_TYPE.equals("ongoing_type") || FLIGHT_TYPE.equals("departed_type")) {
                        ivTrcReport.setVisibility(getTRCformPermissions() ? View.VISIBLE : View.GONE);
                    }
                }
                // The status-to-icon mapping is "draft" to the draft icon, "submitted" to the
                // completed icon, and anything else, including null, to the pending icon.
                // Objects.equals tolerates a null status.
                if (Objects.equals(((ChatGroups) listToShow.get(position)).trc_status, "draft")) {
                    ivTrcReport.setImageResource(R.drawable.ic_trc_draft);
                } else if (Objects.equals(((ChatGroups) listToShow.get(position)).trc_status, "submitted")) {
                    ivTrcReport.setImageResource(R.drawable.ic_trc_completed);
                } else {
                    ivTrcReport.setImageResource(R.drawable.ic_trc_pending);
                }

            }
            else{

                // Older card, used for every dashboard version except 4. Each label view gets a
                // constructor label, and each value view gets whichever time the flight type
                // assigns to that slot in the switch further down.
                GroupCardViewHolder groupCardViewHolder = (GroupCardViewHolder) holder; // cast to the card view holder
                ChatGroups chatGroups = (ChatGroups) listToShow.get(position); // get ChatGroup object for the specified list position


                // SET TEXTVIEWS
                groupCardViewHolder.binding.textFlightName.setText(chatGroups.getFlightNameArrival(!AIRLINE_ICON.equals("airline_code")));
                String flightNameDep = (chatGroups.getFlightNameDeparture(!AIRLINE_ICON.equals("airline_code")));
                groupCardViewHolder.binding.textFlightDeparture.setText(flightNameDep);

                // Get a resource ID from a string
                String flightlcon = chatGroups.flightIcon;
                // The image name is flightIcon plus "_flights", so "abc" looks up the drawable
                // "abc_flights". An unmatched name yields id 0 from getDrawableResourceId.
                flightlcon = flightlcon + "_flights";
                int flightIconResourceId = getDrawableResourceId(flightlcon);
                groupCardViewHolder.binding.imageFlightIcon.setImageResource(flightIconResourceId);


                // GET Airline icon and IATA code
                String iataCode = chatGroups.airlineIata;
                groupCardViewHolder.binding.textFlightIcon.setText(iataCode);

                // Setting visiblity to Image or Text Airline Icon / code
                groupCardViewHolder.binding.imageFlightIcon.setVisibility(AIRLINE_ICON.equals("airline_code") ? View.INVISIBLE : View.VISIBLE);
                // Exactly one of the image and the text is visible. Both use INVISIBLE, so the
                // slot keeps its size.
                groupCardViewHolder.binding.textFlightIcon.setVisibility(AIRLINE_ICON.equals("airline_code") ? View.VISIBLE : View.INVISIBLE);


                // SET REGISTRATION ID//
                String registrationId = "";
                // Builds the same "reg (type)" string as the version 4 card.
                if (!chatGroups.regidValue.isEmpty()) {
                    registrationId += chatGroups.regidValue;
                }
                if (!chatGroups.aircraftType.isEmpty()) {
                    registrationId = registrationId + " (" + chatGroups.aircraftType + ")";
                }

                // A "-" arrival leaves textArrivalRegId as it was, while a "-" departure clears
                // textDepartureRegId.
                if (!chatGroups.flightNameArrival.equals("-")) {
                    groupCardViewHolder.binding.textArrivalRegId.setText(registrationId);
                }
                if (!chatGroups.flightNameDeparture.equals("-")) {
                    groupCardViewHolder.binding.textDepartureRegId.setText(registrationId);

                } else {
                    groupCardViewHolder.binding.textDepartureRegId.setText("");
                }
                // SET PART STATUS //
                // bay
                String arrBay = chatGroups.bay;
                groupCardViewHolder.binding.textBayValue.setText(arrBay);

                String depBay = chatGroups.bayDeparture;
                // Same bay rule as the version 4 card: "12" with "14" shows "12/14".
                if (!depBay.equals(arrBay) && !depBay.equals("-")) {
                    groupCardViewHolder.binding.textBayValue.setText(arrBay + "/" + depBay);
                }
                groupCardViewHolder.binding.textBayValue.setTextColor(chatGroups.bayColor);
                //gate
                groupCardViewHolder.binding.textGate.setText((chatGroups.gate));
                groupCardViewHolder.binding.textGate.setTextColor(chatGroups.gateColor);
                //belt
                groupCardViewHolder.binding.textBelt.setText((chatGroups.belt));
                groupCardViewHolder.binding.textBelt.setTextColor(chatGroups.beltColor);

                //Source and Destination
                groupCardViewHolder.binding.textSource.setText((chatGroups.flightSource));
                groupCardViewHolder.binding.textDestination.setText((chatGroups.flightDestination));
                // Change ribbon
                groupCardViewHolder.binding.imageChangeRibbon.setVisibility(chatGroups.changeRibbonVisible);
                //Via
                groupCardViewHolder.binding.textVia.setText((chatGroups.via));
                // PAX CARD
                groupCardViewHolder.binding.paxCL.setVisibility(View.GONE);


                // Here the permission is tested before the flight type, the reverse of the version
                // 4 card. The outcome is the same: paxCL is visible only when both hold.
                if (getPaxPermissions()) {
                    // Departure or Ongoing flights
                    if (!FLIGHT_TYPE.equals("nonOperational_type")) {
                        groupCardViewHolder.binding.paxCL.setVisibility(View.VISIBLE);
                        String paxValue = chatGroups.paxDep;
                        if (paxValue.equals("-")) {
                            groupCardViewHolder.binding.textPaxValue.setText("-");
                        } else {
                            groupCardViewHolder.binding.textPaxValue.setText(paxValue);
                        }
                        // Transit PAX
                        String transitPaxValue = chatGroups.transitPax;
                        groupCardViewHolder.binding.textTxPaxValue.setText(transitPaxValue);
                        // Baggage/LoadInformation//
                        String arrivalLoadInformation = chatGroups.bagLoadArr;
                        String depLoadInformation = chatGroups.bagLoadDep;
                        // Baggage and cargo use the same joining rules as the version 4 card, with
                        // cargoPieces first and cargoWt second.
                        if (arrivalLoadInformation.equals("-") && depLoadInformation.equals("-")) {
                            groupCardViewHolder.binding.textBaggValue.setText("-");
                        } else {
                            String baggageInfo = arrivalLoadInformation + "/" + depLoadInformation;
                            groupCardViewHolder.binding.textBaggValue.setText(baggageInfo);
                        }
                        // CARGO INFO
                        String cargoPiecesInfo = chatGroups.cargoWt;
                        String cargoInfo = chatGroups.cargoPieces;
                        if (cargoPiecesInfo.equals("-") && cargoInfo.equals("-")) {
                            groupCardViewHolder.binding.textCargoValue.setText("-");
                        } else {
                            String baggageInfo = cargoInfo + "/" + cargoPiecesInfo;
                            groupCardViewHolder.binding.textCargoValue.setText(baggageInfo);
                        }
                    }
                }

                // Ongoing cards show either the status icon and text or the countdown. With the
                // counter permission, the status views are hidden and the counter is handled.
                // Without it, the status views are shown and counterLayout is left untouched.
                if (FLIGHT_TYPE.equals("ongoing_type")) {
                    // hasParkingTag switches the parking label between VISIBLE and INVISIBLE, so
                    // its space stays reserved.
                    int parkingVisibility = (chatGroups.hasParkingTag) ? View.VISIBLE : View.INVISIBLE;
                    groupCardViewHolder.binding.textParkingLabel.setVisibility(parkingVisibility);
                    // Get the resource ID for the drawable
                    int resourceId = getDrawableResourceId("status_" + chatGroups.aircraftStateIcon);
                    // Looks up "status_" plus aircraftStateIcon, and the text shows aircraftState,
                    // whether or not the counter later hides both.
                    groupCardViewHolder.binding.imageViewStatusIcon.setImageResource(resourceId);

                    groupCardViewHolder.binding.textStatusValue.setText(chatGroups.aircraftState);

                    // Permission to Show/Hide  the Ontime/delay Status
                    if (ScreenPermissions.Companion.getCounterPermission(tempData)) {
                        // Hide the Status Image
                        groupCardViewHolder.binding.imageViewStatusIcon.setVisibility(View.GONE);
                        // Hide the Status Text
                        groupCardViewHolder.binding.textStatusValue.setVisibility(View.GONE);
                        // LONG TIME in minutes
                        int timeDifferenceResult = (int) MathUtils.getTimeDifference(entityDetails, chatGroups.departureTime);
                        // -31 hides the counter, as it does in the other two bind paths.
                        if (timeDifferenceResult == -31) {
                            groupCardViewHolder.binding.counterLayout.setVisibility(View.GONE);
                        } else {
                            groupCardViewHolder.binding.counterLayout.setVisibility(View.VISIBLE);
                            // Set timeCount
                            String timeCountText = String.valueOf(timeDifferenceResult);
                            groupCardViewHolder.binding.timeCount.setText(timeCountText);
                            if (timeDifferenceResult <= 0) {
                                int diffTime = 30 - Math.abs(timeDifferenceResult);
                                groupCardViewHolder.binding.negativeProgressBar.setVisibility(View.GONE);
                                groupCardViewHolder.binding.positiveProgressBar.setVisibility(View.VISIBLE);
                                groupCardViewHolder.binding.timeCount.setTextColor(context.getColor(R.color.greenColor));
                                greenAnimation(groupCardViewHolder.binding.positiveProgressBar, diffTime);
                            } else {
                                if (timeDifferenceResult <= 999) {
                                    // The second plus is unary and leaves the int unchanged, so 45
                                    // still shows "+45".
                                    groupCardViewHolder.binding.timeCount.setText("+" + +timeDifferenceResult);
                                } else {
                                    groupCardViewHolder.binding.timeCount.setText("999+");
                                }
                                groupCardViewHolder.binding.positiveProgressBar.setVisibility(View.GONE);
                                groupCardViewHolder.binding.negativeProgressBar.setVisibility(View.VISIBLE);
                                groupCardViewHolder.binding.timeCount.setTextColor(context.getColor(R.color.applicationAARed));
                                redAnimation(groupCardViewHolder.binding.negativeProgressBar, timeDifferenceResult);


                            }
                        }
                    } else {
                        // status image
                        groupCardViewHolder.binding.imageViewStatusIcon.setVisibility(View.VISIBLE);
                        // status text
                        groupCardViewHolder.binding.textStatusValue.setVisibility(View.VISIBLE);
                    }

                }
                // FLIGHT STATE
                else if ("departed_type".equals(FLIGHT_TYPE)) {
                    // Departed cards always show the status icon and text, driven by
                    // flightDepartStateIcon and flightDepartState, and always hide the counter.
                    groupCardViewHolder.binding.imageViewStatusIcon.setVisibility(View.VISIBLE);
                    groupCardViewHolder.binding.textStatusValue.setVisibility(View.VISIBLE);

                    int resourceId = getDrawableResourceId("status_" + chatGroups.flightDepartStateIcon);
                    groupCardViewHolder.binding.imageViewStatusIcon.setImageResource(resourceId);
                    // Status Text
                    groupCardViewHolder.binding.textStatusValue.setText(chatGroups.flightDepartState);
                    // Hide the counter
                    groupCardViewHolder.binding.counterLayout.setVisibility(View.GONE);
                }
                // setPtsInfo fills the alert badge and task text from the bindings for this flight
                // type. The payload overload also calls it on its own when only those values
                // change.
                setPtsInfo(chatGroups, groupCardViewHolder);

                // update the labels here based on entity

                //eta label
                groupCardViewHolder.binding.textEtaLabel.setText(EST_ARRIVAL_LABEL);
                // Label views take the constructor's table for every flight type. Only
                // incoming_type later relabels the ATA slot and hides the four extra slots.
                groupCardViewHolder.binding.textEtdLabel.setText(EST_DEPART_LABEL);
                groupCardViewHolder.binding.textAtdLabel.setText(ACT_DEPART_LABEL);
                groupCardViewHolder.binding.textAtaLabel.setText(ACT_ARRIVAL_LABEL);

                groupCardViewHolder.binding.textTobtLabel.setText(TOBT_LABEL);
                groupCardViewHolder.binding.textCobtLabel.setText(COBT_LABEL);
                groupCardViewHolder.binding.textFirstbagLabel.setText(FIRSTBAG_LABEL);
                groupCardViewHolder.binding.textLastbagLabel.setText(LASTBAG_LABEL);

                groupCardViewHolder.binding.textOfblForDepLabel.setText(OFBL_LABEL);
                groupCardViewHolder.binding.textArbnForDepLabel.setText(ARBN_LABLE);


                // Maps times into slots by flight type. Departed: textEta gets STA, textAtaValue
                // STD, textEtdValue ETA and textAtdValue ETD, matching the departed labels.
                // Ongoing and nonOperational: the same views get STA, ETA, STD and ETD, and the
                // extra slots get LAND, ONBL, TOBT and COBT. Any other type matches no case and
                // leaves these views unchanged.
                switch (FLIGHT_TYPE) {
                    case "departed_type":
                        //sta
                        String departedStaValue = chatGroups.staFormat;
                        groupCardViewHolder.binding.textEta.setText(departedStaValue);
                        //std
                        String departedStdValue = chatGroups.stdFormat;
                        groupCardViewHolder.binding.textAtaValue.setText(departedStdValue);
                        //eta
                        String departedEtaValue = chatGroups.etaFormat;
                        groupCardViewHolder.binding.textEtdValue.setText(departedEtaValue);
                        //etd
                        String departedEtdValue = chatGroups.etdFormat;
                        groupCardViewHolder.binding.textAtdValue.setText(departedEtdValue);

                        //tobt
                        String pobtValue = chatGroups.tobtFormat;
                        groupCardViewHolder.binding.textTobtValue.setText(pobtValue);
                        //cobt
                        String cobtValue = chatGroups.cobtFormat;
                        groupCardViewHolder.binding.textCobtValue.setText(cobtValue);
                        //onbl
                        String onblValue = chatGroups.onblockFormat;
                        groupCardViewHolder.binding.textLastbagValue.setText(onblValue);
                        //land
                        String landValue = chatGroups.landingFormat;
                        groupCardViewHolder.binding.textFirstbagValue.setText(landValue);
                        //arbn
                        String arbnValue = chatGroups.airborneFormat;
                        groupCardViewHolder.binding.textArbnForDepValue.setText(arbnValue);
                        //hide the cobt value for the KUL entity
                        if (entityDetails.equals("KUL")) {
                            // For KUL, the COBT value is hidden to match the empty COBT label that
                            // KUL departed cards get.
                            groupCardViewHolder.binding.textCobtValue.setVisibility(View.GONE);
                        }

                        //ofbl
                        String ofblValue = chatGroups.offblockFormat;
                        groupCardViewHolder.binding.textOfblForDepValue.setText(ofblValue);

                        // Present D.Indication

                        String presentDayInformationValue = chatGroups.stdDaysCount;
                        // Both the departed ONBL day marker and the ETD day marker show
                        // stdDaysCount. Each is hidden when that count is null or empty.
                        if (presentDayInformationValue != null && !presentDayInformationValue.isEmpty()) {
                            StringBuilder dynamicValue = new StringBuilder();
                            dynamicValue.append(chatGroups.stdDaysCount);
                            dynamicValue.append("");
                            TextView presentDayIndication = groupCardViewHolder.binding.textPastDaysOnblDeparture;
                            presentDayIndication.setText(dynamicValue.toString());
                            presentDayIndication.setVisibility(View.VISIBLE);
                        } else {
                            groupCardViewHolder.binding.textPastDaysOnblDeparture.setVisibility(View.GONE);
                        }

                        String departureDifferenceValue = chatGroups.stdDaysCount;
                        if (departureDifferenceValue != null && !departureDifferenceValue.isEmpty()) {
                            groupCardViewHolder.binding.textPastDaysEtd.setText(chatGroups.stdDaysCount + "");
                            groupCardViewHolder.binding.textPastDaysEtd.setVisibility(View.VISIBLE);
                        } else {

                            groupCardViewHolder.binding.textPastDaysEtd.setVisibility(View.GONE);
                        }
                        //Task Completedstatus
                        ConstraintLayout parent = groupCardViewHolder.binding.parentView;
                        // Clones the parent's current constraints, pins the departed task frame's
                        // top to the parent view's bottom with a 20 pixel margin, and applies the
                        // result back. The same layout results on every bind, so repeating it on
                        // recycled cards changes nothing further.
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(parent);
                        constraintSet.connect(groupCardViewHolder.binding.frameTaskCompletedDeparted.getId(), ConstraintSet.TOP, groupCardViewHolder.binding.parentView.getId(), ConstraintSet.BOTTOM, 20);
                        constraintSet.applyTo(parent);

                        break;


                    // nonOperational_type shares the ongoing mapping. Its action icons are hidden
                    // later, in setMetarFalgInfo.
                    case "ongoing_type":
                    case "nonOperational_type":
                        //sta
                        String ongoingStaValue = chatGroups.staFormat;
                        groupCardViewHolder.binding.textEta.setText(ongoingStaValue);
                        //eta
                        String ongoingEtaValue = chatGroups.etaFormat;
                        groupCardViewHolder.binding.textAtaValue.setText(ongoingEtaValue);
                        //std
                        String ongoingStdValue = chatGroups.stdFormat;
                        groupCardViewHolder.binding.textEtdValue.setText(ongoingStdValue);
                        //etd
                        String ongoingEtdValue = chatGroups.etdFormat;
                        groupCardViewHolder.binding.textAtdValue.setText(ongoingEtdValue);
                        //land
                        String ongoingLandingValue = chatGroups.landingFormat;
                        groupCardViewHolder.binding.textTobtValue.setText(ongoingLandingValue);
                        //onbl
                        String ongonigPobtValue = chatGroups.onblockFormat;
                        groupCardViewHolder.binding.textCobtValue.setText(ongonigPobtValue);
                        //tobt
                        String ongoingLandValue = chatGroups.tobtFormat;
                        groupCardViewHolder.binding.textFirstbagValue.setText(ongoingLandValue);
                        //cobt
                        String ongoingCobtValue = chatGroups.cobtFormat;
                        groupCardViewHolder.binding.textLastbagValue.setText(ongoingCobtValue);
                        // For KUL, the last slot's label is empty, so its cobt value is blanked
                        // too.
                        if (entityDetails.equals("KUL")) {
                            groupCardViewHolder.binding.textLastbagValue.setText("");
                        }

                        // update the onblock days information
                        String presentDayInformationValue1 = chatGroups.staDaysCount;
                        // Ongoing cards put staDaysCount next to ONBL and stdDaysCount next to
                        // ETD, hiding each marker when its count is null or empty.
                        if (presentDayInformationValue1 != null && !presentDayInformationValue1.isEmpty()) {
                            groupCardViewHolder.binding.textPastDaysOnblOngoing.setText(chatGroups.staDaysCount + "");
                            groupCardViewHolder.binding.textPastDaysOnblOngoing.setVisibility(View.VISIBLE);
                        } else {
                            groupCardViewHolder.binding.textPastDaysOnblOngoing.setVisibility(View.GONE);
                        }
                        String ongoingDayIndicationVa = chatGroups.stdDaysCount;
                        if (ongoingDayIndicationVa != null && !ongoingDayIndicationVa.isEmpty()) {
                            groupCardViewHolder.binding.textPastDaysEtd.setText(chatGroups.stdDaysCount + "");
                            groupCardViewHolder.binding.textPastDaysEtd.setVisibility(View.VISIBLE);
                        } else {
                            groupCardViewHolder.binding.textPastDaysEtd.setVisibility(View.GONE);
                        }
                        break;

                    case "incoming_type":
                        String staValue = chatGroups.staFormat;
                        groupCardViewHolder.binding.textEta.setText(staValue);

                        // A known predicted landing replaces ETA in the ATA slot and relabels it
                        // "P.ETA". predLandingFormat "10:05" shows "10:05" under "P.ETA", while
                        // "-" shows etaFormat under ACT_ARRIVAL_LABEL.
                        String etaValue = (chatGroups.predLandingFormat.equals("-")) ? chatGroups.etaFormat : chatGroups.predLandingFormat;
                        groupCardViewHolder.binding.textAtaValue.setText(etaValue);

                        String etaLable = (chatGroups.predLandingFormat.equals("-")) ? ACT_ARRIVAL_LABEL : "P.ETA";
                        groupCardViewHolder.binding.textAtaLabel.setText(etaLable);

                        String stdValue = chatGroups.stdFormat;
                        groupCardViewHolder.binding.textEtdValue.setText(stdValue);

                        String etdValue = chatGroups.etdFormat;
                        groupCardViewHolder.binding.textAtdValue.setText(etdValue);
                        // Incoming cards hide all four extra label and value slots, for which the
                        // constructor gives incoming_type no labels.
                        groupCardViewHolder.binding.textTobtLabel.setVisibility(View.GONE);
                        groupCardViewHolder.binding.textCobtLabel.setVisibility(View.GONE);
                        groupCardViewHolder.binding.textFirstbagLabel.setVisibility(View.GONE);
                        groupCardViewHolder.binding.textLastbagLabel.setVisibility(View.GONE);


                        groupCardViewHolder.binding.textTobtValue.setVisibility(View.GONE);
                        groupCardViewHolder.binding.textCobtValue.setVisibility(View.GONE);
                        groupCardViewHolder.binding.textFirstbagValue.setVisibility(View.GONE);
                        groupCardViewHolder.binding.textLastbagValue.setVisibility(View.GONE);

                        String ongoingDayIndicationVal1 = chatGroups.staDaysCount;
                        if (ongoingDayIndicationVal1 != null && !ongoingDayIndicationVal1.isEmpty()) {
                            groupCardViewHolder.binding.textPastDaysOnblOngoing.setText(chatGroups.staDaysCount + "");
                            groupCardViewHolder.binding.textPastDaysOnblOngoing.setVisibility(View.VISIBLE);
                        } else {
                            groupCardViewHolder.binding.textPastDaysOnblOngoing.setVisibility(View.GONE);
                        }
                        String ongoingDayIndicationVal = chatGroups.stdDaysCount;
                        if (ongoingDayIndicationVal != null && !ongoingDayIndicationVal.isEmpty()) {
                            groupCardViewHolder.binding.textPastDaysEtd.setText(chatGroups.stdDaysCount + "");
                            groupCardViewHolder.binding.textPastDaysEtd.setVisibility(View.VISIBLE);
                        } else {
                            groupCardViewHolder.binding.textPastDaysEtd.setVisibility(View.GONE);
                        }

                }

                // Icons, flags, METAR text and delay-code views are set by setMetarFalgInfo. The
                // payload overload also calls it on its own for flag and METAR changes.
                setMetarFalgInfo(chatGroups, groupCardViewHolder);

                // Same TRC icon rule as the version 4 card. It reads the item back from listToShow
                // at position, which is the same object as chatGroups.
                if (Objects.equals(((ChatGroups) listToShow.get(position)).trc_status, "draft")) {
                    groupCardViewHolder.binding.ivTrcReport.setImageResource(R.drawable.ic_trc_draft);
                } else if (Objects.equals(((ChatGroups) listToShow.get(position)).trc_status, "submitted")) {
                    groupCardViewHolder.binding.ivTrcReport.setImageResource(R.drawable.ic_trc_completed);
                } else {
                    groupCardViewHolder.binding.ivTrcReport.setImageResource(R.drawable.ic_trc_pending);
                }
            }
        }
    }

    /**
     * Partial bind driven by the first payload only; RecyclerView can merge several payloads into
     * the list, and any after the first are ignored here. After the partial work, the method calls
     * the default implementation, which runs the full onBindViewHolder for the same position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Card payloads are handled only for the older card. Version 4 cards, and calls with an
        // empty payload list, go straight to the full bind.
        if (!isList && !payloads.isEmpty() && dashBroadVersion != 4) {
            ChatGroups chatGroups = (ChatGroups) listToShow.get(position);
            GroupCardViewHolder groupCardViewHolder = (GroupCardViewHolder) holder;
            // Expand or collapse the decoded METAR
            if (payloads.get(0).equals("expand")) {
                // Expand and collapse store the METAR visibility on the item itself. Later full
                // binds read metarDecodedVisibility in setMetarFalgInfo, so they keep the chosen
                // state.
                chatGroups.metarDecodedVisibility = View.VISIBLE;
            } else if (payloads.get(0).equals("collapse")) {
                chatGroups.metarDecodedVisibility = View.GONE;
            }
            // Applied for every card payload, not only expand and collapse, so the decoded METAR
            // view always matches the item's stored visibility.
            groupCardViewHolder.binding.textMetarDecoded.setVisibility(chatGroups.metarDecodedVisibility);
            // compareItems sends "alert" or "ptsratio" when those values differ. Both refresh the
            // same badge and task views.
            if (payloads.get(0).equals("alert") || payloads.get(0).equals("ptsratio")) {
                setPtsInfo(chatGroups, groupCardViewHolder);
            }
            // "flags" and "metar" both redo the whole icon and METAR setup, because
            // setMetarFalgInfo has no finer entry point.
            if (payloads.get(0).equals("flags") || payloads.get(0).equals("metar")) {
                setMetarFalgInfo(chatGroups, groupCardViewHolder);
            }
        } else if (isList && !payloads.isEmpty()) {
            // The list row reacts to two payloads: "alert" recolors text_operations with
            // alertRegionColor, and "ptsratio" rewrites its text. Other payloads rely on the full
            // bind that follows.
            GroupListViewHolder groupListViewHolder = (GroupListViewHolder) holder;
            ChatGroups chatGroups = (ChatGroups) listToShow.get(position);
            if (payloads.get(0).equals("alert")) {
                groupListViewHolder.text_operations.setTextColor(chatGroups.alertRegionColor);
            }
            if (payloads.get(0).equals("ptsratio")) {
                groupListViewHolder.text_operations.setText(chatGroups.getTaskcompletedValue());
            }
        }
        // Runs after the partial work, so the full bind has the final say over any view that both
        // touch.
        super.onBindViewHolder(holder, position, payloads);
    }

    /*
     * This method is used to check the Flag permissions for Mobile
     */
    public static Boolean getFlagPermissions() {
        // Retrieve the "policy" JSON object from TemporaryData
        JSONObject policyData = TemporaryData.getInstance().getJsonObjectValue("policy");

        // Check if policyData is null
        if (policyData != null) {
            // Check if star permission is Boolean and true
            if (policyData.opt("*") instanceof Boolean && policyData.optBoolean("*")) {
                // If "*" is true, return its value immediately
                return policyData.optBoolean("*");
            } else {
                // Check if "TURNAROUND" is a JSONObject
                if (policyData.opt("TURNAROUND") instanceof JSONObject) {
                    // Retrieve the "TURNAROUND" permission object
                    JSONObject turnaroundPermission = policyData.optJSONObject("TURNAROUND");
                    // Check if "ADD-FLIGHT-FLAG" is Boolean and return its value
                    return turnaroundPermission.opt("ADD-FLIGHT-FLAG") instanceof Boolean ?
                            turnaroundPermission.optBoolean("ADD-FLIGHT-FLAG") : false;
                }
            }
        }
        // Default to false if policyData is null or no valid permission found
        return false;
    }

    /*
     * This method is used to check the PAX Card permissions for Mobile * */
    public static Boolean getPaxPermissions() {
        // Retrieve the "policy" JSON object from TemporaryData
        JSONObject policyData = TemporaryData.getInstance().getJsonObjectValue("policy");

        // Check if policyData is null
        if (policyData != null) {
            // Check if star permission is Boolean and true
            if (policyData.opt("*") instanceof Boolean && policyData.optBoolean("*")) {
                // If "*" is true, return its value immediately
                return policyData.optBoolean("*");
            } else {
                // Check if "TURNAROUND" is a JSONObject
                if (policyData.opt("TURNAROUND") instanceof JSONObject) {
                    // Retrieve the "TURNAROUND" permission object
                    JSONObject turnaroundPermission = policyData.optJSONObject("TURNAROUND");
                    // Check if "MOBILE-VIEW-LOAD-INFO" is Boolean and return its value
                    return turnaroundPermission.opt("MOBILE-VIEW-LOAD-INFO") instanceof Boolean ?
                            turnaroundPermission.optBoolean("MOBILE-VIEW-LOAD-INFO") : false;
                }
            }
        }
        // Default to false if policyData is null or no valid permission found
        return false;
    }


    /*
     * This method is used to check the TRC Form permissions for Mobile
     */

    public static Boolean getTRCformPermissions() {
        // Retrieve the "policy" JSON object from TemporaryData
        JSONObject policyData = TemporaryData.getInstance().getJsonObjectValue("policy");

        // Check if policyData is null
        if (policyData != null) {
            // Check if star permission is Boolean and true
            if (policyData.opt("*") instanceof Boolean && policyData.optBoolean("*")) {
                // If "*" is true, return its value immediately
                return policyData.optBoolean("*");
            } else {
                // Check if "TRCFORM" is a JSONObject
                if (policyData.opt("TRCFORM") instanceof JSONObject) {
                    // Retrieve the "TRCFORM" permission object
                    JSONObject trcPermission = policyData.optJSONObject("TRCFORM");
                    // Check if "VIEW-TRC-FORM" is Boolean and return its value
                    return trcPermission.opt("VIEW-TRC-FORM") instanceof Boolean ?
                            trcPermission.optBoolean("VIEW-TRC-FORM") : false;
                }
            }
        }
        // Default to false if policyData is null or no valid permission found
        return false;
    }


    // METHOD TO DISPLAY DELAY CODE
    public static void setDelayCodeVisibility(ChatGroups chatGroups, GroupCardViewHolder groupCardViewHolder) {
        // Both outcomes show imageDelayCode and hide cardDelayCode; only the icon differs. No
        // codes (null or empty) give ic_add_circle, and any codes give ic_baseline_add_blue. The
        // second test is always true when reached, because the first branch already took null and
        // empty.
        ArrayList delayValues = chatGroups.delay_code_assigned;
        if (delayValues == null || delayValues.size() == 0) {
            groupCardViewHolder.binding.imageDelayCode.setVisibility(View.VISIBLE);
            groupCardViewHolder.binding.cardDelayCode.setVisibility(View.GONE);
            groupCardViewHolder.binding.imageDelayCode.setImageResource(R.drawable.ic_add_circle);
        } else if (delayValues != null && !delayValues.isEmpty() && delayValues.size() > 0) {
            // There are delay values, so we set the visibility to VISIBLE
            groupCardViewHolder.binding.imageDelayCode.setVisibility(View.VISIBLE);
            groupCardViewHolder.binding.cardDelayCode.setVisibility(View.GONE);
            groupCardViewHolder.binding.imageDelayCode.setImageResource(R.drawable.ic_baseline_add_blue);
        }
    }

    // Method to display metar or falg info in UI accordingly//
    public final void setMetarFalgInfo(ChatGroups chatGroups, RecyclerView.ViewHolder holder) {
        // Acts only on the older card holder and does nothing for any other holder type. Each
        // flight-type branch sets the action icons it uses, and the GAL overrides come after the
        // permission-based settings, so they win.
        if (holder instanceof GroupCardViewHolder) {
            GroupCardViewHolder groupCardViewHolder = (GroupCardViewHolder) holder;
            TemporaryData temporaryData = TemporaryData.getInstance();
            OngoingGroupBinding binding = groupCardViewHolder.binding;
            ScreenPermissions.Companion screenPermissions = ScreenPermissions.Companion;
            switch (FLIGHT_TYPE) {
                // Departed cards replace the ongoing alert and task frames with their departed
                // counterparts, and hide the flag, METAR icon and delay card.
                case "departed_type":
                    binding.framelayoutMetarRegion.setVisibility(View.VISIBLE);
                    binding.textFlagValue.setVisibility(View.GONE);
                    binding.imageFlagIcon.setVisibility(View.GONE);
                    binding.imageMetarIcon.setVisibility(View.GONE);
                    binding.cardDelayCode.setVisibility(View.GONE);
                    binding.imageTrackingStatus.setVisibility(View.GONE);
                    binding.frameAlerts.setVisibility(View.GONE);
                    binding.frameTaskCompleted.setVisibility(View.GONE);
                    binding.layoutDepartedGroup.setVisibility(View.VISIBLE);
                    binding.frameAlertsDeparted.setVisibility(View.VISIBLE);
                    binding.frameTaskCompletedDeparted.setVisibility(View.VISIBLE);
                    // getTRCformPermissions returns true when the policy's "*" is Boolean true.
                    // Otherwise it requires TRCFORM.VIEW-TRC-FORM to be Boolean true. A missing
                    // policy, a missing TRCFORM object or a non-Boolean value gives false.
                    binding.ivTrcReport.setVisibility(getTRCformPermissions() ? View.VISIBLE : View.GONE);
                    binding.imageRh.setImageTintList(ColorStateList.valueOf(chatGroups.rhStateColor));
                    binding.imageRh.setVisibility(screenPermissions.getRhViewPermission(temporaryData) ? View.VISIBLE : View.GONE);
                    binding.imageTaap.setVisibility(screenPermissions.getTaapPreview(temporaryData) ? View.VISIBLE : View.GONE);
                    binding.imageTaap.setImageTintList(ColorStateList.valueOf(chatGroups.rhStateColor));
                    binding.imageMoreinfo.setVisibility(View.VISIBLE);
                    binding.imageEditMenu.setVisibility(View.GONE);
                    // GAL hides the delay, TRC, RH, more-info and flag icons on departed cards.
                    // Every other entity gets the delay icon from setDelayCodeVisibility.
                    if (entityDetails.equals("GAL")) {
                        binding.imageDelayCode.setVisibility(View.GONE);
                        binding.ivTrcReport.setVisibility(View.GONE);
                        binding.imageRh.setVisibility(View.GONE);
                        binding.imageMoreinfo.setVisibility(View.GONE);
                        binding.imageFlagIcon.setVisibility(View.GONE);
                    } else {
                        setDelayCodeVisibility(chatGroups, groupCardViewHolder);
                    }
                    break;
                // Incoming cards show the flag text and METAR, and use the edit menu instead of
                // more-info. The RH, delay and TRC icons stay hidden.
                case "incoming_type":
                    binding.imageRh.setVisibility(View.GONE);
                    binding.imageDelayCode.setVisibility(View.GONE);
                    binding.cardDelayCode.setVisibility(View.GONE);
                    binding.textFlagValue.setVisibility(View.VISIBLE);
                    binding.imageMetarIcon.setVisibility(View.VISIBLE);
                    binding.imageTrackingStatus.setVisibility(View.GONE);
                    binding.textFlagValue.setText(chatGroups.flagValue);
                    binding.imageFlagIcon.setImageResource(getDrawableResourceId(chatGroups.flagIcon));
                    binding.textMetarDecoded.setVisibility(chatGroups.metarDecodedVisibility);
                    binding.textMetarDecoded.setText(chatGroups.metarDecodedValue);
                    binding.imageMoreinfo.setVisibility(View.GONE);
                    binding.imageEditMenu.setVisibility(View.VISIBLE);
                    binding.ivTrcReport.setVisibility(View.GONE);
                    // getFlagPermissions follows the same rule as the other policy checks, keyed
                    // on TURNAROUND.ADD-FLIGHT-FLAG. Example: {"TURNAROUND": {"ADD-FLIGHT-FLAG":
                    // true}} shows the flag, while an absent key hides it.
                    binding.imageFlagIcon.setVisibility(getFlagPermissions() ? View.VISIBLE : View.GONE);
                    if (entityDetails.equals("GAL")) {
                        binding.ivTrcReport.setVisibility(View.GONE);
                        binding.imageRh.setVisibility(View.GONE);
                        binding.imageFlagIcon.setVisibility(View.GONE);
                    }
                    break;
                default:
                    binding.framelayoutMetarRegion.setVisibility(View.VISIBLE);
                    binding.textFlagValue.setVisibility(View.VISIBLE);
                    binding.imageMetarIcon.setVisibility(View.VISIBLE);
                    binding.imageTrackingStatus.setVisibility(View.GONE);
                    binding.textFlagValue.setText(chatGroups.flagValue);
                    binding.imageFlagIcon.setImageResource(getDrawableResourceId(chatGroups.flagIcon));
                    binding.textMetarDecoded.setText(chatGroups.metarDecodedValue);
                    binding.textMetarDecoded.setVisibility(chatGroups.metarDecodedVisibility);
                    // The tracking icon shows only when the entity is GAL and bayLatlng is
                    // non-empty. GAL with coordinates shows it; any other entity hides it.
                    binding.imageTrackingStatus.setVisibility(entityDetails.equals("GAL") && !chatGroups.bayLatlng.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.imageRh.setImageTintList(ColorStateList.valueOf(chatGroups.rhStateColor));
                    binding.imageRh.setVisibility(screenPermissions.getRhViewPermission(temporaryData) ? View.VISIBLE : View.GONE);
                    binding.imageTaap.setVisibility(screenPermissions.getTaapPreview(temporaryData) ? View.VISIBLE : View.GONE);
                    binding.imageTaap.setImageTintList(ColorStateList.valueOf(chatGroups.rhStateColor));
                    binding.ivTrcReport.setVisibility(getTRCformPermissions() ? View.VISIBLE : View.GONE);
                    binding.ivTrcReport.setVisibility(getTRCformPermissions() ? View.VISIBLE : View.GONE);
                    binding.imageFlagIcon.setVisibility(getFlagPermissions() ? View.VISIBLE : View.GONE);
                    binding.imageMoreinfo.setVisibility(View.VISIBLE);
                    binding.imageEditMenu.setVisibility(View.GONE);
                    if (entityDetails.equals("GAL")) {
                        binding.imageRh.setVisibility(View.GONE);
                        binding.imageDelayCode.setVisibility(View.GONE);
                        binding.ivTrcReport.setVisibility(View.GONE);
                        binding.cardDelayCode.setVisibility(View.GONE);
                        binding.imageMoreinfo.setVisibility(View.GONE);
                        binding.imageFlagIcon.setVisibility(View.GONE);
                    } else {
                        setDelayCodeVisibility(chatGroups, groupCardViewHolder);
                    }
                    // Non operational flights show no actions
                    if (FLIGHT_TYPE.equals("nonOperational_type")) {
                        // nonOperational_type shares this default branch and then has all its
                        // action icons hidden, overriding the permission and entity results set
                        // above.
                        binding.imageTrackingStatus.setVisibility(View.GONE);
                        binding.imageRh.setVisibility(View.GONE);
                        binding.imageDelayCode.setVisibility(View.GONE);
                        binding.imageFlagIcon.setVisibility(View.GONE);
                        binding.ivTrcReport.setVisibility(View.GONE);
                        binding.imageMoreinfo.setVisibility(View.GONE);
                        binding.imageEditMenu.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    //PTS value Updation is done here.
    public final void setPtsInfo(ChatGroups chatGroups, RecyclerView.ViewHolder holder) {
        // Updates only the older card holder and passes over version 4 and list holders. The
        // holder has separate bindings for departed cards, so departed and other flight types
        // write to different views.
        if (holder instanceof GroupCardViewHolder) {
            GroupCardViewHolder groupCardViewHolder = (GroupCardViewHolder) holder;
            // Incoming cards hide the alert card and task text instead of filling them.
            if ("incoming_type".equals(FLIGHT_TYPE)) {
                ((CardView) groupCardViewHolder.alertBinding.mEmojiCharArray).setVisibility(View.GONE);
                ((TextView) groupCardViewHolder.taskBinding.zbb).setVisibility(View.GONE);
            } else if ("departed_type".equals(FLIGHT_TYPE)) {
                ((CardView) groupCardViewHolder.alertBindingDeparted.mEmojiCharArray).setVisibility(View.VISIBLE);
                // Through the departed bindings, alertRegionColor paints the card background,
                // alertValue is the badge text, getTaskcompletedValue is the task text and
                // alertImageVisibility sets the alert image.
                zbc taskBindingDeparted = groupCardViewHolder.taskBindingDeparted;
                ((TextView) taskBindingDeparted.zbb).setVisibility(View.VISIBLE);
                MetadataRepo alertBindingDeparted = groupCardViewHolder.alertBindingDeparted;
                ((CardView) alertBindingDeparted.mEmojiCharArray).setCardBackgroundColor(chatGroups.alertRegionColor);
                ((TextView) alertBindingDeparted.mTypeface).setText(chatGroups.alertValue);
                ((TextView) taskBindingDeparted.zbb).setText(chatGroups.getTaskcompletedValue());
                ((ImageView) alertBindingDeparted.mRootNode).setVisibility(chatGroups.alertImageVisibility);
            } else {
                ((CardView) groupCardViewHolder.alertBinding.mEmojiCharArray).setVisibility(View.VISIBLE);
                // Same fields as the departed branch, written through alertBinding and
                // taskBinding. Used for ongoing, nonOperational and any other flight type except
                // incoming.
                zbc taskBinding = groupCardViewHolder.taskBinding;
                ((TextView) taskBinding.zbb).setVisibility(View.VISIBLE);
                MetadataRepo alertBinding = groupCardViewHolder.alertBinding;
                ((CardView) alertBinding.mEmojiCharArray).setCardBackgroundColor(chatGroups.alertRegionColor);
                ((TextView) alertBinding.mTypeface).setText(chatGroups.alertValue);
                ((TextView) taskBinding.zbb).setText(chatGroups.getTaskcompletedValue());
                ((ImageView) alertBinding.mRootNode).setVisibility(chatGroups.alertImageVisibility);
            }
        }
    }

    /**
     * Replaces the items and picks a notify call for each case; a null list does nothing. Where
     * the old and new lists overlap, positions are compared pairwise by mergedLogId. Matching ids
     * go to compareItems for a payload update, and differing ids get a full change notice. New
     * contents are copied in before any notify call, so rebinds read the new items.
     */
    public final void submitList(List list) {
        if (list != null) {
            if (list.isEmpty()) {
                // Remove all items
                int size = listToShow.size();
                // The size is captured before clearing, because the removal notice needs the old
                // count.
                listToShow.clear();
                notifyItemRangeRemoved(0, size);
            } else if (listToShow.size() == 0) {
                // First load
                listToShow.addAll(list);
                // On first load, every item is inserted in one range.
                notifyItemRangeInserted(0, listToShow.size());
            } else if (list.size() == 1 && ((ChatGroups) list.get(0)).mergedLogId == -1) {
                listToShow.clear();
                notifyDataSetChanged();
            } else {
                // Both lists are copied before listToShow is overwritten, so the old items remain
                // available for comparison.
                ArrayList newItems = new ArrayList(list);
                ArrayList oldItems = new ArrayList(listToShow);
                listToShow.clear();
                listToShow.addAll(list);
                int position = 0;
                // Equal sizes: each position is either compared or marked changed, and no range is
                // inserted or removed.
                if (oldItems.size() == newItems.size()) {
                    for (; position < newItems.size(); position++) {
                        ChatGroups oldItem = (ChatGroups) oldItems.get(position);
                        ChatGroups newItem = (ChatGroups) newItems.get(position);
                        if (oldItem.mergedLogId == newItem.mergedLogId) {
                            compareItems(oldItem, newItem, position);
                        } else {
                            notifyItemChanged(position);
                        }
                    }
                } else if (newItems.size() < oldItems.size()) {
                    // Shrinking example: with 5 old and 3 new items, positions 0 to 2 are
                    // compared, then notifyItemRangeRemoved(3, 2) drops the last two.
                    for (; position < newItems.size(); position++) {
                        ChatGroups oldItem = (ChatGroups) oldItems.get(position);
                        ChatGroups newItem = (ChatGroups) newItems.get(position);
                        if (oldItem.mergedLogId == newItem.mergedLogId) {
                            compareItems(oldItem, newItem, position);
                        } else {
                            notifyItemChanged(position);
                        }
                    }
                    // Remove the trailing items that no longer exist
                    notifyItemRangeRemoved(newItems.size(), oldItems.size() - newItems.size());
                } else {
                    // Growing example: with 3 old and 5 new items, positions 0 to 2 are compared,
                    // then notifyItemRangeInserted(3, 2) adds positions 3 and 4.
                    for (; position < oldItems.size(); position++) {
                        ChatGroups oldItem = (ChatGroups) oldItems.get(position);
                        ChatGroups newItem = (ChatGroups) newItems.get(position);
                        if (oldItem.mergedLogId == newItem.mergedLogId) {
                            compareItems(oldItem, newItem, position);
                        } else {
                            notifyItemChanged(position);
                        }
                    }
                    notifyItemRangeInserted(oldItems.size(), newItems.size() - oldItems.size());
                }
            }
        }
    }

    /**
     * Reports at most one reason per position, checked in the order alert, task ratio, flag,
     * predicted landing. If both alertValue and flagValue changed, only "alert" is sent. An item
     * with none of these changes still gets a "metar" payload, so every matched position is
     * rebound.
     */
    public final void compareItems(ChatGroups oldItem, ChatGroups newItem, int position) {
        // Compare fields and update views if necessary

        if (!oldItem.alertValue.equals(newItem.alertValue)) {
            notifyItemChanged(position, "alert"); // Alert values need to be updated
        } else {
            if (!oldItem.getTaskcompletedValue().equals(newItem.getTaskcompletedValue())) {
                notifyItemChanged(position, "ptsratio"); // Task completion ratio needs to be updated
            } else {
                if (!oldItem.flagValue.equals(newItem.flagValue)) {
                    notifyItemChanged(position, "flags"); // Flags need to be updated
                } else {
                    if (!oldItem.predLandingFormat.equals(newItem.predLandingFormat)) {
                        // Sent without a payload, so the payload overload skips its partial work
                        // and goes straight to the full bind.
                        notifyItemChanged(position); // Predicted landing changed, rebind the whole item
                    } else {
                        notifyItemChanged(position, "metar"); // METAR needs to be updated
                    }
                }
            }
        }
    }

    public final void redAnimation(ProgressBar progressBar, int diffTime) {
        // Starts from the bar's current progress, so repeated binds of the same holder move on
        // from the last value. The target is the raw minute difference, and ProgressBar clamps it
        // to its range during the 500 ms linear run.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), diffTime); // Animate from the current progress
        animator.setDuration(500); // Duration of the animation in milliseconds
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public final void greenAnimation(ProgressBar progressBar, int diffTime) {
        // Unlike redAnimation, this always starts from 0, so the green bar refills on every bind.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, diffTime); // Animate from 0
        animator.setDuration(500); // Duration of the animation in milliseconds
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    @Override
    public final int getItemViewType(int position) {
        // Every position gets the same type. onCreateViewHolder and both bind methods test these
        // two numbers.
        return isList ? 1 : 2;
    }

    public final int getDrawableResourceId(String resourceName) {
        // Looks up a drawable by name in the app's own package. getIdentifier returns 0 when no
        // drawable has that name.
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    @Override
    public final int getItemCount() {
        // The count is the size of listToShow, which submitList keeps in step with its notify
        // calls.
        return listToShow.size();
    }
}
