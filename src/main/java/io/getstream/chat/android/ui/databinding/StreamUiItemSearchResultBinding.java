/*
 * Wraps the search result item layout, a ConstraintLayout root with two TextViews and a
 * UserAvatarView, in a typed holder. Both inflate overloads produce the root and pass it to bind.
 * bind checks the three children in the order mentionNameTextView, userAvatarView,
 * usernameTextView, and throws on the first one missing. The holder's fields are final and set
 * once, so they always refer to views of the tree that was bound.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mentionNameTextView;

  /**
   * The lookup casts to UserAvatarView, so any other view type under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final UserAvatarView userAvatarView;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Private, so bind is the only way to build the holder.
   */
  private StreamUiItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mentionNameTextView, @NonNull UserAvatarView userAvatarView,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.mentionNameTextView = mentionNameTextView;
    this.userAvatarView = userAvatarView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, and attaching is done below so that the item root is
    // returned. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first lookup in the order. If both this view and usernameTextView are absent, only
      // mentionNameTextView is reported.
      id = R.id.mentionNameTextView;
      TextView mentionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (mentionNameTextView == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new StreamUiItemSearchResultBinding((ConstraintLayout) rootView, mentionNameTextView,
          userAvatarView, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
