/*
 * Binds the details-confirm form's three text inputs to a PharmaVM's awbNumber, numOfPieces and
 * tempRangeString LiveData through a bitmask of dirty flags. Setting the view model, a LiveData
 * change reported through onFieldChange, or invalidateAll sets bits and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers observers for the
 * affected LiveData, and writes only the inputs whose bits are set. The constructor locates the
 * views through mapViews, clears their tags and schedules the first full bind.
 */
package com.lanmemex.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import coil3.util.MimeTypeMap;

import com.lanmemex.com.R;
import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDetailsConfirmBindingImpl extends FragmentDetailsConfirmBinding {
    /**
     * Maps view ids to their slots in the array mapBindings returns. Slots 0 to 3, the root and
     * the three bound inputs, are not listed here; mapBindings finds them without this table, and
     * the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 means awb number changed, 2 temperature range changed, 4 piece count changed, 8 view
     * model replaced and 16 full bind. Reads and writes are guarded by this object's lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * mboundView1 shows the awb number, mboundView2 the piece count and mboundView3 the
     * temperature range.
     */
    public final TextInputEditText mboundView1;
    public final TextInputEditText mboundView2;
    public final TextInputEditText mboundView3;

    static {
        sViewsWithIds.put(R.id.image_button_downloadBeacons, 4);
        sViewsWithIds.put(R.id.textInput_airwayBillNumber, 5);
        sViewsWithIds.put(R.id.textInput_numberOfPieces, 6);
        sViewsWithIds.put(R.id.textInput_tempRange, 7);
        sViewsWithIds.put(R.id.layout_bleDetails, 8);
        sViewsWithIds.put(R.id.text_label_bleDevices, 9);
        sViewsWithIds.put(R.id.button_refreshBeacons, 10);
        sViewsWithIds.put(R.id.layout_bleDropdown, 11);
        sViewsWithIds.put(R.id.button_addBle, 12);
        sViewsWithIds.put(R.id.button_submit, 13);
        sViewsWithIds.put(R.id.progress, 14);
        sViewsWithIds.put(R.id.button_edit, 15);
        sViewsWithIds.put(R.id.button_linkBLE, 16);
    }

    public FragmentDetailsConfirmBindingImpl(View root) {
        // mapViews runs first so the super call can take its views from the returned array.
        this(root, mapViews(root));
    }

    private FragmentDetailsConfirmBindingImpl(View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds; for example, slot 12 is button_addBle and slot 5
        // is the airway bill input. Any change to the slot table must be mirrored in these casts.
        super(root, (ImageButton) bindings[12], (Button) bindings[15], (Button) bindings[16], (ImageButton) bindings[10], (Button) bindings[13], (ImageButton) bindings[4], (ConstraintLayout) bindings[8], (LinearLayoutCompat) bindings[11], (ProgressBar) bindings[14], (TextInputLayout) bindings[5]);
        ((ScrollView) bindings[0]).setTag(null);
        TextInputEditText textInputEditText = (TextInputEditText) bindings[1];
        this.mboundView1 = textInputEditText;
        textInputEditText.setTag(null);
        TextInputEditText textInputEditText2 = (TextInputEditText) bindings[2];
        this.mboundView2 = textInputEditText2;
        textInputEditText2.setTag(null);
        TextInputEditText textInputEditText3 = (TextInputEditText) bindings[3];
        this.mboundView3 = textInputEditText3;
        textInputEditText3.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be found again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 16 is the full-bind bit, so the first pass fills all three inputs.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    // Collects the layout's views into an array indexed by their binding slots
    private static Object[] mapViews(View root) {
        return mapBindings(null, root, 17, null, sViewsWithIds);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any new bit is set.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the awb number, 1 the
        // temperature range and 2 the piece count. Any other slot returns false, while true
        // reports that a dirty bit was set.
        if (localFieldId == 0) {
            return onChangeViewmodelAwbNumber((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewmodelTempRangeString((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewmodelNumOfPieces((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewmodelAwbNumber(MutableLiveData<String> viewmodelAwbNumber, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the input dirty; any other id changes
        // nothing and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelTempRangeString(MutableLiveData<String> viewmodelTempRangeString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewmodelNumOfPieces(MutableLiveData<Integer> viewmodelNumOfPieces, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String viewmodelTempRangeStringGetValue;
        String stringValueOfViewmodelNumOfPiecesGetValueInt;
        String viewmodelAwbNumberGetValue;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are written sets fresh bits for a later pass instead of being cleared by this
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once. When it is null, each LiveData is null, the text inputs get null and the
        // piece count shows "0".
        PharmaVM viewmodel = this.mViewmodel;
        // 31 is 1|2|4|8|16, so when none of those bits is set no field is refreshed. Each mask is
        // 16|8 plus one field bit: 25 for awb, 26 for temp range, 28 for pieces. Bits 8 and 16
        // therefore refresh all three fields, while bits 1, 2 and 4 refresh one each; setViewmodel
        // sets bit 8.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                MutableLiveData<String> awbNumber = viewmodel != null ? viewmodel.awbNumber : null;
                // Pointing slot 0 at the current view model's LiveData moves the observer off the
                // LiveData of a replaced view model; a null value clears the slot.
                updateLiveDataRegistration(0, awbNumber);
                if (awbNumber != null) {
                    viewmodelAwbNumberGetValue = awbNumber.getValue();
                } else {
                    viewmodelAwbNumberGetValue = null;
                }
            } else {
                viewmodelAwbNumberGetValue = null;
            }
            if ((dirtyFlags & 26) != 0) {
                MutableLiveData<String> tempRangeString = viewmodel != null ? viewmodel.tempRangeString : null;
                updateLiveDataRegistration(1, tempRangeString);
                if (tempRangeString != null) {
                    viewmodelTempRangeStringGetValue = tempRangeString.getValue();
                } else {
                    viewmodelTempRangeStringGetValue = null;
                }
            } else {
                viewmodelTempRangeStringGetValue = null;
            }
            if ((dirtyFlags & 28) != 0) {
                MutableLiveData<Integer> numOfPieces = viewmodel != null ? viewmodel.numOfPieces : null;
                updateLiveDataRegistration(2, numOfPieces);
                Integer viewmodelNumOfPiecesGetValue;
                if (numOfPieces != null) {
                    viewmodelNumOfPiecesGetValue = numOfPieces.getValue();
                } else {
                    viewmodelNumOfPiecesGetValue = null;
                }
                // Worked example: a value of 12 gives "12", while a null value or a null view
                // model gives "0".
                stringValueOfViewmodelNumOfPiecesGetValueInt = String.valueOf(viewmodelNumOfPiecesGetValue != null ? viewmodelNumOfPiecesGetValue.intValue() : 0);
            } else {
                stringValueOfViewmodelNumOfPiecesGetValueInt = null;
            }
        } else {
            stringValueOfViewmodelNumOfPiecesGetValueInt = null;
            viewmodelTempRangeStringGetValue = null;
            viewmodelAwbNumberGetValue = null;
        }
        // Each write checks its own mask. With flags 1, 1&25 is 1 while 1&28 and 1&26 are 0, so an
        // awb change rewrites only mboundView1.
        if ((dirtyFlags & 25) != 0) {
            MimeTypeMap.setText(this.mboundView1, viewmodelAwbNumberGetValue);
        }
        if ((dirtyFlags & 28) != 0) {
            MimeTypeMap.setText(this.mboundView2, stringValueOfViewmodelNumOfPiecesGetValueInt);
        }
        if ((dirtyFlags & 26) != 0) {
            MimeTypeMap.setText(this.mboundView3, viewmodelTempRangeStringGetValue);
        }
    }

    @Override
    public void setViewmodel(PharmaVM viewmodel) {
        // The view model is stored before the bit is set, so the pass requested below reads the
        // new view model.
        this.mViewmodel = viewmodel;
        // Bit 8 is the view model's bit: it is in every field's mask, so all three fields refresh.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Back to the first-bind flags, so the next executeBindings rewrites every bound view.
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /** No variable ids are generated for this layout: its variable is set through its setter. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller that binds by variable id must call setViewmodel
        // instead.
        return false;
    }
}
