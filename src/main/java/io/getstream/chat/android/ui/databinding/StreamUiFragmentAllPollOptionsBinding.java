/*
 * Binds the all poll options screen layout: a ConstraintLayout root holding a RecyclerView of
 * options, an AppCompatTextView for the question and a Toolbar. bind looks up those three children
 * in that order, stops at the first missing one and throws naming its resource; otherwise it
 * builds the binding. Both inflate overloads inflate the layout and pass the root to bind, and
 * getRoot returns the ConstraintLayout.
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

public final class StreamUiFragmentAllPollOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final Toolbar toolbar;

  private StreamUiFragmentAllPollOptionsBinding(@NonNull ConstraintLayout rootView,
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
  public static StreamUiFragmentAllPollOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break jumps past the return to the throw, and id still names the lookup that failed.
    missingId: {
      id = R.id.optionList;
      RecyclerView optionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.question;
      // A view with this id that is not an AppCompatTextView throws ClassCastException rather than
      // being reported as missing.
      AppCompatTextView question = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new StreamUiFragmentAllPollOptionsBinding((ConstraintLayout) rootView, optionList,
          question, toolbar);
    }
    // If only the toolbar is absent, the option list and question pass, id is R.id.toolbar at the
    // break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiFragmentAllPollOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentAllPollOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while inflate returns the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.stream_ui_fragment_all_poll_options, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
