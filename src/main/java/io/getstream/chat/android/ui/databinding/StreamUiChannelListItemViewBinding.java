/*
 * Binds a channel list row whose FrameLayout root holds a nested background layout and a nested
 * foreground layout, and exposes each as its own binding object. bind finds the root of each
 * nested layout by ID and hands it to that layout's own bind. A missing view anywhere in the row
 * therefore surfaces as an exception, thrown either here or from the nested bind.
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

public final class StreamUiChannelListItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view as rootView: bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout channelItemView;

  @NonNull
  public final StreamUiChannelListItemBackgroundViewBinding itemBackgroundView;

  @NonNull
  public final StreamUiChannelListItemForegroundViewBinding itemForegroundView;

  private StreamUiChannelListItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout channelItemView,
      @NonNull StreamUiChannelListItemBackgroundViewBinding itemBackgroundView,
      @NonNull StreamUiChannelListItemForegroundViewBinding itemForegroundView) {
    this.rootView = rootView;
    this.channelItemView = channelItemView;
    this.itemBackgroundView = itemBackgroundView;
    this.itemForegroundView = itemForegroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiChannelListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiChannelListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_ui_channel_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiChannelListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout channelItemView = (FrameLayout) rootView;

      id = R.id.itemBackgroundView;
      // Fetched as a plain View because it is only passed on to the background binding, whose bind
      // casts it to ConstraintLayout.
      View itemBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (itemBackgroundView == null) {
        break missingId;
      }
      // This runs before the foreground is searched, so a missing delete or more-options image
      // throws from the nested bind with that image's ID, even if the foreground is also absent.
      StreamUiChannelListItemBackgroundViewBinding itemBackgroundViewBinding = StreamUiChannelListItemBackgroundViewBinding.bind(itemBackgroundView);

      id = R.id.itemForegroundView;
      View itemForegroundView = ViewBindings.findChildViewById(rootView, id);
      if (itemForegroundView == null) {
        break missingId;
      }
      // The nested bind checks twelve more IDs; only the absence of the foreground's own root is
      // caught by the null check above.
      StreamUiChannelListItemForegroundViewBinding itemForegroundViewBinding = StreamUiChannelListItemForegroundViewBinding.bind(itemForegroundView);

      return new StreamUiChannelListItemViewBinding((FrameLayout) rootView, channelItemView,
          itemBackgroundViewBinding, itemForegroundViewBinding);
    }
    // Here id is one of the two nested-layout IDs; failures inside the nested layouts never reach
    // this line, because they throw from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
