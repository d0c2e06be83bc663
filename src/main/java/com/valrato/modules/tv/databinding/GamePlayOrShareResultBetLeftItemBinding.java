/*
 * Gives typed access to the left bet-result item: a game progress bar, three text views and two
 * plain views. Either inflate overload builds the item without attaching it, optionally adds it to
 * a parent, and passes it to bind. bind resolves all six children in a fixed order. It returns a
 * binding holding every one of them or throws, naming the first id that was absent.
 */
package com.valrato.modules.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrato.modules.tv.R;
import com.valrato.modules.tv.features.game_playorshare.view.GameProgressBar;

public final class GamePlayOrShareResultBetLeftItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GameProgressBar pbResultEven;

    @NonNull
    public final TextView tvEven;

    @NonNull
    public final TextView tvEvenResult;

    @NonNull
    public final TextView tvEvenValuePercent;

    /**
     * Typed only as View, so callers get the base View API on this field and on vSeparateEven.
     */
    @NonNull
    public final View vEven;

    @NonNull
    public final View vSeparateEven;

    public GamePlayOrShareResultBetLeftItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull GameProgressBar pbResultEven, @NonNull TextView tvEven,
            @NonNull TextView tvEvenResult, @NonNull TextView tvEvenValuePercent,
            @NonNull View vEven, @NonNull View vSeparateEven) {
        this.rootView = rootView;
        this.pbResultEven = pbResultEven;
        this.tvEven = tvEven;
        this.tvEvenResult = tvEvenResult;
        this.tvEvenValuePercent = tvEvenValuePercent;
        this.vEven = vEven;
        this.vSeparateEven = vSeparateEven;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GamePlayOrShareResultBetLeftItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates a detached item. Nothing is added to any container until the caller does it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamePlayOrShareResultBetLeftItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so that root is the item, not the parent. addView then
        // attaches it when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.game_play_or_share_result_bet_left_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamePlayOrShareResultBetLeftItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup jumps to the throw at the end, leaving id set to the
        // view being searched for.
        missingId: {
            id = R.id.pb_result_even;
            GameProgressBar pbResultEven = ViewBindings.findChildViewById(rootView, id);
            if (pbResultEven == null) {
                break missingId;
            }

            id = R.id.tv_even;
            TextView tvEven = ViewBindings.findChildViewById(rootView, id);
            if (tvEven == null) {
                break missingId;
            }

            id = R.id.tv_even_result;
            TextView tvEvenResult = ViewBindings.findChildViewById(rootView, id);
            if (tvEvenResult == null) {
                break missingId;
            }

            id = R.id.tv_even_value_percent;
            TextView tvEvenValuePercent = ViewBindings.findChildViewById(rootView, id);
            if (tvEvenValuePercent == null) {
                break missingId;
            }

            id = R.id.v_even;
            View vEven = ViewBindings.findChildViewById(rootView, id);
            if (vEven == null) {
                break missingId;
            }

            // This is the last of six lookups, so reaching the return below means every required
            // child was found.
            id = R.id.v_separate_even;
            View vSeparateEven = ViewBindings.findChildViewById(rootView, id);
            if (vSeparateEven == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout happens only here, after all lookups succeed. A
            // root of another type throws ClassCastException at this point.
            return new GamePlayOrShareResultBetLeftItemBinding((ConstraintLayout) rootView,
                    pbResultEven, tvEven, tvEvenResult, tvEvenValuePercent, vEven, vSeparateEven);
        }
        // For example, if the separator is absent, id holds R.id.v_separate_even, and the message
        // ends with id/v_separate_even.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
