/*
 * Gives typed access to the rank panel's views: two icons, a title image and a vertical grid of
 * players. inflate adds the layout's contents straight into the caller's parent and binds the
 * parent itself, so getRoot returns that existing container rather than a new view. bind checks
 * the four children in order and throws, naming the first one that is absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IVerticalGridView;

public final class GamePlayOrShareRankViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivDiamond;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final IVerticalGridView vgvPlayer;

    public GamePlayOrShareRankViewBinding(@NonNull View rootView, @NonNull ImageView ivDiamond,
            @NonNull ImageView ivGift, @NonNull ImageView ivTitle,
            @NonNull IVerticalGridView vgvPlayer) {
        this.rootView = rootView;
        this.ivDiamond = ivDiamond;
        this.ivGift = ivGift;
        this.ivTitle = ivTitle;
        this.vgvPlayer = vgvPlayer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GamePlayOrShareRankViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is declared non-null but is still checked, because this inflate adds into it. A
        // null fails at once with the message parent rather than deeper inside inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the new views to parent, so no
        // addView follows. bind then runs on parent and searches the views just added.
        inflater.inflate(R.layout.game_play_or_share_rank_view, parent);
        return bind(parent);
    }

    @NonNull
    public static GamePlayOrShareRankViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so the throw after this block reports
        // exactly which view was missing.
        missingId: {
            id = R.id.iv_diamond;
            ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
            if (ivDiamond == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.vgv_player;
            // The found view is cast to the local variable's type. A view with this id but of
            // another class fails with ClassCastException rather than null.
            IVerticalGridView vgvPlayer = ViewBindings.findChildViewById(rootView, id);
            if (vgvPlayer == null) {
                break missingId;
            }

            return new GamePlayOrShareRankViewBinding(rootView, ivDiamond, ivGift, ivTitle,
                    vgvPlayer);
        }
        // For example, if the grid is absent, id still holds R.id.vgv_player, and the message ends
        // with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
