/*
 * Collects two buttons, a ConstraintLayout, a card view and a background image from a LinearLayout
 * layout into one holder with final fields. Callers either inflate the layout, which then runs
 * bind on the new root, or call bind on an existing view. bind checks all five children in turn
 * and builds the holder only when every one is present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class BlockEventTriggerBinding implements ViewBinding {
  /**
   * The same view passed to bind as rootView, typed as LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btControl;

  @NonNull
  public final Button btSkip;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ICardView cvContainer;

  @NonNull
  public final ImageView ivBackground;

  public BlockEventTriggerBinding(@NonNull LinearLayout rootView, @NonNull Button btControl,
      @NonNull Button btSkip, @NonNull ConstraintLayout clContainer,
      @NonNull ICardView cvContainer, @NonNull ImageView ivBackground) {
    this.root = rootView;
    this.btControl = btControl;
    this.btSkip = btSkip;
    this.clContainer = clContainer;
    this.cvContainer = cvContainer;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockEventTriggerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports which view is missing.
    int id;
    // On each null, the labeled break skips the constructor. id then holds the id that failed. For
    // example, if bt_control and bt_skip are found but cl_container is not, the error names
    // cl_container and the later ids are never checked.
    missingId: {
      id = R.id.bt_control;
      Button btControl = ViewBindings.findChildViewById(rootView, id);
      if (btControl == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      Button btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cv_container;
      ICardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new BlockEventTriggerBinding((LinearLayout) rootView, btControl, btSkip, clContainer,
          cvContainer, ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlockEventTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockEventTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is added to parent afterwards
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.block__event_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
