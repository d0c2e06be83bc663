/*
 * Binds the block_item_vertical_coming layout, a RelativeLayout root with ten required children: a
 * notification button, title image and text, date text, a content container, the card and
 * thumbnail, a player container, a background view and one ViewStub. Both inflate overloads end in
 * bind. bind checks the ten IDs in order, recording each ID before its lookup. The first miss
 * leaves the labelled block, and the trailing code turns it into a NullPointerException naming
 * that ID. When all ten resolve, the binding holds them together with the root.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.view.contentlinearlayout.ContentLinearLayout;
import com.valrato.modules.ui.tv.ICardView;

public final class BlockItemVerticalComingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button comingBtNotification;

  @NonNull
  public final ImageView comingIvTitle;

  /**
   * Its class is taken as given; bind only requires that the view with this ID is a
   * ContentLinearLayout.
   */
  @NonNull
  public final ContentLinearLayout comingLlContent;

  @NonNull
  public final TextView comingTvDate;

  @NonNull
  public final TextView comingTvTitle;

  @NonNull
  public final ICardView cvThumb;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Typed as plain View, so any view class carrying the v_background ID satisfies the lookup.
   */
  @NonNull
  public final View vBackground;

  /**
   * After the stub is inflated it is no longer in the hierarchy, but this reference to the stub
   * itself remains.
   */
  @NonNull
  public final ViewStub vtRibbonOverlay;

  public BlockItemVerticalComingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button comingBtNotification, @NonNull ImageView comingIvTitle,
      @NonNull ContentLinearLayout comingLlContent, @NonNull TextView comingTvDate,
      @NonNull TextView comingTvTitle, @NonNull ICardView cvThumb,
      @NonNull FrameLayout flPlayerContainer, @NonNull ImageView ivThumb, @NonNull View vBackground,
      @NonNull ViewStub vtRibbonOverlay) {
    this.rootView = rootView;
    this.comingBtNotification = comingBtNotification;
    this.comingIvTitle = comingIvTitle;
    this.comingLlContent = comingLlContent;
    this.comingTvDate = comingTvDate;
    this.comingTvTitle = comingTvTitle;
    this.cvThumb = cvThumb;
    this.flPlayerContainer = flPlayerContainer;
    this.ivThumb = ivThumb;
    this.vBackground = vBackground;
    this.vtRibbonOverlay = vtRibbonOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemVerticalComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemVerticalComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_item_vertical_coming, parent, false);
    // Inflation itself never attaches the view; it is added here only on request, and a null
    // parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemVerticalComingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported. If coming_tv_date and iv_thumb
      // were both missing, the message would name coming_tv_date, because lookups stop at the
      // first null.
      id = R.id.coming_bt_notification;
      // The assignment fixes the expected class, so a view found under this ID that is not a
      // Button throws ClassCastException rather than taking the missing-ID path.
      Button comingBtNotification = ViewBindings.findChildViewById(rootView, id);
      if (comingBtNotification == null) {
        break missingId;
      }

      id = R.id.coming_iv_title;
      ImageView comingIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (comingIvTitle == null) {
        break missingId;
      }

      id = R.id.coming_ll_content;
      ContentLinearLayout comingLlContent = ViewBindings.findChildViewById(rootView, id);
      if (comingLlContent == null) {
        break missingId;
      }

      id = R.id.coming_tv_date;
      TextView comingTvDate = ViewBindings.findChildViewById(rootView, id);
      if (comingTvDate == null) {
        break missingId;
      }

      id = R.id.coming_tv_title;
      TextView comingTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (comingTvTitle == null) {
        break missingId;
      }

      id = R.id.cv_thumb;
      ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.fl_player_container;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vt_ribbon_overlay;
      ViewStub vtRibbonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vtRibbonOverlay == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten children are found, so a root that is not a
      // RelativeLayout surfaces only when the layout is otherwise complete.
      return new BlockItemVerticalComingBinding((RelativeLayout) rootView, comingBtNotification,
          comingIvTitle, comingLlContent, comingTvDate, comingTvTitle, cvThumb, flPlayerContainer,
          ivThumb, vBackground, vtRibbonOverlay);
    }
    // Reached only by a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
