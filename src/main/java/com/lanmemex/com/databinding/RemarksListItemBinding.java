/*
 * Binds one remarks_list_item row: a RelativeLayout with remark text, time and user-name
 * TextViews. inflate produces the row and passes it to bind. bind finds the three TextViews in
 * order and returns the binding when all exist; otherwise it throws, naming the first missing id.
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

public final class RemarksListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * In this row layout the view at R.id.remarksEditText is bound as a TextView. The remarks popup
   * layout binds the same id name as an EditText, so each class casts according to its own layout.
   */
  @NonNull
  public final TextView remarksEditText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  public RemarksListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView remarksEditText, @NonNull TextView time, @NonNull TextView userName) {
    this.rootView = rootView;
    this.remarksEditText = remarksEditText;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's layout_* attributes are not applied until the row joins a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the row, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.remarks_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarksListItemBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      // If this lookup fails, neither time nor userName is searched.
      id = R.id.remarksEditText;
      TextView remarksEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarksEditText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The three arguments go in the constructor's order; swapping time and userName would
      // compile, since both are TextView.
      return new RemarksListItemBinding((RelativeLayout) rootView, remarksEditText, time, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
