/*
 * Binds the 35 child views of the activity_list_item layout, whose root is a CardView, into final
 * fields, so a caller can fill and toggle them without repeated findViewById calls. inflate
 * creates the tree from R.layout.activity_list_item and hands its root to bind. bind looks up
 * every id beneath the root in a fixed order and builds the binding only when all 35 are found. A
 * missing view stops construction with a NullPointerException naming that id, so a binding
 * returned by bind has every field non-null.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.lanmemex.com.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances are plain holders: every field is final and public and is set once in the constructor,
 * and the class keeps no other state.
 */
public final class ActivityListItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final ImageView activitySourceImage;

  @NonNull
  public final TextView actualTimeEnd;

  @NonNull
  public final TextView actualTimeStart;

  /**
   * card1 to card4 and image1 to image4 are separate lookups. Nothing here ties image n to card n,
   * so any pairing comes from the layout or the caller.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  /**
   * cardView is found with findChildViewById, which searches only below the root. It is therefore
   * a different view from rootView, even though both are CardViews.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout collapseLayout;

  @NonNull
  public final TextView connect;

  @NonNull
  public final TextView delayMinutes;

  @NonNull
  public final TextView delayMinutes1;

  @NonNull
  public final TextView disconnect;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final TextView equipmentNameCollapse;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final RelativeLayout imagesLayout;

  @NonNull
  public final TextView indcation;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final LinearLayout photosTab;

  @NonNull
  public final TextView plannedTime;

  /**
   * redGif and redGif1 must be GifImageView from the pl.droidsonroids.gif library in the layout. A
   * plain ImageView under those ids would fail the cast at the assignment in bind.
   */
  @NonNull
  public final GifImageView redGif;

  @NonNull
  public final GifImageView redGif1;

  @NonNull
  public final LinearLayout remaksLayout;

  @NonNull
  public final ListView remaksList;

  @NonNull
  public final LinearLayout remarksTap;

  @NonNull
  public final LinearLayout startExpandView;

  @NonNull
  public final TextView startTime;

  /**
   * viewLine and viewLine1 are typed as plain View, so a widget of any class with these ids
   * passes; only their presence is checked.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Arguments are positional, and long runs share a type: delayMinutes, delayMinutes1, disconnect
   * and endTime are all TextView. Swapping two of them in a call compiles and silently crosses the
   * fields, so the order here must match the order used in bind.
   */
  public ActivityListItemBinding(@NonNull CardView rootView, @NonNull TextView activityName,
      @NonNull ImageView activitySourceImage, @NonNull TextView actualTimeEnd,
      @NonNull TextView actualTimeStart, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull CardView card4, @NonNull CardView cardView,
      @NonNull RelativeLayout collapseLayout, @NonNull TextView connect,
      @NonNull TextView delayMinutes, @NonNull TextView delayMinutes1, @NonNull TextView disconnect,
      @NonNull TextView endTime, @NonNull TextView equipmentName,
      @NonNull TextView equipmentNameCollapse, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull RelativeLayout imagesLayout,
      @NonNull TextView indcation, @NonNull ImageButton menu, @NonNull LinearLayout photosTab,
      @NonNull TextView plannedTime, @NonNull GifImageView redGif, @NonNull GifImageView redGif1,
      @NonNull LinearLayout remaksLayout, @NonNull ListView remaksList,
      @NonNull LinearLayout remarksTap, @NonNull LinearLayout startExpandView,
      @NonNull TextView startTime, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.activitySourceImage = activitySourceImage;
    this.actualTimeEnd = actualTimeEnd;
    this.actualTimeStart = actualTimeStart;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.cardView = cardView;
    this.collapseLayout = collapseLayout;
    this.connect = connect;
    this.delayMinutes = delayMinutes;
    this.delayMinutes1 = delayMinutes1;
    this.disconnect = disconnect;
    this.endTime = endTime;
    this.equipmentName = equipmentName;
    this.equipmentNameCollapse = equipmentNameCollapse;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imagesLayout = imagesLayout;
    this.indcation = indcation;
    this.menu = menu;
    this.photosTab = photosTab;
    this.plannedTime = plannedTime;
    this.redGif = redGif;
    this.redGif1 = redGif1;
    this.remaksLayout = remaksLayout;
    this.remaksList = remaksList;
    this.remarksTap = remarksTap;
    this.startExpandView = startExpandView;
    this.startTime = startTime;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the CardView root from the
    // parent's type. Attachment is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_list_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    // With false, the returned root has no parent and the caller attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListItemBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, whose id the exception names.
    int id;
    // Each step writes the id first and then looks it up, so at any break id names exactly the
    // view that was missing. A new view added here needs both lines, in that order.
    missingId: {
      id = R.id.activityName;
      // findChildViewById is generic, so this assignment casts to the local's type. A view of the
      // wrong class under this id throws ClassCastException here rather than producing null.
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activitySourceImage;
      ImageView activitySourceImage = ViewBindings.findChildViewById(rootView, id);
      if (activitySourceImage == null) {
        break missingId;
      }

      id = R.id.actualTimeEnd;
      TextView actualTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (actualTimeEnd == null) {
        break missingId;
      }

      id = R.id.actualTimeStart;
      TextView actualTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (actualTimeStart == null) {
        break missingId;
      }

      // Lookups run in alphabetical field order, and that order decides what gets reported. If
      // card2 and image1 were both absent, the break happens at card2 and image1 is never
      // searched.
      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      RelativeLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.connect;
      TextView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.delayMinutes;
      TextView delayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (delayMinutes == null) {
        break missingId;
      }

      id = R.id.delayMinutes1;
      TextView delayMinutes1 = ViewBindings.findChildViewById(rootView, id);
      if (delayMinutes1 == null) {
        break missingId;
      }

      id = R.id.disconnect;
      TextView disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.equipmentName;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.equipmentNameCollapse;
      TextView equipmentNameCollapse = ViewBindings.findChildViewById(rootView, id);
      if (equipmentNameCollapse == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      RelativeLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.indcation;
      TextView indcation = ViewBindings.findChildViewById(rootView, id);
      if (indcation == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.photosTab;
      LinearLayout photosTab = ViewBindings.findChildViewById(rootView, id);
      if (photosTab == null) {
        break missingId;
      }

      id = R.id.plannedTime;
      TextView plannedTime = ViewBindings.findChildViewById(rootView, id);
      if (plannedTime == null) {
        break missingId;
      }

      id = R.id.redGif;
      GifImageView redGif = ViewBindings.findChildViewById(rootView, id);
      if (redGif == null) {
        break missingId;
      }

      id = R.id.redGif1;
      GifImageView redGif1 = ViewBindings.findChildViewById(rootView, id);
      if (redGif1 == null) {
        break missingId;
      }

      id = R.id.remaksLayout;
      LinearLayout remaksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remaksLayout == null) {
        break missingId;
      }

      // remaksList is a ListView, so its rows depend on an adapter the caller sets; bind only
      // finds the widget.
      id = R.id.remaksList;
      ListView remaksList = ViewBindings.findChildViewById(rootView, id);
      if (remaksList == null) {
        break missingId;
      }

      id = R.id.remarksTap;
      LinearLayout remarksTap = ViewBindings.findChildViewById(rootView, id);
      if (remarksTap == null) {
        break missingId;
      }

      id = R.id.startExpandView;
      LinearLayout startExpandView = ViewBindings.findChildViewById(rootView, id);
      if (startExpandView == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // This is reached only when all 35 lookups returned non-null. The cast of rootView to
      // CardView is not checked until here, so a layout with another root type fails with
      // ClassCastException after every lookup has succeeded.
      return new ActivityListItemBinding((CardView) rootView, activityName, activitySourceImage, actualTimeEnd, actualTimeStart, card1, card2, card3, card4, cardView, collapseLayout, connect, delayMinutes, delayMinutes1, disconnect, endTime, equipmentName, equipmentNameCollapse, image1, image2, image3, image4, imagesLayout, indcation, menu, photosTab, plannedTime, redGif, redGif1, remaksLayout, remaksList, remarksTap, startExpandView, startTime, viewLine, viewLine1);
    }
    // id holds the failed id, and getResourceName yields a package:type/entry string. For example,
    // the message ends in id/menu when menu is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
