package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Edit the TOBT by minutes, with its earlier times.
 */
public final class DialogTobtEditBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView TobtCard;

  @NonNull
  public final EditText minsEntered;

  @NonNull
  public final TextView calculatedTobt;

  @NonNull
  public final RecyclerView tobtTimesRv;

  @NonNull
  public final MaterialButton saveTobt;

  public DialogTobtEditBinding(@NonNull CardView rootView, @NonNull ImageView closeButton, @NonNull ProgressBar progress, @NonNull CardView TobtCard, @NonNull EditText minsEntered, @NonNull TextView calculatedTobt, @NonNull RecyclerView tobtTimesRv, @NonNull MaterialButton saveTobt) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progress = progress;
    this.TobtCard = TobtCard;
    this.minsEntered = minsEntered;
    this.calculatedTobt = calculatedTobt;
    this.tobtTimesRv = tobtTimesRv;
    this.saveTobt = saveTobt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTobtEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTobtEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tobt_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTobtEditBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = DrawableUtils.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = DrawableUtils.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.TobtCard;
      CardView TobtCard = DrawableUtils.findChildViewById(rootView, id);
      if (TobtCard == null) {
        break missingId;
      }

      id = R.id.minsEntered;
      EditText minsEntered = DrawableUtils.findChildViewById(rootView, id);
      if (minsEntered == null) {
        break missingId;
      }

      id = R.id.calculatedTobt;
      TextView calculatedTobt = DrawableUtils.findChildViewById(rootView, id);
      if (calculatedTobt == null) {
        break missingId;
      }

      id = R.id.tobtTimesRv;
      RecyclerView tobtTimesRv = DrawableUtils.findChildViewById(rootView, id);
      if (tobtTimesRv == null) {
        break missingId;
      }

      id = R.id.saveTobt;
      MaterialButton saveTobt = DrawableUtils.findChildViewById(rootView, id);
      if (saveTobt == null) {
        break missingId;
      }

      return new DialogTobtEditBinding((CardView) rootView, closeButton, progress, TobtCard, minsEntered, calculatedTobt, tobtTimesRv, saveTobt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
