/*
 * Holds typed references to a channel member row: a user avatar and a name label under a
 * LinearLayout root. inflate creates the row and bind looks up both children by id. bind throws
 * with the name of the first one missing, so a returned binding always has both fields non-null.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiItemChannelMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserAvatarView userAvatarView;

  @NonNull
  public final TextView userNameTextView;

  private StreamUiItemChannelMemberBinding(@NonNull LinearLayout rootView,
      @NonNull UserAvatarView userAvatarView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.userAvatarView = userAvatarView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemChannelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens on the next line if requested,
    // so a null parent requires attachToParent false.
    View root = inflater.inflate(R.layout.stream_ui_item_channel_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemChannelMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if userAvatarView is found but userNameTextView is not, id holds
    // R.id.userNameTextView when the break fires, and the exception message names that id.
    missingId: {
      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root class throws ClassCastException.
      return new StreamUiItemChannelMemberBinding((LinearLayout) rootView, userAvatarView,
          userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
