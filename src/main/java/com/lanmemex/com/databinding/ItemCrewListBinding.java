package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Crew row on a LinearLayout. crewName and crewSignIn are EditText fields and crewSignInTv is a
 * plain TextView. All references are stored without null checks.
 */
public final class ItemCrewListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText crewName;

  @NonNull
  public final EditText crewSignIn;

  @NonNull
  public final TextView crewSignInTv;

  public ItemCrewListBinding(@NonNull LinearLayout rootView, @NonNull EditText crewName,
      @NonNull EditText crewSignIn, @NonNull TextView crewSignInTv) {
    this.rootView = rootView;
    this.crewName = crewName;
    this.crewSignIn = crewSignIn;
    this.crewSignInTv = crewSignInTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
