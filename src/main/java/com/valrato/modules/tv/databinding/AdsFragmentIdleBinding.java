/*
 * Binds the root FrameLayout of the ads_fragment_idle layout and three required children (a skip
 * button and two ad player views) into final fields. inflate builds the view tree and delegates to
 * bind. bind finds each child by id and either returns the binding or throws, naming the first id
 * it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torratia.haint.android_fplay_ads_sdk.custom_player.CustomVideoAdPlayback;
import com.torratia.haint.android_vpaid_sdk.VpaidView;
import com.valrato.modules.tv.R;

public final class AdsFragmentIdleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btSkipAds;

  @NonNull
  public final CustomVideoAdPlayback vAdsInstream;

  @NonNull
  public final VpaidView vAdsPreroll;

  public AdsFragmentIdleBinding(@NonNull FrameLayout rootView, @NonNull Button btSkipAds,
      @NonNull CustomVideoAdPlayback vAdsInstream, @NonNull VpaidView vAdsPreroll) {
    this.root = rootView;
    this.btSkipAds = btSkipAds;
    this.vAdsInstream = vAdsInstream;
    this.vAdsPreroll = vAdsPreroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdsFragmentIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; the root is added to parent only when attachToParent
   * is true, and in that case parent must not be null.
   */
  @NonNull
  public static AdsFragmentIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_fragment_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is bt_skip_ads, v_ads_instream, v_ads_preroll. If both player views are
   * missing, only v_ads_instream appears in the error.
   */
  @NonNull
  public static AdsFragmentIdleBinding bind(@NonNull View rootView) {
    // On a missing view, break out keeping its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_skip_ads;
      Button btSkipAds = ViewBindings.findChildViewById(rootView, id);
      if (btSkipAds == null) {
        break missingId;
      }

      id = R.id.v_ads_instream;
      CustomVideoAdPlayback vAdsInstream = ViewBindings.findChildViewById(rootView, id);
      if (vAdsInstream == null) {
        break missingId;
      }

      id = R.id.v_ads_preroll;
      VpaidView vAdsPreroll = ViewBindings.findChildViewById(rootView, id);
      if (vAdsPreroll == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new AdsFragmentIdleBinding((FrameLayout) rootView, btSkipAds, vAdsInstream,
          vAdsPreroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
