/*
 * Holds typed references to the views of the setting_menu_view layout, which is inflated straight
 * into a caller-supplied parent rather than under a root of its own. inflate attaches the layout
 * to that parent and hands the parent to bind. bind looks up the twelve child views by ID in a
 * fixed order and builds the holder, whose fields are final once set. The first ID that cannot be
 * found stops binding with an exception that names it.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.setting.view.MenuSwitch;
import com.valrato.modules.ui.tv.ICardView;

public final class SettingMenuViewBinding implements ViewBinding {
  /**
   * The view the lookups ran against; when created through inflate this is the caller's parent,
   * not a view made from the layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final Barrier brIvIconBanner;

  @NonNull
  public final Barrier brStart;

  @NonNull
  public final ICardView cvBanner;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBoxSub;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOpenWindow;

  @NonNull
  public final MenuSwitch sEnableFeature;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vForeground;

  /**
   * Stores each reference as given without looking anything up; bind is what supplies views
   * actually found under rootView.
   */
  public SettingMenuViewBinding(@NonNull View rootView, @NonNull Barrier brIvIconBanner,
      @NonNull Barrier brStart, @NonNull ICardView cvBanner, @NonNull ImageView ivBanner,
      @NonNull ImageView ivBoxSub, @NonNull ImageView ivCheck, @NonNull ImageView ivIcon,
      @NonNull ImageView ivOpenWindow, @NonNull MenuSwitch sEnableFeature,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View vForeground) {
    this.root = rootView;
    this.brIvIconBanner = brIvIconBanner;
    this.brStart = brStart;
    this.cvBanner = cvBanner;
    this.ivBanner = ivBanner;
    this.ivBoxSub = ivBoxSub;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.ivOpenWindow = ivOpenWindow;
    this.sEnableFeature = sEnableFeature;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vForeground = vForeground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding's root and the search scope for bind, so a null parent fails
    // here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null;
    // its return value is not needed since bind works from parent.
    inflater.inflate(R.layout.setting_menu_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingMenuViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.br_iv_icon_banner;
      // findChildViewById searches rootView's descendants, so each view may sit at any depth below
      // the parent.
      Barrier brIvIconBanner = ViewBindings.findChildViewById(rootView, id);
      if (brIvIconBanner == null) {
        break missingId;
      }

      id = R.id.br_start;
      Barrier brStart = ViewBindings.findChildViewById(rootView, id);
      if (brStart == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      ICardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_box_sub;
      ImageView ivBoxSub = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxSub == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_window;
      ImageView ivOpenWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenWindow == null) {
        break missingId;
      }

      id = R.id.s_enable_feature;
      MenuSwitch sEnableFeature = ViewBindings.findChildViewById(rootView, id);
      if (sEnableFeature == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_foreground;
      View vForeground = ViewBindings.findChildViewById(rootView, id);
      if (vForeground == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new SettingMenuViewBinding(rootView, brIvIconBanner, brStart, cvBanner, ivBanner,
          ivBoxSub, ivCheck, ivIcon, ivOpenWindow, sEnableFeature, tvSubTitle, tvTitle,
          vForeground);
    }
    // Example: if iv_check is absent, the six lookups before it succeed, id still holds
    // R.id.iv_check, and the message ends with that ID's resource name as getResourceName returns
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
