/*
 * Holds direct references to the views of the survey welcome layout, so callers reach them without
 * id lookups. Either inflate method builds the view tree and hands it to bind. bind finds each
 * required child by id in a fixed order and throws on the first one absent. The returned object
 * keeps these references in final fields for as long as the view tree lives. The loading and
 * guideline areas are included layouts, so they are stored as nested bindings rather than raw
 * views.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class EventTriggerSurveyWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btControl;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivSurvey;

  /**
   * Nested binding built in bind from the view found under pb_loading, not the raw view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewGuidelineForEventTriggerBinding vGuideline;

  public EventTriggerSurveyWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btControl, @NonNull ImageView ivBackground, @NonNull ImageView ivSurvey,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull ViewGuidelineForEventTriggerBinding vGuideline) {
    this.root = rootView;
    this.btControl = btControl;
    this.ivBackground = ivBackground;
    this.ivSurvey = ivSurvey;
    this.pbLoading = pbLoading;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventTriggerSurveyWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTriggerSurveyWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the view is added by hand below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.event_trigger_survey_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTriggerSurveyWelcomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores an id before looking it up, so any break leaves id naming exactly the view
    // that was not found; only a complete set of children reaches the constructor.
    missingId: {
      id = R.id.bt_control;
      Button btControl = ViewBindings.findChildViewById(rootView, id);
      if (btControl == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so if it throws, the remaining lookups never
      // run.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      ViewGuidelineForEventTriggerBinding binding_vGuideline = ViewGuidelineForEventTriggerBinding.bind(vGuideline);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EventTriggerSurveyWelcomeBinding((ConstraintLayout) rootView, btControl,
          ivBackground, ivSurvey, binding_pbLoading, tvMessage, tvTitle, binding_vGuideline);
    }
    // Reached only through a break. For example, if tv_message is absent, id is R.id.tv_message
    // and the message ends with its full resource name, in the form package:id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
