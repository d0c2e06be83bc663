/*
 * Wraps a live-chat view hierarchy and holds direct references to its eight child views, so
 * callers reach them without doing their own lookups. inflate adds the livechat_view layout's
 * content straight into a caller-given parent, then calls bind on that parent, so the parent
 * itself becomes the root. bind checks the child ids in a fixed order. It either builds the
 * binding from all of them or throws, naming the first id it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class LivechatViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed in, not a view taken from
   * the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout clPin;

  @NonNull
  public final ICardView cvAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RecyclerView vgvMessage;

  public LivechatViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clPin,
      @NonNull ICardView cvAvatar, @NonNull ImageView ivAvatar, @NonNull ImageView ivPin,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvUserName, @NonNull RecyclerView vgvMessage) {
    this.rootView = rootView;
    this.clPin = clPin;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivPin = ivPin;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvUserName = tvUserName;
    this.vgvMessage = vgvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first miss. If both cv_avatar and iv_pin are
   * absent, the message names only cv_avatar, because id still holds that value when the break
   * leaves the block.
   */
  @NonNull
  public static LivechatViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_pin;
      ConstraintLayout clPin = ViewBindings.findChildViewById(rootView, id);
      if (clPin == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      ICardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vgv_message;
      RecyclerView vgvMessage = ViewBindings.findChildViewById(rootView, id);
      if (vgvMessage == null) {
        break missingId;
      }

      return new LivechatViewBinding(rootView, clPin, cvAvatar, ivAvatar, ivPin, llContent,
          tvContent, tvUserName, vgvMessage);
    }
    // Reached only through a break, so id is the id of the view that was not found; it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Needs a non-null parent, since the layout's views are added into it and it then serves as the
   * root passed to bind.
   */
  @NonNull
  public static LivechatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the following bind
    // finds the views among the parent's descendants.
    inflater.inflate(R.layout.livechat_view, parent);
    return LivechatViewBinding.bind(parent);
  }
}
