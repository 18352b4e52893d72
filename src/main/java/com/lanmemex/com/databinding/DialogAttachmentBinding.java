/*
 * Inflates the attachment dialog layout and binds a CardView root with three ConstraintLayout
 * containers, three RecyclerViews, four ImageViews, four TextViews and a ProgressBar. inflate
 * looks up twenty-one children in a fixed order and stops at the first one that is absent. It then
 * either builds the binding from fifteen of them or throws, naming that view's resource. Once
 * built, the binding never changes, and getRoot returns the CardView.
 */
package com.lanmemex.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.lanmemex.com.R;

/**
 * Instances come from inflate, which builds one only after every required view has been found. The
 * public constructor does no checks of its own.
 */
public final class DialogAttachmentBinding implements ViewBinding {
  /**
   * inflate casts the inflated root to CardView, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView attachlabel;

  @NonNull
  public final ImageView camIcon;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ConstraintLayout filesCL;

  @NonNull
  public final RecyclerView filesRv;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ConstraintLayout pictureCL;

  @NonNull
  public final RecyclerView picturesRv;

  @NonNull
  public final ProgressBar progressbarAttach;

  @NonNull
  public final ConstraintLayout remarkCL;

  @NonNull
  public final RecyclerView remarksRv;

  @NonNull
  public final TextView textNoFiles;

  @NonNull
  public final TextView textNoImages;

  @NonNull
  public final TextView textNoRemark;

  public DialogAttachmentBinding(@NonNull CardView rootView, @NonNull TextView attachlabel,
      @NonNull ImageView camIcon, @NonNull ImageView closeDialog, @NonNull ImageView fileIcon,
      @NonNull ConstraintLayout filesCL, @NonNull RecyclerView filesRv, @NonNull ImageView noteIcon,
      @NonNull ConstraintLayout pictureCL, @NonNull RecyclerView picturesRv,
      @NonNull ProgressBar progressbarAttach, @NonNull ConstraintLayout remarkCL,
      @NonNull RecyclerView remarksRv, @NonNull TextView textNoFiles,
      @NonNull TextView textNoImages, @NonNull TextView textNoRemark) {
    this.rootView = rootView;
    this.attachlabel = attachlabel;
    this.camIcon = camIcon;
    this.closeDialog = closeDialog;
    this.fileIcon = fileIcon;
    this.filesCL = filesCL;
    this.filesRv = filesRv;
    this.noteIcon = noteIcon;
    this.pictureCL = pictureCL;
    this.picturesRv = picturesRv;
    this.progressbarAttach = progressbarAttach;
    this.remarkCL = remarkCL;
    this.remarksRv = remarksRv;
    this.textNoFiles = textNoFiles;
    this.textNoImages = textNoImages;
    this.textNoRemark = textNoRemark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, a non-null parent is used only to create the root's LayoutParams.
    // The view is not added to it, and attaching is left to the caller.
    View rootView = inflater.inflate(R.layout.dialog_attachment, parent, false);
    // Every required child view must exist; otherwise the missing ID is reported.
    int id;
    // All lookups sit inside this labeled block. A break jumps past the return to the exception
    // code, with id still set to the view that was not found.
    missingId: {
      id = R.id.attachlabel;
      // A view that exists under this id but has another type fails the cast with
      // ClassCastException; it is not reported as missing.
      TextView attachlabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachlabel == null) {
        break missingId;
      }

      id = R.id.cam_icon;
      ImageView camIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (camIcon == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.filesCL;
      ConstraintLayout filesCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filesCL == null) {
        break missingId;
      }

      // filesLabel must be present but is not kept in the binding. The same holds for guideStart,
      // guideStart2, photolabel, remarklabel and scrollView.
      id = R.id.filesLabel;
      TextView filesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filesLabel == null) {
        break missingId;
      }

      id = R.id.files_Rv;
      RecyclerView filesRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filesRv == null) {
        break missingId;
      }

      // Both Guidelines are looked up only to confirm that they exist in the layout.
      id = R.id.guide_start;
      Guideline guideStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_start2;
      Guideline guideStart2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideStart2 == null) {
        break missingId;
      }

      id = R.id.note_icon;
      ImageView noteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.photolabel;
      TextView photolabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photolabel == null) {
        break missingId;
      }

      id = R.id.pictureCL;
      ConstraintLayout pictureCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pictureCL == null) {
        break missingId;
      }

      id = R.id.pictures_Rv;
      RecyclerView picturesRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (picturesRv == null) {
        break missingId;
      }

      id = R.id.progressbar_attach;
      ProgressBar progressbarAttach = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarAttach == null) {
        break missingId;
      }

      id = R.id.remarkCL;
      ConstraintLayout remarkCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (remarkCL == null) {
        break missingId;
      }

      id = R.id.remarklabel;
      TextView remarklabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarklabel == null) {
        break missingId;
      }

      id = R.id.remarks_Rv;
      RecyclerView remarksRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (remarksRv == null) {
        break missingId;
      }

      // The ScrollView must be present even though the binding has no field for it.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_noFiles;
      TextView textNoFiles = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoFiles == null) {
        break missingId;
      }

      id = R.id.text_noImages;
      TextView textNoImages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoImages == null) {
        break missingId;
      }

      id = R.id.text_noRemark;
      TextView textNoRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoRemark == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The six views that were only checked
      // for presence are dropped here.
      return new DialogAttachmentBinding((CardView) rootView, attachlabel, camIcon, closeDialog,
          fileIcon, filesCL, filesRv, noteIcon, pictureCL, picturesRv, progressbarAttach, remarkCL,
          remarksRv, textNoFiles, textNoImages, textNoRemark);
    }
    // getResourceName returns the full type-qualified name. A missing cam_icon, for example,
    // produces a message that ends in id/cam_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
