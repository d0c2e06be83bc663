/*
 * Binds a result item: a GameProgressBar plus option and value text views under a ConstraintLayout
 * root. The inflate methods create the item and call bind. bind resolves pb_result, tv_option and
 * tv_value in that order; the first one absent ends binding with a NullPointerException naming it,
 * so a returned binding always has all three fields.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.GameProgressBar;

public final class GamePlayOrShareContinueOrShareResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as GameProgressBar, so a view with this id but a different class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final GameProgressBar pbResult;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvValue;

  public GamePlayOrShareContinueOrShareResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameProgressBar pbResult, @NonNull TextView tvOption, @NonNull TextView tvValue) {
    this.root = rootView;
    this.pbResult = pbResult;
    this.tvOption = tvOption;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareResultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the manual add below runs only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.game_play_or_share_continue_or_share_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareResultItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The id is recorded before each lookup, so a break keeps the id of the view not found.
    missingId: {
      id = R.id.pb_result;
      GameProgressBar pbResult = ViewBindings.findChildViewById(rootView, id);
      if (pbResult == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout.
      return new GamePlayOrShareContinueOrShareResultItemBinding((ConstraintLayout) rootView,
          pbResult, tvOption, tvValue);
    }
    // Example: if tv_value is absent, the first two lookups pass, id is R.id.tv_value, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
