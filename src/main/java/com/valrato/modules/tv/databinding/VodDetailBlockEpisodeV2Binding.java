/*
 * Binds the episode block layout to typed fields. inflate builds the layout's view tree and hands
 * it to bind. bind finds the two horizontal grids, the group container and the header text by
 * resource ID, then stores them beside the root in a single constructor call. The root must be a
 * LinearLayout, because bind casts it to one. If any of the four children is absent, bind throws a
 * NullPointerException naming the first missing ID, so a layout edit that drops or renames a child
 * fails at bind time rather than at first use.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class VodDetailBlockEpisodeV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IHorizontalGridView hgvGroup;

    @NonNull
    public final IHorizontalGridView hgvItem;

    @NonNull
    public final LinearLayout llGroupEpisode;

    @NonNull
    public final TextView tvHeader;

    public VodDetailBlockEpisodeV2Binding(@NonNull LinearLayout rootView,
            @NonNull IHorizontalGridView hgvGroup, @NonNull IHorizontalGridView hgvItem,
            @NonNull LinearLayout llGroupEpisode, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.hgvGroup = hgvGroup;
        this.hgvItem = hgvItem;
        this.llGroupEpisode = llGroupEpisode;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VodDetailBlockEpisodeV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VodDetailBlockEpisodeV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build LayoutParams suited
        // to parent but leaves attaching to the explicit addView below; attachToParent true
        // therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.vod_detail_block_episode_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VodDetailBlockEpisodeV2Binding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block is a single exit. Each failed lookup breaks out with id still holding
        // the ID that was not found, and the code after the block turns it into the message.
        // Lookups run in the order hgv_group, hgv_item, ll_group_episode, tv_header, so if both
        // grids are absent only hgv_group is reported.
        missingId: {
            id = R.id.hgv_group;
            IHorizontalGridView hgvGroup = ViewBindings.findChildViewById(rootView, id);
            if (hgvGroup == null) {
                break missingId;
            }

            id = R.id.hgv_item;
            IHorizontalGridView hgvItem = ViewBindings.findChildViewById(rootView, id);
            if (hgvItem == null) {
                break missingId;
            }

            id = R.id.ll_group_episode;
            LinearLayout llGroupEpisode = ViewBindings.findChildViewById(rootView, id);
            if (llGroupEpisode == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The root is cast only after every child is found; a root of another type throws
            // ClassCastException here instead.
            return new VodDetailBlockEpisodeV2Binding((LinearLayout) rootView, hgvGroup, hgvItem,
                    llGroupEpisode, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
