/*
 * Binds the home menu navigation view, which has a content layout, a profile area, a background
 * view and a vertical grid for menu entries. Unlike a standalone layout, its inflate attaches the
 * layout's content straight into a caller-supplied parent. It then binds that parent, so the
 * parent becomes the binding's root. bind resolves eight children by id and constructs the object
 * only when all are found, otherwise throwing with the first missing id.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.v2.home.view.ProfileThumbView;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class V2HomeMenuNavViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever was passed to bind; after inflate it is the
   * caller's parent, not a view built by this class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ProfileThumbView ivProfileThumb;

  @NonNull
  public final LinearLayout llProfileText;

  @NonNull
  public final TextView tvProfileHint;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final View vBackground;

  @NonNull
  public final LinearLayout vProfile;

  @NonNull
  public final IVerticalGridView vgvMenuNav;

  public V2HomeMenuNavViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clContent,
      @NonNull ProfileThumbView ivProfileThumb, @NonNull LinearLayout llProfileText,
      @NonNull TextView tvProfileHint, @NonNull TextView tvProfileName, @NonNull View vBackground,
      @NonNull LinearLayout vProfile, @NonNull IVerticalGridView vgvMenuNav) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivProfileThumb = ivProfileThumb;
    this.llProfileText = llProfileText;
    this.tvProfileHint = tvProfileHint;
    this.tvProfileName = tvProfileName;
    this.vBackground = vBackground;
    this.vProfile = vProfile;
    this.vgvMenuNav = vgvMenuNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking variant exists, since the layout's content needs a container to live in
   * and that container is used as the root.
   */
  @NonNull
  public static V2HomeMenuNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a clear message, because a null parent would leave the inflated content
    // detached and bind(parent) would then fail less clearly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. The returned view is ignored because parent is what gets bound.
    inflater.inflate(R.layout.v2_home_menu_nav_view, parent);
    // findChildViewById searches parent's children in order and keeps the first match. A view with
    // the same id already inside parent could be bound instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static V2HomeMenuNavViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // Eight lookups, from cl_content to vgv_menu_nav. If v_profile and vgv_menu_nav are both
    // missing, six succeed first and v_profile is the one reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_profile_thumb;
      ProfileThumbView ivProfileThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileThumb == null) {
        break missingId;
      }

      id = R.id.ll_profile_text;
      LinearLayout llProfileText = ViewBindings.findChildViewById(rootView, id);
      if (llProfileText == null) {
        break missingId;
      }

      id = R.id.tv_profile_hint;
      TextView tvProfileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileHint == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.v_profile;
      LinearLayout vProfile = ViewBindings.findChildViewById(rootView, id);
      if (vProfile == null) {
        break missingId;
      }

      id = R.id.vgv_menu_nav;
      IVerticalGridView vgvMenuNav = ViewBindings.findChildViewById(rootView, id);
      if (vgvMenuNav == null) {
        break missingId;
      }

      // No cast is needed, since rootView is stored with its declared type View.
      return new V2HomeMenuNavViewBinding(rootView, clContent, ivProfileThumb, llProfileText,
          tvProfileHint, tvProfileName, vBackground, vProfile, vgvMenuNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
