/*
 * Binds the next_event_item layout by holding its root LinearLayout and, found by ID, an
 * ICardView, an ImageView, a RelativeLayout, a title TextView and a ViewStub. The root is also
 * exposed a second time through the field named root. The inflate overloads inflate the layout,
 * optionally attach it, and call bind. bind searches the IDs in order and either fills every field
 * or throws for the first ID missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class NextEventItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * Holds the same object as rootView, because bind sets it by casting the root instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * Holds the stub as found during bind. The final field keeps pointing at the stub even after the
   * stub has been inflated.
   */
  @NonNull
  public final ViewStub vtRibbonOverlay;

  public NextEventItemBinding(@NonNull LinearLayout rootView, @NonNull ICardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout rlImage, @NonNull LinearLayout root,
      @NonNull TextView tvEventTitle, @NonNull ViewStub vtRibbonOverlay) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.rlImage = rlImage;
    this.root = root;
    this.tvEventTitle = tvEventTitle;
    this.vtRibbonOverlay = vtRibbonOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.next_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextEventItemBinding bind(@NonNull View rootView) {
    int id;
    // id records each ID before its search, so the break reports the first one missing. For
    // example, with cv_thumb and iv_thumb present but rl_image absent, the message names rl_image.
    missingId: {
      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      // No ID lookup happens for this field: it is the root itself, cast here. This cast throws
      // ClassCastException before tv_event_title is searched if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.vt_ribbon_overlay;
      ViewStub vtRibbonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vtRibbonOverlay == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, so both fields of the instance refer to
      // one view.
      return new NextEventItemBinding((LinearLayout) rootView, cvThumb, ivThumb, rlImage, root,
          tvEventTitle, vtRibbonOverlay);
    }
    // Turns the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
