/*
 * Binds a menu item layout whose root is itself an AppCompatButton, so root and btMenu hold the
 * same object. bind checks for null and casts without looking up any children. A root of another
 * type therefore fails with ClassCastException rather than a missing-id error.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class GamePlayOrShareWelcomeMenuItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton root;

  @NonNull
  public final AppCompatButton btMenu;

  public GamePlayOrShareWelcomeMenuItemBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton btMenu) {
    this.root = rootView;
    this.btMenu = btMenu;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return root;
  }

  @NonNull
  public static GamePlayOrShareWelcomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePlayOrShareWelcomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the button itself. It is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.game_play_or_share_welcome_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePlayOrShareWelcomeMenuItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root view, not a child found by id; both fields name one object.
    AppCompatButton btMenu = (AppCompatButton) rootView;

    return new GamePlayOrShareWelcomeMenuItemBinding((AppCompatButton) rootView, btMenu);
  }
}
