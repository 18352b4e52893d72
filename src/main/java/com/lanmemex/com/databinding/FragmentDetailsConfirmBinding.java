/*
 * Declares the data-binding class for the details-confirm form: final fields for its buttons,
 * layouts, progress bar and airway bill input, plus the PharmaVM the form displays. The
 * constructor passes the root and an observable-field count to ViewDataBinding. A subclass
 * supplies setViewmodel and the logic that writes values into the views.
 */
package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDetailsConfirmBinding extends ViewDataBinding {
    public final ImageButton buttonAddBle;
    public final Button buttonEdit;
    public final Button buttonLinkBLE;
    public final ImageButton buttonRefreshBeacons;
    public final Button buttonSubmit;
    public final ImageButton imageButtonDownloadBeacons;
    public final ConstraintLayout layoutBleDetails;
    public final LinearLayoutCompat layoutBleDropdown;
    public final ProgressBar progress;
    /**
     * Public and not final. setViewmodel stores the view model here and getViewmodel returns it;
     * it is null until a view model is set.
     */
    public PharmaVM mViewmodel;
    public final TextInputLayout textInputAirwayBillNumber;

    public FragmentDetailsConfirmBinding(View view, ImageButton imageButton, Button button, Button button2, ImageButton imageButton2, Button button3, ImageButton imageButton3, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, ProgressBar progressBar, TextInputLayout textInputLayout) {
        // No binding component is passed. The count 3 reserves one observer slot for each LiveData
        // the subclass watches: awb number, temperature range and piece count.
        super((Object) null, view, 3);
        this.buttonAddBle = imageButton;
        this.buttonEdit = button;
        this.buttonLinkBLE = button2;
        this.buttonRefreshBeacons = imageButton2;
        this.buttonSubmit = button3;
        this.imageButtonDownloadBeacons = imageButton3;
        this.layoutBleDetails = constraintLayout;
        this.layoutBleDropdown = linearLayoutCompat;
        this.progress = progressBar;
        this.textInputAirwayBillNumber = textInputLayout;
    }

    /** The view model whose awb number, piece count and temperature range the form shows. */
    public PharmaVM getViewmodel() {
        return mViewmodel;
    }

    /** Sets the view model the form shows and schedules the views' refresh. */
    public abstract void setViewmodel(PharmaVM viewmodel);
}
