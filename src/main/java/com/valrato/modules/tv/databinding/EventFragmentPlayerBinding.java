/*
 * Binds the event player fragment layout, a RelativeLayout root holding the SPlayerView, a
 * multicam grid, a MultiCamInfoView, a nested loading layout, four text views and three ViewStubs.
 * bind looks up every child by ID in field order and throws with the resource name of the first
 * one missing. The loading view is found as a plain View and wrapped in its own
 * ViewLoadingBinding, so this binding exposes that nested binding rather than the view. The
 * inflate overloads inflate unattached, attach on request and then call bind.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.player.util.SPlayerView;
import com.valrato.modules.tv.R;
import com.valrato.modules.tv.live.view.MultiCamInfoView;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class EventFragmentPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SPlayerView epvPlayer;

  @NonNull
  public final IHorizontalGridView hvMulticams;

  @NonNull
  public final MultiCamInfoView ivGuideline;

  /**
   * Holds a nested binding built from the pb_loading child rather than the view itself. The views
   * inside it are reached through this object.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final TextView tvCamFullCurrent;

  @NonNull
  public final TextView tvCamMosaicCurrent;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  /**
   * The three ViewStub fields reference placeholders. Once a stub is inflated it is removed from
   * the hierarchy, so the field still points at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub vsProcessNotification;

  @NonNull
  public final ViewStub vtShowIp;

  @NonNull
  public final ViewStub vtShowMatrixIp;

  public EventFragmentPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull SPlayerView epvPlayer, @NonNull IHorizontalGridView hvMulticams,
      @NonNull MultiCamInfoView ivGuideline, @NonNull ViewLoadingBinding pbLoading,
      @NonNull TextView tvCamFullCurrent, @NonNull TextView tvCamMosaicCurrent,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull ViewStub vsProcessNotification, @NonNull ViewStub vtShowIp,
      @NonNull ViewStub vtShowMatrixIp) {
    this.rootView = rootView;
    this.epvPlayer = epvPlayer;
    this.hvMulticams = hvMulticams;
    this.ivGuideline = ivGuideline;
    this.pbLoading = pbLoading;
    this.tvCamFullCurrent = tvCamFullCurrent;
    this.tvCamMosaicCurrent = tvCamMosaicCurrent;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.vsProcessNotification = vsProcessNotification;
    this.vtShowIp = vtShowIp;
    this.vtShowMatrixIp = vtShowMatrixIp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. A non-null parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.event_fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.epv_player;
      SPlayerView epvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (epvPlayer == null) {
        break missingId;
      }

      id = R.id.hv_multicams;
      IHorizontalGridView hvMulticams = ViewBindings.findChildViewById(rootView, id);
      if (hvMulticams == null) {
        break missingId;
      }

      id = R.id.iv_guideline;
      MultiCamInfoView ivGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline == null) {
        break missingId;
      }

      // pb_loading is fetched as a plain View because what this binding keeps is its binding
      // class, not a view type.
      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // ViewLoadingBinding.bind runs before the remaining lookups. It therefore runs even when a
      // later view turns out to be missing and this method then throws.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.tv_cam_full_current;
      TextView tvCamFullCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCamFullCurrent == null) {
        break missingId;
      }

      id = R.id.tv_cam_mosaic_current;
      TextView tvCamMosaicCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCamMosaicCurrent == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.vs_process_notification;
      ViewStub vsProcessNotification = ViewBindings.findChildViewById(rootView, id);
      if (vsProcessNotification == null) {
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

      // The cast requires the root to be a RelativeLayout. The nested loading binding is passed
      // here in place of the raw view.
      return new EventFragmentPlayerBinding((RelativeLayout) rootView, epvPlayer, hvMulticams,
          ivGuideline, binding_pbLoading, tvCamFullCurrent, tvCamMosaicCurrent, tvLine1, tvLine2,
          vsProcessNotification, vtShowIp, vtShowMatrixIp);
    }
    // Reached only through a break, so id holds the ID of the first absent view, which is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
