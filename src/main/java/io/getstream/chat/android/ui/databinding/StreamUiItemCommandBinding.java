/*
 * Holds typed references to the views of a command row: an icon, a name label, a query label and
 * an instant-command image, under a ConstraintLayout root. inflate inflates the row layout and
 * passes its root to bind. bind resolves the four children in field order and builds the binding
 * only if every lookup succeeds. When a lookup fails, the search stops and that id becomes the
 * resource name in the thrown NullPointerException.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiItemCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commandIconImageView;

  @NonNull
  public final TextView commandNameTextView;

  @NonNull
  public final TextView commandQueryTextView;

  @NonNull
  public final ImageView instantCommandImageView;

  private StreamUiItemCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commandIconImageView, @NonNull TextView commandNameTextView,
      @NonNull TextView commandQueryTextView, @NonNull ImageView instantCommandImageView) {
    this.rootView = rootView;
    this.commandIconImageView = commandIconImageView;
    this.commandNameTextView = commandNameTextView;
    this.commandQueryTextView = commandQueryTextView;
    this.instantCommandImageView = instantCommandImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no layout params are generated from a
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_item_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemCommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commandIconImageView;
      ImageView commandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (commandIconImageView == null) {
        break missingId;
      }

      id = R.id.commandNameTextView;
      TextView commandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (commandNameTextView == null) {
        break missingId;
      }

      id = R.id.commandQueryTextView;
      // The cast implied by the generic lookup fails with ClassCastException if this id names a
      // view that is not a TextView.
      TextView commandQueryTextView = ViewBindings.findChildViewById(rootView, id);
      if (commandQueryTextView == null) {
        break missingId;
      }

      id = R.id.instantCommandImageView;
      ImageView instantCommandImageView = ViewBindings.findChildViewById(rootView, id);
      if (instantCommandImageView == null) {
        break missingId;
      }

      // Constructed only when all four children are non-null, which is what backs the NonNull
      // fields.
      return new StreamUiItemCommandBinding((ConstraintLayout) rootView, commandIconImageView,
          commandNameTextView, commandQueryTextView, instantCommandImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
