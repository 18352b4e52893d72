/*
 * Holds typed references to the fifteen children of the poll creation layout, plus its
 * ConstraintLayout root. Both inflate overloads funnel into bind, which looks each child up by id
 * in a fixed order. bind stops at the first missing child and throws an exception naming that id.
 * Only when all fifteen are found does it call the private constructor. The switches, labels, text
 * inputs, option list and toolbar are public final fields, so code using the binding reads them
 * directly and cannot replace them.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.getstream.chat.android.ui.R;

public final class StreamUiFragmentCreatePollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addACommentLabel;

  @NonNull
  public final SwitchMaterial addACommentLabelSwitch;

  @NonNull
  public final AppCompatTextView addOption;

  @NonNull
  public final AppCompatTextView anonymousPollLabel;

  @NonNull
  public final SwitchMaterial anonymousPollSwitch;

  @NonNull
  public final AppCompatEditText multipleAnswersCount;

  @NonNull
  public final AppCompatTextView multipleAnswersLabel;

  @NonNull
  public final SwitchMaterial multipleAnswersSwitch;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final AppCompatTextView optionsLabel;

  @NonNull
  public final AppCompatEditText question;

  @NonNull
  public final AppCompatTextView quetionLabel;

  @NonNull
  public final AppCompatTextView suggestAnOptionLabel;

  @NonNull
  public final SwitchMaterial suggestAnOptionSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in the same order bind passes them. There are seven AppCompatTextView
   * parameters and four SwitchMaterial ones, so swapping two arguments of the same type still
   * compiles but silently binds the wrong view to a field.
   */
  private StreamUiFragmentCreatePollBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addACommentLabel,
      @NonNull SwitchMaterial addACommentLabelSwitch, @NonNull AppCompatTextView addOption,
      @NonNull AppCompatTextView anonymousPollLabel, @NonNull SwitchMaterial anonymousPollSwitch,
      @NonNull AppCompatEditText multipleAnswersCount,
      @NonNull AppCompatTextView multipleAnswersLabel,
      @NonNull SwitchMaterial multipleAnswersSwitch, @NonNull RecyclerView optionList,
      @NonNull AppCompatTextView optionsLabel, @NonNull AppCompatEditText question,
      @NonNull AppCompatTextView quetionLabel, @NonNull AppCompatTextView suggestAnOptionLabel,
      @NonNull SwitchMaterial suggestAnOptionSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addACommentLabel = addACommentLabel;
    this.addACommentLabelSwitch = addACommentLabelSwitch;
    this.addOption = addOption;
    this.anonymousPollLabel = anonymousPollLabel;
    this.anonymousPollSwitch = anonymousPollSwitch;
    this.multipleAnswersCount = multipleAnswersCount;
    this.multipleAnswersLabel = multipleAnswersLabel;
    this.multipleAnswersSwitch = multipleAnswersSwitch;
    this.optionList = optionList;
    this.optionsLabel = optionsLabel;
    this.question = question;
    this.quetionLabel = quetionLabel;
    this.suggestAnOptionLabel = suggestAnOptionLabel;
    this.suggestAnOptionSwitch = suggestAnOptionSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiFragmentCreatePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiFragmentCreatePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens below through
    // addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_ui_fragment_create_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiFragmentCreatePollBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // The fifteen lookups run in alphabetical order of id, ending with toolbar. The first null
    // breaks out, so if both question and toolbar are absent, the message names question.
    missingId: {
      id = R.id.addACommentLabel;
      AppCompatTextView addACommentLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addACommentLabel == null) {
        break missingId;
      }

      id = R.id.addACommentLabelSwitch;
      SwitchMaterial addACommentLabelSwitch =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (addACommentLabelSwitch == null) {
        break missingId;
      }

      id = R.id.addOption;
      AppCompatTextView addOption =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addOption == null) {
        break missingId;
      }

      id = R.id.anonymousPollLabel;
      AppCompatTextView anonymousPollLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (anonymousPollLabel == null) {
        break missingId;
      }

      id = R.id.anonymousPollSwitch;
      SwitchMaterial anonymousPollSwitch =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (anonymousPollSwitch == null) {
        break missingId;
      }

      id = R.id.multipleAnswersCount;
      // The cast happens before the null check. A layout that puts a view of another class under
      // this id therefore throws ClassCastException here instead of reaching the missing-view
      // message.
      AppCompatEditText multipleAnswersCount =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (multipleAnswersCount == null) {
        break missingId;
      }

      id = R.id.multipleAnswersLabel;
      AppCompatTextView multipleAnswersLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (multipleAnswersLabel == null) {
        break missingId;
      }

      id = R.id.multipleAnswersSwitch;
      SwitchMaterial multipleAnswersSwitch =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (multipleAnswersSwitch == null) {
        break missingId;
      }

      id = R.id.optionList;
      // Only located here; the binding leaves the RecyclerView's adapter and layout manager unset.
      RecyclerView optionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.optionsLabel;
      AppCompatTextView optionsLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (optionsLabel == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatEditText question =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.quetionLabel;
      AppCompatTextView quetionLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (quetionLabel == null) {
        break missingId;
      }

      id = R.id.suggestAnOptionLabel;
      AppCompatTextView suggestAnOptionLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestAnOptionLabel == null) {
        break missingId;
      }

      id = R.id.suggestAnOptionSwitch;
      SwitchMaterial suggestAnOptionSwitch =
          (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (suggestAnOptionSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new StreamUiFragmentCreatePollBinding((ConstraintLayout) rootView, addACommentLabel,
          addACommentLabelSwitch, addOption, anonymousPollLabel, anonymousPollSwitch,
          multipleAnswersCount, multipleAnswersLabel, multipleAnswersSwitch, optionList,
          optionsLabel, question, quetionLabel, suggestAnOptionLabel, suggestAnOptionSwitch,
          toolbar);
    }
    // id still holds the failed lookup. For a missing toolbar, the message is "Missing required
    // view with ID: " followed by a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
