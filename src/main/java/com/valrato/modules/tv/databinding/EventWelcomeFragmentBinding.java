/*
 * Binds the event welcome screen: a countdown text, a card view, background views, a button
 * container, and two included layouts held as nested bindings. inflate builds the tree and
 * delegates to bind. bind resolves seven children by id in declaration order and throws on the
 * first one absent. Callers then use the final fields, with no further lookups.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.event_trigger.events.view.CountdownTextView;
import com.valrato.modules.ui.tv.ICardView;

public final class EventWelcomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CountdownTextView ctvSkipTime;

  @NonNull
  public final ICardView cvTvcVideo;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Only the container is bound; its own child views get no fields here.
   */
  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final ViewLoadingBinding pbLoading;

  /**
   * Plain View field, so only the id is checked and no subclass is required.
   */
  @NonNull
  public final View vBottomBackground;

  @NonNull
  public final ViewGuidelineForEventTriggerBinding vGuideline;

  public EventWelcomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownTextView ctvSkipTime, @NonNull ICardView cvTvcVideo,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llButtonContainer,
      @NonNull ViewLoadingBinding pbLoading, @NonNull View vBottomBackground,
      @NonNull ViewGuidelineForEventTriggerBinding vGuideline) {
    this.root = rootView;
    this.ctvSkipTime = ctvSkipTime;
    this.cvTvcVideo = cvTvcVideo;
    this.ivBackground = ivBackground;
    this.llButtonContainer = llButtonContainer;
    this.pbLoading = pbLoading;
    this.vBottomBackground = vBottomBackground;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and the view is added manually only when attachToParent is
    // true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.event_welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventWelcomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set before every lookup, so a break leaves it holding the id of the first child not
    // found.
    missingId: {
      id = R.id.ctv_skip_time;
      // The generic lookup result is assigned to the declared type, so a view with this id but a
      // different class throws ClassCastException here rather than returning null.
      CountdownTextView ctvSkipTime = ViewBindings.findChildViewById(rootView, id);
      if (ctvSkipTime == null) {
        break missingId;
      }

      id = R.id.cv_tvc_video;
      ICardView cvTvcVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvTvcVideo == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The included view is wrapped immediately after it is found, so an exception from this
      // nested bind stops the lookups that follow.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.v_bottom_background;
      View vBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBackground == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      ViewGuidelineForEventTriggerBinding binding_vGuideline = ViewGuidelineForEventTriggerBinding.bind(vGuideline);

      // Casts the root to ConstraintLayout; a layout with another root type fails with
      // ClassCastException.
      return new EventWelcomeFragmentBinding((ConstraintLayout) rootView, ctvSkipTime, cvTvcVideo,
          ivBackground, llButtonContainer, binding_pbLoading, vBottomBackground, binding_vGuideline);
    }
    // Example: if cv_tvc_video is absent, the first lookup passes, id becomes R.id.cv_tvc_video,
    // and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
