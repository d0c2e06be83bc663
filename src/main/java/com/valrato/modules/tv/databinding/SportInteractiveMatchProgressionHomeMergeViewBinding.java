/*
 * Binds the home-side match progression layout that is merged into an existing container, exposing
 * a header row, a spacer, a player state icon, the player's name, description and sub texts, and a
 * time label as typed fields. inflate pours the layout's children into the caller's parent and
 * binds that parent, which therefore serves as the root. bind finds the seven required views by id
 * one after another and throws, naming the id, as soon as one is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveMatchProgressionHomeMergeViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent the caller supplied, since merged content adds children to it
   * rather than bringing its own root view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout ctlHeader;

  @NonNull
  public final ImageView ivPlayerState;

  @NonNull
  public final Space sHeader;

  @NonNull
  public final TextView tvPlayerDes;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerSub;

  @NonNull
  public final TextView tvTime;

  public SportInteractiveMatchProgressionHomeMergeViewBinding(@NonNull View rootView,
      @NonNull LinearLayout ctlHeader, @NonNull ImageView ivPlayerState, @NonNull Space sHeader,
      @NonNull TextView tvPlayerDes, @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerSub,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ctlHeader = ctlHeader;
    this.ivPlayerState = ivPlayerState;
    this.sHeader = sHeader;
    this.tvPlayerDes = tvPlayerDes;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerSub = tvPlayerSub;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveMatchProgressionHomeMergeViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no container of its own, so inflation needs a real parent; a null one is
    // rejected at run time despite the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sport_interactive_match_progression_home_merge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SportInteractiveMatchProgressionHomeMergeViewBinding bind(@NonNull View rootView) {

    // Updated before every lookup so that, after a break, the code below knows which view was not
    // found.
    int id;
    missingId: {
      id = R.id.ctl_header;
      LinearLayout ctlHeader = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.iv_player_state;
      ImageView ivPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerState == null) {
        break missingId;
      }

      id = R.id.s_header;
      Space sHeader = ViewBindings.findChildViewById(rootView, id);
      if (sHeader == null) {
        break missingId;
      }

      id = R.id.tv_player_des;
      TextView tvPlayerDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDes == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_player_sub;
      TextView tvPlayerSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSub == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new SportInteractiveMatchProgressionHomeMergeViewBinding(rootView, ctlHeader,
          ivPlayerState, sHeader, tvPlayerDes, tvPlayerName, tvPlayerSub, tvTime);
    }
    // Only reached when a lookup breaks out. For example, if tv_player_sub is missing, the first
    // five views resolve, id holds tv_player_sub, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
