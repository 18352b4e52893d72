package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/** Views of the activity_heartbeat_view layout (one device's heartbeat, DeviceStatusActivity). */
public final class ActivityHeartbeatViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView boxId;
    @NonNull
    public final TextView delayData;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final ImageView healthImage;
    @NonNull
    public final TextView lastMaintenanceDate;
    @NonNull
    public final TextView lastUpdateDate;
    @NonNull
    public final TextView nextMaintenanceDate;
    @NonNull
    public final ImageButton resetButton;
    @NonNull
    public final View separator;
    @NonNull
    public final ImageView serviceIcon;
    @NonNull
    public final RecyclerView statusRv;

    public ActivityHeartbeatViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boxId,
            @NonNull TextView delayData, @NonNull TextView deviceName, @NonNull ImageView healthImage,
            @NonNull TextView lastMaintenanceDate, @NonNull TextView lastUpdateDate,
            @NonNull TextView nextMaintenanceDate, @NonNull ImageButton resetButton,
            @NonNull View separator, @NonNull ImageView serviceIcon, @NonNull RecyclerView statusRv) {
        this.rootView = rootView;
        this.boxId = boxId;
        this.delayData = delayData;
        this.deviceName = deviceName;
        this.healthImage = healthImage;
        this.lastMaintenanceDate = lastMaintenanceDate;
        this.lastUpdateDate = lastUpdateDate;
        this.nextMaintenanceDate = nextMaintenanceDate;
        this.resetButton = resetButton;
        this.separator = separator;
        this.serviceIcon = serviceIcon;
        this.statusRv = statusRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartbeatViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartbeatViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_heartbeat_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHeartbeatViewBinding bind(@NonNull View rootView) {
        return new ActivityHeartbeatViewBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.boxId),
                ViewBindings.findChildViewById(rootView, R.id.delayData),
                ViewBindings.findChildViewById(rootView, R.id.deviceName),
                ViewBindings.findChildViewById(rootView, R.id.healthImage),
                ViewBindings.findChildViewById(rootView, R.id.lastMaintenanceDate),
                ViewBindings.findChildViewById(rootView, R.id.last_update_date),
                ViewBindings.findChildViewById(rootView, R.id.nextMaintenanceDate),
                ViewBindings.findChildViewById(rootView, R.id.resetButton),
                ViewBindings.findChildViewById(rootView, R.id.separator),
                ViewBindings.findChildViewById(rootView, R.id.serviceIcon),
                ViewBindings.findChildViewById(rootView, R.id.statusRv));
    }
}
