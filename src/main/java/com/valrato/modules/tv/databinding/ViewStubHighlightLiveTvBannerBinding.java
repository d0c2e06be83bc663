/*
 * Holds the views of the live TV banner layout, whose root ConstraintLayout also serves as the
 * banner container, and exposes its channel image and message text. inflate builds the tree from
 * its layout resource and passes the root to bind. bind finds both children by id and throws
 * NullPointerException naming the first one that is missing.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class ViewStubHighlightLiveTvBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns the cast root to both fields, so there is no separate
     * container view to find.
     */
    @NonNull
    public final ConstraintLayout clBannerLiveTv;

    @NonNull
    public final ImageView ivChannel;

    @NonNull
    public final TextView tvChannelMessage;

    public ViewStubHighlightLiveTvBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBannerLiveTv, @NonNull ImageView ivChannel,
            @NonNull TextView tvChannelMessage) {
        this.rootView = rootView;
        this.clBannerLiveTv = clBannerLiveTv;
        this.ivChannel = ivChannel;
        this.tvChannelMessage = tvChannelMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStubHighlightLiveTvBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStubHighlightLiveTvBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root is returned; the parent only shapes its layout
        // params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.view_stub_highlight_live_tv_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStubHighlightLiveTvBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root by a cast instead of by lookup, so it cannot be missing; a root
            // of another type throws ClassCastException here, before either id is checked.
            ConstraintLayout clBannerLiveTv = (ConstraintLayout) rootView;

            id = R.id.iv_channel;
            ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
            if (ivChannel == null) {
                break missingId;
            }

            // Checked after iv_channel, so when both views are absent only iv_channel is named in
            // the error.
            id = R.id.tv_channel_message;
            TextView tvChannelMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelMessage == null) {
                break missingId;
            }

            return new ViewStubHighlightLiveTvBannerBinding((ConstraintLayout) rootView,
                    clBannerLiveTv, ivChannel, tvChannelMessage);
        }
        // Reached only through a break, with id holding the failed lookup's id, which is turned
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
