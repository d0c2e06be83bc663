/*
 * Wraps the player_view_live_chat layout, whose root LinearLayout is also its only bound view.
 * bind makes no id lookups: rootView and llLivechat refer to the same object. inflate builds the
 * tree, attaches it if asked, and passes the root to bind.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.player.R;

public final class PlayerViewLiveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLivechat;

  private PlayerViewLiveChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLivechat) {
    this.rootView = rootView;
    this.llLivechat = llLivechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewLiveChatBinding bind(@NonNull View rootView) {
    // A null root fails right away, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout llLivechat = (LinearLayout) rootView;

    return new PlayerViewLiveChatBinding((LinearLayout) rootView, llLivechat);
  }

  @NonNull
  public static PlayerViewLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_view_live_chat, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
