/*
 * Gives typed access to the views of the event_trigger_introduce_fragment layout: a RelativeLayout
 * root with an IHorizontalGridView and two nested bindings. inflate inflates the layout and passes
 * its root to bind, which finds the three required children by id in order and builds the instance
 * through the constructor. If any is missing, bind throws a NullPointerException naming the first
 * missing id.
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

public final class EventTriggerIntroduceFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final IHorizontalGridView hgvImageGuide;

  /**
   * A nested binding made by ViewLoadingBinding.bind from the child with id pb_loading.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  /**
   * A nested binding made from the child with id v_guideline.
   */
  @NonNull
  public final ViewGuidelineForEventTriggerBinding vGuideline;

  public EventTriggerIntroduceFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull IHorizontalGridView hgvImageGuide, @NonNull ViewLoadingBinding pbLoading,
      @NonNull ViewGuidelineForEventTriggerBinding vGuideline) {
    this.root = rootView;
    this.hgvImageGuide = hgvImageGuide;
    this.pbLoading = pbLoading;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventTriggerIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTriggerIntroduceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned for bind; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.event_trigger_introduce_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTriggerIntroduceFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.hgv_image_guide;
      // The found view is cast to IHorizontalGridView by the assignment, so a different view type
      // under this id throws ClassCastException.
      IHorizontalGridView hgvImageGuide = ViewBindings.findChildViewById(rootView, id);
      if (hgvImageGuide == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }
      // For example, if hgv_image_guide and pb_loading exist but v_guideline does not, the break
      // above leaves id at R.id.v_guideline and the message names it.
      ViewGuidelineForEventTriggerBinding binding_vGuideline = ViewGuidelineForEventTriggerBinding.bind(vGuideline);

      // The root must be a RelativeLayout; any other type throws ClassCastException.
      return new EventTriggerIntroduceFragmentBinding((RelativeLayout) rootView, hgvImageGuide,
          binding_pbLoading, binding_vGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
