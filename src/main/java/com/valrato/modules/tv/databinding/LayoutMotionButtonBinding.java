/*
 * Binds the motion-button layout: a MotionLayout root holding a content ConstraintLayout, a
 * key-down image, and title and subtitle text views. inflate builds the view detached, attaches it
 * only on request, then passes it to bind. bind resolves each child by id in a fixed order and
 * fails with the first id it cannot find. The root also serves as clBottomRegion, so root and
 * clBottomRegion reference the same MotionLayout.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class LayoutMotionButtonBinding implements ViewBinding {
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final MotionLayout clBottomRegion;

  @NonNull
  public final ConstraintLayout clBottomRegionContent;

  @NonNull
  public final AppCompatImageView imageViewKeyDown;

  @NonNull
  public final TextView textViewBottomRegionContentSubtitle;

  @NonNull
  public final TextView textViewBottomRegionContentTitle;

  public LayoutMotionButtonBinding(@NonNull MotionLayout root, @NonNull MotionLayout clBottomRegion,
      @NonNull ConstraintLayout clBottomRegionContent, @NonNull AppCompatImageView imageViewKeyDown,
      @NonNull TextView textViewBottomRegionContentSubtitle,
      @NonNull TextView textViewBottomRegionContentTitle) {
    this.root = root;
    this.clBottomRegion = clBottomRegion;
    this.clBottomRegionContent = clBottomRegionContent;
    this.imageViewKeyDown = imageViewKeyDown;
    this.textViewBottomRegionContentSubtitle = textViewBottomRegionContentSubtitle;
    this.textViewBottomRegionContentTitle = textViewBottomRegionContentTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMotionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMotionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added, if at all, by the explicit addView
    // below. With attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.layout_motion_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMotionButtonBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the lookup; its id goes into the error.
    int id;
    missingId: {
      // This view is cast, not found by id, because the root itself plays the bottom-region role.
      // A root that is not a MotionLayout throws ClassCastException.
      MotionLayout clBottomRegion = (MotionLayout) rootView;

      id = R.id.cl_bottom_region_content;
      // findChildViewById searches below the root and returns null when no view has the id.
      ConstraintLayout clBottomRegionContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRegionContent == null) {
        break missingId;
      }

      id = R.id.image_view_key_down;
      AppCompatImageView imageViewKeyDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKeyDown == null) {
        break missingId;
      }

      id = R.id.text_view_bottom_region_content_subtitle;
      TextView textViewBottomRegionContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomRegionContentSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_bottom_region_content_title;
      TextView textViewBottomRegionContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomRegionContentTitle == null) {
        break missingId;
      }

      return new LayoutMotionButtonBinding((MotionLayout) rootView, clBottomRegion,
          clBottomRegionContent, imageViewKeyDown, textViewBottomRegionContentSubtitle,
          textViewBottomRegionContentTitle);
    }
    // Example: if image_view_key_down is absent, id still holds that id, so the message ends with
    // its resource name, of the form "<package>:id/image_view_key_down".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
