/*
 * Binds the menu_item_box_icon layout, whose root is itself an ImageButton, so there are no child
 * lookups. inflate creates the view and passes it to bind, which rejects null and casts the root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrato.modules.tv.R;

public final class MenuItemBoxIconBinding implements ViewBinding {
  @NonNull
  public final ImageButton root;

  public MenuItemBoxIconBinding(@NonNull ImageButton rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return root;
  }

  @NonNull
  public static MenuItemBoxIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBoxIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent happens only after inflation and only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_box_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBoxIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageButton.
    return new MenuItemBoxIconBinding((ImageButton) rootView);
  }
}
