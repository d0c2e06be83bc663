/*
 * Gives typed access to the views of the event_trigger_interact_fragment layout: a
 * ConstraintLayout root holding a button, a guideline, two images, three text views and two nested
 * bindings. The inflate overloads inflate the layout and pass its root to bind, which finds each
 * required child by id, in alphabetical id order, and passes them all to the constructor. If any
 * child is absent, bind stops at the first one and throws a NullPointerException with that id's
 * resource name. The fields are final and set only by the constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class EventTriggerInteractFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btControl;

  /**
   * A Guideline child; it is looked up and required like the visible views even though it only
   * serves as a layout reference inside the ConstraintLayout.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivThumb;

  /**
   * A nested binding built by ViewLoadingBinding.bind from the child with id pb_loading, not the
   * child view.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding built from the child with id v_guideline.
   */
  @NonNull
  public final ViewGuidelineForEventTriggerBinding vGuideline;

  public EventTriggerInteractFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btControl, @NonNull Guideline glTop, @NonNull ImageView ivBackground,
      @NonNull ImageView ivThumb, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvDescription, @NonNull TextView tvHeadTitle, @NonNull TextView tvTitle,
      @NonNull ViewGuidelineForEventTriggerBinding vGuideline) {
    this.root = rootView;
    this.btControl = btControl;
    this.glTop = glTop;
    this.ivBackground = ivBackground;
    this.ivThumb = ivThumb;
    this.pbLoading = pbLoading;
    this.tvDescription = tvDescription;
    this.tvHeadTitle = tvHeadTitle;
    this.tvTitle = tvTitle;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventTriggerInteractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTriggerInteractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.event_trigger_interact_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTriggerInteractFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.bt_control;
      // The search covers rootView's descendants; a child with this id of another type throws
      // ClassCastException at this assignment instead of breaking out.
      Button btControl = ViewBindings.findChildViewById(rootView, id);
      if (btControl == null) {
        break missingId;
      }

      id = R.id.gl_top;
      // Same rule for the Guideline: a view with id gl_top that is not a Guideline throws
      // ClassCastException.
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        // E.g. with bt_control, gl_top and iv_background present but iv_thumb absent, id equals
        // R.id.iv_thumb when the block is left, so the message names iv_thumb.
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets a null view.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new EventTriggerInteractFragmentBinding((ConstraintLayout) rootView, btControl, glTop,
          ivBackground, ivThumb, binding_pbLoading, tvDescription, tvHeadTitle, tvTitle,
          binding_vGuideline);
    }
    // getResourceName yields the full package:type/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
