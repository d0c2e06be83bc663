/*
 * Holds typed references to the views of the setting_menu_view_group layout, which is inflated
 * directly into a caller-supplied parent that then serves as the root. bind looks up seven child
 * views by ID in a fixed order. The loading indicator is found as a plain view and wrapped in its
 * own ViewLoadingBinding, so callers reach its parts through that nested holder. A missing ID
 * stops binding and throws with that ID's resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class SettingMenuViewGroupBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final Guideline glCenter;

  /**
   * A nested binding built from the view found under pb_loading, not a view itself.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvTitleMenu;

  @NonNull
  public final TextView tvTitlePreview;

  @NonNull
  public final View vForegroundPreview;

  @NonNull
  public final IVerticalGridView vgvMenu;

  @NonNull
  public final IVerticalGridView vgvPreview;

  public SettingMenuViewGroupBinding(@NonNull View rootView, @NonNull Guideline glCenter,
      @NonNull ViewLoadingBinding pbLoading, @NonNull TextView tvTitleMenu,
      @NonNull TextView tvTitlePreview, @NonNull View vForegroundPreview,
      @NonNull IVerticalGridView vgvMenu, @NonNull IVerticalGridView vgvPreview) {
    this.root = rootView;
    this.glCenter = glCenter;
    this.pbLoading = pbLoading;
    this.tvTitleMenu = tvTitleMenu;
    this.tvTitlePreview = tvTitlePreview;
    this.vForegroundPreview = vForegroundPreview;
    this.vgvMenu = vgvMenu;
    this.vgvPreview = vgvPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingMenuViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent doubles as the binding's root, so it cannot be null; the check fails before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind then searches all of parent's descendants, not
    // only the ones just added.
    inflater.inflate(R.layout.setting_menu_view_group, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingMenuViewGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves this block with id still set to the ID that was not found.
    missingId: {
      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Looked up as a plain View because only the nested binding below needs a more specific
      // type.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Runs only once the pb_loading view was found; an exception from ViewLoadingBinding.bind
      // propagates as is rather than through the missing-ID message below.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_title_menu;
      TextView tvTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMenu == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      TextView tvTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      id = R.id.v_foreground_preview;
      View vForegroundPreview = ViewBindings.findChildViewById(rootView, id);
      if (vForegroundPreview == null) {
        break missingId;
      }

      id = R.id.vgv_menu;
      IVerticalGridView vgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenu == null) {
        break missingId;
      }

      id = R.id.vgv_preview;
      IVerticalGridView vgvPreview = ViewBindings.findChildViewById(rootView, id);
      if (vgvPreview == null) {
        break missingId;
      }

      // The nested loading binding is stored in place of the raw view.
      return new SettingMenuViewGroupBinding(rootView, glCenter, binding_pbLoading, tvTitleMenu,
          tvTitlePreview, vForegroundPreview, vgvMenu, vgvPreview);
    }
    // Example: if vgv_menu is absent, the five lookups before it succeed, id holds R.id.vgv_menu,
    // and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
