/*
 * Binds the player_view_process_notification layout, whose root is a LinearLayout holding a
 * TextView and an ImageView, to typed fields. Callers either use an inflate overload, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up each child
 * by id and builds the object only when both are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root and lnProcessNotification refer to
 * the same LinearLayout.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;

public final class PlayerViewProcessNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnProcessNotification;

  @NonNull
  public final TextView playerTvProcessNotificationContent;

  @NonNull
  public final ImageView playerTvProcessNotificationIcon;

  private PlayerViewProcessNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnProcessNotification,
      @NonNull TextView playerTvProcessNotificationContent,
      @NonNull ImageView playerTvProcessNotificationIcon) {
    this.rootView = rootView;
    this.lnProcessNotification = lnProcessNotification;
    this.playerTvProcessNotificationContent = playerTvProcessNotificationContent;
    this.playerTvProcessNotificationIcon = playerTvProcessNotificationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewProcessNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewProcessNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the result is the layout's own root, while parent
    // still supplies layout params. Attaching is done separately below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.player_view_process_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewProcessNotificationBinding bind(@NonNull View rootView) {
    // The root itself is the bound LinearLayout, so a root of any other type fails here with
    // ClassCastException.
    LinearLayout lnProcessNotification = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still set to the id just tried. For example, if the
    // content view is present but the icon is absent, id holds the icon id and the message below
    // names it.
    missingId: {
      id = R.id.player_tv_process_notification_content;
      TextView playerTvProcessNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (playerTvProcessNotificationContent == null) {
        break missingId;
      }

      id = R.id.player_tv_process_notification_icon;
      ImageView playerTvProcessNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerTvProcessNotificationIcon == null) {
        break missingId;
      }

      return new PlayerViewProcessNotificationBinding((LinearLayout) rootView,
          lnProcessNotification, playerTvProcessNotificationContent, playerTvProcessNotificationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
