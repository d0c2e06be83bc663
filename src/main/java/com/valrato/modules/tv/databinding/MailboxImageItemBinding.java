/*
 * Wraps the views of the mailbox_image_item layout so callers reach its card, poster image and
 * three text views as typed fields instead of repeated lookups. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an existing root to bind. Both paths end in bind,
 * which resolves each child id in turn and fails on the first one missing. The root must be a
 * RelativeLayout, and it is also exposed as rlMailboxContainer.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class MailboxImageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout clContainer;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Same object as root: bind casts the root view for this field rather than finding a child.
   */
  @NonNull
  public final RelativeLayout rlMailboxContainer;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public MailboxImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clContainer, @NonNull ICardView cvThumb,
      @NonNull ImageView ivPoster, @NonNull RelativeLayout rlMailboxContainer,
      @NonNull TextView tvDes, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.clContainer = clContainer;
    this.cvThumb = cvThumb;
    this.ivPoster = ivPoster;
    this.rlMailboxContainer = rlMailboxContainer;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MailboxImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailboxImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Adding happens below only when asked, and a true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.mailbox_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailboxImageItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_container;
      RelativeLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // There is no lookup here, so id is not reassigned. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout rlMailboxContainer = (RelativeLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MailboxImageItemBinding((RelativeLayout) rootView, clContainer, cvThumb, ivPoster,
          rlMailboxContainer, tvDes, tvTime, tvTitle);
    }
    // id still holds the last value assigned, so if cv_thumb is absent the message gives the
    // qualified resource name ending in id/cv_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
