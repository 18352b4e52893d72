package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import coil3.util.DrawableUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * TRC report SLA tab.
 */
public final class FragmentTRCSLABinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSla;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final MaterialButton btnSave;

  public FragmentTRCSLABinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvSla, @NonNull RadioGroup rbGroup, @NonNull EditText etRemarks, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.rvSla = rvSla;
    this.rbGroup = rbGroup;
    this.etRemarks = etRemarks;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTRCSLABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTRCSLABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_t_r_c_s_l_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTRCSLABinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.rvSla;
      RecyclerView rvSla = DrawableUtils.findChildViewById(rootView, id);
      if (rvSla == null) {
        break missingId;
      }

      id = R.id.rbGroup;
      RadioGroup rbGroup = DrawableUtils.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = DrawableUtils.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = DrawableUtils.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new FragmentTRCSLABinding((RelativeLayout) rootView, rvSla, rbGroup, etRemarks, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
