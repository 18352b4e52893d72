/*
 * Binds the poll results layout, exposing its option list, question text and toolbar as typed
 * fields over a ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds
 * the three children by id in order and throws on the first one missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiFragmentPollResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow bind's lookup order: option list, question, toolbar.
   */
  private StreamUiFragmentPollResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView optionList, @NonNull AppCompatTextView question,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.optionList = optionList;
    this.question = question;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFragmentPollResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentPollResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_ui_fragment_poll_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiFragmentPollResultsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // The order optionList, question, toolbar decides which id the exception names when more than
    // one is missing.
    missingId: {
      id = R.id.optionList;
      RecyclerView optionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.question;
      // Here R.id.question is cast to AppCompatTextView, while the poll creation binding casts the
      // same id to AppCompatEditText. Each bind searches only its own root, so the two layouts do
      // not clash.
      AppCompatTextView question =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new StreamUiFragmentPollResultsBinding((ConstraintLayout) rootView, optionList,
          question, toolbar);
    }
    // id holds the failed lookup, which is turned into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
