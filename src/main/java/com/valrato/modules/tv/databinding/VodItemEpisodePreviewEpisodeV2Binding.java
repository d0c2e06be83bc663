/*
 * Gives typed access to the views of the vod_item_episode_preview_episode_v2 layout, rooted in a
 * RelativeLayout. Both inflate overloads end in bind. bind finds eight required views by ID in a
 * fixed order and hands them to the constructor. This binding has no nested binding types, so
 * every field holds a view directly. If any view is missing, bind throws with its resource name.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.ICardView;

public final class VodItemEpisodePreviewEpisodeV2Binding implements ViewBinding {
    /**
     * Filled by casting the view given to bind, so a root of another type fails with a
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ICardView cvThumb;

    @NonNull
    public final ImageView ivDurationBackground;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ProgressBar pbHistory;

    /**
     * A RelativeLayout inside the root, separate from rootView, that bind requires under rl_thumb.
     */
    @NonNull
    public final RelativeLayout rlThumb;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTitle;

    public VodItemEpisodePreviewEpisodeV2Binding(@NonNull RelativeLayout rootView,
            @NonNull ICardView cvThumb, @NonNull ImageView ivDurationBackground,
            @NonNull ImageView ivThumb, @NonNull ImageView ivVip, @NonNull ProgressBar pbHistory,
            @NonNull RelativeLayout rlThumb, @NonNull TextView tvDuration,
            @NonNull TextView tvTitle) {
        // Stores the references unchecked. bind is the path that has already found each one.
        this.rootView = rootView;
        this.cvThumb = cvThumb;
        this.ivDurationBackground = ivDurationBackground;
        this.ivThumb = ivThumb;
        this.ivVip = ivVip;
        this.pbHistory = pbHistory;
        this.rlThumb = rlThumb;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodItemEpisodePreviewEpisodeV2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodItemEpisodePreviewEpisodeV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params while attaching stays false.
        // addView then attaches it, so true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.vod_item_episode_preview_episode_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodItemEpisodePreviewEpisodeV2Binding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each search means a break leaves it holding the ID that failed.
        // Checks follow the listed order, so only the first missing view is reported.
        missingId: {
            id = R.id.cv_thumb;
            ICardView cvThumb = ViewBindings.findChildViewById(rootView, id);
            if (cvThumb == null) {
                break missingId;
            }

            id = R.id.iv_duration_background;
            ImageView ivDurationBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivDurationBackground == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.pb_history;
            ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
            if (pbHistory == null) {
                break missingId;
            }

            id = R.id.rl_thumb;
            RelativeLayout rlThumb = ViewBindings.findChildViewById(rootView, id);
            if (rlThumb == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups succeed.
            return new VodItemEpisodePreviewEpisodeV2Binding((RelativeLayout) rootView, cvThumb,
                    ivDurationBackground, ivThumb, ivVip, pbHistory, rlThumb, tvDuration, tvTitle);
        }
        // Converts the ID left by the failed lookup into its resource name for the message. For
        // example, if pb_history is absent, the message names R.id.pb_history's entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
