package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Additional services of a flight with a proceed button.
 */
public final class DialogAdditionalservicesBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerViewAds;

  @NonNull
  public final MaterialButton proceed;

  public DialogAdditionalservicesBinding(@NonNull CardView rootView, @NonNull ProgressBar bar, @NonNull TextView noData, @NonNull RecyclerView recyclerViewAds, @NonNull MaterialButton proceed) {
    this.rootView = rootView;
    this.bar = bar;
    this.noData = noData;
    this.recyclerViewAds = recyclerViewAds;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalservicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdditionalservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_additionalservices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdditionalservicesBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.bar;
      ProgressBar bar = DrawableUtils.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = DrawableUtils.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerViewAds;
      RecyclerView recyclerViewAds = DrawableUtils.findChildViewById(rootView, id);
      if (recyclerViewAds == null) {
        break missingId;
      }

      id = R.id.proceed;
      MaterialButton proceed = DrawableUtils.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      return new DialogAdditionalservicesBinding((CardView) rootView, bar, noData, recyclerViewAds, proceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
