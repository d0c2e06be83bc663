/*
 * Binds the live_tv_fragment_player layout, a RelativeLayout root holding an ExoPlayerView, a
 * Button, an IHorizontalGridView, a MultiCamInfoView, a nested loading layout, a VpaidView and two
 * ViewStubs. inflate builds the layout and forwards its root to bind. bind checks eight ids in
 * order, wraps pb_loading in ViewLoadingBinding, and builds the binding only when all eight
 * resolve. A missing view stops the lookups at once and throws NullPointerException carrying that
 * view's resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_vpaid_sdk.VpaidView;
import com.valrato.modules.player.exo.ExoPlayerView;
import com.valrato.modules.tv.R;
import com.valrato.modules.tv.live.view.MultiCamInfoView;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class LiveTvFragmentPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btSkipAds;

  /**
   * Shares the epv_player id name with LiveTvFragmentBinding, where it is typed SPlayerView; each
   * binding casts to its own type, so each layout must place the matching class under that id.
   */
  @NonNull
  public final ExoPlayerView epvPlayer;

  @NonNull
  public final IHorizontalGridView hgvMultiCam;

  @NonNull
  public final MultiCamInfoView ivGuideline;

  /**
   * Holds a nested binding, not a View; the pb_loading view found under this root is handed to
   * ViewLoadingBinding.bind.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final VpaidView vAdsPreroll;

  /**
   * This and the next field hold unexpanded ViewStubs; after inflate() a stub leaves the
   * hierarchy, and a second inflate() on the same field throws.
   */
  @NonNull
  public final ViewStub vtShowIp;

  @NonNull
  public final ViewStub vtShowMatrixIp;

  public LiveTvFragmentPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSkipAds, @NonNull ExoPlayerView epvPlayer,
      @NonNull IHorizontalGridView hgvMultiCam, @NonNull MultiCamInfoView ivGuideline,
      @NonNull ViewLoadingBinding pbLoading, @NonNull VpaidView vAdsPreroll,
      @NonNull ViewStub vtShowIp, @NonNull ViewStub vtShowMatrixIp) {
    this.rootView = rootView;
    this.btSkipAds = btSkipAds;
    this.epvPlayer = epvPlayer;
    this.hgvMultiCam = hgvMultiCam;
    this.ivGuideline = ivGuideline;
    this.pbLoading = pbLoading;
    this.vAdsPreroll = vAdsPreroll;
    this.vtShowIp = vtShowIp;
    this.vtShowMatrixIp = vtShowMatrixIp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes LayoutParams only; attaching happens separately below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.live_tv_fragment_player, parent, false);
    // true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvFragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_skip_ads;
      Button btSkipAds = ViewBindings.findChildViewById(rootView, id);
      if (btSkipAds == null) {
        break missingId;
      }

      id = R.id.epv_player;
      // The generic lookup is cast to ExoPlayerView at this assignment, so a view of another class
      // under epv_player throws ClassCastException instead of taking the missing-view path.
      ExoPlayerView epvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (epvPlayer == null) {
        break missingId;
      }

      // The constant keeps the id's exact spelling with a capital C, so changing the id in the
      // layout changes this constant's name.
      id = R.id.hgv_multiCam;
      IHorizontalGridView hgvMultiCam = ViewBindings.findChildViewById(rootView, id);
      if (hgvMultiCam == null) {
        break missingId;
      }

      id = R.id.iv_guideline;
      MultiCamInfoView ivGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Runs before the last three ids are checked, so a failure inside the nested bind surfaces
      // first.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.v_ads_preroll;
      VpaidView vAdsPreroll = ViewBindings.findChildViewById(rootView, id);
      if (vAdsPreroll == null) {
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

      // The root must be a RelativeLayout or this cast throws; binding_pbLoading, not the raw
      // pb_loading view, is passed on.
      return new LiveTvFragmentPlayerBinding((RelativeLayout) rootView, btSkipAds, epvPlayer,
          hgvMultiCam, ivGuideline, binding_pbLoading, vAdsPreroll, vtShowIp, vtShowMatrixIp);
    }
    // Example: if vt_show_ip is missing, six earlier lookups succeeded, id equals R.id.vt_show_ip,
    // and vt_show_matrix_ip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
