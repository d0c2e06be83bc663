/*
 * Binds the welcome screen layout: a ConstraintLayout root holding a background image, a loading
 * indicator and a vertical grid menu. inflate produces the view and passes it to bind. bind looks
 * up each child by id in a fixed order and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException. The loading child is wrapped in its own
 * ViewLoadingBinding rather than kept as a plain view.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class GamePlayOrShareWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Nested binding for the loading indicator, built by ViewLoadingBinding.bind on the child found
   * under pb_loading.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final IVerticalGridView vgvMenu;

  public GamePlayOrShareWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ViewLoadingBinding pbLoading,
      @NonNull IVerticalGridView vgvMenu) {
    this.root = rootView;
    this.ivBackground = ivBackground;
    this.pbLoading = pbLoading;
    this.vgvMenu = vgvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false returns the ConstraintLayout itself, which bind needs as its
    // root. Attaching happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.game_play_or_share_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path. On that jump, id
    // still holds the id that was not found; for example, a missing vgv_menu leaves id at
    // R.id.vgv_menu.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The child is bound only after the null check above, so ViewLoadingBinding.bind never
      // receives null here.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.vgv_menu;
      IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenu == null) {
        break missingId;
      }

      return new GamePlayOrShareWelcomeBinding((ConstraintLayout) rootView, ivBackground,
          binding_pbLoading, vgvMenu);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
