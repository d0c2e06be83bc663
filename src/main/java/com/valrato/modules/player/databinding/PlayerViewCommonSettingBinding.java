/*
 * Gives typed access to the common-settings panel: a RelativeLayout root holding a title and a
 * vertical grid. Each inflate variant creates the tree and delegates to bind, which first casts
 * the root and then looks up the title and the grid in turn. A missing child stops the lookup and
 * raises an exception naming that child's resource id. bind can also wrap a tree inflated
 * elsewhere, provided its root is a RelativeLayout.
 */
package com.valrato.modules.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class PlayerViewCommonSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCommonSetting;

  @NonNull
  public final TextView tvTitleCommonSetting;

  @NonNull
  public final IVerticalGridView vgvCommonSetting;

  private PlayerViewCommonSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommonSetting, @NonNull TextView tvTitleCommonSetting,
      @NonNull IVerticalGridView vgvCommonSetting) {
    this.rootView = rootView;
    this.rlCommonSetting = rlCommonSetting;
    this.tvTitleCommonSetting = tvTitleCommonSetting;
    this.vgvCommonSetting = vgvCommonSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the choice of attaching here: addView runs only
    // when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.player_view_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewCommonSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type throws ClassCastException, not
      // the missing-view exception.
      RelativeLayout rlCommonSetting = (RelativeLayout) rootView;

      // The order of lookups decides which id is reported. When both children are missing, the
      // break happens at tv_title_common_setting, so only that one is named.
      id = R.id.tv_title_common_setting;
      TextView tvTitleCommonSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommonSetting == null) {
        break missingId;
      }

      id = R.id.vgv_common_setting;
      IVerticalGridView vgvCommonSetting = ViewBindings.findChildViewById(rootView, id);
      if (vgvCommonSetting == null) {
        break missingId;
      }

      return new PlayerViewCommonSettingBinding((RelativeLayout) rootView, rlCommonSetting,
          tvTitleCommonSetting, vgvCommonSetting);
    }
    // The message joins the fixed prefix with the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
