/*
 * Binds item_sla: a ConstraintLayout root with the rbGroup RadioGroup, the rbNo and rbYes
 * RadioButtons and a TextView label. inflate creates the tree and optionally attaches it. bind
 * then fetches the four children in that order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSlaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvLblPaxDisemabark2;

  public ItemSlaBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rbGroup,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView tvLblPaxDisemabark2) {
    this.rootView = rootView;
    this.rbGroup = rbGroup;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvLblPaxDisemabark2 = tvLblPaxDisemabark2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_sla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlaBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.rbGroup;
      // rbGroup must be a RadioGroup. rbNo and rbYes are looked up separately, and nothing here
      // checks that they sit inside it.
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rbNo;
      // rbNo and rbYes must each be a RadioButton or a subclass.
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tvLblPaxDisemabark2;
      TextView tvLblPaxDisemabark2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaxDisemabark2 == null) {
        break missingId;
      }

      // rbNo comes before rbYes here, matching the constructor; both have the same type, so a swap
      // would still compile.
      return new ItemSlaBinding((ConstraintLayout) rootView, rbGroup, rbNo, rbYes, tvLblPaxDisemabark2);
    }
    // For example, if rbYes is absent, the message ends in id/rbYes and the label is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
