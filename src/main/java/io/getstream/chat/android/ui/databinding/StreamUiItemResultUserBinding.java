/*
 * Wraps the poll result user item layout, a ConstraintLayout root, in a holder with typed
 * references to two AppCompatTextViews and a UserAvatarView. Both inflate overloads inflate the
 * layout and then call bind, which looks up the three children in order and builds the holder only
 * if all are present. A caller with an existing root can use bind alone.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

public final class StreamUiItemResultUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateVote;

  @NonNull
  public final AppCompatTextView name;

  /**
   * UserAvatarView is a library view. bind's lookup casts to it, so the layout must declare that
   * class under this ID, or bind throws ClassCastException.
   */
  @NonNull
  public final UserAvatarView userAvatarView;

  private StreamUiItemResultUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateVote, @NonNull AppCompatTextView name,
      @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.dateVote = dateVote;
    this.name = name;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiItemResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiItemResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.stream_ui_item_result_user, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiItemResultUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id tracks the lookup in progress. When a break runs, the error branch reads the ID that
      // failed; for example, if dateVote and name are found but userAvatarView is not, the error
      // names userAvatarView.
      id = R.id.dateVote;
      AppCompatTextView dateVote = ViewBindings.findChildViewById(rootView, id);
      if (dateVote == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new StreamUiItemResultUserBinding((ConstraintLayout) rootView, dateVote, name,
          userAvatarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
