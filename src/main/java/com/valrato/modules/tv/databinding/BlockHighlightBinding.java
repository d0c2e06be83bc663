/*
 * Wraps the view tree inflated from R.layout.block__highlight, whose root is a ConstraintLayout,
 * and keeps a final typed reference to each child view the code reads, so callers avoid repeated
 * lookups. Either inflate overload creates the tree and hands it to bind. bind can also be called
 * directly on a tree inflated elsewhere; it finds every child by ID in a fixed order and builds
 * the binding only when all are present. Fields are set once in the constructor and never change,
 * so one instance stays tied to one inflated tree.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class BlockHighlightBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the object getRoot returns; bind casts the root to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barTopTitle;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final IHorizontalGridView hgvHighlight;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ContentLinearLayout llContent;

  @NonNull
  public final ContentLinearLayout llImageAchievement;

  @NonNull
  public final ContentLinearLayout llRating;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This field and the vt* fields below hold ViewStub placeholders, not their content. A ViewStub
   * removes itself from its parent once inflated, while the field keeps pointing at the stub, so
   * callers must keep the view returned by inflate() instead of reading it from here.
   */
  @NonNull
  public final ViewStub vsLiveTvBanner;

  @NonNull
  public final ViewStub vtLogoOverlay;

  @NonNull
  public final ViewStub vtShowIp;

  @NonNull
  public final ViewStub vtShowMatrixIp;

  @NonNull
  public final ViewStub vtStatusPlayer;

  @NonNull
  public final ViewStub vtTheme;

  /**
   * Stores the views as given without checking them; bind is the path that proves each one was
   * found before calling this.
   */
  public BlockHighlightBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barTopTitle,
      @NonNull FrameLayout flPlayerContainer, @NonNull IHorizontalGridView hgvHighlight,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBanner, @NonNull ImageView ivTitle,
      @NonNull ContentLinearLayout llContent, @NonNull ContentLinearLayout llImageAchievement,
      @NonNull ContentLinearLayout llRating, @NonNull Space spaceBottom, @NonNull TextView tvDes,
      @NonNull TextView tvHeader, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewStub vsLiveTvBanner, @NonNull ViewStub vtLogoOverlay, @NonNull ViewStub vtShowIp,
      @NonNull ViewStub vtShowMatrixIp, @NonNull ViewStub vtStatusPlayer,
      @NonNull ViewStub vtTheme) {
    this.rootView = rootView;
    this.barTopTitle = barTopTitle;
    this.flPlayerContainer = flPlayerContainer;
    this.hgvHighlight = hgvHighlight;
    this.ivBackground = ivBackground;
    this.ivBanner = ivBanner;
    this.ivTitle = ivTitle;
    this.llContent = llContent;
    this.llImageAchievement = llImageAchievement;
    this.llRating = llRating;
    this.spaceBottom = spaceBottom;
    this.tvDes = tvDes;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.vsLiveTvBanner = vsLiveTvBanner;
    this.vtLogoOverlay = vtLogoOverlay;
    this.vtShowIp = vtShowIp;
    this.vtShowMatrixIp = vtShowMatrixIp;
    this.vtStatusPlayer = vtStatusPlayer;
    this.vtTheme = vtTheme;
  }

  /**
   * Overrides ViewBinding with the narrower ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left unattached and gets no LayoutParams from a container; the
   * caller adds it where needed.
   */
  @NonNull
  public static BlockHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent is passed only so
    // LayoutInflater can build the root's LayoutParams for it. Attaching through inflate would
    // return the parent instead, so bind would not receive this layout's own root.
    View root = inflater.inflate(R.layout.block__highlight, parent, false);
    // attachToParent=true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree; it must contain every required ID, and its root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static BlockHighlightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // id always holds the lookup in progress, so a break leaves it on the first ID not found. If
    // iv_banner is absent after four views were found, the block stops there and the later views
    // are never looked up.
    missingId: {
      id = R.id.bar_top_title;
      // findChildViewById returns null when no descendant has this ID, and that null triggers the
      // break. A view with the ID but a different class instead fails this assignment with
      // ClassCastException.
      Barrier barTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTopTitle == null) {
        break missingId;
      }

      id = R.id.fl_player_container;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.hgv_highlight;
      IHorizontalGridView hgvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (hgvHighlight == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ContentLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_image_achievement;
      ContentLinearLayout llImageAchievement = ViewBindings.findChildViewById(rootView, id);
      if (llImageAchievement == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      ContentLinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Binding a tree in which one of these stubs was already inflated fails at that stub,
      // because the stub has left the tree, unless a view carrying the same ID replaced it.
      id = R.id.vs_live_tv_banner;
      ViewStub vsLiveTvBanner = ViewBindings.findChildViewById(rootView, id);
      if (vsLiveTvBanner == null) {
        break missingId;
      }

      id = R.id.vt_logo_overlay;
      ViewStub vtLogoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vtLogoOverlay == null) {
        break missingId;
      }

      id = R.id.vt_show_ip;
      ViewStub vtShowIp = ViewBindings.findChildViewById(rootView, id);
      if (vtShowIp == null) {
        break missingId;
      }

      id = R.id.vt_show_matrix_ip;
      ViewStub vtShowMatrixIp = ViewBindings.findChildViewById(rootView, id);
      if (vtShowMatrixIp == null) {
        break missingId;
      }

      id = R.id.vt_status_player;
      ViewStub vtStatusPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vtStatusPlayer == null) {
        break missingId;
      }

      id = R.id.vt_theme;
      ViewStub vtTheme = ViewBindings.findChildViewById(rootView, id);
      if (vtTheme == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast is where the root type is checked.
      return new BlockHighlightBinding((ConstraintLayout) rootView, barTopTitle, flPlayerContainer,
          hgvHighlight, ivBackground, ivBanner, ivTitle, llContent, llImageAchievement, llRating,
          spaceBottom, tvDes, tvHeader, tvTitle, vsLiveTvBanner, vtLogoOverlay, vtShowIp,
          vtShowMatrixIp, vtStatusPlayer, vtTheme);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view is reported as NullPointerException; nothing here catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
