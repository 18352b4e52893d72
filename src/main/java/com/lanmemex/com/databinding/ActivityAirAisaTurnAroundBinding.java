/*
 * Inflates the layout activity_air_aisa_turn_around and gathers its views into one holder whose
 * final fields give typed access to them. inflate builds the view tree with no parent, then checks
 * a fixed list of IDs one after another beneath the root. Three included sections are resolved
 * into their own binding objects from lookups scoped to each section's root view, and four more
 * views go through the static bind methods of MetadataRepo and zbc. The first view that cannot be
 * found stops the walk and becomes a NullPointerException naming that view's resource entry, so no
 * partly filled binding is ever returned. The constructor only stores references, and getRoot
 * gives the outer RelativeLayout to whoever attaches it to the screen.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;
import com.lanmemex.com.services.zbc;

/**
 * Holds the views of the inflated tree and nothing else: no listeners and no state beyond the
 * references stored at construction. Because every field is final, a binding describes one
 * inflated tree for its whole life, and re-inflating the layout means building a new instance
 * through inflate.
 */
public final class ActivityAirAisaTurnAroundBinding implements ViewBinding {
    /**
     * The outermost view of the inflated layout. inflate casts the inflated root to RelativeLayout
     * when it builds the binding, so the layout's top element must be that type or a subclass, or
     * a ClassCastException follows.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton activityDownArrow;

    @NonNull
    public final ImageButton activityIconGray;

    @NonNull
    public final LinearLayout activityLayout;

    @NonNull
    public final ImageButton activitySideArrow;

    /**
     * Typed as plain View because inflate looks up R.id.activityView without a cast, so any widget
     * type can sit under that ID in the layout without breaking inflation.
     */
    @NonNull
    public final View activityView;

    @NonNull
    public final LinearLayout afterDepLayout;

    /**
     * Nested binding for the section found under R.id.airaisa_trunaround_activity_layout. inflate
     * creates it only after every view in that section has been found, and it casts that section's
     * root to ScrollView before passing it in.
     */
    @NonNull
    public final AiraisaTrunaroundActivityLayoutBinding airaisaTrunaroundActivityLayout;

    /**
     * Nested binding for the section under R.id.airasia_depature, built by inflate from lookups
     * confined to that section. The section root is cast to ScrollView, so the layout element
     * carrying that ID must be a ScrollView.
     */
    @NonNull
    public final AirasiaAfterDepLayoutBinding airasiaDepature;

    /**
     * Holds the result of MetadataRepo.bind applied to the view under R.id.alert_layout. inflate
     * also calls bind on R.id.alert_layout_departed but keeps only this first result in the
     * binding.
     */
    @NonNull
    public final MetadataRepo alertLayout;

    @NonNull
    public final LinearLayout arrivalLayout;

    @NonNull
    public final TextView arrivalsubText;

    /**
     * Nested binding for the section under R.id.beforeArrivalLayout. Its root is cast to
     * LinearLayout inside inflate, and that same LinearLayout is handed to the nested constructor
     * twice, as root and as an ordinary field.
     */
    @NonNull
    public final AirasiaBerforeArrivalLayoutBinding beforeArrivalLayout;

    @NonNull
    public final ImageView beforeArrivalStatusIcon;

    @NonNull
    public final TextView beforetitle;

    /**
     * RelativeLayout found under R.id.counterLayout; a different layout type under that ID would
     * make the cast in inflate throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout counterLayout;

    @NonNull
    public final TextView depTitle;

    @NonNull
    public final TextView depTitleSubTitle;

    /**
     * Plain View found under R.id.depView; inflate applies no cast, so it only has to exist, not
     * be of any particular widget type.
     */
    @NonNull
    public final View depView;

    @NonNull
    public final ImageButton departDownArrow;

    @NonNull
    public final ImageButton departSideArrow;

    @NonNull
    public final ImageButton departureTakeoff;

    @NonNull
    public final ImageButton downarrow;

    /**
     * Comes from R.id.fligtIcon_gate_seperator; the field name is the camel-case form of that ID,
     * with the spelling kept exactly as the resource has it.
     */
    @NonNull
    public final View fligtIconGateSeperator;

    /**
     * FrameLayout under R.id.frame_alerts. inflate also requires R.id.frame_alerts_departed to
     * exist, but only this one is reachable through the binding.
     */
    @NonNull
    public final FrameLayout frameAlerts;

    /**
     * FrameLayout under R.id.frame_taskCompleted. Its companion R.id.frame_taskCompleted_departed
     * must also be present for inflation to succeed, yet is not exposed here.
     */
    @NonNull
    public final FrameLayout frameTaskCompleted;

    @NonNull
    public final View gateEtaSeperator;

    @NonNull
    public final View gateFirstbagSeperator;

    @NonNull
    public final ImageButton inComingIconGray;

    @NonNull
    public final View lastbagAlertSeperator;

    /**
     * ConstraintLayout under R.id.layout_departedGroup; the ID uses an underscore while the field
     * drops it, so a search by field name will not find the resource.
     */
    @NonNull
    public final ConstraintLayout layoutDepartedGroup;

    /**
     * ProgressBar under R.id.negativeProgressBar, separate from R.id.positiveProgressBar and from
     * a third bar under R.id.progressBar that inflate also requires.
     */
    @NonNull
    public final ProgressBar negativeProgressBar;

    @NonNull
    public final ConstraintLayout paxCL;

    /**
     * Plain View under R.id.pax_separator; as with other separator fields, no cast is applied, so
     * the layout may use any view type there.
     */
    @NonNull
    public final View paxSeparator;

    /**
     * ProgressBar under R.id.positiveProgressBar; a ClassCastException arises in inflate if the
     * layout puts another widget type under that ID.
     */
    @NonNull
    public final ProgressBar positiveProgressBar;

    @NonNull
    public final ImageView postDepStatusIcon;

    @NonNull
    public final RelativeLayout realtiveBeforeArrival;

    @NonNull
    public final RelativeLayout relativeActivity;

    @NonNull
    public final RelativeLayout relativeDep;

    @NonNull
    public final ImageButton sideArrow;

    @NonNull
    public final ImageView subMenu;

    /**
     * SwipeRefreshLayout found beneath the root rather than being the root itself, so refresh
     * gestures cover only the part of the tree inside it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Result of zbc.bind on the view under R.id.task_layout. A second bind on
     * R.id.task_layout_departed runs in inflate, but its result is not stored.
     */
    @NonNull
    public final zbc taskLayout;

    /**
     * TextView under R.id.text_arrivalRegId; field names here drop the text_ underscore, so
     * text_arrivalRegId becomes textArrivalRegId.
     */
    @NonNull
    public final TextView textArrivalRegId;

    @NonNull
    public final TextView textBaggValue;

    @NonNull
    public final TextView textBayValue;

    @NonNull
    public final TextView textBelt;

    @NonNull
    public final TextView textCargoValue;

    /**
     * TextView under R.id.text_departureRegId, the departure-side counterpart of textArrivalRegId;
     * both must be present for inflate to return.
     */
    @NonNull
    public final TextView textDepartureRegId;

    @NonNull
    public final TextView textDestination;

    @NonNull
    public final TextView textFlightDeparture;

    @NonNull
    public final TextView textFlightIcon;

    @NonNull
    public final TextView textFlightName;

    @NonNull
    public final TextView textGate;

    /**
     * TextView under R.id.textPastDaysEtd, one of the few IDs already written in camel case, so
     * the field name and the resource name match exactly.
     */
    @NonNull
    public final TextView textPastDaysEtd;

    /**
     * TextView under R.id.textPastDaysOnblOngoing. A sibling ID, R.id.textPastDaysOnblDeparture,
     * is also required by inflate but is not kept as a field.
     */
    @NonNull
    public final TextView textPastDaysOnblOngoing;

    @NonNull
    public final TextView textPaxValue;

    @NonNull
    public final TextView textSource;

    @NonNull
    public final TextView textTxPaxValue;

    @NonNull
    public final TextView textVia;

    /**
     * TextView under R.id.timeCount. Its text is not set here; whatever code holds the binding
     * decides what it shows.
     */
    @NonNull
    public final TextView timeCount;

    /**
     * ImageView under R.id.turnAroundStatusIcon, typed ImageView rather than ImageButton, unlike
     * the arrow and icon buttons found nearby.
     */
    @NonNull
    public final ImageView turnAroundStatusIcon;

    @NonNull
    public final TextView turnAroundSubTitle;

    @NonNull
    public final TextView turnAroundTitle;

    public ActivityAirAisaTurnAroundBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton activityDownArrow, @NonNull ImageButton activityIconGray,
            @NonNull LinearLayout activityLayout, @NonNull ImageButton activitySideArrow,
            @NonNull View activityView, @NonNull LinearLayout afterDepLayout,
            @NonNull AiraisaTrunaroundActivityLayoutBinding airaisaTrunaroundActivityLayout,
            @NonNull AirasiaAfterDepLayoutBinding airasiaDepature, @NonNull MetadataRepo alertLayout,
            @NonNull LinearLayout arrivalLayout, @NonNull TextView arrivalsubText,
            @NonNull AirasiaBerforeArrivalLayoutBinding beforeArrivalLayout,
            @NonNull ImageView beforeArrivalStatusIcon, @NonNull TextView beforetitle,
            @NonNull RelativeLayout counterLayout, @NonNull TextView depTitle,
            @NonNull TextView depTitleSubTitle, @NonNull View depView,
            @NonNull ImageButton departDownArrow, @NonNull ImageButton departSideArrow,
            @NonNull ImageButton departureTakeoff, @NonNull ImageButton downarrow,
            @NonNull View fligtIconGateSeperator, @NonNull FrameLayout frameAlerts,
            @NonNull FrameLayout frameTaskCompleted, @NonNull View gateEtaSeperator,
            @NonNull View gateFirstbagSeperator, @NonNull ImageButton inComingIconGray,
            @NonNull View lastbagAlertSeperator, @NonNull ConstraintLayout layoutDepartedGroup,
            @NonNull ProgressBar negativeProgressBar, @NonNull ConstraintLayout paxCL,
            @NonNull View paxSeparator, @NonNull ProgressBar positiveProgressBar,
            @NonNull ImageView postDepStatusIcon, @NonNull RelativeLayout realtiveBeforeArrival,
            @NonNull RelativeLayout relativeActivity, @NonNull RelativeLayout relativeDep,
            @NonNull ImageButton sideArrow, @NonNull ImageView subMenu,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull zbc taskLayout,
            @NonNull TextView textArrivalRegId, @NonNull TextView textBaggValue,
            @NonNull TextView textBayValue, @NonNull TextView textBelt,
            @NonNull TextView textCargoValue, @NonNull TextView textDepartureRegId,
            @NonNull TextView textDestination, @NonNull TextView textFlightDeparture,
            @NonNull TextView textFlightIcon, @NonNull TextView textFlightName,
            @NonNull TextView textGate, @NonNull TextView textPastDaysEtd,
            @NonNull TextView textPastDaysOnblOngoing, @NonNull TextView textPaxValue,
            @NonNull TextView textSource, @NonNull TextView textTxPaxValue, @NonNull TextView textVia,
            @NonNull TextView timeCount, @NonNull ImageView turnAroundStatusIcon,
            @NonNull TextView turnAroundSubTitle, @NonNull TextView turnAroundTitle) {
        // Assignments follow the parameter order one to one. Adding a view means a new field, a
        // new parameter in the same position and a matching argument in inflate's final
        // constructor call.
        this.rootView = rootView;
        this.activityDownArrow = activityDownArrow;
        this.activityIconGray = activityIconGray;
        this.activityLayout = activityLayout;
        this.activitySideArrow = activitySideArrow;
        this.activityView = activityView;
        this.afterDepLayout = afterDepLayout;
        this.airaisaTrunaroundActivityLayout = airaisaTrunaroundActivityLayout;
        this.airasiaDepature = airasiaDepature;
        this.alertLayout = alertLayout;
        this.arrivalLayout = arrivalLayout;
        this.arrivalsubText = arrivalsubText;
        this.beforeArrivalLayout = beforeArrivalLayout;
        this.beforeArrivalStatusIcon = beforeArrivalStatusIcon;
        this.beforetitle = beforetitle;
        this.counterLayout = counterLayout;
        this.depTitle = depTitle;
        this.depTitleSubTitle = depTitleSubTitle;
        this.depView = depView;
        this.departDownArrow = departDownArrow;
        this.departSideArrow = departSideArrow;
        this.departureTakeoff = departureTakeoff;
        this.downarrow = downarrow;
        this.fligtIconGateSeperator = fligtIconGateSeperator;
        this.frameAlerts = frameAlerts;
        this.frameTaskCompleted = frameTaskCompleted;
        this.gateEtaSeperator = gateEtaSeperator;
        this.gateFirstbagSeperator = gateFirstbagSeperator;
        this.inComingIconGray = inComingIconGray;
        this.lastbagAlertSeperator = lastbagAlertSeperator;
        this.layoutDepartedGroup = layoutDepartedGroup;
        this.negativeProgressBar = negativeProgressBar;
        this.paxCL = paxCL;
        this.paxSeparator = paxSeparator;
        this.positiveProgressBar = positiveProgressBar;
        this.postDepStatusIcon = postDepStatusIcon;
        this.realtiveBeforeArrival = realtiveBeforeArrival;
        this.relativeActivity = relativeActivity;
        this.relativeDep = relativeDep;
        this.sideArrow = sideArrow;
        this.subMenu = subMenu;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.taskLayout = taskLayout;
        this.textArrivalRegId = textArrivalRegId;
        this.textBaggValue = textBaggValue;
        this.textBayValue = textBayValue;
        this.textBelt = textBelt;
        this.textCargoValue = textCargoValue;
        this.textDepartureRegId = textDepartureRegId;
        this.textDestination = textDestination;
        this.textFlightDeparture = textFlightDeparture;
        this.textFlightIcon = textFlightIcon;
        this.textFlightName = textFlightName;
        this.textGate = textGate;
        this.textPastDaysEtd = textPastDaysEtd;
        this.textPastDaysOnblOngoing = textPastDaysOnblOngoing;
        this.textPaxValue = textPaxValue;
        this.textSource = textSource;
        this.textTxPaxValue = textTxPaxValue;
        this.textVia = textVia;
        this.timeCount = timeCount;
        this.turnAroundStatusIcon = turnAroundStatusIcon;
        this.turnAroundSubTitle = turnAroundSubTitle;
        this.turnAroundTitle = turnAroundTitle;
    }

    /**
     * Fulfils the ViewBinding contract by handing back the stored outer RelativeLayout, the view a
     * caller passes to setContentView or adds to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same instance each time, so repeated calls cost nothing and refer to one
        // shared tree.
        return rootView;
    }

    /**
     * Builds a complete binding or throws. It inflates the layout, looks up every required view
     * under the root in a fixed order, builds the three nested bindings from lookups scoped to
     * their own subtrees, and runs the four static bind calls. The first absent view ends the work
     * with a NullPointerException, so a caller never receives a binding with some views missing.
     */
    @NonNull
    public static ActivityAirAisaTurnAroundBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree is returned detached, and the root's
        // layout_ attributes have no parent to be resolved against; the caller supplies placement
        // when attaching the root.
        View rootView = inflater.inflate(R.layout.activity_air_aisa_turn_around, null, false);
        // Tracks the ID of the lookup in progress. Every break out of the block below happens
        // right after id was set, so at the throw it names the first view that was not found; this
        // is also what satisfies Java's definite-assignment check at that point.
        int id;
        // A labeled block acts as a single exit for every missing top-level view: a break jumps
        // past the return to the throw after the block, and the only normal way to leave the block
        // is the return at its end.
        missingId: {
            // The lookup order here decides which ID is reported when several are missing. For
            // example, if R.id.AfterDepLinear exists but R.id.CardLayout does not, id holds
            // R.id.CardLayout at the break, and no later ID is examined.
            id = R.id.AfterDepLinear;
            LinearLayout afterDepLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (afterDepLinear == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs before the null check; a view of another type under
            // R.id.CardLayout throws ClassCastException here instead of the NullPointerException
            // used for absence.
            id = R.id.CardLayout;
            RelativeLayout cardLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            // Lookups start from rootView, so IDs shared with views inside included sections could
            // match whichever comes first in the tree; the included sections avoid this by
            // searching from their own roots instead.
            id = R.id.activityDownArrow;
            ImageButton activityDownArrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (activityDownArrow == null) {
                break missingId;
            }

            id = R.id.activityIconGray;
            ImageButton activityIconGray = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (activityIconGray == null) {
                break missingId;
            }

            id = R.id.activityLayout;
            LinearLayout activityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (activityLayout == null) {
                break missingId;
            }

            id = R.id.activitySideArrow;
            ImageButton activitySideArrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (activitySideArrow == null) {
                break missingId;
            }

            // No cast here because the binding stores this one as a plain View; only its presence
            // is required.
            id = R.id.activityView;
            View activityView = ViewBindings.findChildViewById(rootView, id);
            if (activityView == null) {
                break missingId;
            }

            id = R.id.afterDepLayout;
            LinearLayout afterDepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (afterDepLayout == null) {
                break missingId;
            }

            // Finds the root of the first included section. A missing section exits through
            // missingId like any other view, and its ID is the one reported.
            id = R.id.airaisa_trunaround_activity_layout;
            View airaisaTrunaroundActivityLayout = ViewBindings.findChildViewById(rootView, id);
            if (airaisaTrunaroundActivityLayout == null) {
                break missingId;
            }

            // Views of an included layout are looked up in place; a missing one is reported
            // with its own ID from the included layout's resources.
            int nestedId;
            // Starts as null and becomes non-null only through the constructor call at the end of
            // the nested block, so null after the block means some lookup inside it broke out
            // early.
            AiraisaTrunaroundActivityLayoutBinding binding_airaisaTrunaroundActivityLayout = null;
            // A nested labeled block gives the included section its own exit; a break here skips
            // only the construction of this section's binding and lands on the null check just
            // below the block.
            missingActivityLayoutId: {
                // Each lookup in this section searches under airaisaTrunaroundActivityLayout
                // rather than rootView, so an ID is matched only inside this section's subtree.
                nestedId = R.id.LIRCaptainFinal;
                EditText lirCaptainFinal = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (lirCaptainFinal == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.LIRCaptainFinalTv;
                TextView lirCaptainFinalTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (lirCaptainFinalTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.LIRCaptainInitial;
                EditText lirCaptainInitial = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (lirCaptainInitial == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.LIRCaptainInitialTv;
                TextView lirCaptainInitialTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (lirCaptainInitialTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.aerobridgeAligned;
                EditText aerobridgeAligned = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (aerobridgeAligned == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.aerobridgeAlignedTv;
                TextView aerobridgeAlignedTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (aerobridgeAlignedTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.aerobridgeRemoved;
                EditText aerobridgeRemoved = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (aerobridgeRemoved == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.aerobridgeRemovedTv;
                TextView aerobridgeRemovedTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (aerobridgeRemovedTv == null) {
                    break missingActivityLayoutId;
                }

                // R.id.arrLeftArrow and R.id.arrRightArrow are also looked up in the other two
                // sections; because each search starts at a different section root, every section
                // gets its own pair of buttons.
                nestedId = R.id.arrLeftArrow;
                ImageButton arrLeftArrow = (ImageButton) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (arrLeftArrow == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.arrRightArrow;
                ImageButton arrRightArrow = (ImageButton) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (arrRightArrow == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.baggageLoadingEnd;
                EditText baggageLoadingEnd = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (baggageLoadingEnd == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.baggageLoadingEndTv;
                TextView baggageLoadingEndTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (baggageLoadingEndTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.boardingGateClose;
                EditText boardingGateClose = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (boardingGateClose == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.boardingGateCloseTv;
                TextView boardingGateCloseTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (boardingGateCloseTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.boardingGateOpen;
                EditText boardingGateOpen = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (boardingGateOpen == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.boardingGateOpenTv;
                TextView boardingGateOpenTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (boardingGateOpenTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.cabinCleaningStaff;
                EditText cabinCleaningStaff = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (cabinCleaningStaff == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.cabinCleaningStaffTv;
                TextView cabinCleaningStaffTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (cabinCleaningStaffTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.cabinCleaningTruck;
                EditText cabinCleaningTruck = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (cabinCleaningTruck == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.cabinCleaningTruckTv;
                TextView cabinCleaningTruckTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (cabinCleaningTruckTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.cateringTruckAligned;
                EditText cateringTruckAligned = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (cateringTruckAligned == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.cateringTruckAlignedTv;
                TextView cateringTruckAlignedTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (cateringTruckAlignedTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.cateringTruckRemoved;
                EditText cateringTruckRemoved = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (cateringTruckRemoved == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.cateringTruckRemovedTv;
                TextView cateringTruckRemovedTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (cateringTruckRemovedTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.chocksOff;
                EditText chocksOff = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (chocksOff == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.chocksOffTv;
                TextView chocksOffTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (chocksOffTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.chocksOn;
                EditText chocksOn = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (chocksOn == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.chocksOnTv;
                TextView chocksOnTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (chocksOnTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.doorClosed;
                EditText doorClosed = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (doorClosed == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.doorClosedTv;
                TextView doorClosedTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (doorClosedTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.doorOpen;
                EditText doorOpen = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (doorOpen == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.doorOpenTv;
                TextView doorOpenTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (doorOpenTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.engineerWalkaround;
                EditText engineerWalkaround = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (engineerWalkaround == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.engineerWalkaroundTv;
                TextView engineerWalkaroundTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (engineerWalkaroundTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.fuelingTruckAtBay;
                EditText fuelingTruckAtBay = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (fuelingTruckAtBay == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.fuelingTruckAtBayTv;
                TextView fuelingTruckAtBayTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (fuelingTruckAtBayTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.guestBoardFirst;
                EditText guestBoardFirst = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (guestBoardFirst == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.guestBoardFirstTv;
                TextView guestBoardFirstTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (guestBoardFirstTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.guestBoardLast;
                EditText guestBoardLast = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (guestBoardLast == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.guestBoardLastTv;
                TextView guestBoardLastTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (guestBoardLastTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.guestDisembarkFirst;
                EditText guestDisembarkFirst = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (guestDisembarkFirst == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.guestDisembarkFirstTv;
                TextView guestDisembarkFirstTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (guestDisembarkFirstTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.guestDisembarkLast;
                EditText guestDisembarkLast = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (guestDisembarkLast == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.guestDisembarkLastTv;
                TextView guestDisembarkLastTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (guestDisembarkLastTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.holdClose;
                EditText holdClose = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (holdClose == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.holdCloseTv;
                TextView holdCloseTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (holdCloseTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.holdOpen;
                EditText holdOpen = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (holdOpen == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.holdsOpenTv;
                TextView holdsOpenTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (holdsOpenTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.loadingStart;
                EditText loadingStart = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (loadingStart == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.loadingStartTv;
                TextView loadingStartTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (loadingStartTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.offloadingEnd;
                EditText offloadingEnd = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (offloadingEnd == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.offloadingEndTv;
                TextView offloadingEndTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (offloadingEndTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.offloadingStart;
                EditText offloadingStart = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (offloadingStart == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.offloadingStartTv;
                TextView offloadingStartTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (offloadingStartTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.pushbackEnd;
                EditText pushbackEnd = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (pushbackEnd == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.pushbackEndTv;
                TextView pushbackEndTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (pushbackEndTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.pushbackStart;
                EditText pushbackStart = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (pushbackStart == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.pushbackStartTv;
                TextView pushbackStartTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (pushbackStartTv == null) {
                    break missingActivityLayoutId;
                }

                // Expected to be a LinearLayout, unlike the EditText and TextView pairs around it;
                // a different view type under R.id.signStatus throws ClassCastException here.
                nestedId = R.id.signStatus;
                LinearLayout signStatus = (LinearLayout) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (signStatus == null) {
                    break missingActivityLayoutId;
                }

                // R.id.signatureCloseButton and R.id.signatureHint reappear in the departure and
                // before-arrival sections, each resolved within its own section root.
                nestedId = R.id.signatureCloseButton;
                TextView signatureCloseButton = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (signatureCloseButton == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.signatureHint;
                TextView signatureHint = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (signatureHint == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.stepLadderAligned;
                EditText stepLadderAligned = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (stepLadderAligned == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.stepLadderAlignedTv;
                TextView stepLadderAlignedTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (stepLadderAlignedTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.stepLadderRemoved;
                EditText stepLadderRemoved = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (stepLadderRemoved == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.stepLadderRemovedTv;
                TextView stepLadderRemovedTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (stepLadderRemovedTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.techFuelLog;
                EditText techFuelLog = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (techFuelLog == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.techFuelLogTv;
                TextView techFuelLogTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (techFuelLogTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.tickerRelease;
                EditText tickerRelease = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (tickerRelease == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.tickerReleaseTv;
                TextView tickerReleaseTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (tickerReleaseTv == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.toiletServiceAtBay;
                EditText toiletServiceAtBay = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (toiletServiceAtBay == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.toiletServiceAtBayTv;
                TextView toiletServiceAtBayTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (toiletServiceAtBayTv == null) {
                    break missingActivityLayoutId;
                }

                // Both RecyclerView lookups only fetch the views; no adapter or layout manager is
                // set in this code, so whoever uses the binding has to attach them.
                nestedId = R.id.turnAroundImagesRecyclerView;
                RecyclerView turnAroundImagesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (turnAroundImagesRecyclerView == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.turnAroundSings;
                RecyclerView turnAroundSings = (RecyclerView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (turnAroundSings == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.turnSignatureButton;
                TextView turnSignatureButton = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (turnSignatureButton == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.waterServiceAtBay;
                EditText waterServiceAtBay = (EditText) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (waterServiceAtBay == null) {
                    break missingActivityLayoutId;
                }

                nestedId = R.id.waterServiceAtBayTv;
                TextView waterServiceAtBayTv = (TextView) ViewBindings.findChildViewById(airaisaTrunaroundActivityLayout, nestedId);
                if (waterServiceAtBayTv == null) {
                    break missingActivityLayoutId;
                }

                // Reached only when every lookup in the section succeeded, so the result is
                // non-null. The section root is cast to ScrollView here, and that cast runs only
                // after all the nested lookups, so a wrong root type shows up after the child
                // checks pass.
                binding_airaisaTrunaroundActivityLayout = new AiraisaTrunaroundActivityLayoutBinding(
                        (ScrollView) airaisaTrunaroundActivityLayout, lirCaptainFinal, lirCaptainFinalTv,
                        lirCaptainInitial, lirCaptainInitialTv, aerobridgeAligned, aerobridgeAlignedTv,
                        aerobridgeRemoved, aerobridgeRemovedTv, baggageLoadingEnd, baggageLoadingEndTv,
                        boardingGateClose, boardingGateCloseTv, boardingGateOpen, boardingGateOpenTv,
                        cabinCleaningStaff, cabinCleaningStaffTv, cabinCleaningTruck, cabinCleaningTruckTv,
                        cateringTruckAligned, cateringTruckAlignedTv, cateringTruckRemoved,
                        cateringTruckRemovedTv, chocksOff, chocksOffTv, chocksOn, chocksOnTv, doorClosed,
                        doorClosedTv, doorOpen, doorOpenTv, engineerWalkaround, engineerWalkaroundTv,
                        fuelingTruckAtBay, fuelingTruckAtBayTv, guestBoardFirst, guestBoardFirstTv,
                        guestBoardLast, guestBoardLastTv, guestDisembarkFirst, guestDisembarkFirstTv,
                        guestDisembarkLast, guestDisembarkLastTv, holdClose, holdCloseTv, holdOpen,
                        holdsOpenTv, loadingStart, loadingStartTv, offloadingEnd, offloadingEndTv,
                        offloadingStart, offloadingStartTv, pushbackEnd, pushbackEndTv, pushbackStart,
                        pushbackStartTv, signatureHint, stepLadderAligned, stepLadderAlignedTv,
                        stepLadderRemoved, stepLadderRemovedTv, techFuelLog, techFuelLogTv, tickerRelease,
                        tickerReleaseTv, toiletServiceAtBay, toiletServiceAtBayTv,
                        turnAroundImagesRecyclerView, turnAroundSings, turnSignatureButton,
                        waterServiceAtBay, waterServiceAtBayTv);
            }
            // Null here can only mean a break inside missingActivityLayoutId, since the
            // constructor call is that block's final statement and new never yields null.
            if (binding_airaisaTrunaroundActivityLayout == null) {
                // nestedId still holds the ID whose lookup failed, because each break follows its
                // own nestedId assignment. For example, a missing R.id.chocksOn leaves nestedId at
                // that value, and the message ends with the id/chocksOn entry.
                String missingNestedId = airaisaTrunaroundActivityLayout.getResources().getResourceName(nestedId);
                // Throws straight from here instead of breaking missingId, so the message names
                // the missing view inside the section and not the section's own ID, which was
                // found successfully.
                throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
            }

            // Second included section. Its root must exist under rootView before any of its
            // children are searched, and its absence is reported under R.id.airasia_depature.
            id = R.id.airasia_depature;
            View airasiaDepature = ViewBindings.findChildViewById(rootView, id);
            if (airasiaDepature == null) {
                break missingId;
            }
            // Same null-means-incomplete rule as the first section: the value changes only when
            // the constructor at the end of missingDepartureId runs.
            AirasiaAfterDepLayoutBinding binding_airasiaDepature = null;
            // Local names such as arrLeftArrow and signatureHint are declared again inside this
            // block; Java accepts that only because the earlier block's scope has ended, so moving
            // a declaration out of its block would clash with the other sections.
            missingDepartureId: {
                nestedId = R.id.addDepCrew;
                LinearLayout addDepCrew = (LinearLayout) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (addDepCrew == null) {
                    break missingDepartureId;
                }

                // Same ID as in the first section, but searched from airasiaDepature, so it finds
                // this section's own button.
                nestedId = R.id.arrLeftArrow;
                ImageButton arrLeftArrow = (ImageButton) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (arrLeftArrow == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.arrRightArrow;
                ImageButton arrRightArrow = (ImageButton) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (arrRightArrow == null) {
                    break missingDepartureId;
                }

                // The cargo, dead-load, gate and remarks rows each follow an entry view, wrapper
                // layout and send icon pattern; every one of those views is required, and each
                // absence ends this section with its own ID in the message.
                nestedId = R.id.cargoPieceSend;
                ImageView cargoPieceSend = (ImageView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (cargoPieceSend == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.cargoPieces;
                TextView cargoPieces = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (cargoPieces == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.cargoPiecesEt;
                EditText cargoPiecesEt = (EditText) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (cargoPiecesEt == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.cargoPiecesLL;
                LinearLayout cargoPiecesLL = (LinearLayout) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (cargoPiecesLL == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.cargoWt;
                TextView cargoWt = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (cargoWt == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.cargoWtEt;
                EditText cargoWtEt = (EditText) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (cargoWtEt == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.cargoWtLL;
                LinearLayout cargoWtLL = (LinearLayout) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (cargoWtLL == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.cargoWtSend;
                ImageView cargoWtSend = (ImageView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (cargoWtSend == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.deadLoadEt;
                EditText deadLoadEt = (EditText) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (deadLoadEt == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.deadLoadLL;
                LinearLayout deadLoadLL = (LinearLayout) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (deadLoadLL == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.deadLoadSend;
                ImageView deadLoadSend = (ImageView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (deadLoadSend == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.depCrew;
                ImageView depCrew = (ImageView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (depCrew == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.depSignatureButton;
                TextView depSignatureButton = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (depSignatureButton == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.departurervCrew;
                RecyclerView departurervCrew = (RecyclerView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (departurervCrew == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.flightClose;
                EditText flightClose = (EditText) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (flightClose == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.flightCloseTv;
                TextView flightCloseTv = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (flightCloseTv == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.gateNoLL;
                LinearLayout gateNoLL = (LinearLayout) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (gateNoLL == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.gateNoShowEt;
                EditText gateNoShowEt = (EditText) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (gateNoShowEt == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.gateNosend;
                ImageView gateNosend = (ImageView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (gateNosend == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.ivRemoveDepCrew;
                ImageView ivRemoveDepCrew = (ImageView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (ivRemoveDepCrew == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.ldmToArrival;
                EditText ldmToArrival = (EditText) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (ldmToArrival == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.ldmToArrivalTv;
                TextView ldmToArrivalTv = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (ldmToArrivalTv == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.postDepImagesRecyclerView;
                RecyclerView postDepImagesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (postDepImagesRecyclerView == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.postDepSings;
                RecyclerView postDepSings = (RecyclerView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (postDepSings == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.postFOD;
                EditText postFOD = (EditText) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (postFOD == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.postFODTv;
                TextView postFODTv = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (postFODTv == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.remarksEt;
                EditText remarksEt = (EditText) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (remarksEt == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.remarksLL;
                LinearLayout remarksLL = (LinearLayout) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (remarksLL == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.remarksSend;
                ImageView remarksSend = (ImageView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (remarksSend == null) {
                    break missingDepartureId;
                }

                // Looked up from this section's root, so it is unaffected by the views of the same
                // ID in the other two sections.
                nestedId = R.id.signatureCloseButton;
                TextView signatureCloseButton = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (signatureCloseButton == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.signatureHint;
                TextView signatureHint = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (signatureHint == null) {
                    break missingDepartureId;
                }

                nestedId = R.id.tvLblAddRemark;
                TextView tvLblAddRemark = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (tvLblAddRemark == null) {
                    break missingDepartureId;
                }

                // Last required view of this section; the lookups run in source order, so this ID
                // is reported only when everything before it was found.
                nestedId = R.id.depatureTIMETXT;
                TextView depatureTIMETXT = (TextView) ViewBindings.findChildViewById(airasiaDepature, nestedId);
                if (depatureTIMETXT == null) {
                    break missingDepartureId;
                }

                // Casts the section root to ScrollView only after all its children were found; the
                // arguments passed must line up with the order the nested constructor declares.
                binding_airasiaDepature = new AirasiaAfterDepLayoutBinding((ScrollView) airasiaDepature,
                        addDepCrew, cargoPieceSend, cargoPiecesEt, cargoPiecesLL, cargoWtEt, cargoWtLL,
                        cargoWtSend, deadLoadEt, deadLoadLL, deadLoadSend, depCrew, depSignatureButton,
                        departurervCrew, flightClose, flightCloseTv, gateNoLL, gateNoShowEt, gateNosend,
                        ivRemoveDepCrew, ldmToArrival, ldmToArrivalTv, postDepImagesRecyclerView,
                        postDepSings, postFOD, postFODTv, remarksEt, remarksLL, remarksSend, signatureHint,
                        tvLblAddRemark, depatureTIMETXT);
            }
            // As with the first section, null means a nested break happened, and nestedId names
            // the child view that was not found.
            if (binding_airasiaDepature == null) {
                String missingNestedId = airasiaDepature.getResources().getResourceName(nestedId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
            }

            // Plain View lookup because the view is handed to MetadataRepo.bind, which receives
            // the root of the section rather than a typed widget.
            id = R.id.alert_layout;
            View alertLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertLayout == null) {
                break missingId;
            }
            // Calls the static bind on the found view and keeps the result for the alertLayout
            // field. Any check bind performs on its own children happens here, after every earlier
            // lookup has passed.
            MetadataRepo binding_alertLayout = MetadataRepo.bind(alertLayout);

            // A second view of the same kind is required under R.id.alert_layout_departed; its
            // absence aborts inflation just as the first one's would.
            id = R.id.alert_layout_departed;
            View alertLayoutDeparted = ViewBindings.findChildViewById(rootView, id);
            if (alertLayoutDeparted == null) {
                break missingId;
            }
            // bind is still called so that any failure it raises for this section surfaces during
            // inflation, but its return value is discarded and the binding offers no route to
            // these views.
            MetadataRepo.bind(alertLayoutDeparted);

            id = R.id.arrivalLayout;
            LinearLayout arrivalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (arrivalLayout == null) {
                break missingId;
            }

            id = R.id.arrivalsubText;
            TextView arrivalsubText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (arrivalsubText == null) {
                break missingId;
            }

            // Third included section. The before-arrival root must exist under rootView, and its
            // children are then searched only from this view.
            id = R.id.beforeArrivalLayout;
            View beforeArrivalLayout = ViewBindings.findChildViewById(rootView, id);
            if (beforeArrivalLayout == null) {
                break missingId;
            }
            // Stays null unless every lookup in missingBeforeArrivalId succeeds and the
            // constructor at the block's end runs.
            AirasiaBerforeArrivalLayoutBinding binding_beforeArrivalLayout = null;
            missingBeforeArrivalId: {
                // Lookups here start from beforeArrivalLayout, so IDs shared with the other
                // sections resolve to this section's own views.
                nestedId = R.id.areobridgeOperator;
                EditText areobridgeOperator = (EditText) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (areobridgeOperator == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.areobridgeOperatorTv;
                TextView areobridgeOperatorTv = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (areobridgeOperatorTv == null) {
                    break missingBeforeArrivalId;
                }

                // Third use of R.id.arrLeftArrow; scoping by section root is what keeps the three
                // copies apart.
                nestedId = R.id.arrLeftArrow;
                ImageButton arrLeftArrow = (ImageButton) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (arrLeftArrow == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.arrRightArrow;
                ImageButton arrRightArrow = (ImageButton) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (arrRightArrow == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.baggageReconcilFinish;
                EditText baggageReconcilFinish = (EditText) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (baggageReconcilFinish == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.baggageReconcilFinishTv;
                TextView baggageReconcilFinishTv = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (baggageReconcilFinishTv == null) {
                    break missingBeforeArrivalId;
                }

                // Casts the section root itself, with no lookup and no null check; a root that is
                // not a LinearLayout throws ClassCastException here, in the middle of the child
                // lookups.
                LinearLayout beforeArrivalRoot = (LinearLayout) beforeArrivalLayout;

                // R.id.beforeLinear is found inside the section, separate from the section root
                // cast just above.
                nestedId = R.id.beforeLinear;
                LinearLayout beforeLinear = (LinearLayout) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (beforeLinear == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.cargoArrivalBay;
                EditText cargoArrivalBay = (EditText) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (cargoArrivalBay == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.cargoArrivalBayTv;
                TextView cargoArrivalBayTv = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (cargoArrivalBayTv == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.cicClosed;
                EditText cicClosed = (EditText) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (cicClosed == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.cicClosedTv;
                TextView cicClosedTv = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (cicClosedTv == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.cicOpen;
                EditText cicOpen = (EditText) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (cicOpen == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.cicOpenTv;
                TextView cicOpenTv = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (cicOpenTv == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.equipmentArrival;
                EditText equipmentArrival = (EditText) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (equipmentArrival == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.equipmentArrivalTv;
                TextView equipmentArrivalTv = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (equipmentArrivalTv == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.fodCheck;
                EditText fodCheck = (EditText) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (fodCheck == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.fodCheckTv;
                TextView fodCheckTv = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (fodCheckTv == null) {
                    break missingBeforeArrivalId;
                }

                // The before-arrival section needs four RecyclerViews (images, crew, equipment and
                // signs); all four have to be present for its binding to be built.
                nestedId = R.id.imagesRecyclerView;
                RecyclerView imagesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (imagesRecyclerView == null) {
                    break missingBeforeArrivalId;
                }

                // Add and remove icons for crew and equipment come in pairs, with their row
                // layouts looked up after them; each is required on its own.
                nestedId = R.id.ivAddCrew;
                ImageView ivAddCrew = (ImageView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (ivAddCrew == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.ivAddEquip;
                ImageView ivAddEquip = (ImageView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (ivAddEquip == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.ivRemoveCrew;
                ImageView ivRemoveCrew = (ImageView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (ivRemoveCrew == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.ivRemoveEquip;
                ImageView ivRemoveEquip = (ImageView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (ivRemoveEquip == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.llAddCrew;
                LinearLayout llAddCrew = (LinearLayout) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (llAddCrew == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.llAddEquip;
                LinearLayout llAddEquip = (LinearLayout) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (llAddEquip == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.rampTeam;
                EditText rampTeam = (EditText) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (rampTeam == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.rampTeamTv;
                TextView rampTeamTv = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (rampTeamTv == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.rvCrew;
                RecyclerView rvCrew = (RecyclerView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (rvCrew == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.rvEquipment;
                RecyclerView rvEquipment = (RecyclerView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (rvEquipment == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.rvSigns;
                RecyclerView rvSigns = (RecyclerView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (rvSigns == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.signatureButton;
                TextView signatureButton = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (signatureButton == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.signatureCloseButton;
                TextView signatureCloseButton = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (signatureCloseButton == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.signatureHint;
                TextView signatureHint = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (signatureHint == null) {
                    break missingBeforeArrivalId;
                }

                // Typed ImageView, unlike the TextView signature buttons above; a view of another
                // type under R.id.signatureView throws ClassCastException at this cast.
                nestedId = R.id.signatureView;
                ImageView signatureView = (ImageView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (signatureView == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.tvLblAddEquipment;
                TextView tvLblAddEquipment = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (tvLblAddEquipment == null) {
                    break missingBeforeArrivalId;
                }

                nestedId = R.id.tvLblAddRemark;
                TextView tvLblAddRemark = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (tvLblAddRemark == null) {
                    break missingBeforeArrivalId;
                }

                // Last child lookup of this section before its binding is constructed.
                nestedId = R.id.arriveTXT;
                TextView arriveTXT = (TextView) ViewBindings.findChildViewById(beforeArrivalLayout, nestedId);
                if (arriveTXT == null) {
                    break missingBeforeArrivalId;
                }

                // The root layout is passed both as the root and as its own field.
                binding_beforeArrivalLayout = new AirasiaBerforeArrivalLayoutBinding(beforeArrivalRoot,
                        areobridgeOperator, areobridgeOperatorTv, arrLeftArrow, arrRightArrow,
                        baggageReconcilFinish, baggageReconcilFinishTv, beforeArrivalRoot, cargoArrivalBay,
                        cargoArrivalBayTv, cicClosed, cicClosedTv, cicOpen, cicOpenTv, equipmentArrival,
                        equipmentArrivalTv, fodCheck, fodCheckTv, imagesRecyclerView, ivAddCrew, ivAddEquip,
                        ivRemoveCrew, ivRemoveEquip, llAddCrew, llAddEquip, rampTeam, rampTeamTv, rvCrew,
                        rvSigns, signatureButton, signatureCloseButton, signatureHint, signatureView,
                        tvLblAddEquipment, tvLblAddRemark, arriveTXT);
            }
            // Reports a missing child of the before-arrival section by its own ID, resolved
            // through that section's resources, and does not continue to later top-level views.
            if (binding_beforeArrivalLayout == null) {
                String missingNestedId = beforeArrivalLayout.getResources().getResourceName(nestedId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingNestedId));
            }

            // Top-level lookups resume from rootView once all three nested sections are built;
            // from here on, a missing view again breaks missingId.
            id = R.id.beforeArrivalStatusIcon;
            ImageView beforeArrivalStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (beforeArrivalStatusIcon == null) {
                break missingId;
            }

            id = R.id.beforetitle;
            TextView beforetitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beforetitle == null) {
                break missingId;
            }

            // Requires a CardView under R.id.card_delay_code; the cast makes both presence and
            // type mandatory.
            id = R.id.card_delay_code;
            CardView cardDelayCode = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardDelayCode == null) {
                break missingId;
            }

            id = R.id.counterLayout;
            RelativeLayout counterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (counterLayout == null) {
                break missingId;
            }

            id = R.id.depTitle;
            TextView depTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (depTitle == null) {
                break missingId;
            }

            id = R.id.depTitleSubTitle;
            TextView depTitleSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (depTitleSubTitle == null) {
                break missingId;
            }

            id = R.id.depView;
            View depView = ViewBindings.findChildViewById(rootView, id);
            if (depView == null) {
                break missingId;
            }

            id = R.id.departDownArrow;
            ImageButton departDownArrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (departDownArrow == null) {
                break missingId;
            }

            id = R.id.departSideArrow;
            ImageButton departSideArrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (departSideArrow == null) {
                break missingId;
            }

            // R.id.departureIcon is required to be an ImageButton, next to R.id.departureTakeoff
            // of the same type; only the latter becomes a field.
            id = R.id.departureIcon;
            ImageButton departureIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (departureIcon == null) {
                break missingId;
            }

            id = R.id.departureTakeoff;
            ImageButton departureTakeoff = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (departureTakeoff == null) {
                break missingId;
            }

            id = R.id.downarrow;
            ImageButton downarrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (downarrow == null) {
                break missingId;
            }

            // The ID is flagclick_region in lower case with an underscore; the local name only
            // mirrors it, so searches in the layout should use the ID.
            id = R.id.flagclick_region;
            FrameLayout flagClickRegion = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flagClickRegion == null) {
                break missingId;
            }

            id = R.id.fligtIcon_gate_seperator;
            View fligtIconGateSeperator = ViewBindings.findChildViewById(rootView, id);
            if (fligtIconGateSeperator == null) {
                break missingId;
            }

            id = R.id.frame_alerts;
            FrameLayout frameAlerts = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameAlerts == null) {
                break missingId;
            }

            // The departed variants of the alert and task-completed frames are required just like
            // the main ones; removing either from the layout makes inflation throw.
            id = R.id.frame_alerts_departed;
            FrameLayout frameAlertsDeparted = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameAlertsDeparted == null) {
                break missingId;
            }

            // FrameLayout under R.id.frame_taskCompleted, passed on as the frameTaskCompleted
            // field.
            id = R.id.frame_taskCompleted;
            FrameLayout frameTaskCompleted = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameTaskCompleted == null) {
                break missingId;
            }

            id = R.id.frame_taskCompleted_departed;
            FrameLayout frameTaskCompletedDeparted = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameTaskCompletedDeparted == null) {
                break missingId;
            }

            id = R.id.framelayout_metarRegion;
            FrameLayout framelayoutMetarRegion = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (framelayoutMetarRegion == null) {
                break missingId;
            }

            id = R.id.gate_eta_seperator;
            View gateEtaSeperator = ViewBindings.findChildViewById(rootView, id);
            if (gateEtaSeperator == null) {
                break missingId;
            }

            id = R.id.gate_firstbag_seperator;
            View gateFirstbagSeperator = ViewBindings.findChildViewById(rootView, id);
            if (gateFirstbagSeperator == null) {
                break missingId;
            }

            // Guidelines are constraint helpers rather than drawn widgets, yet each is checked
            // like any other view, so removing one from the layout makes inflation throw unless
            // its lookup is removed too.
            id = R.id.guideline11;
            Guideline guideline11 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline12;
            Guideline guideline12 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline12 == null) {
                break missingId;
            }

            id = R.id.guideline13;
            Guideline guideline13 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline13 == null) {
                break missingId;
            }

            id = R.id.guideline27;
            Guideline guideline27 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline27 == null) {
                break missingId;
            }

            // The resource ID is guideline_4, with an underscore, while the local drops it; the
            // two must not be confused with R.id.guideline4 if one is ever added.
            id = R.id.guideline_4;
            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline_alerts;
            Guideline guidelineAlerts = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineAlerts == null) {
                break missingId;
            }

            id = R.id.guideline_startThreshold;
            Guideline guidelineStartThreshold = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStartThreshold == null) {
                break missingId;
            }

            id = R.id.guidelinepax;
            Guideline guidelinepax = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelinepax == null) {
                break missingId;
            }

            id = R.id.guidelinepaxStart;
            Guideline guidelinepaxStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelinepaxStart == null) {
                break missingId;
            }

            // The image views from here through R.id.imageView_statusIcon are all cast to
            // ImageView, so each ID must hold an ImageView or a subclass such as ImageButton.
            id = R.id.image_capture;
            ImageView imageCapture = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCapture == null) {
                break missingId;
            }

            id = R.id.image_changeRibbon;
            ImageView imageChangeRibbon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageChangeRibbon == null) {
                break missingId;
            }

            id = R.id.image_delay_code;
            ImageView imageDelayCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageDelayCode == null) {
                break missingId;
            }

            id = R.id.image_editMenu;
            ImageView imageEditMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageEditMenu == null) {
                break missingId;
            }

            id = R.id.image_flagIcon;
            ImageView imageFlagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFlagIcon == null) {
                break missingId;
            }

            id = R.id.image_flightIcon;
            ImageView imageFlightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFlightIcon == null) {
                break missingId;
            }

            id = R.id.image_metarIcon;
            ImageView imageMetarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageMetarIcon == null) {
                break missingId;
            }

            id = R.id.image_rh;
            ImageView imageRh = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRh == null) {
                break missingId;
            }

            id = R.id.image_tracking_status;
            ImageView imageTrackingStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTrackingStatus == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView_statusIcon;
            ImageView imageViewStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewStatusIcon == null) {
                break missingId;
            }

            // R.id.inComingIcon and R.id.inComingIconGray are both required ImageButtons; only the
            // gray one is passed to the constructor.
            id = R.id.inComingIcon;
            ImageButton inComingIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (inComingIcon == null) {
                break missingId;
            }

            id = R.id.inComingIconGray;
            ImageButton inComingIconGray = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (inComingIconGray == null) {
                break missingId;
            }

            id = R.id.ivTrcReport;
            ImageView ivTrcReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTrcReport == null) {
                break missingId;
            }

            id = R.id.lastbag_alert_seperator;
            View lastbagAlertSeperator = ViewBindings.findChildViewById(rootView, id);
            if (lastbagAlertSeperator == null) {
                break missingId;
            }

            // ConstraintLayout cast; the layout must keep this element's type in step with the
            // binding, or inflation fails with ClassCastException.
            id = R.id.layout_departedGroup;
            ConstraintLayout layoutDepartedGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDepartedGroup == null) {
                break missingId;
            }

            id = R.id.layout_metar;
            ConstraintLayout layoutMetar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMetar == null) {
                break missingId;
            }

            id = R.id.negativeProgressBar;
            ProgressBar negativeProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (negativeProgressBar == null) {
                break missingId;
            }

            // R.id.parentView names a ConstraintLayout inside the tree, not the tree's root, which
            // is the RelativeLayout returned by getRoot.
            id = R.id.parentView;
            ConstraintLayout parentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentView == null) {
                break missingId;
            }

            id = R.id.paxCL;
            ConstraintLayout paxCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (paxCL == null) {
                break missingId;
            }

            id = R.id.pax_separator;
            View paxSeparator = ViewBindings.findChildViewById(rootView, id);
            if (paxSeparator == null) {
                break missingId;
            }

            id = R.id.positiveProgressBar;
            ProgressBar positiveProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (positiveProgressBar == null) {
                break missingId;
            }

            id = R.id.postDepStatusIcon;
            ImageView postDepStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (postDepStatusIcon == null) {
                break missingId;
            }

            // A third ProgressBar, under R.id.progressBar, distinct from the positive and negative
            // bars kept as fields.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.realtiveBeforeArrival;
            RelativeLayout realtiveBeforeArrival = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (realtiveBeforeArrival == null) {
                break missingId;
            }

            id = R.id.relativeActivity;
            RelativeLayout relativeActivity = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeActivity == null) {
                break missingId;
            }

            id = R.id.relativeDep;
            RelativeLayout relativeDep = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeDep == null) {
                break missingId;
            }

            id = R.id.sideArrow;
            ImageButton sideArrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (sideArrow == null) {
                break missingId;
            }

            id = R.id.subMenu;
            ImageView subMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (subMenu == null) {
                break missingId;
            }

            // The SwipeRefreshLayout has to be found under the root; a layout that moves it to be
            // the root element itself would no longer match, because the search starts beneath
            // rootView.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Plain View lookup since the result goes straight to zbc.bind, which takes the
            // section root rather than a typed widget.
            id = R.id.task_layout;
            View taskLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskLayout == null) {
                break missingId;
            }
            // The bound result becomes the taskLayout field. bind runs only after every earlier
            // lookup and nested section has succeeded.
            zbc binding_taskLayout = zbc.bind(taskLayout);

            // The departed task section must exist too; its absence breaks missingId with
            // R.id.task_layout_departed as the reported ID.
            id = R.id.task_layout_departed;
            View taskLayoutDeparted = ViewBindings.findChildViewById(rootView, id);
            if (taskLayoutDeparted == null) {
                break missingId;
            }
            // Called for whatever checks bind makes on that section; the return value is dropped,
            // so the departed task section is reachable only through other view lookups.
            zbc.bind(taskLayoutDeparted);

            // Label and value TextViews appear in pairs from here on; each half of a pair is
            // checked separately, so a layout missing only a label still fails on that label's ID.
            id = R.id.text_arbnForDepLabel;
            TextView textArbnForDepLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textArbnForDepLabel == null) {
                break missingId;
            }

            id = R.id.text_arbnForDepValue;
            TextView textArbnForDepValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textArbnForDepValue == null) {
                break missingId;
            }

            id = R.id.text_arrivalRegId;
            TextView textArrivalRegId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textArrivalRegId == null) {
                break missingId;
            }

            id = R.id.text_ataLabel;
            TextView textAtaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAtaLabel == null) {
                break missingId;
            }

            id = R.id.text_ataValue;
            TextView textAtaValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAtaValue == null) {
                break missingId;
            }

            id = R.id.text_atdLabel;
            TextView textAtdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAtdLabel == null) {
                break missingId;
            }

            id = R.id.text_atdValue;
            TextView textAtdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textAtdValue == null) {
                break missingId;
            }

            id = R.id.text_baggLabel;
            TextView textBaggLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textBaggLabel == null) {
                break missingId;
            }

            id = R.id.text_baggValue;
            TextView textBaggValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textBaggValue == null) {
                break missingId;
            }

            id = R.id.text_bayLabel;
            TextView textBayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textBayLabel == null) {
                break missingId;
            }

            id = R.id.text_bayValue;
            TextView textBayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textBayValue == null) {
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

            id = R.id.text_cargoLabel;
            TextView textCargoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCargoLabel == null) {
                break missingId;
            }

            id = R.id.text_cargoValue;
            TextView textCargoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCargoValue == null) {
                break missingId;
            }

            id = R.id.text_cobtLabel;
            TextView textCobtLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCobtLabel == null) {
                break missingId;
            }

            id = R.id.text_cobtValue;
            TextView textCobtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textCobtValue == null) {
                break missingId;
            }

            // R.id.textDaysOfblCountDeparted is camel case with no underscore, unlike the text_
            // IDs around it; the lookup must use the spelling as it stands.
            id = R.id.textDaysOfblCountDeparted;
            TextView textDaysOfblCountDeparted = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDaysOfblCountDeparted == null) {
                break missingId;
            }

            // Despite its text_ prefix, R.id.text_delay_code is cast to ImageView, so the layout
            // must put an image view there or inflation throws ClassCastException.
            id = R.id.text_delay_code;
            ImageView textDelayCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (textDelayCode == null) {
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

            id = R.id.text_etdLabel;
            TextView textEtdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textEtdLabel == null) {
                break missingId;
            }

            id = R.id.text_etdValue;
            TextView textEtdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textEtdValue == null) {
                break missingId;
            }

            id = R.id.text_firstbagLabel;
            TextView textFirstbagLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFirstbagLabel == null) {
                break missingId;
            }

            id = R.id.text_firstbagValue;
            TextView textFirstbagValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFirstbagValue == null) {
                break missingId;
            }

            id = R.id.text_flagValue;
            TextView textFlagValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textFlagValue == null) {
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

            id = R.id.text_lastbagLabel;
            TextView textLastbagLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLastbagLabel == null) {
                break missingId;
            }

            id = R.id.text_lastbagValue;
            TextView textLastbagValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textLastbagValue == null) {
                break missingId;
            }

            id = R.id.text_metarDecoded;
            TextView textMetarDecoded = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textMetarDecoded == null) {
                break missingId;
            }

            id = R.id.text_ofblForDepLabel;
            TextView textOfblForDepLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textOfblForDepLabel == null) {
                break missingId;
            }

            id = R.id.text_ofblForDepValue;
            TextView textOfblForDepValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textOfblForDepValue == null) {
                break missingId;
            }

            id = R.id.text_parkingLabel;
            TextView textParkingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textParkingLabel == null) {
                break missingId;
            }

            // The textPastDays IDs are camel case and look alike; only textPastDaysEtd and
            // textPastDaysOnblOngoing reach the binding, though all three are required.
            id = R.id.textPastDaysEtd;
            TextView textPastDaysEtd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPastDaysEtd == null) {
                break missingId;
            }

            id = R.id.textPastDaysOnblDeparture;
            TextView textPastDaysOnblDeparture = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPastDaysOnblDeparture == null) {
                break missingId;
            }

            id = R.id.textPastDaysOnblOngoing;
            TextView textPastDaysOnblOngoing = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPastDaysOnblOngoing == null) {
                break missingId;
            }

            id = R.id.text_paxLabel;
            TextView textPaxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPaxLabel == null) {
                break missingId;
            }

            id = R.id.text_paxValue;
            TextView textPaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPaxValue == null) {
                break missingId;
            }

            id = R.id.text_source;
            TextView textSource = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSource == null) {
                break missingId;
            }

            id = R.id.text_statusValue;
            TextView textStatusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textStatusValue == null) {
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

            id = R.id.text_txPaxLabel;
            TextView textTxPaxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTxPaxLabel == null) {
                break missingId;
            }

            id = R.id.text_txPaxValue;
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
            TextView timeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeCount == null) {
                break missingId;
            }

            // R.id.trunAroundActivityLinear keeps the spelling of the resource; it must be a
            // LinearLayout for the cast to succeed.
            id = R.id.trunAroundActivityLinear;
            LinearLayout trunAroundActivityLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (trunAroundActivityLinear == null) {
                break missingId;
            }

            id = R.id.trunaroundIcon;
            ImageButton trunaroundIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (trunaroundIcon == null) {
                break missingId;
            }

            id = R.id.turnAroundStatusIcon;
            ImageView turnAroundStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (turnAroundStatusIcon == null) {
                break missingId;
            }

            id = R.id.turnAroundSubTitle;
            TextView turnAroundSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (turnAroundSubTitle == null) {
                break missingId;
            }

            // Final top-level lookup; reaching the return below means every required view in the
            // layout was found.
            id = R.id.turnAroundTitle;
            TextView turnAroundTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (turnAroundTitle == null) {
                break missingId;
            }

            // Casts the inflated root to RelativeLayout only now, after all lookups, so a wrong
            // root type surfaces as ClassCastException here rather than as a missing-view error.
            // The arguments must stay in the constructor's parameter order.
            return new ActivityAirAisaTurnAroundBinding((RelativeLayout) rootView,
                    activityDownArrow, activityIconGray, activityLayout, activitySideArrow,
                    activityView, afterDepLayout, binding_airaisaTrunaroundActivityLayout,
                    binding_airasiaDepature, binding_alertLayout, arrivalLayout, arrivalsubText,
                    binding_beforeArrivalLayout, beforeArrivalStatusIcon, beforetitle,
                    counterLayout, depTitle, depTitleSubTitle, depView, departDownArrow,
                    departSideArrow, departureTakeoff, downarrow, fligtIconGateSeperator,
                    frameAlerts, frameTaskCompleted, gateEtaSeperator, gateFirstbagSeperator,
                    inComingIconGray, lastbagAlertSeperator, layoutDepartedGroup,
                    negativeProgressBar, paxCL, paxSeparator, positiveProgressBar,
                    postDepStatusIcon, realtiveBeforeArrival, relativeActivity, relativeDep,
                    sideArrow, subMenu, swipeRefreshLayout, binding_taskLayout, textArrivalRegId,
                    textBaggValue, textBayValue, textBelt, textCargoValue, textDepartureRegId,
                    textDestination, textFlightDeparture, textFlightIcon, textFlightName, textGate,
                    textPastDaysEtd, textPastDaysOnblOngoing, textPaxValue, textSource,
                    textTxPaxValue, textVia, timeCount, turnAroundStatusIcon, turnAroundSubTitle,
                    turnAroundTitle);
        }
        // Reached only through a break missingId, with id set to the failing top-level lookup.
        // getResourceName turns it into a package:id/name string, for example one ending in
        // id/CardLayout when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the resource name gives one message form for every missing
        // top-level view; missing views inside the nested sections throw the same message from
        // their own null checks above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
