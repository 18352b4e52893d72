package androidx.work.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/**
 * App class under a library name (WorkManager is not a dependency). Only its nested Builder is
 * used: the view binding of layout_alert_flight_info, the flight block included in activity_alert.
 */
public final class WorkerWrapper {
    private WorkerWrapper() {
    }

    /** Views of layout_alert_flight_info: flight, destination, STD and the countdown to the STD. */
    public static final class Builder implements ViewBinding {
        @NonNull
        private final LinearLayout rootView;
        @NonNull
        public final TextView flightName;
        @NonNull
        public final TextView destination;
        @NonNull
        public final TextView departure;
        @NonNull
        public final LinearLayout counterLayout;
        @NonNull
        public final ProgressBar positiveProgressBar;
        @NonNull
        public final ProgressBar negativeProgressBar;
        @NonNull
        public final TextView timeCount;

        private Builder(LinearLayout rootView, TextView flightName, TextView destination, TextView departure,
                        LinearLayout counterLayout, ProgressBar positiveProgressBar,
                        ProgressBar negativeProgressBar, TextView timeCount) {
            this.rootView = rootView;
            this.flightName = flightName;
            this.destination = destination;
            this.departure = departure;
            this.counterLayout = counterLayout;
            this.positiveProgressBar = positiveProgressBar;
            this.negativeProgressBar = negativeProgressBar;
            this.timeCount = timeCount;
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static Builder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            View root = inflater.inflate(R.layout.layout_alert_flight_info, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        @NonNull
        public static Builder bind(@NonNull View rootView) {
            return new Builder((LinearLayout) rootView,
                    ViewBindings.findChildViewById(rootView, R.id.flightName),
                    ViewBindings.findChildViewById(rootView, R.id.destination),
                    ViewBindings.findChildViewById(rootView, R.id.departure),
                    ViewBindings.findChildViewById(rootView, R.id.counterLayout),
                    ViewBindings.findChildViewById(rootView, R.id.positiveProgressBar),
                    ViewBindings.findChildViewById(rootView, R.id.negativeProgressBar),
                    ViewBindings.findChildViewById(rootView, R.id.timeCount));
        }
    }
}
