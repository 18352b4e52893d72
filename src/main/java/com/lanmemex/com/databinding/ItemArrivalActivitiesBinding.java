package com.lanmemex.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row holder on a ConstraintLayout root. etPaxFirst and etPaxFirst2 are typed TextView, not
 * EditText, so EditText-only calls on them need a cast. References are stored without null checks.
 */
public final class ItemArrivalActivitiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView etPaxFirst;

  @NonNull
  public final TextView etPaxFirst2;

  @NonNull
  public final TextView tvLblPaxDisemabark;

  public ItemArrivalActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etPaxFirst, @NonNull TextView etPaxFirst2,
      @NonNull TextView tvLblPaxDisemabark) {
    this.rootView = rootView;
    this.etPaxFirst = etPaxFirst;
    this.etPaxFirst2 = etPaxFirst2;
    this.tvLblPaxDisemabark = tvLblPaxDisemabark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
