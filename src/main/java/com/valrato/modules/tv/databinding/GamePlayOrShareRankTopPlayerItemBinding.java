/*
 * Gives typed access to the views of the top-player rank item layout, so callers use fields
 * instead of searching by id. Both inflate overloads build the view tree without attaching it, add
 * it to a parent only if asked, and then pass the tree to bind. bind looks up each required child
 * in a fixed order. It either returns a binding holding every view or throws, naming the first id
 * it could not find.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;

public final class GamePlayOrShareRankTopPlayerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of looking
     * up a child, so both fields point at one view.
     */
    @NonNull
    public final ConstraintLayout clContainerTop;

    @NonNull
    public final ImageView ivPlayerTop;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final TextView tvPlayerTop;

    @NonNull
    public final AppCompatTextView tvScoreTop;

    public GamePlayOrShareRankTopPlayerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainerTop, @NonNull ImageView ivPlayerTop,
            @NonNull ImageView ivThumb, @NonNull TextView tvPlayerTop,
            @NonNull AppCompatTextView tvScoreTop) {
        this.rootView = rootView;
        this.clContainerTop = clContainerTop;
        this.ivPlayerTop = ivPlayerTop;
        this.ivThumb = ivThumb;
        this.tvPlayerTop = tvPlayerTop;
        this.tvScoreTop = tvScoreTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamePlayOrShareRankTopPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamePlayOrShareRankTopPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true. The parent is used
        // only to build layout params, and addView does the attaching. Inflating with attach true
        // would return the parent instead of the item root, and bind would then run on the wrong
        // view.
        View root = inflater.inflate(R.layout.game_play_or_share_rank_top_player_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamePlayOrShareRankTopPlayerItemBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block past the return and reaches the throw
        // below, with id still holding the id that failed.
        missingId: {
            // A root that is not a ConstraintLayout makes this cast throw ClassCastException
            // before any child lookup.
            ConstraintLayout clContainerTop = (ConstraintLayout) rootView;

            id = R.id.iv_player_top;
            ImageView ivPlayerTop = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerTop == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tv_player_top;
            TextView tvPlayerTop = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerTop == null) {
                break missingId;
            }

            id = R.id.tv_score_top;
            AppCompatTextView tvScoreTop = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTop == null) {
                break missingId;
            }

            return new GamePlayOrShareRankTopPlayerItemBinding((ConstraintLayout) rootView,
                    clContainerTop, ivPlayerTop, ivThumb, tvPlayerTop, tvScoreTop);
        }
        // getResourceName turns the int id into its package:type/entry name. For example, a layout
        // without the thumbnail view gives a message ending in id/iv_thumb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
