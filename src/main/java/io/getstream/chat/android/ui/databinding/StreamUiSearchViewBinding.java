/*
 * Wraps the search input layout: a ConstraintLayout root with a search icon, an editable input
 * field and a clear button. inflate creates the tree and passes its root to bind. bind looks up
 * the three children by id and returns them in one binding, or throws naming the first id it
 * cannot find.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearInputButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView searchIcon;

  private StreamUiSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearInputButton, @NonNull EditText inputField,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.clearInputButton = clearInputButton;
    this.inputField = inputField;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container layout params, so the caller must add the root itself.
   */
  @NonNull
  public static StreamUiSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflater does not attach the view. addView attaches it only when
   * attachToParent is true, before bind runs.
   */
  @NonNull
  public static StreamUiSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is clearInputButton, inputField, searchIcon, and the first absent one is the one
   * reported.
   */
  @NonNull
  public static StreamUiSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clearInputButton;
      ImageView clearInputButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearInputButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      // Cast to EditText, so a view of another type under this id throws ClassCastException, not
      // the missing-view exception.
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new StreamUiSearchViewBinding((ConstraintLayout) rootView, clearInputButton,
          inputField, searchIcon);
    }
    // Example: if only searchIcon is absent, id equals R.id.searchIcon here, and the exception
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
