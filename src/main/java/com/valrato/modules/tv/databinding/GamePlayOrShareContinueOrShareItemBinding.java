/*
 * Binds an option item made of a text view and a plain view under a ConstraintLayout root. inflate
 * creates the item and passes it to bind. bind finds tv_option and then v_option, throwing on the
 * first one absent, and returns them as final fields.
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

public final class GamePlayOrShareContinueOrShareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvOption;

  /**
   * Plain View, so only the presence of v_option is checked.
   */
  @NonNull
  public final View vOption;

  public GamePlayOrShareContinueOrShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOption, @NonNull View vOption) {
    this.root = rootView;
    this.tvOption = tvOption;
    this.vOption = vOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached and added by hand when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.game_play_or_share_continue_or_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareContinueOrShareItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup first records its id, so the code after the block can name exactly the child
    // that was absent.
    missingId: {
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.v_option;
      View vOption = ViewBindings.findChildViewById(rootView, id);
      if (vOption == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root class throws ClassCastException.
      return new GamePlayOrShareContinueOrShareItemBinding((ConstraintLayout) rootView, tvOption,
          vOption);
    }
    // Example: if v_option is absent, tv_option passes, and the message ends with the resource
    // name of v_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
