/*
 * Gives typed access to the views of the event_trigger_survey_question_fragment layout: a
 * ConstraintLayout root with two buttons, two guidelines, an IHorizontalGridView, two images and
 * two nested bindings. The inflate overloads inflate the layout and pass its root to bind, which
 * finds all nine required children by id in a fixed order and passes them to the constructor.
 * Lookup stops at the first absent child and throws a NullPointerException carrying that id's
 * resource name. All fields are final and set once by the constructor.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class EventTriggerSurveyQuestionFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btComeback;

  @NonNull
  public final Button btContinue;

  /**
   * The two Guideline fields are required like the visible views although they only act as layout
   * references in the ConstraintLayout.
   */
  @NonNull
  public final Guideline glStartBegin;

  @NonNull
  public final Guideline glStartEnd;

  @NonNull
  public final IHorizontalGridView hgvQuestion;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * A nested binding made by ViewLoadingBinding.bind from the child with id pb_loading, not the
   * child view.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  /**
   * A nested binding made from the child with id v_guideline.
   */
  @NonNull
  public final ViewGuidelineForEventTriggerBinding vGuideline;

  public EventTriggerSurveyQuestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btComeback, @NonNull Button btContinue, @NonNull Guideline glStartBegin,
      @NonNull Guideline glStartEnd, @NonNull IHorizontalGridView hgvQuestion,
      @NonNull ImageView ivBackground, @NonNull ImageView ivQuestion,
      @NonNull ViewLoadingBinding pbLoading,
      @NonNull ViewGuidelineForEventTriggerBinding vGuideline) {
    this.root = rootView;
    this.btComeback = btComeback;
    this.btContinue = btContinue;
    this.glStartBegin = glStartBegin;
    this.glStartEnd = glStartEnd;
    this.hgvQuestion = hgvQuestion;
    this.ivBackground = ivBackground;
    this.ivQuestion = ivQuestion;
    this.pbLoading = pbLoading;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventTriggerSurveyQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTriggerSurveyQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.event_trigger_survey_question_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTriggerSurveyQuestionFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.bt_comeback;
      // The lookup searches rootView's descendants; a view with this id that is not a Button
      // throws ClassCastException on assignment rather than breaking out.
      Button btComeback = ViewBindings.findChildViewById(rootView, id);
      if (btComeback == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.gl_start_begin;
      // Same for the guidelines: a view under gl_start_begin or gl_start_end of another type
      // throws ClassCastException.
      Guideline glStartBegin = ViewBindings.findChildViewById(rootView, id);
      if (glStartBegin == null) {
        break missingId;
      }

      id = R.id.gl_start_end;
      Guideline glStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (glStartEnd == null) {
        break missingId;
      }

      id = R.id.hgv_question;
      // The assignment casts to IHorizontalGridView, with the same ClassCastException for another
      // view type.
      IHorizontalGridView hgvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (hgvQuestion == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        // E.g. with the first six children present and iv_question absent, id equals
        // R.id.iv_question at this break, so the message names iv_question and the later ids are
        // never checked.
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never gets null.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      ViewGuidelineForEventTriggerBinding binding_vGuideline = ViewGuidelineForEventTriggerBinding.bind(vGuideline);

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new EventTriggerSurveyQuestionFragmentBinding((ConstraintLayout) rootView, btComeback,
          btContinue, glStartBegin, glStartEnd, hgvQuestion, ivBackground, ivQuestion,
          binding_pbLoading, binding_vGuideline);
    }
    // getResourceName returns the full package:type/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
