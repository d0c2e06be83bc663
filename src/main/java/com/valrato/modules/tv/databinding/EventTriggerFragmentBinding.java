/*
 * Gives typed access to the views of the event_trigger_fragment layout: a ConstraintLayout root
 * holding a button, an image, two text views and two nested bindings. Both inflate overloads
 * inflate the layout and pass the resulting root to bind, which looks up each required child by id
 * in a fixed order and hands them to the constructor. A binding is returned only when every child
 * is found; otherwise bind throws a NullPointerException naming the first id it could not find.
 * Every field is final, so an instance keeps the same views for its whole life.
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

public final class EventTriggerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btControl;

  @NonNull
  public final ImageView ivSurvey;

  /**
   * A nested binding built by ViewLoadingBinding.bind from the child with id pb_loading, not that
   * child view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Also a nested binding, built from the child with id v_guideline.
   */
  @NonNull
  public final ViewGuidelineForEventTriggerBinding vGuideline;

  public EventTriggerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btControl,
      @NonNull ImageView ivSurvey, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull ViewGuidelineForEventTriggerBinding vGuideline) {
    this.root = rootView;
    this.btControl = btControl;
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
  public static EventTriggerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTriggerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent,
    // and bind needs the inflated layout root; the parent is still passed so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.event_trigger_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTriggerFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.bt_control;
      // The lookup searches rootView's descendants, and its result type is taken from the
      // variable, so a view with this id that is not a Button throws ClassCastException here
      // rather than breaking out.
      Button btControl = ViewBindings.findChildViewById(rootView, id);
      if (btControl == null) {
        break missingId;
      }

      id = R.id.iv_survey;
      ImageView ivSurvey = ViewBindings.findChildViewById(rootView, id);
      if (ivSurvey == null) {
        // For example, if bt_control is found but iv_survey is not, id still holds R.id.iv_survey
        // at this break, so the thrown message names iv_survey.
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a null view.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EventTriggerFragmentBinding((ConstraintLayout) rootView, btControl, ivSurvey,
          binding_pbLoading, tvMessage, tvTitle, binding_vGuideline);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/iv_survey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
