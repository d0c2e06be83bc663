/*
 * Binds the event finish fragment layout, a ConstraintLayout root with an IHorizontalGridView and
 * a background ImageView. bind resolves the two children by ID in order and throws, naming the
 * first missing one. The inflate overloads inflate unattached, attach on request and then call
 * bind.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class EventFinishFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IHorizontalGridView hvNextEvent;

  @NonNull
  public final ImageView ivBackground;

  public EventFinishFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IHorizontalGridView hvNextEvent, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.hvNextEvent = hvNextEvent;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent. A non-null parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.event_finish_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFinishFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's ID, which the code after the
    // block turns into the error message. hv_next_event is checked before iv_background, so if
    // both are absent only hv_next_event is reported.
    missingId: {
      id = R.id.hv_next_event;
      IHorizontalGridView hvNextEvent = ViewBindings.findChildViewById(rootView, id);
      if (hvNextEvent == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new EventFinishFragmentBinding((ConstraintLayout) rootView, hvNextEvent, ivBackground);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
