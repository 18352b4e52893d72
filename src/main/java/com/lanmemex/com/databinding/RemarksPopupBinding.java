/*
 * Binds the remarks_popup layout: a CardView root with add and save MaterialButtons, a cancel
 * label, a close icon, a ProgressBar, a RecyclerView, an EditText and two plain views. inflate
 * creates the tree and passes it to bind. bind resolves each child by id in a fixed order and
 * builds the binding only when all are present. The first missing id ends binding with an
 * exception that names it.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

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

public final class RemarksPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * addRemarks and save are both MaterialButton, so the two can be swapped in the constructor call
   * without a compile error.
   */
  @NonNull
  public final MaterialButton addRemarks;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound as an EditText here. A TextView that is not an EditText at this id fails the assignment
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final EditText remarksEditText;

  @NonNull
  public final MaterialButton save;

  /**
   * view and view1 are plain Views; bind only requires that they exist.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Assigns each reference exactly as passed and validates nothing; bind alone guarantees non-null
   * arguments.
   */
  public RemarksPopupBinding(@NonNull CardView rootView, @NonNull MaterialButton addRemarks,
      @NonNull TextView cancel, @NonNull ImageView closeButton, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull EditText remarksEditText,
      @NonNull MaterialButton save, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.addRemarks = addRemarks;
    this.cancel = cancel;
    this.closeButton = closeButton;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.remarksEditText = remarksEditText;
    this.save = save;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarksPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the card's layout_* attributes are not applied while
    // inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarksPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the card. addView below attaches it
    // manually when attachToParent is set.
    View root = inflater.inflate(R.layout.remarks_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarksPopupBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.addRemarks;
      MaterialButton addRemarks = ViewBindings.findChildViewById(rootView, id);
      if (addRemarks == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remarksEditText;
      // Lookups up to here have already succeeded, so a failure at this point means addRemarks,
      // cancel, closeButton, progress and recyclerView were all found.
      EditText remarksEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarksEditText == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The CardView cast on the root is the last check and runs only after all nine children are
      // found.
      return new RemarksPopupBinding((CardView) rootView, addRemarks, cancel, closeButton, progress, recyclerView, remarksEditText, save, view, view1);
    }
    // For example, if save is absent, id holds R.id.save and the message reads "Missing required
    // view with ID: <package>:id/save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
