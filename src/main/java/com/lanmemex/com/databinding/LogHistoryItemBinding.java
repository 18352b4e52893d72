/*
 * Binds one log_history_item row: a RelativeLayout holding five TextViews. inflate produces the
 * row and passes it to bind, which finds each TextView by id in a fixed order. bind returns the
 * binding only when all five exist; otherwise it throws, naming the first id it could not find.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LogHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView signStatus;

  @NonNull
  public final TextView time;

  /**
   * All five children share the type TextView, so swapping two arguments in a call still compiles
   * but wires the wrong view. bind passes them in declaration order.
   */
  public LogHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView category,
      @NonNull TextView designation, @NonNull TextView name, @NonNull TextView signStatus,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.category = category;
    this.designation = designation;
    this.name = name;
    this.signStatus = signStatus;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LogHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself, as bind's RelativeLayout
    // cast requires. The parent, if given, still shapes the row's layout parameters.
    View root = inflater.inflate(R.layout.log_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogHistoryItemBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Lookups run in a fixed order and the block is left at the first null. For example, if name
    // and time were both missing, only name would be reported.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.signStatus;
      TextView signStatus = ViewBindings.findChildViewById(rootView, id);
      if (signStatus == null) {
        break missingId;
      }

      // The lookup's result is cast to TextView on assignment, so a view of another class with
      // this id throws ClassCastException rather than the missing-view exception.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so none of the fields is null after
      // bind.
      return new LogHistoryItemBinding((RelativeLayout) rootView, category, designation, name, signStatus, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
