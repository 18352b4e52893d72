/*
 * Wraps a single poll option row: a FrameLayout root holding one editable text field. inflate
 * builds the row and passes it to bind. bind finds the field by id and returns the binding, or
 * throws naming the id when the field is absent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiPollOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child looked up, so a binding never exists without it.
   */
  @NonNull
  public final AppCompatEditText option;

  private StreamUiPollOptionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiPollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. addView attaches the
    // row when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiPollOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.option;
      AppCompatEditText option = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child lookup has passed, so a root of
      // another type fails here with ClassCastException.
      return new StreamUiPollOptionBinding((FrameLayout) rootView, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
