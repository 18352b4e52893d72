/*
 * Binds the user reactions card: the CardView root doubles as userReactionsContainer and holds a
 * recycler view and a title text. bind looks up the recycler view first, takes the root as the
 * container, then looks up the title, throwing with the resource name of the first missing view.
 * inflate creates the card detached, adds it to parent on request, and binds it.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiUserReactionsViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView userReactionsContainer;

  @NonNull
  public final TextView userReactionsTitleTextView;

  private StreamUiUserReactionsViewBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull CardView userReactionsContainer,
      @NonNull TextView userReactionsTitleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.userReactionsContainer = userReactionsContainer;
    this.userReactionsTitleTextView = userReactionsTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiUserReactionsViewBinding bind(@NonNull View rootView) {
    // Holds the last ID searched; the container step between the two lookups leaves it unchanged,
    // since that step never breaks out.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup: the card is the root itself, so this cast only throws ClassCastException if the
      // root is not a CardView.
      CardView userReactionsContainer = (CardView) rootView;

      id = R.id.userReactionsTitleTextView;
      TextView userReactionsTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userReactionsTitleTextView == null) {
        break missingId;
      }

      return new StreamUiUserReactionsViewBinding((CardView) rootView, recyclerView,
          userReactionsContainer, userReactionsTitleTextView);
    }
    // Reached only through a break, when recyclerView or userReactionsTitleTextView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiUserReactionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiUserReactionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card detached; parent only informs its layout params until the flag below.
    View root = inflater.inflate(R.layout.stream_ui_user_reactions_view, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
