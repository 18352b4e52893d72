/*
 * Binds the message composer layout, which exposes eight named parts: header, footer, leading and
 * trailing frames, a center container with normal and overlapping content frames, and a separator
 * view. bind resolves them in a fixed order beneath the given root and throws with the resource
 * name of the first one not found. inflate inflates the layout into a required parent and binds
 * that parent, so the parent is the root that getRoot returns.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiMessageComposerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final FrameLayout centerContent;

  @NonNull
  public final FrameLayout centerOverlapContent;

  @NonNull
  public final FrameLayout footerContent;

  @NonNull
  public final FrameLayout headerContent;

  @NonNull
  public final FrameLayout leadingContent;

  /**
   * It is typed as a plain View, so bind applies no cast to it and any view type with that id is
   * accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final FrameLayout trailingContent;

  private StreamUiMessageComposerBinding(@NonNull View rootView,
      @NonNull FrameLayout centerContainer, @NonNull FrameLayout centerContent,
      @NonNull FrameLayout centerOverlapContent, @NonNull FrameLayout footerContent,
      @NonNull FrameLayout headerContent, @NonNull FrameLayout leadingContent,
      @NonNull View separator, @NonNull FrameLayout trailingContent) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.centerContent = centerContent;
    this.centerOverlapContent = centerOverlapContent;
    this.footerContent = footerContent;
    this.headerContent = headerContent;
    this.leadingContent = leadingContent;
    this.separator = separator;
    this.trailingContent = trailingContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiMessageComposerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves the block with id still set to that
    // view's id. If both headerContent and separator are missing, only headerContent is reported,
    // because it is checked fifth and separator seventh.
    missingId: {
      id = R.id.centerContainer;
      FrameLayout centerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.centerContent;
      FrameLayout centerContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.centerOverlapContent;
      FrameLayout centerOverlapContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerOverlapContent == null) {
        break missingId;
      }

      id = R.id.footerContent;
      FrameLayout footerContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContent == null) {
        break missingId;
      }

      id = R.id.headerContent;
      FrameLayout headerContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.leadingContent;
      FrameLayout leadingContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leadingContent == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.trailingContent;
      FrameLayout trailingContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (trailingContent == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded, so every field of the new binding
      // is non-null.
      return new StreamUiMessageComposerBinding(rootView, centerContainer, centerContent,
          centerOverlapContent, footerContent, headerContent, leadingContent, separator,
          trailingContent);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StreamUiMessageComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is required because the two-argument inflate below attaches the layout directly into
    // it, and it is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_ui_message_composer, parent);
    return bind(parent);
  }
}
