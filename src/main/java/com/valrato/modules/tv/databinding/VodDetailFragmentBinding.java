/*
 * Binds the detail screen layout, whose RelativeLayout root holds the player, three buttons,
 * several ad views, a vertical grid, a loading view and three view stubs. inflate creates the tree
 * and passes it to bind. bind resolves all thirteen children by ID in a fixed order and builds the
 * binding in one constructor call. The view found under pb_loading is not exposed raw; it is
 * passed to ViewLoadingBinding.bind, and callers reach its contents through that nested binding.
 * Any absent child aborts binding with a NullPointerException that names the first missing ID.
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

import com.torratia.haint.android_fplay_ads_sdk.custom_player.CustomVideoAdPlayback;
import com.torratia.haint.android_interactive_sdk.popup.ui.scaleAdsLayout.ScaleAdsView;
import com.torratia.haint.android_vpaid_sdk.VpaidView;
import com.valrato.modules.player.exo.ExoPlayerView;
import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class VodDetailFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btBuyNow;

    @NonNull
    public final Button btNoAds;

    @NonNull
    public final Button btSkipAds;

    @NonNull
    public final ExoPlayerView epvPlayer;

    /**
     * A nested binding rather than a view; its root is the view found under the pb_loading ID.
     */
    @NonNull
    public final ViewLoadingBinding pbLoading;

    @NonNull
    public final RelativeLayout rlContainerScale;

    @NonNull
    public final CustomVideoAdPlayback vAdsInstream;

    @NonNull
    public final VpaidView vAdsPreroll;

    @NonNull
    public final ScaleAdsView vAdsScale;

    @NonNull
    public final IVerticalGridView vgvItem;

    /**
     * The three ViewStub fields stay meaningful only until each stub is inflated. An inflated
     * ViewStub removes itself from the hierarchy, so after that the view returned by inflate()
     * should be used instead of the stub field.
     */
    @NonNull
    public final ViewStub vsProcessNotification;

    @NonNull
    public final ViewStub vtBanner;

    @NonNull
    public final ViewStub vtPressNumber;

    public VodDetailFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btBuyNow,
            @NonNull Button btNoAds, @NonNull Button btSkipAds, @NonNull ExoPlayerView epvPlayer,
            @NonNull ViewLoadingBinding pbLoading, @NonNull RelativeLayout rlContainerScale,
            @NonNull CustomVideoAdPlayback vAdsInstream, @NonNull VpaidView vAdsPreroll,
            @NonNull ScaleAdsView vAdsScale, @NonNull IVerticalGridView vgvItem,
            @NonNull ViewStub vsProcessNotification, @NonNull ViewStub vtBanner,
            @NonNull ViewStub vtPressNumber) {
        this.rootView = rootView;
        this.btBuyNow = btBuyNow;
        this.btNoAds = btNoAds;
        this.btSkipAds = btSkipAds;
        this.epvPlayer = epvPlayer;
        this.pbLoading = pbLoading;
        this.rlContainerScale = rlContainerScale;
        this.vAdsInstream = vAdsInstream;
        this.vAdsPreroll = vAdsPreroll;
        this.vAdsScale = vAdsScale;
        this.vgvItem = vgvItem;
        this.vsProcessNotification = vsProcessNotification;
        this.vtBanner = vtBanner;
        this.vtPressNumber = vtPressNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute layout params; attaching is done by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.vod_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodDetailFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block is a single exit: every failed lookup breaks out with id holding the
        // ID not found, and the code after the block reports it. Order matters for the message,
        // since only the first missing ID in this sequence is named and later IDs are never
        // checked.
        missingId: {
            id = R.id.bt_buy_now;
            Button btBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (btBuyNow == null) {
                break missingId;
            }

            id = R.id.bt_no_ads;
            Button btNoAds = ViewBindings.findChildViewById(rootView, id);
            if (btNoAds == null) {
                break missingId;
            }

            id = R.id.bt_skip_ads;
            Button btSkipAds = ViewBindings.findChildViewById(rootView, id);
            if (btSkipAds == null) {
                break missingId;
            }

            id = R.id.epv_player;
            ExoPlayerView epvPlayer = ViewBindings.findChildViewById(rootView, id);
            if (epvPlayer == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            // Typed as a plain View because it is only handed to the nested binding's bind, which
            // takes a View.
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the remaining
            // lookups, so it is ready for the constructor call at the end.
            ViewLoadingBinding binding_pbLoading = ViewLoadingBinding.bind(pbLoading);

            id = R.id.rl_container_scale;
            RelativeLayout rlContainerScale = ViewBindings.findChildViewById(rootView, id);
            if (rlContainerScale == null) {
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

            id = R.id.v_ads_scale;
            ScaleAdsView vAdsScale = ViewBindings.findChildViewById(rootView, id);
            if (vAdsScale == null) {
                break missingId;
            }

            id = R.id.vgv_item;
            IVerticalGridView vgvItem = ViewBindings.findChildViewById(rootView, id);
            if (vgvItem == null) {
                break missingId;
            }

            id = R.id.vs_process_notification;
            // These three lookups expect the stubs to still be in place, as they are in a freshly
            // inflated tree; once a stub has been inflated it is no longer in the hierarchy to be
            // found.
            ViewStub vsProcessNotification = ViewBindings.findChildViewById(rootView, id);
            if (vsProcessNotification == null) {
                break missingId;
            }

            id = R.id.vt_banner;
            ViewStub vtBanner = ViewBindings.findChildViewById(rootView, id);
            if (vtBanner == null) {
                break missingId;
            }

            id = R.id.vt_press_number;
            ViewStub vtPressNumber = ViewBindings.findChildViewById(rootView, id);
            if (vtPressNumber == null) {
                break missingId;
            }

            // The root is cast only after all thirteen lookups pass; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new VodDetailFragmentBinding((RelativeLayout) rootView, btBuyNow, btNoAds,
                    btSkipAds, epvPlayer, binding_pbLoading, rlContainerScale, vAdsInstream,
                    vAdsPreroll, vAdsScale, vgvItem, vsProcessNotification, vtBanner, vtPressNumber);
        }
        // Example: if bt_no_ads is absent, id still holds that ID when the block is left, and the
        // message is the fixed prefix followed by the full resource name, in the
        // package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
