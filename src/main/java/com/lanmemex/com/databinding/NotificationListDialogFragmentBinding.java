/*
 * Connects the notification_list_dialog_fragment layout to code: a CardView root with a no-data
 * TextView, a ProgressBar and a RecyclerView. inflate builds the tree and hands its root to bind.
 * bind returns a binding only when all three children are present, and throws otherwise.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NotificationListDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigns the given references and checks nothing; the existence checks live only in bind.
   */
  public NotificationListDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull TextView noData, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noData = noData;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the card's layout_* attributes are not
    // applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off so the inflater returns the card itself, with layout parameters
    // derived from parent when parent is non-null.
    View root = inflater.inflate(R.layout.notification_list_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListDialogFragmentBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      // Uses the same ids as the log history fragment layout (no_data, progress, recyclerView);
      // each binding class resolves them against its own root only.
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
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

      // The root's CardView cast comes last, after every child is found.
      return new NotificationListDialogFragmentBinding((CardView) rootView, noData, progress, recyclerView);
    }
    // id still holds the value of the failed lookup. getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
