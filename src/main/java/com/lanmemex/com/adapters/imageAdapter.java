/*
 * Pages through a list of VideoEntityItem entries inside a dialog, one inflated page per item
 * showing an image, a title and a "position/total" counter. Items whose url type is not "image"
 * also get a play button that swaps the image for a video view. One SimpleExoPlayer field is
 * shared by all pages: a tap on any play button releases the old player and builds a new one.
 * Destroying a page, selecting another page and cancelling the dialog all pause and stop that
 * shared player.
 */
package com.lanmemex.com.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanmemex.com.R;
import com.lanmemex.com.modelLayer.VideoEntityItem;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.ImmutableList;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class imageAdapter extends PagerAdapter {
  /**
   * Raw list of VideoEntityItem; instantiateItem casts each element, so every entry must be of
   * that type.
   */
  public final ArrayList arrayList;
  public final Context context;
  public final LayoutInflater layoutInflater;
  public final ViewPager viewPager;
  /**
   * Null until the first play tap, then always the most recent player, whichever page created it.
   */
  public SimpleExoPlayer simpleExoPlayer;
  public final Dialog dialog;

  public imageAdapter(
      Context context, ArrayList arrayList, ViewPager viewPager, Dialog DialogBox) {
    this.context = context;
    this.arrayList = arrayList;
    this.layoutInflater = LayoutInflater.from(context);
    this.viewPager = viewPager;
    this.dialog = DialogBox;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    // Stops the shared player even if it plays on a different page than the one being removed.
    SimpleExoPlayer player = this.simpleExoPlayer;
    if (player != null) {
      player.setPlayWhenReady(false);
      this.simpleExoPlayer.stop();
    }

    container.removeView((View) object);
  }

  @Override
  public final int getCount() {
    return this.arrayList.size();
  }

  // Reformats a log timestamp for display; null when it is missing, the raw value when it can't be
  // parsed.
  private static String formatLogDate(String logDate) {
    // SimpleDateFormat.parse reads from the start and ignores trailing text, so extra characters
    // after the seconds still parse.
    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy H:mm:ss");
    Date date = null;
    if (logDate != null) {
      try {
        date = inputFormat.parse(logDate);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    // A null date means either no input or a failed parse; both fall back to the input itself.
    return date != null ? outputFormat.format(date) : logDate;
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    final View view = this.layoutInflater.inflate(R.layout.imagelayers, container, false);
    TextView index = view.findViewById(R.id.count);
    final ImageView playButton = view.findViewById(R.id.videoplayButton);
    TextView filename = view.findViewById(R.id.title);
    final VideoEntityItem videoItem = (VideoEntityItem) this.arrayList.get(position);

    // Positions are zero-based, so the first of five items shows "1/5".
    String positionText = String.valueOf(position + 1);
    String countText = positionText + "/" + this.arrayList.size();
    index.setText(countText);
    // The display key picks which log date joins the child code; if that date is null the title
    // falls back to the child code alone, or "-" when that is null too.
    if (Objects.equals(videoItem.getDisplay_key(), "tlogdate")
        && videoItem.getTlogdate() != null) {
      filename.setText(videoItem.getChild_code() + " - " + formatLogDate(videoItem.getTlogdate()));
    } else if (Objects.equals(videoItem.getDisplay_key(), "flogdate")
        && videoItem.getFlogdate() != null) {
      filename.setText(videoItem.getChild_code() + " - " + formatLogDate(videoItem.getFlogdate()));
    } else {
      if (videoItem.getChild_code() != null) {
        filename.setText(videoItem.getChild_code());
      } else {
        filename.setText("-");
      }
    }

      final ImageView myImage = view.findViewById(R.id.img_show);
    myImage.setVisibility(View.VISIBLE);
    // The still image always loads from the original url, even for video items.
    Glide.with(this.context)
        .load(videoItem.getOriginal_url())
        .placeholder((Drawable) null).into(myImage);
    container.addView(view);
    playButton.setVisibility(View.GONE);
    // Only the exact type "image" hides the button; any other value shows it.
    if (videoItem.getUrl_type().equals("image")) {
      playButton.setVisibility(View.GONE);
    } else {
      playButton.setVisibility(View.VISIBLE);
    }

    playButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clickedView) {
        final PlayerView playerView;
        // Releasing here frees the player of whichever page played last before the new one
        // replaces it.
        if (imageAdapter.this.simpleExoPlayer != null) {
          imageAdapter.this.simpleExoPlayer.release();
        }
        imageAdapter.this.simpleExoPlayer = new SimpleExoPlayer.Builder(imageAdapter.this.context).build();
        playButton.setVisibility(View.GONE);
        myImage.setVisibility(View.GONE);
        playerView = view.findViewById(R.id.videoView);
        playerView.setVisibility(View.VISIBLE);

        try {
          playerView.setPlayer(imageAdapter.this.simpleExoPlayer);
          // Video plays from the compressed url, not the original url used for the image.
          MediaItem mediaItem = MediaItem.fromUri(videoItem.getCompressed_url());
          imageAdapter.this.simpleExoPlayer.addMediaItems(ImmutableList.of(mediaItem));
          imageAdapter.this.simpleExoPlayer.prepare();
          imageAdapter.this.simpleExoPlayer.setPlayWhenReady(true);
          imageAdapter.this.simpleExoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
          e.printStackTrace();
          playerView.setVisibility(View.GONE);
          myImage.setVisibility(View.VISIBLE);
          playButton.setVisibility(View.VISIBLE);
        }

      }
    });
      // A listener is added on every instantiation, and each one only stops the shared player when
      // a page is selected.
      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      public final void onPageScrollStateChanged(int i) {
      }

      public final void onPageScrolled(int i, float f, int i2) {
      }

          public final void onPageSelected(final int i) {
              SimpleExoPlayer player = imageAdapter.this.simpleExoPlayer;
              if (player != null) {
                  player.setPlayWhenReady(false);
                  imageAdapter.this.simpleExoPlayer.stop();
              }
          }
      });
      // setOnCancelListener keeps only one listener, so the latest page's listener is the active
      // one; it stops whatever player is current.
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
          public final void onCancel(final DialogInterface dialogInterface) {
              SimpleExoPlayer player = imageAdapter.this.simpleExoPlayer;
              if (player != null) {
                  player.setPlayWhenReady(false);
                  imageAdapter.this.simpleExoPlayer.stop();
              }
          }
      });
      // The view itself is the page key that destroyItem removes and isViewFromObject compares.
      return view;
  }

  public final boolean isViewFromObject(View view, Object object) {
    return view.equals(object);
  }
}
