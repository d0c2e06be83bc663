/*
 * Binds the live_tv_fragment layout: a RelativeLayout root that holds an SPlayerView, two Buttons,
 * a VpaidView, a ScaleAdsView, a ChannelInforView, a PressNumberView, an inner RelativeLayout, a
 * nested loading layout and five ViewStubs. inflate builds the layout and passes its root to bind.
 * bind resolves fourteen ids in a fixed order and wraps pb_loading in its own ViewLoadingBinding.
 * It returns a binding only when every lookup succeeds. The stubs are stored as ViewStub objects,
 * so this class never expands their layouts.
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

import com.torratia.haint.android_interactive_sdk.popup.ui.scaleAdsLayout.ScaleAdsView;
import com.torratia.haint.android_vpaid_sdk.VpaidView;
import com.valrato.modules.player.util.SPlayerView;
import com.valrato.modules.tv.R;
import com.valrato.modules.tv.live.view.ChannelInforView;
import com.valrato.modules.tv.view.PressNumberView;

public final class LiveTvFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btBuyNow;

  @NonNull
  public final Button btSkipAds;

  @NonNull
  public final SPlayerView epvPlayer;

  /**
   * This field is a nested binding rather than a View: the pb_loading view is passed to
   * ViewLoadingBinding.bind, and its inner views are reached through this field.
   */
  @NonNull
  public final ViewLoadingBinding pbLoading;

  @NonNull
  public final RelativeLayout rlContainerScale;

  @NonNull
  public final VpaidView vAdsPreroll;

  @NonNull
  public final ScaleAdsView vAdsScale;

  @NonNull
  public final ChannelInforView vChannelInfor;

  @NonNull
  public final PressNumberView vPressNumber;

  /**
   * This and the four fields below keep ViewStub references. Once a stub's inflate() runs, the
   * stub removes itself from the hierarchy, so the field then points at a detached stub, and
   * calling inflate() on it again throws.
   */
  @NonNull
  public final ViewStub vsProcessNotification;

  @NonNull
  public final ViewStub vtChannel;

  @NonNull
  public final ViewStub vtSchedule;

  @NonNull
  public final ViewStub vtShowIp;

  @NonNull
  public final ViewStub vtShowMatrixIp;

  public LiveTvFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btBuyNow,
      @NonNull Button btSkipAds, @NonNull SPlayerView epvPlayer, @NonNull ViewLoadingBinding pbLoading,
      @NonNull RelativeLayout rlContainerScale, @NonNull VpaidView vAdsPreroll,
      @NonNull ScaleAdsView vAdsScale, @NonNull ChannelInforView vChannelInfor,
      @NonNull PressNumberView vPressNumber, @NonNull ViewStub vsProcessNotification,
      @NonNull ViewStub vtChannel, @NonNull ViewStub vtSchedule, @NonNull ViewStub vtShowIp,
      @NonNull ViewStub vtShowMatrixIp) {
    this.rootView = rootView;
    this.btBuyNow = btBuyNow;
    this.btSkipAds = btSkipAds;
    this.epvPlayer = epvPlayer;
    this.pbLoading = pbLoading;
    this.rlContainerScale = rlContainerScale;
    this.vAdsPreroll = vAdsPreroll;
    this.vAdsScale = vAdsScale;
    this.vChannelInfor = vChannelInfor;
    this.vPressNumber = vPressNumber;
    this.vsProcessNotification = vsProcessNotification;
    this.vtChannel = vtChannel;
    this.vtSchedule = vtSchedule;
    this.vtShowIp = vtShowIp;
    this.vtShowMatrixIp = vtShowMatrixIp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root comes back for bind; with true, LayoutInflater
    // would return the parent.
    View root = inflater.inflate(R.layout.live_tv_fragment, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.bt_buy_now;
      Button btBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btBuyNow == null) {
        break missingId;
      }

      id = R.id.bt_skip_ads;
      Button btSkipAds = ViewBindings.findChildViewById(rootView, id);
      if (btSkipAds == null) {
        break missingId;
      }

      id = R.id.epv_player;
      // findChildViewById is generic, so the declared local type is enforced by a cast at this
      // assignment; a view with this id but of another class throws ClassCastException rather than
      // breaking to missingId.
      SPlayerView epvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (epvPlayer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // This lookup is typed only as View, because the view is wrapped in a nested binding on the
      // next step.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining ten ids are checked, so anything it throws
      // surfaces ahead of a missing later view.
      ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

      id = R.id.rl_container_scale;
      RelativeLayout rlContainerScale = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerScale == null) {
        break missingId;
      }

      id = R.id.v_ads_preroll;
      VpaidView vAdsPreroll = ViewBindings.findChildViewById(rootView, id);
      if (vAdsPreroll == null) {
        break missingId;
      }

      id = R.id.v_ads_scale;
      ScaleAdsView vAdsScale = ViewBindings.findChildViewById(rootView, id);
      if (vAdsScale == null) {
        break missingId;
      }

      id = R.id.v_channel_infor;
      ChannelInforView vChannelInfor = ViewBindings.findChildViewById(rootView, id);
      if (vChannelInfor == null) {
        break missingId;
      }

      id = R.id.v_press_number;
      PressNumberView vPressNumber = ViewBindings.findChildViewById(rootView, id);
      if (vPressNumber == null) {
        break missingId;
      }

      id = R.id.vs_process_notification;
      ViewStub vsProcessNotification = ViewBindings.findChildViewById(rootView, id);
      if (vsProcessNotification == null) {
        break missingId;
      }

      id = R.id.vt_channel;
      ViewStub vtChannel = ViewBindings.findChildViewById(rootView, id);
      if (vtChannel == null) {
        break missingId;
      }

      id = R.id.vt_schedule;
      ViewStub vtSchedule = ViewBindings.findChildViewById(rootView, id);
      if (vtSchedule == null) {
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

      // The root must be a RelativeLayout for this cast; the nested ViewLoadingBinding, not the
      // raw pb_loading view, is what gets stored.
      return new LiveTvFragmentBinding((RelativeLayout) rootView, btBuyNow, btSkipAds, epvPlayer,
          binding_pbLoading, rlContainerScale, vAdsPreroll, vAdsScale, vChannelInfor, vPressNumber,
          vsProcessNotification, vtChannel, vtSchedule, vtShowIp, vtShowMatrixIp);
    }
    // Example: a layout that lacks v_press_number fails at that step after eight earlier lookups
    // have succeeded, with id equal to R.id.v_press_number, so the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
