/*
 * Routes a click to one of twelve handlers, chosen by the integer given at construction, each
 * casting the stored object to a different type. The handlers cover toolbar action-view collapse,
 * alert button dispatch, action mode finish, the two issue dialogs, dropdown display, delay-code
 * submission, an additional-services dialog, media track selection, bottom-sheet outside-touch
 * cancel, a calendar view toggle and navigation item selection. The constructor stores both values
 * and every click reads them, so a mismatched id and object fails with ClassCastException. Most
 * cases act only on the stored object, but the track case reads the clicked view's tag and the
 * last case casts the clicked view itself.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import com.lanmemex.com.util.MathUtils;
import com.lanmemex.com.util.PrefService;

import coil3.decode.ImageSourceKt;
import coil3.util.FileSystemsKt;

import com.lanmemex.com.R;
import com.lanmemex.com.adapters.TRCTATAdapter;
import com.lanmemex.com.customObjects.ChatGroups;
import com.lanmemex.com.customObjects.DelayCodes;
import com.lanmemex.com.customObjects.DelayObj;
import com.lanmemex.com.dialogactivities.AdditionalServicesDialog;
import com.lanmemex.com.dialogactivities.CloseIssueActivity;
import com.lanmemex.com.dialogactivities.CreateIssueDialog;
import com.lanmemex.com.dialogactivities.DelayCodeDialog2;
import com.lanmemex.com.fragments.RampManual;
import com.lanmemex.com.fragments.RampManual$2;
import com.lanmemex.com.modelLayer.TemporaryData;
import com.lanmemex.com.services.NetworkManager;
import com.lanmemex.com.viewmodel_layer.CreateIssueViewModel;
import com.google.android.exoplayer2.Tracks$Group;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.exoplayer2.ui.TrackSelectionView$TrackInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringConcat;

// Shared click listener; $r8$classId selects which handler runs for the wrapped object.
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 10 pick a case and any other value falls through to the
     * navigation-menu handler.
     */
    public final int $r8$classId;
    /**
     * The object each case casts and acts on; the type it must have depends on the id.
     */
    public final Object this$0;

    public ViewClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when the toolbar has no expanded-menu presenter, so case 0 then does nothing.
        MenuItemImpl menuItemImpl = null;
        switch ($r8$classId) {
            case 0:
                Toolbar toolbar = (Toolbar) this.this$0;
                Toolbar$ExpandedActionViewMenuPresenter expandedMenuPresenter = toolbar.mExpandedMenuPresenter;
                if (expandedMenuPresenter != null) {
                    menuItemImpl = expandedMenuPresenter.mCurrentExpandedItem;
                }
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                    return;
                }
                return;
            case 1:
                AlertController alertController = (AlertController) this.this$0;
                // Checks the clicked view against the positive, negative and neutral buttons in
                // that order and copies the matched button's stored message with Message.obtain,
                // so the stored message can be sent again on later clicks; a button without a
                // message yields null and nothing is sent.
                Message message = (view != alertController.mButtonPositive || (message = alertController.mButtonPositiveMessage) == null) ? (view != alertController.mButtonNegative || (message = alertController.mButtonNegativeMessage) == null) ? (view != alertController.mButtonNeutral || (message = alertController.mButtonNeutralMessage) == null) ? null : Message.obtain(message) : Message.obtain(message) : Message.obtain(message);
                if (message != null) {
                    message.sendToTarget();
                }
                // Message code 1 with the dialog goes to the controller's handler after any button
                // message, whichever button was clicked.
                alertController.mHandler.obtainMessage(1, alertController.mDialog).sendToTarget();
                return;
            case 2:
                ((ActionMode) this.this$0).finish();
                return;
            case 3:
                // Close-issue confirm: CloseIssueActivity.confirmClose
                ((CloseIssueActivity) this.this$0).confirmClose();
                return;
            case 4:
                // Create-issue confirm: CreateIssueDialog.submitIssue
                ((CreateIssueDialog) this.this$0).submitIssue();
                return;
            case 5:
                ((AutoCompleteTextView) this.this$0).showDropDown();
                return;
            case 6:
                DelayCodeDialog2 delayCodeDialog2 = (DelayCodeDialog2) this.this$0;
                // Collects each entered row's minutes so the zero check below can spot a row
                // without a duration.
                for (int index = 0; index < delayCodeDialog2.arrayList.size(); index++) {
                    delayCodeDialog2.minutesList.add(Integer.valueOf(((DelayObj) delayCodeDialog2.arrayList.get(index)).mins));
                }
                // Validation order: no entered codes shows the first toast; otherwise any row with
                // 0 minutes shows the second toast and clears the collected minutes; only when
                // both pass is a request built.
                if (delayCodeDialog2.userEnteredDelayCodeStringArray.size() <= 0) {
                    Toast.makeText(delayCodeDialog2.getActivity(), "Please select a valid delay code", 0).show();
                } else if (delayCodeDialog2.minutesList.contains(0)) {
                    Toast.makeText(delayCodeDialog2.getActivity(), "Please enter valid delay duration", 0).show();
                    delayCodeDialog2.minutesList.clear();
                } else {
                    // Removes queued entries from the entered codes by index, in queue order, then
                    // empties the queue; e.g. queue [2, 0] on codes [A, B, C] removes C, then A,
                    // leaving [B].
                    ArrayList deleteItemList = delayCodeDialog2.deleteItemList;
                    if (deleteItemList.size() > 0) {
                        Iterator deleteIterator = deleteItemList.iterator();
                        while (deleteIterator.hasNext()) {
                            int deleteIndex = ((Integer) deleteIterator.next()).intValue();
                            delayCodeDialog2.userEnteredDelayCodeStringArray.remove(deleteIndex);
                        }
                        deleteItemList.clear();
                    }
                    // Looks up the flight group by the stored merger log id; without that group or
                    // the full code list nothing is sent.
                    ChatGroups landedGroupForId = delayCodeDialog2.flightData.getLandedGroupForId(delayCodeDialog2.tempData.getIntValue("mergerLogId"));
                    if (landedGroupForId != null && delayCodeDialog2.allDelayCodesList != null) {
                        if (delayCodeDialog2.userEnteredDelayCodeStringArray.size() <= 0) {
                            delayCodeDialog2.dismiss();
                        }
                        List currentDelayCodes = landedGroupForId.delayCode;
                        if (currentDelayCodes == null || currentDelayCodes.equals(delayCodeDialog2.userEnteredDelayCodeStringArray)) {
                            delayCodeDialog2.dismiss();
                        }
                        // Maps each entered code string to the first DelayCodes entry with the
                        // same code; entered codes with no match are skipped.
                        Iterator enteredIterator = delayCodeDialog2.userEnteredDelayCodeStringArray.iterator();
                        while (enteredIterator.hasNext()) {
                            String enteredCode = (String) enteredIterator.next();
                            for (DelayCodes candidate : (List<DelayCodes>) delayCodeDialog2.allDelayCodesList) {
                                if (candidate.delayCode.equals(enteredCode)) {
                                    delayCodeDialog2.delayCodes.add(candidate);
                                    break;
                                }
                            }
                        }
                        // Copies minutes onto each selected code from the rows with the same code;
                        // if several rows share a code, the last one wins.
                        Iterator selectedIterator = delayCodeDialog2.delayCodes.iterator();
                        while (selectedIterator.hasNext()) {
                            DelayCodes selectedCode = (DelayCodes) selectedIterator.next();
                            Iterator delayObjIterator = delayCodeDialog2.arrayList.iterator();
                            while (delayObjIterator.hasNext()) {
                                DelayObj delayObj = (DelayObj) delayObjIterator.next();
                                if (selectedCode.delayCode.equals(delayObj.code)) {
                                    selectedCode.delayMinutes = delayObj.mins;
                                }
                            }
                        }
                        if (delayCodeDialog2.delayCodes.size() >= 0) {
                            try {
                                // The body holds the flight key, the delay changes built from the
                                // selected codes and the group, the group's assigned delay id and
                                // the removed code.
                                JSONArray delayChangesJSON = FileSystemsKt.getDelayChangesJSON(delayCodeDialog2.delayCodes, landedGroupForId);
                                JSONObject delayJson = new JSONObject();
                                delayJson.put("flight_pk", landedGroupForId.mergedLogId);
                                delayJson.put("delay", delayChangesJSON);
                                delayJson.put("delay_id", landedGroupForId.delay_id_assigned);
                                delayJson.put("removed_delaycode", delayCodeDialog2.removedCode);
                                // Progress is shown only once the body is built, just before the
                                // request is queued.
                                delayCodeDialog2.setProgress(true);
                                // The base URL is derived from the stored entity details in shared
                                // preferences and written to a shared static field, so other code
                                // that reads that field sees this value too.
                                ImageSourceKt.BASE_URL = MathUtils.getURL(delayCodeDialog2.getActivity().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0).getString("entityDetails", ""));
                                delayJson.toString();
                                NetworkManager delayNetworkManager = delayCodeDialog2.networkManager;
                                String delayUrl = ImageSourceKt.BASE_URL + "AviLeap/delay-codes";
                                PrefService instance = PrefService.getInstance(delayCodeDialog2.getContext());
                                HashMap headers = new HashMap();
                                // The stored auth code goes in the session header.
                                headers.put("session", instance.getStringValue("AuthCode"));
                                // Sends the body as a JSON object POST tagged with the dialog's
                                // TAG and a label built from the endpoint path.
                                delayNetworkManager.Volley_JsonObjectRequest(delayUrl, headers, delayJson, delayCodeDialog2.TAG, "AviLeap/delay-codesPOST");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Runs after every path above, including both validation failures: hides the
                // keyboard from the focused view, and a NullPointerException here is only logged.
                try {
                    View currentFocus = delayCodeDialog2.requireActivity().getCurrentFocus();
                    if (currentFocus != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) delayCodeDialog2.requireActivity().getSystemService("input_method");
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                // The stored object is an inner object; its enclosing RampManual supplies the
                // flight data and becomes the dialog's listener.
                RampManual rampManual = ((RampManual$2) this.this$0).this$0;
                rampManual.getClass();
                AdditionalServicesDialog additionalServicesDialog = new AdditionalServicesDialog();
                additionalServicesDialog.listener = rampManual;
                Bundle arguments = new Bundle();
                // Passes the merged flight id and the arrival id as int arguments.
                arguments.putInt("flightpk", rampManual.flightMergedId);
                arguments.putInt("arrivalid", rampManual.rhDataSource.getFlightArrivalId());
                additionalServicesDialog.setArguments(arguments);
                additionalServicesDialog.setCancelable(true);
                // Cancelable, and shown through the parent fragment manager under a fixed tag.
                additionalServicesDialog.show(rampManual.getParentFragmentManager(), "tag");
                return;
            case 8:
                boolean canRemove = false;
                // The disable row turns all tracks off, the default row clears every override, and
                // any other row toggles its own track within its group's override; view states are
                // refreshed afterward in every case.
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.this$0;
                CheckedTextView checkedTextView = trackSelectionView.disableView;
                HashMap overrides = trackSelectionView.overrides;
                if (view == checkedTextView) {
                    trackSelectionView.isDisabled = true;
                    overrides.clear();
                } else if (view == trackSelectionView.defaultView) {
                    trackSelectionView.isDisabled = false;
                    overrides.clear();
                } else {
                    trackSelectionView.isDisabled = false;
                    Object tag = view.getTag();
                    // Throws NullPointerException if a track row has no tag, since the row's
                    // TrackInfo is required.
                    tag.getClass();
                    TrackSelectionView$TrackInfo trackInfo = (TrackSelectionView$TrackInfo) tag;
                    Tracks$Group trackGroup = trackInfo.trackGroup;
                    TrackGroup mediaTrackGroup = trackGroup.mediaTrackGroup;
                    TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) overrides.get(mediaTrackGroup);
                    int trackIndex = trackInfo.trackIndex;
                    // First pick in a group: unless several overrides are allowed, overrides for
                    // other groups are dropped, and the group gets an override of this one track.
                    if (trackSelectionOverride == null) {
                        if (!trackSelectionView.allowMultipleOverrides && overrides.size() > 0) {
                            overrides.clear();
                        }
                        overrides.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, ImmutableList.of(Integer.valueOf(trackIndex))));
                    } else {
                        ArrayList trackIndices = new ArrayList(trackSelectionOverride.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        // Adaptive selection needs both the view setting and group support.
                        boolean adaptiveAllowed = trackSelectionView.allowAdaptiveSelections && trackGroup.adaptiveSupported;
                        // A checked track can be removed only when adaptive selection applies, or
                        // multiple overrides are allowed and there is more than one group;
                        // otherwise clicking a checked track changes nothing.
                        if (adaptiveAllowed || (trackSelectionView.allowMultipleOverrides && trackSelectionView.trackGroups.size() > 1)) {
                            canRemove = true;
                        }
                        if (!isChecked || !canRemove) {
                            // An unchecked track joins the group's set when adaptive, else
                            // replaces it; e.g. indices [1] plus track 3 gives [1, 3] adaptive or
                            // [3] otherwise.
                            if (!isChecked) {
                                if (adaptiveAllowed) {
                                    trackIndices.add(Integer.valueOf(trackIndex));
                                    overrides.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, trackIndices));
                                } else {
                                    overrides.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, ImmutableList.of(Integer.valueOf(trackIndex))));
                                }
                            }
                        } else {
                            // Removes by value, not by index; e.g. [1, 3] minus 3 gives [1], while
                            // [3] minus 3 empties the set and deletes the group's override entry.
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            if (trackIndices.isEmpty()) {
                                overrides.remove(mediaTrackGroup);
                            } else {
                                overrides.put(mediaTrackGroup, new TrackSelectionOverride(mediaTrackGroup, trackIndices));
                            }
                        }
                    }
                }
                trackSelectionView.updateViewStates();
                return;
            case 9:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.this$0;
                // Only a cancelable, showing dialog reacts; the outside-touch setting is read from
                // the theme once, defaulting to true, and cached through
                // canceledOnTouchOutsideSet.
                if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing()) {
                    if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                        bottomSheetDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        bottomSheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (bottomSheetDialog.canceledOnTouchOutside) {
                        bottomSheetDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                MaterialCalendar materialCalendar = (MaterialCalendar) this.this$0;
                // Toggles between selector states 1 and 2; any other value leaves the calendar
                // unchanged.
                int selector = materialCalendar.calendarSelector;
                if (selector == 2) {
                    materialCalendar.setSelector$1(1);
                    return;
                } else if (selector == 1) {
                    materialCalendar.setSelector$1(2);
                    return;
                } else {
                    return;
                }
            default:
                // Unlike the other cases, the clicked view itself must be a
                // NavigationMenuItemView.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationMenuPresenter navigationMenuPresenter = (NavigationMenuPresenter) this.this$0;
                TRCTATAdapter adapter = navigationMenuPresenter.adapter;
                boolean menuUpdated = true;
                // isCompleted is held true only while the menu performs the item action and is
                // reset to false afterward, whether or not the item got checked.
                if (adapter != null) {
                    adapter.isCompleted = true;
                }
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                boolean performItemAction = navigationMenuPresenter.menu.performItemAction(itemData, navigationMenuPresenter, 0);
                // The item is checked and the menu view refreshed only when the item exists, is
                // checkable and the menu performed its action.
                if (itemData == null || !itemData.isCheckable() || !performItemAction) {
                    menuUpdated = false;
                } else {
                    navigationMenuPresenter.adapter.setCheckedItem(itemData);
                }
                TRCTATAdapter adapterAfter = navigationMenuPresenter.adapter;
                if (adapterAfter != null) {
                    adapterAfter.isCompleted = false;
                }
                if (menuUpdated) {
                    navigationMenuPresenter.updateMenuView();
                    return;
                }
                return;
        }
    }
}
