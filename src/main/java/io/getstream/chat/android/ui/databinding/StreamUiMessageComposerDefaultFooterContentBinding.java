/*
 * Binds the composer's default footer content, which exposes one AppCompatCheckBox,
 * alsoSendToChannelCheckBox. bind finds it beneath the given root and throws with its resource
 * name if it is absent. inflate requires a parent, inflates the layout into it and binds the
 * parent as the root, so getRoot returns that parent.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageComposerDefaultFooterContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox alsoSendToChannelCheckBox;

  private StreamUiMessageComposerDefaultFooterContentBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox alsoSendToChannelCheckBox) {
    this.rootView = rootView;
    this.alsoSendToChannelCheckBox = alsoSendToChannelCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerDefaultFooterContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a null result breaks out with the checkbox's id ready for
    // the message below.
    missingId: {
      id = R.id.alsoSendToChannelCheckBox;
      // The found view must be an AppCompatCheckBox or a subclass, otherwise the cast throws
      // ClassCastException.
      AppCompatCheckBox alsoSendToChannelCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (alsoSendToChannelCheckBox == null) {
        break missingId;
      }

      return new StreamUiMessageComposerDefaultFooterContentBinding(rootView, alsoSendToChannelCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiMessageComposerDefaultFooterContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // parent is checked first so a null parent fails with a named exception before inflation. The
    // views are then attached to parent and bound from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_ui_message_composer_default_footer_content, parent);
    return bind(parent);
  }
}
