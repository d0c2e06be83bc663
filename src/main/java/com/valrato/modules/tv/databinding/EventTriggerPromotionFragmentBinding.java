/*
 * Gives typed access to the views of the event_trigger_promotion_fragment layout: a RelativeLayout
 * root with an IHorizontalGridView and one nested binding. inflate inflates the layout and passes
 * its root to bind, which looks up both required children by id and builds the instance through
 * the constructor. A missing child makes bind throw a NullPointerException naming the first id not
 * found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class EventTriggerPromotionFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final IHorizontalGridView hgvImageGuide;

  /**
   * A nested binding built by ViewGuidelineForEventTriggerBinding.bind from the child with id
   * v_guideline.
   */
  @NonNull
  public final ViewGuidelineForEventTriggerBinding vGuideline;

  public EventTriggerPromotionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull IHorizontalGridView hgvImageGuide,
      @NonNull ViewGuidelineForEventTriggerBinding vGuideline) {
    this.root = rootView;
    this.hgvImageGuide = hgvImageGuide;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventTriggerPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTriggerPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.event_trigger_promotion_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTriggerPromotionFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.hgv_image_guide;
      // The assignment casts the found view, so a non-IHorizontalGridView under this id throws
      // ClassCastException.
      IHorizontalGridView hgvImageGuide = ViewBindings.findChildViewById(rootView, id);
      if (hgvImageGuide == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      // Only reached after the null check, so the nested bind never receives null.
      ViewGuidelineForEventTriggerBinding binding_vGuideline = ViewGuidelineForEventTriggerBinding.bind(vGuideline);

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new EventTriggerPromotionFragmentBinding((RelativeLayout) rootView, hgvImageGuide,
          binding_vGuideline);
    }
    // If hgv_image_guide is present but v_guideline is not, id is R.id.v_guideline here and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
