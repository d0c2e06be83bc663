/*
 * Wraps the event_trigger_introduce_item layout, whose root is itself an ImageView. inflate
 * inflates it and bind wraps that root, so root and ivThumb are the same object and no child
 * lookup is needed.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class EventTriggerIntroduceItemBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  @NonNull
  public final ImageView ivThumb;

  public EventTriggerIntroduceItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivThumb) {
    this.root = rootView;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static EventTriggerIntroduceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTriggerIntroduceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ImageView itself is returned for bind; attaching, when
    // requested, is done by hand below with a non-null parent.
    View root = inflater.inflate(R.layout.event_trigger_introduce_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTriggerIntroduceItemBinding bind(@NonNull View rootView) {
    // This check runs before any cast, so a null view fails with the message rootView instead of a
    // later error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the thumbnail view; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView ivThumb = (ImageView) rootView;

    return new EventTriggerIntroduceItemBinding((ImageView) rootView, ivThumb);
  }
}
