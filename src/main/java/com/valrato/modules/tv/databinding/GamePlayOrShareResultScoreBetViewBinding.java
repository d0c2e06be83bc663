/*
 * Gives typed access to the score-bet result panel: a horizontal result grid, a message text and a
 * title text. inflate adds the layout's views directly into the caller's parent and binds that
 * parent, so getRoot returns the caller's own container. bind resolves the three children in order
 * and throws, naming the first one that is not found.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.ui.tv.IHorizontalGridView;

public final class GamePlayOrShareResultScoreBetViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final IHorizontalGridView hgvResult;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    public GamePlayOrShareResultScoreBetViewBinding(@NonNull View rootView,
            @NonNull IHorizontalGridView hgvResult, @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.hgvResult = hgvResult;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GamePlayOrShareResultScoreBetViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is checked despite its non-null annotation, because inflation here adds views
        // into it. A null stops at once with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null root with the two-argument inflate attaches the inflated views to parent, so
        // no separate addView is needed before binding.
        inflater.inflate(R.layout.game_play_or_share_result_score_bet_view, parent);
        return bind(parent);
    }

    @NonNull
    public static GamePlayOrShareResultScoreBetViewBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks to the throw below, with id naming the view that was
        // searched for.
        missingId: {
            id = R.id.hgv_result;
            IHorizontalGridView hgvResult = ViewBindings.findChildViewById(rootView, id);
            if (hgvResult == null) {
                break missingId;
            }

            id = R.id.tv_message;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // No cast is applied to the root here, so any View that contains the three children
            // can be bound.
            return new GamePlayOrShareResultScoreBetViewBinding(rootView, hgvResult, tvMessage,
                    tvTitle);
        }
        // For example, a missing title makes the message end with id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
