/*
 * Wraps an inflated suggestion list layout, exposing its title text, card and recycler view as
 * fields so callers skip repeated lookups. inflate adds the layout straight into a given parent
 * and then hands that parent to bind. bind resolves the three children and fails at once, naming
 * the first one missing. Because the parent becomes the root, getRoot returns the container the
 * caller supplied, not a view created here.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.getstream.chat.android.ui.R;

public final class StreamUiSuggestionListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView commandsTitleTextView;

  @NonNull
  public final MaterialCardView suggestionsCardView;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  private StreamUiSuggestionListViewBinding(@NonNull View rootView,
      @NonNull TextView commandsTitleTextView, @NonNull MaterialCardView suggestionsCardView,
      @NonNull RecyclerView suggestionsRecyclerView) {
    this.rootView = rootView;
    this.commandsTitleTextView = commandsTitleTextView;
    this.suggestionsCardView = suggestionsCardView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiSuggestionListViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup returns null the code after the
    // block reports exactly that one; e.g. if the card is absent, id is still
    // R.id.suggestionsCardView when the break happens and the title lookup before it has already
    // passed.
    int id;
    missingId: {
      id = R.id.commandsTitleTextView;
      TextView commandsTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commandsTitleTextView == null) {
        break missingId;
      }

      id = R.id.suggestionsCardView;
      MaterialCardView suggestionsCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionsCardView == null) {
        break missingId;
      }

      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new StreamUiSuggestionListViewBinding(rootView, commandsTitleTextView,
          suggestionsCardView, suggestionsRecyclerView);
    }
    // Turns the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiSuggestionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a clear message before the inflater would use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null parent, so
    // the children end up inside parent and bind can find them there; the return value is not
    // needed.
    inflater.inflate(R.layout.stream_ui_suggestion_list_view, parent);
    return bind(parent);
  }
}
