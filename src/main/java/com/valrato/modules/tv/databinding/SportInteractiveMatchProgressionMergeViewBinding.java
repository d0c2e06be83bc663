/*
 * Binds the two-player match progression layout that is merged into a caller's container, exposing
 * for each player a state icon plus name, name-sub and sub texts, and a shared time label. inflate
 * adds the layout's children to the given parent and then binds that parent, so the parent is the
 * root. bind searches for the nine required views by id in a fixed order and, on the first absent
 * one, throws with its resource name instead of returning a partial binding.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class SportInteractiveMatchProgressionMergeViewBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's container, because the merged layout adds its
   * children there and has no root of its own.
   */
  @NonNull
  public final View rootView;

  /**
   * The first player's state icon, paired with the three player-one texts below; the player-two
   * fields follow the same pattern.
   */
  @NonNull
  public final ImageView ivPlayerOneState;

  @NonNull
  public final ImageView ivPlayerTwoState;

  @NonNull
  public final TextView tvPlayerOneName;

  @NonNull
  public final TextView tvPlayerOneNameSub;

  @NonNull
  public final TextView tvPlayerOneSub;

  @NonNull
  public final TextView tvPlayerTwoName;

  @NonNull
  public final TextView tvPlayerTwoNameSub;

  @NonNull
  public final TextView tvPlayerTwoSub;

  @NonNull
  public final TextView tvTime;

  public SportInteractiveMatchProgressionMergeViewBinding(@NonNull View rootView,
      @NonNull ImageView ivPlayerOneState, @NonNull ImageView ivPlayerTwoState,
      @NonNull TextView tvPlayerOneName, @NonNull TextView tvPlayerOneNameSub,
      @NonNull TextView tvPlayerOneSub, @NonNull TextView tvPlayerTwoName,
      @NonNull TextView tvPlayerTwoNameSub, @NonNull TextView tvPlayerTwoSub,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlayerOneState = ivPlayerOneState;
    this.ivPlayerTwoState = ivPlayerTwoState;
    this.tvPlayerOneName = tvPlayerOneName;
    this.tvPlayerOneNameSub = tvPlayerOneNameSub;
    this.tvPlayerOneSub = tvPlayerOneSub;
    this.tvPlayerTwoName = tvPlayerTwoName;
    this.tvPlayerTwoNameSub = tvPlayerTwoNameSub;
    this.tvPlayerTwoSub = tvPlayerTwoSub;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SportInteractiveMatchProgressionMergeViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejected at run time even though annotated non-null, because merge content can only be
    // inflated into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null root attaches the merged children to it; the parent is then bound
    // as the root, so any previous children of that parent remain alongside them.
    inflater.inflate(R.layout.sport_interactive_match_progression_merge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SportInteractiveMatchProgressionMergeViewBinding bind(@NonNull View rootView) {

    // Set before each of the nine lookups, so a break leaves it holding the id that was missing.
    int id;
    // All nine views must be present; no field is optional, so a single absent id aborts the whole
    // binding.
    missingId: {
      id = R.id.iv_player_one_state;
      ImageView ivPlayerOneState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerOneState == null) {
        break missingId;
      }

      id = R.id.iv_player_two_state;
      ImageView ivPlayerTwoState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTwoState == null) {
        break missingId;
      }

      id = R.id.tv_player_one_name;
      TextView tvPlayerOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOneName == null) {
        break missingId;
      }

      id = R.id.tv_player_one_name_sub;
      TextView tvPlayerOneNameSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOneNameSub == null) {
        break missingId;
      }

      id = R.id.tv_player_one_sub;
      TextView tvPlayerOneSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOneSub == null) {
        break missingId;
      }

      id = R.id.tv_player_two_name;
      TextView tvPlayerTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTwoName == null) {
        break missingId;
      }

      id = R.id.tv_player_two_name_sub;
      TextView tvPlayerTwoNameSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTwoNameSub == null) {
        break missingId;
      }

      id = R.id.tv_player_two_sub;
      TextView tvPlayerTwoSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTwoSub == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new SportInteractiveMatchProgressionMergeViewBinding(rootView, ivPlayerOneState,
          ivPlayerTwoState, tvPlayerOneName, tvPlayerOneNameSub, tvPlayerOneSub, tvPlayerTwoName,
          tvPlayerTwoNameSub, tvPlayerTwoSub, tvTime);
    }
    // Reached only on a break. For example, if tv_player_two_name_sub is missing, the first six
    // lookups succeed, the seventh breaks, and the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
